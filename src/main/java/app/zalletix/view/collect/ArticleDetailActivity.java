/*
 * Shows a collected article in a WebView next to a generated share card and partner banner, lets
 * the user swap those two images, and saves the article to a remote endpoint before or instead of
 * sharing it. onCreate reads the intent extras and starts the presenter requests for the upload
 * token, the article detail and the share address. Their results come back through the two
 * contract callbacks and fill collectArticleResult and shareData. Picking an image first sets
 * updatePhotoType, and both the picker callback and uploadQiNiuSuccess branch on it, so the
 * uploaded URL lands on the poster or the advert field. saveArticle signs a parameter map and
 * posts it with OkHttp, then shares, returns to view mode, or finishes with RESULT_OK.
 */
package app.zalletix.view.collect;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.collect.CollectArticleInfo;
import app.zalletix.model.javabean.collect.CollectArticleResult;
import app.zalletix.presenter.collect.ArticleContract;
import app.zalletix.presenter.collect.ArticlePresenter;
import app.zalletix.presenter.collect.CollectEditorContract;
import app.zalletix.presenter.collect.CollectEditorPresenter;
import app.zalletix.utils.share.ShareUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.pictureTaker.PictureTakeDialog;
import com.sylarix.androidframe.Component.pictureTaker.PictureTaker;
import com.sylarix.androidframe.common.network.NetUtil;
import com.sylarix.androidframe.common.permission.PermissionCallBack;
import com.sylarix.androidframe.common.permission.PermissionCenter;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.text.encode.URLEncodeUtil;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.util.AESHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;

import welrevio.umengcenter.share.ShareBean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both contracts so a single instance receives callbacks from CollectEditorPresenter
 * and ArticlePresenter.
 */
public class ArticleDetailActivity extends LdyBaseActivity implements CollectEditorContract, ArticleContract {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvArticleFrom)
    TextView tvArticleFrom;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.clShareContainer)
    ConstraintLayout clShareContainer;
    @BindView(R.id.ivBgPhoto)
    ImageView ivBgPhoto;
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.tvArticleTitle)
    TextView tvArticleTitle;
    @BindView(R.id.ivShareImage)
    ImageView ivShareImage;
    @BindView(R.id.clPartnerAdvert)
    ConstraintLayout clPartnerAdvert;
    @BindView(R.id.ivPartnerAdvert)
    ImageView ivPartnerAdvert;
    @BindView(R.id.ivAdvertQr)
    ImageView ivAdvertQr;
    @BindView(R.id.ivPartnerBanner)
    ImageView ivPartnerBanner;
    @BindView(R.id.ivPartnerAvatar)
    RoundedImageView ivPartnerAvatar;
    @BindView(R.id.tvSaveArticle)
    TextView tvSaveArticle;
    @BindView(R.id.tvCollectTip)
    TextView tvCollectTip;
    @BindView(R.id.tvPhoneNum)
    TextView tvPhoneNum;
    /**
     * Replaced by articleDetail when the detail arrives, and its poster and advertImg are changed
     * by upload callbacks; saveArticle reads every article parameter from it.
     */
    private CollectArticleResult collectArticleResult;
    private CollectEditorPresenter collectEditorPresenter;
    /**
     * Raw JSON from the intent, parsed in onCreate for cityPartnerBO and again in
     * handlerBannerAdValue for advertBO.
     */
    private String partnerInfoJson;
    private PictureTaker mPictureTaker;
    private PictureTakeDialog mPictureTakeDialog;
    /**
     * Either "shareImage" or "partnerBanner", set before the picker dialog opens; any other value
     * makes both switches on it do nothing.
     */
    private String updatePhotoType;
    /**
     * Stays null until the getQiNiuToken callback delivers the token.
     */
    private String qiNiuToken;
    /**
     * When non-null, the share button shares at once; it is set by getArticleShareAddressSuccess
     * or by a successful save.
     */
    private ShareBean shareData;
    /**
     * Taken from cityPartnerBO; used in the tip text, the dial intent and the save request.
     */
    private String phone;
    /**
     * Gates image picking and decides whether the save button saves or only switches to edit mode.
     */
    private boolean isEditorMode = true;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void onCreate() {
        final ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        // Kept as a string because it is parsed again later in handlerBannerAdValue.
        partnerInfoJson = getIntent().getStringExtra("partnerInfo");

        collectArticleResult = (CollectArticleResult) getIntent().getSerializableExtra("collectArticleResult");
        // Only read for articles whose id is not -111.
        boolean isChange = getIntent().getBooleanExtra("isChange", false);


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Single-column layout, wide viewport, overview mode and a fixed 100 percent text zoom
        // make the article fit the screen width.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        //设置布局排版算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextZoom(100);
        //关闭缩放
        webSettings.setSupportZoom(false);


        // The client runs imgReset after every finished page load, including the first
        // loadDataWithBaseURL.
        webView.setWebViewClient(new ArticleWebViewClient());

        // The token request starts here, ahead of any upload, because onPictureTaked passes
        // qiNiuToken straight to the upload.
        collectEditorPresenter = new CollectEditorPresenter(this);
        collectEditorPresenter.setDownloadInfoContract(this);
        collectEditorPresenter.getQiNiuToken();


        ArticlePresenter mPresenter = new ArticlePresenter(this);
        mPresenter.setArticleContract(this);
        // An id of -111 skips the server lookup and renders the passed object directly; any other
        // id fetches the detail, and both its success and error callbacks end in articleDetail.
        if (collectArticleResult.getId() != -111) {
            mPresenter.findArticleDetail(String.valueOf(collectArticleResult.getId()));
        } else {
            articleDetail(collectArticleResult);
        }


        try {
            // A JSONException is only logged, which leaves the tip text and partner avatar unset.
            JSONObject obj = new JSONObject(partnerInfoJson);
            JSONObject partnerObj = obj.optJSONObject("cityPartnerBO");

            String headImage = partnerObj.optString("headImage");
            phone = partnerObj.optString("phone");
            tvPhoneNum.setText(phone);
            // The format fills in the partner phone and the article source.
            tvCollectTip.setText(String.format("【本文由%s从%s转载，进行上传及发布。原文章/作品著作权归原作者所有。如有侵权请联系feedback@app.example，我们将在第一时间删除。】", phone, collectArticleResult.getSource()));
            // An empty headImage falls back to a fixed default avatar image.
            if (StringUtils.isEmpty(headImage)) {
                WelreVioImageLoader.getInstance().loadImage("https://images.app.example/headImage.png", ivPartnerAvatar);
            } else {
                WelreVioImageLoader.getInstance().loadImage(headImage, ivPartnerAvatar);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Pictures are stored under "/LDY" and returned uncropped.
        mPictureTaker = new PictureTaker(this, "/LDY");
        mPictureTaker.setEnableCrop(false);
        mPictureTaker.setPictureListener2(new PictureTaker.OnTakePictureListener2() {
            @Override
            public void onPictureTaked(String path) {
                // The upload starts before the preview; Glide shows the local file at once, and
                // the remote URL reaches collectArticleResult only in uploadQiNiuSuccess.
                showRequestLoading();
                collectEditorPresenter.qiNiuUploadFile(updatePhotoType, qiNiuToken, path);
                switch (updatePhotoType) {
                    case "shareImage":
                        Glide.with(ArticleDetailActivity.this)
                                .load(path)
                                .into(ivShareImage);
                        break;
                    case "partnerBanner":
                        Glide.with(ArticleDetailActivity.this)
                                .load(path)
                                .into(ivPartnerBanner);
                        break;
                }
            }
        });

        // Existing articles open in edit mode only when isChange is set; otherwise they open in
        // view mode with the button relabelled to edit. The -111 case keeps the initial edit mode.
        if (collectArticleResult.getId() != -111) {
            if (isChange) {
                isEditorMode = true;
            } else {
                tvSaveArticle.setText("编辑");
                isEditorMode = false;
            }
            // Without a connection the share address is never requested, so shareData stays null
            // and sharing goes through saveArticle(true).
            if (NetUtil.isNetworkConnected(this)) {
                showRequestLoading();
                mPresenter.getArticleShareAddress(String.valueOf(collectArticleResult.getId()));
            }
        }

    }

    // 重置Img显示大小
    private void imgReset() {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {" +
                "var img = objs[i];      " +
                " img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "var sections = document.getElementsByTagName('section');" +
                "for(var i=0;i< sections.length;i++) {" +
                "    var section = sections[i];" +
                "    if(section.style.outline != '')" +
                "    {" +
                "        section.innerHTML = ''" +
                "   }" +
                "    section.style.setProperty('max-width', '100%'); " +
                "} " +
                "document.getElementsByClassName('wx_profile_card')[0].innerHTML = '';" +
                "})()");
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Must run before getDownAppInfoNet returns, because getDownloadInfoData reads the poster and
     * advertImg of the object stored here.
     */
    private void articleDetail(CollectArticleResult collectArticleResult) {
        this.collectArticleResult = collectArticleResult;
        webView.setVisibility(View.INVISIBLE);
        tvArticleFrom.setText(collectArticleResult.getSource());
        String title = StringUtils.isEmpty(collectArticleResult.getTitle()) ? "" : collectArticleResult.getTitle();
        tvArticleTitle.setText(title);

        // Loaded with a null base URL, so the wrapped fragment is rendered as standalone HTML.
        String htmlData = getHtmlData(collectArticleResult.getContent());
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
        collectEditorPresenter.getDownAppInfoNet();

        // Empty poster or advert URLs leave these views for getDownloadInfoData to fill with
        // generated snapshots.
        Glide.with(this).load(collectArticleResult.getPoster()).into(ivShareImage);
        Glide.with(this).load(collectArticleResult.getAdvertImg()).into(ivPartnerBanner);
    }


    /**
     * Wraps a body fragment in a page with a non-scalable device-width viewport and a CSS rule
     * keeping images within the screen width.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * Each listed view id is routed through the switch below; ids without a case fall to the empty
     * default.
     */
    @OnClick({R.id.ivCallPhone, R.id.ivShareImage, R.id.ivPartnerBanner, R.id.tvSaveArticle, R.id.tvShareArticle, 2131298336})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCallPhone:
                callPhone();
                break;
            case R.id.ivShareImage:
                // View mode ignores image taps so the images cannot be changed until the user
                // presses edit.
                if (!isEditorMode) {
                    return;
                }
                updatePhotoType = "shareImage";
                showPicturePckDialog();
                break;
            case R.id.ivPartnerBanner:
                if (!isEditorMode) {
                    return;
                }
                updatePhotoType = "partnerBanner";
                showPicturePckDialog();
                break;
            case R.id.tvSaveArticle:
                // isSaveArticle is true after a save that shared or finished; the edit-mode save
                // of an existing article resets it so it can be saved again.
                if (isSaveArticle) {
                    ToastUtil.showToastLong(this, "你已保存过该文章");
                    return;
                }
                // In view mode the first tap only switches to edit mode and relabels the button to
                // save; nothing is sent.
                if (!isEditorMode) {
                    isEditorMode = true;
                    tvSaveArticle.setText("保存");
                    return;
                }
                showRequestLoading();
                // saveArticle runs on a new thread and itself enqueues the request, so the result
                // arrives on an OkHttp thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        saveArticle(false);
                    }
                }).start();
                break;
            case R.id.tvShareArticle:
                // Without a known share address the article is saved first with isNeedShare true,
                // and the share data is built from the save response.
                if (shareData != null) {
                    ShareUtil.share(this, shareData, SharePlatformCenter.getSharePlatform(shareData), null, null);
                } else {
                    showRequestLoading();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            saveArticle(true);
                        }
                    }).start();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Set only after a successful save response has been parsed.
     */
    private boolean isSaveArticle;

    /**
     * With isNeedShare true a successful save opens sharing; otherwise the screen returns to view
     * mode or finishes.
     */
    private void saveArticle(final boolean isNeedShare) {
        showRequestLoading();
        HashMap<String, String> params = new HashMap<>();
        // The same method name is sent as the method parameter and appended to the signature input
        // below.
        String auth = "EasySupport.SendCityPartnerReq";
        params.put("method", auth);
        params.put("format", "json");
        params.put("user", "API_USER_PLACEHOLDER");
        params.put("path", "saveAppArticle");
        params.put("phone", phone);
        params.put("linkUrl", collectArticleResult.getLinkUrl());
        params.put("title", collectArticleResult.getTitle());
        params.put("content", collectArticleResult.getContent());
        params.put("orderNum", String.valueOf(collectArticleResult.getOrderNum()));
        params.put("source", collectArticleResult.getSource());
        // Articles with id -111 are sent without an id.
        if (collectArticleResult.getId() != -111) {
            params.put("id", String.valueOf(collectArticleResult.getId()));
        }
        // Image fields are sent only when non-empty, so an upload must have finished for a
        // replaced image to be saved.
        if (!StringUtils.isEmpty(collectArticleResult.getCoverImg())) {
            params.put("coverImg", collectArticleResult.getCoverImg());
        }
        if (!StringUtils.isEmpty(collectArticleResult.getPoster())) {
            params.put("poster", collectArticleResult.getPoster());
        }
        if (!StringUtils.isEmpty(collectArticleResult.getAdvertImg())) {
            params.put("advertImg", collectArticleResult.getAdvertImg());
        }

        // The signature input is each key followed by its value, in HashMap iteration order, then
        // the method name and the AES-encrypted secret. Because getToken sorts the characters, the
        // iteration order does not change the result.
        StringBuffer stringBuffer = getRequetMap(params).append(auth).append(AESHelper.AESEncrypt("API_SECRET_PLACEHOLDER"));
        String token = getToken(stringBuffer);
        // The token is added after signing, so it is not part of its own input; it is URL-encoded
        // as UTF-8 before going into the JSON body.
        params.put("token", URLEncodeUtil.utf8Encode(token));

        OkHttpClient client = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        String json = new Gson().toJson(params);
        RequestBody requestBody = RequestBody.create(JSON, json);
        Request request = new Request.Builder().url(Constants.API_SUBMIT_VIDEO + "/postRequest")
                .post(requestBody)
                .build();
        Call call = client.newCall(request);
        // Callbacks run on an OkHttp worker thread, so all view work is posted with runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                ArticleDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissRequestLoading();
                        ToastUtils.showLong("文章保存失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String body;
                try {
                    // The body is read on the worker thread before switching threads; a read
                    // failure is routed through onFailure to show the same error.
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                final boolean isSuccessful = response.isSuccessful();
                ArticleDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissRequestLoading();
                        if (!isSuccessful) {
                            ToastUtils.showLong("文章保存失败");
                            return;
                        }
                        String result = null;
                        try {
                            result = body;
                            // The "Result" field holds a JSON string, which is parsed a second
                            // time as an object.
                            String shareData = new JSONObject(result).optString("Result");
                            JSONObject obj = new JSONObject(shareData);
                            String shareTile = obj.optString("shareTile");
                            String shareUrl = obj.optString("shareUrl");
                            String shareImg = obj.optString("shareImg");
                            String shareSummary = obj.optString("shareSummary");
                            ArticleDetailActivity.this.shareData = new ShareBean();
                            ArticleDetailActivity.this.shareData.setTitle(shareTile);
                            ArticleDetailActivity.this.shareData.setContent(shareSummary);
                            // An empty shareImg is replaced by a fixed default image so the share
                            // card always has a picture.
                            ArticleDetailActivity.this.shareData.setImageDesc(StringUtils.isEmpty(shareImg)
                                    ? "http://images.app.example/b9a241d3-7834-4e85-9b45-dd4a8c81ba08.jpg"
                                    : shareImg);
                            ArticleDetailActivity.this.shareData.setTargetUrl(shareUrl);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showLong("文章保存失败");
                            return;
                        }
                        isSaveArticle = true;
                        Log.i("6545646", "onResponse: " + result);
                        if (isNeedShare) {
                            ShareUtil.share(ArticleDetailActivity.this, shareData, SharePlatformCenter.getSharePlatform(shareData), null, null);
                        } else {
                            // Existing articles go back to view mode and reset isSaveArticle so
                            // they can be edited and saved again; a -111 article closes the screen
                            // with RESULT_OK.
                            if (ArticleDetailActivity.this.collectArticleResult.getId() != -111) {
                                ToastUtil.showToastLong(ArticleDetailActivity.this, "操作成功");
                                tvSaveArticle.setText("编辑");
                                isEditorMode = false;
                                isSaveArticle = false;
                            }else{
                                setResult(RESULT_OK, new Intent());
                                finish();
                            }

                        }
                    }
                });
            }
        });
    }


    /**
     * Keys and values are joined with no separators, e.g. {a=1, b=2} gives "a1b2" or "b2a1"; a
     * null value is appended as the text "null".
     */
    private StringBuffer getRequetMap(HashMap<String, String> params) {
        StringBuffer sb = new StringBuffer();
        for (String key : params.keySet()) {
            String val = params.get(key);
            sb.append(key);
            sb.append(val);
        }
        return sb;
    }


    /**
     * 签名加密
     */
    private String getToken(StringBuffer sbToken) {
        try {
            String token = sbToken.toString().trim().replace(" ", "");
            String mcToken = Asc(token.toLowerCase());
            //获取签名
            return encryptMD5(mcToken);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * MD5加密
     *
     * @throws NoSuchAlgorithmException
     */
    private String encryptMD5(String pass) throws NoSuchAlgorithmException {
        // Each of the 16 digest bytes becomes two lowercase hex digits, giving 32 characters; &
        // 0xff turns byte -1 into 255, which gives "ff", and leftPad turns 0x0A into "0a".
        StringBuffer sb = new StringBuffer(32);
        MessageDigest md = MessageDigest.getInstance("MD5");
        try {
            byte[] array = md.digest(pass.getBytes("UTF-8"));
            for (int i = 0; i < array.length; i++) {
                sb.append(org.apache.commons.lang.StringUtils.leftPad(Integer.toHexString(array[i] & 0xff), 2, '0'));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Sorts characters by UTF-16 code unit and keeps duplicates, e.g. "cab" becomes "abc" and
     * "bba" becomes "abb".
     */
    private String Asc(String str) {
        char[] arr = str.toCharArray();
        Arrays.sort(arr);
        String arrSub = "";

        for (char c : arr) {
            arrSub = arrSub + c;
        }
        return arrSub;
    }

    /**
     * The dialog is created once and reused with the same PictureTaker, so every pick goes to the
     * listener set in onCreate.
     */
    private void showPicturePckDialog() {
        if (mPictureTakeDialog == null) {
            mPictureTakeDialog = new PictureTakeDialog(this, mPictureTaker);
        }
        mPictureTakeDialog.show();
    }


    /**
     * ACTION_DIAL opens the dialer with the partner number filled in; it runs only after the
     * permission check succeeds, and a denial does nothing.
     */
    private void callPhone() {
        PermissionCallBack permissionCallBack = new PermissionCallBack() {
            @Override
            public void onSuccess(String permission) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
            }

            @Override
            public void onfail(String permission) {

            }
        };
        PermissionCenter.getInstance().checkPermission(this, permissionCallBack, Manifest.permission.CALL_PHONE);
    }


    /**
     * Only successful results are passed to the picker, so a cancelled pick never triggers an
     * upload.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            mPictureTaker.onActivityResult(data, requestCode);
        }
    }


    /**
     * Links open inside the same WebView instead of an external browser, and each finished page
     * gets imgReset.
     */
    private class ArticleWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }
    }

    /**
     * Fills the share card from the download info: empty name or title fields hide their views,
     * and fontColor, when present, colours both texts.
     */
    @Override
    public void getDownloadInfoData(BaseAnalysis analysis) {
        String bjImg = analysis.getValueByResult("bjImg");
        WelreVioImageLoader.getInstance().loadImage(bjImg, ivBgPhoto);
        String headImg = analysis.getValueByResult("headImg");
        WelreVioImageLoader.getInstance().loadImage(headImg, ivAvatar);
        String codeUrl = analysis.getValueByResult("qrCodeUrl");
        WelreVioImageLoader.getInstance().loadImage(codeUrl, R.drawable.list_loading_goods2, ivQrCode);
        String name = analysis.getValueByResult("guideName");
        if (!StringUtils.isEmpty(name)) {
            tvNickname.setText(name);
        } else {
            tvNickname.setVisibility(View.GONE);
        }
        String content = analysis.getValueByResult("title");
        if (!StringUtils.isEmpty(content)) {
            tvContent.setText(content);
        } else {
            tvContent.setVisibility(View.GONE);
        }
        String color = analysis.getValueByResult("fontColor");
        if (!StringUtils.isEmpty(color)) {
            tvNickname.setTextColor(Color.parseColor(color));
            tvContent.setTextColor(Color.parseColor(color));
        }

        // Without an uploaded advert image, the banner is generated from the partner advert
        // layout.
        if (StringUtils.isEmpty(collectArticleResult.getAdvertImg())) {
            handlerBannerAdValue(codeUrl);
        }
        if (StringUtils.isEmpty(collectArticleResult.getPoster())) {
            // Without a poster, the share container is captured as a bitmap one second later;
            // images still loading at that moment are missing from the snapshot.
            ivShareImage.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ivShareImage.setImageBitmap(ConvertUtils.view2Bitmap(clShareContainer));
                }
            }, 1000);
        }
    }

    /**
     * Loads advertBO imageUrl1 and the QR code into the advert layout, then after one second
     * copies a snapshot of it into ivPartnerBanner. Only the view gets the bitmap, so advertImg
     * stays empty and saveArticle omits it.
     */
    private void handlerBannerAdValue(String codeUrl) {
        try {
            JSONObject obj = new JSONObject(partnerInfoJson);
            JSONObject advertObj = obj.optJSONObject("advertBO");
            String url = advertObj.optString("imageUrl1");
            WelreVioImageLoader.getInstance().loadImage(url, ivPartnerAdvert);
            WelreVioImageLoader.getInstance().loadImage(codeUrl, ivAdvertQr);
            ivPartnerAdvert.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ivPartnerBanner.setImageBitmap(ConvertUtils.view2Bitmap(clPartnerAdvert));
                }
            }, 1000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Stored for every later upload started from the picker.
     */
    @Override
    public void getQiNiuToken(String token) {
        this.qiNiuToken = token;
    }

    /**
     * The hash is appended to the media base URL and stored on the field chosen by
     * updatePhotoType, so the next save sends it.
     */
    @Override
    public void uploadQiNiuSuccess(String key, String hash) {
        dismissRequestLoading();
        switch (updatePhotoType) {
            case "shareImage":
                collectArticleResult.setPoster("https://media.app.example/" + hash);
                break;
            case "partnerBanner":
                collectArticleResult.setAdvertImg("https://media.app.example/" + hash);
                break;
        }
    }

    /**
     * The article fields keep their earlier values when an upload fails.
     */
    @Override
    public void uploadQiNiuFail() {
        dismissRequestLoading();
        ToastUtil.showToastLong(this, "分享失败，未知异常");
    }


    /**
     * Only confirms with a toast; no state changes.
     */
    @Override
    public void submitArticleSuccess(BaseAnalysis analysis) {
        ToastUtil.showToastLong(this, "操作成功");

    }

    /**
     * Dismisses the loading started in onCreate; unlike the save path, an empty shareImg is kept
     * as it is.
     */
    @Override
    public void getArticleShareAddressSuccess(BaseAnalysis analysis) {
        dismissRequestLoading();
        String shareTile = analysis.getValueByResult("shareTile");
        String shareUrl = analysis.getValueByResult("shareUrl");
        String shareImg = analysis.getValueByResult("shareImg");
        String shareSummary = analysis.getValueByResult("shareSummary");
        shareData = new ShareBean();
        shareData.setTitle(shareTile);
        shareData.setContent(shareSummary);
        shareData.setImageDesc(shareImg);
        shareData.setTargetUrl(shareUrl);
    }

    /**
     * Required by the contracts; this screen does nothing with these results.
     */
    @Override
    public void getCollectArticleResultSuccess(CollectArticleInfo analysis) {

    }

    @Override
    public void submitVideoSuccess(BaseAnalysis analysis) {

    }

    /**
     * Replaces the intent object with the server version before rendering.
     */
    @Override
    public void findArticleDetailSuccess(CollectArticleResult analysis) {
        articleDetail(analysis);
    }

    /**
     * Falls back to the object from the intent so the page still renders.
     */
    @Override
    public void findArticleDetailError() {
        articleDetail(collectArticleResult);
    }

    @Override
    public void articleToTopSuccess(BaseAnalysis analysis) {

    }

    @Override
    public void articleDeleteSuccess(BaseAnalysis analysis) {

    }

    @Override
    public void sendDynamicSuccess(BaseAnalysis analysis) {

    }
}
