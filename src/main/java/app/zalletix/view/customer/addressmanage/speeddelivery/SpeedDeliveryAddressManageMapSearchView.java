/*
 * Map search view for speed delivery that passes a tapped search result on only when that result
 * lies within range. The constructor hands every widget, the map info and the click callback to
 * the shared base. clickSearchAddressItem replaces the base behaviour with this range gate, so
 * out-of-range results stay on screen unchosen.
 */
package app.zalletix.view.customer.addressmanage.speeddelivery;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.model.javabean.found.MapInfoBean;
import app.zalletix.view.customer.addressmanage.AbsMapSearchView;
import app.zalletix.view.customer.addressmanage.MapSearchListClickedCallback;

import com.sylarix.androidframe.utils.log.U1CityLog;

public class SpeedDeliveryAddressManageMapSearchView extends AbsMapSearchView {
    SpeedDeliveryAddressManageMapSearchView(Context context, ImageView pIvBack, TextView pTvCurrentCity, EditText pEtInput, TextView pTvCancel,
                                            RecyclerView pRvSearchList, MapInfoBean pMapInfoBean, MapSearchListClickedCallback pMapSearchListClickedCallback) {
        super(context, pIvBack, pTvCurrentCity, pEtInput, pTvCancel, pRvSearchList, pMapInfoBean, pMapSearchListClickedCallback);
    }

    @Override
    public void clickSearchAddressItem(boolean pIsInRange, MapInfoBean pMapInfoBean) {
        // In range, the tapped result goes to the screen's callback; otherwise the tap is only
        // logged and the callback is not called.
        if (pIsInRange) {
            mMapSearchListClickedCallback.clickMapSearchItemCallback(pMapInfoBean);
        } else {
            U1CityLog.d("点击的地址不在范围内");
        }
    }
}
