/*
 * Handles an editor screen's server traffic: fetching download info, getting an upload token,
 * uploading a local file to Qiniu cloud storage, and submitting video or article form maps. An
 * upload needs a token first. getQiNiuToken delivers the token to the view, and the view passes it
 * into qiNiuUploadFile together with a type tag and a file path. When the upload finishes, the
 * view receives the type tag and the key under which the file was stored. The submit methods send
 * caller-built maps unchanged and report only success.
 */
package app.zalletix.presenter.collect;

import android.content.Context;
import android.util.Log;

import app.zalletix.api.RequestApi;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.sylarix.androidframe.dialog.request.DefaultRequestLoading;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectEditorPresenter {
    private Context context;
    /**
     * Named for video, but it receives every result from this presenter, including article
     * submission and upload outcomes.
     */
    private CollectEditorContract videoEditorContract;

    public CollectEditorPresenter(Context context) {
        this.context = context;
    }

    public void setDownloadInfoContract(CollectEditorContract videoEditorContract) {
        this.videoEditorContract = videoEditorContract;
    }

    /**
     * 获取应用下载信息
     */
    public void getDownAppInfoNet(){
        DefaultRequestLoading loading = new DefaultRequestLoading(context);
        loading.show();
        RequestApi.getInstance().GetDownloadAppInfo(new StandardCallback(context,false,false) {

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                Log.i("46564456", "onResult: " + baseAnalysis.getResult());

                videoEditorContract.getDownloadInfoData(baseAnalysis);
                if (loading.isShowing()) {
                    loading.dismiss();
                }

            }

            @Override
            public void onError(int i) {
                Log.i("46564456", "onError: " + i);
                if (loading.isShowing()) {
                    loading.dismiss();
                }
            }
        });
    }

    /**
     * 获取七牛云上传凭证
     */
    public void getQiNiuToken(){
        // Shows no loading dialog. The token is read from the reply's token entry, and errors are
        // only logged.
        RequestApi.getInstance().getQiNiuToken(new StandardCallback(context) {

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                String token = baseAnalysis.getValueByResult("token");
                Log.i("45415", "onResult: token received");

                videoEditorContract.getQiNiuToken(token);

            }

            @Override
            public void onError(int i) {
                Log.i("45415", "onError: " + i);
            }
        });
    }

    /**
     * 提交视频
     */
    public void submitVideo(HashMap<String,String> map){
        // Submits the caller's form map as it is; only success reaches the view, and errors are
        // only logged.
        RequestApi.getInstance().SubmitVideo(map, new StandardCallback(context,true,true) {

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
               videoEditorContract.submitVideoSuccess(baseAnalysis);
            }

            @Override
            public void onError(int i) {
                Log.i("45415", "onError: " + i);
            }
        });
    }

    /**
     * 提交文章
     */
    public void submitArticle(HashMap<String,String> map){
        RequestApi.getInstance().SubmitArticle(map, new StandardCallback(context,true,true) {

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                videoEditorContract.submitArticleSuccess(baseAnalysis);
            }

            @Override
            public void onError(int i) {
                Log.i("45415", "onError: " + i);
            }
        });
    }

    /**
     * 开始上传 七牛云链路
     */
    public void qiNiuUploadFile(String type,String qiniuToken,String filePath){
        Configuration config = new Configuration.Builder()
                .connectTimeout(10) // 链接超时
                .responseTimeout(60) // 服务器响应超时
                .build();
        // A new upload manager is built on each call with the timeouts configured above.
        UploadManager uploadManager = new UploadManager(config);
        // Upload progress is only logged; the view hears nothing until the completion handler
        // runs.
        UploadOptions uploadOptions = new UploadOptions(
                null, null, true, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                Log.i("4545464", "percent:" + percent);
            }
        }, null);
        File file = new File(filePath);
        // The stored key is the current time in milliseconds, an underscore and the file name,
        // e.g. 123456_clip.mp4, so uploading the same file again normally gets a new key.
        uploadManager.put(file, System.currentTimeMillis() + "_" + file.getName(), qiniuToken,
                new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Success needs both an OK response and a JSON body with key and hash fields; if
                // either field is missing, getString throws JSONException and the upload is
                // reported as a failure.
                if(info.isOK()) {
                    try {
                        Log.e("4545464", response.toString() + info.toString());
                        String qi_key = response.getString("key");
                        // The hash is read only to confirm it is present; its value is discarded.
                        response.getString("hash");
                        // The view receives the caller's type tag first and the stored key second.
                        videoEditorContract.uploadQiNiuSuccess(type,qi_key);
                    } catch (JSONException e) {
                        videoEditorContract.uploadQiNiuFail();
                        e.printStackTrace();
                    }
                } else {
                    Log.e("4545464", "上传失败");
                    videoEditorContract.uploadQiNiuFail();
                }
            }
        }, uploadOptions);
    }
}
