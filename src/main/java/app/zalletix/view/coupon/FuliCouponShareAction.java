/*
 * Shares a welfare coupon through a share dialog, or shows a notice when the coupon's share count
 * has reached its limit. The share uses a title and text built from the logged-in customer's
 * business name, and a link to the H5 receive page keyed by the coupon's record id. It also
 * carries a QR-code label and an HTML tip with the per-share added value. Everything is handed to
 * ShareUtil with the platforms from SharePlatformCenter.
 */
package app.zalletix.view.coupon;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;

import app.zalletix.center.SharePlatformCenter;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.coupon.NewCouponBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.utils.share.ShareUtil;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.umeng.analytics.MobclickAgent;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.engine.QRCodeExtra;
import welrevio.umengcenter.share.view.SingleTipsShareDialog;

public class FuliCouponShareAction {

    private CouponDialog couponDialog ;

    private NewCouponBean.CouponItemBean couponItemBean ;


    private Activity activity ;

    public FuliCouponShareAction(Activity activity, NewCouponBean.CouponItemBean couponItemBean) {
        this.activity = activity;
        this.couponItemBean = couponItemBean;
        // The notice dialog is built once here and reused by every share call.
        couponDialog = new CouponDialog(activity);
    }

    public void share(){
        if (couponItemBean == null) return;
        // The limit counts as reached only when the received count equals the total exactly.
        if (couponItemBean.getAlreadyIncrementCoupon() == couponItemBean.getTotalIncrementCoupon()) {
            couponDialog.dialogShow(0,"该券分享领取次数已达上限，不能分享了哦~");
        } else {
            MobclickAgent.onEvent(activity, "memberShareWearfareEvent");
            // Loads the customer when none is cached, because the lines below read Constants.cust
            // fields directly.
            if(Constants.cust==null){
                Constants.getCustomer();
            }
            // Uses the default image URL when the business logo is empty.
            String logo = TextUtils.isEmpty(Constants.cust.getBusinessLogo()) ? Constants.getDefaultImageUrl() : Constants.cust.getBusinessLogo();

            String shareTitle = "快来领取"+Constants.cust.getBusinessName()+"的优惠券吧!";
            String shareUrl = Constants.getLdyH5Url() + "/coupon/vacToGet?couponDetailId=" + couponItemBean.getRecordId();
            // The terminal value is parsed with -1 as the fallback, which maps to empty usage
            // text.
            String shareContent = "领取"+Constants.cust.getBusinessName()
                    +"的优惠券，"+getUseTextByType(BaseParser.parseInt(-1, couponItemBean.getUseCouponTerminal()))
                    +"时直接抵用，赶紧来领取~";
            final ShareBean shareBean = new ShareBean();
            shareBean.setTitle(shareTitle);
            shareBean.setContent(shareContent);
            shareBean.setImageDesc(logo);
            // The target URL gets the common customer share parameters added to it.
            shareBean.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(shareUrl));
            QRCodeExtra qrExtra = new QRCodeExtra();
            qrExtra.setQrName("扫码免费领取优惠券");
            shareBean.setExtra(qrExtra);

            // The tip is rendered with Html.fromHtml: grey text around the added value in red.
            String tip = "<font color='#343434'>每个好友成功领取后,该券都将获得</font>"
                    + "<font color='#FF0000'>"+couponItemBean.getShareAddValue() + "元</font>"
                    + "<font color='#343434'>增值</font>";

            final Platform[] sharePlatformList = SharePlatformCenter.getSharePlatform(shareBean);
            SingleTipsShareDialog shareDialog = new SingleTipsShareDialog(activity);
            shareDialog.setTip(Html.fromHtml(tip));
            ShareUtil.share(activity,shareBean,sharePlatformList,shareDialog,null);
        }
    }
    /**
     * 根据使用方式获取文字描述
     */
    private String getUseTextByType(int type) {
        // 0 means in-store, 1 online and 2 either. Any other value returns an empty string,
        // leaving no usage words in the share text.
        if (type == 0) {
            return "线下门店消费";
        } else if (type == 1) {
            return "在线购物";
        }  else if (type == 2) {
            return "在线购物或线下消费";
        } else {
            return "";
        }
    }
}
