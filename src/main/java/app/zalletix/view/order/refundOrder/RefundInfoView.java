/*
 * A compound LinearLayout that inflates the refund summary layout into itself, binds its text
 * views, and fills them from an OrderBean in setData. The refund amount is always written;
 * deducted points, reason, apply time and remark are each written only when their value is
 * present. The remark is also hidden in one further case, described at its check.
 */
package app.zalletix.view.order.refundOrder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.order.OrderBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;

public class RefundInfoView extends LinearLayout {
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_refund_integral)
    TextView tvRefundIntegral;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.activity_refund_order_detail_remark_des_tv)
    TextView backRemarkDesTv;
    @BindView(R.id.activity_refund_order_detail_remark_tv)
    TextView backRemarkTv;
    @BindView(R.id.tv_refund_apply_time)
    TextView tvRefundApplyTime;

    public RefundInfoView(Context context) {
        this(context, null);
    }

    public RefundInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefundInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this view as the parent attaches the layout's children directly, and bind
        // must come after it so that the ids exist.
        inflate(context, R.layout.view_refund_money_info, this);
        ButterKnife.bind(this);
    }

    public void setData(OrderBean order) {
        tvRefundMoney.setText(SpannableStringUtil.getColoredText("退款金额：¥" + order.getRefundMoney(), getResources().getColor(R.color.dark_text_color), 5));
        // Deducted points appear only when positive; zero or a negative count hides the line
        // completely.
        if (order.getIntegralNum() > 0) {
            tvRefundIntegral.setVisibility(VISIBLE);
            tvRefundIntegral.setText(SpannableStringUtil.getColoredText("扣减积分：" + order.getIntegralNum(), getResources().getColor(R.color.dark_text_color), 4));
        } else {
            tvRefundIntegral.setVisibility(GONE);
        }
        // When the reason or apply time is empty, setText is skipped and the view keeps whatever
        // text it already had.
        if (!StringUtils.isEmpty(order.getRefundReason())) {
            tvRefundReason.setText(SpannableStringUtil.getColoredText("退款原因：" + order.getRefundReason(), getResources().getColor(R.color.dark_text_color), 5));
        }
        if (!StringUtils.isEmpty(order.getApplyTime())) {
            tvRefundApplyTime.setText(SpannableStringUtil.getColoredText("申请时间：" + order.getApplyTime(), getResources().getColor(R.color.dark_text_color), 5));
        }

        // This is true only when both ids parse to positive numbers. For example, goodsId "12"
        // with moneyId "0" gives false, so a non-empty remark is shown.
        boolean isRefundGoodsFail = BaseParser.parseInt(order.getGoodsId()) > 0
                && BaseParser.parseInt(order.getMoneyId()) > 0;
        if (!isRefundGoodsFail && !StringUtils.isEmpty(order.getRefundRemark())) {
            backRemarkDesTv.setVisibility(VISIBLE);
            backRemarkTv.setVisibility(VISIBLE);
            backRemarkTv.setText(order.getRefundRemark());
        } else {
            backRemarkDesTv.setVisibility(GONE);
            backRemarkTv.setVisibility(GONE);
        }
    }

    /**
     * Has no body; calling it releases nothing.
     */
    public void destroy() {

    }
}
