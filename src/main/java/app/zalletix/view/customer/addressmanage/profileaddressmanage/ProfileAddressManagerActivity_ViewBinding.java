/*
 * Binds the seven view fields of ProfileAddressManagerActivity by id from a root view and clears
 * them again on unbind. ButterKnife's findRequiredViewAsType throws when an id is missing or the
 * view has another type, so the layout must contain every listed id with the matching class.
 */
package app.zalletix.view.customer.addressmanage.profileaddressmanage;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProfileAddressManagerActivity_ViewBinding implements Unbinder {
  private ProfileAddressManagerActivity target;

  /**
   * Searches the window's decor view, so this has to run after the content view is set.
   */
  public ProfileAddressManagerActivity_ViewBinding(ProfileAddressManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileAddressManagerActivity_ViewBinding(ProfileAddressManagerActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvRightInToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'mTvRightInToolbar'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.profile_address_manage_display_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.profile_address_manager_add_address_rl, "field 'mRlBottom'", RelativeLayout.class);
    target.mTvSelectAll = Utils.findRequiredViewAsType(source, R.id.profile_address_manage_select_all_tv, "field 'mTvSelectAll'", TextView.class);
    target.mBtnDel = Utils.findRequiredViewAsType(source, R.id.profile_address_manager_del_btn, "field 'mBtnDel'", Button.class);
    target.mBtnAddNewAddress = Utils.findRequiredViewAsType(source, R.id.profile_address_manager_add_address_btn, "field 'mBtnAddNewAddress'", Button.class);
  }

  @Override
  public void unbind() {
    ProfileAddressManagerActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer references its views after unbinding.
    target.mToolbar = null;
    target.mTvRightInToolbar = null;
    target.mRecyclerView = null;
    target.mRlBottom = null;
    target.mTvSelectAll = null;
    target.mBtnDel = null;
    target.mBtnAddNewAddress = null;
  }
}
