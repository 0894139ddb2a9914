/*
 * Holds a reward summary: a balance kept as text, a float total, a partner count, two int display
 * flags and a list of per-person rows (GroupEarnSuccessItemBean). Nothing is computed here, and
 * totalCommission is kept exactly as given rather than summed from the rows.
 */
package app.zalletix.model.javabean.productDetail;

import java.util.List;

public class GroupEarnSuccessBean {

    /**
     * freeAmount is a String while totalCommission is a float, so the two amounts need different
     * handling before any arithmetic.
     */
    private String freeAmount;//奖励余额
    /**
     * showWalletPop and isShow are int flags; the bean does not restrict them to 0 or 1.
     */
    private int showWalletPop;//是否显示易购宝小钱包
    private int isShow;//是否显示升级弹窗

    private List<GroupEarnSuccessItemBean> list;
    private float totalCommission;//全部返余额
    private int bdNum;//入驻伙伴数量

    public String getFreeAmount() {
        return freeAmount;
    }

    public void setFreeAmount(String freeAmount) {
        this.freeAmount = freeAmount;
    }

    public int getShowWalletPop() {
        return showWalletPop;
    }

    public void setShowWalletPop(int showWalletPop) {
        this.showWalletPop = showWalletPop;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public List<GroupEarnSuccessItemBean> getList() {
        return list;
    }

    public void setList(List<GroupEarnSuccessItemBean> list) {
        this.list = list;
    }

    public float getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(float totalCommission) {
        this.totalCommission = totalCommission;
    }

    public int getBdNum() {
        return bdNum;
    }

    public void setBdNum(int bdNum) {
        this.bdNum = bdNum;
    }

}
