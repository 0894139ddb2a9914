/*
 * Connects a GroupEarnPagerNewFragment to its layout. The constructor fills six view fields by id
 * and routes clicks on flSearch, scan_iv, location_iv and share_iv into the fragment's onClick,
 * and unbind reverses both steps and rejects a second call.
 */
package app.zalletix.view.groupEarn;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.view.productDetail.widget.UPMarqueeView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.customView.NoScrollViewPager;

public class GroupEarnPagerNewFragment_ViewBinding implements Unbinder {
  private GroupEarnPagerNewFragment target;

  /**
   * The four click views are kept only for unbind and none is stored in a fragment field;
   * ivFloatChart gets no listener here because the fragment attaches its own throttled click.
   */
  private View flSearchView;

  private View scanIvView;

  private View locationIvView;

  private View shareIvView;

  public GroupEarnPagerNewFragment_ViewBinding(final GroupEarnPagerNewFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws during lookup, so every bound field is
    // non-null once construction finishes.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.clTitleBar = Utils.findRequiredViewAsType(source, R.id.clTitleBar, "field 'clTitleBar'", ConstraintLayout.class);
    target.viewDiv = Utils.findRequiredView(source, R.id.viewDiv, "field 'viewDiv'");
    target.ivFloatChart = Utils.findRequiredViewAsType(source, R.id.ivFloatChart, "field 'ivFloatChart'", ImageView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", UPMarqueeView.class);
    // Clicks go through a debouncing listener that ignores taps arriving before its posted
    // re-enable step runs.
    view = Utils.findRequiredView(source, R.id.flSearch, "method 'onClick'");
    flSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_iv, "method 'onClick'");
    scanIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_iv, "method 'onClick'");
    locationIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "method 'onClick'");
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupEarnPagerNewFragment target = this.target;
    // The first unbind nulls this.target, so a second call throws instead of clearing the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.clTitleBar = null;
    target.viewDiv = null;
    target.ivFloatChart = null;
    target.marqueeView = null;

    // Each click listener is removed from its view before the reference is dropped, so the views
    // no longer hold the fragment.
    flSearchView.setOnClickListener(null);
    flSearchView = null;
    scanIvView.setOnClickListener(null);
    scanIvView = null;
    locationIvView.setOnClickListener(null);
    locationIvView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
  }
}
