/*
 * Fills a chat card for a coupon message, opens the coupon detail screen when the card is tapped,
 * and supplies the one-line summary shown in the conversation list. bindItemView builds the card
 * body from whichever coupon fields are non-empty. onItemClick passes the coupon type and record
 * id on to the detail screen.
 */
package app.zalletix.sdk.rongyun.custom;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import app.zalletix.R;
import app.zalletix.view.coupon.VoucherDetailNewActivity;

import com.sylarix.rongcloud.message.CustomizeVoucherMsg;

import io.rong.imkit.model.UIMessage;

/**
 * 优惠券消息: a coupon the guide sent (name, value, condition, validity); tapping it opens the
 * coupon detail.
 */
public class CustomizeVoucherMsgItemProvider extends CardMsgItemProvider<CustomizeVoucherMsg> {

    @Override
    protected void bindItemView(View view, ViewHolder holder, CustomizeVoucherMsg content, UIMessage message) {
        holder.picIv.setImageResource(R.drawable.ic_coupon_msg);
        // A missing or empty coupon name falls back to a generic coupon title, so the title is
        // never blank.
        holder.titleTv.setText(TextUtils.isEmpty(content.getCouponName()) ? "优惠券" : content.getCouponName());
        StringBuilder detail = new StringBuilder();
        if (!TextUtils.isEmpty(content.getCouponValue())) {
            detail.append(content.getCouponValue());
        }
        if (!TextUtils.isEmpty(content.getUseCondition())) {
            // A newline goes in only when something is already in the builder. With no value but a
            // condition and a validity, the text is exactly those two lines, with no blank line in
            // front.
            detail.append(detail.length() > 0 ? "\n" : "").append(content.getUseCondition());
        }
        if (!TextUtils.isEmpty(content.getValidTime())) {
            detail.append(detail.length() > 0 ? "\n" : "").append(content.getValidTime());
        }
        holder.contentTv.setText(detail);
    }

    @Override
    public void onItemClick(View view, int position, CustomizeVoucherMsg content, UIMessage message) {
        Intent intent = new Intent(view.getContext(), VoucherDetailNewActivity.class);
        intent.putExtra("CouponType", content.getCouponType());
        intent.putExtra("recordId", content.getRecordId());
        intent.putExtra("isHistoryCoupon", false);
        view.getContext().startActivity(intent);
    }

    @Override
    public Spannable getContentSummary(CustomizeVoucherMsg data) {
        // Without a coupon name the summary uses a generic sentence; otherwise the name is spliced
        // into the same sentence in place of the generic word.
        return new SpannableString(TextUtils.isEmpty(data.getCouponName()) ? "送您一张券，快去看看吧~" : String.format("送您一张%s，快去看看吧~", data.getCouponName()));
    }
}
