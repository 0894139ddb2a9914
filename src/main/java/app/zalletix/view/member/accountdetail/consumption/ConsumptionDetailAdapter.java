/*
 * Renders each consumption record row with its title, trade number, time and amount prefixed by a
 * minus sign. A "view order" link appears only for records that have an order id and a type other
 * than "1". Clicks on that link are throttled and open the order detail screen.
 */
package app.zalletix.view.member.accountdetail.consumption;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.member.ConsumptionDetailItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * @description 消费明细adapter
 */
public class ConsumptionDetailAdapter extends BaseQuickAdapter<ConsumptionDetailItemBean.AccountConsumptionBean, BaseViewHolder> {

    /**
     * Window in milliseconds during which repeated taps on the order link are ignored.
     */
    private static final long CLICK_WINDOW_DURATION = 500L;
    private Context mContext;
    ConsumptionDetailAdapter(Context mContext, int layoutResId) {
        super(layoutResId);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumptionDetailItemBean.AccountConsumptionBean item) {
        helper.setText(R.id.account_detail_consumption_title_tv, item.getTitle())
                .setText(R.id.account_detail_consumption_trade_no_tv, String.format("交易号：%s",item.getTradeNo()))
                .setText(R.id.account_detail_consumption_time_tv, item.getTime())
                .setText(R.id.account_detail_consumption_money_tv, String.format("-%s",item.getMoney()));

        TextView tvOrder = helper.getView(R.id.account_detail_consumption_to_pay_order_tv);
        // Type "1" or an empty order id hides the link; e.g. type "2" with an order id shows it
        // and attaches the click handler.
        if ("1".equals(item.getType()) || StringUtils.isEmpty(item.getOrderId())) {
            tvOrder.setVisibility(View.GONE);
        } else {
            tvOrder.setVisibility(View.VISIBLE);
            click2SeeOrderDetail(tvOrder, item.getOrderId());
        }
        // The trade-number line is hidden when the trade number is empty, even though the
        // formatted prefix text was already set.
        if (StringUtils.isEmpty(item.getTradeNo())) {
            helper.getView(R.id.account_detail_consumption_trade_no_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.account_detail_consumption_trade_no_tv).setVisibility(View.VISIBLE);
        }
    }

    private void click2SeeOrderDetail(TextView tvOrder, final String orderId) {
        // throttleFirst passes the first click in each 500 ms window and drops the rest, so a
        // double tap opens the order detail only once.
        RxView.clicks(tvOrder).throttleFirst(CLICK_WINDOW_DURATION, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                UIHelper.startOrderDetail(mContext, orderId);
            }
        });
    }
}
