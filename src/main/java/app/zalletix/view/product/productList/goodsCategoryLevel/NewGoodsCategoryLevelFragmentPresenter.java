/*
 * Loads the goods list and the brand filter data for the category-level screen and hands the
 * results to the contract view. Each request takes a raw JSON string Observable from the model and
 * maps it to a bean list with FastJson. It then composes it with RxSchedulers.request bound to the
 * hosting activity and subscribes with an RxSubscriber that calls the view. Paging state comes
 * from the base presenter: a refresh resets the page before the index is read, and the page
 * advances only after a successful list response. mContext is cast to RxAppCompatActivity in both
 * requests, so the presenter must be built with such an activity.
 */
package app.zalletix.view.product.productList.goodsCategoryLevel;

import android.content.Context;

import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.productList.GoodsAllBrandBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.fastjson.FastJsonFactory;

import java.util.Arrays;
import java.util.List;

import rx.functions.Func1;

public class NewGoodsCategoryLevelFragmentPresenter extends MvpBasePresenter<NewGoodsCategoryLevelFragmentContract.View> {
    /**
     * The model's cart flag must equal this value for isShowAddShopCart to return true; any other
     * value, including null, gives false.
     */
    private static final String SHOW_SHOPCART = "1";

    private NewCategoryLevelFragmentModel mNewCategoryLevelFragmentModel;
    /**
     * Sort tab titles in display order; getTabTitleList exposes them without copying.
     */
    private static final String[] DEFAULT_TITLE_LIST = {"默认","销量","收藏","价格","品牌"};
    /**
     * The model is built from the same context the presenter keeps, so both work against the same
     * activity.
     */
    NewGoodsCategoryLevelFragmentPresenter(Context context) {
        super(context);
        mNewCategoryLevelFragmentModel = new NewCategoryLevelFragmentModel(context);
    }

    @Override
    public void destroy() {

    }

    /**
     * 获取品牌相关的数据
     *
     * @param wd-搜索
     * @param storeId
     */
    void getDrawerBrandData(String wd, String storeId) {
        // wd and storeId are passed on unchanged; the JSON string is turned into GoodsAllBrandBean
        // objects before the scheduler transformer is applied.
        mNewCategoryLevelFragmentModel.getItemBrandFilterList(wd, storeId)
                .map(new Func1<String, List<GoodsAllBrandBean>>() {
                    @Override
                    public List<GoodsAllBrandBean> call(String json) {
                        return new FastJsonFactory().getJson().listFromJson(json, GoodsAllBrandBean.class);
                    }
                })
                .compose(RxSchedulers.<List<GoodsAllBrandBean>>request((RxAppCompatActivity) mContext, getView()))
                .subscribe(new RxSubscriber<List<GoodsAllBrandBean>>(getView()) {
                    @Override
                    public void _onNext(List<GoodsAllBrandBean> list) {
                        getView().getDrawerBrandDataSuccess(list);
                    }

                    @Override
                    public void _onError(Throwable e) {

                    }
                });

    }

    /**
     * 获取子页面的数据
     *
     * @param isRefresh
     * @param levelType
     */
    void getChildFragmentData(final boolean isRefresh, int priceLowCost, int priceHighCost, String orderBy,
                              String storeId, int inventoryFlag, String levelType) {
        // On refresh the page is reset first, so the index read just below is the first page; a
        // load-more uses the current index.
        if (isRefresh) {
            resetPage();
        }

        // The price bounds, sort key, store, inventory flag and level type are forwarded to the
        // model as given.
        mNewCategoryLevelFragmentModel.getChildFragmentData(getIndexPage(), getPageSize(),
                priceLowCost, priceHighCost, orderBy, storeId, inventoryFlag, levelType)
                .map(new Func1<String, List<GoodsBean>>() {
                    @Override
                    public List<GoodsBean> call(String json) {
                        return new FastJsonFactory().getJson().listFromJson(json, GoodsBean.class);
                    }
                })
                .compose(RxSchedulers.<List<GoodsBean>>request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<List<GoodsBean>>(getView()) {
                    @Override
                    public void _onNext(List<GoodsBean> list) {
                        // The page only moves forward on success, so a failed load-more asks for
                        // the same page again next time.
                        addPage();
                        // isRefresh is final so the callback can pass it back, letting the view
                        // tell a fresh first page from a later one.
                        getView().getTabDataSuccess(isRefresh, list);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // A failure reports only getDataError; the page index is left untouched.
                        getView().getDataError();
                    }
                });
    }

    /**
     * 获取tab title
     *
     * @return titles
     */
    List<String> getTabTitleList() {
        // Arrays.asList wraps the shared static array, so add or remove on the result throws and
        // set would change the titles for every caller.
        return Arrays.asList(DEFAULT_TITLE_LIST);
    }

    /**
     * 获取当前tab下商品总数
     *
     * @return - 商品总数
     */
    int getTotalInChildFragment() {
        // Reads the count the model holds; no request is made here.
        return mNewCategoryLevelFragmentModel.getGoodsTotalInChildFragment();
    }

    /**
     * 是否显示加入购物车
     *
     * @return - true or false
     */
    boolean isShowAddShopCart() {
        // The constant comes first in equals, so a null flag gives false without an exception.
        return SHOW_SHOPCART.equals(mNewCategoryLevelFragmentModel.getShowShoppingCartFlag());
    }
}
