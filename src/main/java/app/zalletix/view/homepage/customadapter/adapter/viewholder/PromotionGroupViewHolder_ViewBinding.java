/*
 * Looks up five views of a promotion group item by id and stores them in the holder's fields: the
 * goods list, the title, the icon, the header row and the show-more text. unbind later clears
 * these fields. Butterknife's findRequiredViewAsType throws an IllegalStateException when a view
 * with that id is missing, so a layout without any of these ids fails at construction.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PromotionGroupViewHolder_ViewBinding implements Unbinder {
  private PromotionGroupViewHolder target;

  public PromotionGroupViewHolder_ViewBinding(PromotionGroupViewHolder target, View source) {
    this.target = target;

    target.mGroupGoodsGv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mGroupGoodsGv'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.module_title_tv, "field 'mTvTitle'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.module_icon_iv, "field 'mIvIcon'", ImageView.class);
    target.mHeadRl = Utils.findRequiredViewAsType(source, R.id.module_head_rl, "field 'mHeadRl'", RelativeLayout.class);
    target.mTvShowMore = Utils.findRequiredViewAsType(source, R.id.tv_showmore, "field 'mTvShowMore'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionGroupViewHolder target = this.target;
    // Unbinding is allowed once per binding, because the first call nulls target. A second call
    // therefore throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupGoodsGv = null;
    target.mTvTitle = null;
    target.mIvIcon = null;
    target.mHeadRl = null;
    target.mTvShowMore = null;
  }
}
