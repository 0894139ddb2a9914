/*
 * Connects OfflineActivityDetailActivity to its layout by assigning the toolbar, pager, tab and
 * bottom-bar views to the activity's fields. Clicks on the right toolbar icon, the enrol button
 * and the guide alias text all go to onViewClicked, which receives the clicked view and can tell
 * the three apart by id. The binding keeps the three clickable views itself so that unbind can
 * detach their listeners after clearing the fields; unbind may run only once.
 */
package app.zalletix.view.offlineActivities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

/**
 * Looks up the views of OfflineActivityDetailActivity by id, assigns them to its fields and wires
 * its click handlers; unbind() undoes it.
 */
public class OfflineActivityDetailActivity_ViewBinding implements Unbinder {
  private OfflineActivityDetailActivity target;

  /**
   * Held only so unbind can remove the listener; the same holds for the other two view fields.
   */
  private View mToolbarRightIvView;

  private View guiderAliasTvView;

  private View mEnrol_btnView;

  /**
   * Searches from the window's decor view, so the activity's content view has to be set first.
   */
  public OfflineActivityDetailActivity_ViewBinding(OfflineActivityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfflineActivityDetailActivity_ViewBinding(final OfflineActivityDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbarIvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_left, "field 'mToolbarIvLeft'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // The description names both the field and the method and appears in the exception if the id
    // is missing; castView then checks the type separately.
    view = Utils.findRequiredView(source, R.id.toolbar_right_iv, "field 'mToolbarRightIv' and method 'onViewClicked'");
    target.mToolbarRightIv = Utils.castView(view, R.id.toolbar_right_iv, "field 'mToolbarRightIv'", ImageView.class);
    mToolbarRightIvView = view;
    // Debouncing listener: after one click, further clicks on any such listener are dropped until
    // the main thread next runs posted work, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enrol_btn, "field 'mEnrol_btn' and method 'onViewClicked'");
    target.mEnrol_btn = Utils.castView(view, R.id.enrol_btn, "field 'mEnrol_btn'", Button.class);
    mEnrol_btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.guider_alias_tv, "field 'guiderAliasTv' and method 'onViewClicked'");
    target.guiderAliasTv = Utils.castView(view, R.id.guider_alias_tv, "field 'guiderAliasTv'", TextView.class);
    guiderAliasTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutButtom = Utils.findRequiredViewAsType(source, R.id.layout_buttom, "field 'layoutButtom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OfflineActivityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarIvLeft = null;
    target.mToolbarTitle = null;
    target.mToolbarRightIv = null;
    target.mEnrol_btn = null;
    target.mToolbar = null;
    target.viewpager = null;
    target.slidingTabs = null;
    target.guiderAliasTv = null;
    target.layoutButtom = null;

    // Listeners are detached through the kept view references, because the target's fields have
    // already been cleared.
    mToolbarRightIvView.setOnClickListener(null);
    mToolbarRightIvView = null;
    guiderAliasTvView.setOnClickListener(null);
    guiderAliasTvView = null;
    mEnrol_btnView.setOnClickListener(null);
    mEnrol_btnView = null;
  }
}
