/*
 * Completes a ShareBean in place before a web page is shared. A switch on the page's type adds
 * type-specific titles, QR captions and Umeng analytics events. The target URL is then rewritten,
 * and a default image and the customer logo are filled in. The Activity serves only as the context
 * for the analytics events.
 */
package app.zalletix.model.modelWork.H5;

import android.app.Activity;

import app.zalletix.R;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.H5.WebPageBean;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.Debug;
import com.umeng.analytics.MobclickAgent;

import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.engine.QRCodeExtra;

public class WebPageShareModelWork {
    private Activity activity;

    public WebPageShareModelWork(Activity activity){
        this.activity = activity;
    }

    /**
     * Order matters: the switch runs first, so type 3's fromFound=1 is already on the target URL
     * when the common share parameters are added below.
     */
    public void getShareBean(ShareBean shareBean, WebPageBean webPageBean) {
        switch (webPageBean.getWebPageType()){
            case 1:
                MobclickAgent.onEvent(activity, "storeInfoEvent");
                QRCodeExtra extra = new QRCodeExtra();
                extra.setQrName("扫码查看更多资讯信息");
                shareBean.setExtra(extra);
                break;
            case 3:
                MobclickAgent.onEvent(activity,"discoverMainShareEvent");
                //  追加fromFound参数
                shareBean.setTargetUrl(shareBean.getTargetUrl() + "&fromFound=1");
                QRCodeExtra qrCodeExtra = new QRCodeExtra();
                qrCodeExtra.setQrName("扫码查看店铺主页");
                shareBean.setExtra(qrCodeExtra);
                break;
            case 5:
                //  设置circle share的具体标题
                shareBean.setReserveCircleText(true);
                shareBean.setTitle("很有意思哟，你也看看~");
                // Content falls back to the business name only when it is empty.
                if(StringUtils.isEmpty(shareBean.getContent())){
                    shareBean.setContent(Constants.cust.getBusinessName());
                }
                break;
            case 14:
                //  自定义页面分享
                shareBean.setTitle(StringUtils.isEmpty(shareBean.getTitle()) ? webPageBean.getTitle() : shareBean.getTitle());
                break;
        }

        //  给TargetURL设置通用参数
        if(!StringUtils.isEmpty(shareBean.getTargetUrl())){
            //  自定义页面优先使用shareUrl
            if(webPageBean.getWebPageType() == 14){
                // Type 14 swaps the target URL for shareUrl, or for the page's own URL when
                // shareUrl is empty, and gets no common parameters. Every other type passes
                // through withCustomerShareCommonParams. Neither branch runs when the target URL
                // is empty.
                shareBean.setTargetUrl(StringUtils.isEmpty(shareBean.getShareUrl()) ? webPageBean.getWebPageUrl() : shareBean.getShareUrl());
            }else{
                String shareUrl = H5UrlCommonParams.withCustomerShareCommonParams(shareBean.getTargetUrl());
                shareBean.setTargetUrl(shareUrl);
            }
        }

        //  设置图片连接
        if(StringUtils.isEmpty(shareBean.getImageDesc())) shareBean.setImageDesc(Constants.getDefaultImageUrl());

        // The logo is always overwritten with the customer logo, whatever the caller set.
        shareBean.setLogo(Constants.cust.getCustomerLogo());
        shareBean.setDefaultLogo(R.drawable.img_default_customer);

        Debug.d("shareBean:" + shareBean.toString());
    }
}
