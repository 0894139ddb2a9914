/*
 * Holds a channel's current live shows and its coming ones, both as lists of the same LiveBean
 * type, with an int total that is separate from either list's size.
 */
package app.zalletix.model.javabean.liveShow;

import java.io.Serializable;
import java.util.List;

/**
 * The live shows and the coming ones of a channel.
 */
public class LiveChannelResponse implements Serializable {
    private List<LiveBean> liveAdvanceNoticeList;
    private List<LiveBean> liveList;
    private int total;

    public List<LiveBean> getLiveAdvanceNoticeList() {
        return liveAdvanceNoticeList;
    }

    public List<LiveBean> getLiveList() {
        return liveList;
    }

    public int getTotal() {
        return total;
    }
}
