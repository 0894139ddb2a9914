/*
 * Drives the "my bargains" list page. Paging state comes from MvpBasePresenter, and
 * MyBargainListModel fetches one page at a time. The result or error is handed to the view.
 * TAB_TITLES supplies the tab labels.
 */
package app.zalletix.view.bargain.productlist;

import android.content.Context;

import app.zalletix.core.Constants;
import app.zalletix.model.javabean.bargain.MyBargainListBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;

import rx.functions.Action1;

class MyBargainListPresenter extends MvpBasePresenter<MyBargainListContract.View> {

    private Context mContext;
    private MyBargainListModel mBarginListModel;

    /**
     * getMyBarginTypeTitleList returns this same static array, so a caller that edits it changes
     * the labels for every presenter.
     */
    static final String[] TAB_TITLES = new String[]{
            "全部",
            "进行中",
            "砍价成功",
            "砍价失败",
    };

    MyBargainListPresenter(Context context) {
        super(context);
        mContext = context;
        mBarginListModel = new MyBargainListModel();
    }

    /**
     * 获取我发起的砍价列表数据
     *
     * @param isFirstIn 是否是第一次进入
     * @param pListType 列表展示项类型
     */
    void getMyBarginList(final boolean isFirstIn, int pListType) {
        // Resetting only on first entry makes that call ask for the first page; later calls reuse
        // the index that addPage advanced.
        if (isFirstIn) {
            resetPage();
        }
        // The model has already applied its activity-bound request transformer; io_main is applied
        // on top before subscribing.
        mBarginListModel.getMyBarginList(mContext, pListType, Constants.getCustomerId(), String.valueOf(getIndexPage()), String.valueOf(getPageSize()))
                .compose(RxSchedulers.<MyBargainListBean>io_main())
                .subscribe(new Action1<MyBargainListBean>() {
                               @Override
                               public void call(MyBargainListBean myBarginListBean) {
                                   // The page advances only after a successful response, so a
                                   // failed call retries the same page next time.
                                   addPage();
                                   getView().getMyBarginListSuccess(isFirstIn, myBarginListBean);
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // The message is the service msg or the network error text that
                                // the model put into the Throwable.
                                getView().getDataError();
                                getView().showToast(throwable.getMessage());
                            }
                        });
    }

    /**
     * 我发起的砍价的所有类型标题
     */
    String[] getMyBarginTypeTitleList() {
        return TAB_TITLES;
    }

    @Override
    public void destroy() {

    }
}
