/*
 * Asks the server whether a newer app version exists and, on request, downloads and installs it.
 * getVersionInfo reports to the listener through onUpgrade with the parsed update info, or through
 * onNormal, whose flag says whether the check failed. downLoadApk shows a non-cancelable progress
 * dialog, downloads on a background thread and then starts installation. On failure it shows a
 * toast and, unless the update is forced, reports onNormal(true) on the UI thread. The held
 * activity supplies the request context, the dialog and the UI thread.
 */
package app.zalletix.presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import app.zalletix.model.modelWork.VersionUpgradeModelWork;

import com.blankj.utilcode.util.AppUtils;
import com.sylarix.androidframe.Component.download.DownLoadManager;
import com.sylarix.androidframe.Component.download.UpdataInfoModel;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.sylarix.module.common.StandardCallback;

import java.io.File;

/**
 * 类描述：版本更新信息获取
 */
public class VersionUpgradePresenter {
    private Activity activity;

    private VersionUpdateListener versionUpdateListener;

    public VersionUpgradePresenter(Activity activity, VersionUpdateListener versionUpdateListener) {
        this.activity = activity;
        this.versionUpdateListener = versionUpdateListener;
    }

    /**
     * When isInit is true, error toasts are turned off on the callback, so a failed check shows no
     * toast.
     */
    public void getVersionInfo(boolean isInit) {
        final long startTime = System.currentTimeMillis();
        StandardCallback callback = new StandardCallback(activity) {
            @Override
            public void onResult(BaseAnalysis result) throws Exception {
                Debug.d("getVersionInfo:" + (System.currentTimeMillis() - startTime));
                // A null parse result or a false update flag both lead to onNormal(false), meaning
                // no update and no error.
                UpdataInfoModel updataInfo = JsonAnalysis.getInstance().fromJson(result.getResult(), UpdataInfoModel.class);// 把JSON数据转换成特定对象

                if (versionUpdateListener != null) {
                    if (updataInfo != null && updataInfo.getUpdateFlag()) {
                        versionUpdateListener.onUpgrade(updataInfo);
                    } else {
                        versionUpdateListener.onNormal(false);
                    }
                }

            }

            // A failed request reports onNormal(true), so the listener can tell a failed check
            // from an up-to-date app.
            @Override
            public void onError(int rs) {
                Debug.d("getVersionInfo:" + (System.currentTimeMillis() - startTime));
                if (versionUpdateListener != null) {
                    versionUpdateListener.onNormal(true);
                }
            }
        };
        if (isInit) {
            callback.setEnableToastError(false);
        }

        new VersionUpgradeModelWork().getVersionInfo(activity, callback);
    }

    /**
     * A null info returns at once, with no dialog and no listener call.
     */
    public void downLoadApk(final UpdataInfoModel info) {
        if (info == null) {
            return;
        }
        final ProgressDialog pd; // 进度条对话框
        pd = new ProgressDialog(activity);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        pd.setCancelable(false);
        pd.show();
        // The download and install run off the UI thread, and the dialog is handed to the download
        // call along with the URL.
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = DownLoadManager.getFileFromServer(info.getUpdateUrl(), pd);
                    // Waits three seconds after the download finishes before starting the install.
                    sleep(3000);
                    installApk(file);
                    pd.dismiss(); // 结束掉进度条对话框
                } catch (Exception e) {
                    e.printStackTrace();
                    pd.dismiss();
                    ToastUtil.showToastLong(activity.getApplicationContext(), "下载新版本失败");
                    // For a forced update, the listener is not told about the failure.
                    if (!info.isForceUpdate()) {
                        if (versionUpdateListener != null) {
                            // The listener call is posted to the UI thread because this code runs
                            // on the download thread.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    versionUpdateListener.onNormal(true);
                                }
                            });
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * 跳到下一个App
     *
     * @param updataInfo
     */
    private void toNewApp(UpdataInfoModel updataInfo) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(updataInfo.getNewPackageName());
        activity.startActivity(intent);
    }

    /**
     * 安装apk文件
     */
    private void installApk(File file) {
        AppUtils.installApp(file);
    }

    public interface VersionUpdateListener {
        void onUpgrade(UpdataInfoModel updataInfo);

        /**
         * isError is true when the check or the download failed, and false when no update is
         * needed.
         */
        void onNormal(boolean isError);
    }
}
