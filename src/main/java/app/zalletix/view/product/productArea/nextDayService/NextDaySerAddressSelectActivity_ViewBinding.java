/*
 * Assigns the activity's six view fields by looking up their resource ids under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. Each lookup goes through findRequiredViewAsType, which fails with a message naming the
 * field when the view is missing or has the wrong type.
 */
package app.zalletix.view.product.productArea.nextDayService;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NextDaySerAddressSelectActivity_ViewBinding implements Unbinder {
  private NextDaySerAddressSelectActivity target;

  public NextDaySerAddressSelectActivity_ViewBinding(NextDaySerAddressSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NextDaySerAddressSelectActivity_ViewBinding(NextDaySerAddressSelectActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvPageTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvPageTitle'", TextView.class);
    target.mRlCurAddress = Utils.findRequiredViewAsType(source, R.id.cur_address_next_day_ser_address_select_rl, "field 'mRlCurAddress'", RelativeLayout.class);
    target.mTvCurAddress = Utils.findRequiredViewAsType(source, R.id.cur_address_next_day_ser_address_select_tv, "field 'mTvCurAddress'", TextView.class);
    target.mTvAddUnsupported = Utils.findRequiredViewAsType(source, R.id.no_supported_next_day_ser_address_select_tv, "field 'mTvAddUnsupported'", TextView.class);
    target.mElvAddressDisplay = Utils.findRequiredViewAsType(source, R.id.address_display_next_day_ser_address_select_elv, "field 'mElvAddressDisplay'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    NextDaySerAddressSelectActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the activity is no longer held after
    // unbinding.
    this.target = null;

    target.mToolbar = null;
    target.mTvPageTitle = null;
    target.mRlCurAddress = null;
    target.mTvCurAddress = null;
    target.mTvAddUnsupported = null;
    target.mElvAddressDisplay = null;
  }
}
