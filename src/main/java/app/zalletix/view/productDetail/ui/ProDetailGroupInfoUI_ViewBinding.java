/*
 * Connects ProDetailGroupInfoUI to its inflated layout. It looks up each view field by id, casts
 * it to the field's type, and attaches debounced click listeners that call the view's two onClick
 * methods. It also keeps the four clickable views so unbind can detach their listeners after
 * clearing every field. Binding happens once, in the constructor; unbind may then be called once.
 */
package app.zalletix.view.productDetail.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.productDetail.ProDetailGroupItemView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProDetailGroupInfoUI_ViewBinding implements Unbinder {
  private ProDetailGroupInfoUI target;

  private View viewGroupOne;
  private View viewGroupTwo;
  private View viewMoreGroupEntry;
  private View viewProGroupIntroduce;

  /**
   * Uses the target itself as the root searched for child views, which matches
   * ButterKnife.bind(this) on the inflated FrameLayout.
   */
  public ProDetailGroupInfoUI_ViewBinding(ProDetailGroupInfoUI target) {
    this(target, target);
  }

  public ProDetailGroupInfoUI_ViewBinding(final ProDetailGroupInfoUI target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id; the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.group_one_view, "field 'groupOneView' and method 'onClick'");
    target.groupOneView = Utils.castView(view, R.id.group_one_view, "field 'groupOneView'", ProDetailGroupItemView.class);
    viewGroupOne = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has
    // finished posting, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so onClick(View) can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_two_view, "field 'groupTwoView' and method 'onClick'");
    target.groupTwoView = Utils.castView(view, R.id.group_two_view, "field 'groupTwoView'", ProDetailGroupItemView.class);
    viewGroupTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.proGroupOtherLl = Utils.findRequiredViewAsType(source, R.id.pro_group_other_ll, "field 'proGroupOtherLl'", LinearLayout.class);
    target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
    target.tvGroupFirstStep = Utils.findRequiredViewAsType(source, R.id.tv_group_first_step, "field 'tvGroupFirstStep'", TextView.class);
    target.tvGroupSecondStep = Utils.findRequiredViewAsType(source, R.id.tv_group_second_step, "field 'tvGroupSecondStep'", TextView.class);
    target.tvGroupThirdStep = Utils.findRequiredViewAsType(source, R.id.tv_group_third_step, "field 'tvGroupThirdStep'", TextView.class);
    target.tvGroupForthStep = Utils.findRequiredViewAsType(source, R.id.tv_group_forth_step, "field 'tvGroupForthStep'", TextView.class);
    target.tvGroupMore = Utils.findRequiredViewAsType(source, R.id.tv_group_more, "field 'tvGroupMore'", TextView.class);
    target.moreGroupIconIv = Utils.findRequiredViewAsType(source, R.id.more_group_icon_iv, "field 'moreGroupIconIv'", ImageView.class);
    // Bound without a cast because the field is a plain View.
    target.viewGroupStepLast = Utils.findRequiredView(source, R.id.view_group_step_last, "field 'viewGroupStepLast'");
    target.ivGroupStepLast = Utils.findRequiredViewAsType(source, R.id.iv_group_step_last, "field 'ivGroupStepLast'", ImageView.class);
    target.llGroupIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_group_introduce, "field 'llGroupIntroduce'", LinearLayout.class);
    // The "more" entry calls the no-argument onClick, not the one that switches on the view id.
    view = Utils.findRequiredView(source, R.id.more_group_entry_rl, "field 'moreGroupEntryRl' and method 'onClick'");
    target.moreGroupEntryRl = Utils.castView(view, R.id.more_group_entry_rl, "field 'moreGroupEntryRl'", RelativeLayout.class);
    viewMoreGroupEntry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The rule link has no field; it is looked up only to attach the listener, and
    // viewProGroupIntroduce keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.pro_group_introduce_ll, "method 'onClick'");
    viewProGroupIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProDetailGroupInfoUI target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupOneView = null;
    target.groupTwoView = null;
    target.proGroupOtherLl = null;
    target.tvGroupTitle = null;
    target.tvGroupFirstStep = null;
    target.tvGroupSecondStep = null;
    target.tvGroupThirdStep = null;
    target.tvGroupForthStep = null;
    target.tvGroupMore = null;
    target.moreGroupIconIv = null;
    target.viewGroupStepLast = null;
    target.ivGroupStepLast = null;
    target.llGroupIntroduce = null;
    target.moreGroupEntryRl = null;

    // The listeners are removed so the views stop holding the anonymous listeners, which reference
    // target.
    viewGroupOne.setOnClickListener(null);
    viewGroupOne = null;
    viewGroupTwo.setOnClickListener(null);
    viewGroupTwo = null;
    viewMoreGroupEntry.setOnClickListener(null);
    viewMoreGroupEntry = null;
    viewProGroupIntroduce.setOnClickListener(null);
    viewProGroupIntroduce = null;
  }
}
