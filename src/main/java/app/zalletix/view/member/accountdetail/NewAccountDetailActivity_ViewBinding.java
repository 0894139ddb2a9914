/*
 * Fills the toolbar, tab layout and pager fields, from the window or a given root; a missing view
 * stops construction, and unbind() may run only once.
 */
package app.zalletix.view.member.accountdetail;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

/**
 * Looks up the views of NewAccountDetailActivity by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class NewAccountDetailActivity_ViewBinding implements Unbinder {
  private NewAccountDetailActivity target;

  /**
   * Looks in the decor view, so the activity's layout must already be set.
   */
  public NewAccountDetailActivity_ViewBinding(NewAccountDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws on a missing id or a view of another class, so all three fields are
   * non-null afterwards.
   */
  public NewAccountDetailActivity_ViewBinding(NewAccountDetailActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTlMain = Utils.findRequiredViewAsType(source, R.id.account_detail_main_tl, "field 'mTlMain'", TabLayout.class);
    target.mVpMain = Utils.findRequiredViewAsType(source, R.id.account_detail_main_vp, "field 'mVpMain'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewAccountDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind() is caught by the check above.
    this.target = null;

    target.mToolbar = null;
    target.mTlMain = null;
    target.mVpMain = null;
  }
}
