/*
 * Holds the welcome-screen ad as raw strings. transfer2BaseModel turns it into a framework
 * BaseModel, choosing between a URL and a link id plus value depending on what linkId contains.
 * The type and seconds values are parsed to int only when they are read.
 */
package app.zalletix.model.javabean.login;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils;

public class WelcomeAdBean {
    private String linkId; //广告的地址
    private String advertisementPicUrl; //广告的图片
    private String advertisementType;   //广告的跳转类型，为0时没有跳转链接， 为1时是链接，跳转链接保存到 linkId 中
    private String linkValue;
    private String seconds;

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public String getAdvertisementPicUrl() {
        return advertisementPicUrl;
    }

    public void setAdvertisementPicUrl(String advertisementPicUrl) {
        this.advertisementPicUrl = advertisementPicUrl;
    }

    /**
     * Unlike getSeconds, this passes -1 as an extra first argument to BaseParser.parseInt.
     */
    public int getAdvertisementType() {
        return BaseParser.parseInt(-1, advertisementType);
    }

    public void setAdvertisementType(String advertisementType) {
        this.advertisementType = advertisementType;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public int getSeconds() {
        return BaseParser.parseInt(seconds);
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    /**
     * Treats linkId as a URL when it is non-empty and contains the substring "http" anywhere. The
     * check is case-sensitive, so "HTTP" does not match. For example, a linkId of "42" goes to
     * setLinkId along with linkValue, while a linkId beginning with the https scheme goes to
     * setUrl and linkValue is not copied. The emptiness check runs before contains is called. The
     * parsed type is set in both branches.
     */
    public BaseModel transfer2BaseModel() {
        BaseModel item = new BaseModel();
        if (!StringUtils.isEmpty(linkId) && linkId.contains("http")) {
            item.setUrl(linkId);
        } else {
            item.setLinkId(linkId);
            item.setLinkValue(linkValue);
        }
        item.setType(getAdvertisementType());
        return item;
    }
}
