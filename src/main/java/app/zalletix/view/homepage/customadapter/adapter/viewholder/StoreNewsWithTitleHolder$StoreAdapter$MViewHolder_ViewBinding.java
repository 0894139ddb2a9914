/*
 * Connects one news row's views to the row holder and routes taps on its click layout to the
 * holder's onViewClicked. The binding keeps its own reference to the click view, so unbind can
 * detach the listener after the holder's fields have been nulled.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StoreNewsWithTitleHolder$StoreAdapter$MViewHolder_ViewBinding implements Unbinder {
  private StoreNewsWithTitleHolder.StoreAdapter.MViewHolder target;

  private View clickLayoutView;

  public StoreNewsWithTitleHolder$StoreAdapter$MViewHolder_ViewBinding(final StoreNewsWithTitleHolder.StoreAdapter.MViewHolder target,
      View source) {
    this.target = target;

    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.activityStatusIv = Utils.findRequiredViewAsType(source, R.id.activity_status_iv, "field 'activityStatusIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.subtitleTv = Utils.findRequiredViewAsType(source, R.id.subtitle_tv, "field 'subtitleTv'", TextView.class);
    target.tvShowmore = Utils.findRequiredViewAsType(source, R.id.tv_showmore, "field 'tvShowmore'", TextView.class);
    // The click layout is stored both in the holder and here; the extra reference lets unbind
    // remove the listener later.
    View view = Utils.findRequiredView(source, R.id.click_layout, "field 'clickLayout' and method 'onViewClicked'");
    target.clickLayout = view;
    clickLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap opens the article once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StoreNewsWithTitleHolder.StoreAdapter.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.activityStatusIv = null;
    target.titleTv = null;
    target.subtitleTv = null;
    target.tvShowmore = null;
    target.clickLayout = null;

    // Removing the listener stops the view from keeping a reference to this holder after unbind.
    clickLayoutView.setOnClickListener(null);
    clickLayoutView = null;
  }
}
