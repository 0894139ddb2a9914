/*
 * Wraps one page of group-earn trades with the server's current time; all three fields are
 * read-only and stay at their defaults unless deserialization fills them.
 */
package app.zalletix.model.javabean.groupEarn;

import java.io.Serializable;
import java.util.List;

/**
 * One page of group-earn trades and the server time.
 */
public class GroupEarnAwardBean implements Serializable {
    private String currentTime;
    private List<GroupEarnItemBean> list;
    /**
     * Kept apart from list rather than derived from it, so it may differ from list.size() on any
     * one page.
     */
    private int totalSize;

    public String getCurrentTime() {
        return currentTime;
    }

    public List<GroupEarnItemBean> getList() {
        return list;
    }

    public int getTotalSize() {
        return totalSize;
    }
}
