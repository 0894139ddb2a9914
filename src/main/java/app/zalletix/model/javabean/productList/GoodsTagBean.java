/*
 * Holds display data for product tag icons: two icons, each with a show flag, an image URL and a
 * width and height kept as text, plus an svip image URL. The flags become booleans by parsing the
 * text to a number and comparing it with 1. The size getters need an Android Context and pass the
 * stored numbers through DimensUtil.dpToPixels, halving them along the way.
 */
package app.zalletix.model.javabean.productList;

import android.content.Context;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.display.DimensUtil;

public class GoodsTagBean {
    /***
     * 是否显示直邮icon
     ***/
    private String isShowDirectMailIcon;
    /***
     * 直邮icon地址
     ***/
    private String directMailIconUrl;
    /**
     * 保税icon图标地址
     **/
    private String bondedIconUrl;
    /***
     * 是否显示保税icon
     ***/
    private String isShowBondedIcon;

    /**
     * svip图标地址
     **/
    private String svipUrl;
    /**************************** 直邮图标 *************************/
    /***
     * 直邮icon宽度
     ***/
    private String directMailIconWidth;

    /***
     * 直邮icon高度
     ***/
    private String directMailIconHeight;

    /**************************** 保税图标 *************************/
    /***
     * 保税icon宽度
     ***/
    private String bondedIconWidth;

    /***
     * 保税icon高度
     ***/
    private String bondedIconHeight;

    /**
     * Never returns null: a missing svip URL comes back as an empty string, while the other URL
     * getters return the raw field.
     */
    public String getSvipUrl() {
        return svipUrl == null ? "" : svipUrl;
    }

    public void setSvipUrl(String svipUrl) {
        this.svipUrl = svipUrl;
    }

    /**
     * True only when the text parses to 1; the same rule applies to isShowBondedIcon.
     */
    public boolean isShowDirectMailIcon() {
        return BaseParser.parseInt(isShowDirectMailIcon) == 1;
    }

    public void setIsShowDirectMailIcon(String isShowDirectMailIcon) {
        this.isShowDirectMailIcon = isShowDirectMailIcon;
    }

    public boolean isShowBondedIcon() {
        return BaseParser.parseInt(isShowBondedIcon) == 1;
    }

    public void setIsShowBondedIcon(String isShowBondedIcon) {
        this.isShowBondedIcon = isShowBondedIcon;
    }

    public String getDirectMailIconUrl() {
        return directMailIconUrl;
    }

    public void setDirectMailIconUrl(String directMailIconUrl) {
        this.directMailIconUrl = directMailIconUrl;
    }

    public String getBondedIconUrl() {
        return bondedIconUrl;
    }

    public void setBondedIconUrl(String bondedIconUrl) {
        this.bondedIconUrl = bondedIconUrl;
    }

    /**
     * Converts the full parsed number first, then halves the converted result with integer
     * division, so an odd result loses its half; for example, 45 becomes 22.
     */
    public int getDirectMailIconWidth(Context context) {
        return DimensUtil.dpToPixels(context, BaseParser.parseInt(directMailIconWidth)) / 2;
    }

    public void setDirectMailIconWidth(String directMailIconWidth) {
        this.directMailIconWidth = directMailIconWidth;
    }

    /**
     * Halves the parsed number with integer division before conversion; for example, stored "45"
     * becomes 22, and only 22 is passed to dpToPixels.
     */
    public int getDirectMailIconHeight(Context context) {
        return DimensUtil.dpToPixels(context, BaseParser.parseInt(directMailIconHeight) / 2);
    }

    public void setDirectMailIconHeight(String directMailIconHeight) {
        this.directMailIconHeight = directMailIconHeight;
    }

    /**
     * Same order as getDirectMailIconHeight: halve the parsed value, then convert it with the
     * given Context.
     */
    public int getBondedIconWidth(Context context) {
        return DimensUtil.dpToPixels(context, BaseParser.parseInt(bondedIconWidth) / 2);
    }

    public void setBondedIconWidth(String bondedIconWidth) {
        this.bondedIconWidth = bondedIconWidth;
    }

    /**
     * A stored value of "1" halves to 0 before conversion, so 0 is what dpToPixels receives.
     */
    public int getBondedIconHeight(Context context) {
        return DimensUtil.dpToPixels(context, BaseParser.parseInt(bondedIconHeight) / 2);
    }

    public void setBondedIconHeight(String bondedIconHeight) {
        this.bondedIconHeight = bondedIconHeight;
    }
}
