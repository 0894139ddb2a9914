/*
 * Binds one card per VIP privilege level by comparing each item's level, required growth value and
 * point cost against the member's current level, points and growth value, which the adapter holds.
 * The caller supplies those three values through the setters. On every bind, convert reads them to
 * pick the current-level marker, the remaining-growth line, the upgrade cost row and the action
 * button label.
 */
package app.zalletix.view.customer;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.customer.AllPrivilegeBean;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;

public class PrivilegeAdapter extends BaseQuickAdapter<AllPrivilegeBean,BaseViewHolder> {

    private Context mContext;

    /**
     * Level that each item is compared against; it is 1 until setCurrentLevel is called.
     */
    private int currentLevel = 1;

    /**
     * Member's points, compared with each item's point cost.
     */
    private int currentPoint = 0;

    /**
     * Member's growth value, subtracted from each item's required growth value.
     */
    private int currentGrowthValue = 0;

    public PrivilegeAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllPrivilegeBean item) {

        ImageView backgroundImg = helper.getView(R.id.item_privilege_background_iv);
        String picUrl = item.getPicUrl();
        // With an empty URL no image is requested, so the view keeps whatever it already shows.
        if (!StringUtils.isEmpty(picUrl)) {
            picUrl = PictureSpaceCenter.getHandledUrl(mContext, picUrl, 600);
            WelreVioImageLoader.getInstance().loadImage(picUrl, R.drawable.bg_member_card2, backgroundImg);
        }
        helper.setText(R.id.item_privilege_name_tv, item.getPrivilegeVIPLevelName());
        helper.setText(R.id.item_privilege_level_num_tv, "Lv" + item.getPrivilegeVIPLevel());

        ImageView levelImg = helper.getView(R.id.item_privilege_level_num_iv);
        TextView growthValueTv = helper.getView(R.id.item_privilege_growthvalue_tv);
        RelativeLayout actionLayout = helper.getView(R.id.item_privilege_action_rl);
        TextView costPoint = helper.getView(R.id.item_privilege_cost_point_tv);
        TextView actionTv = helper.getView(R.id.item_privilege_action_tv);
        ImageView currentImg = helper.getView(R.id.item_privilege_current_mark_iv);

        // Only levels above the current one count as upgradable; the current level and lower
        // levels do not.
        boolean canUpgrade = (currentLevel < item.getPrivilegeVIPLevel());
        // This is computed for every item, including levels that cannot be upgraded, and the
        // button label below depends on it.
        boolean isPointEnough = (currentPoint >= item.getReachConsumptionPoint());

        // Only the card that matches the current level gets the time icon and the visible current
        // mark.
        if (currentLevel == item.getPrivilegeVIPLevel()) {
            levelImg.setImageResource(R.drawable.ic_time);
            currentImg.setVisibility(View.VISIBLE);
        } else {
            currentImg.setVisibility(View.GONE);
            levelImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.drawable_bg_oval));
        }
        String subStr = "还需 ";
        if (canUpgrade) {
            // Shows the missing growth value: for example, 500 required with 320 held gives 180,
            // drawn bold at 16dp.
            String s2 = "" + (item.getReachGrowthValue() - currentGrowthValue);
            SpannableStringBuilder pointSpannableString = new SpanUtils().append(subStr).append(s2)
                    .setBold().setFontSize(DimensUtil.dpToPixels(mContext,16)).append(" 成长值可升级").create();
            growthValueTv.setText(pointSpannableString);
        } else {
            growthValueTv.setText("");
        }

        // The cost row appears only for a higher level whose isEnabledUpdate flag is 1.
        if (canUpgrade && item.getIsEnabledUpdate() == 1) {
            actionLayout.setVisibility(View.VISIBLE);

            String consumeStr = isPointEnough ? "消耗 " : subStr;
            // With enough points the row shows the full cost; otherwise it shows the shortfall,
            // for example a cost of 1000 with 600 held shows 400.
            String s1 = isPointEnough ? "" + item.getReachConsumptionPoint() : "" + (item.getReachConsumptionPoint() - currentPoint);
            SpannableStringBuilder pointSpannableString = new SpanUtils().append(consumeStr).append(s1)
                    .setBold().setFontSize(DimensUtil.dpToPixels(mContext,16)).append(" 积分立即升级").create();
            costPoint.setText(pointSpannableString);

        } else {
            actionLayout.setVisibility(View.GONE);

        }
        // Having enough points sets the upgrade label even on levels that cannot be upgraded; if
        // neither condition holds, this method does not set the label.
        if (isPointEnough) {
            actionTv.setText("立即升级");

        } else if (canUpgrade) {
            actionTv.setText("赚取积分");
        }

        // Taps on these two children go to the adapter's child click listener, where the caller
        // tells them apart by view id.
        helper.addOnClickListener(R.id.item_privilege_action_tv);
        helper.addOnClickListener(R.id.item_privilege_view_rl);


    }

    /**
     * The setters only store values, and rows already bound change only when they are bound again,
     * so the caller must refresh the adapter after setting them.
     */
    public void setCurrentGrowthValue(int currentGrowthValue) {
        this.currentGrowthValue = currentGrowthValue;
    }

    public void setCurrentPoint(int currentPoint) {
        this.currentPoint = currentPoint;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }
}
