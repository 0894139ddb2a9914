/*
 * Binds the header views, the ViewPager and its line indicator of the carousel promotion item to
 * the holder's fields by id, and nulls them on unbind. Every lookup is required, so the layout
 * must contain all six ids or construction fails.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.viewpagerindicator.LinePageIndicator;

public class PromotionWithSinglePicCarouselViewHolder_ViewBinding implements Unbinder {
  private PromotionWithSinglePicCarouselViewHolder target;

  public PromotionWithSinglePicCarouselViewHolder_ViewBinding(
      PromotionWithSinglePicCarouselViewHolder target, View source) {
    this.target = target;

    target.mModuleIconIv = Utils.findRequiredViewAsType(source, R.id.module_icon_iv, "field 'mModuleIconIv'", ImageView.class);
    target.mModuleTitleTv = Utils.findRequiredViewAsType(source, R.id.module_title_tv, "field 'mModuleTitleTv'", TextView.class);
    target.mModuleMoreTv = Utils.findRequiredViewAsType(source, R.id.module_more_tv, "field 'mModuleMoreTv'", TextView.class);
    // The header field is a plain View, so it is found without a cast.
    target.mModuleHeadRl = Utils.findRequiredView(source, R.id.module_head_rl, "field 'mModuleHeadRl'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", LinePageIndicator.class);
  }

  @Override
  public void unbind() {
    PromotionWithSinglePicCarouselViewHolder target = this.target;
    // A cleared binding cannot be cleared again; the second call throws because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModuleIconIv = null;
    target.mModuleTitleTv = null;
    target.mModuleMoreTv = null;
    target.mModuleHeadRl = null;
    target.mViewPager = null;
    target.mIndicator = null;
  }
}
