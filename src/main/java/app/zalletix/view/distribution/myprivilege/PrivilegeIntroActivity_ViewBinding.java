/*
 * Binds four views of the activity, by default from its window's decor view, and clears them in
 * unbind(). Each lookup throws when its id is missing or of another type, so the constructor must
 * run after setContentView.
 */
package app.zalletix.view.distribution.myprivilege;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of PrivilegeIntroActivity by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class PrivilegeIntroActivity_ViewBinding implements Unbinder {
  private PrivilegeIntroActivity target;

  public PrivilegeIntroActivity_ViewBinding(PrivilegeIntroActivity target) {
    // Using the decor view as the search root means ids anywhere in the window are found, the
    // toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  public PrivilegeIntroActivity_ViewBinding(PrivilegeIntroActivity target, View source) {
    this.target = target;

    target.mTvLevelName = Utils.findRequiredViewAsType(source, R.id.my_privilege_intro_level_name_tv, "field 'mTvLevelName'", TextView.class);
    target.mTvPrivilegeTitle = Utils.findRequiredViewAsType(source, R.id.my_privilege_intro_title_tv, "field 'mTvPrivilegeTitle'", TextView.class);
    target.mRvPrivileges = Utils.findRequiredViewAsType(source, R.id.my_privilege_intro_rv, "field 'mRvPrivileges'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PrivilegeIntroActivity target = this.target;
    // A second unbind() throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLevelName = null;
    target.mTvPrivilegeTitle = null;
    target.mRvPrivileges = null;
    target.mToolbar = null;
  }
}
