/*
 * Binds ScanDefaultActivity's annotated fields to views found by id and routes clicks on the back
 * button, guider-code link and photo button to onViewClicked. The constructor looks up each
 * required view, failing with an exception naming the field if one is absent. unbind reverses this
 * by nulling the fields and detaching the click listeners, and may run only once.
 */
package app.zalletix.view.productList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

public class ScanDefaultActivity_ViewBinding implements Unbinder {
  private ScanDefaultActivity target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View view7f09083f;

  private View view7f091191;

  private View view7f09077b;

  public ScanDefaultActivity_ViewBinding(ScanDefaultActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ScanDefaultActivity_ViewBinding(final ScanDefaultActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout or the view has the wrong type, naming the
    // field in the message.
    target.mScanView = Utils.findRequiredViewAsType(source, R.id.zxing_view, "field 'mScanView'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'mLeftBtn' and method 'onViewClicked'");
    target.mLeftBtn = Utils.castView(view, R.id.left_btn, "field 'mLeftBtn'", ImageView.class);
    view7f09083f = view;
    // Butterknife's debouncing listener suppresses rapid repeated clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mScanToolbar = Utils.findRequiredViewAsType(source, R.id.scan_toolbar, "field 'mScanToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.codeToastTv = Utils.findRequiredViewAsType(source, R.id.activity_scanner_camera_tips_tv, "field 'codeToastTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_guider_code, "field 'mTvGoGuiderCode' and method 'onViewClicked'");
    target.mTvGoGuiderCode = Utils.castView(view, R.id.tv_go_guider_code, "field 'mTvGoGuiderCode'", TextView.class);
    view7f091191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view has no field on the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.ivSelectPhoto, "method 'onViewClicked'");
    view7f09077b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ScanDefaultActivity target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScanView = null;
    target.mLeftBtn = null;
    target.mScanToolbar = null;
    target.mTitleTv = null;
    target.codeToastTv = null;
    target.mTvGoGuiderCode = null;

    // Clearing each listener drops the anonymous listener's reference to the activity.
    view7f09083f.setOnClickListener(null);
    view7f09083f = null;
    view7f091191.setOnClickListener(null);
    view7f091191 = null;
    view7f09077b.setOnClickListener(null);
    view7f09077b = null;
  }
}
