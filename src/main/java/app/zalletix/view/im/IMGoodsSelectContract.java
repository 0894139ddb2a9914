/*
 * The presenter loads goods by keyword and type; the view gets the resulting IMGoodsListBean back
 * together with an isRefresh flag.
 */
package app.zalletix.view.im;

import app.zalletix.model.javabean.IMGoodsListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of IMGoodsSearchActivity / IMGoodsSelectListFragment / IMGoodsSelectPresenter.
 */
public interface IMGoodsSelectContract {
    interface Presenter {

        void getGoodsList(String keyword, int type, boolean isRefresh);
    }

    interface View extends MvpView {

        void getGoodsListSuccess(IMGoodsListBean data, boolean isRefresh);
    }
}
