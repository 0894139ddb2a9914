/*
 * Shows one code on screen as text plus a QR image, which is either loaded from a URL or generated
 * locally from the code. onCreate saves the current brightness, raises it, reads the starting code
 * from the intent and draws it. The EventBus handlers then swap in new codes or close the screen,
 * and each ends in the same refresh() call. onDestroy undoes both the bus registration and the
 * brightness change, so these stay paired with onCreate.
 */
package app.zalletix.view.pay.scanPay;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.model.javabean.customer.CustomerCodeBean;
import app.zalletix.model.javabean.pay.ScanPayCodeBean;

import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.Component.ZXingScanner.CreateZxingImage;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.system.SystemBrightUtil;
import com.sylarix.androidframe.common.text.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Full-screen QR code of a payment / member / card code (extra "code"), shown with the screen at
 * high brightness for the till to scan. A new code arriving on the EventBus replaces it,
 * CloseScanPayEvent closes the screen, and a tap anywhere goes back.
 */
public class QrCodeActivity extends LdyBaseActivity {

    private ImageView mQrCodeIv;
    private TextView mCodeTv;
    private String mCode;
    /**
     * Image address that only a pay code sets. While refresh() accepts it, the image is loaded
     * from it instead of drawn from the code; it starts null, so the first image always comes from
     * the intent code.
     */
    private String mUrl;
    /**
     * System brightness captured on entry and restored in onDestroy.
     */
    private int mBrightness;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void onCreate() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mQrCodeIv = findViewById(R.id.iv_qr_code);
        mCodeTv = findViewById(R.id.tv_code);
        findViewById(R.id.rlyt_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must stay matched by the unregister in onDestroy, or the default bus keeps this finished
        // activity registered and keeps delivering codes to it.
        EventBus.getDefault().register(this);
        // Read before the next line changes it. Swapping the two would save 200 and leave the
        // screen at that level after onDestroy.
        mBrightness = SystemBrightUtil.getSystemBrightness(this);
        SystemBrightUtil.setBrightness(this, 200);
        mCode = getIntent().getStringExtra("code");
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScanPayCodeBean scanPayCodeBean) {
        mCode = scanPayCodeBean.getPaymentCode();
        mUrl = scanPayCodeBean.getQrCodeUrl();
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomerCodeBean codeBean) {
        mCode = codeBean.getCustomerCode();
        // Cleared so that a member code is drawn locally rather than showing an image URL left
        // over from an earlier pay code.
        mUrl = null;
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseScanPayEvent closeScanPayEvent) {
        finish();
    }

    /**
     * The URL takes precedence over the code. If notBank rejects both, neither branch runs: the
     * text is still updated but the previous image stays.
     */
    private void refresh() {
        StringUtils.setText(mCodeTv, mCode);
        if (StringUtils.notBank(mUrl)) {
            WelreVioImageLoader.getInstance().loadImage(mUrl, mQrCodeIv);
        } else if (StringUtils.notBank(mCode)) {
            CreateZxingImage createZxingImage = new CreateZxingImage();
            // A fixed square of 250 dp on each side converted to pixels, independent of the
            // ImageView's own size.
            createZxingImage.setQR_LENGTH(SizeUtils.dp2px(250), SizeUtils.dp2px(250));
            createZxingImage.createQRImageWithHint(mCode, mQrCodeIv);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops codes from reaching refresh() during teardown; the level saved
        // in onCreate is then written back.
        EventBus.getDefault().unregister(this);
        SystemBrightUtil.setBrightness(this, mBrightness);
        super.onDestroy();
    }
}
