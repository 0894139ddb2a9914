/*
 * Bundles the three things the home page may pop up: the advertisement list, the guide invitation
 * and the unread coupons. Any of them can be null when it was not set, so each must be checked
 * before it is shown. The invitation has no setter, so only deserialization can fill it.
 */
package app.zalletix.model.javabean.homepage;

import java.io.Serializable;

/**
 * What the home page pops up: advertisements, unread coupons and the guide invitation.
 */
public class HomeDialogBean implements Serializable {
    private HomeAdvertPopupListBean homeAdvertPopupListBean;
    /**
     * Read-only, unlike its two sibling fields.
     */
    private HomeInviteGuiderPopup homeInviteGuiderPopup;
    private NoReadCouponBean noReadCouponBean;

    public HomeAdvertPopupListBean getHomeAdvertPopupListBean() {
        return homeAdvertPopupListBean;
    }

    public void setHomeAdvertPopupBean(HomeAdvertPopupListBean homeAdvertPopupListBean) {
        this.homeAdvertPopupListBean = homeAdvertPopupListBean;
    }

    public HomeInviteGuiderPopup getHomeInviteGuiderPopup() {
        return homeInviteGuiderPopup;
    }

    public NoReadCouponBean getNoReadCouponBean() {
        return noReadCouponBean;
    }

    public void setNoReadCouponBean(NoReadCouponBean noReadCouponBean) {
        this.noReadCouponBean = noReadCouponBean;
    }
}
