/*
 * Requests the current customer's group-buy orders for one order status, a page at a time, and
 * passes each parsed page to the bound view. Paging state comes from the base presenter, and a
 * refresh resets it first. Customer id, page index and page size are all sent as strings.
 */
package app.zalletix.presenter.groupon;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.group.GroupOnOrderListBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class GroupOnListPresenter extends MvpBasePresenter<GroupOnListContract.View> {

    public GroupOnListPresenter(Context context) {
        super(context);
    }

    public void getGroupOnItemList(final boolean isRefresh, String orderStatus) {
        if (isRefresh) {
            resetPage();
        }
        RequestApi.getInstance().getGroupOnItemList(String.valueOf(Constants.getCustomerId()), String.valueOf(getIndexPage()),
                String.valueOf(getPageSize()), orderStatus, new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) {
                        // The page advances only on success, so two successful calls after a
                        // refresh fetch two consecutive pages.
                        addPage();
                        GroupOnOrderListBean resultBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), GroupOnOrderListBean.class);
                        getView().showGroupOnListData(isRefresh, resultBean);
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                    }

                    @Override
                    public void onError(int code) {

                    }
                });
    }

    @Override
    public void destroy() {

    }
}
