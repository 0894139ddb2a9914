/*
 * Holds one live show module of a custom page as plain data: the module's icon, style, title and
 * type strings, plus a list of LiveShowModularData entries with one entry per live show. Both
 * classes are Serializable, so a module can be written by Java serialization together with its
 * entries. Every field is set and read through a bare setter and getter pair with no checks, so
 * null or empty values pass through unchanged.
 */
package app.zalletix.model.javabean.liveShow;

import java.io.Serializable;
import java.util.List;

/**
 * The live show module of a custom page.
 */
public class LiveShowBean implements Serializable {
    /**
     * The module's entries. The getter returns this same list object, so any change a caller makes
     * to the list also shows in the bean.
     */
    private List<LiveShowModularData> modularDataList;
    private String modularIcon;
    private String modularStyle;
    private String modularTitle;
    /**
     * Kept as a string. Nothing in this class maps it to a kind of module, so any comparison is
     * left to the caller.
     */
    private String modularType;

    public List<LiveShowModularData> getModularDataList() {
        return modularDataList;
    }

    public void setModularDataList(List<LiveShowModularData> modularDataList) {
        this.modularDataList = modularDataList;
    }

    public String getModularIcon() {
        return modularIcon;
    }

    public void setModularIcon(String modularIcon) {
        this.modularIcon = modularIcon;
    }

    public String getModularStyle() {
        return modularStyle;
    }

    public void setModularStyle(String modularStyle) {
        this.modularStyle = modularStyle;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public String getModularType() {
        return modularType;
    }

    public void setModularType(String modularType) {
        this.modularType = modularType;
    }

    /**
     * One live show of the module.
     */
    public static class LiveShowModularData implements Serializable {
        private String liveStatus;
        private String liveId;
        private String livePicUrl;
        private String anchorLogoUrl;
        private String liveTitle;
        private String anchorNick;
        /**
         * The audience count is kept as text, so the bean parses no number. A caller that needs a
         * number must parse it first.
         */
        private String audienceNum;
        /**
         * startTime and liveHour are plain strings, and this class enforces no format on them.
         */
        private String startTime;
        private String liveHour;

        public String getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(String liveStatus) {
            this.liveStatus = liveStatus;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getLivePicUrl() {
            return livePicUrl;
        }

        public void setLivePicUrl(String livePicUrl) {
            this.livePicUrl = livePicUrl;
        }

        public String getAnchorLogoUrl() {
            return anchorLogoUrl;
        }

        public void setAnchorLogoUrl(String anchorLogoUrl) {
            this.anchorLogoUrl = anchorLogoUrl;
        }

        public String getLiveTitle() {
            return liveTitle;
        }

        public void setLiveTitle(String liveTitle) {
            this.liveTitle = liveTitle;
        }

        public String getAnchorNick() {
            return anchorNick;
        }

        public void setAnchorNick(String anchorNick) {
            this.anchorNick = anchorNick;
        }

        public String getAudienceNum() {
            return audienceNum;
        }

        public void setAudienceNum(String audienceNum) {
            this.audienceNum = audienceNum;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getLiveHour() {
            return liveHour;
        }

        public void setLiveHour(String liveHour) {
            this.liveHour = liveHour;
        }
    }
}
