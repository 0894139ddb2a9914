/*
 * Loads the paged list of group-buy activities and records a new customer's tap on the join-group
 * button, passing each outcome to the attached view. Paging state lives in the base presenter: a
 * refresh resets it before the request, and each successful response advances it, so the next
 * plain call asks for the following page. Both requests report back through StandardCallback
 * overrides that split plain results, numeric errors and coded server errors.
 */
package app.zalletix.view.group;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.group.GroupOnListBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import org.json.JSONException;

public class GroupOnPresenter extends MvpBasePresenter<GroupOnContract.View> {

    public GroupOnPresenter(Context context) {
        super(context);
    }


    @Override
    public void destroy() {

    }

    /**
     * 获取所有拼团信息
     */
    public void getAllGroupActivityList(final boolean isRefresh, final String itemIds, final String longitude, final String latitude) {
        if (isRefresh) {
            // Restarting at the first page must happen before getIndexPage() is read in the
            // request below, or a refresh would fetch whatever page came next.
            resetPage();
        }
        RequestApi.getInstance().getAllGroupActivityList(String.valueOf(Constants.getCustomerId()), getIndexPage(), getPageSize(), itemIds, longitude, latitude, new StandardCallback(mContext, true) {

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // The page advances before parsing, so a response that then fails to parse still
                // moves the index forward.
                addPage();
                GroupOnListBean groupOnListBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), GroupOnListBean.class);
                getView().getAllGroupActivityListSuccess(isRefresh, groupOnListBean);
            }

            @Override
            public void onError(int i) {
                // Only network-level failures of this type reach the view; any other numeric error
                // code is dropped without a callback.
                if (i == TYPE_VOLLEY_ERROR) {
                    getView().getAllGroupActivityListFail(isRefresh, getErrorToast());
                }
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                // An error whose code passes isErrorCodeOne still carries a list in its result, so
                // it is parsed and delivered as a success; any other code hands its status to the
                // view as a failure.
                if(baseAnalysis.isErrorCodeOne()){
                    GroupOnListBean groupOnListBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), GroupOnListBean.class);
                    getView().getAllGroupActivityListSuccess(isRefresh, groupOnListBean);
                }else{
                    getView().getAllGroupActivityListFail(isRefresh, baseAnalysis.getStatus());
                }
            }
        });
    }
    /**
     * 新客立即参与拼团的打点
     * @param groupActivityId 活动id
     */
    public void submitClickGroupButton(final String groupActivityId){
        RequestApi.getInstance().submitClickGroupButton(groupActivityId, new StandardCallback(mContext) {

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // A plain result means the view is told there is no existing group.
                getView().getNoGroup();
            }

            @Override
            public void onError(int i) {

            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                // The code-one error carries the groupDetailId that getHaveGroup receives; if that
                // field cannot be read, the exception is only printed and the view gets no
                // callback.
                if(baseAnalysis.isErrorCodeOne()){
                    try {
                        String groupDetailId = baseAnalysis.getStringFromResult("groupDetailId");
                        getView().getHaveGroup(groupDetailId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    getView().showToast(baseAnalysis.msg());
                }
            }
        });
    }
}
