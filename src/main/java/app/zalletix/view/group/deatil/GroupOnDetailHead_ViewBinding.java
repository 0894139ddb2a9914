/*
 * Connects a GroupOnDetailHead to the views inside a given root view using ButterKnife. The
 * constructor finds each view by resource id, checks its type and stores it in a field of the
 * target. It then gives six views a DebouncingOnClickListener that sends every click to the
 * target's single onViewClicked method. Those six views are also kept in this object's own fields
 * so that unbind can later remove their listeners, and unbind clears all these references exactly
 * once.
 */
package app.zalletix.view.group.deatil;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.view.customizedView.RollingCarouselView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GroupOnDetailHead_ViewBinding implements Unbinder {
  private GroupOnDetailHead target;

  /**
   * The six View fields hold the clickable views only so unbind can detach their listeners. Each
   * is set in the constructor and set to null in unbind.
   */
  private View view7f090072;

  private View view7f0909cd;

  private View view7f091001;

  private View view7f090fff;

  private View view7f090dd3;

  private View view7f090535;

  /**
   * Uses the target itself as the root view, so the target's own layout must already contain every
   * id looked up below.
   */
  public GroupOnDetailHead_ViewBinding(GroupOnDetailHead target) {
    this(target, target);
  }

  /**
   * Every lookup is required: findRequiredView and findRequiredViewAsType throw if source lacks
   * the id or the view has a different type. A layout change that drops or retypes one of these
   * views therefore fails here, at bind time.
   */
  public GroupOnDetailHead_ViewBinding(final GroupOnDetailHead target, View source) {
    this.target = target;

    View view;
    // The fields are assigned directly on the target, so they cannot be private in
    // GroupOnDetailHead.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.groupPriceTv = Utils.findRequiredViewAsType(source, R.id.group_price_tv, "field 'groupPriceTv'", TextView.class);
    target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.original_price_tv, "field 'originalPriceTv'", TextView.class);
    target.countPeopleTv = Utils.findRequiredViewAsType(source, R.id.count_people_tv, "field 'countPeopleTv'", TextView.class);
    target.timeCountView = Utils.findRequiredViewAsType(source, R.id.time_count_view, "field 'timeCountView'", GroupOnTimeCountView.class);
    target.timingLl = Utils.findRequiredViewAsType(source, R.id.timing_ll, "field 'timingLl'", LinearLayout.class);
    target.newGroupHint = Utils.findRequiredViewAsType(source, R.id.new_group_hint, "field 'newGroupHint'", TextView.class);
    target.surplusNumTv = Utils.findRequiredViewAsType(source, R.id.surplus_num_tv, "field 'surplusNumTv'", TextView.class);
    target.cancelReasonTv = Utils.findRequiredViewAsType(source, R.id.cancel_reason_tv, "field 'cancelReasonTv'", TextView.class);
    target.cancelLl = Utils.findRequiredViewAsType(source, R.id.cancel_ll, "field 'cancelLl'", LinearLayout.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.successTv = Utils.findRequiredViewAsType(source, R.id.success_tv, "field 'successTv'", TextView.class);
    // A view that is both a field and a click target is fetched once as a plain View and then cast
    // for the field. This way the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.action_btn, "field 'actionBtn' and method 'onViewClicked'");
    target.actionBtn = Utils.castView(view, R.id.action_btn, "field 'actionBtn'", Button.class);
    view7f090072 = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the one before, so a
    // quick double tap reaches onViewClicked once. All six listeners call the same method with the
    // clicked view, so that method must tell them apart through p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.successButtonLl = Utils.findRequiredViewAsType(source, R.id.success_button_ll, "field 'successButtonLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.more_groupon_tv, "field 'moreGrouponTv' and method 'onViewClicked'");
    target.moreGrouponTv = Utils.castView(view, R.id.more_groupon_tv, "field 'moreGrouponTv'", TextView.class);
    view7f0909cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareHintTv = Utils.findRequiredViewAsType(source, R.id.share_hint_tv, "field 'shareHintTv'", TextView.class);
    target.memberRv = Utils.findRequiredViewAsType(source, R.id.member_rv, "field 'memberRv'", RecyclerView.class);
    target.infoLl = Utils.findRequiredViewAsType(source, R.id.info_ll, "field 'infoLl'", LinearLayout.class);
    target.recommendIv = Utils.findRequiredViewAsType(source, R.id.recommend_iv, "field 'recommendIv'", ImageView.class);
    target.rollCustomerView = Utils.findRequiredViewAsType(source, R.id.roll_customer_view, "field 'rollCustomerView'", RollingCarouselView.class);
    view = Utils.findRequiredView(source, R.id.to_order_btn, "field 'toOrderBtn' and method 'onViewClicked'");
    target.toOrderBtn = Utils.castView(view, R.id.to_order_btn, "field 'toOrderBtn'", Button.class);
    view7f091001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_more_group_btn, "field 'toMoreGroupBtn' and method 'onViewClicked'");
    target.toMoreGroupBtn = Utils.castView(view, R.id.to_more_group_btn, "field 'toMoreGroupBtn'", Button.class);
    view7f090fff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rule_desc_iv and goods_rl are bound only for clicks and have no field on the target. The
    // fields of this object are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.rule_desc_iv, "method 'onViewClicked'");
    view7f090dd3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_rl, "method 'onViewClicked'");
    view7f090535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupOnDetailHead target = this.target;
    // target is set to null right after this check, so a second call to unbind throws
    // IllegalStateException instead of clearing fields that are already empty.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.nameTv = null;
    target.groupPriceTv = null;
    target.originalPriceTv = null;
    target.countPeopleTv = null;
    target.timeCountView = null;
    target.timingLl = null;
    target.newGroupHint = null;
    target.surplusNumTv = null;
    target.cancelReasonTv = null;
    target.cancelLl = null;
    target.hintTv = null;
    target.successTv = null;
    target.actionBtn = null;
    target.successButtonLl = null;
    target.moreGrouponTv = null;
    target.shareHintTv = null;
    target.memberRv = null;
    target.infoLl = null;
    target.recommendIv = null;
    target.rollCustomerView = null;
    target.toOrderBtn = null;
    target.toMoreGroupBtn = null;

    // Each listener is removed before its reference is dropped. Without this, a click after unbind
    // would call onViewClicked on a target whose view fields are now null.
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
    view7f0909cd.setOnClickListener(null);
    view7f0909cd = null;
    view7f091001.setOnClickListener(null);
    view7f091001 = null;
    view7f090fff.setOnClickListener(null);
    view7f090fff = null;
    view7f090dd3.setOnClickListener(null);
    view7f090dd3 = null;
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
  }
}
