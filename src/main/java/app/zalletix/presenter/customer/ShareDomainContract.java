/*
 * Callback that receives the share domain parsed from the server response.
 */
package app.zalletix.presenter.customer;

import app.zalletix.model.javabean.groupEarn.DomainBean;

/**
 * 获取分享域名 契约类
 */
public interface ShareDomainContract {

    void getShareDomainSuccess(DomainBean domainUrl);
}
