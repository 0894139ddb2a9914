/*
 * Binds each CashCouponBean to a list row: value, use condition, title and subtitle, then colors
 * and background chosen by coupon type, and finally the claim button's text and enabled state from
 * the received flag. It registers the claim button as a child click, which is how
 * RobWelfareActivity's OnItemChildClickListener receives taps on it.
 */
package app.zalletix.view.coupon;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.StringConstantUtils;
import app.zalletix.model.javabean.coupon.CashCouponBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.StringUtils;

public class RobWelfareAdapter extends BaseQuickAdapter<CashCouponBean, BaseViewHolder> {
    public RobWelfareAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashCouponBean item) {
        TextView coupon_value_tv = helper.getView(R.id.coupon_value_tv);
        if (StringUtils.notBank(item.getCouponValue() + "")) {
            coupon_value_tv.setText("¥" + item.getCouponValue());
        }
        TextView use_condition_tv = helper.getView(R.id.use_condition_tv);
        if (StringUtils.notBank(item.getUseCouponTerminalTips())) {
            use_condition_tv.setText(item.getUseCouponTerminalTips());
        }
        TextView title_tv = helper.getView(R.id.title_tv);
        if (StringUtils.notBank(item.getTitle())) {
            title_tv.setText(item.getTitle());
        }
        TextView subtitle_tv = helper.getView(R.id.subtitle_tv);
        if (StringUtils.notBank(item.getSubTitle())) {
            subtitle_tv.setText(item.getSubTitle());
        }
        TextView get_coupon_tv = helper.getView(R.id.get_coupon_tv);
        // Routes taps on the claim button to the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.get_coupon_tv);
        // Voucher type hides the subtitle and uses red colors; discount type shows it and uses
        // orange. Any other type keeps whatever colors and background the view already has.
        if (StringUtils.notBank("" + item.getCouponType())) {
            if (item.getCouponType() == StringConstantUtils.COUPON_TYPE_DAIJIN) {//代金券
                subtitle_tv.setVisibility(View.GONE);
                coupon_value_tv.setTextColor(Color.parseColor("#ff5252"));
                get_coupon_tv.setTextColor(Color.parseColor("#ff5252"));
                helper.getView(R.id.coupon_bg_ll).setBackgroundResource(R.drawable.ic_rob_welfare_dai);
            } else if (item.getCouponType() == StringConstantUtils.COUPON_TYPE_YOUHUI) {//优惠券
                subtitle_tv.setVisibility(View.VISIBLE);
                coupon_value_tv.setTextColor(Color.parseColor("#ffa72d"));
                get_coupon_tv.setTextColor(Color.parseColor("#ffa72d"));
                helper.getView(R.id.coupon_bg_ll).setBackgroundResource(R.drawable.ic_rob_welfare_fu);
            }
        }
        if (StringUtils.notBank(item.getIsRecive())) {
            // "1" shows the claimed label and any other non-blank value shows the claim label, but
            // the button is enabled only for "0". Example: state "2" reads as claimable yet cannot
            // be tapped. A blank state leaves the button untouched.
            get_coupon_tv.setText("1".equals(item.getIsRecive()) ? "已抢券" : "立即领取");
            get_coupon_tv.setEnabled("0".equals(item.getIsRecive()) ? true : false);
        }
    }
}
