/*
 * Shows a download page. On creation it reads a tip type from the launching intent, wires the
 * toolbar and asks the presenter for page data. The presenter answers through getPageDataSuccess
 * or getPageDataFail. On success the page sets its title, an optional tip banner chosen by tip
 * type, and a full-screen background. It shows the app title, logo and name only when the bean's
 * type is "1", and colours the download button from the bean's strings. A button click starts a
 * background download behind a progress dialog, guarded by a volatile flag so only one runs at a
 * time, and hands the file to the system installer.
 */
package app.zalletix.view.distribution.downloaddgapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.view.customView.ResizableImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.Component.download.DownLoadManager;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.imageLoader.gilde.RoundedCornersTransformation;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.toast.ToastUtil;

import java.io.File;

public class DownloadDgActivity extends LdyBaseMvpActivity<DownloadDgContract.View,DownloadDgPresenter> implements DownloadDgContract.View {

    /**
     * Intent extra holding an int: values 1 to 4 pick a tip text; any other value, or a missing
     * extra (0), hides the tip.
     */
    public static final String INTENT_KEY_FLOATING_LAYER_TYPE = "floating_layer_type";

    private int mTipType;
    /**
     * Bean type that shows the title, logo and app name; any other type hides them.
     */
    private static final String DEFAULT_BG = "1";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTvPageTitle;

    @BindView(R.id.download_dg_bg_iv)
    ResizableImageView mIvBg;
    @BindView(R.id.download_dg_title_tv)
    TextView mTvDownTitle;
    @BindView(R.id.download_dg_app_icon_iv)
    ImageView mIvAppLogo;
    @BindView(R.id.download_dg_app_name_tv)
    TextView mTvAppName;
    @BindView(R.id.download_dg_download_tv)
    TextView mTbDownload;
    @BindView(R.id.download_dg_floating_layer_tip_tv)
    TextView mTvFloatingLayerTip;

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    /**
     * True from an accepted click until the worker thread finishes or fails; volatile because the
     * worker thread resets it while the UI thread reads it.
     */
    private volatile boolean isDownloadRunning; //是否下载中
    /**
     * Corner radius handed to loadCustomRoundImage for the app logo.
     */
    private static final int APP_ICON_CORNER_SIZE=10;
    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_download_dg_app;
    private static final int INSTALL_DG_APP_REQUEST_CODE = 2000;


    @Override
    public DownloadDgPresenter createPresenter() {
        return new DownloadDgPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        // setImmersion reads mToolbar, so the view fields must already be bound when onCreateMvp
        // runs; the data request comes last, after the views are wired.
        setImmersion();
        getIntentData();
        initView();
        initData();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar,true);
    }

    private void getIntentData() {
        mTipType = getIntent().getIntExtra(INTENT_KEY_FLOATING_LAYER_TYPE,0);
    }

    private void initView() {
        initToolbar();
    }

    private void initToolbar() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadDgActivity.this.finishAnimation();
            }
        });

    }

    private void initData() {
        getPresenter().getDownloadDgData();
    }

    @Override
    public void getPageDataSuccess(DownloadDgBean pDownloadDgBean) {
        // A null bean leaves the page unchanged and shows no message.
        if (pDownloadDgBean != null) {
            mTvPageTitle.setText(pDownloadDgBean.getTitle());
            setFloatingLayer(pDownloadDgBean);
            setDownUi(pDownloadDgBean);
        }
    }

    private void setDownUi(DownloadDgBean pDownloadDgBean) {
        // The background image is requested at the full screen width and height.
        String handledBgUrl = PictureSpaceCenter.getHandledUrl(mContext, pDownloadDgBean.getBackgroundPicUrl(),
                ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight(),true);
        WelreVioImageLoader.getInstance().loadImage(handledBgUrl,mIvBg);
        if (DEFAULT_BG.equals(pDownloadDgBean.getType())) {
            mTvDownTitle.setText(pDownloadDgBean.getTitle());
            // The logo is requested at 48 dp and falls back to the notification drawable.
            String handledOssUrl = PictureSpaceCenter.getHandledUrl(mContext, pDownloadDgBean.getAppLogo(), SizeUtils.dp2px(48));
            WelreVioImageLoader.getInstance().loadCustomRoundImage(handledOssUrl, APP_ICON_CORNER_SIZE, R.drawable.notification_zalletix,
                    RoundedCornersTransformation.CornerType.ALL, mIvAppLogo);
            mTvAppName.setText(pDownloadDgBean.getAppName());
        } else {
            mTvDownTitle.setVisibility(View.GONE);
            mIvAppLogo.setVisibility(View.GONE);
            mTvAppName.setVisibility(View.GONE);
        }
        // Both colours arrive as strings such as "#FF0000" and go through Color.parseColor, which
        // throws on text it cannot parse.
        mTbDownload.setTextColor(Color.parseColor(pDownloadDgBean.getButtonTextColor()));
        // The cast requires the button's background in the layout to be a GradientDrawable.
        GradientDrawable backgroundDrawable = (GradientDrawable) mTbDownload.getBackground();
        backgroundDrawable.setColor(Color.parseColor(pDownloadDgBean.getButtonBackgroundColor()));
        mTbDownload.setBackground(backgroundDrawable);
        mTbDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**1.判断是否安装
                 * 2.未安装 -下载
                 * 3.已安装 -打开
                 */
                if (TextUtils.isEmpty(pDownloadDgBean.getDownloadUrl())) {
                    // An empty or null URL shows a toast and leaves the flag untouched, so a later
                    // click can try again.
                    showToast("未获取到下载地址~");
                    return;
                }
                // The flag is tested and set on the UI thread before the worker starts, so two
                // quick clicks start only one download.
                if (!isDownloadRunning) {
                    isDownloadRunning = true;
                    downLoadApk(pDownloadDgBean.getDownloadUrl());
                } else {
                    showToast("正在下载中...");
                }

            }
        });
    }

    private void setFloatingLayer(DownloadDgBean pDownloadDgBean) {
        String tipContent = getFloatingLayerTipContextByType(pDownloadDgBean);
        // An empty tip, which any type outside 1 to 4 yields, hides the banner.
        if (!TextUtils.isEmpty(tipContent)) {
            mTvFloatingLayerTip.setVisibility(View.VISIBLE);
            mTvFloatingLayerTip.setText(tipContent);
        } else {
            mTvFloatingLayerTip.setVisibility(View.GONE);
        }
    }

    private String getFloatingLayerTipContextByType(DownloadDgBean pDownloadDgBean) {
        String tipStr = "";
        switch (mTipType) {
            case 1:
                // Types 1 and 2 put the app name into the message.
                tipStr = String.format("请下载%sAPP申请佣金提现！", pDownloadDgBean.getAppName());
                break;
            case 2:
                tipStr = String.format("请下载%sAPP查看佣金明细！", pDownloadDgBean.getAppName());
                break;
            case 3:
                // Type 3 uses the guider alias instead of the app name; type 4 uses the app name
                // first and the alias second.
                tipStr = String.format("请下载%sAPP查看销售明细！", pDownloadDgBean.getGuiderAlias());
                break;
            case 4:
                tipStr = String.format("请下载%sAPP查看邀请%s明细！", pDownloadDgBean.getAppName(),pDownloadDgBean.getGuiderAlias());
                break;
            default:
                break;
        }
        return tipStr;
    }

    @Override
    public void getPageDataFail(String pMsg) {
        // The presenter's failure message is shown as it is, and the page keeps its layout
        // defaults.
        showToast(pMsg);
    }


    /**
     * 下载APK
     */
    protected void downLoadApk(String downloadUrl) {
        if (isAppAlreadyInstalled()) {
            openDgApp();
        } else {
            downApp(downloadUrl);
        }
    }

    private void openDgApp() {
    }
    /**
     * 异步下载安装包
     */
    private void downApp(String pDownloadUrl) {
        // The progress dialog is created and shown on the UI thread before the worker starts, and
        // outside touches cannot dismiss it.
        final ProgressDialog pd;    //进度条对话框
        pd = new ProgressDialog (this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载APP");
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        new Thread(){
            @Override
            public void run() {
                try{
                    // Blocks the worker thread until the file is fetched; any exception skips
                    // installation and jumps to the catch block.
                    File file = DownLoadManager.getFileFromServer(pDownloadUrl, pd,true);
                    // Waits 3000 ms after the download before installing, with the progress dialog
                    // still showing.
                    sleep(3000);
                    installApk(file);
                    pd.dismiss(); //结束掉进度条对话框
                    // Both paths clear the flag only after dismissing the dialog, so the button
                    // stays locked for the whole attempt.
                    isDownloadRunning = false;
                }catch (Exception e) {
                    // Any Exception, from download, sleep or install, ends here: the dialog is
                    // closed, the flag is reset and a long toast is shown.
                    pd.dismiss();
                    isDownloadRunning = false;
                    ToastUtil.showToastLong(getApplicationContext(), "下载APP失败");
                    e.printStackTrace();
                }
            }
        }.start();
    }
    protected void installApk(File pFile) {
        // The downloaded file goes to AppUtils.installApp; the method is protected so a subclass
        // can replace the install step.
        AppUtils.installApp(pFile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private boolean isAppAlreadyInstalled() {
        return false;
    }

}
