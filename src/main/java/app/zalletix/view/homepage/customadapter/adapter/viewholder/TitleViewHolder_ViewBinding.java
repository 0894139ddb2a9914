/*
 * Binds a title row's views: the constructor finds the title text and the root layout under the
 * given row view and stores them in the holder; unbind() nulls them and may run only once.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of TitleViewHolder by id and assigns them to its fields; unbind() clears them
 * again.
 */
public class TitleViewHolder_ViewBinding implements Unbinder {
  private TitleViewHolder target;

  public TitleViewHolder_ViewBinding(TitleViewHolder target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.title_modular_root, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TitleViewHolder target = this.target;
    // A second unbind() finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mRelativeLayout = null;
  }
}
