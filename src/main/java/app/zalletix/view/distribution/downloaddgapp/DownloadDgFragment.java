/*
 * Fragment that asks the user to download a companion app, filling its page from data the
 * presenter loads. The tip type passes from newInstance's map into the fragment arguments, then
 * into mTipType in onCreate; getFloatingLayerTipContextByType later switches on it. The fetch
 * starts in lazyLoadData, and the presenter answers through getPageDataSuccess or getPageDataFail.
 * A success sets the background, the optional title, logo and name, the server-coloured button and
 * the tip. A tap on the button checks the URL and the isDownloadRunning flag, then either opens
 * the app or downloads the APK on a worker thread behind a progress dialog and passes the file to
 * installApk.
 */
package app.zalletix.view.distribution.downloaddgapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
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
import java.util.Map;

/**
 * Page that prompts the user to download the distribution app.
 */
public class DownloadDgFragment extends LdyBaseMvpFragment<DownloadDgContract.View, DownloadDgPresenter> implements DownloadDgContract.View {

    private static final int INSTALL_DG_APP_REQUEST_CODE = 2000;
    /**
     * Compared with the bean's type: a match shows title, logo and app name, and any other value
     * hides all three.
     */
    private static final String DEFAULT_BG = "1";
    private static final int APP_ICON_CORNER_SIZE = 10;

    // Floating layer tip type: 1 commission withdrawal, 2 commission details, 3 sales details, 4 invitation details
    public static final String INTENT_KEY_FLOATING_LAYER_TYPE = "floating_layer_type";

    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_download_dg_app_new;

    @BindView(R.id.download_dg_bg_iv) ResizableImageView mIvBg;
    @BindView(R.id.download_dg_title_tv) TextView mTvDownTitle;
    @BindView(R.id.download_dg_app_icon_iv) ImageView mIvAppLogo;
    @BindView(R.id.download_dg_app_name_tv) TextView mTvAppName;
    @BindView(R.id.download_dg_download_tv) TextView mTbDownload;
    @BindView(R.id.download_dg_floating_layer_tip_tv) TextView mTvFloatingLayerTip;

    /**
     * Stays 0 when the fragment has no arguments; only 1 to 4 produce a tip, and every other value
     * hides the tip view.
     */
    private int mTipType;

    /**
     * Volatile because the worker thread in downApp writes it while the click listener reads it on
     * the main thread.
     */
    private volatile boolean isDownloadRunning;

    /**
     * A null map leaves the fragment without arguments; otherwise the map must hold an Integer
     * under the key, because the unboxing cast throws NullPointerException on a missing entry and
     * ClassCastException on another type.
     */
    public static DownloadDgFragment newInstance(Map<String, Object> objectMap) {
        DownloadDgFragment fragment = new DownloadDgFragment();
        if (null != objectMap) {
            Bundle bundle = new Bundle();
            bundle.putInt(INTENT_KEY_FLOATING_LAYER_TYPE, (int) objectMap.get(INTENT_KEY_FLOATING_LAYER_TYPE));
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // getArguments() is null when newInstance got a null map; the resulting exception is
            // caught, so mTipType stays 0 and no tip is shown.
            mTipType = getArguments().getInt(INTENT_KEY_FLOATING_LAYER_TYPE);
        } catch (Exception pE) {
            pE.printStackTrace();
        }  
    }

    @Override
    public DownloadDgPresenter createPresenter() {
        // The presenter later casts this context to RxAppCompatActivity, so the host activity must
        // be one.
        return new DownloadDgPresenter(getContext());
    }

    private void getIntentData() {
        // Reads the same tip type from the host activity's intent instead of the arguments, with 0
        // when the extra is absent.
        mTipType = getActivity().getIntent().getIntExtra(INTENT_KEY_FLOATING_LAYER_TYPE, 0);
    }

    private void initView() {
        initToolbar();
    }

    @Override
    protected void lazyLoadData() {
        // The network request starts here, on lazy load, not when the view is created.
        initData();
    }

    private void initData() {
        getPresenter().getDownloadDgData();
    }

    @Override
    public void getPageDataSuccess(DownloadDgBean pDownloadDgBean) {
        // A null bean leaves every view in its layout state, without tip or button listener.
        if (null != pDownloadDgBean) {
            setFloatingLayer(pDownloadDgBean);
            setDownUi(pDownloadDgBean);
        }
    }

    private void setDownUi(DownloadDgBean pDownloadDgBean) {
        // The background is requested at the full screen width and height in pixels.
        String url = PictureSpaceCenter.getHandledUrl(mContext, pDownloadDgBean.getBackgroundPicUrl(), ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), true);
        WelreVioImageLoader.getInstance().loadImage(url, mIvBg);
        if (DEFAULT_BG.equals(pDownloadDgBean.getType())) {
            mTvDownTitle.setText(pDownloadDgBean.getTitle());
            // The logo is requested at 48dp converted to pixels for the current screen density.
            String appLogoUrl = PictureSpaceCenter.getHandledUrl(mContext, pDownloadDgBean.getAppLogo(),  SizeUtils.dp2px(48));
            WelreVioImageLoader.getInstance().loadCustomRoundImage(appLogoUrl, APP_ICON_CORNER_SIZE, R.drawable.notification_zalletix, RoundedCornersTransformation.CornerType.ALL, mIvAppLogo);
            mTvAppName.setText(pDownloadDgBean.getAppName());
        } else {
            mTvDownTitle.setVisibility(View.GONE);
            mIvAppLogo.setVisibility(View.GONE);
            mTvAppName.setVisibility(View.GONE);
        }
        // Button text and background colors come from the server
        mTbDownload.setTextColor(Color.parseColor(pDownloadDgBean.getButtonTextColor()));
        // The cast requires the button's background in the layout to be a GradientDrawable;
        // setColor changes that drawable in place.
        GradientDrawable btnSelectBg = (GradientDrawable) mTbDownload.getBackground();
        btnSelectBg.setColor(Color.parseColor(pDownloadDgBean.getButtonBackgroundColor()));
        mTbDownload.setBackground(btnSelectBg);
        mTbDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty URL shows a toast and starts nothing.
                if (TextUtils.isEmpty(pDownloadDgBean.getDownloadUrl())) {
                    showToast("\u672a\u83b7\u53d6\u5230\u4e0b\u8f7d\u5730\u5740~");
                    return;
                }
                // The flag is set before the download starts, so a tap while it is true shows the
                // other toast instead of starting a second download.
                if (!isDownloadRunning) {
                    isDownloadRunning = true;
                    downLoadApk(pDownloadDgBean.getDownloadUrl());
                } else {
                    showToast("\u6b63\u5728\u4e0b\u8f7d\u4e2d...");
                }
            }
        });
    }

    private void setFloatingLayer(DownloadDgBean pDownloadDgBean) {
        String tipContent = getFloatingLayerTipContextByType(pDownloadDgBean);
        // The default case returns an empty string, which hides the tip view.
        if (!TextUtils.isEmpty(tipContent)) {
            mTvFloatingLayerTip.setVisibility(View.VISIBLE);
            mTvFloatingLayerTip.setText(tipContent);
        } else {
            mTvFloatingLayerTip.setVisibility(View.GONE);
        }
    }

    /**
     * Cases 1 and 2 format the app name into the text, case 3 the guider alias, and case 4 both in
     * order: app name into the first %s, alias into the second.
     */
    private String getFloatingLayerTipContextByType(DownloadDgBean pDownloadDgBean) {
        String tipContent;
        switch (mTipType) {
            case 1:
                tipContent = String.format("\u8bf7\u4e0b\u8f7d%sAPP\u7533\u8bf7\u4f63\u91d1\u63d0\u73b0\uff01", pDownloadDgBean.getAppName());
                break;
            case 2:
                tipContent = String.format("\u8bf7\u4e0b\u8f7d%sAPP\u67e5\u770b\u4f63\u91d1\u660e\u7ec6\uff01", pDownloadDgBean.getAppName());
                break;
            case 3:
                tipContent = String.format("\u8bf7\u4e0b\u8f7d%sAPP\u67e5\u770b\u9500\u552e\u660e\u7ec6\uff01", pDownloadDgBean.getGuiderAlias());
                break;
            case 4:
                tipContent = String.format("\u8bf7\u4e0b\u8f7d%sAPP\u67e5\u770b\u9080\u8bf7%s\u660e\u7ec6\uff01", pDownloadDgBean.getAppName(),
                        pDownloadDgBean.getGuiderAlias());
                break;
            default:
                tipContent = "";
        }
        return tipContent;
    }

    @Override
    public void getPageDataFail(String pMessage) {
        // For a failed response this is the message the presenter took from the error bean.
        showToast(pMessage);
    }

    protected void downLoadApk(final String pDownloadUrl) {
        // Either opens the installed app or downloads the APK from the given URL.
        if(isAppAlreadyInstalled()) {
            openDgApp();
        } else {
            downApp(pDownloadUrl);
        }
    }

    private void openDgApp() {

    }

    private boolean isAppAlreadyInstalled() {
        return false;
    }

    private void downApp(final String pDownloadUrl) {
        final ProgressDialog pd;
        // The dialog is shown on the main thread before the worker starts, and touches outside it
        // do not close it.
        pd = new ProgressDialog(getContext());
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("\u6b63\u5728\u4e0b\u8f7dAPP");
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        new Thread() {
            public void run() {
                isDownloadRunning = false;
                try {
                    // The dialog is passed along with the URL, and this call blocks the worker
                    // thread until it returns the file.
                    File file = DownLoadManager.getFileFromServer(pDownloadUrl, pd);
                    // Waits three seconds between the end of the download and the install.
                    sleep(3000);
                    installApk(file);
                    pd.dismiss();
                } catch (Exception e) {
                    pd.dismiss();
                    ToastUtil.showToastLong(getActivity().getApplicationContext(), "\u4e0b\u8f7dAPP\u5931\u8d25");
                    e.printStackTrace();
                }
            }
        }.start();
    }

    protected void installApk(File file) {
        // Hands the file to utilcode's AppUtils.installApp, which starts the system package
        // installer for it.
        AppUtils.installApp(file);
    }

    @Override
    public void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
        super.onActivityResult(pRequestCode, pResultCode, pData);
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    public void setImmersion() {/*---DO NOTHING---*/}

    @Override
    protected void onViewCreatedMvp() {
        // setImmersion does nothing here; initView only calls initToolbar.
        setImmersion();
        initView();
    }

    private void initToolbar() {
    }
}
