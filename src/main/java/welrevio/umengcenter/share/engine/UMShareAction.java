/*
 * Builds one Umeng ShareAction from a ShareBean and runs it for a single target platform. It first
 * resolves an image from a web address, a local file, an in-memory bitmap or a default resource.
 * It then wraps the content as a WeChat mini program card, a web link, or the bare image. The
 * listener turns success, failure and cancel into callback status codes 0, 1 and 2 with the
 * matching Platform value. The platform engines call it after their own checks and URL tagging.
 */
package welrevio.umengcenter.share.engine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import com.sylarix.androidframe.common.image.ImageIO;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.Debug;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.ShareCallback;

/**
 * 描述: 根据参数进行分享.
 */
public class UMShareAction {

    private static final String TAG = "UMShareAction";

    /**
     * Needs an Activity; the callback may be null, in which case every result is dropped. Results
     * reach the callback only through the listener set below.
     */
    public static void share(Activity context, ShareBean param, SHARE_MEDIA medie, final ShareCallback callback) {

        UMImage image = null;
        ShareAction shareAction = new ShareAction(context);


        String desc = param.getImageDesc();
        if (!StringUtils.isEmpty(desc)) {
            if (desc.startsWith("http://") || desc.startsWith("https://")) {
                image = new UMImage(context, desc);
            } else {

                File localFile = new File(desc);
                // A missing file or an undecodable bitmap leaves image null; the share still goes
                // ahead, with a null image.
                if (!localFile.exists()) {
                    Debug.e(TAG, "### 要分享的本地图片不存在");
                } else {
                    Debug.d(TAG, "### 要分享的本地图片" + localFile.getAbsolutePath());
                    // The file is read through ImageIO with 600 and 600 passed as the size
                    // arguments.
                    Bitmap loadBitmap = ImageIO.readImageFromFile(localFile,null, 600, 600);
                    if (loadBitmap != null) {
                        image = new UMImage(context, loadBitmap);
                    } else {
                        Debug.e(TAG, "### 解析图片失败");
                    }
                }
            }

        } else {
            // With no description, a bean bitmap serves as both the image and its own thumbnail;
            // otherwise the bean's default drawable resource id is used.
            if (param.getBitmap() != null) {
                image = new UMImage(context, param.getBitmap());
                UMImage urlImage = new UMImage(context, param.getBitmap());
                image.setThumb(urlImage);
            } else {
                image = new UMImage(context, param.getDefaultPicResId());
            }
        }
        shareAction.setPlatform(medie);

        WechatMiniBean wechatMiniBean = param.getWechatMiniBean();

        Log.i("54541", "share: " + medie.equals(SHARE_MEDIA.WEIXIN));
        // The mini program card is chosen only for WEIXIN and only when both the page path and the
        // user name are non-empty. For example, a WEIXIN_CIRCLE share with a full mini program
        // bean still goes out as a web link.
        if (medie.equals(SHARE_MEDIA.WEIXIN) &&
                wechatMiniBean != null &&
                !StringUtils.isEmpty(wechatMiniBean.getWxMiniProgramCodeUrl()) &&
                !StringUtils.isEmpty(wechatMiniBean.getWxMiniProgramUserName())) {
            // The target URL becomes the card's web address, and the resolved image, possibly
            // null, becomes its thumbnail.
            UMMin umMin = new UMMin(param.getTargetUrl());
            umMin.setThumb(image);
            if (!StringUtils.isEmpty(param.getTitle())) {
                umMin.setTitle(param.getTitle());
            }
            // An empty content yields an empty-string description rather than none.
            if (!StringUtils.isEmpty(param.getContent())) {
                umMin.setDescription(param.getContent());
            } else {
                umMin.setDescription("");
            }

            if (!StringUtils.isEmpty(param.getContent())) {
                umMin.setDescription(param.getContent());
            } else {
                umMin.setDescription("");
            }
            umMin.setPath(wechatMiniBean.getWxMiniProgramCodeUrl()); //小程序页面路径
            umMin.setUserName(wechatMiniBean.getWxMiniProgramUserName()); // 小程序原始id
            shareAction.withMedia(umMin);
        } else {
            // A web link is built only for a non-empty target URL. Its title is set only when
            // present, and its description falls back to an empty string.
            UMWeb umMedie = null;
            if (!StringUtils.isEmpty(param.getTargetUrl())) {
                umMedie = new UMWeb(param.getTargetUrl());
                if (!StringUtils.isEmpty(param.getTitle())) {
                    umMedie.setTitle(param.getTitle());
                }
                umMedie.setThumb(image);
                if (!StringUtils.isEmpty(param.getContent())) {
                    umMedie.setDescription(param.getContent());
                } else {
                    umMedie.setDescription("");
                }

                // When content is empty, Weibo gets the title as its description instead of the
                // empty-string fallback.
                if (medie.equals(SHARE_MEDIA.SINA) && StringUtils.isEmpty(umMedie.getDescription())) {
                    umMedie.setDescription(param.getTitle());
                }
            }

            // Without a URL, the image alone is shared, and that image is null if loading failed
            // above.
            if (umMedie != null) {
                shareAction.withMedia(umMedie);
            } else {
                shareAction.withMedia(image);
            }
        }

        // The start event reports nothing; each of the other three events reports its own status
        // code.
        shareAction.setCallback(new UMShareListener() {
            /**
             * @param platform 平台类型
             * @descrption 分享开始的回调
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            /**
             * @param platform 平台类型
             * @descrption 分享成功的回调
             */
            @Override
            public void onResult(SHARE_MEDIA platform) {
                if (callback != null) {
                    // Platforms outside the five mapped ones reach the callback with a null
                    // Platform.
                    callback.onShareComplete(0, getPlatFormByShareMedia(platform));
                }
            }

            /**
             * @param platform 平台类型
             * @param t        错误原因
             * @descrption 分享失败的回调
             */
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Debug.e(UMShareAction.class.getSimpleName(), t);
                Log.i("fweafwaf", "onError: " + t.getMessage());
                if (callback != null) {
                    callback.onShareComplete(1, getPlatFormByShareMedia(platform));
                }

            }

            /**
             * @param platform 平台类型
             * @descrption 分享取消的回调
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                if (callback != null) {
                    callback.onShareComplete(2, getPlatFormByShareMedia(platform));
                }
            }
        });

        // Runs last, so the platform, media and listener are all in place before the SDK starts
        // the share.
        shareAction.share();
    }

    /**
     * Maps the five SDK platforms used by the engines back to Platform; any other value, including
     * null, yields null.
     */
    private static Platform getPlatFormByShareMedia(SHARE_MEDIA platform) {
        if (SHARE_MEDIA.QQ.equals(platform)) {
            return Platform.QQ;
        }
        if (SHARE_MEDIA.QZONE.equals(platform)) {
            return Platform.QZONE;
        }
        if (SHARE_MEDIA.WEIXIN.equals(platform)) {
            return Platform.WEIXIN;
        }
        if (SHARE_MEDIA.WEIXIN_CIRCLE.equals(platform)) {
            return Platform.WEIXIN_CIRCLE;
        }
        if (SHARE_MEDIA.SINA.equals(platform)) {
            return Platform.SINA;
        }
        return null;
    }

}
