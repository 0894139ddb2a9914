/*
 * Binds CardDetailContentView's container and list and hooks a click on tv_more to its
 * onViewClicked. The view itself is the search root, so its layout must already be inflated when
 * this is constructed. unbind clears the two fields and removes the click listener; a second
 * unbind throws.
 */
package app.zalletix.view.storeService.cardarea;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Looks up the views of CardDetailContentView by id, assigns them to its fields and wires its click
 * handlers; unbind() undoes it.
 */
public class CardDetailContentView_ViewBinding implements Unbinder {
  private CardDetailContentView target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View tvMoreView;

  public CardDetailContentView_ViewBinding(CardDetailContentView target) {
    // The custom view is its own root, so only its children are searched.
    this(target, target);
  }

  public CardDetailContentView_ViewBinding(final CardDetailContentView target, View source) {
    this.target = target;

    View view;
    target.llCardContent = Utils.findRequiredViewAsType(source, R.id.ll_card_content, "field 'llCardContent'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    tvMoreView = view;
    // DebouncingOnClickListener drops clicks that come too close together, so a fast double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CardDetailContentView target = this.target;
    // Only the first unbind passes; target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCardContent = null;
    target.recyclerView = null;

    // Removing the listener lets the view stop holding the target after unbind.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
