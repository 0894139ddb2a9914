/*
 * Describes one new-customer benefit goods with its commission, group price, picture, title, type
 * and sales count. Every field is read-only; type is the only int, and the rest are strings.
 */
package app.zalletix.model.javabean.groupEarn;

import java.io.Serializable;

/**
 * A goods offered as a new-customer benefit.
 */
public class BenefitsBean implements Serializable {
    private String commission;
    private String groupPrice;
    private String picUrl;
    private String title;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int type;
    /**
     * The sales count is text and is not parsed here.
     */
    private String viewSaleNum;

    public String getCommission() {
        return commission;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getViewSaleNum() {
        return viewSaleNum;
    }
}
