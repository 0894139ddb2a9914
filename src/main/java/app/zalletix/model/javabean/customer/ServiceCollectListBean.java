/*
 * Holds one page of collected services together with total, the overall count. A caller can tell
 * whether more pages remain by comparing total with the number of items loaded so far.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the services the customer collected, and their count.
 */
public class ServiceCollectListBean implements Serializable {
    private List<ServiceCollect> serviceFavorList;
    /**
     * total is an int and reads 0 when absent, which a caller can't tell apart from an empty
     * collection.
     */
    private int total;

    public List<ServiceCollect> getServiceFavorList() {
        return serviceFavorList;
    }

    public int getTotal() {
        return total;
    }

    /**
     * A collected service.
     */
    public static class ServiceCollect implements Serializable {
        private String serviceId;
        private String memberPrice;
        private String title;
        private String summary;
        private String picUrl;

        public String getServiceId() {
            return serviceId;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
