/*
 * Supplies the default title and icon for each known share platform, with one branch per platform.
 * It is the generator BaseShareUi uses when none is passed.
 */
package welrevio.umengcenter.share.view;

import welrevio.umengcenter.R;
import welrevio.umengcenter.share.Platform;

public class DefaultItemDataGenerator implements BaseShareUi.ItemDataGenerator {
    /**
     * Each call builds a new ItemData with platform, iconRes and a display title. icon stays null,
     * so the dialog falls back to iconRes. QR_POSTER takes its icon from a drawable resource and
     * the others from mipmap. Any platform without a branch yields null, and BaseShareUi then
     * leaves it out of the list.
     */
    @Override
    public BaseShareUi.ItemData generate(Platform platform) {
        BaseShareUi.ItemData data = new BaseShareUi.ItemData();
        data.platform = platform;
        if (platform == Platform.WECHAT_MULTI) {
            data.iconRes = R.mipmap.ic_share_wechat_muti;
            data.title = "多图分享";
        } else if (platform == Platform.QQ) {
            data.iconRes = R.mipmap.ic_share_qq;
            data.title = "QQ";
        } else if (platform == Platform.QZONE) {
            data.iconRes = R.mipmap.ic_share_qqspace;
            data.title = "QQ空间";
        } else if (platform == Platform.WECHAT_MINIPROGRAM) {
            data.iconRes = R.mipmap.ic_share_wx_minipro;
            data.title = "微信小程序";
        } else if (platform == Platform.WEIXIN) {
            data.iconRes = R.mipmap.ic_share_wechat;
            data.title = "微信";
        } else if (platform == Platform.WEIXIN_CIRCLE) {
            data.title = "朋友圈";
            data.iconRes = R.mipmap.ic_share_friendcircle;
        } else if (platform == Platform.SINA) {
            data.iconRes = R.mipmap.ic_share_sinamicroblog;
            data.title = "新浪微博";
        } else if (platform == Platform.QRCODE) {
            data.iconRes = R.mipmap.ic_share_scan;
            data.title = "二维码";
        } else if (Platform.QR_POSTER == platform) {
            data.iconRes = R.drawable.ic_share_haibao;
            data.title = "二维码海报";
        } else if (platform == Platform.SMS) {
            data.iconRes = R.mipmap.ic_share_sms;
            data.title = "短信";
        } else if (platform == Platform.COPY_URL) {
            data.iconRes = R.mipmap.ic_share_copyurl;
            data.title = "复制链接";
        } else {
            return null;
        }
        return data;
    }
}
