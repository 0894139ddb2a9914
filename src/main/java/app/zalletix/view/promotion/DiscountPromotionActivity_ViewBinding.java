/*
 * Connects the activity's five @BindView fields to views found by id, either in a given root view
 * or in the activity window's decor view. unbind sets those fields back to null. It can run only
 * once per binding.
 */
package app.zalletix.view.promotion;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscountPromotionActivity_ViewBinding implements Unbinder {
  private DiscountPromotionActivity target;

  @UiThread
  public DiscountPromotionActivity_ViewBinding(DiscountPromotionActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountPromotionActivity_ViewBinding(DiscountPromotionActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has a
    // different type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.toolbar_right_iv, "field 'mIvShare'", ImageView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.promotion_discount_refresh_srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvPromotionDisplay = Utils.findRequiredViewAsType(source, R.id.promotion_discount_rv, "field 'mRvPromotionDisplay'", RecyclerView.class);
    target.mIvScroll2Top = Utils.findRequiredViewAsType(source, R.id.promotion_discount_scroll_top_iv, "field 'mIvScroll2Top'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountPromotionActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mIvShare = null;
    target.mSmartRefreshLayout = null;
    target.mRvPromotionDisplay = null;
    target.mIvScroll2Top = null;
  }
}
