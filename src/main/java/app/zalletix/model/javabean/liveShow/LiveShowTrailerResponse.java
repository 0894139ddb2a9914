/*
 * Groups the coming live shows into LiveShowDateBean entries and keeps a total count. There are no
 * setters, so the fields are filled only by reflection or deserialization.
 */
package app.zalletix.model.javabean.liveShow;

import java.io.Serializable;
import java.util.List;

/**
 * The coming live shows, by day.
 */
public class LiveShowTrailerResponse implements Serializable {
    private List<LiveShowDateBean> liveDateList;
    private int total;

    public List<LiveShowDateBean> getLiveDateList() {
        return liveDateList;
    }

    public int getTotal() {
        return total;
    }
}
