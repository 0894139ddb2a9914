/*
 * Fetches pages of next-day-service items and store statistics through RequestApi and passes the
 * results to the attached view. Item paging uses the base class page counter: a refresh resets it,
 * each request sends the current page index and size, and only a successful response advances it.
 * A failed request therefore asks for the same page again.
 */
package app.zalletix.view.product.productArea.nextDayService;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.productList.NextDayServiceBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class NewNextDayServicePresenter extends MvpBasePresenter<NextDayServiceContract.View> {

  private Context mContext;

  public NewNextDayServicePresenter(Context context) {
    super(context);
    this.mContext = context;
  }

  @Override
  public void destroy() {

  }

  /**
   * When isRefresh is true, paging restarts from the first page, and the flag is passed on so the
   * view can replace its list instead of appending to it. The customer and store ids come from
   * Constants; the other strings are forwarded unchanged.
   */
  public void getNextDayServiceItemList(final boolean isRefresh, String categoryId, String brandId, String sortIndex, String keywords, String sortType) {
    if (isRefresh) {
      resetPage();
    }
    RequestApi.getInstance().getNextDayServiceItemList(Constants.getCustomerId() + "", getIndexPage() + "", getPageSize() + "", categoryId, brandId, Constants.cust.getStoreId(), sortIndex, keywords, sortType, new StandardCallback(mContext, false, false) {
      @Override
      public void onResult(BaseAnalysis baseAnalysis) throws Exception {
        // The page advances as soon as the server reports success, before the JSON is parsed.
        addPage();
        NextDayServiceBean data = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), NextDayServiceBean.class);
        getView().getNextDayServiceItemList(isRefresh, data);
      }

      @Override
      public void onError(BaseAnalysis baseAnalysis) {
        super.onError(baseAnalysis);
        // Status "001" maps to 1 and "002" maps to 2; any other status, including null, maps to 0
        // because the literal is on the left of equals.
        if ("001".equals(baseAnalysis.getStatus())){
          getView().onError(1);
        }else if ("002".equals(baseAnalysis.getStatus())){
          getView().onError(2);
        }else{
          getView().onError(0);
        }
      }

      // This int overload is empty, so errors delivered through it reach neither the view nor a
      // page change.
      @Override
      public void onError(int i) {

      }
    });
  }

  public void getNextDayServiceStatistics(String storeId){
    RequestApi.getInstance().getNextDayServiceStatistics(storeId, new StandardCallback(mContext, false, false) {
      @Override
      public void onResult(BaseAnalysis baseAnalysis) throws Exception {
        // The raw BaseAnalysis is passed through unparsed, and storeId comes from the caller
        // rather than from Constants.
        getView().getNextDayServiceStatistics(baseAnalysis);
      }

      @Override
      public void onError(int i) {

      }
    });
  }
}
