/*
 * Defines app-wide constants: Intent extra keys, broadcast action strings, preference keys, and
 * integer or string codes for order, refund, coupon, payment, delivery and live-stream states. It
 * has no methods and no mutable state; every field is public static final, and the nested
 * interfaces serve as namespaces because interface fields are implicitly public static final too.
 * Many groups reuse the same numbers, so a code means something only together with the group it
 * belongs to. The dialog padding is the one value computed at run time; it is taken from SizeUtils
 * when the class is initialised.
 */
package app.zalletix.center;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Fields with constant initialisers are inlined into the classes that read them, so changing a
 * value here has no effect on a caller until that caller is recompiled as well.
 */
public class StringConstantUtils {



    /**
     * The value is 3000. It is declared long, so it can be passed to a long parameter without a
     * cast; the unit is whatever the consuming code assumes.
     */
    public static final long TONG_LIAN_PAY_CALLBACK_DELAY_TIME = 3000;//通联支付回调延迟时间

    /**
     * Both sides match these dotted strings exactly, so sender and receiver should read the
     * constant rather than retype the literal.
     */
    public static final String PUSH_NOTIFICATION = "com.android.u1city.shop.push.notification";
    public static final String EXIT_NOTIFICATION = "com.android.u1city.shop.exit.notification";

    public static final String EXTRA_CURRENT_CITY = "currentCity";

    public static final String SPEEDINESS_ADDRESS = "SPEEDINESS_ADDRESS";

    public static final String SPEEDINESS_ADDRESS_TYPE = "SPEEDINESS_ADDRESS_TYPE";

    /**
     * Codes from separate order schemes share this block. ALL and ON_LINE are both 0, TO_PAY and
     * OFF_LINE are both 1, and NOEVALUATE and EVALUATED repeat 0 and 1 again. A value of 1
     * therefore means "to pay", "offline" or "evaluated" depending on which list reads it.
     */
    public static final int ORDER_TYPE_ALL = 0;// 全部订单
    public static final int ORDER_TYPE_TO_PAY = 1;
    public static final int ORDER_TYPE_ON_LINE = 0;//线上订单
    public static final int ORDER_TYPE_OFF_LINE = 1;//线下订单
    public static final int ORDER_TYPE_TO_SEND = 3;//待配送
    public static final int ORDER_TYPE_NOEVALUATE = 0;//未评价
    public static final int ORDER_TYPE_EVALUATED = 1;//已评价
    public static final int ORDER_TYPE_REFUND = 9; //退款通知
    public static final int ORDER_TYPE_RETURN_GOODS = 8; //退货通知
    public static final int ORDER_TYPE_EVALUATED_LIST = 13;//全部评价界面
    public static final int ORDER_TYPE_IS_SENDED = 5;//已配送
    public static final int IS_FREE_EXPRESS = 1;      //免运费

    /**
     * Trade type 1 is bonded and 2 is direct mail. The same numbers come back as GOODS_TYPE.BONDED
     * and GOODS_TYPE.D_MAIL further down.
     */
    public static final int ITEMTRADETYPE_DIRECT_MAIL = 2; //为跨境普通商品
    public static final int ITEMTRADETYPE_BONDED = 1; //保税商品
    /**
     * Codes 1 and 2 equal GOODS_SALE_STATE.UNDER_CARRIAGE and SELL_OUT, where 0 is the normal
     * state.
     */
    public static final int ITEMSTATUS_OFF_SALE = 1;//未上架
    public static final int ITEMSTATUS_SALE_OUT = 2;//已售罄

    public static final String NEW_API_CONTROL = "NEW_API";

    /**
     * Goods type codes run from 0 to 8 with 6 not used, and no two are equal, so all of them can
     * be case labels in one switch.
     */
    public static final int GOODS_TYPE_OTHERS = 0;//"其他"

    public static final int GOODS_TYPE_HOT_SAILE = 1;//"热卖"

    public static final int GOODS_TYPE_NATIONAL_PAVILION = 2;

    public static final int GOODS_TYPE_PRONEWARRIVAL = 3;//新品到货

    public static final int GOODS_TYPE_LIKE = 4;//猜您喜欢

    public static final int GOODS_TYPE_SHOPING = 5;//购物车

    public static final int GOODS_TYPE_SECONDARY = 7;//二次库存

    public static final int GOODS_TYPE_FULLCUT = 8;//满减

    /**
     * Some order status codes are equal: TO_PAY and ON_DELIVERY are both 1, IS_SENDED and
     * DELIVERY_TAKING are both 5, and DELIVERY_COMPILIMT and CANCEL are both 2. Java rejects two
     * case labels with the same constant value, so only one name from each pair can appear in a
     * switch. Which meaning applies depends on the flow being handled.
     */
    public static final int ORDER_STATUS_TO_PAY = 1;//待付款
    public static final int ORDER_STATUS_ON_DELIVERY = 1;//待配送

    public static final int ORDER_STATUS_TO_SEND = 3; //待发货

    public static final int ORDER_STATUS_IS_SENDED = 5; //已发货

    /**
     * COMPLETE is 6 for this status set, while DELIVERY_COMPILIMT, which the source comment also
     * calls completed, is 2.
     */
    public static final int ORDER_STATUS_COMPLETE = 6;  //已完成

    public static final int ORDER_STATUS_DELIVERY_TAKING = 5;   //配送中

    public static final int ORDER_STATUS_DELIVERY_COMPILIMT = 2;    //已完成

    public static final int ORDER_STATUS_CANCEL = 2;  //已取消

    public static final int ORDER_STATUS_APPLY_REFUND = 4; //申请退款

    /**
     * Codes 10, 11 and 12 are not declared in numeric order. Check the whole block for a free
     * number before adding a status.
     */
    public static final int ORDER_STATUS_WAIT_GROUP_ON = 11; //待成团

    public static final int ORDER_STATUS_CLEARANCE = 10;

    public static final int ORDER_STATUS_PART_IS_SENDED = 12; //部分已发货

    // 第一次点击我的
    public static final String FIRST_CLICK_ME = "FIRST_CLICK_ME";

    // 选择的收货地址
    public static final String SELECTADDRESSINFO = "SelectAddressInfo";

    /**
     * The key stored is "SHARE_CONFIG", not the field name. Data saved under it can be read back
     * only while that literal stays the same.
     */
    public static final String SHARE_BUSINESS_CONFIG = "SHARE_CONFIG";

    /**
     * Coupon type codes are 0, 1, 3, 4 and 5, with 2 not used. COUPON_TYPE_ALL is 0 and sits
     * alongside the four specific types.
     */
    public static final int COUPON_TYPE_ALL = 0;
    public static final int COUPON_TYPE_DAIJIN = 1;
    public static final int COUPON_TYPE_YOUHUI = 3;
    public static final int COUPON_TYPE_LIPIN = 4;
    public static final int COUPON_TYPE_FULI = 5;

    public static final String ORDER_TYPE = "order_type";

    //是否是来自退货单列表
    public static final String EXTRA_FROM_REFUND_LIST = "from_refund_list";

    //是否来自退货详情页面
    public static final String EXTRA_FROM_RETURN_GOODS_DETAIL = "FROM_RETURN_GOODS_DETAIL";
    //是否来自订单详情页面
    public static final String EXTRA_FROM_ORDER_DETAIL = "FROM_ORDER_DETAIL";

    //是否来自支付失败
    public static final String EXTRA_FROM_PAY_FAIL = "FROM_PAY_FAIL";

    /**
     * The key's text is the same as its field name. The two int values that follow give 0 for the
     * default window and 1 for the invite variant.
     */
    public static final String KEY_LIVE_SHOW_WINDOW_TYPE = "KEY_LIVE_SHOW_WINDOW_TYPE";
    public static final int LIVE_SHOW_WINDOW_DEFAULT_TYPE = 0;
    public static final int LIVE_SHOW_WINDOW_GO_INVITE_SHOP_OWNER_TYPE = 1;

    /**
     * Both values are Strings, so compare them with equals. With ==, a "0" read from JSON or an
     * Intent is compared by reference and can fail to match.
     */
    public interface CONSUMPTION_TYPE {
        String ONLINE = "0";
        String STORE = "1";
    }

    //待领取/领取失败
    public static final int STATUS_EXCHARGE_COUPON_UNUSED = 0;
    //可使用
    public static final int STATUS_EXCHARGE_COUPON_USED = 1;
    //已失效/已领取
    public static final int STATUS_EXCHARGE_COUPON_DEPRECATED = 2;
    //已失效
    public static final int STATUS_EXCHARGE_COUPON_OVERDUE = 2;
    //领取失败
    public static final int STATUS_EXCHARGE_COUPON_FAILURE = 3;
    //未消费
    public static final int STATUS_EXCHARGE_GOODS_UNVERIFIED = 0;
    //已消费
    public static final int STATUS_EXCHARGE_GOODS_VERIFIED = 1;
    /**
     * The exchange-goods codes 0 to 2 reuse the numbers of the exchange-coupon codes above, where
     * 2 has two names, DEPRECATED and OVERDUE.
     */
    public static final int STATUS_EXCHARGE_GOODS_CANCELED = 2;

    public static final String ORDER_PAY_PARAM_PAGETYPE = "ORDER_PAY_PARAM_PAGETYPE";

    public static final String ORDER_PAY_SUCCEED_PARAM_ORDERNO = "ORDER_PAY_SUCCEED_PARAM_ORDERNO";

    public static final String ORDER_REFUND_ID = "ORDER_REFUND_ID";

    //退款单状态
    public static final int REFUND_STATUS_REFUNDING = 0;
    /**
     * Refund statuses are 0 refunding, 1 success, 2 cancelled and 3 waiting. Return-goods statuses
     * below are numbered differently (1 returning, 2 success, 3 cancelled), so 2 means cancelled
     * here but success there. Always read a status against its own set.
     */
    public static final int REFUND_STATUS_SUCCESS = 1;
    public static final int REFUND_STATUS_CANCELED = 2;
    public static final int REFUND_STATUS_WAITING = 3;  //待处理

    //退货单状态
    public static final int RETURN_GOODS_STATUS_WATING = 0;
    public static final int RETURN_GOODS_STATUS_RETURNING = 1;      //退款中
    public static final int RETURN_GOODS_STATUS_SUCCESS = 2;        //退款成功
    public static final int RETURN_GOODS_STATUS_CANCELED = 3;       //已取消

    //退款单类型
    public static final String ORDER_REFUND_TYPE = "ORDER_REFUND_TYPE";
    /**
     * Some of these codes are equal: RESULT_REFRESH_WELFARE and GAME_H5_RESULT are both 11, and
     * ARTICLE_DETAIL_RESULT and LOGIN_ACTIVITY_RESULT are both 5. When they are used as request or
     * result codes, only the integer reaches onActivityResult, so a handler cannot tell the two
     * names of a pair apart.
     */
    public static final int ORDER_REFUND_RESULT = 1;
    public static final int NOTICE_DETAIL_RESULT = 4;
    public static final int ARTICLE_DETAIL_RESULT = 5;
    public static final int PRODUCT_DETAIL_RESULT = 6;
    public static final int BRAND_ACTIVITY_RESULT = 2;
    public static final int RESULT_REFRESH_WELFARE = 11;
    public static final int GAME_H5_RESULT = 11;
    public static final int RESULT_CODE_REFRESH_REJECT = 9;//通知被拒绝
    public static final int RESULT_CLOSE_ACTIVITY = 10;
    public static final int LOGIN_ACTIVITY_RESULT = 5;
    public static final int SELECT_CITY_RESULT = 14;//选择城市

    //退款单/退货单id
    public static final String EXTRA_RETURN_GOODS_ID = "return_goods_id";
    //订单id
    public static final String EXTRA_ORDER_ID = "order_id";

    /**
     * The key "money_id" is also used by UPDATE_REFUND_ACCOUNT_MONEYID. Writing through either
     * constant fills the same extra.
     */
    public static final String EXTRA_MONEY_ID = "money_id";

    public static final String EXTRA_DISTANCE = "distance";

    //首页分类Code(适用于跳转到商品页面)
    public static final String EXTRA_FIRST_LEVEL_ID = "firstLevelId";
    //首页分类名称(适用于跳转到商品页面)
    public static final String EXTRA_FIRST_LEVEL_NAME= "firstLevelName";
    //首页分类Code(适用于跳转到商品页面)
    public static final String EXTRA_SECOND_LEVEL_ID = "secondLevelId";
    //首页分类名称(适用于跳转到商品页面)
    public static final String EXTRA_SECOND_LEVEL_NAME= "secondLevelName";
    //首页分类Code(适用于跳转到商品页面)
    public static final String EXTRA_THREE_LEVEL_ID = "threeLevelId";

    //首页分类Code(适用于跳转到商品页面)
    public static final String EXTRA_FIRST_LEVEL_SUPPLIER_ID = "supplierId";

    //首页分类Code(适用于跳转到商品页面)
    public static final String EXTRA_SUPPLIER_ID = "supplierId";

    //首页分类Code（搜索页面）
    public static final String EXTRA_GOODS_TAG = "EXTRA_GOODS_TAG";

    /**
     * Each extra key is a plain string. A Bundle stores one value per key, so two constants with
     * equal text overwrite each other.
     */
    public static final String EXTRA_CHANGE_LOGIN = "change_login";
    //首页选择默认登录手机号
    public static final String EXTRA_LOGIN_PHONE = "login_phone";

    /**
     * The key text "EXTRA_PRO_ID" keeps its prefix, while EXTRA_DEFAULT_CONTACT_TYPE's text drops
     * it. Always go by the literal, not by the field name.
     */
    public static final String EXTRA_PRO_ID = "EXTRA_PRO_ID";
    public static final String EXTRA_DEFAULT_CONTACT_TYPE = "DEFAULT_CONTACT_TYPE";
    //会员vip等级
    public static final String EXTRA_VIP_LEVEL = "EXTRA_VIP_LEVEL";

    public static final String EXTRA_COUPON_ID = "couponId";
    public static final String EXTRA_COUPON_RECORD_ID = "recordId";
    // 验证码类型
    public static final String EXTRA_REGION_CODE = "RegionCode";
    public static final int EXTRA_GET_VERIFY_CODE_REGISTER_TYPE = 0;
    public static final int EXTRA_GET_VERIFY_CODE_FORGET_PWD_TYPE = 1;
    public static final int EXTRA_GET_VERIFY_CODE_DYNAMIC_TYPE = 2;
    /**
     * DYNAMIC_TYPE and MODIFY_ACCOUNT_TYPE are both 2, so code that receives this number cannot
     * tell a dynamic login code from a modify-account code.
     */
    public static final int EXTRA_GET_VERIFY_CODE_MODIFY_ACCOUNT_TYPE = 2;
    // 验证码手机号
    public static final String REGISTERPHONE = "RegisterPhone";
    // 手机 区号(86, 852, 853)
    public static final String PHONECODE = "PhoneCode";
    public static final String PROTOCOL_TITLE = "PROTOCOL_TITLE";
    // 手机 区域 (国内手机，港澳地区)
    public static final String PHONEAREA = "PhoneArea";
    // 手机 区号 手机区域(86：国内手机，852：香港, 853：澳门)
    public static final String PHONEAREACODE = "PhoneAreaCode";
    /**
     * PHONEAREACODETYPE is a key separate from PHONEAREACODE, so the two values are stored and
     * read independently.
     */
    public static final String PHONEAREACODETYPE = "PhoneAreaCodeType";
    /**
     * These flags are text. A stored "1" or "-1" has to be compared with equals, and the int -1
     * never equals the String "-1".
     */
    public static final String HAS_GUIDED = "1";
    public static final String HAS_SIGNED = "-1";

    /**
     * Each action string is matched as a whole, so a receiver registered for one constant does not
     * get broadcasts sent with another.
     */
    public static final String ACTION_ORDER_STATE_CHANGE_REFRESH = "ACTION_ORDER_STATE_CHANGE_REFRESH";

    public static final String ACTION_ORDER_GOTO = "action_order_goto";

    /**
     * These three action strings have no ACTION_ prefix in their text, only in their field names.
     */
    public static final String ACTION_LIVE_SHARE = "LIVE_SHARE";
    public static final String ACTION_LIVE_ADD_CART = "LIVE_ADD_CART";
    public static final String ACTION_LIVE_PAY_SUCCESS = "LIVE_PAY_SUCCESS";

    //任务提醒跳转
    public static final String ACTION_CHANGE_ORDER_TAB = "ACTION_CHANGE_ORDER_TAB";
    public static final String ACTION_CHANGE_ORDER_TO_SEND = "ACTION_CHANGE_ORDER_TO_SEND";
    public static final String EXTRA_ORDER_TAB_ID = "EXTRA_ORDER_TAB_ID";

    /**
     * Several action strings differ from their field names; for example,
     * ACTION_REFRESH_REFUND_DETAIL holds "REFRESH_REFUND_DETAIL". Senders and receivers match the
     * literal text.
     */
    public static final String ACTION_REFRESH_ORDER = "action_refresh_order";
    public static final String ACTION_REFRESH_INTEGRAL_PARADISE = "ACTION_REFRESH_INTEGRAL_PARADISE";
    public static final String ACTION_REFRESH_SHOP_STORE_LIST = "ACTION_REFRESH_SHOP_STORE_LIST";
    public static final String ACTION_REFRESH_REFUND_DETAIL = "REFRESH_REFUND_DETAIL";
    public static final String ACTION_REFRESH_RETURN_GOODS_DETAIL = "REFRESH_RETURN_GOODS_DETAIL";
    public static final String ACTION_REFRESH_RETURN_GOODS_EXPRESS_INFO = "REFRESH_RETURN_GOODS_EXPRESS_INFO";
    public static final String ACTION_REFRESH_DYNAMIC_WELFARE = "ACTION_REFRESH_DYNAMIC_WELFARE";
    public static final String ACTION_REFRESH_PHOTOS_WELFARE = "ACTION_REFRESH_PHOTOS_WELFARE";
    public static final String ACTION_REFRESH_FOR_ROB_WELFARE = "ACTION_REFRESH_FOR_ROB_WELFARE";
    public static final String ACTION_REFRESH_DELIVERYLIST = "ACTION_REFRESH_DELIVERYLIST";

    public static final String ACTION_OPEN_REFUND_LIST = "OPEN_REFUND_LIST";
    public static final String ACTION_OPEN_ORDER_LIST = "ACTION_OPEN_ORDER_LIST";


    //更新拼团收益详情消息
    public static final String ACTION_UPDATE_FIRST_COMMENT = "UPDATE_FIRST_COMMENT";
    //更新拼团详情喜欢人数
    public static final String ACTION_UPDATE_LIKE_NUM = "UPDATE_LIKE_NUM";
    //删除拼团动态
    public static final String ACTION_DETELE_DYNAMIC_COMMENT = "DETELE_DYNAMIC_COMMENT";

    //小组团动态回复留言成功广播
    public static final String ACTION_REPLY_DYNAMIC_COMMENT = "REPLY_DYNAMIC_COMMENT";

    /**
     * "REPLY_DYNAMIC" is a prefix of "REPLY_DYNAMIC_COMMENT", but action matching compares whole
     * strings, so the two never match each other.
     */
    public static final String ACTION_REPLY_DYNAMIC_REPLY = "REPLY_DYNAMIC";

    //删除拼团动态
    public static final String ACTION_DETELE_DYNAMIC_REPLY = "DETELE_DYNAMIC_REPLY";

    //我的界面
    public static final String ACTION_REFRESH_ME = "ACTION_REFRESH_ME";

    //绑定成功刷新我的界面
    public static final String ACTION_REFRESH_MYINFO = "app.zalletix.MyInfoActivity";

    //通知关闭欢迎页
    public static final String ACTION_CLOSE_WELCOME = "ACTION_CLOSE_WELCOME";

    public static final String ACTION_REFRESH_FAVOR_NUM = "ACTION_REFRESH_FAVOR_NUM";

    public static final String ACTION_REFRESH_MAINACTIVITY = "ACTION_REFRESH_MAINACTIVITY";


    /**
     * The refresh actions in this run are independent. Sending ACTION_REFRESH_SHOP_CAR_NUM does
     * not reach a receiver registered only for ACTION_REFRESH_MAINACTIVITY.
     */
    public static final String ACTION_SIGNINSUCCESS_REFRESH = "ACTION_SIGNINSUCCESS_REFRESH";
    public static final String ACTION_REFRESH_SHOP_CAR_NUM = "ACTION_REFRESH_SHOP_CAR_NUM";
    public static final String ACTION_REFRESH_GOODS_ALL_BRAND = "ACTION_REFRESH_GOODS_ALL_BRAND";
    public static final String ACTION_REFRESH_GOODS_BRAND = "ACTION_REFRESH_GOODS_BRAND";
    public static final String ACTION_REFRESH_GOODS_CATEGORY = "ACTION_REFRESH_GOODS_CATEGORY";
    public static final String ACTION_REFRESH_VOUCHERS_HIS = "ACTION_REFRESH_VOUCHERS_HIS";
    public static final String ACTION_REFRESH_MSG_LIST = "REFRESH_MSG_LIST";
    public static final String ACTION_REFRESH_VOUCHERS = "ACTION_REFRESH_VOUCHERS";
    public static final String ACTION_REFRESH_FOUND = "ACTION_REFRESH_FOUND";
    public static final String ACTION_TO_GOODS_FRAGMENT = "ACTION_TO_GOODS_FRAGMENT";
    public static final String ACTION_REFRESH_CUSTOMER_HOME = "ACTION_REFRESH_CUSTOMER_HOME";
    //刷新拼团商品详情
    public static final String ACTION_REFRESH_PRODETAILINFO = "ACTION_REFRESH_PRODETAILINFO";

    public static final String ACTION_TO_HOME_FRAGMENT = "ACTION_TO_HOME_FRAGMENT";

    public static final String ACTION_IM_REINIT = "ACTION_IM_REINIT";

    public static final String ACTION_REFRESH_INTEGRAL_TASK = "ACTION_REFRESH_INTEGRAL_TASK";

    /**
     * The literal differs from the field name. Use the constant on both sides instead of retyping
     * the text.
     */
    public static final String ACTION_LOGIN_OUT = "action_lgoin_out";

    public static final String ACTION_CLOSE_GUIDER_CODE = "ACTION_CLOSE_GUIDER_CODE";
    public static final String ACTION_CLOSE_LOGIN_TAOBAO = "ACTION_CLOSE_LOGIN_TAOBAO";
    public static final String ACTION_CLOSE_PROGRESSBAR = "ACTION_CLOSE_PROGRESSBAR";

    //加入品牌成功
    public static final String ACTION_ADD_BRAND_SUCCESS = "action_add_brand_success";

    /**
     * 1 means the pick-up store data came from the map and 0 means it did not. The int fields are
     * implicitly static final.
     */
    public interface IS_FROM_MAP_GET_PICK_STORE_DATA {
        int FROM_MAP = 1;
        int NOT_FROM_MAP = 0;
    }

    public static final String HOME_REFRESH_MIN = "HOME_REFRESH_MIN";
    public static final String FOUND_REFRESH_MIN = "FOUND_REFRESH_MIN";

    //选择的分店之前是否请求过定位数据
    public static final String EXTRA_HAS_REQUEST_LOCATION = "EXTRA_HAS_REQUEST_LOCATION";

    //处理接口返回码
    public static final String DATA_EMPTY = "000000";

    public static final String HOMEPAGEDATA1 = "HOMEPAGEDATA1"; // 首页数据（key）

    //扫码购物地址
    public static final String SCAN_PURCHASE_ADDRESS = "SCAN_PURCHASE_ADDRESS";

    //发现页开关
    public static final String IS_OPEN_FOUND = "IS_OPEN_FOUND";

    public static final String IS_OPEN_POINTS_AMOUNT_EXCHANGE = "isOpenPointsAmountExchange";


    /**首页标题*/
    //是否来自首页标题
    public static final String EXTRA_IS_HOMEPAGE_TITLE = "IS_HOMEPAGE_TITLE";
    //是否来自发现页标题
    public static final String EXTRA_IS_FOUNDPAGE_TITLE = "IS_FOUNDPAGE_TITLE";

    /**首页额外类型*/
    public static final String EXTRA_IS_HOMEPAGE_TYPE = "IS_HOMEPAGE_TYPE";

    //是否来自发现页面跳转
    public static final String EXTRA_FOUND_PAGE_TYPE = "FOUND_PAGE_TYPE";

    //是否展示弹框
    public static final String EXTRA_IS_OPEN_BRAND_FILTER = "IS_OPEN_BRAND_FILTER";

    //apk渠道名
    public static final String MULTI_PACKAGE = "multi_package";

    public static final String WEB_PAGE_BEAN = "WEB_PAGE_BEAN";

    public static final String EXTRA_AMAP_LAT = "AMAP_LAT";
    public static final String EXTRA_AMAP_LNG = "AMAP_LNG";
    public static final String EXTRA_AMAP_ADDRESS = "AMAP_ADDRESS";

    //服务门店id
    public static final String EXTRA_SERVICE_ID = "SERVICE_ID";
    //服务门店名称
    public static final String EXTRA_SERVICE_NAME = "SERVICE_NAME";

    public static final String EXTRA_MEMBER_QRCODE = "EXTRA_MEMBER_QRCODE";
    public static final String EXTRA_MEMBER_BARCODE = "EXTRA_MEMBER_BARCODE";

    public static final String EXTRA_ISGUIDE = "isGuide";

    public static final String EXTRA_GUIDE_MESSAGE = "EXTRA_GUIDE_MESSAGE";

    //是否跳转到会员等级界面
    public static final String EXTRA_IS_JI_FEN_YI = "isJiFenYi";
    //天无天猫超市商品
    public static final String EXTRA_TMALLSHOP_MESSAGE = "EXTRA_TMALLSHOP_MESSAGE";
    public static final String EXTRA_IS_FROM_REFUND_ORDER = "IS_FROM_REFUND_ORDER";
    public static final String EXTRA_ITEM_LIST_SHOW_TYPE = "ITEM_LIST_SHOW_TYPE";
    public static final String EXTRA_FROM_CASHONDELIVERY = "EXTRA_FROM_CASHONDELIVERY";
    public static final String EXTRA_GET_ORDER_STATUS = "EXTRA_GET_ORDER_STATUS";
    public static final String EXTRA_REFUND_GOODS_SELECTION = "EXTRA_REFUND_GOODS_SELECTION";
    public static final String EXTRA_GIFT_LIST_MODEL = "EXTRA_GIFT_LIST_MODEL";

    public static final String EXTRA_ENABLE_MODIFY = "EXTRA_ENABLE_MODIFY";

    public static final String EXTRA_BROADCAST_TYPE = "extra_broadcast_type";
    public static final String EXTRA_CARD_ID = "CARD_ID";
    public static final String EXTRA_CARD_NO = "CARD_NO";
    public static final String EXTRA_CITY_DELIVERY = "CityDelivery";
    public static final String EXTRA_CUSTOMER_ID = "EXTRA_CUSTOMER_ID";
    public static final String EXTRA_TAB_STATE = "extra_tab_state";
    public static final String EXTRA_RECOMMEND_START_TIME = "recommend_start_time";
    public static final String EXTRA_RECOMMEND_END_TIME = "recommend_end_time";

    public static final int GROUPONSTATUS_WAIT_START = 1;
    public static final int GROUPONSTATUS_SUCCESS = 2;
    public static final int GROUPONSTATUS_FAIL = 3;

    public static final int INTEGRAL_EXCHANGE_CASH_TYPE = 1;
    public static final int INTEGRAL_EXCHANGE_GOODS_TYPE = 2;

    public static final String UPDATE_REFUND_ACCOUNT_TYPE = "refund_type_from";

    /**
     * These are the values carried under UPDATE_REFUND_ACCOUNT_TYPE: 1 when the account update
     * starts from a refund and 2 when it starts from a return of goods.
     */
    public static final int UPDATE_REFUND_ACCOUNT_TYPE_FROM_REFUND = 1;
    public static final int UPDATE_REFUND_ACCOUNT_TYPE_FROM_RETURN_GOODS = 2;

    /**
     * These three keys have the same text as EXTRA_RETURN_GOODS_ID, EXTRA_ORDER_ID and
     * EXTRA_MONEY_ID, so a screen reading either name gets the same extra.
     */
    public static final String UPDATE_REFUND_ACCOUNT_GOODSID = "return_goods_id";
    public static final String UPDATE_REFUND_ACCOUNT_ORDERID = "order_id";
    public static final String UPDATE_REFUND_ACCOUNT_MONEYID = "money_id";

    public static final String EXTRA_REFRESH_WEB_VIEW = "REFRESH_WEB_VIEW";

    public static final String UPDATE_REFUND_ACCOUNT_MODEL = "refund_account_model";

    public static final String REFUND_ACCOUNT_UPDATE_SUCCESS = "REFUND_ACCOUNT_UPDATE_SUCCESS";

    /**
     * Each wallet variant is the plain code plus one: net bank 10 becomes wallet 11, and union
     * bank 12 becomes wallet 13.
     */
    public static final int ACCOUNT_TYPE_UNION_BANK = 12; //银联全渠道

    public static final int ACCOUNT_TYPE_NET_BANK = 10; //个人网关支付

    public static final int ACCOUNT_TYPE_WALLET_UNION_BANK = 13; //小钱袋银联全渠道

    public static final int ACCOUNT_TYPE_WALLET_NET_BANK = 11; //小钱袋个人网关支付

    public static final String CURRENT_BUSINESS_MOBILE = "businessMobile";
    public static final String CURRENT_GUIDERALIAS = "guiderAlias";
    /**
     * The key text is "LASTEST_VISIT_GOODS", which is not the field name. Values stored earlier
     * stay readable only while the literal stays the same.
     */
    public static final String EXTRA_LATEST_VISIT_GOODS = "LASTEST_VISIT_GOODS";

    public static final String EXTRA_HAS_TO_CALL_REFREASH = "EXTRA_HAS_TO_CALL_REFREASH";
    /**
     * CACHE_CUSTOMER and CACHE_GOODS are both 0, and the _INFO and _TYPE entries are both 1. These
     * are separate index pairs, not one numbering.
     */
    public static final int CACHE_CUSTOMER = 0;
    public static final int CACHE_CUSTOMER_INFO = 1;
    public static final int CACHE_GOODS = 0;
    public static final int CACHE_GOODS_TYPE = 1;
    public static final String CACHE_NEW_HOME = "CACHE_NEW_HOME";
    public static final String CACHE_LOCATION = "CACHE_LOCATION";  //选择城市

    public static final String CACHE_LOCATION_CITY_PHONECODE = "CACHE_LOCATION_CITY_PHONECODE";  //选择城市电话号段

    public static final String EXTRA_FROM_H5 = "EXTRA_FROM_H5";

    public static final String CURRENT_BRAND_ID = "CURRENT_BRAND_ID";
    public static final String CURRENT_BRAND_STOREID = "CURRENT_BRAND_STOREID";
    public static final String CURRENT_BRAND_NAME = "CURRENT_BRAND_NAME";

    /**
     * The text "sysfrdreq" is compared as is. Any conversation id matched against it must be
     * exactly these nine characters.
     */
    public static final String SYSTEM_FRIEND_REQ_CONVERSATION = "sysfrdreq";
    //退款退货 退货说明
    public static final int REFUND_APPLY_TYPE_RETURN_GOODS = 0;
    //退款退货 退款说明
    public static final int REFUND_APPLY_TYPE_REFUND = 1;
    //退款退货 修改退货说明
    public static final int REFUND_APPLY_TYPE_MODIFY_RETURN_GOODS = 2;
    //退款退货 修改退款说明
    public static final int REFUND_APPLY_TYPE_MODIFY_REFUND = 3;
    //退款退货 完善资料
    public static final int REFUND_APPLY_TYPE_IMPROVE_ACCOUNT = 4;


    //用于保存用户信息的SP的KEY
    public static final String LIVE_ACCOUNT_SUFFICIENT = "LIVE_ACCOUNT_SUFFICIENT";
    /**
     * Preference keys. Their text equals their field names, so data already stored depends on that
     * text not changing.
     */
    public static final String SUPPLIER_ID = "SUPPLIER_ID";
    public static final String CUSTOMER_CARD_ZONE_TYPE = "CUSTOMER_CARD_ZONE_TYPE";
    public static final String CUSTOMER_SVIP_LABEL = "CUSTOMER_SVIP_LABEL";
    public static final String CUSTOMER_SVIP_URL = "CUSTOMER_SVIP_URL";
    public static final String CUSTOMER_SVIP_NAME = "CUSTOMER_SVIP_NAME";
    public static final String CUSTOMER_IS_SVIP = "CUSTOMER_IS_SVIP";
    public static final String CUSTOMER_LEVEL = "CUSTOMER_LEVEL";
    public static final String CUSTOMER_LOGIN_DATE = "CUSTOMER_LOGIN_DATE";

    /***
     * 客户角色
     */
    public static final int CUSTOMERROLETYPE_HEAD = 1;
    public static final int CUSTOMERROLETYPE_OFFER = 2;

    /**
     * Each threshold goes with its label: 99 with "99+" and 9 with "9+". Because the label spells
     * out the number, changing one without the other makes them disagree; for example, a limit of
     * 50 would still show "99+".
     */
    public static final int NUM_MAX_UN_READ_SHOWN = 99;
    public static final int NUM_MAX_UN_READ_SHOWN_NINE = 9;
    public static final String NUM_UN_READ_MAX_PLUS = "99+";
    public static final String NUM_UN_READ_NINE_PLUS = "9+";
    public static final String NUM_UN_READ_DOT = "...";


    public static final String EXTRA_INTENT_FROM = "EXTRA_INTENT_FROM";
    public static final String EXTRA_COUPON_TYPE = "CouponType";
    /**
     * 1 and 2 tell apart a shared share-helper instance and a new one created each time. Only
     * these two values are defined.
     */
    public static final int TYPE_SHAREUTIL_SINGLETON = 1; //微信shareutil 单例类型
    public static final int TYPE_SHAREUTIL_INSTANCE = 2; //微信shareutil 每次new类型


    //扫码退款
    public static final int ACCOUNT_TYPE_ALIPAY = 0;    //支付宝
    /**
     * Account type codes for refunds run from 0 to 9. 8 and 9 are declared in reverse order, while
     * 10 to 13, 14 (INTEGRAL) and 30 (WALLET) are defined elsewhere in the class. Check every
     * ACCOUNT_TYPE_ field before picking a new number.
     */
    public static final int ACCOUNT_TYPE_BANKPAY = 1;   //银行
    public static final int ACCOUNT_TYPE_WALLETPAY = 2; //优惠钱包
    public static final int ACCOUNT_TYPE_WALLET_ALI = 3; //钱包支付宝
    public static final int ACCOUNT_TYPE_WALLET_BANK = 4; //钱包银行
    public static final int ACCOUNT_TYPE_NONE = 5;
    public static final int ACCOUNT_TYPE_WALLET_WXPAY = 6; //钱包微信H5
    public static final int ACCOUNT_TYPE_WXPAY = 7;     //微信H5
    public static final int ACCOUNT_TYPE_LAKALAPAY = 9;     //拉卡拉
    public static final int ACCOUNT_TYPE_WALLET_LAKALAPAY = 8;     //钱包拉卡拉
    /**
     * System message types are 0 to 3, then 9 and 10 below, with 4 to 8 not used here.
     */
    public static final int TYPE_SYSTEM_MESSGE_NORMAL = 0;         //系统消息
    public static final int TYPE_SYSTEM_MESSGE_FEED_BACK = 1;     //反馈消息
    public static final int TYPE_SYSTEM_MESSGE_INVITE_NEWPERSON = 2;     //邀请消息
    //优惠券过期
    public static final int TYPE_SYSTEM_MESSGE_TICKET_EXPIRE = 3;
    //团长
    public static final int TYPE_SYSTEM_MESSGE_SHOP_OWNER = 9;
    public static final int TYPE_SYSTEM_MESSGE_GROUP_EARN = 10;

    public static final int ACCOUNT_TYPE_INTEGRAL = 14;     //积分
    //商品搜索 销售 类型   当前门店1 有货 2
    public static final int TYPE_SALE_BUSSION_TYPE_RETAIL = 1;   //当前门店
    public static final int TYPE_SALE_BUSSION_TYPE_TAKE_OUT = 2; //有货
    //商品搜索 销售 类型   当前门店1 有货 3
    public static final int TYPE_SALE_BUSSION_TYPE_RETAIL_ADD_TAKE_OUT = 3; //当前门店和有货 ，列表混合
    public static final int ACCOUNT_TYPE_WALLET = 30;
    /**
     * TYPE_EXCHARGE_COUPON and TYPE_EXCHARGE_GOODS use the same 1 and 2 as
     * INTEGRAL_EXCHANGE_CASH_TYPE and INTEGRAL_EXCHANGE_GOODS_TYPE, but they belong to different
     * sets.
     */
    public static final int TYPE_EXCHARGE_COUPON = 1;
    public static final int TYPE_EXCHARGE_GOODS = 2;

    public static final String PREFERENCES_IS_FIRST_VISIT = "is_first_visit";

    public static final String PREFERENCES_TOTAL_DYNAMIC_NUM = "total_dynamic_num";

    public static final String PREFERENCES_GIFT_LIST_MODEL = "PREFERENCES_GIFT_LIST_MODEL";

    /**
     * Camel-case keys such as "isNewUPOS" are written differently from the upper-case preference
     * keys. Lookups are case-sensitive, so "isnewupos" would be a different key.
     */
    public static final String ISNEWUPOS = "isNewUPOS";

    public static final String ISOPENSCANCODEPAY = "isOpenScanCodePay";

    public static final String ISOPENSCANPURCHASE = "isOpenScanPurchase";

    public static final String ISOPENSTORESWITCH = "isOpenStoreSwitch";
    public static final String ORDER_REFUND_APPLY_SUCCESS = "ORDER_REFUND_APPLY_SUCCESS";


    /**
     * Live-stream states run from 1 to 4, with no 0 defined. A default int field of 0 therefore
     * matches none of them.
     */
    public static final int ACTIVITY_NOT_START = 1;//直播未开始
    public static final int ACTIVITY_GOING = 2;//直播中
    public static final int ACTIVITY_PAUSE = 3;//直播已暂停
    public static final int ACTIVITY_END = 4;//直播已结束

    public static final String EXTRA_IS_BIND_TONG_LIAN_PHONE = "isBindTongLianPhone";

    public static final String EXTRA_REAL_AUTHENTICATION_STATUS = "realNameAuthenticationStatus";

    public static final String EXTRA_IS_FROM_PRODUCT = "IS_FROM_PRODUCT";

    /**
     * 售后类型
     */
    public static final String EXTRA_REFUND_APPLY_TYPE = "REFUND_APPLY_TYPE";

    /**
     * 传入选择的分店信息
     */
    public static final String EXTRA_SUBBRANCH_FOR_MAP = "detail_subbranch_info";

    /**
     * 撤销/修改申请页面类型Key
     */
    public static final String CANCEL_APPLY_PAGE_TYPE = "CANCEL_APPLY_PAGE_TYPE";

    /**
     * 修改申请
     */
    public static final int CANCEL_APPLY_TYPE_MODIFY = 1;

    /**
     * 撤销申请
     */
    public static final int CANCEL_APPLY_TYPE_CANCEL = 0;

    public static final String LIVE_PAY_DATA = "LIVE_PAY_DATA";

    /**
     * With 20 items per page, 45 results take three pages of 20, 20 and 5 items.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * The Unicode escape is resolved at compile time, so the field holds a single character, not
     * the six characters of the escape.
     */
    public static final String RMB_SIGN = "\u00a5";

    /**
     * Search types run from 1 to 3. Interface fields are implicitly public static final, so they
     * work like the top-level constants.
     */
    public interface SEARCH_TYPE {
        int NORMAL = 1;

        int SPEEDINESS_DELIVERY = 2;

        int NEXT_DAY_SERVICE = 3;
    }

    public static final String IS_ORDERLIST_INTO_PAY = "IS_ORDERLIST_INTO_PAY";

    public interface CART_OPERATION_STYLE {
        /**
         * REMOVE is 0 and ADD is 1, so one int tells the cart which direction to change.
         */
        int REMOVE = 0;
        int ADD = 1;
    }

    public interface ONCE_CARD {
        int CORNER_RADIUS = 5;
    }

    /**
     * 配送方式 1=快递 2=同城配送 3=门店自提 4=次日达 5=店员扫码购物 6=门店消费
     */
    public interface DELIVERY_TYPE {
        /**
         * Delivery codes are Strings "1" to "6", not ints. Compare them with equals; comparing
         * with the int 1 or using == on parsed text does not match.
         */
        String EXPRESS_DELIVERY = "1";

        String QUICK_DELIVERY = "2";

        String SELF_FETCH_IN_STORE = "3";

        String NEXT_DAY_FETCH = "4";

        String SCAN_PAY = "5";

        String CONSUMPTION_IN_STORE = "6";
    }

    //服务门店
    public static final String SELF_STORE_ID = "SELF_STORE_ID";
    public static final String SELF_GUIDER_ID = "SELF_GUIDER_ID";

    public static final String IM_ACCOUNT_HAS_CREATE = "IM_ACCOUNT_HAS_CREATE";
    /**
     * "0" is kept as text, like the other String flags, and has to be compared with equals.
     */
    public static final String SIGN_FUNCTION_OFF = "0";

    public static final String PROMOTIONTAGSHOWTYPE="promotionTagShowType";
    //快速送地址
    public static final String QUCICK_DELIVERY_ALIAS = "快速送";

    public interface STORE_INFOMATION_REF {
        /**
         * The reference types are text keys. The activity states "0", "1" and "2" are Strings too,
         * unlike the int ACTIVITY_ codes earlier in the class.
         */
        String NEWS = "guiderNew";
        String KONWLEDGE = "guiderKnowledge";
        String ACTIVE = "guiderActivity";
        String ACTIVE_NOT_START = "0";
        String ACTIVE_GOING = "1";
        String ACTIVE_ENDED = "2";

    }

    public interface INTENT_KEYS {
        /**
         * Intent keys grouped in a namespace. Several have text that differs from their names,
         * such as "fromDetail" for FROM_ADDRESS_DETAIL and "fromCar" for IS_FROM_CAR.
         */
        String ADDRESS_DEFAULT = "addressDefault";
        String ADDRESS_INFO = "key_addressInfo";
        String CITY_DELIVERY_LIST = "cityDeliveryList";
        String DELIVERY_DETAIL_LIST = "deliveryDetailList";
        String FROM_ADDRESS_DETAIL = "fromDetail";
        String IS_CROSS_BORDER = "isCrossBorder";
        String IS_CROSS_BORDER_BIZ = "isCrossBorderBusiness";
        String IS_FROM_CAR = "fromCar";
        String IS_FROM_HOME_ADDRESS_SWITCH = "isFromHomeAddressSwitch";
        String LOCATION_DETAIL_LIST = "locationAddressList";
        String MAPINFO = "mapInfo";
        String QUICK_DELIVERY_ALIAS = "quickDeliveryAlias";
    }

    public interface ADDRESS_MANAGER_REF {
        /**
         * This namespace mixes types. Range and list-default flags are Strings "1" and "0", while
         * CROSS_BORDER_FLAG, the home-address flags and the temporary-address kinds are ints, so
         * each one has to be compared with its own type.
         */
        String ADDRESS_IN_RANGE_FLAG = "1";
        String ADDRESS_OUT_OF_RANGE_FLAG = "0";
        int CROSS_BORDER_FLAG = 1;
        int DEFAULT_ADDRESS = 0;
        String DEFAULT_ADDRESS_IN_LIST = "1";
        int FROM_HOME_ADDRESS = 1;
        int NEXT_DAY_ARRIVE_TEMP_ADDRESS = 2;
        String NOT_DEFAULT_ADDRESS_IN_LIST = "0";
        int NOT_FROM_HOME_ADDRESS = 0;
        /**
         * TEMP_ADDRESS is 1 and NEXT_DAY_ARRIVE_TEMP_ADDRESS is 2, while DEFAULT_ADDRESS is 0 in
         * the same namespace.
         */
        int TEMP_ADDRESS = 1;
    }

    /*******************************
     * 意见反馈 [系统消息]
     ********************************/
    public static final String NOTI_TYPE_BIRTHDAY = "birthday";
    public static final String NOTI_TYPE_SENDCOUPON = "sendCoupon";
    public static final String NOTI_TYPE_GET_INTEGRAL = "getIntegral";
    public static final String NOTI_TYPE_COUPONEXIPRE = "couponExipre";
    public static final String EXTRA_TICKET_DETAIL = "ticketDetail";


    public static final String POINTS_EXCHANGE_ID = "points_exchange_id";


    /**
     * The bargain kinds are String codes "42" and "41", separate from the int codes BARGAIN_0 (1)
     * and BARGAIN_NORMAL (2). "42" never equals 2.
     */
    public static final String BARGAIN_TYPE_NORMAL = "42";

    public static final String BARGAIN_TYPE_ZERO = "41";

    public static final int BARGAIN_0 = 1;

    public static final int BARGAIN_NORMAL = 2;

    public interface UMENG_PUSH_CUSTOM {
        /**
         * A push payload carries this key name. The text must match the payload exactly, including
         * case.
         */
        String BARGIN_PUSH_MSG_KEY = "noti_bargainDetail";
    }

    public interface LIVE_ACCOUNT_STATUS {
        String AVAILABLE = "1";
        String INAVAILABLE = "0";
    }

    public interface MY_BARGIN_STATUS_CODE {
        /**
         * Bargain states run from 1 to 3, and none of them is 0.
         */
        int BARGINGIN = 1;

        int BARGIN_SUCCESS = 2;

        int BARGIN_FAIL = 3;
    }

    public interface GOODS_SALE_STATE {
        /**
         * Codes 0 to 2 line up with ITEMSTATUS_OFF_SALE (1) and ITEMSTATUS_SALE_OUT (2), with 0
         * added for normal sale.
         */
        int NORMAL = 0;
        int UNDER_CARRIAGE = 1;
        int SELL_OUT = 2;
    }

    public interface NET_STATUS_CODE {

        /**
         * Network states run from 0 to 3. 0 means no network and 4G has its own code, 3, apart
         * from general mobile (2).
         */
        int NETSTATUS_INAVAILABLE = 0;

        int NETSTATUS_WIFI = 1;

        int NETSTATUS_MOBILE = 2;

        int NETSTATUS_4G = 3;
    }

    /**********************************
     * 自定义配置SP
     */
    public interface CUSTOM_CFIG_SP_KEYS {
        /**
         * The preference key's text equals its field name.
         */
        String IS_CHECK_NET_TYPE_KEY = "IS_CHECK_NET_TYPE_KEY";
    }

    /**
     * SizeUtils.dp2px runs once, when this class is first initialised, and converts 24 dp using
     * the display density at that moment. At density 3.0 this gives about 72 pixels, and the value
     * does not change if the density changes later.
     */
    public static final int DIALOG_PADDING_24DP = SizeUtils.dp2px(24);

    public static final int GROUP_TYPE_EARN = 0;//赚钱团
    public static final int GROUP_TYPE_BUY = 1;//购物团

    public interface GOODS_TYPE {
        /**
         * The int codes 1 and 2 have String twins: BOUND_STR is "1" and D_MAIL_STR is "2", so
         * Integer.toString(BONDED) equals BOUND_STR.
         */
        int NORMAL = 0;
        int BONDED = 1;
        int D_MAIL = 2;
        int DUTIABLE = 3;

        String BOUND_STR = "1";
        String D_MAIL_STR = "2";
    }

    //服务模式
    public static final String MODEL_ORDER = "model_order";
    /**
     * The key text "store_order" has no "model_" prefix, unlike MODEL_ORDER's "model_order".
     */
    public static final String MODEL_STORE_ORDER = "store_order";

    //导购助手微信登录
    public static final String GUIDE_ENTRY = "GUIDE_ENTRY";
}
