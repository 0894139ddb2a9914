/*
 * Lists selectable refund reasons beside a free-text remark box, and reports the chosen reason id
 * and the remark on submit. bind() must run before setData(), which fills an inner adapter built
 * on first use and restores the first reason the bean flags as selected. The adapter holds the
 * checked row as an index: tapping a row checks it, and tapping it again clears it.
 */
package app.zalletix.view.storeService.refund;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.ShapeUtil;
import app.zalletix.model.javabean.storeService.ServiceRefundInfoBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 退款原因
 */
public class RefundReasonView extends LinearLayout {

    @BindView(R.id.reason_rv)
    RecyclerView reasonRv;
    @BindView(R.id.reason_et)
    EditText reasonEt;
    /**
     * Used only to build the list's layout manager the first time data arrives.
     */
    private Context mContext;
    private ReasonAdapter mAdapter;

    public RefundReasonView(Context context) {
        this(context, null);
    }

    public RefundReasonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefundReasonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    public void bind() {
        ButterKnife.bind(this);
        ShapeUtil shapeUtil = ShapeUtil.getInstance();
        // Styled after binding, because reasonEt is null until ButterKnife assigns it.
        shapeUtil.setFillStorkeColor(reasonEt, R.color.background_color, R.color.inner_border_color, 5);
    }

    public void setData(ServiceRefundInfoBean bean) {
        ArrayList<ServiceRefundInfoBean.ServiceRefundReasonBean> reasonList = bean.getReasonList();
        // A null list returns early, leaving the adapter, its rows and the checked index from any
        // earlier call.
        if (reasonList == null) {
            return;
        }
        if (mAdapter == null) {
            mAdapter = new ReasonAdapter(R.layout.item_service_refund_apply_reason);
            reasonRv.setHasFixedSize(true);
            reasonRv.setLayoutManager(new LinearLayoutManager(mContext));
            reasonRv.setAdapter(mAdapter);
            // Registered once along with the adapter, so repeated setData calls do not stack
            // listeners.
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mAdapter.check(position);
                }
            });
        }
        mAdapter.setNewData(reasonList);
        // Only the first flagged reason is applied. check(i) is skipped when i is already checked,
        // because calling it would toggle the row off. With flags at 1 and 3 and nothing checked,
        // row 1 becomes checked.
        for (int i = 0; i < reasonList.size(); i++) {
            if (reasonList.get(i).isSelect()) {
                if (mAdapter.mCheckedPosition != i) {
                    mAdapter.check(i);
                }
                break;
            }
        }
    }

    public String getRemark() {
        return reasonEt.getText().toString();
    }

    public String getReasonId() {
        // Returns "" until the first setData with a non-null list, since the adapter does not
        // exist before that.
        return mAdapter != null ? mAdapter.getCheckedReasonId() : "";
    }

    public void unbind() {
    }

    private class ReasonAdapter extends BaseQuickAdapter<ServiceRefundInfoBean.ServiceRefundReasonBean, BaseViewHolder> {

        /**
         * -1 means nothing is checked. Only check() changes this index, so it carries over when
         * new data arrives.
         */
        private int mCheckedPosition = -1;

        public ReasonAdapter(int layoutResId) {
            super(layoutResId);
        }

        public void check(int position) {
            // Tapping row 2 twice gives 2 and then -1. The full redraw lets both the old and the
            // new row update their icons.
            if (mCheckedPosition == position) {
                mCheckedPosition = -1;
            } else {
                mCheckedPosition = position;
            }
            notifyDataSetChanged();
        }

        public String getCheckedReasonId() {
            // Rejects -1 and any index past the end of the current list, as happens when a shorter
            // list has replaced the old one.
            if (mCheckedPosition < 0 || mCheckedPosition >= getData().size()) {
                return "";
            }
            return getItem(Math.abs(mCheckedPosition)).getReasonId();
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceRefundInfoBean.ServiceRefundReasonBean item) {
            helper.setText(R.id.name_tv, item.getReasonName());
            ImageView checkIv = helper.getView(R.id.check_iv);

            int position = helper.getAdapterPosition();
            if (position == mCheckedPosition) {
                checkIv.setImageResource(R.drawable.ic_service_refund_checked);
            } else {
                checkIv.setImageResource(R.drawable.ic_service_refund_uncheck);
            }
        }
    }
}
