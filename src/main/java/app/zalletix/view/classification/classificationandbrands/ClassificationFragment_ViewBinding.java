/*
 * ButterKnife view binding for ClassificationFragment. The constructor finds both RecyclerViews by
 * id in the inflated view and assigns them to the fragment's fields, and unbind clears them again.
 */
package app.zalletix.view.classification.classificationandbrands;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ClassificationFragment_ViewBinding implements Unbinder {
  private ClassificationFragment target;

  public ClassificationFragment_ViewBinding(ClassificationFragment target, View source) {
    this.target = target;

    target.mRvLeft = Utils.findRequiredViewAsType(source, R.id.classification_brand_left_rv, "field 'mRvLeft'", RecyclerView.class);
    target.mRvRight = Utils.findRequiredViewAsType(source, R.id.classification_brand_right_rv, "field 'mRvRight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassificationFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLeft = null;
    target.mRvRight = null;
  }
}
