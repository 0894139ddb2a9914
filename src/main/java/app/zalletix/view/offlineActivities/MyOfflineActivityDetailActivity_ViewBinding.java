/*
 * Binds the views of MyOfflineActivityDetailActivity's layout into its fields and attaches its two
 * click listeners, then releases them again. Either constructor must run before the activity
 * touches those fields, and the one-argument form searches from the window's decor view, so the
 * content view must already be set. Each lookup goes through ButterKnife's Utils, which throws if
 * a required id is missing or the view has the wrong type. unbind reverses the work and may run
 * only once per instance.
 */
package app.zalletix.view.offlineActivities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyOfflineActivityDetailActivity_ViewBinding implements Unbinder {
  private MyOfflineActivityDetailActivity target;

  /**
   * Holds the clickable view apart from the target's field so unbind can still detach its listener
   * after the target fields are cleared.
   */
  private View locationTvView;
  private View saveTvView;

  /**
   * Delegates with the decor view as the search root, so any view in the activity's window can be
   * found.
   */
  public MyOfflineActivityDetailActivity_ViewBinding(MyOfflineActivityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOfflineActivityDetailActivity_ViewBinding(final MyOfflineActivityDetailActivity target, View source) {
    this.target = target;

    target.activityTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_title_tv, "field 'activityTitleTv'", TextView.class);
    target.statusMarkIv = Utils.findRequiredViewAsType(source, R.id.status_mark_iv, "field 'statusMarkIv'", ImageView.class);
    target.qrBarIv = Utils.findRequiredViewAsType(source, R.id.activity_qrbar_iv, "field 'qrBarIv'", ImageView.class);
    target.codeIv = Utils.findRequiredViewAsType(source, R.id.activity_code_iv, "field 'codeIv'", ImageView.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.activity_code_tv, "field 'codeTv'", TextView.class);
    target.paymentTv = Utils.findRequiredViewAsType(source, R.id.activity_payment_tv, "field 'paymentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.activity_time_tv, "field 'timeTv'", TextView.class);
    View view;
    // The view is fetched once and then cast, because the same view serves both as the typed field
    // and as the source of click events; the quoted text appears in the exception if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.activity_location_tv, "field 'locationTv' and method 'onClick'");
    target.locationTv = Utils.castView(view, R.id.activity_location_tv, "field 'locationTv'", TextView.class);
    locationTvView = view;
    // Both debounced listeners call the same target.onClick, which must tell the location and save
    // views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.activity_phone_tv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_save_tv, "field 'saveTv' and method 'onClick'");
    target.saveTv = Utils.castView(view, R.id.activity_save_tv, "field 'saveTv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MyOfflineActivityDetailActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleTv = null;
    target.statusMarkIv = null;
    target.qrBarIv = null;
    target.codeIv = null;
    target.codeTv = null;
    target.paymentTv = null;
    target.timeTv = null;
    target.locationTv = null;
    target.phoneTv = null;
    target.saveTv = null;
    target.toolbarTitle = null;
    target.toolbar = null;

    // Removing the listeners drops the anonymous classes' references to the activity along with
    // the view references.
    locationTvView.setOnClickListener(null);
    locationTvView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
