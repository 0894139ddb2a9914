/*
 * Single-method callback that receives the loaded bulletin list as BaseDataBean items.
 */
package app.zalletix.presenter.customer;

import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import java.util.List;

public interface CustomBulletinContract {

    /**
     * 获取公告成功
     *
     * @param data
     */
    void getCustomBulletinSuccess(List<BaseDataBean> data);
}
