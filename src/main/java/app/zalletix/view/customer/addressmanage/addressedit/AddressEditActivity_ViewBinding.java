/*
 * Connects an AddressEditActivity's view fields to the views with matching ids, and later clears
 * them. Either constructor fills every field from one view tree. unbind then nulls the same
 * fields, so it is called once, after binding, and the activity must not use those fields after
 * that.
 */
package app.zalletix.view.customer.addressmanage.addressedit;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.sylarix.androidframe.view.switchview.WeChatSwitchBtn;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  /**
   * Looks the views up under the window's decor view, so the activity's content must already be
   * set when this runs.
   */
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressEditActivity_ViewBinding(AddressEditActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the tree or the view is not of the given class,
    // and the field name appears in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'mTvSave'", TextView.class);
    target.mTvOutOfRangeTip = Utils.findRequiredViewAsType(source, R.id.address_edit_out_of_range_tip_tv, "field 'mTvOutOfRangeTip'", TextView.class);
    target.mEtReceiverName = Utils.findRequiredViewAsType(source, R.id.address_edit_receiver_name_et, "field 'mEtReceiverName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.address_edit_receiver_phone_et, "field 'mEtPhone'", EditText.class);
    target.mTvLocate = Utils.findRequiredViewAsType(source, R.id.address_edit_location_edit_tv, "field 'mTvLocate'", TextView.class);
    target.mEtLocationDetail = Utils.findRequiredViewAsType(source, R.id.address_edit_detail_et, "field 'mEtLocationDetail'", EditText.class);
    target.mRlSetDefault = Utils.findRequiredViewAsType(source, R.id.address_edit_set_default_rl, "field 'mRlSetDefault'", RelativeLayout.class);
    target.mBtnSetDefault = Utils.findRequiredViewAsType(source, R.id.address_detail_set_default_btn, "field 'mBtnSetDefault'", WeChatSwitchBtn.class);
    target.mMapViewGone = Utils.findRequiredViewAsType(source, R.id.address_edit_gone_mv, "field 'mMapViewGone'", MapView.class);
  }

  @Override
  public void unbind() {
    AddressEditActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvSave = null;
    target.mTvOutOfRangeTip = null;
    target.mEtReceiverName = null;
    target.mEtPhone = null;
    target.mTvLocate = null;
    target.mEtLocationDetail = null;
    target.mRlSetDefault = null;
    target.mBtnSetDefault = null;
    target.mMapViewGone = null;
  }
}
