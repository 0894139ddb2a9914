/*
 * Holds the string keys and fixed values shared by the RongCloud code: preference keys, the URI
 * scheme, user-id prefixes, intent keys and typing titles. The private constructor prevents
 * instances.
 */
package app.zalletix.sdk.rongyun;

public final class RongConstants {
    private RongConstants() {
    }

    public static final String SP_LOGIN_TOKEN_KEY = "loginToken";//用户登录后token
    /**
     * RongHelper.logout saves this as the token.
     */
    public static final String INVALID_TOKEN = "";
    public static final String SP_KEY_OF_RC_IM_KEY = "rcKey";//融云IM的key
    public static final String SCHEME = "rong";
    /**
     * RongHelper puts LDY_PREFIX before the current customer's id and DG_PREFIX before guider ids,
     * and tells the two apart by these prefixes.
     */
    public static final String LDY_PREFIX = "ldy_";
    public static final String DG_PREFIX = "dg_";

    public interface INTENT_KEY{
        String IS_FROM_PUSH = "isFromPush";
        String TARGET_ID = "targetId";
        String TITLE = "title";
    }

    public interface BOOLEAN_VALUE {
        String TRUE = "true";
        String FALSE = "false";
    }

    public interface TYPING_TITLE {
        String TEXT_INPUT = "对方正在输入...";
        String VOICE_INPUT = "对方正在讲话...";
    }
}
