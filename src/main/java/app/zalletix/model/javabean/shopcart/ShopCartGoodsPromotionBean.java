/*
 * Describes one promotion a cart goods may join: its id, type and grade title, plus a selected
 * flag held as text.
 */
package app.zalletix.model.javabean.shopcart;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;

/**
 * A promotion a cart goods can take part in.
 */
public class ShopCartGoodsPromotionBean implements Serializable {
    private String isSelected;
    private String promotionGradeTitle;
    private String promotionId;
    private String promotionType;

    /**
     * True only when the stored text parses to 1 through BaseParser.parseInt; "0" gives false.
     */
    public boolean getIsSelected() {
        return BaseParser.parseInt(isSelected) == 1;
    }

    public String getPromotionGradeTitle() {
        return promotionGradeTitle;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getPromotionType() {
        return promotionType;
    }
}
