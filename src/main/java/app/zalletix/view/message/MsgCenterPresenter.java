/*
 * Loads the customer's message list one page at a time and deletes messages, sending every outcome
 * to the MsgCenterContract view. getMsgList can reset paging first, then requests the current page
 * using the customer and business ids. On success it parses the "messageList" JSON array into
 * beans and passes them to the view with the total count and the refresh flag. Network errors and
 * server errors both reach the view through onRequestError.
 */
package app.zalletix.view.message;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.message.MySysmessageInfoBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

public class MsgCenterPresenter extends MvpBasePresenter<MsgCenterContract.View> {

    public MsgCenterPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void destroy() {

    }

    public void getMsgList(final boolean isRefresh) {
        if (isRefresh) {
            // Resetting before the request makes a refresh ask for the first page instead of the
            // next one.
            resetPage();
        }
        RequestApi.getInstance().getCustomerMessageList(Constants.getCustomerId() + "", Constants.cust.getBusinessId() + "", "", getIndexPage(), getPageSize(), new StandardCallback(mContext, true, true) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                String jsonForGetMsgList = baseAnalysis.getStringFromResult("messageList");
                List<MySysmessageInfoBean> mList = JsonAnalysis.getInstance().listFromJson(jsonForGetMsgList, MySysmessageInfoBean.class);

                getView().getMsgList(mList, baseAnalysis.getTotal(), isRefresh);
                // The page only advances after the view has the data, so a failed request asks for
                // the same page again next time.
                addPage();
            }

            @Override
            public void onError(int i) {
                // Only the network-error code is shown to the user; the view never hears about
                // other numeric codes.
                if (i == TYPE_VOLLEY_ERROR) {
                    getView().onRequestError(getErrorToast());
                }
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                // The base class handles the error first, then the view receives the server's
                // message text.
                super.onError(baseAnalysis);
                getView().onRequestError(baseAnalysis.msg());
            }
        });
    }

    public void deleteMsg() {
        RequestApi.getInstance().deleteCustomerMessage(Constants.getCustomerId() + "", 0, new StandardCallback(mContext, true, true) {

    @Override
    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
        if (baseAnalysis.success()) {
            getView().deleteSuccess();
        }
    }

    @Override
    public void onError(int i) {

    }

        @Override
        public void onError(BaseAnalysis baseAnalysis) {
            super.onError(baseAnalysis);
            // deleteFail is called before the error text, so the view can undo its delete state
            // before showing the message.
            getView().deleteFail();
            getView().onRequestError(baseAnalysis.msg());
        }
    });
    }
}
