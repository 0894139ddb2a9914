/*
 * Shows the basic facts of a refund order: expected refund amount, points returned, reason, up to
 * three evidence pictures, remark and apply time. The constructor inflates the layout into this
 * view and binds it. It also wires a three-column picture grid, where tapping a picture opens a
 * dialog built from that picture's URL. setOrderData then fills every row from an OrderBean and
 * shows or hides the optional rows.
 */
package app.zalletix.view.order.refundOrder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.view.customView.ReimbursedDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RefundGoodsBasicInfoView extends LinearLayout {

    /**
     * The constructor casts the context to this activity, so the view can only be inflated inside
     * RefundGoodsOrderDetailsActivity; any other context throws ClassCastException.
     */
    private RefundGoodsOrderDetailsActivity mActivity;

    @BindView(R.id.activity_refund_goods_detail_back_money_tv)
    TextView backMoneyTv;
    @BindView(R.id.activity_refund_goods_detail_back_integral_tv)
    TextView backIntegralTv;
    @BindView(R.id.activity_refund_goods_detail_back_reason_tv)
    TextView backReasonTv;
    @BindView(R.id.refund_goods_detail_certificate_rv)
    RecyclerView certificateRv;
    @BindView(R.id.activity_refund_goods_detail_certificate_ll)
    LinearLayout certificateLl;
    @BindView(R.id.activity_refund_goods_detail_remark_des_tv)
    TextView remarkDesTv;
    @BindView(R.id.activity_refund_goods_detail_remark_tv)
    TextView remarkTv;
    @BindView(R.id.activity_refund_goods_detail_apply_time_tv)
    TextView applyTimeTv;

    private CertificatePicAdapter mPicAdapter;

    private ReimbursedDialog mReimbursedDialog;

    public RefundGoodsBasicInfoView(Context context) {
        this(context, null);
    }

    public RefundGoodsBasicInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefundGoodsBasicInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mActivity = (RefundGoodsOrderDetailsActivity) context;
        // The layout has to be inflated into this view before ButterKnife.bind, because the bound
        // fields are looked up among its children.
        inflate(context, R.layout.view_refund_goods_basic, this);
        ButterKnife.bind(this);

        certificateRv.setLayoutManager(new GridLayoutManager(context, 3));
        // The adapter starts with no data; setOrderData supplies the list later.
        mPicAdapter = new CertificatePicAdapter(null);
        certificateRv.setAdapter(mPicAdapter);
        mPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String url = mPicAdapter.getItem(position);
                // A tap on an empty URL does nothing.
                if (StringUtils.isEmpty(url)) {
                    return;
                }
                // The dialog is created on the first tap and reused for later taps.
                if (mReimbursedDialog == null) {
                    mReimbursedDialog = new ReimbursedDialog(mActivity);
                }
                mReimbursedDialog.setQRString(url).show();
            }
        });
    }

    public void setOrderData(OrderBean bean) {
        backMoneyTv.setText(SpannableStringUtil.getColoredText("预计退款金额：¥"+bean.getBackMoney(), getResources().getColor(R.color.dark_text_color), 7));
        // The points row shows only for a positive count; zero or less hides it.
        if (bean.getIntegralNum() > 0) {
            backIntegralTv.setVisibility(VISIBLE);
            backIntegralTv.setText(SpannableStringUtil.getColoredText("预计退还积分："+bean.getIntegralNum(), getResources().getColor(R.color.dark_text_color), 6));
        } else {
            backIntegralTv.setVisibility(GONE);
        }
        setText(backReasonTv, bean.getBackReason(), "退货原因：", getResources().getColor(R.color.dark_text_color));

        // Only the first three pictures are kept, so five URLs give a list of three. setNewData
        // replaces whatever list the adapter held before.
        String[] picArray = bean.getPicInfoList();
        if (picArray != null && picArray.length > 0) {
            certificateLl.setVisibility(VISIBLE);
            List<String> list = new ArrayList<>();
            int len = picArray.length > 3 ? 3 : picArray.length;
            for (int i = 0; i < len; i++) {
                list.add(picArray[i]);
            }
            mPicAdapter.setNewData(list);
        } else {
            certificateLl.setVisibility(GONE);
        }

        // The remark label and the remark text are shown or hidden together.
        if (!StringUtils.isEmpty(bean.getBackRemark())){
            remarkDesTv.setVisibility(VISIBLE);
            remarkTv.setVisibility(VISIBLE);
            remarkTv.setText(bean.getBackRemark());
        }else {
            remarkDesTv.setVisibility(GONE);
            remarkTv.setVisibility(GONE);
        }
        setText(applyTimeTv, bean.getApplyTime(), "申请时间：", getResources().getColor(R.color.dark_text_color));
    }

    /**
     * With empty info only the plain title is shown. Otherwise the title length is passed as the
     * split point, for example 5 for the return-reason label.
     */
    private void setText(TextView textView, String info, String title, int color) {
        if (!StringUtils.isEmpty(info)) {
            textView.setText(SpannableStringUtil.getColoredText(title + info, color, title.length()));
        } else {
            textView.setText(title);
        }
    }

    public void destroy() {

    }

    /**
     * Each item is an image URL, loaded into the grid cell's image view.
     */
    private class CertificatePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public CertificatePicAdapter(List<String> data) {
            super(R.layout.item_icon_grid, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.item_grida_image);
            WelreVioImageLoader.getInstance().loadImage(item, imageView);
        }
    }
}
