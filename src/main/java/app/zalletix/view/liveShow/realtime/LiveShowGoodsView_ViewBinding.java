/*
 * Connects LiveShowGoodsView's list, cart button and bottom space fields to the views of its
 * inflated layout, and routes cart-button clicks to onViewClicked. The cart button is looked up
 * once and serves as both field and click source. Its reference is kept so unbind can detach the
 * listener. Unbind clears all fields and may run only once.
 */
package app.zalletix.view.liveShow.realtime;

import android.view.View;
import android.widget.Button;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiveShowGoodsView_ViewBinding implements Unbinder {
  private LiveShowGoodsView target;

  private View view2131297538;

  public LiveShowGoodsView_ViewBinding(LiveShowGoodsView target) {
    this(target, target);
  }

  public LiveShowGoodsView_ViewBinding(final LiveShowGoodsView target, View source) {
    this.target = target;

    View view;
    target.mGoodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'mGoodsRv'", RecyclerView.class);
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.go_shopping_cart_btn, "field 'mGoShoppingCartBtn' and method 'onViewClicked'");
    // castView throws if the view found is not a Button.
    target.mGoShoppingCartBtn = Utils.castView(view, R.id.go_shopping_cart_btn, "field 'mGoShoppingCartBtn'", Button.class);
    view2131297538 = view;
    // The debouncing listener ignores quick repeated taps, so the cart is not opened twice by one
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The lookups are independent of one another, so binding the space after the click listener
    // changes nothing.
    target.mSpaceView = Utils.findRequiredViewAsType(source, R.id.space_view, "field 'mSpaceView'", Space.class);
  }

  @Override
  public void unbind() {
    LiveShowGoodsView target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsRv = null;
    target.mGoShoppingCartBtn = null;
    target.mSpaceView = null;

    view2131297538.setOnClickListener(null);
    view2131297538 = null;
  }
}
