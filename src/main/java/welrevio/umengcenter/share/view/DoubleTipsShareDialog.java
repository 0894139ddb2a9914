/*
 * Share dialog that adds two centred tip lines above DefaultShareDialog's content, for points,
 * commission, bargain and invite-guider shares. The constructor builds a bold 16 sp first line and
 * a 13 sp second line in the head container. Each public setter works out both lines and passes
 * them through setTips, where an empty line is hidden. Numbers and amounts are coloured with
 * highlight.
 */
package welrevio.umengcenter.share.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 顶部带两行提示的分享弹窗：分享送积分、分享赚佣金、砍价、邀请导购等场景
 */
public class DoubleTipsShareDialog extends DefaultShareDialog {

    /**
     * 砍价进行中
     */
    private static final int BARGAIN_STATUS_UNDERWAY = 1;
    /**
     * The integral type for articles; any other type value is shown as a product.
     */
    private static final int INTEGRAL_TYPE_ARTICLE = 2;

    private TextView mFirstTipTv;
    private TextView mSecondTipTv;

    public DoubleTipsShareDialog(Context context) {
        super(context);
        // When getHeadContainer returns null, the tip layout is built but never attached, so the
        // tips do not show.
        LinearLayout tipLayout = ShareTipViews.addTipLayout(context, getHeadContainer());
        mFirstTipTv = ShareTipViews.addTipView(context, tipLayout, 16, ShareTipViews.COLOR_TITLE);
        mFirstTipTv.setTypeface(Typeface.DEFAULT_BOLD);
        mSecondTipTv = ShareTipViews.addTipView(context, tipLayout, 13, ShareTipViews.COLOR_SUB);
    }

    /**
     * 分享送积分提示，如"分享商品成功可获得 5 积分"、"最多可获得 20 积分"
     *
     * @param type 1 商品, 2 资讯
     */
    public void setIntegralTipInfo(int integralNum, int maxIntegralNum, int type) {
        String target = type == INTEGRAL_TYPE_ARTICLE ? "资讯" : "商品";
        // The second line is passed as null, which hides it, when the maximum is 0 or less. For
        // example, 5 and 20 give "分享商品成功可获得 5 积分" and "最多可获得 20 积分", with the numbers coloured.
        setTips(highlight("分享" + target + "成功可获得 ", String.valueOf(integralNum), " 积分"),
                maxIntegralNum > 0 ? highlight("最多可获得 ", String.valueOf(maxIntegralNum), " 积分") : null);
    }

    /**
     * 分享赚佣金提示；佣金为空时不显示提示
     */
    public void setProductTipInfo(String commission) {
        if (TextUtils.isEmpty(commission)) {
            // Both lines are cleared so that tips from an earlier call do not stay on screen.
            setTips(null, null);
            return;
        }
        // For example, a commission of "3.5" gives the first line "分享赚 ¥3.5", with "¥3.5"
        // coloured.
        setTips(highlight("分享赚 ", "¥" + commission, ""), "好友通过你的分享下单，你可获得奖励");
    }

    /**
     * 砍价分享提示。砍价进行中时显示传入的提示，否则第一行换成邀请好友的通用提示。
     *
     * @param bargainStatusTitleType 砍价状态，1 为进行中
     */
    public void setBargainDetailInfo(CharSequence tip, CharSequence subTip, int bargainStatusTitleType) {
        if (bargainStatusTitleType == BARGAIN_STATUS_UNDERWAY) {
            setTips(tip, subTip);
        } else {
            // Any status other than 1 replaces the first line but keeps the given second line.
            setTips("分享给好友，一起来砍价吧~", subTip);
        }
    }

    /**
     * 邀请导购分享的标题和副标题，为空的一行不显示
     */
    public void setInviteGuiderShareTitle(String title, String subTitle) {
        setTips(title, subTitle);
    }

    private void setTips(CharSequence firstTip, CharSequence secondTip) {
        ShareTipViews.setTip(mFirstTipTv, firstTip);
        ShareTipViews.setTip(mSecondTipTv, secondTip);
    }

    /**
     * Only the value is coloured. For "分享赚 " plus "¥3.5", the span covers [4, 8), and the suffix
     * added after it stays outside the exclusive span.
     */
    private static CharSequence highlight(String prefix, String value, String suffix) {
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix);
        int start = builder.length();
        builder.append(value);
        builder.setSpan(new ForegroundColorSpan(ShareTipViews.COLOR_HIGHLIGHT), start, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(suffix);
        return builder;
    }
}
