/*
 * Hosts a camera QR/barcode scanner whose handling of each result depends on the activityTag
 * intent extra. With "login_tourist" the code is resolved into a guider and, on success,
 * RegisterActivity opens; with the value "activityTag" the code is returned to the caller as the
 * "code" result extra. With anything else, including no extra, the code goes to the presenter's
 * setAnalysis and scanning resumes once the presenter reports back. Results come from the live
 * camera or from a gallery image decoded in the background, while the lifecycle callbacks start
 * and stop the camera and recognition in step with the activity.
 */
package app.zalletix.view.productList;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.model.jsonanalyis.login.GuiderCodeAnalyis;
import app.zalletix.view.login.GuiderCodeActivity;
import app.zalletix.view.login.RegisterActivity;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.sylarix.androidframe.Component.pictureTaker.PictureTaker;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.permission.PermissionGroup;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.module.common.BaseAnalysis;

/**
 * 此界面实现二维码首页和其他页面的扫码功能
 */
public class ScanDefaultActivity extends LdyBaseMvpActivity<ScanDefaultContract.View, ScanDefaultPresenter>
        implements QRCodeView.Delegate, ScanDefaultContract.View {
    /**
     * Tag value for the guider-login flow, matched in initUI and dealQrResult.
     */
    public static final String REGISTERBYGUILDER = "login_tourist";//从导购登录
    /**
     * Serves both as the intent extra key and as one of the tag values the switches match.
     */
    public static final String ACTIVITYTAG = "activityTag";

    /**
     * Sent as the "flag" extra to GuiderCodeActivity and RegisterActivity.
     */
    public static final int SCANNERCAMERA = 100; // 扫一扫

    private static final String TAG = "ScanDefaultActivity";
    private String mActivityTag;
    private PictureTaker mPictureTaker;
    /**
     * Delay in milliseconds before recognition begins each time spotting is started or restarted.
     */
    private int mScanDelay=1500;
    @BindView(R.id.left_btn)
    ImageView mLeftBtn;
    @BindView(R.id.scan_toolbar)
    Toolbar mScanToolbar;

    @BindView(R.id.zxing_view)
    ZXingView mScanView;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.activity_scanner_camera_tips_tv)
    TextView codeToastTv;
    @BindView(R.id.tv_go_guider_code)
    TextView mTvGoGuiderCode;

    @Override
    protected void onStart() {
        super.onStart();
        // Repeats the start done in initScanView so the camera comes back each time the activity
        // becomes visible again after onStop.
        mScanView.startCamera(); // 打开摄像头
        mScanView.showScanRect();
        mScanView.startSpotDelay(mScanDelay);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts recognition that onPause stopped.
        mScanView.startSpotDelay(mScanDelay);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScanView.stopSpot(); // 停止识别
    }

    @Override
    protected void onStop() {
        // Camera is released before super.onStop, mirroring the start in onStart.
        mScanView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mScanView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mScanToolbar, false);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        Intent intent = getIntent();
        if (intent != null)
            mActivityTag = intent.getStringExtra(ACTIVITYTAG);
        // Needed because a switch on a null String throws NullPointerException; "" falls to each
        // switch's default branch.
        if (mActivityTag == null) mActivityTag = "";
        initUI();
        initScanView();
    }

    private void initUI() {
        // Only visibility and texts change per flow; e.g. with no extra the tag is "" and the
        // default branch shows the in-store scan hint.
        switch (mActivityTag) {
            case REGISTERBYGUILDER://导购登录
                mTitleTv.setVisibility(View.GONE);
                mTvGoGuiderCode.setVisibility(View.VISIBLE);
                codeToastTv.setVisibility(View.GONE);
                break;
            case ACTIVITYTAG: //会员中心扫码
                mTitleTv.setVisibility(View.VISIBLE);
                mTitleTv.setText("扫码");
                codeToastTv.setText("请将二维码放入框中");
                codeToastTv.setVisibility(View.VISIBLE);
                break;
            default: //扫码购（二维码首页）
                mTitleTv.setVisibility(View.GONE);
                codeToastTv.setText("将店内二维码/条形码放入框中");
                codeToastTv.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initScanView() {
        mScanView.setDelegate(this); // 设置扫码结果回调
        // Preview and recognition start only after camera permission is granted; on refusal only a
        // toast is shown.
        requestPermission(new OnPermissionListener() {
            @Override
            public void onPermissionSuccessful() {
                mScanView.setVisibility(View.VISIBLE);
                mScanView.startCamera();
                mScanView.showScanRect();
                mScanView.startSpotDelay(mScanDelay);
            }

            @Override
            public void onPermissionFailure() {
                showToast("权限请求失败");
            }
        }, PermissionGroup.CAMERA);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        dealQrResult(result);
    }

    /**
     * Shared by camera and gallery results, so both sources behave the same for each tag.
     */
    private void dealQrResult(String result) {
        if (result == null) return;
        switch (mActivityTag) {
            case REGISTERBYGUILDER:
                // onGetCode stops recognition; only getGuiderInfoError restarts it.
                onGetCode(result);
                break;
            case ACTIVITYTAG:
                Intent intent = new Intent();
                intent.putExtra("code", result);
                setResult(RESULT_OK, intent);
                finishAnimation();
                break;
            default:
                // Recognition stays paused while the request is in flight so the same code cannot
                // fire again; scanGoodsModelFinish or scanGoodsModelError resumes it.
                mScanView.stopSpot();
                showRequestLoading();
                getPresenter().setAnalysis(result);
                break;
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_scan_default;
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    /**
     * 环境亮度变化回调
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isBright) {

    }

    @Override
    public ScanDefaultPresenter createPresenter() {
        return new ScanDefaultPresenter(mContext);
    }

    /**
     * Reached through the click listeners installed by ScanDefaultActivity_ViewBinding.
     */
    @OnClick({R.id.left_btn, R.id.tv_go_guider_code, R.id.ivSelectPhoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finishAnimation();
                break;
            case R.id.tv_go_guider_code:
                Intent guideIntent = new Intent(mContext, GuiderCodeActivity.class);
                // Opens guider code entry with an empty code, then closes the scanner.
                guideIntent.putExtra("verifyCode", "");
                guideIntent.putExtra("flag", SCANNERCAMERA);
                startActivity(guideIntent);
                finishAnimation();
                break;
            case R.id.ivSelectPhoto:
                // Gallery access is gated on storage permission.
                requestPermission(new OnPermissionListener() {
                    @Override
                    public void onPermissionSuccessful() {
                        chooseGalleryPhoto();
                    }

                    @Override
                    public void onPermissionFailure() {
                        showToast("权限请求失败");
                    }
                }, PermissionGroup.STORAGE);
                break;
        }
    }

    /**
     * 选择相册图片进行二维码识别
     */
    private void chooseGalleryPhoto() {
        // A new picker is created per selection, and onActivityResult forwards to the one most
        // recently created.
        mPictureTaker = new PictureTaker(this, "/LDY");
        // With cropping off, the whole picked image is decoded.
        mPictureTaker.setEnableCrop(false);
        mPictureTaker.setOnTakePictureListener(new PictureTaker.OnTakePictureListener() {
            @Override
            public void onPictureTaked(Bitmap photo) {
                if (photo != null) {
                    decode(photo);
                }
            }
        });
        mPictureTaker.takeGallery();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed picks are dropped here and never reach the picture taker.
        if (resultCode != RESULT_OK) {
            return;
        }
        mPictureTaker.onActivityResult(data, requestCode);
    }

    /**
     * 解码二维码图片
     *
     * @param bitmap 待解析的图片
     */
    private void decode(final Bitmap bitmap) {
        // Decoding runs on a background thread; onPostExecute runs on the main thread, so it may
        // show toasts and call dealQrResult.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return QRCodeDecoder.syncDecodeQRCode(bitmap);
            }

            @Override
            protected void onPostExecute(String result) {
                // A null or empty result means no code was found in the image.
                if (StringUtils.isEmpty(result)) {
                    ToastUtil.showToastLong(ScanDefaultActivity.this, "解析失败");
                } else {
                    dealQrResult(result);
                }
            }
        }.execute();

    }

    //根据二维码信息获取导购信息
    private void onGetCode(String Code) {
        // Recognition is paused for the duration of the guider lookup.
        mScanView.stopSpot();
        GuiderCodeAnalyis analyis = new GuiderCodeAnalyis();
        analyis.getGuiderCode(Code, new GuiderCodeAnalyis.GuiderCodeAnalyisListener() {
            @Override
            public void onGetCode(int flag, String gudierCode) {
                // The callback reports which kind of value it extracted: 2 looks up by guider id,
                // 1 by guider code. Any other flag sends no request, so recognition stays stopped.
                if (flag == 2) {
                    getPresenter().getGuiderInfoByGuiderId(gudierCode, "", "");
                } else if (flag == 1) {
                    getPresenter().getGuiderInfoByGuiderCode(gudierCode);
                }
            }
        });
    }

    @Override
    public void getGuiderInfoFinish(GuideBean guiderBean) {
        // With a null bean nothing happens and recognition remains stopped.
        if (guiderBean != null) {
            String guiderCode = guiderBean.getGuiderCode();
            Intent intent = new Intent(mContext, RegisterActivity.class);
            intent.putExtra("flag", SCANNERCAMERA);
            // The bean's guider code is sent under the key "guiderId".
            intent.putExtra("guiderId", guiderCode);
            startActivity(intent, true);
        }
    }

    @Override
    public void getGuiderInfoError() {
        // Resumes recognition after a failed lookup so the user can scan again.
        mScanView.startSpotDelay(mScanDelay);
    }

    @Override
    public void scanGoodsModelFinish(BaseAnalysis analysis, int modelType) {
        // Both outcomes dismiss the loading shown in dealQrResult and resume recognition; analysis
        // and modelType are not used here.
        dismissRequestLoading();
        mScanView.startSpotDelay(mScanDelay);
    }

    @Override
    public void scanGoodsModelError(BaseAnalysis analysis, int modelType) {
        dismissRequestLoading();
        mScanView.startSpotDelay(mScanDelay);
    }
}
