/*
 * Requests the payment data for a VIP order and starts paying it on the black-gold VIP page.
 * vipPay stores the pay type and sends the request. The StandardCallback built in the constructor
 * parses the reply into a ThirdPartyPayBean and copies its order id and number into an OrderBean.
 * It posts that bean as a PayOrderBeanEvent and hands the payment data to ThirdPartyPayHelper with
 * the stored type.
 */
package app.zalletix.sdk.pay;

import android.app.Activity;

import app.zalletix.api.RequestApi;
import app.zalletix.center.UIHelper;
import app.zalletix.model.event.PayOrderBeanEvent;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.pay.ThirdPartyPayBean;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import org.greenrobot.eventbus.EventBus;

public class VipPayAction {
    /**
     * Used both in the request and in ThirdPartyPayHelper.pay. vipPay overwrites it on every call,
     * so onResult uses the type from the latest call.
     */
    public int mType = 1;
    private Activity mActivity;
    private String mOrderId;
    private String mOrderNo;
    /**
     * Created on the first successful reply and then reused; a later reply with an empty id or
     * number keeps the earlier value in that field.
     */
    private OrderBean mOrder = null;
    private StandardCallback standardCallback;

    public VipPayAction(Activity pActivity) {
        standardCallback = new StandardCallback(mActivity, false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) {
                // A reply that parses to null stops with a toast: no event is posted and no
                // payment starts.
                final ThirdPartyPayBean payBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), ThirdPartyPayBean.class);
                if (payBean == null) {
                    ToastUtil.showToast(mActivity, "支付数据为空");
                    return;
                }
                mOrderNo = payBean.getOrderNo();
                mOrderId = payBean.getOrderId();
                if (mOrder == null) {
                    mOrder = new OrderBean();
                }

                if (!StringUtils.isEmpty(mOrderId)) {
                    mOrder.setTid(mOrderId);
                }

                if (!StringUtils.isEmpty(mOrderNo)) {
                    mOrder.setTaobaoTradeId(mOrderNo);
                }
                // Posted before the payment launches, so subscribers receive the order whatever
                // the payment outcome.
                EventBus.getDefault().post(new PayOrderBeanEvent(mOrder));
                ThirdPartyPayHelper thirdPartyPayHelper = new ThirdPartyPayHelper(mActivity, new IPayCallBack() {
                    @Override
                    public void payCallBack(int payResult) {
                        // Only result 0 opens the success page, with the bean's order number, and
                        // finishes the activity; any other result leaves it open.
                        if (payResult == 0) {
                            UIHelper.goPayVipSuccess(mActivity, payBean.getOrderNo());
                            mActivity.finish();
                        }
                    }
                });
                thirdPartyPayHelper.pay(payBean, mType, ThirdPartyPayHelper.Page_BlackVip);
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                ToastUtil.showToastLong(mActivity, baseAnalysis.msg());
            }

            // The integer error variant is empty, so that failure gives no feedback.
            @Override
            public void onError(int i) {
            }
        };
        mActivity = pActivity;
    }

    public void vipPay(String pOrderId, int pType) {
        mType = pType;
        // Error toasts are turned off; onError(BaseAnalysis) shows its own long toast instead.
        standardCallback.setEnableToastError(false);
        RequestApi.getInstance().submitNewPaySVIPRecharge(pOrderId, mType, standardCallback);
    }
}
