package app.zalletix.model.javabean.bargain;

import java.io.Serializable;

/**
 * One row of the customer's bargain list: the bargain item and the time in milliseconds its count-
 * down ends at.
 */
public class MyBargainItemWrapBean implements Serializable {
    private long allMsc;
    private MyBargainListBean.MyBargainItemBean myBargainItemBean;

    public long getAllMsc() {
        return allMsc;
    }

    public void setAllMsc(long allMsc) {
        this.allMsc = allMsc;
    }

    public MyBargainListBean.MyBargainItemBean getMyBargainItemBean() {
        return myBargainItemBean;
    }

    public void setMyBargainItemBean(MyBargainListBean.MyBargainItemBean myBargainItemBean) {
        this.myBargainItemBean = myBargainItemBean;
    }
}
