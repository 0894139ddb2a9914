/*
 * Routes a share request to a per-platform engine, either through a platform-picker UI or
 * directly. The singleton keeps the state of one request at a time: a weak context, the ShareBean,
 * the active callback and a weakly held caller callback. share() stores that state and shows the
 * UI. The UI's click listener looks up the engine, can first turn a view into an image, and then
 * calls the engine with the active callback. DefaultShareCallback forwards the result or toasts it
 * and clears the state, and a repeating main-thread check also clears it once the Activity is
 * destroyed.
 */
package welrevio.umengcenter.share;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.Debug;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import welrevio.umengcenter.share.engine.CopyUrlEngine;
import welrevio.umengcenter.share.engine.IShareEngine;
import welrevio.umengcenter.share.engine.QQShareEngine;
import welrevio.umengcenter.share.engine.QRCodeShareEngine;
import welrevio.umengcenter.share.engine.QZoneShareEngine;
import welrevio.umengcenter.share.engine.QrPosterEngine;
import welrevio.umengcenter.share.engine.SMSShareEngine;
import welrevio.umengcenter.share.engine.SinaWeiboShareEngine;
import welrevio.umengcenter.share.engine.WeChatCircleShareEngine;
import welrevio.umengcenter.share.engine.WeChatMiniProShareEngine;
import welrevio.umengcenter.share.engine.WeChatMultiPicsShareEngine;
import welrevio.umengcenter.share.engine.WeChatShareEngine;
import welrevio.umengcenter.share.view.DefaultItemDataGenerator;
import welrevio.umengcenter.share.view.DefaultShareDialog;
import welrevio.umengcenter.share.view.IShareUi;
import welrevio.umengcenter.share.view.OnShareItemClickListener;

/**
 * 分享入口类
 */

public class ShareCenter {
    private static final String TAG = "ShareCenter";
    private static ShareCenter sShareCenter;
    /**
     * Keyed by platform and filled with the built-in engines in the constructor; registerPlatform
     * can overwrite an entry, so the last put for a platform wins.
     */
    private Map<Platform, IShareEngine> shareEnginesByPlatform;
    /**
     * Bound to the main looper, so the timeout check and the default toasts run on the UI thread
     * whichever thread posts them.
     */
    private Handler handler;
    /**
     * Weak so the singleton does not keep a finished Activity alive; each use checks get() for
     * null.
     */
    private WeakReference<Context> context;
    private ShareBean shareBean;
    /**
     * Held weakly, so a caller callback referenced only here can be collected, and results then
     * fall back to toasts.
     */
    private WeakReference<ShareCallback> customerShareCallback;
    /**
     * Passed to engines as the result sink; share() may replace it with the caller's callback, and
     * shareWithoutUI always resets it to a DefaultShareCallback.
     */
    private ShareCallback shareCallback = new DefaultShareCallback();
    /**
     * 1000 * 60 * 5 = 300000 ms, five minutes between checks.
     */
    private static final Long TIME_OUT_DELAY = 1000 * 60 * 5L;
    /**
     * Re-arms itself every TIME_OUT_DELAY while the context is a live Activity. It clears the
     * stored request once the Activity is destroyed, or when the context is gone or is not an
     * Activity. DefaultShareCallback ends the loop by removing it.
     */
    private Runnable shareTimeoutAction = new Runnable() {
        @Override
        public void run() {
            if (context == null || context.get() == null || !(context.get() instanceof Activity)) {
                clear();
                return;
            }
            if (((Activity) (context.get())).isDestroyed()) {
                clear();
            } else {
                handler.postDelayed(shareTimeoutAction, TIME_OUT_DELAY);
            }
        }
    };

    /**
     * Creates the single instance lazily under the class lock; the lock covers only creation, and
     * the field is returned after it.
     */
    public static ShareCenter getInstance() {
        synchronized (ShareCenter.class) {
            if (sShareCenter == null) {
                sShareCenter = new ShareCenter();
            }
        }
        return sShareCenter;
    }

    /**
     * Null both when no callback was set and when the weak target has been collected.
     */
    private ShareCallback getCustomerShareCallback() {
        if (customerShareCallback != null && customerShareCallback.get() != null) {
            return customerShareCallback.get();
        }
        return null;
    }

    /**
     * A null argument still creates a WeakReference, which getCustomerShareCallback then reports
     * as null.
     */
    private void setCustomerShareCallback(ShareCallback shareCallback) {
        customerShareCallback = new WeakReference<>(shareCallback);
    }

    /**
     * The handler must exist before any share posts the timeout action.
     */
    private ShareCenter() {
        handler = new Handler(Looper.getMainLooper());
        shareEnginesByPlatform = new HashMap<>();
        shareEnginesByPlatform.put(Platform.WECHAT_MULTI, new WeChatMultiPicsShareEngine());
        shareEnginesByPlatform.put(Platform.QQ, new QQShareEngine());
        shareEnginesByPlatform.put(Platform.QZONE, new QZoneShareEngine());
        shareEnginesByPlatform.put(Platform.WECHAT_MINIPROGRAM, new WeChatMiniProShareEngine());
        shareEnginesByPlatform.put(Platform.WEIXIN, new WeChatShareEngine());
        shareEnginesByPlatform.put(Platform.WEIXIN_CIRCLE, new WeChatCircleShareEngine());
        shareEnginesByPlatform.put(Platform.QRCODE, new QRCodeShareEngine());
        shareEnginesByPlatform.put(Platform.SINA, new SinaWeiboShareEngine());
        shareEnginesByPlatform.put(Platform.SMS, new SMSShareEngine());
        shareEnginesByPlatform.put(Platform.COPY_URL, new CopyUrlEngine());
        shareEnginesByPlatform.put(Platform.QR_POSTER, new QrPosterEngine());
    }

    /**
     * Returns the live map, so a caller's changes affect which engines later shares use.
     */
    public Map<Platform, IShareEngine> getShareEnginesByPlatform() {
        return shareEnginesByPlatform;
    }

    /**
     * Drops the per-request state but keeps shareCallback and the engines; called from the timeout
     * action and from the default callback.
     */
    private void clear() {
        if (context != null) {
            context.clear();
        }
        context = null;
        shareBean = null;
        customerShareCallback = null;
    }

    /**
     * Handles status codes 0 success, 1 failure, 2 cancelled and 3 link copied, each shown as a
     * toast when no caller callback is alive. Status 6, sent before image conversion, neither
     * toasts nor clears, so the pending share still finds its context and bean.
     */
    private final class DefaultShareCallback implements ShareCallback {
        @Override
        public void onShareComplete(final int status, Platform platform) {
            // Any result ends the timeout loop, status 6 included.
            handler.removeCallbacks(shareTimeoutAction);
            if (getCustomerShareCallback() != null) {
                getCustomerShareCallback().onShareComplete(status, platform);
            } else {
                // Posted to the main handler because toasts need the UI thread, whichever thread
                // the engine reports from.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (status == 0 && context != null && context.get() != null) {
                            ToastUtil.showToast(context.get(), "分享成功");
                        } else if (status == 2 && context != null && context.get() != null) {
                            ToastUtil.showToast(context.get(), "取消分享");
                        } else if (status == 1 && context != null && context.get() != null) {
                            ToastUtil.showToast(context.get(), "分享失败");
                        } else if (status == 3 && context != null && context.get() != null) {
                            ToastUtil.showToast(context.get(), "链接已复制");
                        }
                        if (status != 6) {
                            clear();
                        }
                    }
                });
            }
        }
    }

    public void registerPlatform(Platform platform, IShareEngine engine) {
        shareEnginesByPlatform.put(platform, engine);
    }

    public void share(Context context, ShareBean shareBean, ShareCallback shareCallback) {
        // Passes no UI, so the default dialog is used.
        share(context, shareBean, PlatformsCollection.getMainDefault(), null, shareCallback);
    }

    /**
     * 分享导购招聘
     */
    public void guiderRecruitShare(Context context, final ShareBean shareBean, ShareCallback shareCallback) {
        share(context, shareBean, PlatformsCollection.getSellerGuiderRecruit(), null, shareCallback);
    }


    /**
     * 不包括指定的平台，显示可分享的平台
     *
     */
    public void shareNotIncludeSpecifyPlatform(Context context, final ShareBean shareBean, Platform[] reduce, IShareUi shareUi, ShareCallback shareCallback) {
        // remain is sized values().length - reduce.length, which assumes each entry of reduce is a
        // distinct platform. With n platforms and reduce {SMS, COPY_URL}, n-2 slots are filled in
        // enum order. A duplicate in reduce makes remain too short, so later platforms are
        // dropped; a reduce longer than values() gives a negative array size.
        Platform[] platforms = Platform.values();
        //剩余平台数组
        Platform[] remain = new Platform[platforms.length - reduce.length];
        for (int i = 0, j = 0; i < platforms.length; i++) {
            boolean isFind = true;
            for (int k = 0; k < reduce.length; k++) {//判断循环的变量是否在被需要减掉的数组中
                if (platforms[i] == reduce[k]) {
                    isFind = false;
                    break;
                }
            }
            if (isFind) {
                remain[j] = platforms[i];
                j++;
                // Stops scanning once every slot is filled.
                if (j == remain.length) {
                    break;
                }
            }
        }
        share(context, shareBean, remain, shareUi, shareCallback);
    }


    public void shareNotIncludeSpecifyPlatform(Context context, final ShareBean shareBean, Platform[] reduce, ShareCallback shareCallback) {
        shareNotIncludeSpecifyPlatform(context, shareBean, reduce, null, shareCallback);
    }


    /**
     * A null or empty platform array reports failure 1 at once and shows no UI.
     */
    public void share(Context context, final ShareBean shareBean, Platform[] platforms, IShareUi shareUi, ShareCallback shareCallback) {
        //开启监听分享超时的任务
        handler.postDelayed(shareTimeoutAction, TIME_OUT_DELAY);
        // Overwrites any earlier request's state, since the singleton handles one share at a time.
        this.context = new WeakReference<>(context);
        this.shareBean = shareBean;
        // A non-null callback replaces the field for this share on the singleton. A null one
        // restores the default callback.
        if (shareCallback != null) {
            this.shareCallback = shareCallback;
        } else {
            this.shareCallback = new DefaultShareCallback();
        }
        setCustomerShareCallback(shareCallback);
        if (platforms == null || platforms.length == 0) {
            Debug.e(ShareCenter.class.getSimpleName(), "没有可分享的平台");
            this.shareCallback.onShareComplete(1, null);
            return;
        }
        if (shareUi == null) {
            // Falls back to the default dialog built on the given context.
            shareUi = new DefaultShareDialog(context, new DefaultItemDataGenerator());
        }
        // The listener reads context, shareBean and shareCallback from the fields, so they must be
        // set before show().
        shareUi.setOnShareItemClickListener(shareItemClickListener);
        shareUi.show(platforms);
    }

    /**
     * Unlike share(), this always reports through DefaultShareCallback, which forwards to the
     * caller's callback while it is still reachable. It does not store shareBean, and the engine
     * gets the context argument directly.
     */
    public void shareWithoutUI(Context context, Platform platform, ShareBean shareBean, ShareCallback shareCallback) {
        handler.postDelayed(shareTimeoutAction, TIME_OUT_DELAY);
        final IShareEngine shareEngine = shareEnginesByPlatform.get(platform);
        this.shareCallback = new DefaultShareCallback();
        setCustomerShareCallback(shareCallback);
        this.context = new WeakReference<>(context);
        final ShareBean content = shareBean;
        // A platform with no mapped engine reports failure 1 with that platform.
        if (shareEngine == null) {
            Debug.e(ShareCenter.class.getSimpleName(), "没找到对应的分享引擎");
            this.shareCallback.onShareComplete(1, platform);
            return;
        }
        // Only these six platforms get the optional view-to-image step; others share the bean as
        // given.
        boolean isNeedChangeBitmap = platform.equals(Platform.QQ) || platform.equals(Platform.QZONE) || platform
            .equals(Platform.SINA) || platform.equals(Platform.WEIXIN) || platform.equals(Platform.WEIXIN_CIRCLE)
            || platform
            .equals(Platform.WECHAT_MINIPROGRAM);
        //进来先改变bitmap


        if (isNeedChangeBitmap && content.getViewToBitmapCallback() != null) {
            content.getViewToBitmapCallback().onStart(platform);
            content.getViewToBitmapCallback().setViewToBitmapEndCallback(new ViewToBitmapCallback.ViewToBitmapEndCallback() {
                @Override
                public void onEnd(boolean isSuccess, String image) {
                    // On a conversion failure the original text content is still shared. On
                    // success with an image path, blanking URL, title and content turns the bean
                    // into an image-only share. On success with an empty image, a toast is shown
                    // and nothing is shared.
                    if (!isSuccess) {
                        shareEngine.share(context, content, ShareCenter.this.shareCallback);
                    } else if (isSuccess && !StringUtils.isEmpty(image)) {
                        // Mutates the caller's bean, so a reused ShareBean keeps the image and the
                        // blank fields.
                        content.setImageDesc(image);
                        content.setTargetUrl("");
                        content.setTitle("");
                        content.setContent("");
                        shareEngine.share(context, content, ShareCenter.this.shareCallback);
                    } else {
                        ToastUtil.showToast(context, "图片生成失败");
                    }
                }
            });
        } else {
            shareEngine.share(context, content, this.shareCallback);
        }
    }

    /**
     * Shared by every UI; it acts on whatever request the fields hold at click time.
     */
    private OnShareItemClickListener shareItemClickListener = new OnShareItemClickListener() {
        @Override
        public void onShareItemClick(final Platform platform) {
            final IShareEngine shareEngine = shareEnginesByPlatform.get(platform);
            // Without a callback the failure is dropped silently.
            if (shareEngine == null) {
                if (shareCallback != null) {
                    Debug.e(ShareCenter.class.getSimpleName(), "没找到对应的分享引擎");
                    shareCallback.onShareComplete(1, platform);
                }
                return;
            }
            boolean isNeedChangeBitmap = platform.equals(Platform.QQ) || platform.equals(Platform.QZONE) || platform
                .equals(Platform.SINA) || platform.equals(Platform.WEIXIN) || platform.equals(Platform.WEIXIN_CIRCLE)
                || platform
                .equals(Platform.WECHAT_MINIPROGRAM);

            //进来先改变bitmap
            if (isNeedChangeBitmap && shareCallback != null) {
                // Sent before conversion; DefaultShareCallback skips clear() for status 6 so the
                // fields survive until onEnd, but it still removes the timeout check.
                shareCallback.onShareComplete(6, platform);
            }
            if (isNeedChangeBitmap && shareBean != null && shareBean.getViewToBitmapCallback() != null) {
                shareBean.getViewToBitmapCallback().onStart(platform);
                shareBean.getViewToBitmapCallback().setViewToBitmapEndCallback(new ViewToBitmapCallback.ViewToBitmapEndCallback() {
                    @Override
                    public void onEnd(boolean isSuccess, String image) {
                        // The context may have been collected or cleared while the image was being
                        // made; then nothing is shared or reported.
                        if (context == null || context.get() == null) {
                            return;
                        }
                        // The same three outcomes as in shareWithoutUI, but applied to the stored
                        // bean.
                        if (!isSuccess) {
                            shareEngine.share(context.get(), shareBean, shareCallback);
                            Debug.d("viewToBitmap", "onNormalShare onEnd");
                        } else if (isSuccess && !StringUtils.isEmpty(image)) {
                            shareBean.setImageDesc(image);
                            shareBean.setTargetUrl("");
                            shareBean.setTitle("");
                            shareBean.setContent("");
                            shareEngine.share(context.get(), shareBean, shareCallback);
                            Debug.d("viewToBitmap", "onViewToBitmapShare onEnd");
                        } else {
                            ToastUtil.showToast(context.get(), "图片生成失败");
                        }
                    }
                });
            } else {
                // Skips the share when the context has been collected or cleared.
                if (context == null || context.get() == null) {
                    return;
                }
                shareEngine.share(context.get(), shareBean, shareCallback);
            }
        }
    };
}
