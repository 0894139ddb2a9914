/*
 * Connects BulletinBannerByStyleFiveHolder's grid field to the R.id.gridview view in its item
 * layout, and clears that field again on unbind.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylarix.androidframe.customView.ExactlyGridView;

public class BulletinBannerByStyleFiveHolder_ViewBinding implements Unbinder {
  private BulletinBannerByStyleFiveHolder target;

  public BulletinBannerByStyleFiveHolder_ViewBinding(BulletinBannerByStyleFiveHolder target,
      View source) {
    this.target = target;

    // Required lookup: the item layout must contain R.id.gridview as an ExactlyGridView, or
    // binding fails with an exception.
    target.bannerGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'bannerGridView'", ExactlyGridView.class);
  }

  @Override
  public void unbind() {
    BulletinBannerByStyleFiveHolder target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerGridView = null;
  }
}
