/*
 * Holds two time Strings, several int flags and counters, a list of SuccessSponDetails entries and
 * a list of BenefitsBean entries, all reached through plain getters and setters. needBdNum,
 * bdCompleted and seriesBdNum repeat the names and types found in BdRecordBean. currentTime,
 * countdownTime and soloNum repeat those in ReceiveFreeGroupCardBean. The classes are unrelated
 * types, so values move between them only by copying field by field.
 */
package app.zalletix.model.javabean.groupEarn;

import java.util.List;

public class NewUserAwardBean {

    /**
     * Both times are Strings, so computing any interval between them means parsing them first. A
     * null or unparseable value fails at that parse, not in this class.
     */
    private String currentTime;
    private String countdownTime;
    /**
     * showSeries, showNewBenefits and isWxOAuth are int flags that read 0 when unset, the same
     * value as an explicit 0.
     */
    private int showSeries;
    private int showNewBenefits;
    private int isWxOAuth;
    private int soloNum;

    /**
     * successSponDetails starts null, not empty. The setter keeps the caller's list reference
     * rather than a copy of it.
     */
    private List<SuccessSponDetails> successSponDetails;


    private int needBdNum;//还需要完成多少单任务
    private int bdCompleted;//已接收任务数
    private int seriesBdNum;//连续完成的单数
    private List<BenefitsBean> benefitsList;

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getCountdownTime() {
        return countdownTime;
    }

    public void setCountdownTime(String countdownTime) {
        this.countdownTime = countdownTime;
    }

    public int getSoloNum() {
        return soloNum;
    }

    public void setSoloNum(int soloNum) {
        this.soloNum = soloNum;
    }

    public int getIsWxOAuth() {
        return isWxOAuth;
    }

    public void setIsWxOAuth(int isWxOAuth) {
        this.isWxOAuth = isWxOAuth;
    }

    public int getShowSeries() {
        return showSeries;
    }

    public void setShowSeries(int showSeries) {
        this.showSeries = showSeries;
    }

    public int getShowNewBenefits() {
        return showNewBenefits;
    }

    public void setShowNewBenefits(int showNewBenefits) {
        this.showNewBenefits = showNewBenefits;
    }

    public List<SuccessSponDetails> getSuccessSponDetails() {
        return successSponDetails;
    }

    public void setSuccessSponDetails(List<SuccessSponDetails> successSponDetails) {
        this.successSponDetails = successSponDetails;
    }

    public int getSeriesBdNum() {
        return seriesBdNum;
    }

    public void setSeriesBdNum(int seriesBdNum) {
        this.seriesBdNum = seriesBdNum;
    }

    public List<BenefitsBean> getBenefitsList() {
        return benefitsList;
    }

    public void setBenefitsList(List<BenefitsBean> benefitsList) {
        this.benefitsList = benefitsList;
    }

    public int getNeedBdNum() {
        return needBdNum;
    }

    public void setNeedBdNum(int needBdNum) {
        this.needBdNum = needBdNum;
    }

    public int getBdCompleted() {
        return bdCompleted;
    }

    public void setBdCompleted(int bdCompleted) {
        this.bdCompleted = bdCompleted;
    }

    /**
     * One entry of successSponDetails. Its commission is a String, so summing across entries
     * requires parsing each value.
     */
    public static class SuccessSponDetails {

        private String nickName;
        private String avatarUrl;
        private String commission;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }
    }
}
