/*
 * Connects ProDetailDeliveryModeUI's annotated fields and its click handler to views in the
 * inflated layout, and disconnects them again in unbind. The constructor looks up each required
 * view by id and casts it to the field's type. The two clickable rows get listeners that forward
 * the clicked view to target.onClick, and those views are kept in fields so unbind can detach the
 * listeners. unbind works once, because it clears target and a second call throws.
 */
package app.zalletix.view.productDetail.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProDetailDeliveryModeUI_ViewBinding implements Unbinder {
  private ProDetailDeliveryModeUI target;

  private View view2131297139;

  private View view2131299249;

  public ProDetailDeliveryModeUI_ViewBinding(ProDetailDeliveryModeUI target) {
    // Uses the widget itself as the root that the ids are looked up under.
    this(target, target);
  }

  public ProDetailDeliveryModeUI_ViewBinding(final ProDetailDeliveryModeUI target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is missing or the view has the wrong type. The quoted text
    // names the field in that error.
    target.deliveryModeContentTv = Utils.findRequiredViewAsType(source, R.id.delivery_mode_content_tv, "field 'deliveryModeContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delivery_mode_ll, "field 'deliveryModeLl' and method 'onClick'");
    target.deliveryModeLl = Utils.castView(view, R.id.delivery_mode_ll, "field 'deliveryModeLl'", LinearLayout.class);
    view2131297139 = view;
    // The debouncing listener drops taps that arrive while an earlier one is still being handled,
    // so rapid repeat taps do not start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.quickDeliveryTitleTv = Utils.findRequiredViewAsType(source, R.id.quick_delivery_title_tv, "field 'quickDeliveryTitleTv'", TextView.class);
    target.quickDeliverySubtitleTv = Utils.findRequiredViewAsType(source, R.id.quick_delivery_subtitle_tv, "field 'quickDeliverySubtitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quick_delivery_entry_rl, "field 'quickDeliveryEntryRl' and method 'onClick'");
    target.quickDeliveryEntryRl = Utils.castView(view, R.id.quick_delivery_entry_rl, "field 'quickDeliveryEntryRl'", RelativeLayout.class);
    view2131299249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProDetailDeliveryModeUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.deliveryModeContentTv = null;
    target.deliveryModeLl = null;
    target.quickDeliveryTitleTv = null;
    target.quickDeliverySubtitleTv = null;
    target.quickDeliveryEntryRl = null;

    // Detaching the listeners drops their references to target, which the anonymous listener
    // classes hold.
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    view2131299249.setOnClickListener(null);
    view2131299249 = null;
  }
}
