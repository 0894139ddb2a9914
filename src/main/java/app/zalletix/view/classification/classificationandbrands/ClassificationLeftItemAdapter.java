/*
 * Renders first-level category names in the left list and highlights one row. The selection exists
 * only in mCurSelectedPosition, which starts at 0. The fragment calls updateClickItem on a tap,
 * and this redraws just the old and new rows.
 */
package app.zalletix.view.classification.classificationandbrands;

import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.center.ShapeUtil;
import app.zalletix.model.javabean.productList.GoodsClassBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

class ClassificationLeftItemAdapter extends BaseQuickAdapter<GoodsClassBean.FirstLevelList, BaseViewHolder> {

    private int mCurSelectedPosition = 0;

    ClassificationLeftItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsClassBean.FirstLevelList item) {

        TextView itemName = helper.getView(R.id.item_classification_brand_left_title);
        itemName.setText(item.getFirstLevelName());

        // The row whose layout position matches the selection gets white text on a filled color
        // shape. Every other row gets dark text on the background color.
        if (mCurSelectedPosition == helper.getLayoutPosition()) {
            itemName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            ShapeUtil.getInstance().setLightViewColorFull(itemName,
                    Color.parseColor("#f25d56"), 100);
        } else {
            itemName.setTextColor(ContextCompat.getColor(mContext, R.color.dark_text_color));
            // Rows are recycled, so the background must be reset here. Otherwise a view that once
            // showed the selected row could keep its highlight.
            itemName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.background_color));
        }
    }

    void updateClickItem(int position) {
        int previousSelectedPosition = mCurSelectedPosition;

        if (previousSelectedPosition == position) {
            return;
        }

        // Both the previous and the new row are rebound. For example, moving from 0 to 2 redraws
        // rows 0 and 2 and leaves the rest alone.
        notifyItemChanged(previousSelectedPosition);

        mCurSelectedPosition = position;
        notifyItemChanged(position);
    }
}
