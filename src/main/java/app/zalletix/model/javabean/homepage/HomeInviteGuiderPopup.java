package app.zalletix.model.javabean.homepage;

import java.io.Serializable;

/**
 * The pop-up inviting the customer to become a guide.
 */
public class HomeInviteGuiderPopup implements Serializable {
    private String guideRecruitInviteId;
    private String isShowPopup;

    public String getGuideRecruitInviteId() {
        return guideRecruitInviteId;
    }

    public String getIsShowPopup() {
        return isShowPopup;
    }
}
