/*
 * Binds three views of the fragment from the root view it is given and releases them in unbind().
 * The constructor must run after the layout holding these ids is inflated, because each lookup
 * throws when its id is missing or of another type.
 */
package app.zalletix.view.discountpackage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of NewDiscountPackageFragment by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class NewDiscountPackageFragment_ViewBinding implements Unbinder {
  private NewDiscountPackageFragment target;

  public NewDiscountPackageFragment_ViewBinding(NewDiscountPackageFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mDiscountPackageEmptyView = Utils.findRequiredViewAsType(source, R.id.discount_package_empty_view, "field 'mDiscountPackageEmptyView'", LinearLayout.class);
    target.mEmptyViewTextTv = Utils.findRequiredViewAsType(source, R.id.empty_view_text_tv, "field 'mEmptyViewTextTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NewDiscountPackageFragment target = this.target;
    // unbind() works only once: the first call sets target to null, so a second call throws here
    // and a fresh binder is needed for a new view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mDiscountPackageEmptyView = null;
    target.mEmptyViewTextTv = null;
  }
}
