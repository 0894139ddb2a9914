/*
 * Binds the pager and the two tabs to the fragment's fields and routes taps on either tab to the
 * fragment's onClick. The tab views are also kept in private fields because unbind nulls the
 * fragment's fields first and still needs the views to detach their listeners. A second unbind
 * throws IllegalStateException.
 */
package app.zalletix.view.groupEarn;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylarix.androidframe.customView.NoScrollViewPager;

public class TodayGroupPagerFragment_ViewBinding implements Unbinder {
  private TodayGroupPagerFragment target;

  /**
   * Holds the group-buy tab so unbind can remove its click listener.
   */
  private View view7f09108b;

  /**
   * Holds the help-click tab so unbind can remove its click listener.
   */
  private View view7f091096;

  public TodayGroupPagerFragment_ViewBinding(final TodayGroupPagerFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    // The required lookup throws when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tvGroupBuy, "field 'tvGroupBuy' and method 'onClick'");
    target.tvGroupBuy = Utils.castView(view, R.id.tvGroupBuy, "field 'tvGroupBuy'", TextView.class);
    view7f09108b = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap does not post two refresh events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHelpClick, "field 'tvHelpClick' and method 'onClick'");
    target.tvHelpClick = Utils.castView(view, R.id.tvHelpClick, "field 'tvHelpClick'", TextView.class);
    view7f091096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TodayGroupPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvGroupBuy = null;
    target.tvHelpClick = null;

    // Removing the listeners keeps the views from holding a reference to the fragment after
    // unbind.
    view7f09108b.setOnClickListener(null);
    view7f09108b = null;
    view7f091096.setOnClickListener(null);
    view7f091096 = null;
  }
}
