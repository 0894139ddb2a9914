/*
 * Holds one set of task-record values as private fields, each read and written through a matching
 * public getter and setter pair with no checks or derived values. Nothing is computed here: every
 * value arrives through a setter and leaves unchanged through its getter. Any rule linking the
 * counters, such as needBdNum against bdCompleted, lives with whoever fills the object. The class
 * declares no constructor, so the implicit no-argument one leaves ints at 0 and Strings and lists
 * at null until they are set.
 */
package app.zalletix.model.javabean.groupEarn;

import java.util.List;

public class BdRecordBean {

    /**
     * showCompletePop is an int flag rather than a boolean. When unset it reads 0, so callers
     * cannot tell an absent value from an explicit 0.
     */
    private int showCompletePop;
    private String completeSubTitle;
    private String topBanner;
    private String bottomBanner;
    private String ruleUrl;
    // 连续任务的次数
    private int seriesBdNum;

    private int needBdNum;//还需要完成多少单任务
    /**
     * Each of the three receive counters pairs with the message String of the same prefix below.
     * The counter and its message are set independently, and nothing here keeps them consistent
     * with each other.
     */
    private int sevenReceive;//已接收7天
    private int tenReceive;//已接收10天
    private int twentyOneReceive;//已接收21天
    private String sevenReceiveMsg;
    private String tenReceiveMsg;
    private String twentyOneReceiveMsg;
    private int bdCompleted;
    private String completeMsg;

    /**
     * Both lists start null, not empty, so callers must check for null before iterating. The
     * setter stores the given list reference and the getter returns that same reference, so a
     * change made through either is seen by both.
     */
    private List<String> bdRecords;

    private List<String> refundList;

    public String getTopBanner() {
        return topBanner;
    }

    public void setTopBanner(String topBanner) {
        this.topBanner = topBanner;
    }

    public String getBottomBanner() {
        return bottomBanner;
    }

    public void setBottomBanner(String bottomBanner) {
        this.bottomBanner = bottomBanner;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public int getSeriesBdNum() {
        return seriesBdNum;
    }

    public void setSeriesBdNum(int seriesBdNum) {
        this.seriesBdNum = seriesBdNum;
    }

    public int getNeedBdNum() {
        return needBdNum;
    }

    public void setNeedBdNum(int needBdNum) {
        this.needBdNum = needBdNum;
    }

    public int getSevenReceive() {
        return sevenReceive;
    }

    public void setSevenReceive(int sevenReceive) {
        this.sevenReceive = sevenReceive;
    }

    public int getTenReceive() {
        return tenReceive;
    }

    public void setTenReceive(int tenReceive) {
        this.tenReceive = tenReceive;
    }

    public int getTwentyOneReceive() {
        return twentyOneReceive;
    }

    public void setTwentyOneReceive(int twentyOneReceive) {
        this.twentyOneReceive = twentyOneReceive;
    }

    public String getSevenReceiveMsg() {
        return sevenReceiveMsg;
    }

    public void setSevenReceiveMsg(String sevenReceiveMsg) {
        this.sevenReceiveMsg = sevenReceiveMsg;
    }

    public String getTenReceiveMsg() {
        return tenReceiveMsg;
    }

    public void setTenReceiveMsg(String tenReceiveMsg) {
        this.tenReceiveMsg = tenReceiveMsg;
    }

    public String getTwentyOneReceiveMsg() {
        return twentyOneReceiveMsg;
    }

    public void setTwentyOneReceiveMsg(String twentyOneReceiveMsg) {
        this.twentyOneReceiveMsg = twentyOneReceiveMsg;
    }

    public int getBdCompleted() {
        return bdCompleted;
    }

    public void setBdCompleted(int bdCompleted) {
        this.bdCompleted = bdCompleted;
    }

    public String getCompleteMsg() {
        return completeMsg;
    }

    public void setCompleteMsg(String completeMsg) {
        this.completeMsg = completeMsg;
    }

    public List<String> getBdRecords() {
        return bdRecords;
    }

    public void setBdRecords(List<String> bdRecords) {
        this.bdRecords = bdRecords;
    }

    public List<String> getRefundList() {
        return refundList;
    }

    public void setRefundList(List<String> refundList) {
        this.refundList = refundList;
    }

    public String getCompleteSubTitle() {
        return completeSubTitle;
    }

    public void setCompleteSubTitle(String completeSubTitle) {
        this.completeSubTitle = completeSubTitle;
    }

    public int getShowCompletePop() {
        return showCompletePop;
    }

    public void setShowCompletePop(int showCompletePop) {
        this.showCompletePop = showCompletePop;
    }
}
