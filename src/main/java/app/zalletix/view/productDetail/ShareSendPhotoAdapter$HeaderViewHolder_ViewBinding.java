/*
 * Binds the header holder's ivCardShare image view from the item view by id and clears it on
 * unbind. unbind may run only once; a second call throws IllegalStateException because target is
 * already null.
 */
package app.zalletix.view.productDetail;

import android.view.View;
import android.widget.ImageView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShareSendPhotoAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ShareSendPhotoAdapter.HeaderViewHolder target;

  public ShareSendPhotoAdapter$HeaderViewHolder_ViewBinding(ShareSendPhotoAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView, so a
    // mismatched layout fails here at bind time.
    target.ivCardShare = Utils.findRequiredViewAsType(source, R.id.ivCardShare, "field 'ivCardShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareSendPhotoAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCardShare = null;
  }
}
