/*
 * Wires the address-switch screen's widgets to its activity's fields and releases them again. The
 * one-argument constructor searches from the window's decor view and delegates to the two-argument
 * one. That constructor looks up each layout id, checks the view's type and assigns it to the
 * matching field of the target. unbind clears every one of those fields and may run only once.
 */
package app.zalletix.view.customer.addressmanage.homeaddressswitch;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeAddressSwitchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private HomeAddressSwitchActivity target;

  /**
   * Uses the activity's whole window as the search root, so the ids are found anywhere in its
   * content.
   */
  public HomeAddressSwitchActivity_ViewBinding(HomeAddressSwitchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeAddressSwitchActivity_ViewBinding(HomeAddressSwitchActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing under source or the view is not of the given class;
    // the quoted field name only appears in that failure message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMvGone = Utils.findRequiredViewAsType(source, R.id.map_search_gone_mv, "field 'mMvGone'", MapView.class);
    target.mTvCurrentLocation = Utils.findRequiredViewAsType(source, R.id.speed_delivery_address_manager_current_position_show_tv, "field 'mTvCurrentLocation'", TextView.class);
    target.mTvReLocate = Utils.findRequiredViewAsType(source, R.id.speed_delivery_address_manager_relocate_tv, "field 'mTvReLocate'", TextView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.speed_delivery_address_manager_refresh_srl, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvSpeedDeliveryAddressDisplay = Utils.findRequiredViewAsType(source, R.id.speed_delivery_address_manager_speed_delivery_address_show_rv, "field 'mRvSpeedDeliveryAddressDisplay'", RecyclerView.class);
    target.mBtnAddNewAddress = Utils.findRequiredViewAsType(source, R.id.speed_delivery_address_manager_add_address_btn, "field 'mBtnAddNewAddress'", Button.class);
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.map_address_search_bar_back_iv, "field 'mIvLeftBack'", ImageView.class);
    target.mTvCurCity = Utils.findRequiredViewAsType(source, R.id.map_address_search_bar_cur_city_tv, "field 'mTvCurCity'", TextView.class);
    target.mEtSearchInput = Utils.findRequiredViewAsType(source, R.id.map_address_search_bar_input_et, "field 'mEtSearchInput'", EditText.class);
    target.mTvSearchCancel = Utils.findRequiredViewAsType(source, R.id.map_address_search_bar_cancel_tv, "field 'mTvSearchCancel'", TextView.class);
    target.mRvSearchResultDisplay = Utils.findRequiredViewAsType(source, R.id.map_search_rv, "field 'mRvSearchResultDisplay'", RecyclerView.class);
    target.mTvSearchTip = Utils.findRequiredViewAsType(source, R.id.map_search_tip_tv, "field 'mTvSearchTip'", TextView.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy before clearing the field, so the assignments below still reach the
    // activity.
    HomeAddressSwitchActivity target = this.target;
    // A second call throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference so the activity no longer holds the bound layout's views.
    target.mToolbar = null;
    target.mMvGone = null;
    target.mTvCurrentLocation = null;
    target.mTvReLocate = null;
    target.mSrlRefresh = null;
    target.mRvSpeedDeliveryAddressDisplay = null;
    target.mBtnAddNewAddress = null;
    target.mIvLeftBack = null;
    target.mTvCurCity = null;
    target.mEtSearchInput = null;
    target.mTvSearchCancel = null;
    target.mRvSearchResultDisplay = null;
    target.mTvSearchTip = null;
  }
}
