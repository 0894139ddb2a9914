/*
 * Binds the single videoPlayerView field of ArticleGuideActivity, using the window's decor view as
 * the default search root. unbind clears that field and the stored target, so a second unbind
 * throws.
 */
package app.zalletix.view.collect;

import android.view.View;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

public class ArticleGuideActivity_ViewBinding implements Unbinder {
  private ArticleGuideActivity target;

  public ArticleGuideActivity_ViewBinding(ArticleGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleGuideActivity_ViewBinding(ArticleGuideActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a VideoPlayerView.
    target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.videoPlayerView, "field 'videoPlayerView'", VideoPlayerView.class);
  }

  @Override
  public void unbind() {
    ArticleGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayerView = null;
  }
}
