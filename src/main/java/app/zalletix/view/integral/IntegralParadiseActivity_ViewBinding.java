/*
 * Copies view references from the inflated activity layout into IntegralParadiseActivity's fields,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one takes any root view. Every lookup runs once, in constructor order,
 * and unbind may run only once per binding.
 */
package app.zalletix.view.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import com.sylarix.androidframe.customView.AutoHeightViewPager;
import app.zalletix.view.widgets.ListeningScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Holds the bound activity only between construction and unbind; a null target marks the binding
 * as already cleared.
 */
public class IntegralParadiseActivity_ViewBinding implements Unbinder {
    private IntegralParadiseActivity target;

    public IntegralParadiseActivity_ViewBinding(IntegralParadiseActivity target) {
        // Uses the decor view as the root, so views anywhere in the window, including the toolbar,
        // can be found; the layout must already be inflated, or each required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralParadiseActivity_ViewBinding(IntegralParadiseActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from the source hierarchy or the view is
        // not of the given class; the quoted field name only feeds that error message.
        target.mToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.integral_scroll_view, "field 'mScrollView'", ListeningScrollView.class);
        target.mTotalPointTv = Utils.findRequiredViewAsType(source, R.id.total_point, "field 'mTotalPointTv'", TextView.class);
        target.mSignPointNumTv = Utils.findRequiredViewAsType(source, R.id.signPointNum, "field 'mSignPointNumTv'", TextView.class);
        target.mEvaluatePointNumTv = Utils.findRequiredViewAsType(source, R.id.evaluatePointNum, "field 'mEvaluatePointNumTv'", TextView.class);
        target.mDownLoadPointNumTv = Utils.findRequiredViewAsType(source, R.id.downLoadPointNum, "field 'mDownLoadPointNumTv'", TextView.class);
        target.mSignatureTv = Utils.findRequiredViewAsType(source, R.id.signature, "field 'mSignatureTv'", TextView.class);
        target.mHeadPicIv = Utils.findRequiredViewAsType(source, R.id.head_pic_iv, "field 'mHeadPicIv'", ImageView.class);
        target.mSignRl = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'mSignRl'", RelativeLayout.class);
        target.mEvaluaterRl = Utils.findRequiredViewAsType(source, R.id.rl_evaluater, "field 'mEvaluaterRl'", RelativeLayout.class);
        target.mAllIntegralTaskRl = Utils.findRequiredViewAsType(source, R.id.all_integral_task, "field 'mAllIntegralTaskRl'", RelativeLayout.class);
        target.mInviteFriendRl = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'mInviteFriendRl'", RelativeLayout.class);
        target.mIntegralDetailTv = Utils.findRequiredViewAsType(source, R.id.integral_detail, "field 'mIntegralDetailTv'", TextView.class);
        // The divider and spacer views are bound as plain View, so only their presence is checked,
        // not their type.
        target.mEvaluateLine = Utils.findRequiredView(source, R.id.line_1, "field 'mEvaluateLine'");
        target.mInviteFriendLine = Utils.findRequiredView(source, R.id.line_2, "field 'mInviteFriendLine'");
        target.mSpaceView = Utils.findRequiredView(source, R.id.space_view, "field 'mSpaceView'");
        target.mSpaceView2 = Utils.findRequiredView(source, R.id.space_view_2, "field 'mSpaceView2'");
        target.mExchangeRecordTv = Utils.findRequiredViewAsType(source, R.id.exchange_record_tv, "field 'mExchangeRecordTv'", TextView.class);
        target.mIntegralMoneyExchangeTv = Utils.findRequiredViewAsType(source, R.id.integral_money_exchange_tv, "field 'mIntegralMoneyExchangeTv'", TextView.class);
        target.mIntegralExchangeTv = Utils.findRequiredViewAsType(source, R.id.integral_exchange_tv, "field 'mIntegralExchangeTv'", TextView.class);
        // The layout's element must be AutoHeightViewPager or a subclass; a plain ViewPager there
        // fails the type check.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.integral_viewpager, "field 'mViewPager'", AutoHeightViewPager.class);
        target.mTopLl = Utils.findRequiredViewAsType(source, R.id.top_content_ll, "field 'mTopLl'", LinearLayout.class);
        target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContentLl'", LinearLayout.class);
        target.mAdvertiseRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_advertise_component, "field 'mAdvertiseRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local and nulls the field before clearing the views, so a second
        // unbind call hits the null check and throws instead of running again.
        IntegralParadiseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference set in the constructor, so the activity no longer reaches the
        // old hierarchy through these fields.
        target.mToolbarRightTv = null;
        target.mToolbar = null;
        target.mScrollView = null;
        target.mTotalPointTv = null;
        target.mSignPointNumTv = null;
        target.mEvaluatePointNumTv = null;
        target.mDownLoadPointNumTv = null;
        target.mSignatureTv = null;
        target.mHeadPicIv = null;
        target.mSignRl = null;
        target.mEvaluaterRl = null;
        target.mAllIntegralTaskRl = null;
        target.mInviteFriendRl = null;
        target.mIntegralDetailTv = null;
        target.mEvaluateLine = null;
        target.mInviteFriendLine = null;
        target.mSpaceView = null;
        target.mSpaceView2 = null;
        target.mExchangeRecordTv = null;
        target.mIntegralMoneyExchangeTv = null;
        target.mIntegralExchangeTv = null;
        target.mViewPager = null;
        target.mTopLl = null;
        target.mContentLl = null;
        target.mAdvertiseRecyclerView = null;
    }
}
