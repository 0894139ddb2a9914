/*
 * Holds one goods item of the points-and-money list: its item id, picture, title, exchange id and
 * two tip texts, all read-only Strings.
 */
package app.zalletix.model.javabean.integral;

import java.io.Serializable;

/**
 * A goods of the points-and-money list.
 */
public class IntegralAndAmountBean implements Serializable {
    private String itemId;
    private String picUrl;
    /**
     * Separate from itemId, so one goods item can appear under different exchange ids.
     */
    private String pointsExchaneId;
    private String pointsExchaneTips;
    private String stockRightsTips;
    private String title;

    public String getItemId() {
        return itemId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPointsExchaneId() {
        return pointsExchaneId;
    }

    public String getPointsExchaneTips() {
        return pointsExchaneTips;
    }

    public String getStockRightsTips() {
        return stockRightsTips;
    }

    public String getTitle() {
        return title;
    }
}
