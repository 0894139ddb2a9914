/*
 * Connects a GroupEarnPagerFragment to the views of its inflated layout and later disconnects it.
 * The constructor looks up each view by id inside source and stores most of them in the fragment's
 * own fields. It attaches listeners that send page selection to onPageChange and clicks on six
 * views to onClick. References to the views that carry listeners are kept here, so unbind can
 * detach exactly those listeners, null every fragment field and then refuse any second call.
 */
package app.zalletix.view.groupEarn;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.view.productDetail.widget.UPMarqueeView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.customView.NoScrollViewPager;

public class GroupEarnPagerFragment_ViewBinding implements Unbinder {
  private GroupEarnPagerFragment target;

  /**
   * Kept only so unbind can remove viewPagerPageChangeListener from the same pager it was added
   * to.
   */
  private View viewPagerView;

  private ViewPager.OnPageChangeListener viewPagerPageChangeListener;

  /**
   * The click views below are kept only to detach their listeners in unbind; this binding assigns
   * none of them to a fragment field.
   */
  private View searchIvView;

  private View scanIvView;

  private View locationIvView;

  private View tvMyEarnView;

  private View tvWithdrawNowView;

  private View tvBdRecordView;

  public GroupEarnPagerFragment_ViewBinding(final GroupEarnPagerFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup searches source by id and throws, naming the field, when the view is absent or
    // of another type, so a layout missing any of these ids stops binding here instead of leaving
    // a null field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
    // The pager is fetched untyped first because this one view serves both the viewPager field and
    // the page listener.
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onPageChange'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    viewPagerView = view;
    // Only onPageSelected forwards anything, passing the new page index to onPageChange; the
    // scroll callbacks are empty, so dragging triggers nothing until a page is selected.
    viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        target.onPageChange(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerPageChangeListener);
    target.clTitleBar = Utils.findRequiredViewAsType(source, R.id.clTitleBar, "field 'clTitleBar'", ConstraintLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", UPMarqueeView.class);
    target.tvEarnCount = Utils.findRequiredViewAsType(source, R.id.tvEarnCount, "field 'tvEarnCount'", TextView.class);
    target.rvProductContent = Utils.findRequiredViewAsType(source, R.id.rvProductContent, "field 'rvProductContent'", RecyclerView.class);
    target.lnNewUserAward = Utils.findRequiredViewAsType(source, R.id.lnNewUserAward, "field 'lnNewUserAward'", LinearLayout.class);
    // viewDiv is bound as a plain View, so any view type with this id is accepted.
    target.viewDiv = Utils.findRequiredView(source, R.id.viewDiv, "field 'viewDiv'");
    target.ivFloatChart = Utils.findRequiredViewAsType(source, R.id.ivFloatChart, "field 'ivFloatChart'", ImageView.class);
    target.adRecycle = Utils.findRequiredViewAsType(source, R.id.ad_recyclerview, "field 'adRecycle'", RecyclerView.class);
    target.flFreeGroupCard = Utils.findRequiredViewAsType(source, R.id.flFreeGroupCard, "field 'flFreeGroupCard'", FrameLayout.class);
    target.tvCardCount = Utils.findRequiredViewAsType(source, R.id.tvCardCount, "field 'tvCardCount'", TextView.class);
    target.tvCountDownTimer = Utils.findRequiredViewAsType(source, R.id.tvCountDownTimer, "field 'tvCountDownTimer'", TextView.class);
    target.tvBdDay = Utils.findRequiredViewAsType(source, R.id.tvBdDay, "field 'tvBdDay'", TextView.class);
    // All six click views route into the same onClick, which must tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.search_iv, "method 'onClick'");
    searchIvView = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable step has run,
    // so a rapid double tap reaches onClick once.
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
    view = Utils.findRequiredView(source, R.id.tvMyEarn, "method 'onClick'");
    tvMyEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWithdrawNow, "method 'onClick'");
    tvWithdrawNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBdRecord, "method 'onClick'");
    tvBdRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupEarnPagerFragment target = this.target;
    // this.target is nulled on the first call, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the destroyed view hierarchy be released while the
    // fragment itself lives on.
    target.tabLayout = null;
    target.viewPager = null;
    target.clTitleBar = null;
    target.marqueeView = null;
    target.tvEarnCount = null;
    target.rvProductContent = null;
    target.lnNewUserAward = null;
    target.viewDiv = null;
    target.ivFloatChart = null;
    target.adRecycle = null;
    target.flFreeGroupCard = null;
    target.tvCardCount = null;
    target.tvCountDownTimer = null;
    target.tvBdDay = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerPageChangeListener);
    viewPagerPageChangeListener = null;
    viewPagerView = null;

    // Detaching each listener drops the anonymous listener that still holds the fragment as
    // target.
    searchIvView.setOnClickListener(null);
    searchIvView = null;
    scanIvView.setOnClickListener(null);
    scanIvView = null;
    locationIvView.setOnClickListener(null);
    locationIvView = null;
    tvMyEarnView.setOnClickListener(null);
    tvMyEarnView = null;
    tvWithdrawNowView.setOnClickListener(null);
    tvWithdrawNowView = null;
    tvBdRecordView.setOnClickListener(null);
    tvBdRecordView = null;
  }
}
