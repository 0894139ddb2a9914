package app.zalletix.model.javabean.order;

import java.io.Serializable;
import java.util.List;

/**
 * The days a delivery can be moved to.
 */
public class ModifyDateListBean implements Serializable {
    private List<ModifyDateBean> dateList;

    public List<ModifyDateBean> getDateList() {
        return dateList;
    }

    /**
     * One day, as shown and as sent.
     */
    public static class ModifyDateBean implements Serializable {
        private String hideDate;
        private String showDate;

        public String getHideDate() {
            return hideDate;
        }

        public String getShowDate() {
            return showDate;
        }
    }
}
