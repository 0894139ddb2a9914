/*
 * Connects ShopKeeperHomeActivity to its layout by finding each required view under a source view
 * and storing it in the activity's fields. Click listeners on several views all forward to the
 * activity's single clickBiz method, and each view that got a listener is kept here so unbind can
 * detach it. Calls must come in order: construct once after the layout exists, then call unbind at
 * most once. Between the two, every bound field of the activity is non-null, and a second unbind
 * throws IllegalStateException.
 */
package app.zalletix.view.distribution.shopkeeperhome;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShopKeeperHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private ShopKeeperHomeActivity target;

  /**
   * Each view7f... field holds a view that was given a click listener, so unbind can clear that
   * listener later. These fields are written only in the constructor and nulled only in unbind.
   */
  private View view7f090e97;

  private View view7f090e8d;

  private View view7f090e90;

  private View view7f090eb0;

  private View view7f090ead;

  private View view7f090eac;

  private View view7f090e8b;

  private View view7f090e95;

  private View view7f090e85;

  private View view7f090eaa;

  private View view7f090eae;

  private View view7f090e94;

  /**
   * Searches from the window's decor view, so the activity's content must already be set before
   * this runs, or the first required lookup fails.
   */
  public ShopKeeperHomeActivity_ViewBinding(ShopKeeperHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. If an id is not found under source, Utils throws
   * IllegalStateException with the quoted description in its message. Binding stops at that point,
   * so fields after the missing view stay unset and no later listeners are attached.
   */
  public ShopKeeperHomeActivity_ViewBinding(final ShopKeeperHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvPageTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvPageTitle'", TextView.class);
    target.mIvPortrait = Utils.findRequiredViewAsType(source, R.id.shopkeeper_home_portrait_iv, "field 'mIvPortrait'", ImageView.class);
    target.mTvKeeperName = Utils.findRequiredViewAsType(source, R.id.shopkeeper_home_keeper_name_tv, "field 'mTvKeeperName'", TextView.class);
    target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.shopkeeper_home_invite_code_tv, "field 'mTvInviteCode'", TextView.class);
    // This view is both a field and a click target. It is found once as a plain View, then cast to
    // TextView for the field. The same reference is also kept for unbind, so the field and the
    // listener share one lookup.
    view = Utils.findRequiredView(source, R.id.shopkeeper_home_invite_tv, "field 'mTvContactInvite' and method 'clickBiz'");
    target.mTvContactInvite = Utils.castView(view, R.id.shopkeeper_home_invite_tv, "field 'mTvContactInvite'", TextView.class);
    view7f090e97 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted after the current
    // click runs. A quick double tap therefore reaches clickBiz once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener passes the clicked view itself, so clickBiz can tell the actions apart
        // only by that view's id.
        target.clickBiz(clicked);
      }
    });
    target.mTvWithDrawableCommission = Utils.findRequiredViewAsType(source, R.id.shopkeeper_home_withdrawable_amount_tv, "field 'mTvWithDrawableCommission'", TextView.class);
    target.mTvAccumulateCommission = Utils.findRequiredViewAsType(source, R.id.shopkeeper_home_accumulative_commission_tv, "field 'mTvAccumulateCommission'", TextView.class);
    target.mTvWaitSetteledCommission = Utils.findRequiredViewAsType(source, R.id.shopkeeper_home_waiting_settled_commission_tv, "field 'mTvWaitSetteledCommission'", TextView.class);
    target.mTvSaleAmount = Utils.findRequiredViewAsType(source, R.id.shopkeeper_home_sale_amount_tv, "field 'mTvSaleAmount'", TextView.class);
    target.mRlInviteReward = Utils.findRequiredViewAsType(source, R.id.shopkeeper_home_invite_reward_rl, "field 'mRlInviteReward'", RelativeLayout.class);
    target.mTvRewardTitle = Utils.findRequiredViewAsType(source, R.id.shopkeeper_home_invite_keeper_title_tv, "field 'mTvRewardTitle'", TextView.class);
    target.mTvRewardIntro = Utils.findRequiredViewAsType(source, R.id.shopkeeper_home_invite_keeper_award_tv, "field 'mTvRewardIntro'", TextView.class);
    target.mTvAccumulativeInviteNum = Utils.findRequiredViewAsType(source, R.id.shopkeeper_home_accumulative_invite_num_tv, "field 'mTvAccumulativeInviteNum'", TextView.class);
    target.mRlPromotionRoot = Utils.findRequiredViewAsType(source, R.id.shopkeeper_home_promote_rl, "field 'mRlPromotionRoot'", RelativeLayout.class);
    target.mTvPromotionConIntro = Utils.findRequiredViewAsType(source, R.id.shopkeeper_home_promotion_condition_tip_tv, "field 'mTvPromotionConIntro'", TextView.class);
    target.mRvUpgradeIntro = Utils.findRequiredViewAsType(source, R.id.shopkeeper_home_promotion_intro_rv, "field 'mRvUpgradeIntro'", RecyclerView.class);
    target.mRvKeeperCmp = Utils.findRequiredViewAsType(source, R.id.shopkeeper_home_keeper_compare_rv, "field 'mRvKeeperCmp'", RecyclerView.class);
    target.mTvKeeperCmp = Utils.findRequiredViewAsType(source, R.id.shopkeeper_home_keeper_compare_tv, "field 'mTvKeeperCmp'", TextView.class);
    target.mRlBottomDownLoadDgApk = Utils.findRequiredViewAsType(source, R.id.shopkeeper_home_bottom_download_dg_apk_rl, "field 'mRlBottomDownLoadDgApk'", RelativeLayout.class);
    target.mTvDownTip = Utils.findRequiredViewAsType(source, R.id.shopkeeper_home_bottom_tip_tv, "field 'mTvDownTip'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.shopkeeper_home_bottom_dg_icon_iv, "field 'mIvLogo'", ImageView.class);
    // Views that need only a click handler are not stored on the activity. Their description names
    // just the method, and the local view field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.shopkeeper_home_close_down_dg_apk_iv, "method 'clickBiz'");
    view7f090e8d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBiz(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopkeeper_home_invite_code_copy_tv, "method 'clickBiz'");
    view7f090e90 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBiz(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopkeeper_home_withdraw_tv, "method 'clickBiz'");
    view7f090eb0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBiz(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopkeeper_home_see_promotion_intro_tv, "method 'clickBiz'");
    view7f090ead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBiz(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopkeeper_home_see_my_right_tv, "method 'clickBiz'");
    view7f090eac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBiz(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopkeeper_home_bottom_download_tv, "method 'clickBiz'");
    view7f090e8b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBiz(clicked);
      }
    });
    // The right and left invite-reward layouts, and the three summary rows below, all route to the
    // same clickBiz handler as the text buttons.
    view = Utils.findRequiredView(source, R.id.shopkeeper_home_invite_reward_right_rl, "method 'clickBiz'");
    view7f090e95 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBiz(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopkeeper_home_accumulative_commission_ll, "method 'clickBiz'");
    view7f090e85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBiz(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopkeeper_home_sale_amount_ll, "method 'clickBiz'");
    view7f090eaa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBiz(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopkeeper_home_waiting_settled_commission_ll, "method 'clickBiz'");
    view7f090eae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBiz(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopkeeper_home_invite_reward_left_rl, "method 'clickBiz'");
    view7f090e94 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBiz(clicked);
      }
    });
  }

  /**
   * Clears in two phases: first the activity's view fields, then the click listeners. After this
   * returns, the binding cannot be reused.
   */
  @Override
  public void unbind() {
    ShopKeeperHomeActivity target = this.target;
    // A second call finds target already null and fails here, before touching any of the already
    // cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity's fields, so if a later step throws, unbind still
    // cannot run twice over the same target.
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout. Any activity code
    // that runs after unbind must check for null before using these fields.
    target.mToolbar = null;
    target.mTvPageTitle = null;
    target.mIvPortrait = null;
    target.mTvKeeperName = null;
    target.mTvInviteCode = null;
    target.mTvContactInvite = null;
    target.mTvWithDrawableCommission = null;
    target.mTvAccumulateCommission = null;
    target.mTvWaitSetteledCommission = null;
    target.mTvSaleAmount = null;
    target.mRlInviteReward = null;
    target.mTvRewardTitle = null;
    target.mTvRewardIntro = null;
    target.mTvAccumulativeInviteNum = null;
    target.mRlPromotionRoot = null;
    target.mTvPromotionConIntro = null;
    target.mRvUpgradeIntro = null;
    target.mRvKeeperCmp = null;
    target.mTvKeeperCmp = null;
    target.mRlBottomDownLoadDgApk = null;
    target.mTvDownTip = null;
    target.mIvLogo = null;

    // Each listener is removed before its field is cleared, because the field is this class's only
    // handle on that view. Removing the listener also stops clicks from reaching clickBiz on an
    // activity that no longer holds its views.
    view7f090e97.setOnClickListener(null);
    view7f090e97 = null;
    view7f090e8d.setOnClickListener(null);
    view7f090e8d = null;
    view7f090e90.setOnClickListener(null);
    view7f090e90 = null;
    view7f090eb0.setOnClickListener(null);
    view7f090eb0 = null;
    view7f090ead.setOnClickListener(null);
    view7f090ead = null;
    view7f090eac.setOnClickListener(null);
    view7f090eac = null;
    view7f090e8b.setOnClickListener(null);
    view7f090e8b = null;
    view7f090e95.setOnClickListener(null);
    view7f090e95 = null;
    view7f090e85.setOnClickListener(null);
    view7f090e85 = null;
    view7f090eaa.setOnClickListener(null);
    view7f090eaa = null;
    view7f090eae.setOnClickListener(null);
    view7f090eae = null;
    view7f090e94.setOnClickListener(null);
    view7f090e94 = null;
  }
}
