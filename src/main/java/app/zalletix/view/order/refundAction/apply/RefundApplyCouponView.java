/*
 * Shows how many coupons will be taken back after a return, plus an expandable list of them.
 * setCouponData hides the header when the bean's return coupon list is empty. Otherwise it writes
 * the count with the number highlighted and fills the list with a fixed note followed by each
 * coupon string. Clicking the header toggles the list and its border.
 */
package app.zalletix.view.order.refundAction.apply;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.order.RefundAccountBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.baseData.ArrayUtils;
import com.sylarix.androidframe.common.text.SpannableStringUtil;

import java.util.ArrayList;
import java.util.List;

public class RefundApplyCouponView extends LinearLayout {
   @BindView(R.id.selected_return_coupon_tv)
    TextView selectedReturnCouponTv;
   @BindView(R.id.selected_return_coupon_border_view)
    View selectedReturnCouponBorderView;
   @BindView(R.id.selected_return_coupon_rv)
    RecyclerView selectedReturnCouponRv;
   private Context mContext;
    public RefundApplyCouponView(Context context) {
        this(context,null);
    }

    public RefundApplyCouponView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RefundApplyCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        inflate(context, R.layout.view_refund_apply_coupon, this);
        ButterKnife.bind(this);
    }

    public void setCouponData(RefundAccountBean refundAccountBean) {
        // The header and border are hidden, but the list's own visibility is not touched here.
        if (ArrayUtils.isEmpty(refundAccountBean.getReturnCouponList())) {
            selectedReturnCouponTv.setVisibility(GONE);
            selectedReturnCouponBorderView.setVisibility(GONE);
        } else {
            selectedReturnCouponTv.setVisibility(VISIBLE);
            selectedReturnCouponBorderView.setVisibility(VISIBLE);

            String showText = "退货成功以后" + refundAccountBean.getReturnCouponList().length + "张券将被收回";
            // The text before the number is six characters long, so the colored span runs from 6
            // to 6 plus the digit count; for 12 coupons it colors characters 6 to 8.
            selectedReturnCouponTv.setText(SpannableStringUtil.getColoredText(showText, getResources().getColor(R.color.main_color), 6, (refundAccountBean.getReturnCouponList().length + "").length() + 6));

            // A new layout manager and adapter are made on each call, replacing any earlier list.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
            selectedReturnCouponRv.setLayoutManager(layoutManager);
            List<String> dataList = new ArrayList<>();
            // The note goes first, so position 0 is the note and coupon strings start at position
            // 1.
            dataList.add("已使用的券则在退款时会扣除相应金额");
            for (String s : refundAccountBean.getReturnCouponList()) {
                dataList.add(s);
            }

            SelectReturnCouponAdapter selectReturnCouponAdapter = new SelectReturnCouponAdapter(dataList);
            selectedReturnCouponRv.setAdapter(selectReturnCouponAdapter);
        }
    }

    @OnClick(R.id.selected_return_coupon_tv)
    public void onViewClicked() {
        // The toggle keys off the list's visibility, and the border is set to match the list.
        if (selectedReturnCouponRv.getVisibility() == VISIBLE) {
            selectedReturnCouponBorderView.setVisibility(GONE);
            selectedReturnCouponRv.setVisibility(GONE);
        } else {
            selectedReturnCouponBorderView.setVisibility(VISIBLE);
            selectedReturnCouponRv.setVisibility(VISIBLE);
        }

    }

    /**
     * Binds each string to one text row.
     */
    private class SelectReturnCouponAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public SelectReturnCouponAdapter(List<String> data) {
            super(R.layout.item_select_return_coupon, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView returnCouponTV = helper.getView(R.id.item_select_return_coupon_tv);
            // Position 0 is the note row, drawn in main_color; coupon rows use light_text_color.
            if (helper.getAdapterPosition() == 0) {
                returnCouponTV.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
            } else {
                returnCouponTV.setTextColor(ContextCompat.getColor(mContext, R.color.light_text_color));
            }

            returnCouponTV.setText(item);
        }
    }

    public void destroy() {

    }
}
