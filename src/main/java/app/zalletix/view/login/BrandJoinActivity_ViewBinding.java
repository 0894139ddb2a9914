/*
 * Besides filling fields, it wires one click handler: the join view is looked up raw, cast
 * separately and kept in tvJoinView so unbind() can detach the listener. The one-argument
 * constructor searches the window's decor view, and unbind() may run only once.
 */
package app.zalletix.view.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Looks up the views of BrandJoinActivity by id, assigns them to its fields and wires its click
 * handlers; unbind() undoes it.
 */
public class BrandJoinActivity_ViewBinding implements Unbinder {
  private BrandJoinActivity target;

  /**
   * Kept apart from target.tvJoin, which unbind() nulls, so the listener can still be removed.
   */
  private View tvJoinView;

  public BrandJoinActivity_ViewBinding(BrandJoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the click listener below captures it.
   */
  public BrandJoinActivity_ViewBinding(final BrandJoinActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shopLogo, "field 'ivShopLogo'", ImageView.class);
    target.tvGuideNick = Utils.findRequiredViewAsType(source, R.id.tv_guideNick, "field 'tvGuideNick'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.tvShopIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_shopIntroduction, "field 'tvShopIntroduction'", TextView.class);
    // The description names both the field and the method, so the error for a missing id says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView.
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    tvJoinView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before doClick, so a fast double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the captured constructor parameter, not this.target, so clicks keep reaching the
        // activity until unbind() removes the listener.
        target.onViewClicked();
      }
    });
    target.brandJoinSignTv = Utils.findRequiredViewAsType(source, R.id.brand_join_sign_tv, "field 'brandJoinSignTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandJoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call throws before touching tvJoinView again.
    this.target = null;

    target.toolbar = null;
    target.ivShopLogo = null;
    target.tvGuideNick = null;
    target.tvShopName = null;
    target.tvShopIntroduction = null;
    target.tvJoin = null;
    target.brandJoinSignTv = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
  }
}
