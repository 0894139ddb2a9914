/*
 * Loads coupon pages from CouponModel and forwards them to CouponContract.View. It tracks the page
 * position with the base presenter's resetPage, addPage and getIndexPage helpers. A refresh resets
 * the page before requesting, and each successful page advances it by one.
 */
package app.zalletix.presenter.coupon;

import android.content.Context;

import app.zalletix.model.javabean.coupon.NewCouponBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;

public class CouponPresenter extends MvpBasePresenter<CouponContract.View> implements CouponContract.Presenter {

    private CouponModel mModel;

    public CouponPresenter(Context context) {
        super(context);
        mModel = new CouponModel();
    }

    @Override
    public void getCustomerCouponList(final boolean isRefresh, int type, int couponType) {
        // After destroy() nulls mModel, further load calls return at once without touching the
        // view.
        if (mModel == null) {
            return;
        }

        if (isRefresh) {
            resetPage();
        }

        // mContext is cast to RxAppCompatActivity, so the presenter must be built with such an
        // activity; the last argument is !isRefresh, the inverse of the refresh flag.
        mModel.getCustomerCouponList(mContext, type, couponType, getIndexPage(), getPageSize())
                .compose(RxSchedulers.<NewCouponBean>request((RxAppCompatActivity) mContext, getView(), !isRefresh))
                .subscribe(new RxSubscriber<NewCouponBean>(getView()) {
                    @Override
                    public void _onNext(NewCouponBean newCouponBean) {
                        // The page advances only on success, so after a failed load the next call
                        // requests the same page index again.
                        addPage();
                        getView().showCouponList(isRefresh, newCouponBean);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().showToast(e.getMessage());
                        // After the toast the list callback still runs with a null bean, so every
                        // request ends with a showCouponList call.
                        getView().showCouponList(isRefresh,null);
                    }
                });
    }

    @Override
    public void destroy() {
        mModel = null;
    }
}
