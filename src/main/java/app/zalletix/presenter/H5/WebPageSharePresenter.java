/*
 * Collects share data for a web page and starts share actions for it. One ShareBean field holds
 * the state. share() first fills it through WebPageShareModelWork, and the setters overwrite
 * single fields with non-empty strings. getHidShareParams only asks the page for its hidden share
 * fields, and those answers arrive later through the JS handler rather than as return values.
 * share() then chooses a dialog, a platform list and a callback by page type, while the
 * member-marketing type builds its own bean; showWeChat and shareBusinessCard share directly.
 */
package app.zalletix.presenter.H5;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import app.zalletix.R;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.model.javabean.share.ShareBusinessConfigBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.model.modelWork.H5.WebPageShareModelWork;
import app.zalletix.sdk.umeng.share.IntegralShareCallBack;
import app.zalletix.utils.SysHelper;
import app.zalletix.utils.share.ShareUtil;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.sylarix.androidframe.common.file.FileOptions;
import com.sylarix.androidframe.common.file.StorageFileManager;
import com.sylarix.androidframe.common.text.StringUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.Random;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.PlatformsCollection;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.ShareCallback;
import welrevio.umengcenter.share.ShareCenter;
import welrevio.umengcenter.share.engine.UMShareAction;
import welrevio.umengcenter.share.view.DoubleTipsShareDialog;

public class WebPageSharePresenter {

    /**
     * Used only to inject the scripts that read the page's hidden share fields.
     */
    private WebSourceJsHandler webSourceJsHandler;
    /**
     * Shared state for the share calls, except memberShare and shareBusinessCard, which build
     * local beans; setShareBean replaces it as a whole.
     */
    private ShareBean shareBean = new ShareBean();

    public WebPageSharePresenter(WebSourceJsHandler jsHandler) {
        webSourceJsHandler = jsHandler;
    }

    /**
     * Pages that are not share pages are left untouched. The target URL is set at once, but title,
     * content, picture and URL are only requested here: each getter injects a script whose result
     * comes back later through showSource, not to this method.
     */
    public void getHidShareParams(WebPageBean webPageBean) {
        //设置可分享页面的分享链接
        if (webPageBean.isSharePage()) {
            shareBean.setTargetUrl(webPageBean.getWebPageUrl());
            //参数来自隐藏域
            if (webPageBean.getWebPageType() == 38)//如果是会员营销页，则取会员营销页面share
            {
                webSourceJsHandler.getMemberShareTitle();
                webSourceJsHandler.getMemberShareContent();
                webSourceJsHandler.getMemberSharePicUrl();
                webSourceJsHandler.getMemberShareUrl();
            } else {//默认取普通的
                webSourceJsHandler.getShareTitle();
                webSourceJsHandler.getShareContent();
                webSourceJsHandler.getSharePicUrl();
                webSourceJsHandler.getShareUrl();
            }
        }
    }

    /**
     * An empty or null title is ignored so that a value set earlier survives; the three setters
     * below follow the same rule.
     */
    public void setTitle(String title) {
        Log.i("98989898", "setTitle: " + title);
        if (!StringUtils.isEmpty(title))
            shareBean.setTitle(title);
    }

    public void setSummary(String summary) {
        Log.i("98989898", "setSummary: " + summary);
        if (!StringUtils.isEmpty(summary))
            shareBean.setContent(summary);
    }

    public void setShareUrl(String shareUrl) {
        if (!StringUtils.isEmpty(shareUrl))
            shareBean.setShareUrl(shareUrl);
    }

    /**
     * Stored through setImageDesc, the same field that memberShare and shareBusinessCard fill with
     * their image.
     */
    public void setImageUrl(String imageUrl) {
        if (!StringUtils.isEmpty(imageUrl))
            shareBean.setImageDesc(imageUrl);
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    /**
     * wc selects the target: 1 shares the current bean to SHARE_MEDIA.WEIXIN, 2 to
     * SHARE_MEDIA.WEIXIN_CIRCLE, and any other value does nothing; both callbacks ignore the
     * result.
     */
    public void showWeChat(Activity fragmentActivity, int wc) {
        switch (wc) {
            case 1://朋友
                UMShareAction.share(fragmentActivity, shareBean, SHARE_MEDIA.WEIXIN, new ShareCallback() {
                    @Override
                    public void onShareComplete(int i, Platform platform) {
                    }
                });
                break;
            case 2://朋友圈
                UMShareAction.share(fragmentActivity, shareBean, SHARE_MEDIA.WEIXIN_CIRCLE, new ShareCallback() {
                    @Override
                    public void onShareComplete(int i, Platform platform) {
                    }
                });
                break;
            default:
                break;
        }
    }

    //分享名片
    public void shareBusinessCard(Activity tARActivity, String itemImageUrl) {

        // A fresh bean that carries only the image, so the page's share data is neither used nor
        // changed.
        ShareBean shareBean = new ShareBean();
        shareBean.setImageDesc(itemImageUrl);

        ShareCenter.getInstance().share(tARActivity, shareBean, PlatformsCollection.getMainDefault(SharePlatformCenter.getSocialShareConfig()), null, null);

    }

    /**
     * The field bean is filled from webPageBean first, then the branches are tested in order.
     * Types 1 and 19 get the integral dialog and callback only when their switch in the share
     * business config is on; otherwise they fall through to the default branch. Example: type 19
     * with isOpenShareItemSendIntegral false fails the 37 and 49 tests and shares with no dialog
     * and no callback.
     */
    public void share(WebPageBean webPageBean, Activity activity) {

        new WebPageShareModelWork(activity).getShareBean(shareBean, webPageBean);

        ShareBusinessConfigBean shareBusinessConfigBean = SysHelper.getShareBusinessConfig();
        int webPageType = webPageBean.getWebPageType();

        if (webPageType == 1//资讯标识展示分享送积分
                && shareBusinessConfigBean.isOpenShareArticleSendIntegral()) {                    //判断是否开启分享功能
            // The callback gets the content kind (2 here, 1 in the item branch) and the page id,
            // and the dialog shows the per-share and maximum integral amounts from the config.
            IntegralShareCallBack back = new IntegralShareCallBack(activity);//分享回调获取积分
            back.setShareType(2);//资讯数据类型
            back.setShareTypeId(webPageBean.getId());//资讯id
            DoubleTipsShareDialog doubleTipsShareDialog = new DoubleTipsShareDialog(activity);
            doubleTipsShareDialog.setIntegralTipInfo(shareBusinessConfigBean.getShareArticleIntegralNum(), shareBusinessConfigBean.getMaxArticleIntegralNum(), 2);//获取积分数
            ShareUtil.share(activity, shareBean, SharePlatformCenter.getSharePlatform(shareBean), doubleTipsShareDialog, back);
        } else if (webPageType == 19
                && shareBusinessConfigBean.isOpenShareItemSendIntegral()) {//商品详情展示分享送积分
            IntegralShareCallBack back = new IntegralShareCallBack(activity);//分享回调获取积分
            back.setShareType(1);//商品数据类型
            back.setShareTypeId(webPageBean.getId());
            DoubleTipsShareDialog doubleTipsShareDialog = new DoubleTipsShareDialog(activity);
            doubleTipsShareDialog.setIntegralTipInfo(shareBusinessConfigBean.getShareItemIntegralNum(), shareBusinessConfigBean.getMaxItemIntegralNum(), 1);//获取积分数
            ShareUtil.share(activity, shareBean, SharePlatformCenter.getSharePlatform(shareBean), doubleTipsShareDialog, back);
        } else if (webPageType == 37)//会员营销分享
        {
            // Ignores the bean filled above and shares a bean built from the customer's store
            // data.
            memberShare(activity);
        } else if (49 == webPageType) {//如果是分享页，则过滤掉积分分享回调
            // Uses the platform list for code 0 instead of one derived from the bean, with no
            // dialog or callback.
            ShareUtil.share(activity, shareBean, SharePlatformCenter.getSharePlatform(0), null, null);
        } else {
            ShareUtil.share(activity, shareBean, SharePlatformCenter.getSharePlatform(shareBean), null, null);
        }
    }

    /**
     * 会员营销分享
     *
     * @param activity
     */
    private void memberShare(Activity activity) {

        // Writes the bundled member image as JPEG to share_logo.jpg in the share storage folder;
        // if saving fails, the default image URL is shared instead.
        FileOptions fOpt = new FileOptions();
        fOpt.setFileType(StorageFileManager.TYPE_SHARE);
        fOpt.setFileName("share_logo.jpg");
        File shareFile = StorageFileManager.findFile(activity, fOpt);

        FileUtils.createOrExistsFile(shareFile);
        boolean isCreateFileSuc = ImageUtils.save(BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_member_share), shareFile, Bitmap.CompressFormat.JPEG);

        String defaultShareLogoUrl = Constants.getDefaultImageUrl();

        // Constants.cust supplies the business and store ids below, so the customer is loaded
        // first when it is not set yet.
        if (Constants.cust == null) {
            Constants.getCustomer();
        }

        StringBuffer shareUrl = new StringBuffer(Constants.getLdyH5Url());
        //拼接门店落地页
        StringBuilder shopNo = new StringBuilder();
        // Five random digits form the landing path segment, e.g. "/home_04719"; since they are
        // digits only, they cannot be read as format specifiers once joined into the format
        // string.
        for (int i = 0; i < 5; i++) {
            shopNo.append(new Random().nextInt(10));
        }
        // The two ids fill the %s slots after passing through nullOrStrToEmpty, and the common
        // parameters are appended after the query.
        shareUrl.append(String.format("/home_" + shopNo.toString() + "?tmallShopId=%s&storeId=%s&&fromType=5", StringUtils.nullOrStrToEmpty(Constants.cust.getBusinessId()), StringUtils.nullOrStrToEmpty(Constants.cust.getStoreId())))
                .append(H5UrlCommonParams.getCommonParam())
        ;
        String shareTitle = "加入【" + activity.getString(R.string.app_name) + SysHelper.getSvipLabel() + "】，享专属会员特权";

        String targetUrl = shareUrl.toString();

        String shareContent = "开通" + SysHelper.getSvipLabel() + "会员，超多专属商品任君挑选，优享尊贵" + SysHelper.getSvipLabel() + "会员权益";

        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(shareTitle);
        shareBean.setContent(shareContent);
        shareBean.setImageDesc(isCreateFileSuc ? shareFile.getAbsolutePath() : defaultShareLogoUrl);


        // The customer share parameters are added on top of the assembled URL before it becomes
        // the target URL.
        String shareUrl2 = H5UrlCommonParams.withCustomerShareCommonParams(targetUrl);
        shareBean.setTargetUrl(shareUrl2);
        ShareUtil.share(activity, shareBean, SharePlatformCenter.getSharePlatform(shareBean), null, null);
    }

}
