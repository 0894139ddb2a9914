/*
 * Drives the group-buy detail screen by passing each request to GroupOnDetailWork and routing the
 * outcome to a view callback. Every request method first checks that the work object still exists.
 * It then runs the Observable through RxSchedulers.request, bound to the hosting activity and
 * view. After destroy() clears the work object, every request method returns at once. The
 * constructor's context is cast to RxAppCompatActivity on each request, so it must be such an
 * activity.
 */
package app.zalletix.view.group.deatil;

import android.content.Context;

import app.zalletix.model.javabean.group.GroupOnDetailBean;
import app.zalletix.model.javabean.group.GroupOnListBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupOnDetailPresenter extends MvpBasePresenter<GroupOnDetailConstract.View> implements GroupOnDetailConstract.Presenter {

    /**
     * Created in the constructor and set to null by destroy(); each request method tests it first,
     * so calls made after teardown start no new request.
     */
    private GroupOnDetailWork mWork;

    public GroupOnDetailPresenter(Context mContext) {
        super(mContext);
        // getAllGroupActivityList sends this size of 15 together with the current page index on
        // every list request.
        setPageSize(15);
        mWork = new GroupOnDetailWork();
    }

    @Override
    public void destroy() {
        mWork = null;
    }

    @Override
    public void getNewCustomerGroupDetail(String groupDetailId, final String groupId) {
        if (mWork == null)
            return;

        mWork.getNewCustomerGroupDetail(mContext, groupDetailId, groupId)
                .compose(RxSchedulers.<GroupOnDetailBean>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<GroupOnDetailBean>(getView()) {
                    @Override
                    public void _onNext(GroupOnDetailBean groupOnDetailBean) {
                        getView().getGroupDetailSuccess(groupOnDetailBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        try {
                            // For this request, the work layer puts the server's whole JSON
                            // response into the Throwable message. It is parsed back here so the
                            // error code and result fields can be read.
                            JSONObject jsonObject = new JSONObject(e.getMessage());
                            BaseAnalysis baseAnalysis = new BaseAnalysis(jsonObject);
                            // Error code one with a non-empty groupId triggers a single reload
                            // using the server's groupDetailId. The retry passes an empty groupId,
                            // so a second error code one cannot recurse again; it falls through to
                            // the toast instead.
                            if (baseAnalysis.isErrorCodeOne() && !StringUtils.isEmpty(groupId)) {
                                // reload using the groupDetailId returned by the server
                                String newGroupId = baseAnalysis.getStringFromResult("groupDetailId");
                                if (!StringUtils.isEmpty(newGroupId)) {
                                    getNewCustomerGroupDetail(newGroupId, "");
                                } else {
                                    Debug.e("getNewCustomerGroupDetail", "未返回groupDetailId");
                                }
                            } else {
                                // Any other error code, including error code one on a call that
                                // had no groupId, shows the server's message.
                                getView().showToast(baseAnalysis.msg());
                            }
                        } catch (JSONException e2) {
                            // A message that is not JSON ends here with only a stack trace; the
                            // user sees no toast.
                            e2.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void getAllGroupActivityList(String advertisementType, String excludeGroupId) {
        if (mWork == null)
            return;

        mWork.getAllGroupActivityList(mContext, getIndexPage(), getPageSize(), advertisementType, excludeGroupId)
                .compose(RxSchedulers.<GroupOnListBean>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<GroupOnListBean>(getView()) {
                    @Override
                    public void _onNext(GroupOnListBean groupOnListBean) {
                        // addPage runs only after a successful response, so a failed load asks for
                        // the same page index on the next call.
                        addPage();
                        getView().getGroupListSuccess(groupOnListBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void getUpdateItemDetail(String customerId, String itemId, double lon, double lat, String stockType,
                                    final boolean joinGroupImmediately) {
        if (mWork == null)
            return;

        mWork.getUpdateItemDetail(mContext, customerId, itemId, lon, lat, stockType)
                .compose(RxSchedulers.<ProDetailBean>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<ProDetailBean>(getView()) {
                    @Override
                    public void _onNext(ProDetailBean proDetailBean) {
                        // joinGroupImmediately is not sent to the server; it is carried through
                        // the closure unchanged so the view gets it back with the refreshed
                        // detail.
                        getView().getUpdateItemDetailSuccess(proDetailBean, joinGroupImmediately);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void getItemSkuInfo(Map<String, Object> paramsMap) {
        if (mWork == null)
            return;

        mWork.getItemSkuInfo(mContext, paramsMap)
                .compose(RxSchedulers.<ProSkuInfoBean>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<ProSkuInfoBean>(getView()) {
                    @Override
                    public void _onNext(ProSkuInfoBean proSkuInfoBean) {
                        getView().getItemSkuInfoSuccess(proSkuInfoBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void submitClickGroupButton(String groupActivityId) {
        if (mWork == null)
            return;

        mWork.submitClickGroupButton(mContext, groupActivityId)
                .compose(RxSchedulers.<String>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<String>(getView()) {
                    @Override
                    public void _onNext(String s) {
                        // The emitted status string is ignored; any success means the view is told
                        // there is no existing group.
                        getView().getNoGroup();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // The work layer emits an error here only for error code one, with the
                        // server's groupDetailId as the message. That id is what the view
                        // receives. Other failures are toasted in the work layer and reach neither
                        // callback.
                        getView().getHaveGroup(e.getMessage());
                    }
                });
    }

}
