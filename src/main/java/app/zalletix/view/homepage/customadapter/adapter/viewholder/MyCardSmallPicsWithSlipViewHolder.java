/*
 * Shows a title above a horizontally scrolling row of cards by filling in hooks that the base
 * holder declares: layout manager, item decoration and view setup. 10003 is passed to the base
 * constructor as it stands.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.utils.MyCardAdAndCardItemDecoration;

import butterknife.BindView;

public class MyCardSmallPicsWithSlipViewHolder extends AbsOnceCardViewHolder {
    @BindView(R.id.mycard_small_pic_with_slip_title_tv)
    TextView mTvTitle;

    public MyCardSmallPicsWithSlipViewHolder(View v) {
        super(v, 10003);
    }

    @Override
    RecyclerView.LayoutManager setRvLayoutManager() {
        // The false flag keeps items in normal left-to-right order rather than reversed.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRvCards.setLayoutManager(manager);
        return manager;
    }

    @Override
    void addCustomItemDecoration() {
        // RecyclerView appends each added decoration, so every call stacks another one on
        // mRvCards.
        mRvCards.addItemDecoration(new MyCardAdAndCardItemDecoration(14, mItemTotal));
    }

    @Override
    protected void initView() {
        mTvTitle.setText(mOnceCardBean.getModularTitle());
    }

}
