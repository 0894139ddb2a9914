/*
 * Fills the six view fields of an article row holder from the row's inflated layout, and empties
 * them again on unbind. The target reference doubles as a flag: it is set while bound and null
 * once released.
 */
package app.zalletix.view.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CollectArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectArticleAdapter.ViewHolder target;

  @UiThread
  public CollectArticleAdapter$ViewHolder_ViewBinding(CollectArticleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These are required lookups, so a missing ID or a wrong view type in the row layout raises an
    // error at construction instead of leaving a null field for later.
    target.lnRootView = Utils.findRequiredViewAsType(source, R.id.lnRootView, "field 'lnRootView'", LinearLayout.class);
    target.tvArticleContent = Utils.findRequiredViewAsType(source, R.id.tvArticleContent, "field 'tvArticleContent'", TextView.class);
    target.tvCollectDate = Utils.findRequiredViewAsType(source, R.id.tvCollectDate, "field 'tvCollectDate'", TextView.class);
    target.ivShareArticle = Utils.findRequiredViewAsType(source, R.id.ivShareArticle, "field 'ivShareArticle'", ImageView.class);
    target.ivArticlePic = Utils.findRequiredViewAsType(source, R.id.ivArticlePic, "field 'ivArticlePic'", ImageView.class);
    target.tvTopTag = Utils.findRequiredViewAsType(source, R.id.tvTopTag, "field 'tvTopTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectArticleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a repeated unbind hits the check above, while the field
    // resets below drop the holder's hold on its views.
    this.target = null;

    target.lnRootView = null;
    target.tvArticleContent = null;
    target.tvCollectDate = null;
    target.ivShareArticle = null;
    target.ivArticlePic = null;
    target.tvTopTag = null;
  }
}
