/*
 * All values are text, the fee and both amounts included, so a caller must parse them before
 * comparing them with a cart total. QuicklyDeliveryShopBean and DeliveryTypeBean each hold a list
 * of these. The area points come as DeliveryAreaLocation items, whose coordinates are also text.
 */
package app.zalletix.model.javabean.shopcart;

import java.io.Serializable;
import java.util.List;

/**
 * A city delivery area: its corner points, the amounts needed and the fee.
 */
public class CityDeliveryBean implements Serializable {
    /**
     * Null until set. Each point keeps its coordinates as strings, while TempAddress parses its
     * own coordinates to double when they are read.
     */
    private List<DeliveryAreaLocation> deliveryAreaLocationList;
    private String deliveryFee;
    private String deliveryFeeTips;
    private String maxFreeDeliveryAmount;
    private String minDeliveryAmount;
    private String fastDeliveryAlias;

    public List<DeliveryAreaLocation> getDeliveryAreaLocationList() {
        return deliveryAreaLocationList;
    }

    public void setDeliveryAreaLocationList(List<DeliveryAreaLocation> deliveryAreaLocationList) {
        this.deliveryAreaLocationList = deliveryAreaLocationList;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public String getDeliveryFeeTips() {
        return deliveryFeeTips;
    }

    public void setDeliveryFeeTips(String deliveryFeeTips) {
        this.deliveryFeeTips = deliveryFeeTips;
    }

    public String getMaxFreeDeliveryAmount() {
        return maxFreeDeliveryAmount;
    }

    public void setMaxFreeDeliveryAmount(String maxFreeDeliveryAmount) {
        this.maxFreeDeliveryAmount = maxFreeDeliveryAmount;
    }

    public String getMinDeliveryAmount() {
        return minDeliveryAmount;
    }

    public void setMinDeliveryAmount(String minDeliveryAmount) {
        this.minDeliveryAmount = minDeliveryAmount;
    }

    public String getFastDeliveryAlias() {
        return fastDeliveryAlias;
    }

    public void setFastDeliveryAlias(String fastDeliveryAlias) {
        this.fastDeliveryAlias = fastDeliveryAlias;
    }
}
