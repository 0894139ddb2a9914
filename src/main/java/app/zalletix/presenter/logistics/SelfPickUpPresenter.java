/*
 * Loads the store self-pickup list page by page. The presenter keeps the page index and size and
 * passes them, with location and ids, to the shared SelfPickUpWork. It receives the outcome
 * through its own callback methods, which advance the page or report the failed page to the view.
 */
package app.zalletix.presenter.logistics;

import android.content.Context;

import app.zalletix.model.javabean.logstics.StoreSelfPickUpBean;
import app.zalletix.model.modelWork.logistics.SelfPickUpWork;
import app.zalletix.model.modelWork.logistics.SelfPickUpWorkImpl;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;

import java.util.List;

public class SelfPickUpPresenter extends MvpBasePresenter<SelfPickUpContract.View> implements SelfPickUpContract.Presenter,SelfPickUpWork.OnStorePickListCallBack{
    private SelfPickUpWork mWork;
    public SelfPickUpPresenter(Context context) {
        super(context);
        // Paging starts at page 1 with 20 rows per request.
        setIndexPage(1);
        setPageSize(20);
        mWork = SelfPickUpWorkImpl.getInstance();
    }

    /**
     * 门店自提列表
     * @param isRefresh
     */
    @Override
    public void getStorePickList(boolean isRefresh, int customerId, String storeId, double longitude, double latitude) {
        if (isRefresh){
            resetPage();
        }
        mWork.getStorePickList(isRefresh,mContext,customerId,storeId,longitude,latitude,getIndexPage(),getPageSize(),this);
    }

    @Override
    public void getStorePickListDataSuccess(boolean isRefresh, List<StoreSelfPickUpBean> beanList,int totalCount) {
        // The page advances only on success, so a failed load asks for the same page again next
        // time.
        addPage();
        getView().getStorePickListSuccess(isRefresh,beanList,totalCount);
    }

    @Override
    public void getnStorePickListDataFail(String msg, int pageIndex) {
        getView().showToast(msg);
        getView().getStorePickListError(pageIndex);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void start() {

    }
}
