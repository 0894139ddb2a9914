/*
 * Shows a card module as a two-column grid under an optional title row. It supplies the grid
 * layout manager and the spacing decoration that the base card holder applies to mRvCards.
 * initView fills the title from the bound card bean.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.utils.MyCard2SmallPicsItemDecoration;

import butterknife.BindView;

import com.sylarix.androidframe.common.text.StringUtils;

public class MyCard2SmallPicsViewHolder extends AbsOnceCardViewHolder {
    private static final int COLUMN = 2;

    @BindView(R.id.mycard_small_pic_with_slip_title_tv)
    TextView mTvTitle;
    @BindView(R.id.mycard_small_pic_title_ll)
    LinearLayout mLlTitle;

    public MyCard2SmallPicsViewHolder(View itemView) {
        super(itemView, 10002);
    }

    @Override
    RecyclerView.LayoutManager setRvLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, COLUMN);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // When the more flag is set, the item at index mItemTotal - 1 spans both columns
                // and every other item takes one. With mItemTotal 5, items 0 to 3 fill two rows of
                // two and item 4 gets a full row.
                return isShowMore && i == mItemTotal - 1 ? gridLayoutManager.getSpanCount() : 1;
            }
        });
        mRvCards.setLayoutManager(gridLayoutManager);
        return gridLayoutManager;
    }

    @Override
    void addCustomItemDecoration() {
        RecyclerView.ItemDecoration itemDecoration = new MyCard2SmallPicsItemDecoration(2, 14, mItemTotal, isShowMore);
        mRvCards.addItemDecoration(itemDecoration);
    }

    @Override
    protected void initView() {
        String title = mOnceCardBean.getModularTitle();
        // An empty title hides the whole row and clears the text, so a reused holder keeps no
        // earlier title.
        if (StringUtils.isEmpty(title)) {
            mLlTitle.setVisibility(View.GONE);
            mTvTitle.setText("");
        } else {
            mLlTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }
    }
}
