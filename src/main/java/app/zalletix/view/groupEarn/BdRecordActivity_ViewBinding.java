/*
 * Connects BdRecordActivity's annotated fields to views in its layout and routes four click
 * targets to its onClick. Binding looks up each id in a source view and throws when a required
 * view is absent. It stores the clickable views so that unbind can later detach their listeners.
 * unbind clears the target's fields and the listeners, and it may run only once.
 */
package app.zalletix.view.groupEarn;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.view.customizedView.RoundedRectProgressBar;
import app.zalletix.view.integral.SignCalendar;
import app.zalletix.view.productDetail.widget.UPMarqueeView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BdRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private BdRecordActivity target;

  /**
   * The four view fields exist only so unbind can remove their listeners. In order they hold
   * tvAccelerate, tvRule, ivLastMonth and ivNextMonth.
   */
  private View view7f091047;

  private View view7f0910ce;

  private View view7f09076c;

  private View view7f090770;

  public BdRecordActivity_ViewBinding(BdRecordActivity target) {
    // Binding against an activity uses its window's decor view as the search root, so the content
    // view must already be set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public BdRecordActivity_ViewBinding(final BdRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup casts to the field's type. The string names the field in the error raised if the
    // id is missing or the type does not match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivTopBanner = Utils.findRequiredViewAsType(source, R.id.ivTopBanner, "field 'ivTopBanner'", ImageView.class);
    target.ivBottomBanner = Utils.findRequiredViewAsType(source, R.id.ivBottomBanner, "field 'ivBottomBanner'", ImageView.class);
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", SignCalendar.class);
    target.tvCalendarTitle = Utils.findRequiredViewAsType(source, R.id.tv_aclendar_title, "field 'tvCalendarTitle'", TextView.class);
    // tvAccelerate is both a field and a click target, so it is found untyped, cast separately,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.tvAccelerate, "field 'tvAccelerate' and method 'onClick'");
    target.tvAccelerate = Utils.castView(view, R.id.tvAccelerate, "field 'tvAccelerate'", TextView.class);
    view7f091047 = view;
    // The debouncing listener ignores further clicks until the main thread has processed the
    // current one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBdTip = Utils.findRequiredViewAsType(source, R.id.tvBdTip, "field 'tvBdTip'", TextView.class);
    target.tvSevenMoney = Utils.findRequiredViewAsType(source, R.id.tvSevenMoney, "field 'tvSevenMoney'", TextView.class);
    target.tvTenMoney = Utils.findRequiredViewAsType(source, R.id.tvTenMoney, "field 'tvTenMoney'", TextView.class);
    target.tvTwentyOne = Utils.findRequiredViewAsType(source, R.id.tvTwentyOne, "field 'tvTwentyOne'", TextView.class);
    target.bdProgress = Utils.findRequiredViewAsType(source, R.id.bdProgress, "field 'bdProgress'", RoundedRectProgressBar.class);
    target.ivCompleteSeven = Utils.findRequiredViewAsType(source, R.id.ivCompleteSeven, "field 'ivCompleteSeven'", ImageView.class);
    target.ivCompleteTen = Utils.findRequiredViewAsType(source, R.id.ivCompleteTen, "field 'ivCompleteTen'", ImageView.class);
    target.ivCompleteTwentyOne = Utils.findRequiredViewAsType(source, R.id.ivCompleteTwentyOne, "field 'ivCompleteTwentyOne'", ImageView.class);
    target.tvBdDay = Utils.findRequiredViewAsType(source, R.id.tvBdDay, "field 'tvBdDay'", TextView.class);
    target.tvEarnCount = Utils.findRequiredViewAsType(source, R.id.tvEarnCount, "field 'tvEarnCount'", TextView.class);
    target.tvCompleteBd = Utils.findRequiredViewAsType(source, R.id.tvCompleteBd, "field 'tvCompleteBd'", TextView.class);
    target.flCompleteBdTip = Utils.findRequiredViewAsType(source, R.id.flCompleteBdTip, "field 'flCompleteBdTip'", FrameLayout.class);
    target.tvCompleteBdTip = Utils.findRequiredViewAsType(source, R.id.tvCompleteBdTip, "field 'tvCompleteBdTip'", TextView.class);
    target.lnBdDay = Utils.findRequiredViewAsType(source, R.id.lnBdDay, "field 'lnBdDay'", LinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", UPMarqueeView.class);
    // tvRule, ivLastMonth and ivNextMonth have no fields; they only get listeners. All the
    // listeners call the same onClick, which tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.tvRule, "method 'onClick'");
    view7f0910ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLastMonth, "method 'onClick'");
    view7f09076c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNextMonth, "method 'onClick'");
    view7f090770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a repeated call throws
    // IllegalStateException instead of clearing twice.
    BdRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree; these fields
    // must not be used after unbinding.
    target.toolbar = null;
    target.ivTopBanner = null;
    target.ivBottomBanner = null;
    target.calendar = null;
    target.tvCalendarTitle = null;
    target.tvAccelerate = null;
    target.tvBdTip = null;
    target.tvSevenMoney = null;
    target.tvTenMoney = null;
    target.tvTwentyOne = null;
    target.bdProgress = null;
    target.ivCompleteSeven = null;
    target.ivCompleteTen = null;
    target.ivCompleteTwentyOne = null;
    target.tvBdDay = null;
    target.tvEarnCount = null;
    target.tvCompleteBd = null;
    target.flCompleteBdTip = null;
    target.tvCompleteBdTip = null;
    target.lnBdDay = null;
    target.marqueeView = null;

    // Listeners are removed from the stored views so those views no longer reach the activity, and
    // then the stored references are dropped.
    view7f091047.setOnClickListener(null);
    view7f091047 = null;
    view7f0910ce.setOnClickListener(null);
    view7f0910ce = null;
    view7f09076c.setOnClickListener(null);
    view7f09076c = null;
    view7f090770.setOnClickListener(null);
    view7f090770 = null;
  }
}
