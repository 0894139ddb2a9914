/*
 * Fetches the domain used to share a group-earn item and hands it to a listener. The caller builds
 * the presenter with a context, registers a ShareDomainContract through the setter, and then calls
 * getShareDomainData with the spon id and item id. The request goes through RequestApi. On success
 * the result JSON becomes a DomainBean for the listener, and errors produce no callback.
 */
package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.groupEarn.DomainBean;

import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

/**
 * 获取分享域名代理类
 */
public class ShareDomainPresenter {

    private Context context;
    private ShareDomainContract shareDomainContract;

    public ShareDomainPresenter(Context context) {
        this.context = context;
    }

    public void setShareDomainContract(ShareDomainContract shareDomainContract) {
        this.shareDomainContract = shareDomainContract;
    }

    /**
     * 获取分享域名
     */
    public void getShareDomainData(String sponId, String businessItemId) {
        RequestApi.getInstance().getGroupEarnShareDomain(sponId, businessItemId, new StandardCallback(context, false, false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                DomainBean domainBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), DomainBean.class);
                // The listener must already be set by this point, because it is called directly
                // here.
                shareDomainContract.getShareDomainSuccess(domainBean);
            }

            @Override
            public void onError(int code) {

            }
        });

    }

}
