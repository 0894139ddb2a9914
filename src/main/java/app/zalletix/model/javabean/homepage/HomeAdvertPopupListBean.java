/*
 * Carries the home-page popup adverts and whether to show the popup. The show flag is stored as
 * text, and getIsShowPopup turns it into a boolean.
 */
package app.zalletix.model.javabean.homepage;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.util.List;

/**
 * 首页广告弹窗
 */

public class HomeAdvertPopupListBean {
    private List<HomeAdvertBean> advertList;
    private String isShowPopup;

    public List<HomeAdvertBean> getAdvertList() {
        return advertList;
    }

    public void setAdvertList(List<HomeAdvertBean> advertList) {
        this.advertList = advertList;
    }

    public boolean getIsShowPopup() {
        // True only when the text parses to 1; "0" or "2" give false.
        return BaseParser.parseInt(isShowPopup) == 1;
    }

    public void setIsShowPopup(String isShowPopup) {
        this.isShowPopup = isShowPopup;
    }
}
