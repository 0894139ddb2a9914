/*
 * Loads brand pages for BrandsFragment with a page size of 6. A refresh resets paging, then
 * BrandsModel requests the page. On success the page advances, the JSON is parsed into
 * GoodsBrandResponse and passed to the view with the refresh flag. On error the view's
 * loadBrandsDataFail runs.
 */
package app.zalletix.view.classification.classificationandbrands;

import android.content.Context;

import app.zalletix.core.Constants;
import app.zalletix.model.javabean.productList.GoodsBrandResponse;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.fastjson.FastJsonFactory;
import com.sylarix.module.common.BaseAnalysis;

class BrandsPresenter extends MvpBasePresenter<BrandsContract.View> {
    /**
     * The fragment reads this back through getPageSize in checkLoadMore, so it sets both the
     * request size and the "last page" test after a refresh.
     */
    private static final int PAGE_SIZE = 6;
    private BrandsModel mBrandsModel;

    BrandsPresenter(Context context) {
        super(context);
        mBrandsModel = new BrandsModel(context);
        setPageSize(PAGE_SIZE);
    }

    void loadBrandsData(boolean isLoadedByRefresh) {
        if (isLoadedByRefresh) {
            // The reset must come before getIndexPage is read, so a refresh always asks for the
            // first page.
            resetPage();
        }
        mBrandsModel.loadBrandsData(Integer.toString(Constants.getCustomerId()), Integer.toString(getIndexPage()), Integer.toString(getPageSize()))
                .compose(RxSchedulers.<BaseAnalysis>request(((RxAppCompatActivity) mContext), getView(),false))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        // The page advances before parsing, so even a response that parses to null
                        // moves the index on; the fragment then treats it as empty.
                        addPage();
                        GoodsBrandResponse goodsBrandResponse = new FastJsonFactory().getJson().fromJson(baseAnalysis.getResult(), GoodsBrandResponse.class);
                        getView().loadBrandsDataSuccess(goodsBrandResponse, isLoadedByRefresh);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().loadBrandsDataFail();
                    }
                });
    }

    @Override
    public void destroy() {
        // Dropping the model means loadBrandsData must not be called after destroy.
        mBrandsModel = null;
    }
}
