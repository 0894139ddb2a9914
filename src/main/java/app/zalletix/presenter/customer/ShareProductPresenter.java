package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.api.RequestApi;

import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

/**
 * 分享商品 代理类
 */
public class ShareProductPresenter {


    private Context context;
    /**
     * Holds the contract passed through setShareDomainContract; the name is shared with the domain
     * presenter.
     */
    private ShareProductContract shareDomainContract;

    public ShareProductPresenter(Context context) {
        this.context = context;
    }

    public void setShareDomainContract(ShareProductContract shareDomainContract) {
        this.shareDomainContract = shareDomainContract;
    }

    /**
     * Reports the shared item and its spon id to the server; the response and any error
     * code are ignored here.
     */
    public void shareProduct(String businessItemId, String sponId) {
        RequestApi.getInstance().shareProduct(businessItemId, sponId, new StandardCallback(context, false, false) {

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {

            }

            @Override
            public void onError(int code) {

            }
        });
    }


}
