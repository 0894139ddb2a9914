/*
 * Looks up the holder's five views by id in the given root and assigns them to its fields. unbind
 * clears them again. Construction has to happen before the holder uses any of the bound views.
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

public class PromotionBargainViewHolder_ViewBinding implements Unbinder {
  private PromotionBargainViewHolder target;

  public PromotionBargainViewHolder_ViewBinding(PromotionBargainViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted field name appears in that error message.
    target.mBargainGoodsGv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mBargainGoodsGv'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.module_title_tv, "field 'mTvTitle'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.module_icon_iv, "field 'mIvIcon'", ImageView.class);
    target.mHeadRl = Utils.findRequiredViewAsType(source, R.id.module_head_rl, "field 'mHeadRl'", RelativeLayout.class);
    target.mTvShowMore = Utils.findRequiredViewAsType(source, R.id.tv_showmore, "field 'mTvShowMore'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionBargainViewHolder target = this.target;
    // A second unbind call throws, because the target reference is cleared before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBargainGoodsGv = null;
    target.mTvTitle = null;
    target.mIvIcon = null;
    target.mHeadRl = null;
    target.mTvShowMore = null;
  }
}
