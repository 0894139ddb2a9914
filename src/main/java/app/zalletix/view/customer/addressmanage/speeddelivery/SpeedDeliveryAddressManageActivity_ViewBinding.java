/*
 * Binds the speed-delivery address screen's views into fields of the activity and releases them
 * again, under Butter Knife's Unbinder contract. The one-argument constructor looks views up under
 * the window's decor view, while the two-argument one resolves every id under the given root view.
 * Each lookup fails at once if a view is missing or of the wrong type. unbind may run only once;
 * it nulls every bound field so the activity no longer holds references to the views.
 */
package app.zalletix.view.customer.addressmanage.speeddelivery;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpeedDeliveryAddressManageActivity_ViewBinding implements Unbinder {
  private SpeedDeliveryAddressManageActivity target;

  public SpeedDeliveryAddressManageActivity_ViewBinding(SpeedDeliveryAddressManageActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set when
    // this runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public SpeedDeliveryAddressManageActivity_ViewBinding(SpeedDeliveryAddressManageActivity target, View source) {
    // Kept so that unbind later clears the same activity's fields.
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent under source
    // or the found view is not of the given class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMvGone = Utils.findRequiredViewAsType(source, R.id.map_search_gone_mv, "field 'mMvGone'", MapView.class);
    target.mRlOutOfRangeTipBar = Utils.findRequiredViewAsType(source, R.id.speed_delivery_address_not_int_range_tip_rl, "field 'mRlOutOfRangeTipBar'", RelativeLayout.class);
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
  }

  @Override
  public void unbind() {
    SpeedDeliveryAddressManageActivity target = this.target;
    // A second unbind throws instead of passing silently, so a double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding drops its reference to the activity.
    this.target = null;

    target.mToolbar = null;
    target.mMvGone = null;
    target.mRlOutOfRangeTipBar = null;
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
  }
}
