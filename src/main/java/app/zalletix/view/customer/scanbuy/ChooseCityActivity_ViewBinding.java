/*
 * Puts the activity's list, toolbar and tab strip into its fields and clears them in unbind(). The
 * single-argument constructor looks in the window's decor view, so the content layout must already
 * be set. A missing id or a view of the wrong class makes construction throw.
 */
package app.zalletix.view.customer.scanbuy;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

/**
 * Looks up the views of ChooseCityActivity by id and assigns them to its fields; unbind() clears
 * them again.
 */
public class ChooseCityActivity_ViewBinding implements Unbinder {
  private ChooseCityActivity target;

  public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCityActivity_ViewBinding(ChooseCityActivity target, View source) {
    this.target = target;

    // The field mChooseCityRv is filled from the generic recycler_view id, not from an id of its
    // own.
    target.mChooseCityRv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mChooseCityRv'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ChooseCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a second unbind() hit the exception above.
    this.target = null;

    target.mChooseCityRv = null;
    target.mToolbar = null;
    target.mTabLayout = null;
  }
}
