/*
 * One picture of a dynamic: a half-size URL and a full URL, with height and width stored as
 * strings and returned as doubles when read.
 */
package app.zalletix.model.javabean.guiderTalking;

import com.sylarix.androidframe.common.baseData.BaseParser;

public class DynamicItemGoodsImageBean {

    private String halfUrl;
    private String url;
    private String height;
    private String width;

    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns a double, so a caller can divide height by width without casting; for example, 300
     * over 400 gives 0.75.
     */
    public double getHeight() {
        return BaseParser.parseDouble(height);
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public double getWidth() {
        return BaseParser.parseDouble(width);
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
