/*
 * Holds one person's reward row (a float commission, an int agent id, a nickname and a refund
 * count), stored and returned without checks, as the element type of GroupEarnSuccessBean's list.
 */
package app.zalletix.model.javabean.productDetail;

public class GroupEarnSuccessItemBean {

    private float commission;
    private int easyAgentId;
    private String nickName;
    private int refundNum;

    public int getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(int refundNum) {
        this.refundNum = refundNum;
    }

    public float getCommission() {
        return commission;
    }

    public void setCommission(float commission) {
        this.commission = commission;
    }

    public int getEasyAgentId() {
        return easyAgentId;
    }

    public void setEasyAgentId(int easyAgentId) {
        this.easyAgentId = easyAgentId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

}
