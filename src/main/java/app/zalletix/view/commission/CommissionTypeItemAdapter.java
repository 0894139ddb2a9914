/*
 * Renders a list of commission type names and highlights one selected row with the main colour and
 * a tick drawable on the right. updateUi moves the selection by redrawing only the old and new
 * rows.
 */
package app.zalletix.view.commission;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.model.javabean.commission.CommissionTypeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CommissionTypeItemAdapter extends BaseQuickAdapter<CommissionTypeBean.CommissionType, BaseViewHolder> {

    /**
     * Index of the selected row; it defaults to 0, so the first row is highlighted until updateUi
     * is called.
     */
    private int mCurTypePosition;

    public CommissionTypeItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommissionTypeBean.CommissionType item) {
        TextView tvTitle = helper.getView(R.id.item_my_commission_type_title_tv);
        tvTitle.setText(item.getTypeName());

        // Both branches reset colour and drawable because recycled rows may still carry the
        // previous highlight.
        if (helper.getLayoutPosition() == mCurTypePosition) {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.ic_tick), null);
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.dark_text_color));
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Selecting the current index does nothing. Otherwise both rows are only queued for rebinding,
     * and they rebind after the field is updated. So going from 0 to 2 redraws row 0 as unselected
     * and row 2 with the tick.
     */
    public void updateUi(int position) {
        if (position == mCurTypePosition) {
            return;
        }
        notifyItemChanged(mCurTypePosition);
        mCurTypePosition = position;
        notifyItemChanged(mCurTypePosition);
    }

}
