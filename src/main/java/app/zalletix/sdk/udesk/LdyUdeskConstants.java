/*
 * Holds constants for the Udesk customer-service integration: storage keys, resource ids that
 * makeBuilder in LdyUdeskHelper passes to UdeskConfig.Builder, and two string builders that derive
 * per-customer ids from Constants.getCustomerId. The class cannot be instantiated.
 */
package app.zalletix.sdk.udesk;

import app.zalletix.R;
import app.zalletix.core.Constants;

/**
 * 描述：Udesk相关类即常量
 */

public final class LdyUdeskConstants {

    // 标识存储的字段
    public static final String SP_UDESK_SERVICE_AGENT_ID = "serviceAgentId";
    public static final String SP_UDESK_SERVICE_GROUP_ID = "serviceGroupId";
    public static final String SP_UDESK_TOKEN_KEY = "udeskToken";

    // 页面自定义
    // title
    public static final int udeskTitlebarBgResId = R.color.u1city_frame_toolbar_bg_color;
    public static final int udeskIMTimeTextColorResId = R.color.white;
    public static final int udeskIMAgentNickNameColorResId = R.color.color_444444;
    public static final int udeskIMRightTextColorResId = R.color.white;
    public static final int udeskIMLeftTextColorResId = R.color.color_444444;
    public static final int udeskIMTipTextColorResId = R.color.main_color;
    public static final int udeskTitlebarTextLeftRightResId = R.color.u1city_frame_toolbar_text_color;

    public static final int udeskbackArrowIconResId = R.drawable.ic_back;
    public static final int udeskCommityBgResId = R.color.white;
    public static final int udeskCommityTitleColorResId = R.color.color_333333;
    public static final int udeskCommitysubtitleColorResId = R.color.color_333333;
    public static final int udeskCommityLinkColorResId = R.color.white;
    public static final int udeskProductNameLinkColorResId = R.color.color_333333;


    /**
     * Throws even when called through reflection, so the class is only ever used through its
     * static members.
     */
    private LdyUdeskConstants() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Customer id 42 gives "ldy_42"; id -1 gives "", which makes LdyUdeskHelper.setAppInfo stop
     * before SDK init and makes isOpenUdesk report false.
     */
    public static String getLdyUdeskToken() {

        return Constants.getCustomerId() == -1 ? "" : "ldy_" + Constants.getCustomerId();
    }

    /**
     * Unlike the token, this has no -1 check and a "Ldy" prefix without an underscore; customer id
     * 42 gives "Ldy42".
     */
    public static String getLdyUdeskPushRegisterId() {
        return "Ldy" + Constants.getCustomerId();
    }
}
