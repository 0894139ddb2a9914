/*
 * Drives the takeaway screen's left category list. It is a multi-type adapter whose type-3 rows
 * are first-level categories that expand into second-level rows. mCur1stPosition and
 * mCur2ndPosition record the highlighted parent and which of its children is selected. convert
 * reads them to style each row. The click handlers update them, expand or collapse parents through
 * the library's expand/collapse, and post a TakeAwayLevelIdEvent on the default EventBus.
 */
package app.zalletix.view.classification.takeaway;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.model.event.TakeAwayLevelIdEvent;
import app.zalletix.model.javabean.productList.GoodsClassBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.baseData.ListUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LeftExpandableItemAdapter<T extends MultiItemEntity>
        extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {
    /**
     * Adapter position of the selected first-level row. It starts at 0, so the first row is
     * treated as selected before any tap.
     */
    private int mCur1stPosition;
    /**
     * Offset of the selected child below its parent, so that child sits at mCur1stPosition +
     * mCur2ndPosition + 1; for example, parent 2 with offset 1 gives row 4.
     */
    private int mCur2ndPosition;

    /**
     * Type 3 gets the first-level layout, while types 0, 1 and 2 all share the second-level
     * layout.
     */
    LeftExpandableItemAdapter(List<T> data) {
        super(data);
        addItemType(3, R.layout.take_away_left_1st_level_item_layout);
        addItemType(1, R.layout.take_away_left_2nd_level_item_layout);
        addItemType(2, R.layout.take_away_left_2nd_level_item_layout);
        addItemType(0, R.layout.take_away_left_2nd_level_item_layout);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final T item) {
        switch (item.getItemType()) {
            case 3:
                final GoodsClassBean.FirstLevelList firstLevelItem = (GoodsClassBean.FirstLevelList) item;
                helper.setText(R.id.take_away_left_1st_level_title_tv, firstLevelItem.getFirstLevelName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reset first so the first child of the newly tapped parent is the one
                        // highlighted.
                        mCur2ndPosition = 0;
                        ctrlFirstLevelExpandable(helper, firstLevelItem);
                        // isExpanded is read after ctrlFirstLevelExpandable has toggled it. For
                        // either second argument, sendLevelIdEvent clamps the child index to 0
                        // because position1 is never negative; for example, parent 2 with -1 gives
                        // -4, which becomes 0.
                        sendLevelIdEvent(getRawFirstLevelPosition(helper.getAdapterPosition(), firstLevelItem.isExpanded()),
                                firstLevelItem.isExpanded()
                                        && !ListUtils.isEmpty(firstLevelItem.getSecondLevelList()) ? -1 : 0);
                    }
                });

                // A parent with no children carries the mark and main colour itself; otherwise the
                // highlight belongs to a child row.
                final boolean needNone2ndLevel = ListUtils.isEmpty(firstLevelItem.getSecondLevelList());
                RelativeLayout rlFirstLevel = helper.getView(R.id.take_away_right_first_level_rl);
                TextView titleTv = helper.getView(R.id.take_away_left_1st_level_title_tv);
                // Compared against the current adapter position, so the highlight follows
                // mCur1stPosition after expansions shift rows.
                if (mCur1stPosition == helper.getAdapterPosition()) {
                    rlFirstLevel.setBackgroundColor(Color.WHITE);
                    helper.getView(R.id.take_away_left_1st_mark_view).setVisibility(needNone2ndLevel ? View.VISIBLE : View.GONE);
                    int colorId = needNone2ndLevel ? R.color.main_color : R.color.dark_text_color;
                    titleTv.setTextColor(ContextCompat.getColor(mContext, colorId));
                    titleTv.getPaint().setFakeBoldText(true);
                } else {
                    rlFirstLevel.setBackgroundColor(mContext.getResources().getColor(R.color.background_color));
                    helper.getView(R.id.take_away_left_1st_mark_view).setVisibility(View.GONE);
                    titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.dark_text_color));
                    titleTv.getPaint().setFakeBoldText(false);
                }
                break;

            default:
                // Every type other than 3 is cast to SecondLevelList.
                helper.setText(R.id.take_away_left_2nd_level_title_tv,
                        ((GoodsClassBean.SecondLevelList) item).getSecondLevelName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // With false, the parent position passes through unchanged, so the child
                        // index becomes adapterPosition - parentPosition - 1; for example, parent
                        // 2 with a tapped child at 5 gives 2.
                        sendLevelIdEvent(getRawFirstLevelPosition(getParentPosition(item), false), helper.getAdapterPosition());
                        notifyItemChanged(mCur1stPosition + mCur2ndPosition + 1);
                        notifyItemChanged(helper.getAdapterPosition());
                        mCur2ndPosition = helper.getAdapterPosition()
                                - getRawFirstLevelPosition(getParentPosition(item), true) - 1;
                    }
                });

                TextView titleTv2 = helper.getView(R.id.take_away_left_2nd_level_title_tv);
                // Only the row at parent + offset + 1 gets the mark, the main colour and bold
                // text.
                if (mCur1stPosition + mCur2ndPosition + 1 == helper.getAdapterPosition()) {
                    helper.getView(R.id.take_away_left_2nd_mark_view).setVisibility(View.VISIBLE);
                    titleTv2.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                    titleTv2.getPaint().setFakeBoldText(true);
                } else {
                    helper.getView(R.id.take_away_left_2nd_mark_view).setVisibility(View.GONE);
                    titleTv2.setTextColor(ContextCompat.getColor(mContext, R.color.light_text_color));
                    titleTv2.getPaint().setFakeBoldText(false);
                }

                break;
        }
    }

    /**
     * Collapses the previously selected parent before toggling the tapped one. For example, an
     * expanded old parent at 1 with 3 children and a tap at 6 leaves the tapped row at 3 once the
     * collapse removes those children.
     */
    private void ctrlFirstLevelExpandable(BaseViewHolder helper, GoodsClassBean.FirstLevelList first) {
        int newPosition = helper.getAdapterPosition();
        /*1、折叠之前展开的一级分类并修正位置*/
        if (mCur1stPosition >= 0 && mCur1stPosition != newPosition) {
            // Assumes the row at mCur1stPosition is still a first-level item.
            GoodsClassBean.FirstLevelList oldFirLevel = (GoodsClassBean.FirstLevelList) getData().get(mCur1stPosition);
            // Only parents below the old one shift up when its children disappear.
            if (newPosition > mCur1stPosition && oldFirLevel.isExpanded()) {
                int surplusNums = ((GoodsClassBean.FirstLevelList) getData().get(mCur1stPosition)).getSecondLevelList().size();
                newPosition -= surplusNums;
            }
            if (oldFirLevel.isExpanded()) {
                collapse(mCur1stPosition);
            }
            if (newPosition < 0) {
                newPosition = 0;
            }
        }
/*2、改变旧position item的背景色，得在赋值之前*/
        notifyItemChanged(mCur1stPosition);
        mCur1stPosition = newPosition;
        /*4、展开或者折叠当前分类*/
        if (first.isExpanded()) {
            collapse(mCur1stPosition);
        } else {
            expand(mCur1stPosition);
        }
/*3、修改当前的背景色，展开或者折叠之后index在变*/
        notifyItemChanged(mCur1stPosition);
    }

    /**
     * Builds the selection event: position1 is the parent's adapter position, and the child index
     * is position2 - position1 - 1, floored at 0. The third level is always -1 and leftItemChange
     * is true.
     */
    private void sendLevelIdEvent(int position1, int position2) {
        TakeAwayLevelIdEvent event = new TakeAwayLevelIdEvent();
        event.setFirstLevelPosition(position1);
        int secondLevelPosition = position2 - position1 - 1;
        event.setSecondLevelPosition(secondLevelPosition < 0 ? 0 : secondLevelPosition);
        event.setThirdLevelPosition(-1);
        event.setLeftItemChange(true);
        EventBus.getDefault().post(event);
    }

    /**
     * 获取实际的一级菜单位置 需求环境: 不论展开一级条目与收缩二级条目 都只能获取到展开后的position
     *
     * @param adapterPosition 适配器中的位置 但是可能是展开后的条目
     * @param isCollapsed 是否需要将子菜单的条目 缩小
     * @return 解决当前一级菜单展开时 -> 子菜单触发父菜单位置计算偏差问题
     */
    private int getRawFirstLevelPosition(final int adapterPosition, boolean isCollapsed){
        // Subtracts the selected parent's child count only for rows after it when isCollapsed is
        // set; for example, selected parent 1 with 4 children and position 7 gives 3.
        int rawFirLevelPosition =
                (adapterPosition > mCur1stPosition && isCollapsed) ?
                        adapterPosition - ((GoodsClassBean.FirstLevelList) getData().get(mCur1stPosition)).getSecondLevelList().size()
                        : adapterPosition;
        return rawFirLevelPosition;
    }

    /** 列表初始化 展开首项 */
    void expandFirstWhenInit(){
        // Skips the expand on an empty list, where there is no row 0.
        if (!ListUtils.isEmpty(getData())) {
            expand(0);
        }
    }
}
