/*
 * Binds GiftDisabledDialog's title, list and card container fields to the layout, and routes both
 * the return and continue buttons to the same onViewClicked(View). Passing the clicked view lets
 * the dialog switch on its id. unbind clears the fields and both click listeners, and it can run
 * only once.
 */
package app.zalletix.view.order.orderDetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GiftDisabledDialog_ViewBinding implements Unbinder {
  private GiftDisabledDialog target;

  private View returnTv;
  private View continueTv;

  @UiThread
  public GiftDisabledDialog_ViewBinding(GiftDisabledDialog target) {
    // Searches the dialog window's decor view, so setContentView must have run first, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftDisabledDialog_ViewBinding(final GiftDisabledDialog target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.goodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'goodsRv'", RecyclerView.class);
    target.mainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.return_tv, "method 'onViewClicked'");
    returnTv = view;
    // Each button gets ButterKnife's debouncing wrapper, which drops a rapid repeat click before
    // it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_tv, "method 'onViewClicked'");
    continueTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDisabledDialog target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.goodsRv = null;
    target.mainLl = null;

    returnTv.setOnClickListener(null);
    returnTv = null;
    continueTv.setOnClickListener(null);
    continueTv = null;
  }
}
