/*
 * Binds the toolbar, the intro list and the tip text of the activity, by default from its window's
 * decor view, and nulls them in unbind(). Lookups throw when an id is missing or of another type,
 * so binding must follow setContentView.
 */
package app.zalletix.view.distribution.upgradeintro;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of UpgradeIntroActivity by id and assigns them to its fields; unbind() clears
 * them again.
 */
public class UpgradeIntroActivity_ViewBinding implements Unbinder {
  private UpgradeIntroActivity target;

  public UpgradeIntroActivity_ViewBinding(UpgradeIntroActivity target) {
    // Delegates to the two-argument constructor, with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public UpgradeIntroActivity_ViewBinding(UpgradeIntroActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvUpgradeIntro = Utils.findRequiredViewAsType(source, R.id.keeper_upgrade_intro_rv, "field 'mRvUpgradeIntro'", RecyclerView.class);
    target.mTvIntroTip = Utils.findRequiredViewAsType(source, R.id.keeper_upgrade_intro_tip_tv, "field 'mTvIntroTip'", TextView.class);
  }

  @Override
  public void unbind() {
    UpgradeIntroActivity target = this.target;
    // Calling unbind() twice throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvUpgradeIntro = null;
    target.mTvIntroTip = null;
  }
}
