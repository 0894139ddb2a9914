/*
 * One upcoming live entry, shown as the innermost row of the schedule list.
 */
package app.zalletix.model.javabean.liveShow;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.baseData.BaseParser;

public class LiveTrailerBean implements MultiItemEntity {

    private String anchorLogoUrl;
    private String anchorNick;
    private String isOpenTips;
    private String liveId;
    private String livePicUrl;
    private String liveTitle;

    public String getLivePicUrl() {
        return livePicUrl;
    }

    public void setLivePicUrl(String livePicUrl) {
        this.livePicUrl = livePicUrl;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getAnchorLogoUrl() {
        return anchorLogoUrl;
    }

    public void setAnchorLogoUrl(String anchorLogoUrl) {
        this.anchorLogoUrl = anchorLogoUrl;
    }

    public String getAnchorNick() {
        return anchorNick;
    }

    public void setAnchorNick(String anchorNick) {
        this.anchorNick = anchorNick;
    }

    /**
     * Unlike LiveBean.isOpenTips, this returns the parsed number itself rather than a boolean, so
     * callers must compare it with 1 themselves.
     */
    public int getIsOpenTips() {
        return BaseParser.parseInt(isOpenTips);
    }

    public void setIsOpenTips(String isOpenTips) {
        this.isOpenTips = isOpenTips;
    }

    /**
     * Fixed at 2, so these rows get a layout separate from the date (0) and time (1) rows. The
     * class implements only MultiItemEntity, so it has no level and no children.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
