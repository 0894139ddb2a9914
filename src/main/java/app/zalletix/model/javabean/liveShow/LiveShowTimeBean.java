/*
 * Middle level of the expandable schedule: one time slot with its trailer entries. It reports
 * level 1 and item type 1, so it sits under the date rows (0) and above the trailer rows (item
 * type 2).
 */
package app.zalletix.model.javabean.liveShow;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LiveShowTimeBean extends AbstractExpandableItem<LiveTrailerBean> implements MultiItemEntity {

    private List<LiveTrailerBean> liveList;
    private String liveTime;

    public List<LiveTrailerBean> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<LiveTrailerBean> liveList) {
        this.liveList = liveList;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
