/*
 * Looks up the image, the trailing spacer and the row container of one banner item, assigns them
 * to BannerRecycleViewHolder, and clears them on unbind. rightView is taken as a plain View with
 * no cast, while the other two are checked against ImageView and LinearLayout.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MoreAdRecycleViewHolder$RecycleAdViewAdapter$BannerRecycleViewHolder_ViewBinding implements Unbinder {
  private MoreAdRecycleViewHolder.RecycleAdViewAdapter.BannerRecycleViewHolder target;

  public MoreAdRecycleViewHolder$RecycleAdViewAdapter$BannerRecycleViewHolder_ViewBinding(MoreAdRecycleViewHolder.RecycleAdViewAdapter.BannerRecycleViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_banner_recycle_iv, "field 'imageView'", ImageView.class);
    target.rightView = Utils.findRequiredView(source, R.id.right_view, "field 'rightView'");
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.item_banner_recycle_ll, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoreAdRecycleViewHolder.RecycleAdViewAdapter.BannerRecycleViewHolder target = this.target;
    // A second unbind is rejected, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.rightView = null;
    target.linearLayout = null;
  }
}
