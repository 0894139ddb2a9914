/*
 * Holds a full-reduction promotion page: the promotion's name, status, tips, banner picture and
 * its height, share and svip texts, an end time next to the server time, and the promotion's goods
 * as GoodsBean items. All fields are read-only and stay at their defaults unless deserialization
 * fills them.
 */
package app.zalletix.model.javabean.homepage;

import app.zalletix.model.javabean.GoodsBean;

import java.io.Serializable;
import java.util.List;

/**
 * A full-reduction promotion page: the promotion and its goods.
 */
public class FullReduceListGoodsBean implements Serializable {
    private String businessLogo;
    private String endTime;
    private String fullReduceName;
    /**
     * The int status comes with fullReduceStatusInfo, a text form of it, so the two are kept
     * together.
     */
    private int fullReduceStatus;
    private String fullReduceStatusInfo;
    private String fullReduceTips;
    private List<GoodsBean> itemList;
    private String picUrl;
    /**
     * An int kept next to picUrl, so the banner's height is known before the picture loads.
     */
    private int picUrlHeight;
    /**
     * Server time is sent with endTime, both as Strings, so the time left can be worked out
     * against the server's clock.
     */
    private String serverTime;
    private String shareSummary;
    private String svipSummary;
    /**
     * Total is text and separate from itemList.size().
     */
    private String total;

    public String getBusinessLogo() {
        return businessLogo;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFullReduceName() {
        return fullReduceName;
    }

    public int getFullReduceStatus() {
        return fullReduceStatus;
    }

    public String getFullReduceStatusInfo() {
        return fullReduceStatusInfo;
    }

    public String getFullReduceTips() {
        return fullReduceTips;
    }

    public List<GoodsBean> getItemList() {
        return itemList;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getPicUrlHeight() {
        return picUrlHeight;
    }

    public String getServerTime() {
        return serverTime;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public String getSvipSummary() {
        return svipSummary;
    }

    public String getTotal() {
        return total;
    }
}
