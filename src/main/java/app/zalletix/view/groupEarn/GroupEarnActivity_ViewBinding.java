/*
 * Sixteen fields of the activity are filled from the root view. Two views, the toolbar's right
 * icon and tvBdRecord, forward taps to onViewClicked(View), and the pager forwards only page
 * selections to onPageChange(int). Each view that gets a listener is also held in a private field,
 * because unbind() nulls the activity's fields first and then still needs those views to detach
 * their listeners. unbind() may run only once.
 */
package app.zalletix.view.groupEarn;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.view.productDetail.widget.UPMarqueeView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Looks up the views of GroupEarnActivity by id, assigns them to its fields and wires its click and
 * page-change callbacks; unbind() undoes it.
 */
public class GroupEarnActivity_ViewBinding implements Unbinder {
  private GroupEarnActivity target;

  /**
   * The only reference to the tvBdRecord view; the activity has no field for it, so unbind()
   * relies on this one.
   */
  private View tvBdRecordView;

  private View toolbarRightIvView;

  /**
   * Stored as a plain View and cast back to ViewPager in unbind() so the page-change listener can
   * be removed.
   */
  private View viewPagerView;

  /**
   * The exact instance must be passed to removeOnPageChangeListener; a newly created listener
   * would not match, and this one would stay registered.
   */
  private ViewPager.OnPageChangeListener viewPagerPageChangeListener;

  public GroupEarnActivity_ViewBinding(GroupEarnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupEarnActivity_ViewBinding(final GroupEarnActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv' and method 'onViewClicked'");
    target.toolbarRightIv = Utils.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'", ImageView.class);
    toolbarRightIvView = view;
    // The clicked view is passed on, so the one handler can serve both the toolbar icon and
    // tvBdRecord.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // The viewPager id must refer to a ViewPager; if it does not, the cast on the next line
    // throws.
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onPageChange'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only onPageSelected is forwarded; scroll progress and scroll-state changes are ignored.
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
    target.lnTopView = Utils.findRequiredViewAsType(source, R.id.lnTopView, "field 'lnTopView'", LinearLayout.class);
    target.ivSponsorAvatar = Utils.findRequiredViewAsType(source, R.id.ivSponsorAvatar, "field 'ivSponsorAvatar'", CircleImageView.class);
    target.rvEarnView = Utils.findRequiredViewAsType(source, R.id.rvEarnView, "field 'rvEarnView'", RecyclerView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", UPMarqueeView.class);
    target.lnNewUserAward = Utils.findRequiredViewAsType(source, R.id.lnNewUserAward, "field 'lnNewUserAward'", LinearLayout.class);
    target.tvBdDay = Utils.findRequiredViewAsType(source, R.id.tvBdDay, "field 'tvBdDay'", TextView.class);
    target.tvEarnCount = Utils.findRequiredViewAsType(source, R.id.tvEarnCount, "field 'tvEarnCount'", TextView.class);
    target.rvProductContent = Utils.findRequiredViewAsType(source, R.id.rvProductContent, "field 'rvProductContent'", RecyclerView.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.flFreeGroupCard = Utils.findRequiredViewAsType(source, R.id.flFreeGroupCard, "field 'flFreeGroupCard'", FrameLayout.class);
    target.tvCardCount = Utils.findRequiredViewAsType(source, R.id.tvCardCount, "field 'tvCardCount'", TextView.class);
    target.tvCountDownTimer = Utils.findRequiredViewAsType(source, R.id.tvCountDownTimer, "field 'tvCountDownTimer'", TextView.class);
    // The description names only a method because tvBdRecord gets a click listener but no field on
    // the activity.
    view = Utils.findRequiredView(source, R.id.tvBdRecord, "method 'onViewClicked'");
    tvBdRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupEarnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call hits the guard above.
    this.target = null;

    target.toolbar = null;
    target.toolbarRightIv = null;
    target.mTabLayout = null;
    target.viewPager = null;
    target.lnTopView = null;
    target.ivSponsorAvatar = null;
    target.rvEarnView = null;
    target.marqueeView = null;
    target.lnNewUserAward = null;
    target.tvBdDay = null;
    target.tvEarnCount = null;
    target.rvProductContent = null;
    target.gifView = null;
    target.flFreeGroupCard = null;
    target.tvCardCount = null;
    target.tvCountDownTimer = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so these
    // views stop referring to it.
    tvBdRecordView.setOnClickListener(null);
    tvBdRecordView = null;
    toolbarRightIvView.setOnClickListener(null);
    toolbarRightIvView = null;
    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerPageChangeListener);
    // Nulled only after removal, because the removal needs this same instance.
    viewPagerPageChangeListener = null;
    viewPagerView = null;
  }
}
