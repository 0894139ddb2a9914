/*
 * Connects the activity's @BindView fields to the views in its layout and clears them again. Each
 * field is looked up by id in the source view and cast to its declared type, and the one-argument
 * constructor uses the activity's window decor view as that source. findRequiredViewAsType throws
 * an exception naming the field when a view is missing or has another type. unbind sets every
 * field to null and may run only once; a second call throws IllegalStateException.
 */
package app.zalletix.view.integral;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.view.productDetail.TouchWebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IntegralAmountExchangeDetailActivity_ViewBinding implements Unbinder {
  private IntegralAmountExchangeDetailActivity target;

  public IntegralAmountExchangeDetailActivity_ViewBinding(
      IntegralAmountExchangeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralAmountExchangeDetailActivity_ViewBinding(
      IntegralAmountExchangeDetailActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDetailBannerRl = Utils.findRequiredViewAsType(source, R.id.pro_detail_banner_rl, "field 'mDetailBannerRl'", RelativeLayout.class);
    target.mDetailImgVp = Utils.findRequiredViewAsType(source, R.id.pro_detail_img_vp, "field 'mDetailImgVp'", ViewPager.class);
    target.mImgPageTv = Utils.findRequiredViewAsType(source, R.id.pro_img_page_tv, "field 'mImgPageTv'", TextView.class);
    target.mDetailWebView = Utils.findRequiredViewAsType(source, R.id.pro_detail_web_view, "field 'mDetailWebView'", TouchWebView.class);
    target.mExchangeTv = Utils.findRequiredViewAsType(source, R.id.exchange_tv, "field 'mExchangeTv'", TextView.class);
    target.mPointsExchangeTips = Utils.findRequiredViewAsType(source, R.id.points_exchange_tips_tv, "field 'mPointsExchangeTips'", TextView.class);
    target.mIntegralAmountTitle = Utils.findRequiredViewAsType(source, R.id.integral_amount_title, "field 'mIntegralAmountTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralAmountExchangeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.mToolbar = null;
    target.mDetailBannerRl = null;
    target.mDetailImgVp = null;
    target.mImgPageTv = null;
    target.mDetailWebView = null;
    target.mExchangeTv = null;
    target.mPointsExchangeTips = null;
    target.mIntegralAmountTitle = null;
  }
}
