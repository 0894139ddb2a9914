package app.zalletix.sdk.udesk;

/**
 * Kind of product page a customer-service chat starts from; it decides the product link sent
 * along.
 */
public enum LdyUdeskProDetatl {
    /** 普通商品详情 */
    PRO_DETAIL_NORMAL,
    /** 砍价商品详情 */
    PRO_DETAIL_BARGIN,
    /** 礼包(招募)商品详情 */
    PRO_DETAIL_GIFT
}
