/*
 * Shows the member's scan-to-pay payment code, or the screen that replaces it when the member or
 * merchant has not enabled scan-to-pay or when this device must first be verified. onCreateMvp
 * saves the screen brightness and the member's mobile, registers on EventBus and calls initData,
 * which asks the presenter for a code for this device's identifier. The presenter answers through
 * one of the ScanPayContract.View callbacks, and each of them first calls hideAll to reset the
 * layouts and the brightness. Device verification runs from unBindMachine to bindNewDevice, then
 * setCheckCode's countdown, submitBindNewDevice and bindMachineSuccess, which calls initData
 * again. paymentCode is shared by showPayCode, onEvent and showCode.
 */
package app.zalletix.view.pay.scanPay;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.pay.ScanPayCodeBean;
import app.zalletix.presenter.pay.ScanPayContract;
import app.zalletix.presenter.pay.ScanPayPresenter;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.customView.ConfirmDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.Component.ZXingScanner.CreateZxingImage;
import com.sylarix.androidframe.common.system.SystemBrightUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.dialog.DefaultDialog;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Also acts as the click listener for the three items of closeDialog, which route to onClick
 * below.
 */
public class CodeForScanPayActivity extends LdyBaseMvpActivity<ScanPayContract.View, ScanPayPresenter> implements ScanPayContract.View, View.OnClickListener {


    @BindView(R.id.llyt_scan_code)
    LinearLayout scanCodeLayout;
    @BindView(R.id.llyt_seller_no_open)
    LinearLayout sellerNoOpenLayout;
    @BindView(R.id.llyt_customer_no_open)
    LinearLayout customerNoOpenLayout;
    @BindView(R.id.tv_open_scan_pay)
    TextView openScanPayTv;
    @BindView(R.id.iv_qr_code)
    ImageView qrCodeIv;//二维码
    @BindView(R.id.iv_bar_code)
    ImageView barCodeIv;//条形码
    @BindView(R.id.tv_account_amount)
    TextView accountAmountTv;//用户余额
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_right_iv)
    ImageView mToolbarRightIv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Built once by bindNewDevice and reused on later calls.
     */
    private AlertDialog bindMachineDialog;
    /**
     * Stays null until bindNewDevice has inflated the dialog; setCheckCode writes the countdown
     * into it.
     */
    private TextView getCodeTv;
    /**
     * Built on the first tap of the toolbar's right icon, then only shown again.
     */
    private CloseScanPayDialog closeDialog;
    /**
     * Saved before any layout is shown so hideAll can restore it after showPayCode raises it.
     */
    private int brightness;//手机亮度
    /**
     * The countdown started in setCheckCode; it is stopped when the count reaches 0 or when
     * binding succeeds.
     */
    private Subscription sub;

    /**
     * False during the 60-second cooldown after "开启付款" is tapped; blocks repeated taps and keeps
     * the grey style.
     */
    private boolean isOpen = true;
    private String barCodeUrl;
    private String qrCodeUrl;
    private String paymentCode; //付款码

    private String mobile;//会员手机号
    /**
     * True from a code request until the countdown reaches 0; while true, tapping "获取验证码" sends
     * nothing.
     */
    private boolean isGetCode = false;//等待再次获取验证
    private String phoneAreaCode = "";

    /**
     * Replaces only the stored code fields; the images are not redrawn, so only the intents in
     * showCode use the new paymentCode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScanPayCodeBean bean) {
        paymentCode = bean.getPaymentCode();
        qrCodeUrl = bean.getQrCodeUrl();
        barCodeUrl = bean.getBarCodeUrl();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getPresenter() != null) {
            // Passes false to setContinue, as cannelScanPaySuccess also does.
            getPresenter().setContinue(false);
        }
        // Matches the register call in onCreateMvp.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    public ScanPayPresenter createPresenter() {
        return new ScanPayPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        brightness = SystemBrightUtil.getSystemBrightness(this);//获取当前屏幕亮度
        mobile = Constants.cust.getMobile();//会员手机号

        // An empty area code makes bindNewDevice use the domestic masking branch.
        if (!StringUtils.isEmpty(SysHelper.getPhoneCode(this))) {//手机区号
            phoneAreaCode = SysHelper.getPhoneCode(this);
        } else {
            phoneAreaCode = "";
        }

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAnimation();
            }
        });
        mToolbarRightIv.setImageResource(R.drawable.ic_article_goods_ellipsize);
        // Registered before initData so a ScanPayCodeBean posted during loading is received.
        EventBus.getDefault().register(this);

        initData();
    }

    @Override
    public void showCustomerNoOpen() {// 会员未开通
        hideAll();
        mToolbarTitle.setText("开启付款");
        mToolbarRightIv.setVisibility(View.GONE);
        // Keeps the grey cooldown style from openScanPay when the screen is redrawn during the 60
        // seconds.
        if (isOpen) {
            openScanPayTv.setTextColor(getResources().getColor(R.color.main_color));
        }
        customerNoOpenLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPayCode(final ScanPayCodeBean bean) {// 显示付款码
        hideAll();
        // Must follow hideAll, which restores the saved brightness; set here so the code shows at
        // a fixed brightness of 200.
        SystemBrightUtil.setBrightness(this, 200);
        scanCodeLayout.setVisibility(View.VISIBLE);

        paymentCode = bean.getPaymentCode();
        barCodeUrl = bean.getBarCodeUrl();
        qrCodeUrl = bean.getQrCodeUrl();

        CreateZxingImage createZxingImage = new CreateZxingImage();
        // 144 dp is converted to pixels for the device density, e.g. 432 px by 432 px at density
        // 3.
        createZxingImage.setQR_LENGTH(SizeUtils.dp2px(144), SizeUtils.dp2px(144));
        // Both images are drawn from paymentCode itself; the two URL fields are stored but not
        // used to draw them.
        createZxingImage.createQRImageWithHint(paymentCode, qrCodeIv); //二维码
        createZxingImage.createBarCode(paymentCode, barCodeIv); //条形码
        StringUtils.setText(accountAmountTv, "余额 剩余(¥" + bean.getAccountAmount() + ")");

        // Runs after the code is drawn, using the code just received.
        getPresenter().getCustomerPaymentInfo(bean.getPaymentCode());
    }

    /**
     * Called at start-up, after a successful bind, after a pause and when OpenScanPayActivity
     * returns; each call restarts the flow from the presenter's answer.
     */
    private void initData() {
        getPresenter().getCustomerPaymentCode(App.getContext().deviceUniqueIndentify);
    }

    @Override
    public void showSellerNoOpen() {//商家未开通
        hideAll();
        mToolbarRightIv.setVisibility(View.GONE);
        sellerNoOpenLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void unBindMachine() {//解绑设备：验证设备
        // Not cancelable, so the member must start verification or leave; the negative callback
        // closes the screen.
        DefaultDialog.getInstance().getDialog(mContext)
                .content("为保障你的账户安全，当前设备需进行身份验证后可支持扫码付，通过后下次无需验证。")
                .positiveText("开始验证").cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        bindNewDevice();
                        // Set before requesting the code so a tap on "获取验证码" in the new dialog
                        // cannot send a second request.
                        isGetCode = true;
                        getPresenter().getScanCodePayVerifyCode();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finishAnimation();
                    }
                })
                .show();
    }

    @Override
    public void setCheckCode(String code) {

        // The code argument is not used. interval emits 0, 1, 2 and so on, one per second; the
        // filter keeps 0 to 60 and map turns tick n into 60 - n, so the label reads (60S) after
        // one second and, at tick 55, reads (5S).
        sub = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        return aLong <= 60;
                    }
                })
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        return Integer.valueOf((int) (60 - aLong));
                    }
                })
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer t) {
                        // At 0 the label turns back into a live "获取验证码" button and the
                        // subscription ends itself.
                        if (t == 0) {
                            getCodeTv.setTextColor(getResources().getColor(R.color.dark_text_color));
                            getCodeTv.setText("获取验证码");
                            isGetCode = false;
                            if (sub != null) {
                                sub.unsubscribe();
                            }
                        } else {
                            getCodeTv.setTextColor(getResources().getColor(R.color.light_text_color));
                            getCodeTv.setText("(" + t + "S)重新获取");
                        }
                    }
                });
    }

    @Override
    public void bindMachineSuccess() {// 换绑成功
        showToast("验证成功~");
        // Null if verification finished without bindNewDevice having run.
        if (bindMachineDialog != null) {
            bindMachineDialog.dismiss();
        }
        if (sub != null) { //停止setCheckCode()里的订阅
            sub.unsubscribe();
        }
        // Reloads the code now that this device is verified.
        initData();
    }

    @Override
    public void bindMachineErroe() {

        ToastUtil.showToast(this, "验证码错误");
    }

    @Override
    public void cannelScanPaySuccess() {//暂停使用
        // Reloads first so the screen reflects the paused state, then passes false to setContinue.
        initData();
        getPresenter().setContinue(false);
    }

    @Override
    public void paySuccess(String payment) {

        Intent intent = new Intent(this, ScanPaySuccessActivity.class);
        intent.putExtra("payment", payment);
        startActivity(intent, true);
        // Posted after the success screen has started, for any subscriber of CloseScanPayEvent.
        EventBus.getDefault().post(new CloseScanPayEvent());
    }

    private void hideAll() {
        // Resets the title, so showCustomerNoOpen has to set its own title after calling this.
        mToolbarTitle.setText("付款");
        // Restores the saved brightness; only showPayCode raises it again afterwards.
        SystemBrightUtil.setBrightness(this, brightness);
        scanCodeLayout.setVisibility(View.GONE);
        sellerNoOpenLayout.setVisibility(View.GONE);
        customerNoOpenLayout.setVisibility(View.GONE);
    }

    //绑核验证码 的View
    private void bindNewDevice() {
        // Everything inside runs once per activity, including the masked phone text, because the
        // dialog is kept and only shown again.
        if (bindMachineDialog == null) {

            View view = getLayoutInflater().inflate(R.layout.dialog_bind_machine, null);
            TextView positiveTv = view.findViewById(R.id.tv_positive);
            getCodeTv = view.findViewById(R.id.tv_get_code);
            final EditText editText = view.findViewById(R.id.et_verification_code);
            ImageView closeImg = view.findViewById(R.id.iv_close);
            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the whole screen, not just the dialog, because without verification
                    // no code can be shown.
                    finishAnimation();
                }
            });
            positiveTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String code = editText.getText().toString().trim();
                    // Only an exact 6-character code after trimming is sent; anything else just
                    // shows a toast.
                    if (code.length() == 6) {
                        getPresenter().submitBindNewDevice(App.getContext().deviceUniqueIndentify, code);
                    } else {
                        showToast("验证码错误~");
                    }
                }
            });

            getCodeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (isGetCode) return;
                    isGetCode = true;
                    getPresenter().getScanCodePayVerifyCode();

                }
            });

            TextView textTv = view.findViewById(R.id.tv_text);
            // Type "1" with a known area code masks the middle four characters by position: for an
            // 11-character number, length/2 is 5, so characters 0-2 and 7-10 are kept, giving 3 +
            // "****" + 4. The mobile field itself is overwritten with the masked value.
            if ("1".equals(SysHelper.getPhoneAreaCodeType(this))) {// 海外手机
                if (!StringUtils.isEmpty(phoneAreaCode)) {//判断区号
                    if (mobile != null && mobile.length() >= 6) {
                        mobile = mobile.substring(0, mobile.length() / 2 - 2) + "****"
                                + mobile.substring(mobile.length() / 2 + 2);
                        textTv.setText("已将短信验证码发送至您的会员手机号：(" + phoneAreaCode + ")" + mobile + "，请输入短信验证码");
                    }
                } else {//国内手机
                    if (mobile != null && mobile.length() > 8) {
                        // The pattern needs three, four and four digits in a row, so an 11-digit
                        // number keeps its first 3 and last 4 digits; a number that does not match
                        // is shown unchanged. Without a match of the length check, the layout's
                        // own text stays.
                        textTv.setText("已将短信验证码发送至您的会员手机号：" + Constants.cust.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") + "，请输入短信验证码");
                    }
                }
            } else {
                if (mobile != null && mobile.length() > 8) {
                    textTv.setText("已将短信验证码发送至您的会员手机号：" + Constants.cust.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") + "，请输入短信验证码");
                }
            }

            // Not cancelable: it closes only through bindMachineSuccess or the close icon, which
            // ends the activity.
            bindMachineDialog = new AlertDialog.Builder(mContext).setView(view).setCancelable(false).create();
        }
        bindMachineDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the OpenScanPayActivity launch in openScanPay; the code is reloaded
        // whatever the result code.
        if (requestCode == 1) {
            initData();
        }
    }

    //1.取消使用点击事件:2.使用说明点击事件
    @Override
    public void onClick(View view) {
        // Each branch dismisses closeDialog, so a choice always closes the menu first.
        switch (view.getId()) {
            case R.id.tv_use_instruction://使用说明
                UIHelper.goScanPayNotify(this, Constants.cust.getBusinessId());
                if (closeDialog != null) {
                    closeDialog.dismiss();
                }
                break;
            case R.id.tv_cannel_scan_pay://取消使用
                final ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.getTitleView().setText("是否暂停使用付款码");
                dialog.setLeftButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.setRightButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The result comes back through cannelScanPaySuccess.
                        getPresenter().cannelScanPay();
                        dialog.dismiss();
                    }
                });

                if (closeDialog != null) {
                    closeDialog.dismiss();
                }
                dialog.show();
                break;
            case R.id.tv_cannel://取消
                if (closeDialog != null) {
                    closeDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    //开启付款
    @OnClick({R.id.tv_open_scan_pay, R.id.toolbar_right_iv})
    public void openScanPay(View view) {
        // Handles both the "开启付款" button and the toolbar's right icon, told apart by view id.
        switch (view.getId()) {
            case R.id.tv_open_scan_pay://开启付款
                if (!isOpen) return;
                isOpen = false;
                openScanPayTv.setTextColor(Color.parseColor("#999999"));
                openScanPayTv.setBackground(getResources().getDrawable(R.drawable.bg_unscan_pay));
                // After 60 seconds isOpen is set back to true on a background thread, then the
                // button's normal style is restored on the main thread.
                Observable.timer(60, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.newThread())
                        .map(new Func1<Long, Boolean>() {
                            @Override
                            public Boolean call(Long aLong) {
                                isOpen = true;
                                return isOpen;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                openScanPayTv.setTextColor(getResources().getColor(R.color.main_color));
                                openScanPayTv.setBackground(getResources().getDrawable(R.drawable.bg_open_scan_pay));
                            }
                        });

                // Opened with request code 1 so onActivityResult reloads the code when it returns.
                startActivityForResult(new Intent(mContext, OpenScanPayActivity.class), 1, false);
                break;
            case R.id.toolbar_right_iv://取消使用

                // The menu items' listeners are set only once, when the dialog is first built.
                if (closeDialog == null) {
                    closeDialog = new CloseScanPayDialog(this, R.layout.dialog_cannel_scan_pay);
                    closeDialog.getView(R.id.tv_use_instruction).setOnClickListener(this);
                    closeDialog.getView(R.id.tv_cannel_scan_pay).setOnClickListener(this);
                    closeDialog.getView(R.id.tv_cannel).setOnClickListener(this);
                    closeDialog.show();
                } else if (!closeDialog.isShowing()) {
                    closeDialog.show();
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_scan_pay_code;
    }

    //切换显示条形码or二维码
    @OnClick({R.id.iv_qr_code, R.id.iv_bar_code})
    public void showCode(View view) {

        // Either image opens a full-screen view of the same paymentCode, as a QR code or as a bar
        // code.
        switch (view.getId()) {
            case R.id.iv_qr_code: //点击显示二维码 手动切换付款界面
                Intent intent = new Intent(this, QrCodeActivity.class);
                intent.putExtra("code", paymentCode);
                startActivity(intent);
                break;
            case R.id.iv_bar_code://点击显示条形码  手动切换付款界面
                Intent intent2 = new Intent(this, BarCodeActivity.class);
                intent2.putExtra("code", paymentCode);
                startActivity(intent2, false);
                break;
            default:
                break;
        }
    }
}
