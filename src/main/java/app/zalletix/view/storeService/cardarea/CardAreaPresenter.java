/*
 * Loads the data of the card area and hands it to the attached view. The category list and the
 * default zone list come as observables from CardAreaModelWork. These are run through io_main, so
 * the request runs off the main thread and results reach the view on it. The custom zone list goes
 * through a RequestApi callback instead. Both zone lists use the inherited page methods: a refresh
 * resets the page before the request, and the page moves on only after a successful reply.
 */
package app.zalletix.view.storeService.cardarea;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.productList.GoodsClassBean;
import app.zalletix.model.javabean.storeService.CardAreaDefaultListBean;
import app.zalletix.model.javabean.storeService.CardSeriesListBean;
import app.zalletix.model.javabean.storeService.RecommCardBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CardAreaPresenter extends MvpBasePresenter<CardAreaContract.View> {

    private Context mContext;
    /**
     * Builds the observables for the category and default zone requests; the custom zone request
     * does not use it.
     */
    private CardAreaModelWork mWork;
    /**
     * Holds the refresh flag of the latest custom zone request.
     */
    private boolean isRefreshCustomData;

    public CardAreaPresenter(Context context) {
        super(context);
        mContext = context;
        mWork = new CardAreaModelWork();
    }

    /**
     * Loads the card series list. On failure the view closes its loading and a toast with the
     * exception message is shown.
     */
    public void getCardCategoryList(){
        mWork.getCardCategoryList(mContext)
                .compose(RxSchedulers.<CardSeriesListBean>io_main())
                .subscribe(new Action1<CardSeriesListBean>() {
                    @Override
                    public void call(CardSeriesListBean data) {
                        getView().getCardCategoryList(data);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getView().getDataError();
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    //测试数据
    private GoodsClassBean testCategoryData(){
        GoodsClassBean testBean = new GoodsClassBean();
        List<GoodsClassBean.FirstLevelList> leftBeen = new ArrayList<>();
        for(int i=0; i<8; i++){
            GoodsClassBean.FirstLevelList leftBean = new GoodsClassBean.FirstLevelList();
            leftBean.setFirstLevelId(i+"");
            leftBean.setFirstLevelName("测试次卡"+i);
            leftBeen.add(leftBean);
        }
        testBean.setLeftBeen(leftBeen);
        return testBean;
    }

    /**
     * The page index and size are read when the request is built, so a refresh must reset the page
     * before that point.
     */
    public void getDefaultCardZoneList(final boolean isRefresh, String cardSeriesId){
        if(isRefresh)
            resetPage();
        mWork.getDefaultCardZoneList(mContext, cardSeriesId, String.valueOf(getIndexPage()), String.valueOf(getPageSize()))
                .compose(RxSchedulers.<CardAreaDefaultListBean>io_main())
                .subscribe(new Action1<CardAreaDefaultListBean>() {
            @Override
            public void call(CardAreaDefaultListBean data) {
                // The page advances only on success, so after a failure the next load-more asks
                // for the same page again.
                addPage();
                // The view gets isRefresh back so it can choose between replacing its list and
                // appending to it.
                getView().getDefaultCardZoneList(isRefresh, data);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                getView().getDataError();
                getView().showToast(throwable.getMessage());
            }
        });
    }

    /**
     * Builds a local zone bean with ten cards; card i gets price i*1.0 and member price i*2.0, so
     * for i = 3 they are "3.0" and "6.0".
     */
    private CardAreaDefaultListBean testDefaultAreaData(){
        CardAreaDefaultListBean listBean = new CardAreaDefaultListBean();
        listBean.setTotal("15");
        listBean.setTitle("卡专区");
        List<RecommCardBean> listTest = new ArrayList<>();
        for(int i=0; i<10; i++){
            RecommCardBean test = new RecommCardBean();
            test.setTitle("按摩次卡");
            test.setCardId(i+"");
            test.setMemberPrice((i*2.0)+"");
            test.setPicUrl("http://images.example/ldy/2017/df0efb6f-f630-40b7-b02a-3888ca19ad4a.jpg");
            test.setPrice((i*1.0)+"");
            test.setStatus("1");
            listTest.add(test);
        }
        listBean.setCardList(listTest);
        return listBean;
    }

    public void getCustomCardZoneList(final boolean isReresh){
        isRefreshCustomData = isReresh;
        if(isReresh)
            resetPage();
        // The page index and size are read here after the optional reset, as in the default zone
        // request.
        RequestApi.getInstance().getCustomCardZoneList(String.valueOf(getIndexPage()), String.valueOf(getPageSize()), new StandardCallback(mContext, true) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // A reply that is not a success neither advances the page nor calls the view.
                if(baseAnalysis.success()){
                    addPage();
                    getView().getCustomCardZoneList(isReresh, baseAnalysis);
                }
            }

            @Override
            public void onError(int i) {
                // Unlike the Rx paths, this error path shows no toast and gets only an int code.
                getView().getDataError();
            }
        });
    }

    @Override
    public void destroy() {

    }
}
