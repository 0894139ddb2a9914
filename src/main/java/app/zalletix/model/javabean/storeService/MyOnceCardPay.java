package app.zalletix.model.javabean.storeService;

import java.io.Serializable;
import java.util.List;

/**
 * Result of using a once-card: the payment title texts, how many services were used and which ones.
 */
public class MyOnceCardPay implements Serializable {
    private String paymentSubTitle;
    private String paymentTitle;
    private List<MyOnceCardDetailBean.CardCanUseServiceBean> serviceList;
    private String serviceNum;

    public String getPaymentSubTitle() {
        return paymentSubTitle;
    }

    public String getPaymentTitle() {
        return paymentTitle;
    }

    public List<MyOnceCardDetailBean.CardCanUseServiceBean> getServiceList() {
        return serviceList;
    }

    public String getServiceNum() {
        return serviceNum;
    }
}
