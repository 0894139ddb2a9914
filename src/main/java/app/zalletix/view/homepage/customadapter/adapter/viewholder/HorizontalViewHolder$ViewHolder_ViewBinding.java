/*
 * Looks up the views of one horizontal goods item inside the given root view, stores each into the
 * matching field of the holder, and wires three clickable views to the holder's onViewClicked.
 * Every lookup is required, so a layout missing any of these ids makes the constructor throw an
 * exception that names the field. The clicked views are also kept in this binding's own fields,
 * because unbind needs them to detach the listeners. unbind nulls every holder field and may run
 * only once per binding.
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

public class HorizontalViewHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private HorizontalViewHolder.ViewHolder target;

  /**
   * Holds left_slide_goods_ll. Together with the next two fields, it keeps each clicked view
   * reachable so unbind can remove its listener.
   */
  private View view2131299228;

  private View view2131297477;

  private View view2131296880;

  public HorizontalViewHolder$ViewHolder_ViewBinding(final HorizontalViewHolder.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The string argument only labels the field in the exception thrown when the id is absent or
    // the view has a different type.
    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPic'", ImageView.class);
    target.goodsAttribute = Utils.findRequiredViewAsType(source, R.id.goods_attribute, "field 'goodsAttribute'", ImageView.class);
    target.goodsState = Utils.findRequiredViewAsType(source, R.id.goods_state, "field 'goodsState'", ImageView.class);
    target.dv = Utils.findRequiredViewAsType(source, R.id.discount_view, "field 'dv'", DiscountView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.notAddCarStyleLayout = Utils.findRequiredViewAsType(source, R.id.rlyt_style_no_add_car, "field 'notAddCarStyleLayout'", LinearLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.item_goods_price_tv, "field 'priceTv'", TextView.class);
    target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.item_goods_old_price_tv, "field 'oldPriceTv'", TextView.class);
    target.rmbTv = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'rmbTv'", TextView.class);
    target.svipLableTv = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'svipLableTv'", ImageView.class);
    target.addCarStyleLayout = Utils.findRequiredViewAsType(source, R.id.rlyt_style_has_add_car, "field 'addCarStyleLayout'", RelativeLayout.class);
    target.priceTv1 = Utils.findRequiredViewAsType(source, R.id.item_goods_price_tv_1, "field 'priceTv1'", TextView.class);
    target.oldPriceTv1 = Utils.findRequiredViewAsType(source, R.id.item_goods_old_price_tv_1, "field 'oldPriceTv1'", TextView.class);
    target.rmbTv1 = Utils.findRequiredViewAsType(source, R.id.tv_rmb_1, "field 'rmbTv1'", TextView.class);
    target.svipLableTv1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_level_1, "field 'svipLableTv1'", ImageView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tvSaleNum, "field 'tvSaleNum'", TextView.class);
    target.addCarIv = Utils.findRequiredViewAsType(source, R.id.iv_add_car, "field 'addCarIv'", ImageView.class);
    // findRequiredView followed by castView is used instead of a single call because the same View
    // object is needed both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.left_slide_goods_ll, "field 'leftSlideGoodsLl' and method 'onViewClicked'");
    target.leftSlideGoodsLl = Utils.castView(view, R.id.left_slide_goods_ll, "field 'leftSlideGoodsLl'", LinearLayout.class);
    view2131299228 = view;
    // All three listeners call the same onViewClicked with the tapped view, which is the only hint
    // the holder gets about which view was tapped. The debouncing base class drops rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvVideoIcon = Utils.findRequiredViewAsType(source, R.id.horizontal_goods_video_iv, "field 'mIvVideoIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_car_1, "field 'iv_add_car_1' and method 'onViewClicked'");
    target.iv_add_car_1 = Utils.castView(view, R.id.iv_add_car_1, "field 'iv_add_car_1'", ImageView.class);
    view2131297477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llyt_add_car gets a click handler but no holder field, so this binding holds the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.llyt_add_car, "method 'onViewClicked'");
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is nulled before the fields are cleared, so a second unbind throws instead of
    // running twice.
    HorizontalViewHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsPic = null;
    target.goodsAttribute = null;
    target.goodsState = null;
    target.dv = null;
    target.title = null;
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
    target.tvSaleNum = null;
    target.addCarIv = null;
    target.leftSlideGoodsLl = null;
    target.mIvVideoIcon = null;
    target.iv_add_car_1 = null;

    // Detaching the listeners removes their references to target, so these views no longer keep
    // the holder reachable.
    view2131299228.setOnClickListener(null);
    view2131299228 = null;
    view2131297477.setOnClickListener(null);
    view2131297477 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
  }
}
