/*
 * Looks up the header views, the countdown view and the goods list of the big-picture sliding
 * promotion item by id, and stores them in the holder's fields. unbind clears them again. Every
 * lookup is required, so the layout must contain each id, the countdown view included.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.view.customizedView.TimeCountDownCuXiaoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PromotionWithBigPicLeftSlideHolder_ViewBinding implements Unbinder {
  private PromotionWithBigPicLeftSlideHolder target;

  public PromotionWithBigPicLeftSlideHolder_ViewBinding(PromotionWithBigPicLeftSlideHolder target,
      View source) {
    this.target = target;

    target.mModuleIconIv = Utils.findRequiredViewAsType(source, R.id.module_icon_iv, "field 'mModuleIconIv'", ImageView.class);
    target.mModuleTitleTv = Utils.findRequiredViewAsType(source, R.id.module_title_tv, "field 'mModuleTitleTv'", TextView.class);
    target.mModuleMoreTv = Utils.findRequiredViewAsType(source, R.id.module_more_tv, "field 'mModuleMoreTv'", TextView.class);
    target.mRemainTimeTv = Utils.findRequiredViewAsType(source, R.id.remain_time_tv, "field 'mRemainTimeTv'", TextView.class);
    // The header field is typed as a plain View, so it is looked up without a type check.
    target.mModuleHeadRl = Utils.findRequiredView(source, R.id.module_head_rl, "field 'mModuleHeadRl'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Countdown view that parseTime later fills with days, hours, minutes and seconds.
    target.tvPromotionTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_promotion_time_hour, "field 'tvPromotionTimeHour'", TimeCountDownCuXiaoView.class);
  }

  @Override
  public void unbind() {
    PromotionWithBigPicLeftSlideHolder target = this.target;
    // A binding can be cleared only once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModuleIconIv = null;
    target.mModuleTitleTv = null;
    target.mModuleMoreTv = null;
    target.mRemainTimeTv = null;
    target.mModuleHeadRl = null;
    target.mRecyclerView = null;
    target.tvPromotionTimeHour = null;
  }
}
