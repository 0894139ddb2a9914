/*
 * Holds the data of the guide invitation page as plain fields with getters and setters, plus a
 * nested RewardBean for each entry of the recent reward list. Nothing is validated or defaulted:
 * every field, the list included, stays null until set. The list is stored by reference, so
 * changing it after setAwardList changes what this bean returns.
 */
package app.zalletix.view.distribution.inviteguider;

import java.util.List;

/**
 * 邀请导购页面数据: titles and reward texts of the guide recruitment page, the recent rewards shown rolling, and what its share shows.
 */
public class InviteGuiderBean {

    /** 导购的称呼 */
    private String guiderAlias;

    private String title;

    private String subTitle;

    /** 副标题中高亮的奖励金额 */
    private String rewardAmount;

    private String inviteTitle;

    private String inviteSubTitle;

    /** 邀请副标题中高亮的比例 */
    private String percent;

    /** 最近获得奖励 */
    private List<RewardBean> awardList;

    /**
     * shareTitle, shareSummary and businessLogo are only stored here; how a share uses them is
     * decided by the caller.
     */
    private String shareTitle;

    private String shareSummary;

    private String businessLogo;

    public String getGuiderAlias() {
        return guiderAlias;
    }

    public void setGuiderAlias(String guiderAlias) {
        this.guiderAlias = guiderAlias;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getInviteTitle() {
        return inviteTitle;
    }

    public void setInviteTitle(String inviteTitle) {
        this.inviteTitle = inviteTitle;
    }

    public String getInviteSubTitle() {
        return inviteSubTitle;
    }

    public void setInviteSubTitle(String inviteSubTitle) {
        this.inviteSubTitle = inviteSubTitle;
    }

    /**
     * Kept as a string, so any formatting such as a percent sign is whatever the source supplied;
     * no parsing happens here.
     */
    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    /**
     * Returns the stored list itself, possibly null; callers that iterate over it must check for
     * null first.
     */
    public List<RewardBean> getAwardList() {
        return awardList;
    }

    public void setAwardList(List<RewardBean> awardList) {
        this.awardList = awardList;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    /**
     * 一条获得奖励记录: text and avatar.
     */
    public static class RewardBean {

        private String title;
        private String picUrl;

        /**
         * Each RewardBean field is independent and may be null; nothing ties an entry's title to
         * its picture.
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
