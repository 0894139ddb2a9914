/*
 * Search bar view for the map search page. All widgets, the city center and the click callback go
 * straight to AbsMapSearchView; only the handling of a tapped result is defined here.
 */
package app.zalletix.view.customer.addressmanage.mapviewsearch;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.model.javabean.found.MapInfoBean;
import app.zalletix.view.customer.addressmanage.AbsMapSearchView;
import app.zalletix.view.customer.addressmanage.MapSearchListClickedCallback;

import com.sylarix.androidframe.utils.log.U1CityLog;

class DisplayMapSearchView extends AbsMapSearchView{
    DisplayMapSearchView(Context context, ImageView pIvSearchActivityBackIcon, TextView pTvSearchActivityCancel, EditText pEtTopSearchBarInput, TextView pTvTopSearchBarCurCity, RecyclerView pRvSearchBarResult, MapInfoBean pCurCityCenter, MapSearchListClickedCallback pMapSearchListClickedCallback) {
        super(context, pIvSearchActivityBackIcon, pTvSearchActivityCancel, pEtTopSearchBarInput, pTvTopSearchBarCurCity, pRvSearchBarResult, pCurCityCenter, pMapSearchListClickedCallback);
    }

    @Override
    public void clickSearchAddressItem(boolean pAddressInRange, MapInfoBean pAddressInfo) {
        // Only an address flagged as in range reaches the callback. Any other tap is just logged,
        // and nothing else changes on the page, so no out-of-range address can be picked from this
        // list.
        if(pAddressInRange) {
            mMapSearchListClickedCallback.clickMapSearchItemCallback(pAddressInfo);
        }else{
            U1CityLog.d("点击的地址不在范围内");
        }
    }
}
