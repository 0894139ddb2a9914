/*
 * Shows a level-up dialog after a member upgrade, choosing its content by the number of gifts.
 * With a null or empty gift list the dialog links to MyPrivilegeActivity; with more than one gift
 * it links to UpgradeGiftActivity with the level; with exactly one it shows that gift's summary
 * and, by type, a coupon picture with a link to NewCouponActivity or a points icon. One
 * SimpleCloseableDialog is created lazily and reused, its content set again on each call, and
 * every variant carries the heading built by setLevelNum.
 */
package app.zalletix.view.customer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.customer.GiftBean;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.customView.SimpleCloseableDialog;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.List;

public class GiftDialogShower {
    private Activity                    activity;
    /**
     * Used only by the privilege button in the no-gift case, so that fast repeated taps start one
     * activity.
     */
    private FastClickAvoider            dialogAvoider = new FastClickAvoider();
    /**
     * Created on the first showGiftDialog call and reused afterwards with new content.
     */
    private SimpleCloseableDialog giftDialog;
    /**
     * Fixed at construction; used in every heading and as the EXTRA_VIP_LEVEL extra.
     */
    private int                         vipLevel;

    public GiftDialogShower(Activity activity, int vipLevel) {
        this.activity = activity;
        this.vipLevel = vipLevel;
    }

    public void showGiftDialog(List<GiftBean> giftBeans) {
        if (giftDialog == null) {
            giftDialog = new SimpleCloseableDialog(activity);
        }
        //礼品升级 0 积分 1 优惠券   详情summary
        if (giftBeans == null || giftBeans.size() <= 0) {
            // No gifts: only the level heading and a button that opens the privilege page.
            giftDialog.setContent(R.layout.dialog_member_level_up);
            ViewGroup contentGroup = giftDialog.getContentGroup();
            setLevelNum(contentGroup, R.id.tv_level_and_ramark, vipLevel);
            TextView viewById = (TextView) contentGroup.findViewById(R.id.tv_level_up_btn);
            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only this button is guarded by dialogAvoider; the other buttons start their
                    // activity on every tap.
                    if (!dialogAvoider.isFastClick()) {
                        Intent  i          =   new Intent(activity, MyPrivilegeActivity.class);
                        activity.startActivity(i);
                        giftDialog.dismiss();
                    }
                }
            });
        } else if (giftBeans.size() > 1) {
            // Several gifts: the details are left to UpgradeGiftActivity, which receives the level
            // under EXTRA_VIP_LEVEL.
            giftDialog.setContent(R.layout.dialog_content_upgrade_privilege);
            ViewGroup contentGroup = giftDialog.getContentGroup();
            setLevelNum(contentGroup, R.id.dialog_content_upgrade_privilege_level_tv, vipLevel);
            Button dialogContentUpgradePrivilegeBirthdayBtn = (Button) contentGroup.findViewById(R.id.dialog_content_upgrade_privilege_birthday_btn);
            dialogContentUpgradePrivilegeBirthdayBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, UpgradeGiftActivity.class);
                    intent.putExtra("EXTRA_VIP_LEVEL", vipLevel);
                    activity.startActivity(intent);
                    giftDialog.dismiss();
                }
            });

        } else {
            giftDialog.setContent(R.layout.dialog_content_gift);
            ViewGroup contentGroup = giftDialog.getContentGroup();
            setLevelNum(contentGroup, R.id.dialog_content_gift_level_tv, vipLevel);
            // Exactly one gift: its summary, picture or icon and notice are shown inside the
            // dialog.
            GiftBean giftBean = giftBeans.get(0);
            TextView contentTv1 = (TextView) contentGroup.findViewById(R.id.dialog_content_gift_detail_tv);
            // The prefix 升级奖励： is five characters long, matching the 5 passed to getColoredText;
            // with an empty summary the text is the prefix alone.
            contentTv1.setText(SpannableStringUtil.getColoredText((StringUtils.isEmpty(giftBean.getSummary()) ? "升级奖励：" : ("升级奖励：" + giftBean.getSummary())), "#FE5D56", 5));
            ImageView contentImageView = (ImageView) contentGroup.findViewById(R.id.dialog_content_gift_iv);
            TextView contentTv2 = (TextView) contentGroup.findViewById(R.id.dialog_content_gift_notice_tv);
            Button contentBtn = (Button) contentGroup.findViewById(R.id.dialog_content_gift_btn);

            // Type 1 loads the gift picture and shows a button to the coupon list; type 0 uses a
            // fixed icon and hides the button. Any other type leaves the image, notice and button
            // as the layout defines them.
            if (giftBean.getType() == 1) {
                WelreVioImageLoader.getInstance().loadImage(giftBean.getPicUrl(), contentImageView);
                contentTv2.setText("获得礼券可在[我的券]中查看");
                contentBtn.setVisibility(View.VISIBLE);
                contentBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, NewCouponActivity.class);
                        activity.startActivity(intent);
                        giftDialog.dismiss();
                    }
                });
            } else if (giftBean.getType() == 0) {
                contentImageView.setImageResource(R.drawable.ic_integration_round);
                contentTv2.setText("获得积分可在[我的积分]中查看");
                contentBtn.setVisibility(View.GONE);
            }
        }
        // Shown in all three cases once the content has been set.
        giftDialog.show();
    }


    /**
     * The prefix 已经成功升级至 is 7 characters, so the range passed runs from 7 to 7 plus the length of
     * the level text; for level 3 the text is Lv3 and the range is 7 to 10.
     */
    private void setLevelNum(ViewGroup contentGroup, int contentTv1, int vipLevel) {
        TextView contentTv = (TextView) contentGroup.findViewById(contentTv1);
        String level = "Lv" + vipLevel;
        contentTv.setText(SpannableStringUtil.getColoredText(("已经成功升级至" + level + "等级"), "#FE5D56", 7, 7 + level.length()));
    }


}
