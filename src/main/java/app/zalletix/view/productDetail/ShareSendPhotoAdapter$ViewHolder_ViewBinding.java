/*
 * Binds the row holder's ivProductPhoto image view from the item view by id and clears it again on
 * unbind. A second unbind throws IllegalStateException since target has been set to null.
 */
package app.zalletix.view.productDetail;

import android.view.View;
import android.widget.ImageView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShareSendPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareSendPhotoAdapter.ViewHolder target;

  public ShareSendPhotoAdapter$ViewHolder_ViewBinding(ShareSendPhotoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails at bind time if the row layout has no ImageView with this id.
    target.ivProductPhoto = Utils.findRequiredViewAsType(source, R.id.ivProductPhoto, "field 'ivProductPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareSendPhotoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductPhoto = null;
  }
}
