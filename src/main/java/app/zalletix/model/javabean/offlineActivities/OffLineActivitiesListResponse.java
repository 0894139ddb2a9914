/*
 * Wraps a list of OffLineActivityBean entries and a total count; MyOffineActivitiesResponse lists
 * the same entry type. The fields are filled only by reflection or deserialization.
 */
package app.zalletix.model.javabean.offlineActivities;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a business's offline activities.
 */
public class OffLineActivitiesListResponse implements Serializable {
    private List<OffLineActivityBean> businessActivityList;
    private int total;

    public List<OffLineActivityBean> getBusinessActivityList() {
        return businessActivityList;
    }

    public int getTotal() {
        return total;
    }
}
