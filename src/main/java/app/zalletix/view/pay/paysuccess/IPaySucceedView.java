/*
 * Common contract for pay-success content views: the page pushes order data and bulletin lists
 * into them, and calls destroy on teardown.
 */
package app.zalletix.view.pay.paysuccess;

import app.zalletix.model.javabean.pay.PaySuccessBean;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import java.util.List;

/**
 * 支付成功的公用接口
 */

public interface IPaySucceedView {
    void setData(PaySuccessBean data);

    void destroy();

    void setCustomBulletinData(List<BaseDataBean> dataList);
}
