/*
 * Binds each RechargeAccountBean to one recharge row. Title, trade number, time and amount are
 * always set. The card number, bonus tip and trade number views are shown only when their text is
 * non-empty.
 */
package app.zalletix.view.member.accountdetail.recharge;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.member.RechargeDetailItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.StringUtils;

public class RechargeDetailAdapter extends BaseQuickAdapter<RechargeDetailItemBean.RechargeAccountBean, BaseViewHolder> {

    private static final String DEFAULT_MONEY = "0.00";

    public RechargeDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeDetailItemBean.RechargeAccountBean item) {
        // An empty money value shows 0.00 with no sign; otherwise a plus is prefixed, so 50.00 is
        // shown as +50.00.
        helper.setText(R.id.account_detail_recharge_title_tv, item.getTitle())
                .setText(R.id.account_detail_recharge_trade_no_tv, String.format("交易号：%s", item.getTradeNo()))
                .setText(R.id.account_detail_recharge_time_tv, item.getTime())
                .setText(R.id.account_detail_recharge_money_tv, StringUtils.isEmpty(item.getMoney()) ? DEFAULT_MONEY : String.format("+%s", item.getMoney()));
        TextView tvCardNo = ((TextView) helper.getView(R.id.account_detail_recharge_card_no_tv));
        // Visibility is set in both branches because row views are reused; a view hidden for one
        // item must be shown again for the next.
        if (StringUtils.isEmpty(item.getRechargeableCardNo())) {
            tvCardNo.setVisibility(View.GONE);
        } else {
            tvCardNo.setVisibility(View.VISIBLE);
            tvCardNo.setText(String.format("充值卡号：%s", item.getRechargeableCardNo()));
        }

        TextView tvDonateAmount = ((TextView) helper.getView(R.id.account_detail_recharge_donate_amount_tv));
        if (StringUtils.isEmpty(item.getDonateAmountTips())) {
            tvDonateAmount.setVisibility(View.GONE);
        } else {
            tvDonateAmount.setVisibility(View.VISIBLE);
            tvDonateAmount.setText(item.getDonateAmountTips());
        }
        // The trade number text was already formatted above, even when the number is empty; here
        // the whole view is hidden in that case, so the bare label never shows.
        if (StringUtils.isEmpty(item.getTradeNo())) {
            helper.getView(R.id.account_detail_recharge_trade_no_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.account_detail_recharge_trade_no_tv).setVisibility(View.VISIBLE);
        }
    }
}
