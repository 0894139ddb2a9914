/*
 * Shows the success screen after a service card is bought. setData only fills in the validity date
 * from the bean. One button opens the user's service cards and the other finishes the host
 * Activity.
 */
package app.zalletix.view.pay.paysuccess;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.pay.PaySuccessBean;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.text.StringUtils;

import java.util.List;

/**
 * 支付成功统一页面 _ 服务卡（次卡）
 */
public class PaySuccessPerCardView extends LinearLayout implements IPaySucceedView {
    @BindView(R.id.tv_card_pay_succeed)
    TextView tvCardPaySucceed;
    @BindView(R.id.validity_date_tv)
    TextView validityDateTv;
    @BindView(R.id.continue_shopping_btn)
    Button continueShoppingBtn;
    @BindView(R.id.prompt_tv)
    TextView promptTv;
    /**
     * Cast to Activity when continuing to shop, so the view needs an Activity context.
     */
    private Context mContext;

    public PaySuccessPerCardView(Context context) {
        this(context, null);
    }

    public PaySuccessPerCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaySuccessPerCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        inflate(context, R.layout.view_pay_success_per_card, this);
        // Binding needs the inflated children, so it runs after inflate.
        ButterKnife.bind(this);
    }

    @Override
    public void setData(PaySuccessBean paySuccessBean) {
        // Only the validity date comes from the bean; the other texts come from the layout.
        StringUtils.setText(validityDateTv, paySuccessBean.getValidDate());
    }


    @OnClick({
            // card_check_btn has a click handler but no field.
            R.id.card_check_btn,
            R.id.continue_shopping_btn,
    })
    public void onViewClicked(View view) {
        // Checking the card opens another screen and keeps this one. Continuing to shop only
        // finishes the host Activity and starts nothing new.
        switch (view.getId()) {
            //查看服务卡
            case R.id.card_check_btn:
                UIHelper.goMyServiceCard(mContext);
                break;

            //继续购物
            case R.id.continue_shopping_btn:
                ((Activity) mContext).finish();
                break;
        }
    }

    @Override
    public void destroy() {
    }

    @Override
    public void setCustomBulletinData(List<BaseDataBean> customBulletinBeans) {

    }
}
