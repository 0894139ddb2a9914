package app.zalletix.model.javabean.order;

import java.io.Serializable;
import java.util.List;

/**
 * The times of a day a delivery can be moved to.
 */
public class ModifyTimeListBean implements Serializable {
    private List<ModifyTimeBean> timeList;

    public List<ModifyTimeBean> getTimeList() {
        return timeList;
    }

    /**
     * One time, as shown and as sent.
     */
    public static class ModifyTimeBean implements Serializable {
        private String showInfoTime;
        private String hideTime;
        private String expectReciveOrderTimeTips;
        private String showTime;

        public String getShowInfoTime() {
            return showInfoTime;
        }

        public String getHideTime() {
            return hideTime;
        }

        public String getExpectReciveOrderTimeTips() {
            return expectReciveOrderTimeTips;
        }

        public String getShowTime() {
            return showTime;
        }
    }
}
