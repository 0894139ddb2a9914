/*
 * Content view for orders with a take-food number: it shows that number and offers two buttons,
 * one closing the host activity and one opening the order's detail page. setData must run before
 * the detail button is useful, since it stores the order id the button sends.
 */
package app.zalletix.view.pay.paysuccess;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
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

public class PaySuccessCateringView extends LinearLayout implements IPaySucceedView {

    @BindView(R.id.tv_catering_code)
    TextView numberTv;
    @BindView(R.id.tv_catering_pay_succeed)
    TextView tvCateringPaySucceed;
    private Context mContext;
    private String orderId = "";


    /**
     * Both shorter constructors chain to the three-argument one, which inflates the layout into
     * this view and binds its fields, so every entry point ends with bound views.
     */
    public PaySuccessCateringView(Context context) {
        this(context,null);
    }

    public PaySuccessCateringView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PaySuccessCateringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        inflate(context, R.layout.view_pay_success_catering, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setData(PaySuccessBean data) {
        orderId = data.getOrderId();
        // An empty take-food number leaves the layout's own text in place.
        if (!StringUtils.isEmpty(data.getTakeFoodNumber())) {
            numberTv.setText(data.getTakeFoodNumber());
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void setCustomBulletinData(List<BaseDataBean> dataList) {

    }

    @OnClick({R.id.btn_catering_shopping, R.id.btn_catering_check_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Continue shopping closes the host activity; the cast needs an Activity context,
            // which PaySucceedActivity supplies by passing itself.
            case R.id.btn_catering_shopping:
                ((Activity) mContext).finish();
                break;
            case R.id.btn_catering_check_order:
                UIHelper.startOrderDetail(mContext,orderId);
                break;
        }
    }


}
