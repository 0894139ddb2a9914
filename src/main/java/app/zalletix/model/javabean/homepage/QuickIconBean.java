/*
 * Describes one quick-entry icon: a jump type and route data, a first-level picture address and
 * title, a second-level pair, a jump title, and two drawable resource ids. Callers either fill it
 * through the setters or take the fixed list built by getDefaultQuickDatas. That list uses the
 * five-argument constructor and leaves url, subUrl, linkId, linkValue and linkTitle null. In that
 * list, only the first entry has a non-empty sub title and a second drawable that differs from its
 * first.
 */
package app.zalletix.model.javabean.homepage;

import app.zalletix.R;
import app.zalletix.core.Constants;

import com.sylarix.androidframe.common.text.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuickIconBean implements Serializable{

    /**
     * advertisementType *
     * 跳转类型
     */
    private int advertisementType;
    /**
     * linkId *
     * 路由id
     */
    private String linkId;
    /**
     * linkValue *
     * 路由链接地址
     */
    private String linkValue;
    /**
     * url *
     * 一级地址
     */
    private String url;
    /**
     * title *
     * 一级名称
     */
    private String title;
    /**
     * subUrl
     * 二级地址
     */
    private String subUrl;
    /**
     * subTitle
     * 二级名称
     */
    private String subTitle;
    /**
     * linkTitle *
     * 跳转标题
     */
    private String linkTitle;

    /**
     * Drawable resource id for the first-level icon. It is 0 unless set through the five-argument
     * constructor or its setter.
     */
    private int defaultResID;
    /**
     * Drawable resource id for the second-level state. getDefaultQuickDatas gives it the same
     * value as defaultResID in every entry except the first.
     */
    private int subDefaultResID;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAdvertisementType() {
        return advertisementType;
    }

    public void setAdvertisementType(int advertisementType) {
        this.advertisementType = advertisementType;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getSubUrl() {
        return subUrl;
    }

    public void setSubUrl(String subUrl) {
        this.subUrl = subUrl;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getDefaultResID() {
        return defaultResID;
    }

    public void setDefaultResID(int defaultResID) {
        this.defaultResID = defaultResID;
    }

    public int getSubDefaultResID() {
        return subDefaultResID;
    }

    public void setSubDefaultResID(int subDefaultResID) {
        this.subDefaultResID = subDefaultResID;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    /**
     * Leaves every field at its default: null strings and zero ints.
     */
    public QuickIconBean() {

    }

    /**
     * Sets only the title, jump type, sub title and the two drawables. All other String fields
     * stay null.
     */
    public QuickIconBean(String title,int advertisementType,String subTitle,int defaultResID,int subDefaultResID){
        this.title = title;
        this.advertisementType = advertisementType;
        this.subTitle = subTitle;
        this.defaultResID = defaultResID;
        this.subDefaultResID = subDefaultResID;
    }

    @Override
    public String toString() {
        // Omits linkValue and both resource ids.
        return "QuickIconBean{" +
                "url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", advertisementType=" + advertisementType +
                ", linkId='" + linkId + '\'' +
                ", subUrl='" + subUrl + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", linkTitle='" + linkTitle + '\'' +
                '}';
    }

    /**
     * Builds a new list on each call, so callers may change it freely. The fourth title takes the
     * alias from Constants.getCust(), falling back to the fixed text when StringUtils.isEmpty
     * reports it empty. For example, an alias X gives the title X followed by 说.
     */
    public static List<QuickIconBean> getDefaultQuickDatas() {
        String guiderAlias = Constants.getCust().getGuiderAlias();
        if (StringUtils.isEmpty(guiderAlias)) {
            guiderAlias = "导购";
        }
        List<QuickIconBean> quickIconBeans = new ArrayList<>();
        // Jump types 14, 15, 16 and 10 are fixed here, so code that reads advertisementType from
        // these entries must match these values.
        quickIconBeans.add(new QuickIconBean("签到福利", 14, "签到福利", R.drawable.ic_sign, R.drawable.ic_signed_in));
        quickIconBeans.add(new QuickIconBean("我的券", 15, "", R.drawable.ic_default_quan, R.drawable.ic_default_quan));
        quickIconBeans.add(new QuickIconBean("积分乐园", 16, "", R.drawable.ic_jifen, R.drawable.ic_jifen));
        quickIconBeans.add(new QuickIconBean(guiderAlias + "说", 10, "", R.drawable.ic_daogoushuo, R.drawable.ic_daogoushuo));

        return quickIconBeans;
    }
}
