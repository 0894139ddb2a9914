/*
 * Static entry point for sharing: it checks the share content, puts the app's own SMS and
 * copy-link engines into ShareCenter's engine map, records the target URL with ShareCollection and
 * then hands the share to ShareCenter. The second overload also puts QRCodeShareEngineForMe under
 * Platform.QRCODE when isExpand is true. Engine replacement must come before ShareCenter.share, so
 * that the chosen platform runs the replaced engine.
 */
package app.zalletix.utils.share;

import android.content.Context;

import app.zalletix.collection.ShareCollection;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;

import java.util.Map;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.ShareCallback;
import welrevio.umengcenter.share.ShareCenter;
import welrevio.umengcenter.share.engine.IShareEngine;
import welrevio.umengcenter.share.engine.QRCodeShareEngineForMe;
import welrevio.umengcenter.share.view.IShareUi;

public final class ShareUtil {

    /**
     * 分享
     * 如果要修改某个分享平台的分享方式，可以自己实现{@link welrevio.umengcenter.share.engine.IShareEngine}接口后，
     * 取得分享中心的{@link Map<Platform, IShareEngine>}，将指定平台的IShareEngine重新设值即可。
     * 例：
     * Map<Platform, IShareEngine> shareEngines = ShareCenter.getInstance().getShareEnginesByPlatform();
     * shareEngines.put(Platform.WEIXIN, new MyWeiXinShareEngine());
     *
     * @param context 上下文
     * @param shareBean 需要分享的内容
     * @param showPlatformList 分享的平台
     * @param customerShareDialog 自定义分享的dialog，如果不自定义请传null
     * @param shareCallback 分享的回调
     */
    public static void share(Context context, ShareBean shareBean, Platform[] showPlatformList, IShareUi customerShareDialog, ShareCallback shareCallback) {
        // A share with an empty image description is rejected with a toast; nothing is recorded,
        // no UI opens and the callback is never called.
        if ( StringUtils.isEmpty(shareBean.getImageDesc()) ) {
            ToastUtil.showToast(context, "分享的图片地址不存在");
            return;
        }
        // The map returned by ShareCenter is changed in place by the put calls below.
        Map<Platform, IShareEngine> engineMap = ShareCenter.getInstance().getShareEnginesByPlatform();
        //修改短信和链接
        if ( engineMap.containsKey(Platform.SMS) ) {
            engineMap.put(Platform.SMS, new LdySMSShareEngine());
        }

        if ( engineMap.containsKey(Platform.COPY_URL) ) {
            engineMap.put(Platform.COPY_URL, new LdyCopyUrlEngine());
        }

        // The target URL is recorded before the share UI opens, so it is counted even if the user
        // then cancels.
        ShareCollection.getInstance().collection(context, shareBean.getTargetUrl());
        ShareCenter.getInstance().share(context, shareBean, showPlatformList, customerShareDialog, shareCallback);
    }


    /**
     * 分享
     * 如果要修改某个分享平台的分享方式，可以自己实现{@link welrevio.umengcenter.share.engine.IShareEngine}接口后，
     * 取得分享中心的{@link Map<Platform, IShareEngine>}，将指定平台的IShareEngine重新设值即可。
     * 例：
     * Map<Platform, IShareEngine> shareEngines = ShareCenter.getInstance().getShareEnginesByPlatform();
     * shareEngines.put(Platform.WEIXIN, new MyWeiXinShareEngine());
     *
     * @param context           上下文
     * @param shareBean         需要分享的内容
     * @param showPlatformList  分享的平台
     * @param customerShareDialog 自定义分享的dialog，如果不自定义请传null
     * @param shareCallback     分享的回调
     * @param isExpand          true:分享二维码图片
     */
    public static void share(Context context, ShareBean shareBean, Platform[] showPlatformList, IShareUi customerShareDialog, ShareCallback shareCallback,boolean isExpand) {
        // The same image description check as the other overload applies; when it fails, the
        // QRCODE change below is skipped as well.
        if ( StringUtils.isEmpty(shareBean.getImageDesc()) ) {
            ToastUtil.showToast(context, "分享的图片地址不存在");
            return;
        }
        Map<Platform, IShareEngine> engineMap = ShareCenter.getInstance().getShareEnginesByPlatform();
        //修改短信和链接
        if ( engineMap.containsKey(Platform.SMS) ) {
            engineMap.put(Platform.SMS, new LdySMSShareEngine());
        }

        if ( engineMap.containsKey(Platform.COPY_URL) ) {
            engineMap.put(Platform.COPY_URL, new LdyCopyUrlEngine());
        }

        if (isExpand){
            // Unlike SMS and COPY_URL, the QRCODE engine is put without a containsKey check, so it
            // is added even when absent; with isExpand false the QRCODE entry is left as it is.
            engineMap.put(Platform.QRCODE, new QRCodeShareEngineForMe());
        }

        ShareCollection.getInstance().collection(context, shareBean.getTargetUrl());
        ShareCenter.getInstance().share(context, shareBean, showPlatformList, customerShareDialog, shareCallback);
    }

}
