/*
 * Groups a titled block of banner ads: a title, a subtitle, the list of BannerAdBean entries and a
 * flag for showing a separator, all with plain accessors.
 */
package app.zalletix.model.javabean.homepage;

import java.io.Serializable;
import java.util.List;

public class BannarAd implements Serializable {
    private String modularTitle;
    private String modularSubTitle;

    /**
     * The getter hands back the same list reference it was given, so callers that change it change
     * this bean's list; it is null until set.
     */
    private List<BannerAdBean> modularDataList;

    public List<BannerAdBean> getModularDataList() {
        return modularDataList;
    }

    public void setModularDataList(List<BannerAdBean> modularDataList) {
        this.modularDataList = modularDataList;
    }


    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public String getModularSubTitle() {
        return modularSubTitle;
    }

    public void setModularSubTitle(String modularSubTitle) {
        this.modularSubTitle = modularSubTitle;
    }

    private int isShowSpace = 0;//是否显示分割线

    public int getIsShowSpace() {
        return isShowSpace;
    }

    public void setIsShowSpace(int isShowSpace) {
        this.isShowSpace = isShowSpace;
    }

}
