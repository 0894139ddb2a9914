/*
 * Shows the refund total for a service refund request and an expandable list of the service codes
 * being refunded, each with its expected refund amount. A host calls bind() so ButterKnife fills
 * the annotated views, then calls setData() to fill in the total and hand the code list to an
 * inner adapter that is built on first use. Tapping the total row toggles the list and flips the
 * arrow icon.
 */
package app.zalletix.view.storeService.refund;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.storeService.ServiceRefundInfoBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 申请退款的服务码及退款总额
 */
public class RefundCodeView extends LinearLayout {

    @BindView(R.id.refund_total_amount_tv)
    TextView refundTotalAmountTv;
    @BindView(R.id.arrow_iv)
    ImageView arrowIv;
    @BindView(R.id.code_rv)
    RecyclerView codeRv;
    /**
     * Used only to build the list's LinearLayoutManager the first time data arrives.
     */
    private Context mContext;
    private CodeAdapter mAdapter;

    public RefundCodeView(Context context) {
        this(context, null);
    }

    public RefundCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefundCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    public void bind() {
        ButterKnife.bind(this);
    }

    public void setData(ServiceRefundInfoBean bean) {
        // The amount is joined as-is after the ¥ sign, with no formatting or rounding here.
        refundTotalAmountTv.setText("¥" + bean.getTotalRefundAmount());
        List<ServiceRefundInfoBean.ServiceRefundCodeBean> codeList = bean.getServiceCodeList();
        // A null list leaves any codes shown earlier in place, because the adapter is never
        // touched on this path.
        if (codeList == null) {
            return;
        }
        // The adapter and layout manager are set up only once, and later calls just swap the data.
        if (mAdapter == null) {
            mAdapter = new CodeAdapter(R.layout.item_service_refund_apply_code);
            codeRv.setHasFixedSize(true);
            codeRv.setLayoutManager(new LinearLayoutManager(mContext));
            codeRv.setAdapter(mAdapter);
        }
        mAdapter.setNewData(codeList);
    }

    @OnClick(R.id.refund_total_amount_llyt)
    public void onViewClicked() {
        // isShown() is false while the list is GONE, so each tap alternates between collapse and
        // expand.
        if (codeRv.isShown()) {
            arrowIv.setImageResource(R.drawable.ic_arrow_down);
            codeRv.setVisibility(GONE);
        } else {
            arrowIv.setImageResource(R.drawable.ic_arrow_up);
            codeRv.setVisibility(VISIBLE);
        }
    }

    public void unbind() {
    }

    private class CodeAdapter extends BaseQuickAdapter<ServiceRefundInfoBean.ServiceRefundCodeBean, BaseViewHolder> {

        public CodeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceRefundInfoBean.ServiceRefundCodeBean item) {
            helper.setText(R.id.code_num_tv, item.getServiceCode());
            helper.setText(R.id.amount_tv, "预计退款 ¥" + item.getRefundAmount());
            int position = helper.getAdapterPosition();
            // Only the last row hides the divider, because setGone(id, false) sets GONE. With
            // three codes, rows 0 and 1 keep it and row 2 hides it.
            if (position == getItemCount() - 1) {
                helper.setGone(R.id.divide_v, false);
            } else {
                helper.setGone(R.id.divide_v, true);
            }
        }
    }
}
