/*
 * Binds one SelfPickUpRecyAdapter.ViewHolder to its item layout. The constructor looks up each
 * required view by id, stores it in the holder's fields, and routes clicks on the phone, distance
 * and main-layout views to the holder's onViewClicked. Those three clickable views are also kept
 * here, so unbind() can remove their listeners. unbind() may run only once; a second call throws
 * IllegalStateException.
 */
package app.zalletix.view.logistics;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelfPickUpRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelfPickUpRecyAdapter.ViewHolder target;

  /**
   * Kept so unbind() can clear the click listeners after the holder's fields have been nulled.
   */
  private View viewShopTel;
  private View viewShopDistance;
  private View viewLayoutMain;

  public SelfPickUpRecyAdapter$ViewHolder_ViewBinding(final SelfPickUpRecyAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // A findRequired lookup fails if the id is missing from the layout, and the quoted description
    // names the field in that error.
    target.tvJian = Utils.findRequiredViewAsType(source, R.id.tv_jian, "field 'tvJian'", TextView.class);
    target.tvSelfTitle = Utils.findRequiredViewAsType(source, R.id.self_title, "field 'tvSelfTitle'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_tel, "field 'tvShopTel' and method 'onViewClicked'");
    target.tvShopTel = Utils.castView(view, R.id.tv_shop_tel, "field 'tvShopTel'", TextView.class);
    viewShopTel = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_distance, "field 'tvShopDistance' and method 'onViewClicked'");
    target.tvShopDistance = Utils.castView(view, R.id.tv_shop_distance, "field 'tvShopDistance'", TextView.class);
    viewShopDistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row body shares onViewClicked with the phone and distance views; the view id picks the
    // callback there.
    view = Utils.findRequiredView(source, R.id.layout_main, "field 'layout' and method 'onViewClicked'");
    target.layout = Utils.castView(view, R.id.layout_main, "field 'layout'", RelativeLayout.class);
    viewLayoutMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider lines are plain Views, so they need no cast.
    target.vLineTop = Utils.findRequiredView(source, R.id.line_top, "field 'vLineTop'");
    target.vLineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'vLineBottom'");
    target.mainRlyt = Utils.findRequiredViewAsType(source, R.id.rlyt_main, "field 'mainRlyt'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelfPickUpRecyAdapter.ViewHolder target = this.target;
    // Clearing target first makes any second unbind() fail fast instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJian = null;
    target.tvSelfTitle = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvShopTel = null;
    target.tvShopDistance = null;
    target.layout = null;
    target.vLineTop = null;
    target.vLineBottom = null;
    target.mainRlyt = null;

    viewShopTel.setOnClickListener(null);
    viewShopTel = null;
    viewShopDistance.setOnClickListener(null);
    viewShopDistance = null;
    viewLayoutMain.setOnClickListener(null);
    viewLayoutMain = null;
  }
}
