/*
 * Connects the five @BindView fields of PromotionGroupEarnViewHolder to views in its item layout,
 * and clears them again. The constructor looks up each one by id in the given source view, and
 * unbind sets them to null so the holder stops referencing those views.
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

public class PromotionGroupEarnViewHolder_ViewBinding implements Unbinder {
  private PromotionGroupEarnViewHolder target;

  public PromotionGroupEarnViewHolder_ViewBinding(PromotionGroupEarnViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the declared
    // type, so a layout change makes binding fail at construction.
    target.mGroupGoodsGv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mGroupGoodsGv'", RecyclerView.class);
    target.mTvShowMore = Utils.findRequiredViewAsType(source, R.id.tv_showmore, "field 'mTvShowMore'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.module_title_tv, "field 'mTvTitle'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.module_icon_iv, "field 'mIvIcon'", ImageView.class);
    target.mHeadRl = Utils.findRequiredViewAsType(source, R.id.module_head_rl, "field 'mHeadRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PromotionGroupEarnViewHolder target = this.target;
    // Unbind works only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupGoodsGv = null;
    target.mTvShowMore = null;
    target.mTvTitle = null;
    target.mIvIcon = null;
    target.mHeadRl = null;
  }
}
