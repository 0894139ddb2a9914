/*
 * Turns a local video into an advertising clip by burning two editable caption bars onto it, then
 * lets the user save the result to the gallery or upload and share it. onCreate reads the intent
 * extras and grabs an early frame to size the caption views and the player to the video's pixel
 * size. It also starts the presenter requests whose answers come back through the contract
 * callbacks. Confirming runs two chained ffmpeg passes, top bar then bottom bar, linked by the
 * subscriber's request code. Sharing uploads the final file, submits its metadata and opens the
 * share sheet with the server's reply.
 */
package app.zalletix.view.collect;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.core.Constants;
import app.zalletix.presenter.collect.CollectEditorContract;
import app.zalletix.presenter.collect.CollectEditorPresenter;
import app.zalletix.utils.share.ShareUtil;

import butterknife.BindView;
import butterknife.OnClick;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.whole.WholeMediaSource;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.pictureTaker.PictureTakeDialog;
import com.sylarix.androidframe.Component.pictureTaker.PictureTaker;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.androidframe.common.text.encode.URLEncodeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import welrevio.umengcenter.share.ShareBean;

/**
 * Des: 视频添加水印
 */

public class VideoEditorActivity extends LdyBaseActivity implements VideoEditorAdapter.SelectItemCallback, CollectEditorContract {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.slView)
    NestedScrollView slView;
    @BindView(R.id.rvTemplate)
    RecyclerView rvTemplate;
    @BindView(R.id.etTopTitle)
    EditText etTopTitle;
    @BindView(R.id.etBottomTitle)
    EditText etBottomTitle;
    @BindView(R.id.videoPlayerView)
    VideoPlayerView videoPlayerView;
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
    @BindView(R.id.ivShareImage)
    ImageView ivShareImage;
    @BindView(R.id.lnShareContainer)
    LinearLayout lnShareContainer;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.etShareTitle)
    EditText etShareTitle;


    /**
     * Local path of the source video; it feeds the frame grab and the first ffmpeg pass, while
     * videoOnlineUrl is only reported back as sourceUrl.
     */
    private String videoUrl;
    private String videoOnlineUrl;
    /**
     * colorRes and topTitle are parallel arrays of eight entries indexed by the same template
     * position, so their lengths must stay equal for onSelectItem.
     */
    private final int colorRes[] = {R.color.color_0861AB, R.color.color_F6B37F,
            R.color.color_7282D3, R.color.color_EC6941, R.color.color_8C55C0, R.color.color_ACD598, R.color.color_00B7EE, R.color.color_EA68A2};
    private final String topTitle[] = {"乐享购城市合伙人1单赚159元", "乐享购0门槛免费代理销售百万商品", "我已提现5397元！咨询我免费教你！", "乐享购国家高新技术企业", "乐享购激励股权可登记在工商局",
            "乐享购城市合伙人营销工具助推锁客", "乐享购激励股权享每年年度收益", "轻创业、兼职、赚钱就选乐享购"};
    /**
     * Selected template index, 0 until the user picks one; it is sent 1-based as the style
     * parameter.
     */
    private int currentPosition;
    private PictureTaker mPictureTaker;
    private PictureTakeDialog mPictureTakeDialog;
    private CollectEditorPresenter videoEditorPresenter;
    /**
     * Stream the preview player plays, kept separate from the local videoUrl that ffmpeg edits.
     */
    private String playUrl;
    /**
     * 0 selects the first source label in the submit parameters; any other value selects the
     * second.
     */
    private int videoType;
    /**
     * Output of the latest ffmpeg pass; pass two reads pass one's file and then replaces this
     * field, so afterwards it names the finished video used by save and share.
     */
    private File saveFile;
    /**
     * Filled asynchronously by getQiNiuToken; uploads pass whatever value has arrived so far.
     */
    private String qiNiuToken;
    /**
     * Full URL of the uploaded poster image, null until an image upload succeeds.
     */
    private String imageQiNiuValue;
    /**
     * Pixel size of the grabbed frame, reused for view sizes, the bottom overlay offset and the
     * submitted videoW/videoH.
     */
    private int videoAlbumWidth;
    private int videoAlbumHeight;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_video_editor;
    }

    @Override
    protected void onCreate() {
        ImmersionBar.with(this).init();
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
        videoUrl = getIntent().getStringExtra("videoUrl");
        videoOnlineUrl = getIntent().getStringExtra("url");
        String province = getIntent().getStringExtra("province");
        playUrl = getIntent().getStringExtra("playUrl");
        videoType = getIntent().getIntExtra("videoType", 0);
        // Without a local file there is nothing to edit; the return stops the rest of setup.
        if (StringUtils.isEmpty(videoUrl)) {
            finish();
            return;
        }
        tv_title.setText("视频广告编辑");
        etTopTitle.setText(topTitle[0]);
        // A null province becomes an empty string so the template still formats.
        etBottomTitle.setText(String.format("我是%s合伙人加%s教你赚钱", (province == null ? "" : province), Constants.cust.getMobile()));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoEditorActivity.this.onBackPressed();
            }
        });
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(videoUrl);
        // Asks for the sync frame nearest 1 microsecond, effectively the opening frame, both as
        // preview image and as the size reference.
        Bitmap bitmap = mmr.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        videoAlbumWidth = bitmap.getWidth();
        videoAlbumHeight = bitmap.getHeight();
        try {
            mmr.release();
        } catch (IOException ignored) {
            // Only the native retriever is freed here; the frame is already taken.
        }
        videoPlayerView.setPreviewImage(bitmap);
        videoPlayerView.setShowBack(false);
        ConstraintLayout.LayoutParams etTopLp = (ConstraintLayout.LayoutParams) etTopTitle.getLayoutParams();
        // Widths are set in raw pixels so the caption bitmaps captured later are exactly as wide
        // as the video and overlay it edge to edge.
        etTopLp.width = videoAlbumWidth;
        etTopTitle.setLayoutParams(etTopLp);
        ConstraintLayout.LayoutParams etBottomLp = (ConstraintLayout.LayoutParams) etBottomTitle.getLayoutParams();
        etBottomLp.width = videoAlbumWidth;
        etBottomTitle.setLayoutParams(etBottomLp);
        ConstraintLayout.LayoutParams vpLp = (ConstraintLayout.LayoutParams) videoPlayerView.getLayoutParams();
        vpLp.width = videoAlbumWidth;
        vpLp.height = videoAlbumHeight;
        videoPlayerView.setLayoutParams(vpLp);
        // The adapter gets the same arrays and frame and reports taps through onSelectItem.
        VideoEditorAdapter videoEditorAdapter = new VideoEditorAdapter(colorRes, topTitle, bitmap, province, this);
        rvTemplate.setAdapter(videoEditorAdapter);

        videoEditorPresenter = new CollectEditorPresenter(this);
        videoEditorPresenter.setDownloadInfoContract(this);
        // Results arrive in getDownloadInfoData and getQiNiuToken respectively.
        videoEditorPresenter.getDownAppInfoNet();
        videoEditorPresenter.getQiNiuToken();
        mPictureTaker = new PictureTaker(this, "/LDY");
        //设置是否使用裁剪功能
        mPictureTaker.setEnableCrop(false);
        // The picked file is uploaded with type image; uploadQiNiuSuccess stores its URL as the
        // poster.
        mPictureTaker.setPictureListener2(new PictureTaker.OnTakePictureListener2() {
            @Override
            public void onPictureTaked(String photoPath) {// 获取拍照或图库选择的图片文件的路径
                showRequestLoading();
                videoEditorPresenter.qiNiuUploadFile("image", qiNiuToken, photoPath);
            }
        });
        // The bitmap variant only shows the picked picture locally; it does not upload it.
        mPictureTaker.setOnTakePictureListener(new PictureTaker.OnTakePictureListener() {
            @Override
            public void onPictureTaked(Bitmap bitmap) {
                ivShareImage.setImageBitmap(bitmap);
            }
        });
        playVideo();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The player is told about the rotation first, then the status bar and toolbar margin are
        // reapplied for the new layout.
        exoPlayerManager.onConfigurationChanged(newConfig);
        ImmersionBar.with(this).init();
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
        super.onConfigurationChanged(newConfig);
    }

    private ExoUserPlayer exoPlayerManager;

    private void playVideo() {
        WholeMediaSource wholeMediaSource = new WholeMediaSource(this, new Data2Source(this));
        // Plays playUrl from position 0 through the custom data source; onResume, onPause and
        // onDestroy forward to this instance.
        exoPlayerManager = new VideoPlayerManager.Builder(1, videoPlayerView)
                .setDataSource(wholeMediaSource)
                .setPlayUri(playUrl)
                .setPosition(0L)//传入播放的位置，0代表从开头播放
                .create();
    }

    @Override
    public void onSelectItem(int position) {
        currentPosition = position;
        etTopTitle.setText(topTitle[position]);
        etTopTitle.setBackgroundColor(ContextCompat.getColor(this, colorRes[position]));
        etBottomTitle.setBackgroundColor(ContextCompat.getColor(this, colorRes[position]));
    }

    @OnClick({R.id.tvSure, R.id.ivShareImage, R.id.tvSaveVideo, R.id.tvShare})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSure: {
                // Starts pass one: the top bar goes at y=1 and request code 1 makes its completion
                // trigger the bottom-bar pass.
                addWatermark(etTopTitle, 1, videoUrl, 1);
                break;
            }
            case R.id.ivShareImage: {
                showPicturePckDialog();
                break;
            }
            case R.id.tvSaveVideo: {
                // Copies the finished video into the public pictures folder under the same name;
                // rewrite false skips the delete-before-copy step.
                String externalPicturesPath = PathUtils.getExternalPicturesPath();
                File file = new File(externalPicturesPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File saveFile1 = new File(externalPicturesPath, saveFile.getName());
                copyfile(saveFile, saveFile1, false);
                ToastUtil.showSaveImageComplete(this, "已保存到手机相册");
                // The media-scan broadcast makes the copied file show up in the gallery.
                Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                localIntent.setData(Uri.fromFile(saveFile1));
                sendBroadcast(localIntent);
                break;
            }
            case R.id.tvShare: {
                // A share title is required because it is submitted as the video's title.
                if (StringUtils.isEmpty(etShareTitle.getText().toString().trim())) {
                    ToastUtil.showToastLong(this, "请填写标题内容后再保存");
                    return;
                }
                showRequestLoading();
                // Type video tells uploadQiNiuSuccess to submit the metadata rather than store a
                // poster URL.
                videoEditorPresenter.qiNiuUploadFile("video", qiNiuToken, saveFile.getAbsolutePath());
                break;
            }
        }
    }

    /**
     * Renders the view to a PNG and overlays it on the input video at x=1, y. The command is split
     * on single spaces, so any path containing a space would be split into separate arguments.
     */
    private void addWatermark(View view, int y, String videoUrl, int requestCode) {
        String path = getViewBitmap(view);
        File file = new File(PathUtils.getExternalAppCachePath());
        if (!file.exists()) {
            file.mkdir();
        }
        // A timestamped name gives each pass its own output, so pass two never writes to the file
        // it is reading.
        saveFile = new File(file, System.currentTimeMillis() + "_watermark.mp4");
        // -y lets ffmpeg overwrite; the filter graph keeps the video at its size and places the
        // caption image with overlay at x=1 and the given y.
        String watermarkCommand = "ffmpeg -y -i " + videoUrl + " -i " + path + " -filter_complex [0:v]scale=iw:ih[outv0];[1:0]scale=0.0:0.0[outv1];[outv0][outv1]overlay=1:" + y + " -preset superfast " + saveFile.getAbsolutePath();
        String[] split = watermarkCommand.split(" ");
        // The request code travels with the subscriber and decides in onFinish whether another
        // pass follows.
        MyRxFFmpegSubscriber myRxFFmpegSubscriber = new MyRxFFmpegSubscriber(requestCode);
        // The loading indicator spans both passes; it is dismissed only by pass two's finish, a
        // cancel or an error.
        showRequestLoading();
        RxFFmpegInvoke.getInstance().runCommandRxJava(split).subscribe(myRxFFmpegSubscriber);
    }

    private class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {

        private final int requestCode;

        public MyRxFFmpegSubscriber(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void onFinish() {
            Log.i("FFmpeg_CJT", "水印视频完成");
            switch (requestCode) {
                case 1: {
                    // Posting to the bar runs after layout, so getHeight is real; y =
                    // videoAlbumHeight - height puts the bar flush with the bottom, e.g. a 1280 px
                    // video and a 90 px bar give y=1190.
                    etBottomTitle.post(new Runnable() {
                        @Override
                        public void run() {
                            int height = etBottomTitle.getHeight();
                            // Input is pass one's output; this call then points saveFile at the
                            // new pass-two file.
                            addWatermark(etBottomTitle, videoAlbumHeight - height, saveFile.getAbsolutePath(), 2);
                        }
                    });
                    break;
                }
                case 2: {
                    dismissRequestLoading();
                    // Snapshots the share card into the preview, reveals the save/share controls,
                    // hides the template picker and locks both captions so they match the rendered
                    // video.
                    ivShareImage.setImageBitmap(ConvertUtils.view2Bitmap(clShareContainer));
                    ivShareImage.setVisibility(View.VISIBLE);
                    lnShareContainer.setVisibility(View.VISIBLE);
                    rvTemplate.setVisibility(View.GONE);
                    tvSure.setVisibility(View.GONE);
                    etTopTitle.setEnabled(false);
                    etTopTitle.clearFocus();
                    etBottomTitle.setEnabled(false);
                    etBottomTitle.clearFocus();
                    tv_title.setText("生成广告视频");
                    // Scrolls back to the top so the finished preview is in view.
                    slView.scrollTo(0, 0);
                    break;
                }
            }
        }

        @Override
        public void onProgress(int progress, long progressTime) {
            Log.i("FFmpeg_CJT", "onProgress: " + progress);
        }

        @Override
        public void onCancel() {
            // Dismissing here closes the loading indicator from either pass.
            dismissRequestLoading();
        }

        @Override
        public void onError(String message) {
            Log.i("FFmpeg_CJT", "水印视频错误：" + message);
            // Errors are only logged and the loading indicator closed; no message is shown to the
            // user.
            dismissRequestLoading();
        }
    }

    private String getViewBitmap(View view) {
        // Returns an empty path when the view cannot be drawn. Otherwise it always writes
        // capture.png, which each pass overwrites; pass two captures only after pass one has
        // finished.
        Bitmap viewBitmap = ConvertUtils.view2Bitmap(view);
        if (viewBitmap == null) return "";
        File file = new File(PathUtils.getExternalAppCachePath());
        if (!file.exists())
            file.mkdir();
        File saveFile = new File(file, "capture.png");
        try {
            FileOutputStream out = new FileOutputStream(saveFile);
            viewBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned even if writing failed, since the IOException is only printed.
        return saveFile.getAbsolutePath();
    }

    /**
     * 显示选择图片dialog
     */
    private void showPicturePckDialog() {
        // The dialog is created once and reused on later taps.
        if (mPictureTakeDialog == null) {
            mPictureTakeDialog = new PictureTakeDialog(this, mPictureTaker);
        }
        mPictureTakeDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are not forwarded to the picture taker.
        if (resultCode == RESULT_OK) {
            mPictureTaker.onActivityResult(data, requestCode);
        }
    }


    @Override
    public void submitArticleSuccess(BaseAnalysis analysis) {

    }

    @Override
    public void getDownloadInfoData(BaseAnalysis analysis) {
        String bjImg = analysis.getValueByResult("bjImg");
        WelreVioImageLoader.getInstance().loadImage(bjImg, ivBgPhoto);
        String headImg = analysis.getValueByResult("headImg");
        WelreVioImageLoader.getInstance().loadImage(headImg, ivAvatar);
        String qrCodeUrl = analysis.getValueByResult("qrCodeUrl");
        WelreVioImageLoader.getInstance().loadImage(qrCodeUrl, R.drawable.list_loading_goods2, ivQrCode);
        String guideName = analysis.getValueByResult("guideName");
        if (!com.sylarix.androidframe.common.text.StringUtils.isEmpty(guideName)) {
            tvNickname.setText(guideName);
        } else {
            tvNickname.setVisibility(View.GONE);
        }
        String title = analysis.getValueByResult("title");
        if (!com.sylarix.androidframe.common.text.StringUtils.isEmpty(title)) {
            tvContent.setText(title);
        } else {
            tvContent.setVisibility(View.GONE);
        }
        String fontColor = analysis.getValueByResult("fontColor");
        // fontColor must be a string Color.parseColor accepts, such as #RRGGBB; it colours both
        // text rows.
        tvNickname.setTextColor(Color.parseColor(fontColor));
        tvContent.setTextColor(Color.parseColor(fontColor));
    }

    /**
     * Returns silently when the source is missing, not a regular file or unreadable, creates the
     * target's parent folders, and deletes an existing target only when rewrite is true.
     */
    public static void copyfile(File fromFile, File toFile, Boolean rewrite) {
        if (!fromFile.exists()) {
            return;
        }

        if (!fromFile.isFile()) {
            return;
        }
        if (!fromFile.canRead()) {
            return;
        }
        if (!toFile.getParentFile().exists()) {
            toFile.getParentFile().mkdirs();
        }
        if (toFile.exists() && rewrite) {
            toFile.delete();
        }

        try {
            FileInputStream fosfrom = new FileInputStream(fromFile);
            FileOutputStream fosto = new FileOutputStream(toFile);

            byte bt[] = new byte[1024];
            int c;
            // Copies in 1 KB chunks; read returns -1 at end of stream, which ends the loop.
            while ((c = fosfrom.read(bt)) > 0) {
                fosto.write(bt, 0, c);
            }
            //关闭输入、输出流
            fosfrom.close();
            fosto.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void getQiNiuToken(String token) {
        // Stored for later uploads; an upload started before this arrives uses the older value.
        qiNiuToken = token;
    }

    @Override
    public void uploadQiNiuSuccess(String type, String value) {
        // The loading indicator opened before either upload closes here, and type decides the
        // branch.
        dismissRequestLoading();
        if (type.equals("image")) {
            // The returned key is prefixed with the fixed media base to form the poster URL.
            imageQiNiuValue = "https://media.example/" + value;
            Log.i("44654", "uploadQiNiuSuccess: " + imageQiNiuValue);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("path", "saveAppVideo");
            params.put("phone", Constants.cust.getMobile());
            params.put("source", videoType == 0 ? "抖音" : "快手");
            params.put("sourceUrl", videoOnlineUrl);
            params.put("title", etShareTitle.getText().toString().trim());
            // The cover is the same uploaded file with a frame-grab query taking a JPEG at offset
            // 1.
            params.put("coverUrl", "https://media.example/" + value + "?vframe/jpg/offset/1");
            params.put("videoUrl", "https://media.example/" + value);
            params.put("videoW", "" + videoAlbumWidth);
            params.put("videoH", "" + videoAlbumHeight);
            params.put("topTitle", etTopTitle.getText().toString().trim());
            params.put("bottomTitle", etBottomTitle.getText().toString().trim());
            // Converts the 0-based template index to the 1-based style number.
            params.put("style", "" + (currentPosition + 1));
            // Sent as an empty string when no poster image was uploaded.
            params.put("poster", imageQiNiuValue == null ? "" : imageQiNiuValue);
            params.put("user", URLEncodeUtil.utf8Encode("samplevendor"));
            videoEditorPresenter.submitVideo(params);
        }
    }

    @Override
    public void uploadQiNiuFail() {
        // Any upload failure, image or video, shows the same share-failure toast.
        dismissRequestLoading();
        ToastUtil.showToastLong(this, "分享失败，未知异常");
    }

    @Override
    public void submitVideoSuccess(BaseAnalysis analysis) {
        String shareTitle = analysis.getValueByResult("shareTitle");
        String shareUrl = analysis.getValueByResult("shareUrl");
        String shareImg = analysis.getValueByResult("shareImg");
        String shareSummary = analysis.getValueByResult("shareSummary");

        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(shareTitle);
        //分享内容
        shareBean.setContent(shareSummary);
        //分享封面
        shareBean.setImageDesc(shareImg);
        //分享链接地址
        shareBean.setTargetUrl(shareUrl);
        ShareUtil.share(this, shareBean, SharePlatformCenter.getSharePlatform(shareBean), null, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        exoPlayerManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        exoPlayerManager.onPause();
    }

    @Override
    protected void onDestroy() {
        // The null check covers the early finish in onCreate, which returns before the player is
        // created.
        if (exoPlayerManager != null) {
            exoPlayerManager.onDestroy();
        }
        super.onDestroy();
    }
}
