/*
 * Checks the server for a newer app version, then downloads the APK and launches the system
 * installer. getVersionInfo emits a single UpdataInfoModel parsed from the reply; downLoadApk uses
 * that model's URL and force flag. Both build their Observable through RxRequest.rxRequest, and
 * downLoadApk shows a blocking progress dialog as soon as it is called, before any subscription.
 */
package app.zalletix.model.modelWork.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.core.Constants;

import com.blankj.utilcode.util.IntentUtils;
import com.sylarix.androidframe.Component.download.DownLoadManager;
import com.sylarix.androidframe.Component.download.UpdataInfoModel;
import com.sylarix.androidframe.common.system.SystemUtil;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.framework.v1.support.MvpModel;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

/**
 * 版本升级：获取版本信息，下载并安装新版本。
 */

public class VersionUpgradeModel implements MvpModel{

    /**
     * 获取版本信息和升级的地址
     */
    public Observable<UpdataInfoModel> getVersionInfo(final Context context, final boolean isWelcomePage){
        // The version name and business id are captured once when the Observable is built, so
        // every subscription sends the same values.
        final String versionname = SystemUtil.getVersionName(context);
        final String bussinessId = Constants.getBusinessId();
        return RxRequest.rxRequest(context, new Observable.OnSubscribe<UpdataInfoModel>() {
                    @Override
                    public void call(Subscriber<? super UpdataInfoModel> subscriber) {
                        RequestApi.getInstance().getCustomerVersionInfo(bussinessId, versionname, Constants.getRawAppVersion(),
                                new StandardCallback(context, false, !isWelcomePage) {

                                    @Override
                                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                                        UpdataInfoModel info = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), UpdataInfoModel.class);
                                        subscriber.onNext(info);
                                        subscriber.onCompleted();
                                    }

                                    @Override
                                    public void onError(BaseAnalysis baseAnalysis) {
                                        super.onError(baseAnalysis);
                                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                                    }

                                    @Override
                                    public void onError(int i) {
                                        // A status error is passed on by onError(BaseAnalysis); a
                                        // network failure comes only here.
                                        if (i == StandardCallback.TYPE_VOLLEY_ERROR) {
                                            // The subscriber's error message is the numeric code
                                            // itself as text.
                                            subscriber.onError(new Throwable(String.valueOf(i)));
                                        }
                                    }
                                });
                    }
                });
    }

    public Observable<Boolean> downLoadApk(final Activity activity,final UpdataInfoModel info){
        // The dialog is created and shown right away rather than on subscription, so this must be
        // called where Android allows showing dialogs, normally the main thread.
        final ProgressDialog pd = new ProgressDialog(activity);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        pd.setCancelable(false);
        pd.show();

        return RxRequest.rxRequest(activity, new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                Log.i("4545454", "call: " + info.getUpdateUrl());
                try {
                    // The dialog is handed to the download so it can be updated while the file
                    // arrives.
                    File file = DownLoadManager.getFileFromServer(info.getUpdateUrl(), pd, true);
                    Thread.sleep(3000);

                    // The installer is started before the dialog is dismissed, after a
                    // three-second pause following the download.
                    installApk(activity,file);
                    pd.dismiss(); // 结束掉进度条对话框
                } catch (Exception e) {
                    Log.i("4545454", "call: " + e.getMessage());
                    e.printStackTrace();
                    pd.dismiss();
                    ToastUtil.showToastLong(activity.getApplicationContext(), "下载新版本失败");
                    // With a forced update no item is emitted after a failure, so subscribers see
                    // only completion; otherwise they get false and then completion.
                    if (!info.isForceUpdate()) {
                        subscriber.onNext(false);
                    }
                }
                // Completion is sent on both paths, and a successful download emits no item at
                // all.
                subscriber.onCompleted();
            }
        });
    }

    private void installApk(Activity activity,File filePath){
        // The installer is started for a result with request code 999, which the activity receives
        // in onActivityResult.
        activity.startActivityForResult(IntentUtils.getInstallAppIntent(filePath), 999);
    }


    @Override
    public void onDestroy() {

    }
}
