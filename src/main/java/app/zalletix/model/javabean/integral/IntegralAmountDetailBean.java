/*
 * Describes a goods item bought with points plus money: title, pictures, tips, an int item status
 * and a String flag for simple points items, all read-only.
 */
package app.zalletix.model.javabean.integral;

import java.io.Serializable;

/**
 * A goods bought with points and money.
 */
public class IntegralAmountDetailBean implements Serializable {
    private String isSimplePointsItem;
    private int itemStatus;
    /**
     * The getter returns this array itself, not a copy.
     */
    private String[] picUrlList;
    private String pointsExchaneTips;
    private String title;

    public String getIsSimplePointsItem() {
        return isSimplePointsItem;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public String[] getPicUrlList() {
        return picUrlList;
    }

    public String getPointsExchaneTips() {
        return pointsExchaneTips;
    }

    public String getTitle() {
        return title;
    }
}
