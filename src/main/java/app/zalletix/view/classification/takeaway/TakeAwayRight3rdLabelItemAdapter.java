/*
 * Shows the third-level category labels as a single-choice row, with an extra show-all entry at
 * the front. show3rdLevelLabels rebuilds the list and selects position 0. A tap restyles the old
 * and new labels and posts an EventBus event with the index into the caller's third-level list,
 * where the show-all entry maps to -1.
 */
package app.zalletix.view.classification.takeaway;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.center.ShapeUtil;
import app.zalletix.model.event.TakeAwayLevelIdEvent;
import app.zalletix.model.javabean.productList.GoodsClassBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.baseData.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TakeAwayRight3rdLabelItemAdapter extends BaseQuickAdapter<GoodsClassBean.ThirdLevelList, BaseViewHolder> {
    /**
     * Adapter position of the selected label; position 0 is the show-all entry.
     */
    private int mCurPosition;
    /**
     * Holds the show-all entry followed by the last list given to show3rdLevelLabels, and is kept
     * even when the adapter is shown empty.
     */
    private List<GoodsClassBean.ThirdLevelList> mLatestInputList = new ArrayList<>();

    TakeAwayRight3rdLabelItemAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsClassBean.ThirdLevelList item) {
        final TextView tvLabel = helper.getView(R.id.take_away_3rd_level_label_tv);
        tvLabel.setText(item.getThirdLevelName());

        // The position is read at bind time and captured by the click listener, so a tap reports
        // where the row was when it was last bound.
        final int adapterPosition = helper.getAdapterPosition();
        if (mCurPosition == adapterPosition) {
            ShapeUtil.getInstance().setThirdLevelSelectStroke(tvLabel);
            tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
        } else {
            ShapeUtil.getInstance().setThirdLevelNoneSelectStroke(tvLabel);
            tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.normal_text_color));
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateLabelState(adapterPosition);
                // The event is posted even when the tapped label was already selected; only the
                // restyling is skipped in that case.
                sendLevelIdEvent(adapterPosition);
            }
        });
    }

    /**
     * 更新标签点击状态
     */
    private void updateLabelState(int position) {
        // 相同标签不刷新列表
        if (mCurPosition == position) {
            return;
        }

        //之前选择，取消选中状态
        notifyItemChanged(mCurPosition);
        //将mCurPosition更新为新的位置
        mCurPosition = position;
        //最新点击的选中
        notifyItemChanged(position);
    }

    /**
     * 显示三级标签
     */
    void show3rdLevelLabels(List<GoodsClassBean.ThirdLevelList> thirdLevelLists) {
        mCurPosition = 0;   // 重置当前选择

        mLatestInputList.clear();
        mLatestInputList.add(new ShowAll3rdLevelLabelCase());
        mLatestInputList.addAll(thirdLevelLists);

        //将数据源添至适配器
        if (!ListUtils.isEmpty(thirdLevelLists)) {
            // An empty input leaves the adapter with no rows, so even the show-all entry is not
            // shown.
            setNewData(mLatestInputList);
        } else {
            setNewData(Collections.EMPTY_LIST);
        }
    }

    /**
     * 发送3级id事件
     *
     * @param newPosition 当前位置
     */
    private void sendLevelIdEvent(int newPosition) {
        // For example, tapping adapter position 3 posts 2, and tapping the show-all entry at
        // position 0 posts -1.
        final TakeAwayLevelIdEvent event = new TakeAwayLevelIdEvent();
        event.setThirdLevelPosition(newPosition - 1);   // 减1是因为0处添加了一个"全部"的标签

        EventBus.getDefault().post(event);
    }

    /**
     * 获取当前选择3级类目name
     */
    String getCur3rdLabel() {
        // After an empty input, mCurPosition is 0, so this still returns the show-all entry's name
        // from mLatestInputList.
        final GoodsClassBean.ThirdLevelList thirdLevelList = mLatestInputList.get(mCurPosition);
        return thirdLevelList.getThirdLevelName();
    }
}
