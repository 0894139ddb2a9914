/*
 * Map search bar for this screen, built on the shared search view, which is handed the bar's
 * widgets, the current location and the click callback.
 */
package app.zalletix.view.customer.addressmanage.homeaddressswitch;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.model.javabean.found.MapInfoBean;
import app.zalletix.view.customer.addressmanage.AbsMapSearchView;
import app.zalletix.view.customer.addressmanage.MapSearchListClickedCallback;

public class HomeAddressSwitchMapSearchView extends AbsMapSearchView {

    HomeAddressSwitchMapSearchView(Context pContext, ImageView pIvBack, TextView pTvCurCity, EditText pEtSearchInput, TextView pTvSearchCancel, RecyclerView pRvSearchResultDisplay, MapInfoBean pCurLocationBean, MapSearchListClickedCallback pMapSearchListClickedCallback) {
        super(pContext, pIvBack, pTvCurCity, pEtSearchInput, pTvSearchCancel, pRvSearchResultDisplay, pCurLocationBean, pMapSearchListClickedCallback);
    }

    /**
     * Does not consult isSearchAddress, so a tapped result of either kind goes straight to the
     * callback with its MapInfoBean, and nothing else is done here.
     */
    @Override
    public void clickSearchAddressItem(boolean isSearchAddress, MapInfoBean pMapInfoBean) {

        mMapSearchListClickedCallback.clickMapSearchItemCallback(pMapInfoBean);
    }

}
