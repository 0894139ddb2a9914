/*
 * Fetches stores one page at a time for MoreSubbranchContract.View. A refresh resets the page
 * counter before the request. Each successful response advances the counter, parses the "list"
 * field into SubbranchInfoBean objects and passes them with the total to the view. A failed
 * request calls the view's onError instead.
 */
package app.zalletix.view.found;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.found.SubbranchInfoBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

public class MoreSubbranchPresenter extends MvpBasePresenter<MoreSubbranchContract.View> {
    private Context mContext;

    public MoreSubbranchPresenter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void destroy() {
    }

    public void getStoreListByLocation(boolean isRefresh, String longitude, String latitude, String currentCity) {
        if (isRefresh) {
            // Resetting before getIndexPage is read makes a refresh ask for the first page.
            resetPage();
        }


        // The coordinates already arrive as strings. Constants.cust must be non-null here, because
        // its business id is read directly.
        RequestApi.getInstance().getStoreListByLocation(Constants.getCustomerId(),Constants.cust.getBusinessId(),longitude + "", latitude + "", currentCity,
                getIndexPage(), getPageSize(), new StandardCallback(mContext){
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                try {
                    // The page advances before parsing. If parsing throws, the exception is only
                    // printed, and the view gets neither data nor onError.
                    addPage();
                    List<SubbranchInfoBean> mlist = JsonAnalysis.getInstance().listFromJson(baseAnalysis.getStringFromResult("list"), SubbranchInfoBean.class);
                    getView().getStoreListByLocation(isRefresh, mlist,baseAnalysis.getTotal());
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int errorCode) {
                getView().onError();
            }
        });
    }

}
