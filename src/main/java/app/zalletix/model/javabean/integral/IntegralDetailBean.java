/*
 * Holds one page of points changes: the changes plus an int total kept apart from the list size.
 */
package app.zalletix.model.javabean.integral;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the customer's points changes.
 */
public class IntegralDetailBean implements Serializable {
    private List<DetailBean> pointDetailList;
    private int total;

    public List<DetailBean> getPointDetailList() {
        return pointDetailList;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One points change.
     */
    public static class DetailBean implements Serializable {
        private String title;
        private String created;
        /**
         * The points change is text, so parse it before any arithmetic.
         */
        private String pointNum;
        private String businessNo;

        public String getTitle() {
            return title;
        }

        public String getCreated() {
            return created;
        }

        public String getPointNum() {
            return pointNum;
        }

        public String getBusinessNo() {
            return businessNo;
        }
    }
}
