/*
 * Displays the customs-clearance identity details of an order passed in the launching intent under
 * the key "OrderBean". onCreate binds the views through ButterKnife first, since every later step
 * uses the bound fields. It then applies the immersive status bar, sets the toolbar title and back
 * navigation, and fills the text and image views from the order.
 */
package app.zalletix.view.customer;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.model.javabean.order.OrderBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;

public class CustomsClearanceMsgActivity extends LdyBaseActivity {

    @BindView(R.id.receiver_idcard_notice_tv)
    TextView   receiverIdcardNoticeTv;
    @BindView(R.id.toolbar_title)
    TextView   toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar    toolbar;
    @BindView(R.id.receiver_name_tv)
    TextView   receiverNameTv;
    @BindView(R.id.receiver_idcard_tv)
    TextView   receiverIdcardTv;
    @BindView(R.id.receiver_idcard_name_tv)
    TextView   receiverIdcardNameTv;
    @BindView(R.id.positive_pic_iv)
    ImageView  positivePicIv;
    @BindView(R.id.negative_pic_iv)
    ImageView  negativePicIv;
    @BindView(R.id.receiver_idcard_rl)
    RelativeLayout receiverIdcardRl;
    @BindView(R.id.receiver_type_tv)
    TextView       receiverTypeTv;

    /**
     * Set in initData from the intent's serializable extra.
     */
    private OrderBean order;

    @Override
    protected void onCreate() {
        //绑定ButterKnife
        ButterKnife.bind(this);
        //沉浸状态栏
        setImmersion();
        //标题栏设置
        initTittle();
        //数据填充
        initData();
    }

    @Override
    public void setImmersion() {
        // Dark status-bar font over the toolbar; the toolbar must already be bound, which is why
        // this runs after ButterKnife.bind.
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    public void initTittle() {
        toolbarTitle.setText("清关材料");
        // The navigation icon goes back through onBackPressed, the same path as the system back
        // key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回上一页
                onBackPressed();
            }
        });
    }

    public void initData() {
        Intent intent = getIntent();
        order = (OrderBean) intent.getSerializableExtra("OrderBean");
        // Without a card number none of the fields or images are filled, so the layout's default
        // contents stay visible.
        if (StringUtils.isEmpty(order.getCardNo()))
            return;
        {
            StringUtils.setText(receiverIdcardTv, order.getCardNo(), "身份证号：");
            StringUtils.setText(receiverNameTv, order.getRealName());
            StringUtils.setText(receiverIdcardNameTv, order.getRealName(), "真实姓名：");
            // Trade type 2 labels the person as payer; every other type labels them as receiver.
            if (order.getOrderTradeType() == 2)
                receiverTypeTv.setText("付款人 ");
            else
                receiverTypeTv.setText("收货人 ");
            // Each image loads only when its URL is non-empty, after being passed through
            // PictureSpaceCenter.getHandledUrl with the value 400.
            boolean hasPositive = !StringUtils.isEmpty(order.getCardPositivePic());
            boolean hasNegative = !StringUtils.isEmpty(order.getCardNativePic());
            if (hasPositive) {
                String url = PictureSpaceCenter.getHandledUrl(this, order.getCardPositivePic(), 400);
                WelreVioImageLoader.getInstance().loadImage(url, positivePicIv);
            }
            if (hasNegative) {
                String url = PictureSpaceCenter.getHandledUrl(this, order.getCardNativePic(), 400);
                WelreVioImageLoader.getInstance().loadImage(url, negativePicIv);
            }
            // Both image views are shown if either URL exists, so one of them can appear without a
            // picture; with neither URL both are hidden.
            if (hasNegative || hasPositive) {
                positivePicIv.setVisibility(View.VISIBLE);
                negativePicIv.setVisibility(View.VISIBLE);
            } else {
                positivePicIv.setVisibility(View.GONE);
                negativePicIv.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.positive_pic_iv, R.id.negative_pic_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int setLayoutResId() {
        // Layout resource that must hold every view id bound above.
        return R.layout.activity_custom_clearance_msg;
    }
}
