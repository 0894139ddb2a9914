/*
 * Wires the carousel holder to its views: each field gets the required view of its id and type,
 * and goods_more also gets a debounced click listener that calls onViewClicked. unbind nulls every
 * field and removes that listener, and a second call throws.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.LinePageIndicator;

public class ServiceFoldingCarouselViewHolder_ViewBinding implements Unbinder {
  private ServiceFoldingCarouselViewHolder target;

  /**
   * Kept so unbind can detach the click listener from goods_more.
   */
  private View goodsMoreView;

  @UiThread
  public ServiceFoldingCarouselViewHolder_ViewBinding(final ServiceFoldingCarouselViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.modularIcon = Utils.findRequiredViewAsType(source, R.id.modular_icon, "field 'modularIcon'", ImageView.class);
    target.modularTitle = Utils.findRequiredViewAsType(source, R.id.modular_title, "field 'modularTitle'", TextView.class);
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.more_btn, "field 'moreBtn'", TextView.class);
    // Found once as a plain View so the same reference serves the cast field and the listener.
    view = Utils.findRequiredView(source, R.id.goods_more, "field 'goodsMore' and method 'onViewClicked'");
    target.goodsMore = Utils.castView(view, R.id.goods_more, "field 'goodsMore'", RelativeLayout.class);
    goodsMoreView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one it has handled, so
    // fast repeated taps do not open the list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFoldingCarouselViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modularIcon = null;
    target.modularTitle = null;
    target.moreBtn = null;
    target.goodsMore = null;
    target.viewPager = null;
    target.indicator = null;

    // Cleared after the fields so the view no longer reaches the holder through the listener.
    goodsMoreView.setOnClickListener(null);
    goodsMoreView = null;
  }
}
