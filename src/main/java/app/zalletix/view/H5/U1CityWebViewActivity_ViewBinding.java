/*
 * Wires a U1CityWebViewActivity's title-bar views to its click handlers: five views are found in
 * the source view, each gets a debounced listener that calls the matching activity method, and six
 * views are gathered into the activity's titleViews list. unbind then detaches the listeners and
 * drops every reference, and it may run only once per binding.
 */
package app.zalletix.view.H5;

import android.view.View;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class U1CityWebViewActivity_ViewBinding implements Unbinder {
  private U1CityWebViewActivity target;

  private View headShareView;

  private View scanView;

  private View backView;

  private View closeView;

  private View headStoreView;

  /**
   * Searches the window's decor view, so the activity's content must already be set.
   */
  public U1CityWebViewActivity_ViewBinding(U1CityWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView fails with the given description if an id is missing from source;
   * DebouncingOnClickListener suppresses rapid repeat clicks.
   */
  public U1CityWebViewActivity_ViewBinding(final U1CityWebViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head_share, "method 'shareData'");
    headShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'cateringSao'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cateringSao(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_store, "method 'onStoreClick'");
    headStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreClick(p0);
      }
    });
    // The close, store, share and scan views are both click targets above and members of this
    // list.
    target.titleViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.tv_title, "field 'titleViews'"), 
        Utils.findRequiredView(source, R.id.tv_close, "field 'titleViews'"), 
        Utils.findRequiredView(source, R.id.iv_head_store, "field 'titleViews'"), 
        Utils.findRequiredView(source, R.id.iv_head_share, "field 'titleViews'"), 
        Utils.findRequiredView(source, R.id.activity_webview_title_layout, "field 'titleViews'"), 
        Utils.findRequiredView(source, R.id.iv_scan, "field 'titleViews'"));
  }

  @Override
  public void unbind() {
    U1CityWebViewActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViews = null;

    headShareView.setOnClickListener(null);
    headShareView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    headStoreView.setOnClickListener(null);
    headStoreView = null;
  }
}
