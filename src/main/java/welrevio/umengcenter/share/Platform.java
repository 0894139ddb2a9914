package welrevio.umengcenter.share;

/**
 * 分享平台（分享方式）
 */
public enum Platform {
    /** 微信好友 */
    WEIXIN,
    /** 微信朋友圈 */
    WEIXIN_CIRCLE,
    /** 微信小程序 */
    WECHAT_MINIPROGRAM,
    /** 微信多图（朋友圈） */
    WECHAT_MULTI,
    /** QQ 好友 */
    QQ,
    /** QQ 空间 */
    QZONE,
    /** 新浪微博 */
    SINA,
    /** 二维码海报 */
    QR_POSTER,
    /** 二维码 */
    QRCODE,
    /** 短信 */
    SMS,
    /** 复制链接 */
    COPY_URL
}
