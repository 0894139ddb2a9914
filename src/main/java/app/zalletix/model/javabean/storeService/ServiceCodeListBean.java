package app.zalletix.model.javabean.storeService;

import java.io.Serializable;
import java.util.List;

/**
 * The service codes of an order that can be refunded, with the hint shown above the list.
 */
public class ServiceCodeListBean implements Serializable {
    private String returnTips;
    private List<ServiceCodeBean> serviceCodeList;

    public String getReturnTips() {
        return returnTips;
    }

    public List<ServiceCodeBean> getServiceCodeList() {
        return serviceCodeList;
    }

    /**
     * One service code: its id, code and amount; isEnabled "1" means it may be picked for refund.
     * check is the row's selection state on the page.
     */
    public static class ServiceCodeBean implements Serializable {
        private String serviceCodeId;
        private String serviceCode;
        private String serviceAmount;
        private String isEnabled;
        private boolean check;

        public String getServiceCodeId() {
            return serviceCodeId;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public String getServiceAmount() {
            return serviceAmount;
        }

        public String getIsEnabled() {
            return isEnabled;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
