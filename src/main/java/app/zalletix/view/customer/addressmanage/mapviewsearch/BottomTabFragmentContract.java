package app.zalletix.view.customer.addressmanage.mapviewsearch;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * MVP contract of BottomTabItemFragment (one tab of the map search result pages). The tab gets its
 * data from its host, so the view has no callbacks of its own.
 */
public interface BottomTabFragmentContract {

    interface View extends MvpView {
    }
}
