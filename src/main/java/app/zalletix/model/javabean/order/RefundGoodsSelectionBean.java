package app.zalletix.model.javabean.order;

import java.io.Serializable;
import java.util.List;

/**
 * The goods picked for a return, as shown and as sent (JSON), and the packages they come from.
 */
public class RefundGoodsSelectionBean implements Serializable {
    private String infoJsonItemInfo;
    private List<MultiPackageBean> returnGoodsPackageList;
    private String submitJsonItemInfo;

    public String getInfoJsonItemInfo() {
        return infoJsonItemInfo;
    }

    public void setInfoJsonItemInfo(String infoJsonItemInfo) {
        this.infoJsonItemInfo = infoJsonItemInfo;
    }

    public List<MultiPackageBean> getReturnGoodsPackageList() {
        return returnGoodsPackageList;
    }

    public String getSubmitJsonItemInfo() {
        return submitJsonItemInfo;
    }

    public void setSubmitJsonItemInfo(String submitJsonItemInfo) {
        this.submitJsonItemInfo = submitJsonItemInfo;
    }
}
