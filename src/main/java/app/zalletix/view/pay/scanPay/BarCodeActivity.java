/*
 * Full-screen landscape screen that shows a payment or customer code as spaced digit groups and as
 * a barcode. The barcode is either loaded from a URL or generated locally with ZXing. Initial
 * values come from intent extras. EventBus events carrying a new payment or customer code replace
 * them and call refresh again. A CloseScanPayEvent or a tap on the root layout finishes the
 * screen. While the screen is open, brightness is raised to 200, and the saved value is restored
 * in onDestroy.
 */
package app.zalletix.view.pay.scanPay;

import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.model.javabean.customer.CustomerCodeBean;
import app.zalletix.model.javabean.pay.ScanPayCodeBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.Component.ZXingScanner.CreateZxingImage;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.system.SystemBrightUtil;
import com.sylarix.androidframe.common.text.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BarCodeActivity extends LdyBaseActivity {

    @BindView(R.id.iv_barcode)
    ImageView barCodeIv;
    @BindView(R.id.tv_code)
    TextView codeTv;
    @BindView(R.id.tv_tips)
    TextView tipsTv;
    /**
     * The text shown in the code label; paymentCode holds the value encoded when the barcode is
     * generated locally.
     */
    private String code;

    private boolean isOnceCard;
    private String paymentCodeTips;

    private String url;
    private String paymentCode;

    private boolean isNewPosMember;

    /**
     * The brightness read before the override, so onDestroy can put it back.
     */
    private int brightness;

    @Override
    protected boolean isLandscape() {
        return true;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_bar_code;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScanPayCodeBean scanPayCodeBean){
        // The payment code feeds both the label and the locally encoded value, and url is replaced
        // by the event's barcode URL.
        code =scanPayCodeBean.getPaymentCode();
        url=scanPayCodeBean.getBarCodeUrl();
        paymentCode=scanPayCodeBean.getPaymentCode();
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomerCodeBean codeBean) {
        code = codeBean.getCustomerCode();
        paymentCode=codeBean.getCustomerCode();
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
        SystemBrightUtil.setBrightness(this, brightness);
    }

    @Override
    protected void onCreate() {
        // Full-screen flags are set before the views are bound and filled.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initView();
    }

    private void initView() {
        EventBus.getDefault().register(this);
        // Read before the override, otherwise the restore in onDestroy would reapply 200.
        brightness = SystemBrightUtil.getSystemBrightness(this);
        SystemBrightUtil.setBrightness(this, 200);
        ButterKnife.bind(this);

        code = getIntent().getStringExtra("code");

        url = getIntent().getStringExtra("url");

        isOnceCard = getIntent().getBooleanExtra("isOnceCard",false);
        paymentCodeTips=getIntent().getStringExtra("paymentCodeTips");
        isNewPosMember=getIntent().getBooleanExtra("isNewPosMember",false);
        // paymentCode is taken from the extras only when there is no URL, because with a URL the
        // image is loaded and the value is not encoded.
        if (StringUtils.isEmpty(url)){
            paymentCode = getIntent().getStringExtra("code");
        }
        refresh();

        // The tips text is replaced only for a once-card or a new POS member with non-blank tips;
        // otherwise the layout's default stays.
        if(isOnceCard && StringUtils.notBank(paymentCodeTips)){
            tipsTv.setText(paymentCodeTips);
        }
        if(isNewPosMember && StringUtils.notBank(paymentCodeTips)){
            tipsTv.setText(paymentCodeTips);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseScanPayEvent closeScanPayEvent){
        finish();
    }

    private void refresh() {
        if (StringUtils.notBank(code)) {
            // 每4位插入空格分组显示
            StringBuffer stringBuffer = new StringBuffer(code);
            // The number of separators: 10 digits give 2 inserts, at 8 then 4, which yields "1234
            // 5678  90"; 8 digits give 2 minus 1, so one insert at 4 and no trailing gap.
            int len = code.length() / 4;
            if (code.length() % 4 == 0) {
                len -= 1;
            }
            // Inserting from the highest position down keeps lower positions valid, because each
            // insert shifts only the characters after it.
            for (int i = len; i > 0; i--) {
                stringBuffer.insert(i * 4, "  ");
            }
            codeTv.setText(stringBuffer.toString());
        }

        if (StringUtils.notBank(url)) {
            WelreVioImageLoader.getInstance().loadImage(url, barCodeIv);
        }else {
            CreateZxingImage createZxingImage = new CreateZxingImage();
            // A fixed 525 by 127 dp size, converted to pixels for the current screen density.
            createZxingImage.setBAR_LENGTH(SizeUtils.dp2px(525), SizeUtils.dp2px(127));
            createZxingImage.createBarCodeWithHint(paymentCode, barCodeIv);
        }

    }

    @OnClick(R.id.rlyt_main)
    public void back() {
        finish();
    }
}
