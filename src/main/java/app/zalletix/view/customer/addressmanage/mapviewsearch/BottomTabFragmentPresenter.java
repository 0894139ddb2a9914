/*
 * Presenter for the bottom tab fragment that only passes the context to MvpBasePresenter and holds
 * no state, so destroy has nothing to release.
 */
package app.zalletix.view.customer.addressmanage.mapviewsearch;

import android.content.Context;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;

class BottomTabFragmentPresenter extends MvpBasePresenter<BottomTabFragmentContract.View> {

    BottomTabFragmentPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }
}
