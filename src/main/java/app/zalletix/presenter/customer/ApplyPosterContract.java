/*
 * Single-method callback that receives the loaded poster list as BaseDataBean items.
 */
package app.zalletix.presenter.customer;

import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import java.util.List;

public interface ApplyPosterContract {
    /**
     * 申请文件、公示成功
     *
     * @param data
     */
    void getApplyPosterSuccess(List<BaseDataBean> data);
    
}
