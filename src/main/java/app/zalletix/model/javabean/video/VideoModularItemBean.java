package app.zalletix.model.javabean.video;

import java.io.Serializable;
import java.util.List;

/**
 * The video module of a custom page.
 */
public class VideoModularItemBean implements Serializable {
    private List<ModularDataListBean> modularDataList;
    private String modularStyle;
    private String modularTitle;
    private String modularType;

    public List<ModularDataListBean> getModularDataList() {
        return modularDataList;
    }

    public void setModularDataList(List<ModularDataListBean> modularDataList) {
        this.modularDataList = modularDataList;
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
     * One video with its cover picture.
     */
    public static class ModularDataListBean implements Serializable {
        private String videoBgPicUrl;
        private String videoUrl;

        public String getVideoBgPicUrl() {
            return videoBgPicUrl;
        }

        public void setVideoBgPicUrl(String videoBgPicUrl) {
            this.videoBgPicUrl = videoBgPicUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
