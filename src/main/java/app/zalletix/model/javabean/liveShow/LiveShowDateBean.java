/*
 * Top level of a three-level expandable schedule list: one date, which holds its time slots.
 * getLevel and getItemType both return 0, while LiveShowTimeBean returns 1 for both and
 * LiveTrailerBean uses item type 2.
 */
package app.zalletix.model.javabean.liveShow;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * @功能描述 直播时间伪bean
 */
public class LiveShowDateBean extends AbstractExpandableItem<LiveShowTimeBean> implements MultiItemEntity {

    private String liveDate;
    /**
     * This list is held in its own field and is separate from the sub-item list inherited from
     * AbstractExpandableItem.
     */
    private List<LiveShowTimeBean> liveTimeList;

    public String getLiveDate() {
        return liveDate;
    }

    public void setLiveDate(String liveDate) {
        this.liveDate = liveDate;
    }

    public List<LiveShowTimeBean> getLiveTimeList() {
        return liveTimeList;
    }

    public void setLiveTimeList(List<LiveShowTimeBean> liveTimeList) {
        this.liveTimeList = liveTimeList;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }


}
