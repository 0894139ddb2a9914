/*
 * Connects a SingleGoodCarouseHolder to its layout. The constructor finds the icon, title, more
 * button, more container, pager and line indicator by id and stores them in the holder's fields,
 * and unbind undoes that. Only the more container gets a click listener, and it forwards to the
 * holder's onViewClicked.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.LinePageIndicator;

public class SingleGoodCarouseHolder_ViewBinding implements Unbinder {
  private SingleGoodCarouseHolder target;

  /**
   * Kept so unbind can detach the click listener from the exact view it was set on, even after the
   * holder's goodsMore field has been cleared.
   */
  private View goodsMoreClickView;

  public SingleGoodCarouseHolder_ViewBinding(final SingleGoodCarouseHolder target, View source) {
    this.target = target;

    target.modularIcon = Utils.findRequiredViewAsType(source, R.id.modular_icon, "field 'modularIcon'", ImageView.class);
    target.modularTitle = Utils.findRequiredViewAsType(source, R.id.modular_title, "field 'modularTitle'", TextView.class);
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.more_btn, "field 'moreBtn'", TextView.class);
    View view;
    // The goods_more view is found once and used twice, as the goodsMore field and as the click
    // source. A missing id stops construction with an exception naming both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.goods_more, "field 'goodsMore' and method 'onViewClicked'");
    target.goodsMore = Utils.castView(view, R.id.goods_more, "field 'goodsMore'", RelativeLayout.class);
    goodsMoreClickView = view;
    // The debouncing listener passes one click through and drops rapid repeat clicks.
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
  public void unbind() {
    SingleGoodCarouseHolder target = this.target;
    // A second call to unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modularIcon = null;
    target.modularTitle = null;
    target.moreBtn = null;
    target.goodsMore = null;
    target.viewPager = null;
    target.indicator = null;

    goodsMoreClickView.setOnClickListener(null);
    goodsMoreClickView = null;
  }
}
