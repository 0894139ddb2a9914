/*
 * Holds the shopkeeper home response that the presenter parses from JSON and passes to the view.
 * It has string properties for profile, commission, invitation, upgrade and download texts, plus
 * lists of upgrade items and privileges. Every value, including amounts and counts, stays the
 * string the server sent, so callers format or parse it themselves, as UpgradeItemAdapter does
 * with percent. The class and its nested item types implement Serializable, which writing the bean
 * to an object stream or a Bundle requires.
 */
package app.zalletix.view.distribution.shopkeeperhome;

import java.io.Serializable;
import java.util.List;

public class ShopkeeperHomeBean implements Serializable {

    /**
     * Field and accessor names act as JSON keys for the parser. Renaming one, including the
     * invit-prefixed ones, stops that value from being filled.
     */
    private String guiderAppLogo;
    private String logoUrl;
    private String levelName;
    private String guiderCode;
    /**
     * The commission and sale amounts are not converted, so no rounding or number parsing happens
     * here. A missing key leaves null rather than zero.
     */
    private String enableWithdrawCommission;
    private String totalWithdrawCommission;
    private String frozenWithdrawCommission;
    private String saleAmount;
    private String inviteRewardAmountTitle;
    private String inviteRewardAmountLabel;
    private String inviteGuiderNum;
    private String invitGuiderName;
    private String invitGuiderId;
    private String invitWechatQrCodeUrl;
    private String nextLevelName;
    private String upgradeTips;
    private String compareTips;
    /**
     * Each list is null, not empty, when the response omits it, so callers must check before
     * iterating or handing it to an adapter.
     */
    private List<ShopkeeperHomeBean.UpgradeBean> upgradeList;
    private List<ShopkeeperHomeBean.PrivilegeBean> privilegeList;
    private List<NextPrivilegeBean> nextPrivilegeList;
    private String downloadTips;

    public String getGuiderAppLogo() {
        return guiderAppLogo;
    }

    /**
     * Setters let the JSON parser fill the bean. None of them validates, trims or copies its
     * input.
     */
    public void setGuiderAppLogo(String guiderAppLogo) {
        this.guiderAppLogo = guiderAppLogo;
    }

    public String getDownloadTips() {
        return downloadTips;
    }

    public void setDownloadTips(String downloadTips) {
        this.downloadTips = downloadTips;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getGuiderCode() {
        return guiderCode;
    }

    public void setGuiderCode(String guiderCode) {
        this.guiderCode = guiderCode;
    }

    public String getEnableWithdrawCommission() {
        return enableWithdrawCommission;
    }

    public void setEnableWithdrawCommission(String enableWithdrawCommission) {
        this.enableWithdrawCommission = enableWithdrawCommission;
    }

    public String getTotalWithdrawCommission() {
        return totalWithdrawCommission;
    }

    public void setTotalWithdrawCommission(String totalWithdrawCommission) {
        this.totalWithdrawCommission = totalWithdrawCommission;
    }

    public String getFrozenWithdrawCommission() {
        return frozenWithdrawCommission;
    }

    public void setFrozenWithdrawCommission(String frozenWithdrawCommission) {
        this.frozenWithdrawCommission = frozenWithdrawCommission;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(String saleAmount) {
        this.saleAmount = saleAmount;
    }

    public String getInviteRewardAmountTitle() {
        return inviteRewardAmountTitle;
    }

    public void setInviteRewardAmountTitle(String inviteRewardAmountTitle) {
        this.inviteRewardAmountTitle = inviteRewardAmountTitle;
    }

    public String getInviteRewardAmountLabel() {
        return inviteRewardAmountLabel;
    }

    public void setInviteRewardAmountLabel(String inviteRewardAmountLabel) {
        this.inviteRewardAmountLabel = inviteRewardAmountLabel;
    }

    public String getInviteGuiderNum() {
        return inviteGuiderNum;
    }

    public void setInviteGuiderNum(String inviteGuiderNum) {
        this.inviteGuiderNum = inviteGuiderNum;
    }

    public String getInvitGuiderName() {
        return invitGuiderName;
    }

    public void setInvitGuiderName(String invitGuiderName) {
        this.invitGuiderName = invitGuiderName;
    }

    public String getInvitGuiderId() {
        return invitGuiderId;
    }

    public void setInvitGuiderId(String invitGuiderId) {
        this.invitGuiderId = invitGuiderId;
    }

    public String getInvitWechatQrCodeUrl() {
        return invitWechatQrCodeUrl;
    }

    public void setInvitWechatQrCodeUrl(String invitWechatQrCodeUrl) {
        this.invitWechatQrCodeUrl = invitWechatQrCodeUrl;
    }

    public String getNextLevelName() {
        return nextLevelName;
    }

    public void setNextLevelName(String nextLevelName) {
        this.nextLevelName = nextLevelName;
    }

    public String getUpgradeTips() {
        return upgradeTips;
    }

    public void setUpgradeTips(String upgradeTips) {
        this.upgradeTips = upgradeTips;
    }

    public String getCompareTips() {
        return compareTips;
    }

    public void setCompareTips(String compareTips) {
        this.compareTips = compareTips;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list also
     * change this bean.
     */
    public List<ShopkeeperHomeBean.UpgradeBean> getUpgradeList() {
        return upgradeList;
    }

    public void setUpgradeList(List<ShopkeeperHomeBean.UpgradeBean> upgradeList) {
        this.upgradeList = upgradeList;
    }

    public List<ShopkeeperHomeBean.PrivilegeBean> getPrivilegeList() {
        return privilegeList;
    }

    public void setPrivilegeList(List<ShopkeeperHomeBean.PrivilegeBean> privilegeList) {
        this.privilegeList = privilegeList;
    }

    public List<NextPrivilegeBean> getNextPrivilegeList() {
        return nextPrivilegeList;
    }

    public void setNextPrivilegeList(List<NextPrivilegeBean> nextPrivilegeList) {
        this.nextPrivilegeList = nextPrivilegeList;
    }

    /**
     * One row of the upgrade list. UpgradeItemAdapter shows picUrl as a circular icon, shows
     * upgradeTypeLabel and percentLabel as text, and parses percent into the progress bar value.
     */
    public static class UpgradeBean implements Serializable {

        private String picUrl;
        private String upgradeType;
        private String upgradeTypeLabel;
        /**
         * The adapter parses percent with BaseParser.parseInt, so a whole number such as "60" maps
         * directly to progress 60. percentLabel is shown exactly as given, so the two can differ.
         */
        private String percent;
        private String percentLabel;
        private List<NextUpgradeTipBean> nextUpgradeList;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getUpgradeType() {
            return upgradeType;
        }

        public void setUpgradeType(String upgradeType) {
            this.upgradeType = upgradeType;
        }

        public String getUpgradeTypeLabel() {
            return upgradeTypeLabel;
        }

        public void setUpgradeTypeLabel(String upgradeTypeLabel) {
            this.upgradeTypeLabel = upgradeTypeLabel;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getPercentLabel() {
            return percentLabel;
        }

        public void setPercentLabel(String percentLabel) {
            this.percentLabel = percentLabel;
        }

        public List<NextUpgradeTipBean> getNextUpgradeList() {
            return nextUpgradeList;
        }

        public void setNextUpgradeList(List<NextUpgradeTipBean> nextUpgradeList) {
            this.nextUpgradeList = nextUpgradeList;
        }

    }

    /**
     * One privilege entry made of three strings: an icon URL, a name and a summary, with accessors
     * only.
     */
    public static class PrivilegeBean implements Serializable {

        private String picUrl;
        private String name;
        private String summary;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

    }
}
