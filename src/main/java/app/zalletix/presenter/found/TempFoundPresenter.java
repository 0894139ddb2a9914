/*
 * Runs the find page's two paged requests, custom module data and stores near a location, through
 * FoundModelWork and reports the results to the bound view. On refresh, each request first resets
 * paging, then reads the page index and size. The request runs on the schedulers from
 * RxSchedulers.request, tied to the activity, and the page advances only on success. destroy drops
 * the Work object, after which both methods return without requesting anything.
 */
package app.zalletix.presenter.found;

import android.content.Context;

import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.model.modelWork.found.FoundModelWork;
import app.zalletix.view.homepage.customadapter.presenter.CustomDataManager;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;

import java.util.List;

import org.json.JSONException;

public class TempFoundPresenter extends MvpBasePresenter<TempFoundContract.View> implements TempFoundContract.Presenter {

    /**
     * destroy sets this to null, and the null checks below use that to stop new requests.
     */
    private FoundModelWork mWork = new FoundModelWork();
    /**
     * Holds the last total reported by the custom data request; the store request does not update
     * it.
     */
    private int total;

    public TempFoundPresenter(Context context) {
        super(context);
    }

    /**
     * 获取定制的发现页数据
     *
     * @param pIsLoadByRefresh
     * @param customId
     * @param longitude
     * @param latitude
     */
    @Override
    public void getCustomFoundData(final boolean pIsLoadByRefresh, final int customId, final double longitude, final double latitude, String version, final String templateId, CustomDataManager dataManager) {
        if (mWork == null) {
            return;
        }
        if (pIsLoadByRefresh) {
            resetPage();
        }
        // mContext must be an RxAppCompatActivity because of the cast in compose.
        mWork.getCustomFoundData(mContext, customId, longitude, latitude, getIndexPage(), getPageSize(), version, templateId)
                .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis pBaseAnalysis) {
                        // The total is recorded before the view is told, so getTotal already
                        // returns the new value inside getModularDataSuccess.
                        total = pBaseAnalysis.getTotal();
                        addPage();
                        getView().getModularDataSuccess(pIsLoadByRefresh, pBaseAnalysis);
                    }

                    @Override
                    public void _onError(Throwable pThrowable) {
                        getView().getCustomFoundDataError();
                    }
                });
    }

    /**
     * 获取附近的门店
     *
     * @param pIsLoadByRefresh
     * @param longitude
     * @param latitude
     */
    @Override
    public void getStoreListByLocation(final boolean pIsLoadByRefresh, double longitude, double latitude, String currentCity) {
        if (mWork == null) {
            return;
        }
        if (pIsLoadByRefresh) {
            resetPage();
        }
        mWork.getStoreListByLocation(mContext, longitude, latitude, currentCity, getIndexPage(), getPageSize())
                .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, getView(), false))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis pBaseAnalysis) {
                        try {
                            // Only the list under the result's "list" key is parsed, and the total
                            // is passed straight from the response.
                            List<SubbranchInfoBean> subbranchInfos = JsonAnalysis.getInstance()
                                    .listFromJson(pBaseAnalysis.getStringFromResult("list"), SubbranchInfoBean.class);
                            addPage();
                            getView().getStoreListByLocationSuccess(pIsLoadByRefresh, subbranchInfos, pBaseAnalysis.getTotal());
                        } catch (JSONException e) {
                            // A parse failure prints the stack trace and calls neither view
                            // method, and the page is not advanced.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void _onError(Throwable pThrowable) {
                        getView().getStoreListByLocationError();
                    }
                });
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public void destroy() {
        mWork = null;
    }
}
