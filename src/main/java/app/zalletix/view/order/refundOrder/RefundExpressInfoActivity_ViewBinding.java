/*
 * Looks up the ten views that RefundExpressInfoActivity declares with @BindView and stores them in
 * its fields. unbind clears those fields again.
 */
package app.zalletix.view.order.refundOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RefundExpressInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; null afterwards marks the binding as cleared.
   */
  private RefundExpressInfoActivity target;

  public RefundExpressInfoActivity_ViewBinding(RefundExpressInfoActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole content the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public RefundExpressInfoActivity_ViewBinding(RefundExpressInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // field name only labels that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.noAdressSetNoticeTv = Utils.findRequiredViewAsType(source, R.id.no_adress_set_notice_tv, "field 'noAdressSetNoticeTv'", TextView.class);
    target.receiversNameTv = Utils.findRequiredViewAsType(source, R.id.receivers_name_tv, "field 'receiversNameTv'", TextView.class);
    target.receiversPhoneTv = Utils.findRequiredViewAsType(source, R.id.receivers_phone_tv, "field 'receiversPhoneTv'", TextView.class);
    target.receiversAddressTv = Utils.findRequiredViewAsType(source, R.id.receivers_address_tv, "field 'receiversAddressTv'", TextView.class);
    target.receiversRemarkTv = Utils.findRequiredViewAsType(source, R.id.receivers_remark_tv, "field 'receiversRemarkTv'", TextView.class);
    target.receiversInfoRl = Utils.findRequiredViewAsType(source, R.id.receivers_info_rl, "field 'receiversInfoRl'", RelativeLayout.class);
    target.expressNameTv = Utils.findRequiredViewAsType(source, R.id.express_name_tv, "field 'expressNameTv'", TextView.class);
    target.expressNumTv = Utils.findRequiredViewAsType(source, R.id.express_num_tv, "field 'expressNumTv'", TextView.class);
    target.expressLl = Utils.findRequiredViewAsType(source, R.id.express_ll, "field 'expressLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RefundExpressInfoActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding holds no
    // reference to the activity afterwards.
    this.target = null;

    target.toolbar = null;
    target.noAdressSetNoticeTv = null;
    target.receiversNameTv = null;
    target.receiversPhoneTv = null;
    target.receiversAddressTv = null;
    target.receiversRemarkTv = null;
    target.receiversInfoRl = null;
    target.expressNameTv = null;
    target.expressNumTv = null;
    target.expressLl = null;
  }
}
