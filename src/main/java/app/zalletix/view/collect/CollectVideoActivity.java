/*
 * Lets a city partner paste a short-video share link, load it in the embedded WebView, take the
 * video's source address from the rendered page, download that file into the app's external cache
 * and open VideoEditorActivity with it. onCreate starts two presenter requests: one fills the
 * banner, and one sets isAuth and province through getIdentitySuccess. It also configures the
 * WebView. A click checks the text, pulls the URL out on a worker thread and loads it, and
 * CustomWebViewClient reads the body HTML once the page finishes and hands it to
 * InJavaScriptLocalObj.getSource. That stores the src in videoUrl, passes a storage permission
 * check and runs DownloadVideoTask, whose result opens the editor. The loading dialog is shown on
 * click and by handler message 0, and it closes on a parse failure, on a page error for the share
 * hosts, or by message 1 when the download ends.
 */
package app.zalletix.view.collect;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.collect.CollectBannerInfo;
import app.zalletix.presenter.collect.CollectBannerContract;
import app.zalletix.presenter.collect.CollectBannerPresent;
import app.zalletix.presenter.collect.IdentityContract;
import app.zalletix.presenter.collect.IdentityPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sylarix.androidframe.common.permission.PermissionCallBack;
import com.sylarix.androidframe.common.permission.PermissionCenter;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.loading.LoadingDialog;
import com.sylarix.module.common.BaseAnalysis;
import com.youth.banner.Banner;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * 采集视频界面
 */
public class CollectVideoActivity extends LdyBaseActivity implements IdentityContract, CollectBannerContract {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etVideoUrl)
    EditText etVideoUrl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bannerView)
    Banner bannerView;

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Share link pulled out of the pasted text; it is loaded into the WebView and later passed to
     * the editor under the "url" extra.
     */
    private String url;
    /**
     * Remote video address read from the page's video tag; it is passed to the editor as
     * "playUrl", while the downloaded local path goes as "videoUrl".
     */
    private String videoUrl;
    //视频类型,0-抖音 1-快手
    private int type;

    /**
     * Created on first use and then reused, so repeated show and dismiss calls act on one dialog.
     */
    private CollectVideoLoading collectVideoLoading;

    //判断用户是否城市合伙人 2-是 其他-否
    private int isAuth;
    //合伙人id
    private int id;
    //合伙人所在省份
    private String province;

    @Override
    protected void onCreate() {
        // Styles the status bar against the toolbar; see setImmersion.
        setImmersion();
        tvTitle.setText("视频加广告");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollectVideoActivity.this.onBackPressed();
            }
        });

        // Passes "3" to the banner request; the result arrives in getCollectBannerSuccess.
        CollectBannerPresent collectBannerPresent = new CollectBannerPresent(this);
        collectBannerPresent.getCollectArticleResult("3");
        collectBannerPresent.setCollectBannerContract(this);

        IdentityPresenter identityPresenter = new IdentityPresenter(this);
        identityPresenter.setIdentityContract(this);
        // Looks up partner identity by the current customer's mobile. Until the reply arrives,
        // isAuth keeps its default of 0, so a collect attempt shows the partner dialog.
        identityPresenter.getCityPartnerInfoData(Constants.cust.getMobile());


        // Sets up the WebView before any click can call collectVideo, so the custom client is in
        // place for the first load.
        loadHtml();

    }

    /**
     * Called from the worker thread started in onClick; WebView methods must run on the UI thread,
     * so the load is posted there.
     */
    private void collectVideo() {

        CollectVideoActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);

            }
        });


    }

    /*
    * 设置网页加载参数*/
    private void loadHtml() {

        // Settings chosen for loading an external share page and reading its DOM afterwards.
        WebSettings webSettings = webView.getSettings();

        //缩放操作
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM); //默认缩放模式
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setBuiltInZoomControls(false); //是否显示缩放按钮，默认false
        webSettings.setUseWideViewPort(true);      //设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true); //和setUseWideViewPort(true)一起解决网页自适应问题

        //缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //其他细节操作
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);   //支持自动加载图片
        webSettings.setAllowFileAccess(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        // JavaScript and DOM storage are on so the loaded page's scripts run before the body is
        // read back.
        webSettings.setJavaScriptEnabled(true);

        // Compatibility mode lets an https page pull some http sub-resources rather than blocking
        // all of them.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);


        // The custom client keeps redirects inside this WebView and triggers the HTML read when a
        // share page finishes.
        webView.setWebViewClient(new CustomWebViewClient());

        //将网页横向滚动一屏宽度
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();//宽度
        webView.scrollTo(width, 0);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, false);
    }


    @OnClick({R.id.tvCollectVideo, R.id.tvUseIntroduce, R.id.ivClear})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCollectVideo:
                // The whole pasted text is kept; share text often wraps the link in other words,
                // and the regex below extracts it.
                String content = etVideoUrl.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    ToastUtil.showToastLong(this, "请粘贴抖音或快手视频链接");
                    return;
                }
                // Only text containing one of the two share hosts goes on. Within that case, a
                // non-partner (isAuth other than 2) gets the partner dialog and nothing is loaded.
                if (content.contains("v.douyin.com") || content.contains("v.kuaishou.com")) {
                    if (isAuth != 2) {
                        //不是城市合伙人
                        showCityPartnerDialog();
                        return;
                    }
                } else {
                    ToastUtil.showToastLong(this, "请粘贴抖音或快手视频链接");
                    return;
                }

                // The dialog stays up through the page load and is closed by getSource,
                // onReceivedError or the download handler.
                showLoadingDialog();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Pattern pattern = Pattern.compile("https?://(?:[-\\w.]|(?:%[\\da-fA-F]{2}))+[^\\u4e00-\\u9fa5]+[\\w-_/?&=#%:]{0}");
                        Matcher matcher = pattern.matcher(content);
                        // Every match is concatenated, so text holding two links gives one joined
                        // string.
                        StringBuilder sb = new StringBuilder();
                        while (matcher.find()) {
                            sb.append(matcher.group());
                        }
                        url = sb.toString().trim();
                        type = url.contains("douyin") ? 0 : 1;

                        collectVideo();
                    }
                }).start();
                break;
            case R.id.tvUseIntroduce:
                UIHelper.startThirdPartFunPage(this, "https://h5.shop.example/articleDetail?id=759");
                break;

            case R.id.ivClear:
                etVideoUrl.setText("");
                break;

        }

    }


    /**
     * Receives the page body's HTML after it has been decoded from the JSON string that
     * evaluateJavascript returns. A null or empty value means the read or the decode failed.
     */
    private class InJavaScriptLocalObj {
        @JavascriptInterface
        public void getSource(String html) {
            Log.i("4646545456", "内容：" + html);

            // The dialog is closed before checking the result, so both the failure toast and a
            // successful download start from a closed dialog.
            CollectVideoActivity.this.dismissLoadingDialog();
            if (StringUtils.isEmpty(html)){
                ToastUtil.showToast(CollectVideoActivity.this,"采集失败，请重试！");
                return;
            }
            Document document = Jsoup.parse(html);
            Elements video = document.getElementsByTag("video");
            // Elements.attr returns the src of the first matched video element that has one, or an
            // empty string when none does.
            String src = video.attr("src");

            if (StringUtils.isEmpty(src)){
                ToastUtil.showToast(CollectVideoActivity.this,"采集失败，请重试！");
            }else {
                Log.i("4646545456", "getSource: " + src);
                videoUrl = src;

                // From here the flow goes to the permission check and then the download task.
                editorVideo(src);
            }
        }
    }

    private void showLoadingDialog() {
        if (collectVideoLoading == null) {
            collectVideoLoading = new CollectVideoLoading(this);
        }

        collectVideoLoading.show();


    }

    private void dismissLoadingDialog() {
        // Guards against a dialog that was never created or is already closed, so extra dismiss
        // calls do nothing.
        if (null != collectVideoLoading && collectVideoLoading.isShowing())
            collectVideoLoading.dismiss();
    }

    private void showCityPartnerDialog() {
        new CityPartnerDialog(CollectVideoActivity.this).show();
    }


    @Override
    public void getIdentitySuccess(BaseAnalysis baseAnalysis) {
        try {

            JSONObject jsonObject = new JSONObject(baseAnalysis.getResult());
            JSONObject cityPartnerBO = jsonObject.optJSONObject("cityPartnerBO");
            if (cityPartnerBO == null) {
                return;
            }
            isAuth = cityPartnerBO.optInt("isAuth");

            String address = cityPartnerBO.optString("address");

            int provinceEnd = address.indexOf("省");
            // Keeps the text before the first "省". For example, "XX省YY市" gives "XX". An address
            // without it, including an empty one, is kept whole.
            province = provinceEnd >= 0 ? address.substring(0, provinceEnd) : address;

            id = cityPartnerBO.optInt("id");


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    private class CustomWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The "http" prefix covers https too, so both schemes reload in this same WebView and
            // their redirects reach onPageFinished.
            if (!url.startsWith("http")) {//非http协议交由WebView默认处理
                return false;
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            super.onPageFinished(view, url);
            Log.i("4646545456", "url: " + url);

            // Only the share hosts trigger a read. After a redirect away from them the finished
            // URL no longer contains them, so no read is made for that page.
            if (url.contains("v.douyin.com") || url.contains("v.kuaishou.com")) {
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Waits 2000 ms after the page finishes, then reads the body's innerHTML;
                        // the callback gets it as a JSON-encoded string literal.
                        view.evaluateJavascript("document.getElementsByTagName('body')[0].innerHTML", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                String html = null;
                                if (value != null) {
                                    try {
                                        // Decodes the JSON literal into plain HTML. A JSON null or
                                        // any non-string value leaves html null, which getSource
                                        // reports as a failure.
                                        Object parsed = new JSONTokener(value).nextValue();
                                        if (parsed instanceof String) {
                                            html = (String) parsed;
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                new InJavaScriptLocalObj().getSource(html);
                            }
                        });
                    }
                }, 2000);

            }


        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Log.i("4646545456", "onReceivedError: " + view.getUrl());
            // Errors on pages outside the share hosts are only logged, and the dialog stays open.
            if (view.getUrl().contains("v.douyin.com") || view.getUrl().contains("v.kuaishou.com")) {
                CollectVideoActivity.this.dismissLoadingDialog();
                ToastUtil.showToastLong(CollectVideoActivity.this, "采集失败，请重试");
            }
        }
    }


    @Override
    public void getCollectBannerSuccess(List<CollectBannerInfo> list) {
        List<String> images = new ArrayList<>();
        // Maps each entry to its image address, in list order. An empty list starts the banner
        // with no images.
        for (CollectBannerInfo info : list) {
            images.add(info.getImage());
        }
        bannerView.setImages(images).setImageLoader(new GlideImageLoader()).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Autoplay runs only while the screen is in front; onStop pauses it.
        bannerView.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        bannerView.stopAutoPlay();
    }


    private void editorVideo(String videoUrl) {
        downloadVideo(videoUrl);
    }

    private void downloadVideo(final String videoUrl) {
        // The download only starts once WRITE_EXTERNAL_STORAGE is granted; on denial nothing runs.
        PermissionCenter.getInstance().checkPermission(this, new PermissionCallBack() {
            @Override
            public void onSuccess(String successPermissionName) {
                DownloadVideoTask downloadVideoTask = new DownloadVideoTask();
                downloadVideoTask.execute(videoUrl);
            }

            @Override
            public void onfail(String errorPermissionName) {

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /*
     * 缓存到内存卡的操作待优化*/
    private class DownloadVideoTask extends AsyncTask<String, Void, String> {


        @Override
        protected String doInBackground(String... url) {
            // Posts message 0 so the handler shows the loading dialog again on the thread it was
            // created on, since this method runs off the main thread.
            Message message = handler.obtainMessage();
            message.arg1 = 0;
            handler.sendMessage(message);

            try {
                URL videoUrl = new URL(url[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) videoUrl.openConnection();
                // Waits at most 30000 ms (30 s) for the connection to be made.
                urlConnection.setConnectTimeout(30000);

                InputStream inputStream = urlConnection.getInputStream();

                //这里应该选择内存卡
                File cacheDir = new File(PathUtils.getExternalAppCachePath());
                if (!cacheDir.exists()) {
                    cacheDir.mkdir();
                }
                // Every download writes to the same cache.mp4, so each collect replaces the file
                // from the one before.
                File videoFile = new File(cacheDir, "cache.mp4");
                FileOutputStream fileOutputStream = new FileOutputStream(videoFile);
                BufferedInputStream bis = new BufferedInputStream(inputStream);
                byte[] buffer = new byte[1024];
                int len;
                // Copies 1024 bytes at a time until read returns -1 at the end of the stream.
                while ((len = bis.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len);
                }
                fileOutputStream.close();
                bis.close();
                inputStream.close();

                return videoFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();

            }
            // Any failure while connecting or writing ends here, and onPostExecute treats the null
            // as a failed collect.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Dismisses the dialog first, then opens the editor only when the download produced a
            // file.
            Message message = handler.obtainMessage();
            message.arg1 = 1;
            handler.sendMessage(message);
            if (s == null) {
                ToastUtil.showToast(CollectVideoActivity.this, "采集失败，请重试！");
                return;
            }
            // "videoUrl" carries the local file path; "playUrl" carries the remote src, and "url"
            // carries the share link.
            Intent intent = new Intent(CollectVideoActivity.this, VideoEditorActivity.class);
            intent.putExtra("videoUrl", s);
            intent.putExtra("videoType", type);
            intent.putExtra("url",url);
            intent.putExtra("playUrl",videoUrl);
            intent.putExtra("province",province);
            startActivity(intent);
        }
    }

    /**
     * Created with the main thread's looper when the activity is built, so messages from the
     * background download run their dialog calls there. arg1 0 shows the dialog and 1 hides it;
     * any other value is ignored.
     */
    private final Handler handler = new Handler() {

        private LoadingDialog dialog;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 0:
                    showLoadingDialog();

                    break;
                case 1:
                    dismissLoadingDialog();

                    break;
                default:
                    break;
            }
        }

    };

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_collect_video;
    }
}
