/*
 * Binds NormalViewHolder's fields to the views of an inflated goods tile and routes taps on the
 * add-to-cart layout to the holder's addCar method. The constructor looks up each required id in
 * the source view and stores it in the matching field, failing if the layout lacks one. unbind
 * reverses this by nulling every field, detaching the click listener and dropping the target, so
 * it can run only once per binding.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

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

public class PromotionWithLeftSlideHolder$PromotionWithLeftSlideAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private PromotionWithLeftSlideHolder.PromotionWithLeftSlideAdapter.NormalViewHolder target;

  /**
   * Keeps the add-to-cart view that got the click listener, so unbind can still reach it to detach
   * the listener after the holder's field is cleared.
   */
  private View view2131298505;

  public PromotionWithLeftSlideHolder$PromotionWithLeftSlideAdapter$NormalViewHolder_ViewBinding(
      final PromotionWithLeftSlideHolder.PromotionWithLeftSlideAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.goodsPicIv = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPicIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.memberPriceTv = Utils.findRequiredViewAsType(source, R.id.member_price_2, "field 'memberPriceTv'", TextView.class);
    target.memberPriceTv1 = Utils.findRequiredViewAsType(source, R.id.member_price_1, "field 'memberPriceTv1'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTv'", TextView.class);
    target.priceTv1 = Utils.findRequiredViewAsType(source, R.id.price_1, "field 'priceTv1'", TextView.class);
    target.discountView = Utils.findRequiredViewAsType(source, R.id.discount_view, "field 'discountView'", DiscountView.class);
    target.goodsState = Utils.findRequiredViewAsType(source, R.id.goods_state, "field 'goodsState'", ImageView.class);
    target.goodsAttributeIv = Utils.findRequiredViewAsType(source, R.id.goods_attribute, "field 'goodsAttributeIv'", ImageView.class);
    target.leftSlideGoodsLl = Utils.findRequiredViewAsType(source, R.id.left_slide_goods_ll, "field 'leftSlideGoodsLl'", LinearLayout.class);
    target.addCarStyle = Utils.findRequiredViewAsType(source, R.id.rlyt_add_car_style, "field 'addCarStyle'", RelativeLayout.class);
    target.addCarIv = Utils.findRequiredViewAsType(source, R.id.iv_add_car, "field 'addCarIv'", ImageView.class);
    // This id is both a field and a click target, so it is looked up once untyped, then cast for
    // the field, and the same reference carries the listener.
    view = Utils.findRequiredView(source, R.id.llyt_add_car, "field 'addCarLayout' and method 'addCar'");
    target.addCarLayout = Utils.castView(view, R.id.llyt_add_car, "field 'addCarLayout'", LinearLayout.class);
    view2131298505 = view;
    // The debouncing listener collapses rapid repeated taps into a single addCar call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCar(p0);
      }
    });
    target.notAddCarStyle = Utils.findRequiredViewAsType(source, R.id.with_ad_ll, "field 'notAddCarStyle'", LinearLayout.class);
    target.mIvVideoIcon = Utils.findRequiredViewAsType(source, R.id.promotion_goods_video_iv, "field 'mIvVideoIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PromotionWithLeftSlideHolder.PromotionWithLeftSlideAdapter.NormalViewHolder target = this.target;
    // A null target means this binding was already released, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsPicIv = null;
    target.titleTv = null;
    target.memberPriceTv = null;
    target.memberPriceTv1 = null;
    target.priceTv = null;
    target.priceTv1 = null;
    target.discountView = null;
    target.goodsState = null;
    target.goodsAttributeIv = null;
    target.leftSlideGoodsLl = null;
    target.addCarStyle = null;
    target.addCarIv = null;
    target.addCarLayout = null;
    target.notAddCarStyle = null;
    target.mIvVideoIcon = null;

    // Detaching the listener drops the view's hold on the anonymous listener and, through it, on
    // the holder.
    view2131298505.setOnClickListener(null);
    view2131298505 = null;
  }
}
