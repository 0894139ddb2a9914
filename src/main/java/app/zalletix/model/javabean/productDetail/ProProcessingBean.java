package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

/**
 * A processing that can be asked for a goods, and its fee.
 */
public class ProProcessingBean implements Serializable {
    private String processingFee;
    private String processingId;
    private String processingItemName;
    private String remark;

    public String getProcessingFee() {
        return processingFee;
    }

    public String getProcessingId() {
        return processingId;
    }

    public String getProcessingItemName() {
        return processingItemName;
    }

    public String getRemark() {
        return remark;
    }
}
