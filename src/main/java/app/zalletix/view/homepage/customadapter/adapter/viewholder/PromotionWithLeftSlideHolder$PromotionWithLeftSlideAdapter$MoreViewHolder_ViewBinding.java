/*
 * Binds MoreViewHolder's layout_main field to that view in the inflated row. unbind clears the
 * field and the stored target, so a binding can be released once.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PromotionWithLeftSlideHolder$PromotionWithLeftSlideAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  private PromotionWithLeftSlideHolder.PromotionWithLeftSlideAdapter.MoreViewHolder target;

  public PromotionWithLeftSlideHolder$PromotionWithLeftSlideAdapter$MoreViewHolder_ViewBinding(
      PromotionWithLeftSlideHolder.PromotionWithLeftSlideAdapter.MoreViewHolder target,
      View source) {
    this.target = target;

    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PromotionWithLeftSlideHolder.PromotionWithLeftSlideAdapter.MoreViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_main = null;
  }
}
