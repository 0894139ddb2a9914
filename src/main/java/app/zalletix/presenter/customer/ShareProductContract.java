/*
 * Callback for a finished product share, which receives the raw server response.
 */
package app.zalletix.presenter.customer;

import com.sylarix.module.common.BaseAnalysis;

/**
 * 分享商品 契约类
 */
public interface ShareProductContract {

    void shareProductSuccess(BaseAnalysis baseAnalysis);
}
