/*
 * Connects a StoreHotNewsHolder to its layout by finding the icon, the rolling carousel and the
 * header container by id and storing them in the holder's fields. unbind clears them again.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.view.customizedView.RollingCarouselView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StoreHotNewsHolder_ViewBinding implements Unbinder {
  private StoreHotNewsHolder target;

  public StoreHotNewsHolder_ViewBinding(StoreHotNewsHolder target, View source) {
    this.target = target;

    // Each view is required. A missing id, or a view of another type, stops construction with an
    // exception naming the field.
    target.mIvHotNews = Utils.findRequiredViewAsType(source, R.id.hot_news_iv, "field 'mIvHotNews'", ImageView.class);
    target.mRollingNewsView = Utils.findRequiredViewAsType(source, R.id.rolling_carousel_news_view, "field 'mRollingNewsView'", RollingCarouselView.class);
    target.mClHotNews = Utils.findRequiredViewAsType(source, R.id.hot_news_cl, "field 'mClHotNews'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    StoreHotNewsHolder target = this.target;
    // A second unbind throws, since the first call nulls target. No listeners are set here, so
    // unbinding only clears fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHotNews = null;
    target.mRollingNewsView = null;
    target.mClHotNews = null;
  }
}
