/*
 * Builds the share-panel platform lists for the app. getSocialShareConfig turns the credentials
 * held in Constants into per-platform flags, and each getSharePlatform overload passes that config
 * to a PlatformsCollection factory. The factory is chosen either by substrings of the share target
 * URL or by an integer share type. Every call builds a fresh config, so changes to Constants take
 * effect on the next call.
 */
package app.zalletix.center;

import android.text.TextUtils;

import app.zalletix.core.Constants;

import java.util.Locale;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.PlatformsCollection;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.SocialShareConfig;

/**
 * 分享功能中心
 */

public final class SharePlatformCenter {

    /**
     * Only static members are used, so instances are blocked.
     */
    private SharePlatformCenter() {
    }

    /**
     * WeChat, QQ and Sina Weibo are enabled only for a self-packaged build whose credentials pass
     * the checks below. Otherwise the config is returned as constructed, and no flag is set here.
     */
    public static SocialShareConfig getSocialShareConfig() {
        SocialShareConfig config = new SocialShareConfig();
        if (Constants.isSelfPack()){//判断是否为自有包
            //微信
            config.setHasWeChat(isWxShareValid());
            //qq
            config.setHasQQ(isQQShareValid());
            //新浪微博
            config.setHasSinaWeibo(isXLShareValid());
        }
        return config;
    }

    /**
     * 检测微信是否可以用
     */
    private static boolean isWxShareValid() {
        // Both the app id and the secret must be non-empty and differ from their STANDARD_
        // template strings. Failing any one of the four tests disables WeChat.
        return !TextUtils.isEmpty(Constants.APP_ID) && !TextUtils.isEmpty(Constants.WEICHAT_SECRET)
                && !STANDARD_WECHAT_SECRET.equals(Constants.WEICHAT_SECRET)
                && !STANDARD_WX_APP_ID.equals(Constants.APP_ID);
    }

    /**
     * 检测QQ是否可以用
     */
    private static boolean isQQShareValid() {
        // QQ needs both its app key and its QZone app id to be non-empty and different from the
        // matching STANDARD_ constants.
        return !TextUtils.isEmpty(Constants.QQ_APP_KEY) && !TextUtils.isEmpty(Constants.QZ_APP_ID)
                && !STANDARD_QQ_APP_KEY.equals(Constants.QQ_APP_KEY)
                && !STANDARD_QZ_APP_ID.equals(Constants.QZ_APP_ID);
    }

    /**
     * 检测新浪微博是否可以用
     */
    private static boolean isXLShareValid() {
        // Sina Weibo depends on a single key, so only that key is checked.
        return !TextUtils.isEmpty(Constants.XL_APPKEY) && !STANDARD_XL_APP_ID.equals(Constants.XL_APPKEY);
    }

    /**
     * URL fragments matched with String.contains against the share target URL by the deprecated
     * overload. Matching is case-sensitive, so "businessItemDetail" does not contain "itemDetail".
     */
    private static final String PROMOTION = "easyAgentPromotion?easyPromotionId=";//N元任选
    private static final String RECODE_ID = "itemDetail";
    private static final String PRODUCT_DETAIL = "itemDetail?localItemId=";//商品详情
    private static final String LOCAL_SPAECIAL = "special?";//专区
    private static final String HOME = "home?";//主页
    private static final String PRODUCTNEWS_URL_PARAM = "/articleDetail?id=";//资讯
    private static final String FU_VOUCHER = "coupon/vacToGet?";//代金券
    private static final String SHOP_GUIDE_DYNAMIC_DETAIL = "dynamicDetail";//店员圈详情
    private static final String ME_SHARE = "downShare";//导购员分享
    private static final String SHOP_GUIDE = "guideShop";//店铺主页
    private static final String GROUP_ON_DETAIL = "easyPromotionGroupDetail";//拼团详情
    private static final String GROUP_ON = "easyPromotionGroup";//拼团
    private static final String LIVE_SHOW = "liveSharePage";//直播分享页面
    private static final String BUSINESS_PRODUCT_DETAIL = "businessItemDetail";//集中营商品详情
    private static final String N_YUAN_OPTIONAL = "easyPromotionNOptionalDetail";//N元精选套装
    private static final String PRO_FULL_CUT = "easyPromotionFullCut";//满减

    /**
     * Credential values equal to these exact strings are treated the same as empty ones by the
     * validity checks.
     */
    private static final String STANDARD_QQ_APP_KEY = "YOUR_QQ_APP_KEY";
    private static final String STANDARD_QZ_APP_ID = "YOUR_QZ_APP_ID";
    private static final String STANDARD_WECHAT_SECRET = "YOUR_WECHAT_SECRET";
    private static final String STANDARD_WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String STANDARD_XL_APP_ID = "YOUR_XL_APP_KEY";

    /**
     * The int overload below selects the platform list by an explicit type instead of by URL
     * substrings.
     */
    @Deprecated
    public static Platform[] getSharePlatform(ShareBean sharBean) {
        // The tests run in order, and the first hit decides the list. A null target URL throws
        // NullPointerException at the first test.
        if (sharBean.getTargetUrl().contains(LIVE_SHOW)
                || sharBean.getTargetUrl().contains(GROUP_ON)
                || sharBean.getTargetUrl().contains(PROMOTION)
                || sharBean.getTargetUrl().contains(ME_SHARE)
                || sharBean.getTargetUrl().contains(FU_VOUCHER)
                || sharBean.getTargetUrl().contains(PRODUCTNEWS_URL_PARAM)
                || sharBean.getTargetUrl().contains(SHOP_GUIDE_DYNAMIC_DETAIL)
                || sharBean.getTargetUrl().contains(SHOP_GUIDE)
                || sharBean.getTargetUrl().contains(RECODE_ID)
                || sharBean.getTargetUrl().contains(HOME)
                || sharBean.getTargetUrl().contains(PRODUCT_DETAIL)
                || sharBean.getTargetUrl().contains(BUSINESS_PRODUCT_DETAIL)
                || sharBean.getTargetUrl().contains(LOCAL_SPAECIAL)
                || sharBean.getTargetUrl().contains(N_YUAN_OPTIONAL)
                || sharBean.getTargetUrl().contains(PRO_FULL_CUT)
                ) {
            return PlatformsCollection.getAllDefault(getSocialShareConfig());
        } else if (sharBean.getTargetUrl().contains(GROUP_ON_DETAIL)) {
            return PlatformsCollection.getGroupOnDetail(getSocialShareConfig());
        } else {
            // Any URL that matches none of the fragments gets the main default platform set.
            return PlatformsCollection.getMainDefault(getSocialShareConfig());
        }
    }


    /**
     * 根据类型改变显示的UI效果
     *
     * @param shareType 分享类型 0-5
     * @return 具体的分享平台
     */
    public static Platform[] getSharePlatform(int shareType) {
        // Maps each share type to one PlatformsCollection factory, and every factory receives a
        // freshly built config. For example, type 3 gives the list with the QR poster and the mini
        // program, while type 5 gives the variant named with no mini program or QR poster.
        switch (shareType) {
            case 0:
                return PlatformsCollection.getAllDefault(getSocialShareConfig());
            case 1:
                return PlatformsCollection.getMainDefaultOpt(getSocialShareConfig());
            case 2:
                return PlatformsCollection.getGroupOnDetail(getSocialShareConfig());
            case 3:
                return PlatformsCollection.getPlatformsWithQrPosterAndMiniProgram(getSocialShareConfig());
            case 4:
                return PlatformsCollection.getPlatformsWithQrPosterNoMiniProgram(getSocialShareConfig());
            case 5:
                return PlatformsCollection.getPlatformsWithNoMiniProgramQrPoster(getSocialShareConfig());
            default:
                // Any value outside 0 to 5 fails fast. For example, -1 throws with the message
                // "传入了非法code=-1", with the number formatted in the default locale.
                throw new IllegalArgumentException(
                        String.format(Locale.getDefault(), "传入了非法code=%d", shareType)
                );
        }
    }

}
