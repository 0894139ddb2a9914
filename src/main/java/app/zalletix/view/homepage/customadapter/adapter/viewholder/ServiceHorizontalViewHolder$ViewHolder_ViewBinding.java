/*
 * Binds a service tile: it finds the clickable left_slide_goods_ll plus the picture, title and
 * member price views and stores each into the holder. Debounced taps on left_slide_goods_ll are
 * forwarded to onViewClicked with the tapped view. A layout missing any of these ids makes the
 * constructor throw. unbind nulls the four fields, detaches the single listener and throws if the
 * binding was already cleared.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceHorizontalViewHolder$ViewHolder_ViewBinding implements Unbinder {
  private ServiceHorizontalViewHolder.ViewHolder target;

  private View view2131299228;

  public ServiceHorizontalViewHolder$ViewHolder_ViewBinding(
      final ServiceHorizontalViewHolder.ViewHolder target, View source) {
    this.target = target;

    View view;
    // This view is also kept in view2131299228 so unbind can remove its listener after the
    // holder's field has been nulled.
    view = Utils.findRequiredView(source, R.id.left_slide_goods_ll, "field 'leftSlideGoodsLl' and method 'onViewClicked'");
    target.leftSlideGoodsLl = Utils.castView(view, R.id.left_slide_goods_ll, "field 'leftSlideGoodsLl'", LinearLayout.class);
    view2131299228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPic'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.memberPrice = Utils.findRequiredViewAsType(source, R.id.member_price, "field 'memberPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading and nulling this.target first makes a second unbind throw before any field or
    // listener is touched.
    ServiceHorizontalViewHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftSlideGoodsLl = null;
    target.goodsPic = null;
    target.title = null;
    target.memberPrice = null;

    view2131299228.setOnClickListener(null);
    view2131299228 = null;
  }
}
