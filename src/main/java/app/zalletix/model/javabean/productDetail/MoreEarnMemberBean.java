package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;
import java.util.List;

/**
 * The people who joined a group-earn, and the server time.
 */
public class MoreEarnMemberBean implements Serializable {
    private String currentTime;
    private List<SponPersonBean> list;

    public String getCurrentTime() {
        return currentTime;
    }

    public List<SponPersonBean> getList() {
        return list;
    }
}
