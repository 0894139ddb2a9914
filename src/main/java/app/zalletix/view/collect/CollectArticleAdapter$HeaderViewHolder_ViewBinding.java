/*
 * Connects the views of a header row to the matching fields of its holder, and later releases
 * them. The constructor looks up each of the nine views by resource ID in the inflated header
 * layout and stores it on the target holder. unbind reverses this. The binding keeps its own
 * reference to the holder so that unbind can tell whether it has already run.
 */
package app.zalletix.view.collect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class CollectArticleAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so null means the bindings are already released.
   */
  private CollectArticleAdapter.HeaderViewHolder target;

  @UiThread
  public CollectArticleAdapter$HeaderViewHolder_ViewBinding(
      CollectArticleAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup raises an error naming the quoted field if the layout lacks that ID or the view
    // has another type, so the header layout must contain all nine views with these types.
    target.ivClearText = Utils.findRequiredViewAsType(source, R.id.ivClearText, "field 'ivClearText'", ImageView.class);
    target.etArticleUrl = Utils.findRequiredViewAsType(source, R.id.etArticleUrl, "field 'etArticleUrl'", EditText.class);
    target.etSearchKeyWord = Utils.findRequiredViewAsType(source, R.id.etSearchKeyWord, "field 'etSearchKeyWord'", EditText.class);
    target.clGuideCollect = Utils.findRequiredViewAsType(source, R.id.clGuideCollect, "field 'clGuideCollect'", ConstraintLayout.class);
    target.tvCollectGuide = Utils.findRequiredViewAsType(source, R.id.tvCollectGuide, "field 'tvCollectGuide'", TextView.class);
    target.tvGuideCollect = Utils.findRequiredViewAsType(source, R.id.tvGuideCollect, "field 'tvGuideCollect'", TextView.class);
    target.tvCollectArticle = Utils.findRequiredViewAsType(source, R.id.tvCollectArticle, "field 'tvCollectArticle'", TextView.class);
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.ivGuide, "field 'ivGuide'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectArticleAdapter.HeaderViewHolder target = this.target;
    // A second call to unbind fails here instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the holder no longer keeps these views reachable once unbound.
    target.ivClearText = null;
    target.etArticleUrl = null;
    target.etSearchKeyWord = null;
    target.clGuideCollect = null;
    target.tvCollectGuide = null;
    target.tvGuideCollect = null;
    target.tvCollectArticle = null;
    target.ivGuide = null;
    target.bannerView = null;
  }
}
