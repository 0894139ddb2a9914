/*
 * Connects a GoodsRcyAdapter.GoodsViewHolder to the views of one inflated item layout, and later
 * disconnects it. The constructor looks up each id under the source view and stores the typed
 * result in the holder's fields, so every field is set before the holder is bound to data. The
 * product area and the add-to-cart area also get click listeners. Both listeners forward to the
 * holder's click method, which tells the two areas apart by view id. unbind reverses all of this
 * once: it clears the fields and both listeners, and a second call throws.
 */
package app.zalletix.view.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.customizedView.DiscountView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GoodsRcyAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private GoodsRcyAdapter.GoodsViewHolder target;

  /**
   * This field and addCarLayoutView keep the two clickable views so unbind can detach their
   * listeners after the holder's fields are cleared.
   */
  private View goodsRlView;

  private View addCarLayoutView;

  public GoodsRcyAdapter$GoodsViewHolder_ViewBinding(final GoodsRcyAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field when the id is missing from the
    // layout or has another view type. The layout and the holder's declarations must therefore
    // change together.
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.item_goods_iv, "field 'goodsIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_goods_title_tv, "field 'titleTv'", TextView.class);
    target.goodsStateIv = Utils.findRequiredViewAsType(source, R.id.goods_state, "field 'goodsStateIv'", ImageView.class);
    target.dv = Utils.findRequiredViewAsType(source, R.id.discount_view, "field 'dv'", DiscountView.class);
    target.tagIv = Utils.findRequiredViewAsType(source, R.id.item_national_tag, "field 'tagIv'", ImageView.class);
    // Fetched as a plain View first because it is used twice: once cast for the field and once
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.item_goods_rl, "field 'goodsRl' and method 'click'");
    target.goodsRl = Utils.castView(view, R.id.item_goods_rl, "field 'goodsRl'", RelativeLayout.class);
    goodsRlView = view;
    // The debouncing listener ignores a further click that arrives before it re-enables, so a
    // quick double tap does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.notAddCarStyleLayout = Utils.findRequiredViewAsType(source, R.id.llyt_not_add_car_style, "field 'notAddCarStyleLayout'", LinearLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.item_goods_price_tv, "field 'priceTv'", TextView.class);
    target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.item_goods_old_price_tv, "field 'oldPriceTv'", TextView.class);
    target.rmbTv = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'rmbTv'", TextView.class);
    target.svipLableTv = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'svipLableTv'", ImageView.class);
    target.addCarStyleLayout = Utils.findRequiredViewAsType(source, R.id.rlyt_style_has_add_car, "field 'addCarStyleLayout'", RelativeLayout.class);
    target.priceTv1 = Utils.findRequiredViewAsType(source, R.id.item_goods_price_tv_1, "field 'priceTv1'", TextView.class);
    target.oldPriceTv1 = Utils.findRequiredViewAsType(source, R.id.item_goods_old_price_tv_1, "field 'oldPriceTv1'", TextView.class);
    target.rmbTv1 = Utils.findRequiredViewAsType(source, R.id.tv_rmb_1, "field 'rmbTv1'", TextView.class);
    target.svipLableTv1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_level_1, "field 'svipLableTv1'", ImageView.class);
    // Shares click with goodsRl. The handler switches on v.getId() to pick the cart branch.
    view = Utils.findRequiredView(source, R.id.llyt_add_car, "field 'addCarLayout' and method 'click'");
    target.addCarLayout = Utils.castView(view, R.id.llyt_add_car, "field 'addCarLayout'", LinearLayout.class);
    addCarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.addCarIv = Utils.findRequiredViewAsType(source, R.id.iv_add_car, "field 'addCarIv'", ImageView.class);
    target.mIvVideoIcon = Utils.findRequiredViewAsType(source, R.id.brandrefecture_goods_video_iv, "field 'mIvVideoIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsRcyAdapter.GoodsViewHolder target = this.target;
    // Copying target to a local and nulling the field before clearing makes a second unbind fail
    // at once instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsIv = null;
    target.titleTv = null;
    target.goodsStateIv = null;
    target.dv = null;
    target.tagIv = null;
    target.goodsRl = null;
    target.notAddCarStyleLayout = null;
    target.priceTv = null;
    target.oldPriceTv = null;
    target.rmbTv = null;
    target.svipLableTv = null;
    target.addCarStyleLayout = null;
    target.priceTv1 = null;
    target.oldPriceTv1 = null;
    target.rmbTv1 = null;
    target.svipLableTv1 = null;
    target.addCarLayout = null;
    target.addCarIv = null;
    target.mIvVideoIcon = null;

    // Removing the listeners stops these views from calling back into a holder whose fields are
    // now null.
    goodsRlView.setOnClickListener(null);
    goodsRlView = null;
    addCarLayoutView.setOnClickListener(null);
    addCarLayoutView = null;
  }
}
