/*
 * Copies the three views of PrivilegeIntroFragment's layout into its fields by id, and nulls them
 * again on unbind so the fragment stops referencing those views.
 */
package app.zalletix.view.distribution.myprivilege;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylarix.androidframe.customView.NoScrollRecyclerView;

public class PrivilegeIntroFragment_ViewBinding implements Unbinder {
  private PrivilegeIntroFragment target;

  public PrivilegeIntroFragment_ViewBinding(PrivilegeIntroFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // goes into that error message.
    target.mTvLevelName = Utils.findRequiredViewAsType(source, R.id.my_privilege_intro_level_name_tv, "field 'mTvLevelName'", TextView.class);
    target.mTvPrivilegeTitle = Utils.findRequiredViewAsType(source, R.id.my_privilege_intro_title_tv, "field 'mTvPrivilegeTitle'", TextView.class);
    target.mRvPrivileges = Utils.findRequiredViewAsType(source, R.id.my_privilege_intro_rv, "field 'mRvPrivileges'", NoScrollRecyclerView.class);
  }

  @Override
  public void unbind() {
    PrivilegeIntroFragment target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLevelName = null;
    target.mTvPrivilegeTitle = null;
    target.mRvPrivileges = null;
  }
}
