/*
 * Maps each live bean's item type to a row layout and hands the bean to that layout's custom item
 * view.
 */
package app.zalletix.view.liveShow;

import android.content.Context;

import app.zalletix.R;
import app.zalletix.model.javabean.liveShow.LiveBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class NewLiveShowListAdapter extends BaseMultiItemQuickAdapter<LiveBean, BaseViewHolder> {

    private Context mContext;

    public NewLiveShowListAdapter(Context context) {
        // Starts with an empty list; the activity supplies data later through setNewData and
        // addData.
        super(new ArrayList<>());
        mContext = context;
        // 1: 正在直播, 2: 回放
        addItemType(LiveBean.LIVE_NOW, R.layout.item_live_liveroom);
        addItemType(LiveBean.LIVE_PLAY_BACK, R.layout.item_live_playback);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        // The view type comes from the bean's item type as registered above, and any other type
        // binds nothing. The bean is passed on together with its adapter position, which counts
        // header rows.
        switch (helper.getItemViewType()) {
            case LiveBean.LIVE_NOW:
                LiveNowItemView liveNowItemView = helper.getView(R.id.live_now_item_view);
                liveNowItemView.setData(item, helper.getAdapterPosition());
                break;
            case LiveBean.LIVE_PLAY_BACK:
                LiveBackItemView liveBackItemView = helper.getView(R.id.live_back_item_view);
                liveBackItemView.setData(item, helper.getAdapterPosition());
                break;
        }
    }
}
