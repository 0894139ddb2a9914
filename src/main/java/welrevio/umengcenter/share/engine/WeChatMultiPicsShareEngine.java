/*
 * Shares several remote images to WeChat Moments as a single post. share starts a DownLoadPicTask
 * that loads each distinct URL once and saves each bitmap to a share file. Once every image has
 * either succeeded or failed, the task passes the file URIs to WeChatMultiImageShareUtil through
 * downLoadPicComplete. The engine fields context, shareBean and callback are held for one share
 * only, and both the completion path and a three-minute main-thread timeout clear them. A new
 * share call cancels the previous task and restarts the timeout, so only the latest request can
 * reach the share step.
 */
package welrevio.umengcenter.share.engine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.imageLoader.listener.ImageBitmapListener;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.file.StorageFileManager;
import com.sylarix.androidframe.common.image.ImageIO;
import com.sylarix.androidframe.common.image.ImageOptions;
import com.sylarix.androidframe.common.system.WeChatMultiImageShareUtil;
import com.sylarix.module.common.Debug;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.ShareCallback;

public class WeChatMultiPicsShareEngine implements IShareEngine {

    /**
     * 3 * 60 * 1000 = 180000 ms, which is three minutes counted from the start of each share call.
     */
    private static final int TIME_OUT_DELAY = 3 * 60 * 1000;
    private Context context;
    private ShareBean shareBean;
    private ShareCallback callback;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs when the downloads have not finished in time. It cancels the task so that late loader
     * callbacks no longer share, drops the per-share state and reports onShareComplete with 1 to
     * the callback.
     */
    private Runnable timeOutRunnable = new Runnable() {
        @Override
        public void run() {
            downLoadPicTask.cancel();
            downLoadPicTask = null;
            context = null;
            shareBean = null;
            if (callback != null) {
                Debug.d(WeChatMultiPicsShareEngine.class.getSimpleName(), "下载图片超时");
                callback.onShareComplete(1, null);
            }
            callback = null;
        }
    };

    /**
     * Requires an Activity because the completion step casts the context to build the share
     * utility.
     */
    @Override
    public void share(Context context, ShareBean shareBean, ShareCallback callback) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("多图分享的context必须为activity");
        }

        // The timeout from a previous share is removed before the new one is posted, so an earlier
        // request cannot cut this one short.
        mHandler.removeCallbacks(timeOutRunnable);
        mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(timeOutRunnable, TIME_OUT_DELAY);

        this.callback = callback;
        this.context = context;
        this.shareBean = shareBean;

        // Cancelling only sets a flag. The old task's pending loader callbacks still run, but they
        // skip the share step.
        if (downLoadPicTask != null) {
            downLoadPicTask.cancel();
        }
        downLoadPicTask = new DownLoadPicTask();
        downLoadPicTask.execute(context, getMultExtra(shareBean).mUrls);
    }

    /**
     * Returns the first MultiPicturesExtra found in the bean's extra list. When the list is empty
     * or holds none, it returns a freshly built one. It is called both when starting and again at
     * completion.
     */
    private MultiPicturesExtra getMultExtra(ShareBean shareBean) {
        List<Object> extra = shareBean.getExtra();
        MultiPicturesExtra multiPicturesExtra = new MultiPicturesExtra();
        if (!ListUtils.isEmpty(extra)) {
            for (int i = 0; i < extra.size(); i++) {
                Object obj = extra.get(i);
                if (obj instanceof MultiPicturesExtra) {
                    return (MultiPicturesExtra) obj;
                }
            }
        }
        return multiPicturesExtra;
    }

    /**
     * Tracks one batch of downloads. results is indexed like the URL array, and completeCount
     * counts the URL slots that have finished, whether by success or failure. The batch is
     * complete when completeCount equals downCount.
     */
    private class DownLoadPicTask {
        private Context context;
        private int downCount;
        private int completeCount;
        /**
         * Maps each URL to the indices still waiting on it, so a URL repeated in the array is
         * loaded only once. For [a, b, a] it holds a→[0, 2] and b→[1]. Two loads are started, and
         * a success for a fills results[0] and results[2] with the same path.
         */
        private Map<String, List<Integer>> waitQueue = new HashMap<String, List<Integer>>();
        private String[] results;
        private boolean isCancel;

        public void cancel() {
            isCancel = true;
        }

        public void execute(Context context, String[] urls) {
            // A null array or an already cancelled task starts nothing, and then only the timeout
            // ends the share.
            if (urls == null || isCancel) return;
            this.context = context;
            downCount = urls.length;
            results = new String[urls.length];
            for (int i = 0; i < urls.length; i++) {
                final String imgUrl = urls[i];
                List<Integer> list = waitQueue.get(imgUrl);
                if (list == null) {
                    list = new ArrayList<Integer>(urls.length);
                    waitQueue.put(imgUrl, list);
                    list.add(i);
                    WelreVioImageLoader.getInstance().getBitmap(this.context, imgUrl, new ImageBitmapListener() {
                        @Override
                        public void getBitmapSuccess(String s, Bitmap bitmap) {
                            // The count is raised before saving. If saveBitToFile throws, those
                            // slots stay null and count as failed, and the finally block still
                            // runs the completion check.
                            try {
                                // Removing the entry means a repeated callback for the same key
                                // finds nothing and counts nothing.
                                List<Integer> waitResults = waitQueue.remove(s);
                                if (waitResults != null) {
                                    completeCount += waitResults.size();
                                    String savePath = saveBitToFile(DownLoadPicTask.this.context, bitmap, s);
                                    for (int index : waitResults) {
                                        results[index] = savePath;
                                    }
                                }
                            } finally {
                                if (checkComplete() && !isCancel) {
                                    Uri[] uris = new Uri[results.length];
                                    for (int i = 0; i < results.length; i++) {
                                        // failed downloads are left empty and skipped when sharing
                                        if (results[i] == null) {
                                            uris[i] = Uri.EMPTY;
                                            continue;
                                        }
                                        File imgFile = new File(results[i]);
                                        if (Build.VERSION.SDK_INT >= 24) {
                                            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                                            StrictMode.setVmPolicy(builder.build());
                                        }
                                        uris[i] = Uri.fromFile(imgFile);
                                    }
                                    downLoadPicComplete(uris);
                                }
                            }
                        }

                        @Override
                        public void getBitmapError(String s) {
                            // A failed URL still adds its waiting slots to completeCount. Their
                            // results stay null, so they become Uri.EMPTY.
                            List<Integer> waitResults = waitQueue.remove(s);
                            if (waitResults != null) {
                                completeCount += waitResults.size();
                            }
                            if (checkComplete() && !isCancel) {
                                Uri[] uris = new Uri[results.length];
                                for (int i = 0; i < results.length; i++) {
                                    // failed downloads are left empty and skipped when sharing
                                    if (results[i] == null) {
                                        uris[i] = Uri.EMPTY;
                                        continue;
                                    }
                                    File imgFile = new File(results[i]);
                                    if (Build.VERSION.SDK_INT >= 24) {
                                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                                        StrictMode.setVmPolicy(builder.build());
                                    }
                                    uris[i] = Uri.fromFile(imgFile);
                                }
                                downLoadPicComplete(uris);
                            }
                        }
                    });
                } else {
                    list.add(i);
                }
            }
        }

        /**
         * Returns true once every slot has finished. With duplicate URLs, it is the sum of the
         * waiting-list sizes that reaches downCount.
         */
        private boolean checkComplete() {
            return completeCount == downCount;
        }
    }

    private DownLoadPicTask downLoadPicTask;

    /**
     * Names the file after the URL's last path segment, keeping the slash. For ".../a.jpg" the
     * name is "/a.jpg" and the requested file name is "wechat//a.jpg". The file is created if
     * absent and the bitmap is written into it.
     */
    private String saveBitToFile(Context context, Bitmap bitmap, String s) {
        int index = s.lastIndexOf("/");
        String name = s;
        if (index != -1) {
            name = s.substring(index);
        }

        ImageOptions option = new ImageOptions();
        option.setCreateIfNoExist(true);
        option.setFileType(StorageFileManager.TYPE_SHARE);
        option.setFileName(String.format("wechat/%s", name));
        File file = StorageFileManager.findFile(context, option);
        ImageIO.writeImage2File(bitmap, file);
        return file.getAbsolutePath();
    }

    /**
     * Drops the Uri.EMPTY entries, whose string is empty, so failed images are left out while the
     * rest keep their order. It then stops the timeout, posts the text content and images through
     * the Activity, and clears the per-share state. The callback is released here without being
     * called.
     */
    private void downLoadPicComplete(Uri[] uris) {
        ArrayList<Uri> uriArrayList = new ArrayList<Uri>(uris.length);
        for (Uri uri : uris) {
            if (!TextUtils.isEmpty(uri.toString())) {
                uriArrayList.add(uri);
            }
        }

        mHandler.removeCallbacks(timeOutRunnable);
        WeChatMultiImageShareUtil weChatMultiImageShareUtil = new WeChatMultiImageShareUtil((Activity) context);
        weChatMultiImageShareUtil.shareToWeChatCircle(getMultExtra(shareBean).content,
                uriArrayList);
        downLoadPicTask = null;

        context = null;
        shareBean = null;
        callback = null;
    }
}
