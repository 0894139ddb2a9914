/*
 * Drives payment of an order by getting third-party pay data from the server, or by using a result
 * it is given. It hands that data to ThirdPartyPayHelper and routes the outcome to
 * OrderPayHelper's success or failure screens. orderNewPay stores the pay type and business type
 * that later callbacks read, so it must run before analyseData or onActivityResult. mIsPaying
 * blocks a second server request until standardCallback answers, and a business type of 0 enables
 * failure screens and product refreshes that other types skip.
 */
package app.zalletix.sdk.pay;

import android.app.Activity;
import android.content.Intent;

import app.zalletix.api.RequestApi;
import app.zalletix.center.BroadCastManager;
import app.zalletix.model.event.PayOrderBeanEvent;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.pay.ThirdPartyPayBean;

import com.blankj.utilcode.util.SPUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.sylarix.module.common.StandardCallback;

import org.greenrobot.eventbus.EventBus;

public class OrderPayAction {
    private static final String TAG = "OrderPayAction";

    private Activity mActivity;
    private OrderBean mOrder = null;
    private String mOrderNo;
    private String mOrderId;
    private int mType = 1;
    private int mPayBusinessType = 0;

    /**
     * Set only while a submitUpdatePayOrderByOrderId request is in flight; each standardCallback
     * outcome clears it.
     */
    private boolean mIsPaying;

	public OrderPayAction(Activity activity) {
		mActivity = activity;

	}
    public OrderPayAction(Activity activity, OrderBean mOrder) {
        mActivity = activity;
        this.mOrder = mOrder;
    }

    public void orderNewPay(int mTockenId, int type, String orderNo, int payBusinessType, String payBody, String wxOpenId, BaseAnalysis result) {
        mType = type;
        mPayBusinessType = payBusinessType;
        mOrderNo = orderNo;

        // Folds channel codes together: 5 becomes 1 and 6 becomes 2, a value equal to the stored
        // cloud_pay_type keeps that value, and anything else stays as given. The server request
        // below still sends the raw type, so type 5 is requested as 5 but paid as 1.
        if (mType == 1 || mType == 5) {
            mType = 1;
        } else if (mType == 2 || mType == 6) {
            mType =2;
        } else if (mType == SPUtils.getInstance().getInt("cloud_pay_type",-100)) {
            mType = SPUtils.getInstance().getInt("cloud_pay_type",-100);
        }

        // A ready result skips the server request and the mIsPaying guard entirely.
        if (result != null) {
            analyseData(result);
        } else {
            standardCallback.setEnableToastError(false);
            if (mIsPaying) {
                return;
            }
            mIsPaying = true;
            RequestApi.getInstance().submitUpdatePayOrderByOrderId(orderNo, mTockenId, type, wxOpenId, payBody, standardCallback);
        }
    }

    private StandardCallback standardCallback = new StandardCallback(mActivity, false) {
        @Override
        public void onResult(BaseAnalysis result) {
        	mIsPaying = false;
            analyseData(result);
        }

        @Override
        public void onError(BaseAnalysis result) {
        	mIsPaying = false;
            // Status 003 means the purchase limit was exceeded and 004 or 005 that the pay
            // deadline passed, each with a fixed toast; any other status shows the server's own
            // message.
            String status = result.getStatus();
            if ("003".equals(status)) {
                ToastUtil.showToastLong(mActivity, "亲，订单中商品数量超过限购数，请重新下单。");
            } else if ("004".equals(status)) {
                ToastUtil.showToastLong(mActivity, "支付期限过了，下次要早点哦！");
            } else if ("005".equals(status)) {
                ToastUtil.showToastLong(mActivity, "支付期限过了，下次要早点哦！");
            } else if ("0016".equals(status)) {
                ToastUtil.showToastLong(mActivity, result.msg());
            } else {
                ToastUtil.showToastLong(mActivity, result.msg());
            }
        }

        @Override
        public void onError(int rescode) {
        	mIsPaying = false;
            // A failure with only a response code gets no toast here; for business type 0 the
            // product detail is refreshed instead.
            payError(mPayBusinessType);
        }
    };


    private void payError(int payBusinessType) {
        if (payBusinessType == 0) {
            BroadCastManager.refreshProDetailInfo(mActivity);
        }

    }

    private void analyseData(BaseAnalysis result) {
        ThirdPartyPayBean thirdPartyPayBean = JsonAnalysis.getInstance().fromJson(result.getResult(), ThirdPartyPayBean.class);
        if (thirdPartyPayBean == null) {
            ToastUtil.showToast(mActivity, "支付数据为空");
            return;
        }
        // The order number and id from the response replace the ones passed to orderNewPay and are
        // what the later success call uses.
        mOrderNo = thirdPartyPayBean.getOrderNo();
        mOrderId = thirdPartyPayBean.getOrderId();
        if (mOrder == null) {
            mOrder = new OrderBean();
        }
        // Empty values leave any id already on a supplied OrderBean untouched.
        if (!StringUtils.isEmpty(mOrderId)) {
            mOrder.setTid(mOrderId);
        }
        if (!StringUtils.isEmpty(mOrderNo)) {
            mOrder.setTaobaoTradeId(mOrderNo);
        }
        // The event is posted before payment starts, so listeners get the order even if the
        // payment later fails.
        EventBus.getDefault().post(new PayOrderBeanEvent(mOrder));
        ThirdPartyPayHelper thirdPartyPayHelper = new ThirdPartyPayHelper(mActivity, new IPayCallBack() {
            @Override
            public void payCallBack(int m_PayResult) {
                Debug.d(TAG, "callback:" + m_PayResult);
                // -1 (failed or pending) and -2 (cancelled) both open the failure screen only for
                // business type 0; 0 reports success for any business type; other values do
                // nothing.
                switch (m_PayResult) {
                    case -1:
                        if (mPayBusinessType == 0) {
                            OrderPayHelper.payFail(mActivity, mOrder);
                        }
                        break;
                    case -2:
                        if (mPayBusinessType == 0) {
                            OrderPayHelper.payFail(mActivity, mOrder);
                        }
                        break;
                    case 0:
                        OrderPayHelper.paySucceed(mActivity, mPayBusinessType, mOrderNo, mOrderId);
                        break;

                }
            }
        });
        thirdPartyPayHelper.pay(thirdPartyPayBean,mType,0);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        // Only the pay_result extra is read; requestCode and resultCode play no part, and strings
        // other than success, fail or cancel are ignored.
        String msg = data.getExtras().getString("pay_result");
        if (msg.equalsIgnoreCase("success")) {
            OrderPayHelper.paySucceed(mActivity, mPayBusinessType, mOrderNo, mOrderId);
        } else if (msg.equalsIgnoreCase("fail")) {// 支付失败
            if (mPayBusinessType == 0) {
                OrderPayHelper.payFail(mActivity, mOrder);
            }
        } else if (msg.equalsIgnoreCase("cancel")) {// 支付失败
            if (mPayBusinessType == 0) {
                OrderPayHelper.payFail(mActivity, mOrder);
            }
        }
    }

}
