/*
 * Wires ShopKeeperHomeNewActivity to its layout. The constructor looks up each view by id under a
 * root view, stores the widgets in the activity's fields, and attaches click listeners that all
 * forward to the activity's clickBiz method. The views that get listeners are also kept in this
 * object's own fields, so unbind can later detach those listeners and clear every reference the
 * constructor set. Binding must run after the activity's content is inflated, because every lookup
 * is required. unbind may run only once.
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

public class ShopKeeperHomeNewActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets it back to null, and that null is how a
     * second unbind call is detected.
     */
    private ShopKeeperHomeNewActivity target;

    /**
     * Each of these holds a view that got a click listener in the constructor, kept so unbind can
     * detach exactly those listeners.
     */
    private View closeDownDgApkView;
    private View inviteCodeCopyView;
    private View withdrawView;
    private View seeMyRightView;
    private View seePromotionIntroView;
    private View inviteView;
    private View bottomDownloadView;
    private View inviteRewardRightView;
    private View accumulativeCommissionView;
    private View waitingSettledCommissionView;
    private View saleAmountView;
    private View inviteRewardLeftView;

    public ShopKeeperHomeNewActivity_ViewBinding(ShopKeeperHomeNewActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's window, including
        // the toolbar, can be found. The content must already be inflated, or the required lookups
        // below throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view, and the one-argument constructor delegates here. target is
     * final because every anonymous listener below captures it.
     */
    public ShopKeeperHomeNewActivity_ViewBinding(final ShopKeeperHomeNewActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each click target. It is assigned, stored in its own field
        // and given a listener before the next lookup overwrites it.
        View view;
        // findRequiredViewAsType throws, with the quoted description in its message, when the id
        // is absent or the view has another type. A layout change therefore fails at bind time
        // rather than as a later NullPointerException.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvPageTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvPageTitle'", TextView.class);
        target.mIvTip = Utils.findRequiredViewAsType(source, R.id.toolbar_right_iv, "field 'mIvTip'", ImageView.class);
        target.mIvPortrait = Utils.findRequiredViewAsType(source, R.id.shopkeeper_home_portrait_iv, "field 'mIvPortrait'", ImageView.class);
        target.mTvKeeperName = Utils.findRequiredViewAsType(source, R.id.shopkeeper_home_keeper_name_tv, "field 'mTvKeeperName'", TextView.class);
        target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.shopkeeper_home_invite_code_tv, "field 'mTvInviteCode'", TextView.class);
        // This view is both a field and a click target. It is found untyped first, then cast into
        // the field, and that same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.shopkeeper_home_invite_tv, "field 'mTvContactInvite' and method 'clickBiz'");
        target.mTvContactInvite = Utils.castView(view, R.id.shopkeeper_home_invite_tv, "field 'mTvContactInvite'", TextView.class);
        inviteView = view;
        // DebouncingOnClickListener ignores further clicks, on this or any other debounced view,
        // until the main thread runs the reset posted by the first click, so a double tap runs
        // clickBiz once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // clickBiz receives the tapped view itself. Every listener here calls the same
                // method, so the view's id is the only thing that tells the actions apart.
                target.clickBiz(v);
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
        // This id and the ones after it have a listener but no field in the activity. The
        // description names only the method, and that is what the exception reports if the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.shopkeeper_home_close_down_dg_apk_iv, "method 'clickBiz'");
        closeDownDgApkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBiz(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopkeeper_home_invite_code_copy_tv, "method 'clickBiz'");
        inviteCodeCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBiz(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopkeeper_home_withdraw_tv, "method 'clickBiz'");
        withdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBiz(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopkeeper_home_see_promotion_intro_tv, "method 'clickBiz'");
        seePromotionIntroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBiz(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopkeeper_home_see_my_right_tv, "method 'clickBiz'");
        seeMyRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBiz(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopkeeper_home_bottom_download_tv, "method 'clickBiz'");
        bottomDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBiz(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopkeeper_home_invite_reward_right_rl, "method 'clickBiz'");
        inviteRewardRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBiz(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopkeeper_home_accumulative_commission_ll, "method 'clickBiz'");
        accumulativeCommissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBiz(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopkeeper_home_sale_amount_ll, "method 'clickBiz'");
        saleAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBiz(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopkeeper_home_waiting_settled_commission_ll, "method 'clickBiz'");
        waitingSettledCommissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBiz(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopkeeper_home_invite_reward_left_rl, "method 'clickBiz'");
        inviteRewardLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBiz(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the field into a local so the null check and the clearing act on one value.
        ShopKeeperHomeNewActivity target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the binding stops referencing the activity and any
        // repeat call fails at the check above.
        this.target = null;

        // Nulls each activity field set in the constructor. Code that reads these fields after
        // unbind sees null.
        target.mToolbar = null;
        target.mTvPageTitle = null;
        target.mIvTip = null;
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

        // Detaches each listener before dropping the view reference. Each anonymous listener
        // captured the activity, so a listener left in place would keep the activity reachable
        // from its view.
        inviteView.setOnClickListener(null);
        inviteView = null;
        closeDownDgApkView.setOnClickListener(null);
        closeDownDgApkView = null;
        inviteCodeCopyView.setOnClickListener(null);
        inviteCodeCopyView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
        seePromotionIntroView.setOnClickListener(null);
        seePromotionIntroView = null;
        seeMyRightView.setOnClickListener(null);
        seeMyRightView = null;
        bottomDownloadView.setOnClickListener(null);
        bottomDownloadView = null;
        inviteRewardRightView.setOnClickListener(null);
        inviteRewardRightView = null;
        accumulativeCommissionView.setOnClickListener(null);
        accumulativeCommissionView = null;
        saleAmountView.setOnClickListener(null);
        saleAmountView = null;
        waitingSettledCommissionView.setOnClickListener(null);
        waitingSettledCommissionView = null;
        inviteRewardLeftView.setOnClickListener(null);
        inviteRewardLeftView = null;
    }
}
