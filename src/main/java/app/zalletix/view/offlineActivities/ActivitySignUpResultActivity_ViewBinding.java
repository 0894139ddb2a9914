/*
 * Finds the seven views of ActivitySignUpResultActivity by id and assigns them to its @BindView
 * fields; unbind clears every field and the stored target.
 */
package app.zalletix.view.offlineActivities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivitySignUpResultActivity_ViewBinding implements Unbinder {
  private ActivitySignUpResultActivity target;

  public ActivitySignUpResultActivity_ViewBinding(ActivitySignUpResultActivity target) {
    // With only the activity given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySignUpResultActivity_ViewBinding(ActivitySignUpResultActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has another class,
    // naming the field, so the layout and the annotated fields must match.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mBarcodeIv = Utils.findRequiredViewAsType(source, R.id.barcode_iv, "field 'mBarcodeIv'", ImageView.class);
    target.mQrcodeIv = Utils.findRequiredViewAsType(source, R.id.qrcode_iv, "field 'mQrcodeIv'", ImageView.class);
    target.mActivityStartTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_start_time_tv, "field 'mActivityStartTimeTv'", TextView.class);
    target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'mCodeTv'", TextView.class);
    target.mToActivityDetailTv = Utils.findRequiredViewAsType(source, R.id.to_activity_detail_tv, "field 'mToActivityDetailTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ActivitySignUpResultActivity target = this.target;
    // A second unbind fails fast, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields leaves this object with no reference to the activity after
    // unbind.
    this.target = null;

    target.mToolbarTitle = null;
    target.mBarcodeIv = null;
    target.mQrcodeIv = null;
    target.mActivityStartTimeTv = null;
    target.mCodeTv = null;
    target.mToActivityDetailTv = null;
    target.mToolbar = null;
  }
}
