/*
 * Keeps the delivery state of the cart page in one mutable object: the chosen delivery type id,
 * the region code, whether cross-border business applies and whether the page is in edit mode. For
 * both next-day and quick delivery it holds a minimum amount, a maximum free-delivery amount and a
 * tip text. Every field has a getter and a setter, and no method derives anything from them, so
 * callers set values after loading and read them back when showing totals.
 */
package app.zalletix.model.javabean.shopcart;

import java.io.Serializable;

/**
 * Delivery settings of the cart page: delivery type, region, the amounts needed for next-day and
 * quick delivery, and the edit state.
 */
public class ShopCartTempBean implements Serializable {
    /**
     * A boolean here, while ShopCartRequestBean carries its cross-border flag as an int; a caller
     * moving the value between them has to map the int itself.
     */
    private boolean crossBorderBusiness;
    private int deliveryTypeId;
    /**
     * A plain flag set by the page; nothing in this class reacts when it changes.
     */
    private boolean editStatus;
    /**
     * Held as a double, so exact comparisons are affected by binary rounding: for example, 0.1 +
     * 0.2 is not exactly equal to 0.3. Keep this in mind when comparing totals against these
     * amounts.
     */
    private double nextDayMaxFreeDeliveryAmount;
    private String nextDayMaxFreeDeliveryAmountTips;
    private double nextDayMinDeliveryAmount;
    private String quicklyDeliveryFeeTips;
    private double quicklyDeliveryMaxFreeDeliveryAmount;
    private double quicklyDeliveryMinDeliveryAmount;
    private String regionCode;

    public boolean isCrossBorderBusiness() {
        return crossBorderBusiness;
    }

    public void setCrossBorderBusiness(boolean crossBorderBusiness) {
        this.crossBorderBusiness = crossBorderBusiness;
    }

    public int getDeliveryTypeId() {
        return deliveryTypeId;
    }

    public void setDeliveryTypeId(int deliveryTypeId) {
        this.deliveryTypeId = deliveryTypeId;
    }

    public boolean isEditStatus() {
        return editStatus;
    }

    public void setEditStatus(boolean editStatus) {
        this.editStatus = editStatus;
    }

    public double getNextDayMaxFreeDeliveryAmount() {
        return nextDayMaxFreeDeliveryAmount;
    }

    public void setNextDayMaxFreeDeliveryAmount(double nextDayMaxFreeDeliveryAmount) {
        this.nextDayMaxFreeDeliveryAmount = nextDayMaxFreeDeliveryAmount;
    }

    public String getNextDayMaxFreeDeliveryAmountTips() {
        return nextDayMaxFreeDeliveryAmountTips;
    }

    public void setNextDayMaxFreeDeliveryAmountTips(String nextDayMaxFreeDeliveryAmountTips) {
        this.nextDayMaxFreeDeliveryAmountTips = nextDayMaxFreeDeliveryAmountTips;
    }

    public double getNextDayMinDeliveryAmount() {
        return nextDayMinDeliveryAmount;
    }

    public void setNextDayMinDeliveryAmount(double nextDayMinDeliveryAmount) {
        this.nextDayMinDeliveryAmount = nextDayMinDeliveryAmount;
    }

    public String getQuicklyDeliveryFeeTips() {
        return quicklyDeliveryFeeTips;
    }

    public void setQuicklyDeliveryFeeTips(String quicklyDeliveryFeeTips) {
        this.quicklyDeliveryFeeTips = quicklyDeliveryFeeTips;
    }

    public double getQuicklyDeliveryMaxFreeDeliveryAmount() {
        return quicklyDeliveryMaxFreeDeliveryAmount;
    }

    public void setQuicklyDeliveryMaxFreeDeliveryAmount(double quicklyDeliveryMaxFreeDeliveryAmount) {
        this.quicklyDeliveryMaxFreeDeliveryAmount = quicklyDeliveryMaxFreeDeliveryAmount;
    }

    public double getQuicklyDeliveryMinDeliveryAmount() {
        return quicklyDeliveryMinDeliveryAmount;
    }

    public void setQuicklyDeliveryMinDeliveryAmount(double quicklyDeliveryMinDeliveryAmount) {
        this.quicklyDeliveryMinDeliveryAmount = quicklyDeliveryMinDeliveryAmount;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
