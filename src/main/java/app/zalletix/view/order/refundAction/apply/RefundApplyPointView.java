/*
 * Shows how many points are expected to be deducted once the refund succeeds, and hides itself
 * when that number is zero or less.
 */
package app.zalletix.view.order.refundAction.apply;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.order.RefundAccountBean;

import butterknife.BindView;
import butterknife.ButterKnife;

public class RefundApplyPointView extends LinearLayout {

    @BindView(R.id.point_num_tv)
    TextView pointNumTv;

    private Context mContext;

    public RefundApplyPointView(Context context) {
        this(context, null);
    }

    public RefundApplyPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefundApplyPointView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.mContext = context;

        inflate(context, R.layout.view_refund_apply_point, this);
        ButterKnife.bind(this);
    }

    /**
     * Empty; this view holds nothing that needs releasing.
     */
    public void destroy() {
    }

    public void setData(RefundAccountBean refundAccount) {
        // Example: a pointNum of 0 or -1 hides the view, while 20 shows it with 20 in the message.
        // refundAccount must not be null.
        if (refundAccount.getPointNum() <= 0) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);

        pointNumTv.setText("退款成功后预计扣减积分：" + refundAccount.getPointNum() + "积分");
    }

}
