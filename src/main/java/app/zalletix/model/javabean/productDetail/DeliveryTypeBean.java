package app.zalletix.model.javabean.productDetail;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;

/**
 * One delivery way offered for a product: its type id and name, the business type (4 is next-day
 * delivery, 6 takeaway) and its tips.
 */
public class DeliveryTypeBean implements Serializable {
    private int deliveryTypeId;
    private String deliveryTypeName;
    private String deliveryBusinessType;
    private String deliveryTips;

    public int getDeliveryTypeId() {
        return deliveryTypeId;
    }

    public String getDeliveryTypeName() {
        return deliveryTypeName;
    }

    public String getDeliveryBusinessType() {
        return deliveryBusinessType;
    }

    public String getDeliveryTips() {
        return deliveryTips;
    }

    /**
     * Business type 4 is the next-day (隔日达) delivery.
     */
    public boolean isNextDayDelivery() {
        return BaseParser.parseInt(deliveryBusinessType) == 4;
    }
}
