package app.zalletix.model.javabean.order;

import java.io.Serializable;

/**
 * A processing asked for a goods of an order, and its fee.
 */
public class OrderProcessingBean implements Serializable {
    private String itemProcessingFee;
    private String processingItemName;
    private String unitValue;

    public String getItemProcessingFee() {
        return itemProcessingFee;
    }

    public String getProcessingItemName() {
        return processingItemName;
    }

    public String getUnitValue() {
        return unitValue;
    }
}
