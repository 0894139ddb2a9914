/*
 * Shares a value-added coupon when clicked, unless its share quota is used up; in that case it
 * shows a notice through the coupon dialog that the constructor creates once. The share text uses
 * the customer's business name and a wording chosen from the coupon's use-terminal code. The link
 * carries the coupon's record id, and the share bean also gets the default image and a QR caption.
 * ShareUtil then shows these with a tip dialog that gives the per-friend added value in coloured
 * HTML. A null coupon bean makes the click do nothing.
 */
package app.zalletix.view.coupon;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import app.zalletix.center.SharePlatformCenter;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.coupon.CashAddValueCouponBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.utils.share.ShareUtil;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.engine.QRCodeExtra;
import welrevio.umengcenter.share.view.SingleTipsShareDialog;

public class FuliCouponShareListener implements View.OnClickListener {
    private Activity activity;
    private CashAddValueCouponBean cashAddValueCouponBean;
    private CouponDialog couponDialog;
    public FuliCouponShareListener(Activity activity, CashAddValueCouponBean cashAddValueCouponBean) {
        this.activity = activity;
        this.cashAddValueCouponBean = cashAddValueCouponBean;
        couponDialog=new CouponDialog(activity);
    }

    @Override
    public void onClick(View v) {
        if(cashAddValueCouponBean != null){
            //增值分享
            if(cashAddValueCouponBean.getAlreadyIncrementCoupon() == cashAddValueCouponBean.getTotalIncrementCoupon()){
                couponDialog.dialogShow(0,"该券分享领取次数已达上限，不能分享了哦~");
                return;
            }
            String image = Constants.getDefaultImageUrl();
            String title;
            String content;
            String url;
            // Calls getCustomer when cust is null, because the title and content below read cust's
            // business name.
            if(Constants.cust==null){Constants.getCustomer();}
            title = "快来领取" + Constants.cust.getBusinessName() + "的优惠券吧!";
            url =  Constants.getLdyH5Url() + "/coupon/vacToGet?couponDetailId=" + cashAddValueCouponBean.getRecordId();
            content = "领取" + Constants.cust.getBusinessName() + "的优惠券，" + getUseTextByType(cashAddValueCouponBean.getUseCouponTerminal()) + "时直接抵用，赶紧来领取~";
            ShareBean shareBean = new ShareBean();
            shareBean.setTitle(title);
            shareBean.setContent(content);
            shareBean.setImageDesc(image);
            shareBean.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(url));
            QRCodeExtra qrCodeExtra = new QRCodeExtra();
            qrCodeExtra.setQrName("扫码免费领取优惠券");
            shareBean.setExtra(qrCodeExtra);
            String str="<font color='#343434'>每个好友成功领取后,该券都将获得</font>" + "<font color='#FF0000'>" + cashAddValueCouponBean.getShareAddValue() + "元</font>" + "<font color='#343434'>增值</font>";
            Platform[] platforms = SharePlatformCenter.getSharePlatform(shareBean);
            SingleTipsShareDialog singleTipsShareDialog = new SingleTipsShareDialog(activity);
            singleTipsShareDialog.setTip(Html.fromHtml(str));
            ShareUtil.share(activity, shareBean, platforms, singleTipsShareDialog, null);
        }
    }
    /**
     * Maps the use-terminal code to a phrase placed before "时直接抵用": 0 gives offline store, 1 gives
     * online shopping and 2 gives either. Any other code returns an empty string, so the content
     * then runs straight into "时直接抵用". For example, type 1 gives "…在线购物时直接抵用…".
     */
    private String getUseTextByType(int type){
        String text = "";
        if(type == 0){
            text = "线下门店消费";
        } else if(type == 1){
            text = "在线购物";
        } else if (type == 2) {
            text = "在线购物或线下消费";
        }
        return  text;
    }
}
