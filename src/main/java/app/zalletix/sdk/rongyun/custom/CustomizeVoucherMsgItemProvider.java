package app.zalletix.sdk.rongyun.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.coupon.VoucherDetailNewActivity;

import com.sylarix.rongcloud.message.AbstractItemProvider;
import com.sylarix.rongcloud.message.CustomizeVoucherMsg;
import com.sylarix.rongcloud.message.IViewHolder;

import io.rong.imkit.model.UIMessage;

/**
 * 优惠券消息: a coupon the guide sent (name, value, condition, validity); tapping it opens the
 * coupon detail.
 */
public class CustomizeVoucherMsgItemProvider extends AbstractItemProvider<CustomizeVoucherMsg, CustomizeVoucherMsgItemProvider.ViewHolder> {

    @Override
    protected View createItemView(Context context, ViewHolder holder) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp2px(context, 10);
        root.setPadding(padding, padding, padding, padding);

        ImageView picIv = new ImageView(context);
        picIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int picSize = dp2px(context, 50);
        LinearLayout.LayoutParams picParams = new LinearLayout.LayoutParams(picSize, picSize);
        picParams.rightMargin = padding;
        root.addView(picIv, picParams);

        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(textLayout, new LinearLayout.LayoutParams(dp2px(context, 170), LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView titleTv = new TextView(context);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleTv.setTextColor(Color.parseColor("#333333"));
        titleTv.setMaxLines(2);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        textLayout.addView(titleTv);

        TextView contentTv = new TextView(context);
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        contentTv.setTextColor(Color.parseColor("#999999"));
        contentTv.setMaxLines(3);
        contentTv.setEllipsize(TextUtils.TruncateAt.END);
        textLayout.addView(contentTv);

        holder.rootContainer = root;
        holder.picIv = picIv;
        holder.titleTv = titleTv;
        holder.contentTv = contentTv;
        return root;
    }

    @Override
    protected ViewHolder createViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void bindItemView(View view, ViewHolder holder, CustomizeVoucherMsg content, UIMessage message) {
        holder.picIv.setImageResource(R.drawable.ic_coupon_msg);
        holder.titleTv.setText(TextUtils.isEmpty(content.getCouponName()) ? "优惠券" : content.getCouponName());
        StringBuilder detail = new StringBuilder();
        if (!TextUtils.isEmpty(content.getCouponValue())) {
            detail.append(content.getCouponValue());
        }
        if (!TextUtils.isEmpty(content.getUseCondition())) {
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
        return new SpannableString(TextUtils.isEmpty(data.getCouponName()) ? "送您一张券，快去看看吧~" : String.format("送您一张%s，快去看看吧~", data.getCouponName()));
    }

    private static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    static class ViewHolder implements IViewHolder {
        View rootContainer;
        ImageView picIv;
        TextView titleTv;
        TextView contentTv;

        @Override
        public View getRootContainer() {
            return rootContainer;
        }
    }
}
