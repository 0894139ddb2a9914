package app.zalletix.model.javabean;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;

/**
 * Fields shared by goods beans: title, picture and price as received. price is kept as text;
 * getPrice parses it, and GoodsBean overrides both price accessors.
 */
public class BaseBean implements Serializable {
    private String title;
    private String picUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    protected String price;

    /**
     * The price parsed from its text, 0 when it is missing or not a number.
     */
    public double getPrice() {
        return BaseParser.parseDouble(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
