/*
 * Runs the checkout screen for an unpaid service order, where the amount can be paid from the
 * account balance, by WeChat or Alipay, or by balance plus one of those. onCreateMvp asks the
 * presenter for the order. The first answer stores the amounts and supported methods and builds
 * the page through initPage. The pay button first validates the input in payCheck, then fetches
 * the order again. That second answer is compared with the stored amounts, and the order is
 * submitted with the code from getPayType only if nothing relevant changed. A balance-only success
 * opens the success page directly. Other types go through ThirdPartyPayHelper, and onResume later
 * queries the order status.
 */
package app.zalletix.view.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.StringConstantUtils;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.pay.ThirdPartyPayBean;
import app.zalletix.model.javabean.storeService.WaitPayServiceOrderInfoBean;
import app.zalletix.sdk.pay.IPayCallBack;
import app.zalletix.sdk.pay.ThirdPartyPayHelper;
import app.zalletix.utils.CountDownUtil;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.customView.ConfirmDialog;
import app.zalletix.view.customer.ModifyPayPwdActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.text.encode.DESUtils;
import com.sylarix.androidframe.common.text.encode.MD5Util;
import com.sylarix.androidframe.customView.CountTimer;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements ServicePayContract.View, so every presenter result reaches this activity through the
 * callback methods at the end of the class.
 */
public class ServicePayNewActivity extends LdyBaseMvpActivity<ServicePayContract.View, ServicePayPresenter> implements ServicePayContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.main_sv)
    ScrollView mainSv;
    @BindView(R.id.pay_countdown_tv)
    TextView payCountdownTv;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    /**
     * Container for the balance password or SMS code input; whenever balance is used, the code
     * shows it only if the order's no-password payment flag is off.
     */
    @BindView(R.id.balance_content_ll)
    LinearLayout balanceContentLl;
    @BindView(R.id.balance_title_rl)
    RelativeLayout balanceTitleRl;
    /**
     * Checkbox for the partial-balance case. initPage shows it, and hides balanceCb02, when the
     * payment exceeds a nonzero balance.
     */
    @BindView(R.id.balance_cb)
    CheckBox balanceCb;
    @BindView(R.id.balance_pay_tv)
    TextView balancePayTv;
    @BindView(R.id.balance_amount_tv)
    TextView balanceAmountTv;
    @BindView(R.id.switch_verify_code_tv)
    TextView switchVerifyCodeTv;
    @BindView(R.id.verify_code_et)
    EditText verifyCodeEt;
    @BindView(R.id.send_verify_code_btn)
    Button sendVerifyCodeBtn;
    /**
     * Toggles third-party payment. Its listener and balanceCb02's listener keep the two checkboxes
     * opposite each other.
     */
    @BindView(R.id.other_cb)
    CheckBox otherCb;
    @BindView(R.id.other_pay_tv)
    TextView otherPayTv;
    @BindView(R.id.verify_code_remark_tv)
    TextView verifyCodeRemarkTv;
    @BindView(R.id.wechat_select_iv)
    ImageView wechatSelectIv;
    @BindView(R.id.wechat_divide_v)
    View wechatDivideV;
    @BindView(R.id.wechat_rl)
    RelativeLayout wechatRl;
    @BindView(R.id.alipay_select_iv)
    ImageView alipaySelectIv;
    @BindView(R.id.alipay_ll)
    LinearLayout alipayLl;
    @BindView(R.id.balance_psw_et)
    EditText balancePswEt;
    @BindView(R.id.balance_psw_rl)
    RelativeLayout balancePswRl;
    @BindView(R.id.verification_code_ll)
    LinearLayout verificationCodeLl;
    @BindView(R.id.balance_pay_tv02)
    TextView balancePayTv02;
    @BindView(R.id.other_title_tv)
    TextView otherTitleTv;
    @BindView(R.id.other_content_ll)
    LinearLayout otherContentLl;
    /**
     * Checkbox for the full-balance case. getPayType returns 4 only when this is checked and the
     * balance covers the payment.
     */
    @BindView(R.id.balance_cb02)
    CheckBox balanceCb02;

    /**
     * Starts as the customer's mobile number; initPage overwrites it with the masked form shown in
     * the SMS hint.
     */
    private String mMobile = "";
    private ConfirmDialog mShouldGobackDialog;
    private String mOrderId;
    private String mPayMode;
    private int mIsSelectBalancePay = 0; // 0，未选择，1=已选择余额支付
    private int mOtherPayType = 0;  //0，未选择，1=微信支付,2=支付宝支付
    /**
     * Set only on the first load, from the order's supported method list, and never cleared
     * afterwards.
     */
    private boolean mIsWechatpay = false;
    private boolean mIsAlipay = false;
    /**
     * True only when the payment is at most the balance; getPayType also needs balanceCb02 checked
     * before it returns balance-only type 4.
     */
    private boolean mIsBalanceEnough = false;
    /**
     * Switches getWaitPayOrderInfoSuccess between building the page (true) and the pre-submit
     * comparison (false); setPayFailure sets it back to true.
     */
    private boolean mIsFirstLoading = true;
    /**
     * Chooses which input payCheck requires: the balance password when true, the SMS verification
     * code when false.
     */
    private boolean mIsBalancePwdPay = false;
    /**
     * Ensures the countdown is started by the first successful order fetch only, not restarted by
     * the re-fetch done on each payment.
     */
    private boolean mIsStartCountdown = false;
    private WaitPayServiceOrderInfoBean mBean;
    /**
     * 是否第三方支付
     */
    public boolean mIsThirdPartyPayment = false;
    /**
     * 实付金额
     */
    private double mPayAmount = 0.0d;
    /**
     * 账户余额
     */
    private double mAccountAmount = 0.0d;
    /**
     * Filled by payCheck from the password field. In password mode it is replaced by the MD5 hash
     * run through DESUtils with the customer id, and that value is what gets submitted.
     */
    private String mBalancePwd = "";
    private String mPhoneAreaCode = "";
    /**
     * Created lazily by payCountdown and cancelled in onDestroy.
     */
    private CountDownUtil mCountDownUtil;
    /*防止重复点击工具*/
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();
    /**
     * Blocks a second pay tap while a payment round is in progress. showCheckDialog,
     * setPayFailure, submitPayOrderSuccess and some error branches clear it.
     */
    private boolean mIsPaying;



    @Override
    public ServicePayPresenter createPresenter() {
        return new ServicePayPresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_service_pay_new;
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    public void onBackPressed() {
        showShouldGoBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Acts only when the app-wide active flag was cleared, and sets it again at once. The
        // status query therefore runs once per return, and only after a third-party payment was
        // launched.
        if (!App.getContext().getIsActive()) {
            App.getContext().setIsActive(true);
            if (mIsThirdPartyPayment) {
                //查询订单状态
                getPresenter().getServiceOrderStatusByOrderId(Constants.getCustomerId(), mOrderId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so its listener, which updates views and can open a dialog, is no
        // longer driven after destruction.
        super.onDestroy();
        if (mCountDownUtil != null) {
            mCountDownUtil.cancel();
            mCountDownUtil = null;
        }
    }

    @Override
    protected void onCreateMvp() {
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("OrderId");
        mPayMode = intent.getStringExtra("PayMode");

        mMobile = Constants.cust.getMobile();

        // Without an order id nothing can be fetched; the return stops initialisation and the
        // request after finish.
        if (StringUtils.isEmpty(mOrderId)) {
            showToast("数据错误");
            finish();
            return;
        }

        setImmersion();
        toolbarTitle.setText("订单支付");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShouldGoBack();
            }
        });
        initViews();
        // mIsFirstLoading is still true here, so this response takes the page-building path.
        getWaitPayServiceOrderInfoByOrderId();
    }

    /**
     * 获取待付订单信息
     */
    private void getWaitPayServiceOrderInfoByOrderId() {
        getPresenter().getWaitPayServiceOrderInfoByOrderId(mOrderId, mPayMode);
    }

    /**
     * 提交支付订单
     *
     * @param payType
     */
    private void submitPayOrderByOrderId(int payType) {
        // The verification code is read again at submit time, because the field may have changed
        // since payCheck ran.
        String verificationCode = verifyCodeEt.getText().toString();
        getPresenter().submitNewPayServiceOrderByOrderId(mOrderId, payType, mBalancePwd, verificationCode, mPayMode);

    }

    /**
     * 初始化
     */
    private void initViews() {

        // The area code is stored only when nonempty. Otherwise it stays empty, which sends
        // initPage to the fixed-position masking branch.
        if (!StringUtils.isEmpty(SysHelper.getPhoneCode(this))) {
            mPhoneAreaCode = SysHelper.getPhoneCode(this);
        }

        // This listener reads mBean, so it must not fire before the first order response; the
        // programmatic checks in initPage run only after mBean is set.
        balanceCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                setBalanceSelect(isChecked);
                if (isChecked) {
                    balanceContentLl.setVisibility(mBean.isOpenNoPwdPay() ? View.GONE : View.VISIBLE);
                } else {
                    balanceContentLl.setVisibility(View.GONE);
                }
            }
        });
        // Checking balance hides the third-party section and unchecks otherCb. The listeners call
        // each other's setChecked, and the loop ends because a CheckBox fires its listener only
        // when its state actually changes.
        balanceCb02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                setBalanceSelect(isChecked);
                setSelectPayType(isChecked);
                otherCb.setChecked(!isChecked);
                // setSelectPayType(true) reset mOtherPayType to 0; this call picks an available
                // third-party method again, so a later switch to the other section already has one
                // selected.
                setOtherPaySelected(true, 0);
            }
        });
        otherCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                setBalanceSelect(!isChecked);
                setSelectPayType(!isChecked);
                balanceCb02.setChecked(!isChecked);
            }
        });
    }

    /**
     * Builds the page from mPayAmount, mAccountAmount and mBean. It runs after the first load and
     * again from a type 0 dialog. Example: payment 50 and balance 30 take the middle branch, so
     * balanceCb is checked, the third-party section is titled as the remainder, and
     * setTextValue(50, 30, 30, extra, false) runs.
     */
    public void initPage() {

        // An unsupported method's row is hidden and the choice is re-made. Auto-selection prefers
        // Alipay, then WeChat, and leaves both icons cleared if neither is supported.
        if (!mIsAlipay) {
            alipayLl.setVisibility(View.GONE);
            wechatDivideV.setVisibility(View.GONE);
            setOtherPaySelected(true, 0);
        } else {
            alipayLl.setVisibility(View.VISIBLE);
        }

        if (!mIsWechatpay) {
            wechatRl.setVisibility(View.GONE);
            setOtherPaySelected(true, 0);
        } else {
            wechatRl.setVisibility(View.VISIBLE);
        }
        
        // The switch to password entry is offered only when the order reports value 1 for balance
        // password payment.
        if (mBean.getIsOpenAccountBalancePwdPay() == 1) {
            switchVerifyCodeTv.setVisibility(View.VISIBLE);
        } else {
            switchVerifyCodeTv.setVisibility(View.GONE);
        }

        // When the balance is disabled, the whole balance area is hidden and the selection is
        // cleared, so only third-party methods remain.
        balanceTitleRl.setVisibility(mBean.getEnableAccountBalance() == 0 ? View.GONE : View.VISIBLE);
        if (mBean.getEnableAccountBalance() == 0) {
            balanceContentLl.setVisibility(View.GONE);
            setBalanceSelect(false);
        } else {
            balanceContentLl.setVisibility(View.VISIBLE);

            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("余额支付需短信验证，验证码将发送至手机：");

            if ("1".equals(SysHelper.getPhoneAreaCodeType(this)) && !StringUtils.isEmpty(mPhoneAreaCode)) {
                // Masks four middle characters around the midpoint. For an 8-character number, 8/2
                // = 4 gives substring(0,2) + "****" + substring(6), keeping the first two and last
                // two characters.
                mMobile = mMobile.substring(0, mMobile.length() / 2 - 2) + "****" + mMobile.substring(mMobile.length() / 2 + 2);
                spanUtils.append("(" + mPhoneAreaCode + ")" + mMobile)
                        .setForegroundColor(ContextCompat.getColor(this, R.color.main_color));
            } else {
                // Fixed positions keep the first three and last four characters of an 11-digit
                // number; a string shorter than seven characters makes substring throw
                // StringIndexOutOfBoundsException.
                mMobile = mMobile.substring(0, 3) + "****" + mMobile.substring(7, mMobile.length());
                spanUtils.append(mMobile)
                        .setForegroundColor(ContextCompat.getColor(this, R.color.main_color));
            }
            verifyCodeRemarkTv.setText(spanUtils.create());

            //账户余额为0
            if (mAccountAmount <= 0) {
                mIsBalanceEnough = false;
                balanceCb02.setEnabled(false);
                balancePayTv.setTextColor(Color.parseColor("#BBBBBB"));
                balanceAmountTv.setTextColor(Color.parseColor("#BBBBBB"));
                balanceContentLl.setVisibility(View.GONE);
                otherCb.setVisibility(View.GONE);
                otherTitleTv.setText("使用第三方平台支付");
                otherContentLl.setVisibility(View.VISIBLE);
                setOtherPaySelected(true, 0);
                setBalanceSelect(false);
            }

            //实付金额大于余额
            if (mPayAmount > mAccountAmount && mAccountAmount != 0) {
                mIsBalanceEnough = false;
                balanceCb.setChecked(true);
                balanceCb.setVisibility(View.VISIBLE);
                balancePayTv02.setVisibility(View.VISIBLE);
                balanceCb02.setVisibility(View.GONE);
                balanceContentLl.setVisibility(mBean.isOpenNoPwdPay() ? View.GONE : View.VISIBLE);
                otherCb.setVisibility(View.GONE);
                otherTitleTv.setText("还需支付");
                otherContentLl.setVisibility(View.VISIBLE);
                setOtherPaySelected(true, 0);
                setBalanceSelect(true);
            }

            //实付金额不大于余额
            if (mPayAmount <= mAccountAmount) {
                mIsBalanceEnough = true;
                balanceCb02.setChecked(true);
                balanceContentLl.setVisibility(mBean.isOpenNoPwdPay() ? View.GONE : View.VISIBLE);
                otherCb.setVisibility(View.VISIBLE);
                otherContentLl.setVisibility(View.GONE);
                otherPayTv.setVisibility(View.GONE);
                setBalanceSelect(true);
            }
        }
    }

    /**
     * 设置账户余额选择
     *
     * @param isChecked
     */
    public void setBalanceSelect(boolean isChecked) {
        // The third-party flag is cleared on every recomputation, so onResume does not query the
        // status for a selection made after a launched payment.
        this.mIsThirdPartyPayment = false;

        // Example: payment 50 and balance 30 display a balance share of 30, while the remainder
        // shown is the server's extra amount rather than 50 minus 30. Unchecking balance shows the
        // full 50 as the third-party share.
        if (isChecked) { //余额支付
            mIsSelectBalancePay = 1;

            //账户余额为0
            if (mAccountAmount <= 0) {
                mIsBalanceEnough = false;
                setTextValue(mPayAmount, 0d, 0d, mBean.getExtraAmount(), false);
            }

            //实付金额大于余额
            if (mPayAmount > mAccountAmount && mAccountAmount != 0) {
                mIsBalanceEnough = false;
                setTextValue(mPayAmount, mAccountAmount, mAccountAmount, mBean.getExtraAmount(), false);
            }

            //实付金额不大于余额
            if (mPayAmount <= mAccountAmount) {
                mIsBalanceEnough = true;
                setTextValue(mPayAmount, mAccountAmount, mPayAmount, mBean.getExtraAmount(), mIsBalanceEnough);
            }

        } else {
            mIsSelectBalancePay = 0;
            setTextValue(mPayAmount, mAccountAmount, 0, mPayAmount, false);
        }
    }

    /**
     * 设置显示数据
     *
     * @param payAmount
     * @param amount
     * @param balanceShouldPay
     * @param otherShlurPay
     */
    public void setTextValue(double payAmount, double amount, double balanceShouldPay, double otherShlurPay, boolean balanceCheckShow) {
        // Only when balanceCheckShow is true does the balance label carry the amount itself; the
        // third-party amount view is hidden when its share is zero or less.
        amountTv.setText("应付金额: ¥" + getDigitsText(payAmount));
        if(balanceCheckShow){
            String balancePayTvStr =  getDigitsText(balanceShouldPay);
            balancePayTv.setText(
                    new SpanUtils()
                            .append("余额支付:")
                            .append("¥" + balancePayTvStr)
                            .setForegroundColor(ContextCompat.getColor(this, R.color.main_color))
                            .create()
            );
        }else{
            balancePayTv.setText("余额支付");
        }
        balanceAmountTv.setText("当前余额: ¥" + getDigitsText(amount));
        balancePayTv02.setText("¥" + getDigitsText(balanceShouldPay));
        if (otherShlurPay > 0) {
            otherPayTv.setVisibility(View.VISIBLE);
        } else {
            otherPayTv.setVisibility(View.GONE);
        }
        otherPayTv.setText("¥" + getDigitsText(otherShlurPay));
    }

    /**
     * 只保留两位小数
     *
     * @param value
     * @return
     */
    public String getDigitsText(Object value) {
        // A double argument is autoboxed to Double; DecimalFormat pads or rounds to two decimals,
        // e.g. 3 gives "3.00" and 12.5 gives "12.50", and a non-Number argument throws
        // IllegalArgumentException.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(value);
    }

    /**
     * 设置支付类型
     *
     * @param isChecked
     */
    public void setSelectPayType(boolean isChecked) {
        // Balance mode hides the third-party section and resets the chosen third-party method to
        // none.
        if (isChecked) { //余额支付
            balanceContentLl.setVisibility(mBean.isOpenNoPwdPay() ? View.GONE : View.VISIBLE);
            otherContentLl.setVisibility(View.GONE);
            mOtherPayType = 0;
            alipaySelectIv.setImageResource(R.drawable.ic_shopping_cart_unselected);
        } else {
            balanceContentLl.setVisibility(View.GONE);
            otherContentLl.setVisibility(View.VISIBLE);

            // The scroll is delayed 100 ms so it runs after the newly visible section has been
            // laid out; scrolling at once would stop short of it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mainSv.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 100);
            setOtherPaySelected(true, 0);
        }
    }

    /**
     * 设置微信or支付宝
     *
     * @param isAutoSelect true时自动选择可用的支付方式
     * @param type 0=未选择，1=微信支付,2=支付宝支付
     */
    public void setOtherPaySelected(boolean isAutoSelect, int type) {
        // When auto-selecting, the type argument is ignored. Alipay wins if supported, otherwise
        // WeChat, and otherwise type keeps the value passed in.
        if (isAutoSelect) {
            if (mIsAlipay) {
                type = 2;
            } else {
                if (mIsWechatpay) {
                    type = 1;
                }
            }
        }
        // Both icons are cleared before one is marked, so at most one shows as selected. A type
        // other than 1 or 2 leaves mOtherPayType unchanged.
        wechatSelectIv.setImageResource(R.drawable.ic_shopping_cart_unselected);
        alipaySelectIv.setImageResource(R.drawable.ic_shopping_cart_unselected);
        if (type == 1) { //微信
            mOtherPayType = 1;
            wechatSelectIv.setImageResource(R.drawable.ic_shopping_cart_selected);
        } else if (type == 2) { //支付宝
            mOtherPayType = 2;
            alipaySelectIv.setImageResource(R.drawable.ic_shopping_cart_selected);
        }
    }

    /**
     * @param type 0=刷新页面, 2=返回上个页面, 3=商品下架或过期时返回上个页面, 其他仅关闭弹窗
     * @param msg
     */
    private void showCheckDialog(final int type, String msg) {
        // mIsPaying is cleared before the destroyed check, so the pay button works again even if
        // no dialog can be shown.
        mIsPaying = false;
        if (isDestroyed()) {
            return;
        }

        Activity mActivity = this;
        if (this.getParent() != null) {
            mActivity = this.getParent();
        }

        // Type 2 always shows the expiry message, whatever message the caller passed.
        if (type == 2) {
            msg = "支付期限过了，下次要早点哦。";
        }

        if (mActivity != null) {
            final String finalMsg = msg;
            final AlertDialog alertDialog = new AlertDialog.Builder(mActivity).create();
            Window window = alertDialog.getWindow();
            // The custom layout is set after show because AlertDialog installs its own content
            // when it is first shown, which would replace a layout set earlier.
            alertDialog.show();
            alertDialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            // Width is the screen width minus the dialog padding on both sides, and the dialog is
            // centred.
            params.width = ScreenUtils.getScreenWidth() - StringConstantUtils.DIALOG_PADDING_24DP * 2;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            alertDialog.getWindow().setAttributes(params);
            alertDialog.getWindow().setGravity(Gravity.CENTER);
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setContentView(R.layout.dialog_refund_apply_success);
            TextView tv_refund_apply_title = window.findViewById(R.id.tv_refund_apply_title);
            tv_refund_apply_title.setText(msg);
            window.findViewById(R.id.tv_apply_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 0 rebuilds the page from values the caller has just updated. Type 2
                    // closes the activity. Type 3 closes it only when the message contains one of
                    // two fixed words, and otherwise just dismisses the dialog.
                    if (type == 0) {
                        initPage();
                        alertDialog.dismiss();
                    } else if (type == 2) {
                        finishAnimation();
                        alertDialog.dismiss();
                    } else if (type == 3) {
                        if (!StringUtils.isEmpty(finalMsg)) {
                            if (finalMsg.contains("下架") || finalMsg.contains("过期")) {
                                finishAnimation();
                            }
                        }
                        alertDialog.dismiss();
                    } else {
                        alertDialog.dismiss();
                    }
                }
            });
        }
    }


    /**
     * 获取支付方式
     * 0=未选择,2=支付宝支付,1=微信支付,4=余额支付，5=余额支付+微信支付, 6=余额支付+支付宝支付
     */
    public int getPayType() {
        // Example: balance plus Alipay gives mIsSelectBalancePay 1 and mOtherPayType 2, returning
        // 6. balanceCb02 checked with enough balance gives 4 whatever third-party method is
        // marked, and nothing selected gives 0.
        boolean balanceCb02Bl = balanceCb02.isChecked();
        int payType = 0;
        if (balanceCb02Bl && mIsBalanceEnough) {
            payType = 4;
        } else {
            if (mIsSelectBalancePay == 1) {
                if (mOtherPayType == 1) {
                    payType = 5;
                } else if (mOtherPayType == 2) {
                    payType = 6;
                }
            } else {
                if (mOtherPayType == 1) {
                    payType = 1;
                } else if (mOtherPayType == 2) {
                    payType = 2;
                }
            }
        }
        return payType;
    }

    /**
     * 提示是否返回框
     */
    private void showShouldGoBack() {
        // The confirmation dialog is built once and reused on later back presses.
        if (mShouldGobackDialog == null) {
            // 创建对象
            int width = DimensUtil.getDisplayWidth(this);
            // The dialog is five sixths of the display width, e.g. 900 px on a 1080 px display.
            mShouldGobackDialog = new ConfirmDialog(this, width * 5 / 6);
            mShouldGobackDialog.getTitleView().setText("确定取消支付？");
            // 仅关闭弹窗
            mShouldGobackDialog.setLeftButtonListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mShouldGobackDialog.dismiss();
                }
            });
            // 关闭弹窗并退出页面
            mShouldGobackDialog.setRightButtonListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mShouldGobackDialog.dismiss();
                    finishAnimation();
                }
            });
        }
        mShouldGobackDialog.show();
    }

    /**
     * 支付倒计时
     */
    private void payCountdown() {
        // The remaining time comes from two server-supplied timestamps, so the device clock does
        // not affect it. Example: end 10:30:00 and server 10:15:00 give 900000 ms.
        String endPayTime = mBean.getEndPayTime();
        String serverTime = mBean.getServerTime();
        if (StringUtils.isEmpty(endPayTime) || StringUtils.isEmpty(serverTime)) {
            payCountdownTv.setVisibility(View.GONE);
            return;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long payTime = 0;
        try {
            Date endDate = simpleDateFormat.parse(endPayTime);
            Date serverDate = simpleDateFormat.parse(serverTime);
            payTime = endDate.getTime() - serverDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (payTime > 0) {
            payCountdownTv.setVisibility(View.VISIBLE);
            if (mCountDownUtil == null) {
                mCountDownUtil = new CountDownUtil();
                mCountDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
                    @Override
                    public void onTick(CharSequence minuteString) {
                        payCountdownTv.setText(new SpanUtils()
                                .append("请在 ")
                                .append(minuteString)
                                .setForegroundColor(ContextCompat.getColor(mContext, R.color.main_color))
                                .append(" 内完成支付，超时订单自动取消。")
                                .create()
                        );
                    }

                    @Override
                    public void onTick(String hours, String minute, String second, String mills, String allTime) {
                    }

                    @Override
                    public void onFinish() {
                        // Expiry uses dialog type 2, whose button closes the page.
                        showCheckDialog(2, "支付期限过了，下次要早点哦~");
                    }
                });
            }
            mCountDownUtil.startCountdown(payTime, 1_000, 2);
            mIsStartCountdown = true;

        } else {
            payCountdownTv.setVisibility(View.GONE);
        }
    }

    /**
     * 支付校验
     *
     * @return
     */
    public boolean payCheck() {
        boolean balanceCbBl = balanceCb.isChecked();
        boolean balanceCb02Bl = balanceCb02.isChecked();

        // Input is checked only when balance takes part and no-password payment is off;
        // third-party-only payments always pass.
        if ((balanceCbBl || balanceCb02Bl) && !mBean.isOpenNoPwdPay()) { // 参与了余额支付
            String verificationCode = verifyCodeEt.getText().toString();
            mBalancePwd = balancePswEt.getText().toString();
            if (mIsBalancePwdPay) { // 余额支付密码
                if (StringUtils.isBlank(mBalancePwd)) {
                    showToast("请输入支付密码");
                    return false;
                }
                // The password is hashed and encoded before it is stored, so only the derived
                // value reaches the submit request.
                mBalancePwd = DESUtils.getDES(Constants.getCustomerId() + "", MD5Util.encrypt(mBalancePwd), 0);

            } else { // 余额支付短信验证
                if (StringUtils.isBlank(verificationCode)) {
                    showToast("请输入短信验证码");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Re-fetches the order with mIsFirstLoading true, so the response rebuilds the page with fresh
     * amounts instead of submitting again.
     */
    public void setPayFailure() {
        mIsPaying = false;
        mIsFirstLoading = true;
        getWaitPayServiceOrderInfoByOrderId();
    }


    @OnClick({R.id.wechat_select_iv, R.id.alipay_select_iv, R.id.foret_psw_tv, R.id.send_verify_code_btn, R.id.switch_verify_code_tv, R.id.switch_balance_psw_tv, R.id.pay_btn, R.id.other_title_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wechat_select_iv: //微信支付选择
                setOtherPaySelected(false, 1);
                break;
            case R.id.alipay_select_iv: //支付宝支付选择
                setOtherPaySelected(false, 2);
                break;
            case R.id.foret_psw_tv: //忘记密码
                startActivity(new Intent(this, ModifyPayPwdActivity.class), false);
                break;
            case R.id.send_verify_code_btn: // 发送验证码
                // FastClickAvoider drops rapid repeat taps, and CountTimer runs a countdown on the
                // send button while the code is requested.
                if (!mFastClickAvoider.isFastClick()) {
                    CountTimer countTimer = new CountTimer(sendVerifyCodeBtn);
                    countTimer.start();
                    getPresenter().getServiceAccountVerifyCode(Constants.getCustomerId(), "" + mOrderId, SysHelper.getPhoneCode(this));
                }

                break;
            case R.id.switch_verify_code_tv: // 切换到支付密码支付
                mIsBalancePwdPay = true;
                balancePswRl.setVisibility(View.VISIBLE);
                verificationCodeLl.setVisibility(View.GONE);
                break;
            case R.id.switch_balance_psw_tv: //切换到短信验证
                mIsBalancePwdPay = false;
                balancePswRl.setVisibility(View.GONE);
                verificationCodeLl.setVisibility(View.VISIBLE);
                break;
            case R.id.pay_btn: // 支付
                // payCheck runs last, only when the tap is not a fast repeat and no payment is in
                // progress, because it also rewrites mBalancePwd. Pay does not submit directly; it
                // re-fetches the order so the response can be compared first.
                if (!mFastClickAvoider.isFastClick() && !mIsPaying && payCheck()) {
                    mIsPaying = true;
                    getWaitPayServiceOrderInfoByOrderId();
                }

                break;
            case R.id.other_title_tv: //还需支付
                this.mIsThirdPartyPayment = false;
                // This toggle works only when the server reports an extra amount or balance
                // payment is disabled.
                if (mBean.getExtraAmount() > 0 || !mBean.isEnableAccountBalance()) {
                    setBalanceSelect(!otherCb.isChecked());
                    setSelectPayType(!otherCb.isChecked());
                    otherCb.setChecked(!otherCb.isChecked());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getWaitPayOrderInfoSuccess(WaitPayServiceOrderInfoBean bean) {

        // A null response leaves all fields untouched, so the page keeps its previous state.
        if (bean == null) {
            showToast("获取待付款订单信息失败");
            return;
        }
        this.mBean = bean;

        if (!mIsStartCountdown) {
            payCountdown();
        }

        if (mIsFirstLoading) {
            mIsFirstLoading = false;
            mPayAmount = this.mBean.getPayment();
            mAccountAmount = this.mBean.getAccountAmount();

            ArrayList<WaitPayServiceOrderInfoBean.PayMethodBean> supportPayMethodList = this.mBean.getSupportPayMethodList();
            // Method code 1 is WeChat and 2 is Alipay, the same codes setOtherPaySelected uses.
            if (supportPayMethodList != null && supportPayMethodList.size() > 0) {
                for (WaitPayServiceOrderInfoBean.PayMethodBean payMethodBean : supportPayMethodList) {
                    if (payMethodBean.getPayMethod() == 1) {
                        mIsWechatpay = true;
                    }

                    if (payMethodBean.getPayMethod() == 2) {
                        mIsAlipay = true;
                    }
                }
            }

            initPage();

        } else { //提交支付状态
            int thisPayType = getPayType();
            // A changed payment amount stops the submission. The new amount is stored, and the
            // dialog's button reruns initPage with it.
            if (this.mBean.getPayment() != mPayAmount) {
                mPayAmount = this.mBean.getPayment();
                showCheckDialog(0, "订单金额已变更，已为您刷新最新订单信息！");
            } else {
                // A balance change matters only for types that draw on the balance. Example:
                // payment 50, stored balance 80 and new balance 60 still submit, while a new
                // balance of 40 clears the code field, stores 40 and shows a dialog.
                if ((thisPayType == 4 ||
                        thisPayType == 6 ||
                        thisPayType == 5 ||
                        thisPayType == 10 ||
                        thisPayType == 8) && this.mBean.getAccountAmount() != mAccountAmount) {
                    if (mPayAmount > this.mBean.getAccountAmount()) {
                        verifyCodeEt.setText("");
                        mAccountAmount = this.mBean.getAccountAmount();
                        if (thisPayType == 4) {
                            showCheckDialog(0, "您的账户余额不足，请重新核对。");
                        } else {
                            showCheckDialog(0, "您的账户余额发生变动，请重新核对。");
                        }
                    } else {
                        submitPayOrderByOrderId(thisPayType);
                    }
                } else {
                    submitPayOrderByOrderId(thisPayType);
                }
            }
        }
    }

    @Override
    public void getWaitPayOrderInfoError(BaseAnalysis analysis) {
        // Status "004" closes the page through a type 2 dialog; every other status uses type 3,
        // which closes the page only for messages with certain words.
        if ("005".equals(analysis.getStatus())) {
            showCheckDialog(3, analysis.msg());
        } else if ("004".equals(analysis.getStatus())) {
            showCheckDialog(2, analysis.msg());
        } else {
            showCheckDialog(3, analysis.msg());
        }
    }

    @Override
    public void getVerifyCodeSuccess(BaseAnalysis analysis) {
        // Success needs no handling here, because the send button's timer is already running.
        if (!analysis.success()) {
            if ("002".equals(analysis.getStatus())) {
                showCheckDialog(2, analysis.msg());
            } else {
                showCheckDialog(3, analysis.msg());
            }
        }
    }

    @Override
    public void submitPayOrderSuccess(int thisPayType, BaseAnalysis analysis) {

        // Only balance-only payment is complete at this point. Every other type is handed to the
        // third-party flow, and onResume will query its status.
        if (thisPayType == 4) {
            //余额支付成功
            UIHelper.startServiceSubscribeSuccessActivity(mContext, mOrderId);
            finishAnimation();
        } else {
            this.mIsThirdPartyPayment = true;
            //请求第三方支付接口，返回结果
            analyseData(analysis, thisPayType);
        }
        mIsPaying = false;
    }


    /**
     * 解析支付数据,发起第三方支付
     *
     * @param analysis
     */
    private void analyseData(BaseAnalysis analysis, int thisPayType) {

        // Result 0 opens the success page and closes this one, while -1 and -2 only show a toast;
        // any other value is ignored.
        IPayCallBack payCallBack = new IPayCallBack() {
            @Override
            public void payCallBack(int result) {
                switch (result) {
                    case -1: // 支付失败
                        showToast("支付失败");
                        break;
                    case -2: // 取消支付
                        showToast("取消支付");
                        break;
                    case 0: // 支付成功
                        UIHelper.startServiceSubscribeSuccessActivity(mContext, mOrderId);
                        finishAnimation();
                        break;
                    default:
                        break;
                }
            }
        };

        // The submit response's result is parsed into the payment parameters the helper needs to
        // launch the chosen platform.
        ThirdPartyPayBean payBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ThirdPartyPayBean.class);
        ThirdPartyPayHelper thirdPartyPayHelper = new ThirdPartyPayHelper(this, payCallBack);
        thirdPartyPayHelper.pay(payBean, thisPayType, 2);
    }


    @Override
    public void submitPayOrderError(int payType, BaseAnalysis analysis) {

        // When isErrorCodeOne is true, a balance-only failure shows a toast and reloads the page
        // through setPayFailure, while other types get a dialog that only closes itself.
        if (analysis.isErrorCodeOne()) {
            if (payType == 4) {
                showToastLong(analysis.msg());
                setPayFailure();
            } else {
                showCheckDialog(1, analysis.msg());
            }
        } else if ("003".equals(analysis.getStatus())) {
            showCheckDialog(1, analysis.msg());
        } else if ("004".equals(analysis.getStatus())) {
            showCheckDialog(1, analysis.msg());
        } else if ("005".equals(analysis.getStatus())) {
            showCheckDialog(2, analysis.msg());
        } else if ("007".equals(analysis.getStatus())) {
            // These two statuses leave the page as it is, so only the in-progress flag is cleared
            // to allow another attempt.
            mIsPaying = false;
            showToastLong(analysis.msg());
        } else if ("0010".equals(analysis.getStatus())) {
            mIsPaying = false;
            showToastLong(analysis.msg());
        } else {
            showCheckDialog(3, analysis.msg());
        }
    }

    /**
     * 处理订单状态：1=重新获取订单信息, 3或4=跳转支付成功页
     * @param status
     */
    @Override
    public void getOrderStatusSuccess(int status) {
        // Status 1 reloads the order for another attempt, 3 or 4 opens the success page, and any
        // other status changes nothing.
        if (status == 1) {
            setPayFailure();
        } else  if(status == 3 || status == 4) {
            UIHelper.startServiceSubscribeSuccessActivity(mContext, mOrderId);
            finishAnimation();
        }
    }


}
