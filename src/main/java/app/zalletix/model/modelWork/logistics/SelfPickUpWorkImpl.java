/*
 * Loads pages of stores that offer self pickup through a single shared instance, which also
 * remembers the total count from the last successful reply. getStorePickList sends every parameter
 * as a string. On success it records the total, parses the store list and hands both to the
 * caller's callback, echoing isFirst back unchanged. On a server-side failure it reports the
 * message and the requested page index instead.
 */
package app.zalletix.model.modelWork.logistics;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.logstics.StoreSelfPickUpBean;

import com.sylarix.androidframe.common.javabean.BaseRequestErrorBean;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

public class SelfPickUpWorkImpl implements SelfPickUpWork {

    /**
     * Total store count from the latest successful reply; 0 until one arrives, and shared by every
     * caller of getInstance.
     */
    private int total;

    public int getTotal() {
        return total;
    }

    private static volatile SelfPickUpWorkImpl instance;
    /**
     * Double-checked locking: the volatile field ensures another thread never sees a partly built
     * instance, and the inner check stops two threads that both saw null from creating two
     * instances.
     */
    public static SelfPickUpWorkImpl getInstance(){
        if (null == instance){
            synchronized (SelfPickUpWorkImpl.class){
                if (null == instance){
                    instance = new SelfPickUpWorkImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void getStorePickList(final boolean isFirst, final Context context, final int customerId, final String storeId, final double customerLng,
                                 final double customerLat, final int pageIndex, final int pageSize,
                                 final SelfPickUpWork.OnStorePickListCallBack callBack) {

        RequestApi.getInstance().getStorePickList(String.valueOf(customerId), storeId, String.valueOf(customerLng)
                , String.valueOf(customerLat), String.valueOf(pageIndex), String.valueOf(pageSize), new StandardCallback(context) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {

                // The total is stored before the list is parsed, so if parsing throws, getTotal
                // already returns the new count even though the callback never runs.
                total = baseAnalysis.getIntFromResult("total");
                List<StoreSelfPickUpBean> storeSelfPickUpBeen = JsonAnalysis.getInstance().listFromJson(baseAnalysis.getStringFromResult("storeList"),
                        StoreSelfPickUpBean.class);

                callBack.getStorePickListDataSuccess(isFirst,storeSelfPickUpBeen,total);

            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                BaseRequestErrorBean errorBean = new BaseRequestErrorBean();
                errorBean.setErrorType(1);
                errorBean.setDataRequestErrorMessage(baseAnalysis.msg());
                // The failed page index goes back with the message, so the caller knows which page
                // did not load.
                callBack.getnStorePickListDataFail(baseAnalysis.msg(),pageIndex);
            }

            @Override
            public void onError(int i) {

            }
        });
    }

}
