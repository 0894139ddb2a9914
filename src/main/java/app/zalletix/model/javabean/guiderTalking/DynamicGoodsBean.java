/*
 * Holds a goods item shown in a guide's post: its id, picture, title and promotion price, all as
 * read-only Strings.
 */
package app.zalletix.model.javabean.guiderTalking;

import java.io.Serializable;

/**
 * A goods shown in a guide's post.
 */
public class DynamicGoodsBean implements Serializable {
    private String localItemId;
    private String picUrl;
    /**
     * The price is text, so parse it before doing any arithmetic.
     */
    private String promotionPrice;
    private String title;

    public String getLocalItemId() {
        return localItemId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public String getTitle() {
        return title;
    }
}
