/*
 * Runs the order payment screen. It loads the merchant's enabled payment methods and the
 * pending-payment figures for the order passed in the intent, then lets the user pay with account
 * balance, with another channel, or with both. onCreateMvp sends two presenter requests, and
 * initPage draws nothing until both beans are stored, so either answer may arrive first. Tapping
 * pay fetches the pending figures again; that second getWaitPayOrderInfoSuccess compares them with
 * the stored copy and only then submits the code from getPayType. submitPaySuccess then sends the
 * flow to balance success, a channel screen or OrderPayAction, and onResume polls the order status
 * after an external payment.
 */
package app.zalletix.view.pay;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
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
import app.zalletix.center.BroadCastManager;
import app.zalletix.center.StringConstantUtils;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.homepage.AvailableGoodsBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.pay.BusinessPayMethodBean;
import app.zalletix.model.javabean.pay.WaitPayInfoBean;
import app.zalletix.sdk.pay.OrderPayAction;
import app.zalletix.sdk.pay.OrderPayHelper;
import app.zalletix.utils.CountDownUtil;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.MainActivity;
import app.zalletix.view.customView.ConfirmDialog;
import app.zalletix.view.customView.ProductListDialog;
import app.zalletix.view.customer.ModifyPayPwdActivity;
import app.zalletix.view.shopcart.event.MainFragmentEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.text.encode.DESUtils;
import com.sylarix.androidframe.common.text.encode.MD5Util;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.CountTimer;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * The activity is both the MVP view and the holder of all screen state; the presenter answers
 * through the PayContract.View methods below, which read and update the fields declared here.
 */
public class PayNewActivity extends LdyBaseMvpActivity<PayContract.View, PayPresenter> implements PayContract.View {

    /**
     * Each payment channel is a row layout plus a selection icon; initPage hides the rows the
     * merchant has not enabled, and setOtherPaySelected resets every icon and marks the chosen one
     * with mSelectImage.
     */
    @BindView(R.id.rlyt_pay_lakala)
    RelativeLayout rlytPayLakala;
    @BindView(R.id.rlyt_pay_numMoney)
    RelativeLayout rlytPayNumMoney;
    @BindView(R.id.iv_lakalapay_select)
    ImageView ivLakalapaySelect;
    @BindView(R.id.rlyt_pay_failure)
    LinearLayout rlytPayFailure;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.black_vip_top_iv)
    ImageView blackVipTopIv;
    @BindView(R.id.tv_pay_countdown2)
    TextView tvPayCountdown2;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * payCountdown writes into this view on the normal page (mPageType 0) and into tvPayCountdown2
     * on the payment-failure page (mPageType 1).
     */
    @BindView(R.id.tv_pay_countdown)
    TextView tvPayCountdown;

    /**
     * tvAmount shows the labelled total and tvAmount2 the bare total; for point orders
     * setIntegralAmount overwrites tvAmount with points plus cash.
     */
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_amount2)
    TextView tvAmount2;

    @BindView(R.id.rlyt_pay_cloudPay)
    RelativeLayout rlytPayCloudPay;
    @BindView(R.id.iv_cloudPay_select)
    ImageView ivCloudPaySelect;
    @BindView(R.id.iv_numMoney_select)
    ImageView ivNumMoneySelect;
    @BindView(R.id.rlyt_pay_wechat)
    RelativeLayout rlytPayWechat;
    @BindView(R.id.iv_wechatpay_select)
    ImageView ivWechatpaySelect;
    @BindView(R.id.rlyt_alipay)
    RelativeLayout rlytAlipay;
    @BindView(R.id.iv_alipay_select)
    ImageView ivAlipaySelect;
    @BindView(R.id.rlyt_pay_onlinebank)
    RelativeLayout rlytPayOnlinebank;
    @BindView(R.id.iv_onlinebankpay_select)
    ImageView ivOnlinebankpaySelect;
    @BindView(R.id.llyt_amount)
    LinearLayout llytAmount;
    @BindView(R.id.rlyt_cod)
    RelativeLayout rlytCod;
    @BindView(R.id.iv_cod_select)
    ImageView ivCodSelect;
    @BindView(R.id.tv_balance_amount)
    TextView tvBalanceAmount;
    @BindView(R.id.tv_balance_pay)
    TextView tvBalancePay;
    @BindView(R.id.tv_canUseDepositTips)
    TextView tvCanUseDepositTips;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.btn_send_verify_code)
    Button btnSendVerifyCode;
    @BindView(R.id.tv_verify_code_remark)
    TextView tvVerifyCodeRemark;
    @BindView(R.id.rlyt_use_verification_code)
    RelativeLayout rlytUseVerificationCode;
    @BindView(R.id.et_balance_pwd)
    EditText etBalancePwd;
    @BindView(R.id.rlyt_use_balance_password)
    RelativeLayout rlytUseBalancePassword;
    @BindView(R.id.llyt_balance_pay)
    LinearLayout llytBalancePay;
    @BindView(R.id.rlyt_verification_code)
    RelativeLayout rlytVerificationCode;
    @BindView(R.id.rlyt_pay_unionpay)
    RelativeLayout rlytPayUnionpay;
    @BindView(R.id.iv_unionpay_select)
    ImageView ivUnionpaySelect;
    @BindView(R.id.open_shop_unable_balance_tv)
    TextView openShopUnableBalanceTv;
    @BindView(R.id.llyt_other_pay_select)
    LinearLayout llytOtherPaySelect;
    @BindView(R.id.tv_switch_vefication_code)
    TextView tvSwitchVeficationCode;
    @BindView(R.id.tv_other_pay_text)
    TextView tvOtherPayText;
    /**
     * ckbBalanceBox is used when the balance covers only part of the order and ckbBalance when it
     * covers all of it; initPage shows one of them, and payCheck treats either one being checked
     * as paying from balance.
     */
    @BindView(R.id.ckb_balance_box)
    CheckBox ckbBalanceBox;
    @BindView(R.id.ckb_balance)
    CheckBox ckbBalance;
    @BindView(R.id.tv_other_pay_amount)
    TextView tvOtherPayAmount;
    @BindView(R.id.tv_balance_pay2)
    TextView tvBalancePay2;
    /**
     * ckbOtherPay is kept opposite to ckbBalance by the two listeners set in initView.
     */
    @BindView(R.id.ckb_other_pay)
    CheckBox ckbOtherPay;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.sv_anim_scroll)
    ScrollView svAnimScroll;
    @BindView(R.id.vip_explain_tv)
    TextView vipExplainTv;
    @BindView(R.id.line5)
    View line5;

    /**
     * Merchant configuration from getBusinessPayMethodSuccess; it is null until that answer
     * arrives, and meanwhile initPage returns early and setOtherPaySelected skips its
     * auto-selection.
     */
    private BusinessPayMethodBean mPayMethodbean;
    /**
     * Replaced by each new answer from getWaitPayOrderInfoSuccess, but on the pre-submit pass only
     * after the new figures have been compared with this previous copy.
     */
    private WaitPayInfoBean mWaitPayInfoBean;//待付金额实体

    /**
     * Built on first use in showShouldGoBack and reused for later back presses.
     */
    private ConfirmDialog mShouldGobackDialog;

    /**
     * While true, the next pending-info answer only stores the bean and renders the page; once
     * false, that answer is handled as the check before submitting. setPayFailure sets it back to
     * true so the page is drawn again.
     */
    private boolean mIsFirstLoading = true;//是初次加载
    /**
     * Gate for the pay button: set false once payCheck passes, and set true again by setShouldPay
     * after dialogs, errors, channel taps and onResume, so a second tap is ignored while a
     * submission is in flight.
     */
    private boolean mShouldPay = true;
    /**
     * Set once payCountdown has started a timer, so later pending-info answers do not start
     * another one.
     */
    private boolean mIsStartCountdown = false;//已开始倒计时
    /**
     * End time minus server time, computed in payCountdown; it stays 0 when the end time is empty
     * or either time fails to parse.
     */
    private long mEndPayMillisecond;//支付结束时间（毫秒）
    /**
     * True when the balance covers the whole payment; together with a checked ckbBalance it makes
     * getPayType return the pure balance code 4.
     */
    private boolean mIsBalanceEnough = false;//账户余额足以支付(true)
    /**
     * Set by submitPaySuccess when the payment is handed to OrderPayAction; onResume reads it to
     * decide whether to poll the order status. setBalanceSelect and the tv_other_pay_text tap
     * clear it.
     */
    public boolean mIsThirdPartyPayment = false;//支付是否是第三方(true)
    /**
     * Set in onDestroy so that showCheckDialog opens nothing once the activity is gone, for
     * example when the countdown finishes afterwards.
     */
    private boolean mIsFinished = false;//离开支付界面
    /**
     * When true, a balance that cannot cover the full payment is disabled instead of being
     * combined with another channel; initView sets it for black-card orders and
     * getBusinessPayMethodSuccess sets it when the gift-pack flag is enabled.
     */
    private boolean mSingleMethod;// 仅余额支付：决定余额多少都需要选择其他支付方式。
    private boolean mIsBlackVIP;//是否是黑卡会员开通
    /**
     * Selects password entry (true) or SMS code entry (false) in payCheck; the
     * tv_switch_vefication_code and tv_switch_balance_pwd taps change it.
     */
    private boolean mIsBalancePwdPay = false;//余额密码支付方式

    /**
     * Also set to 1 by setPayFailure, which makes the next initPage show the failure layout and
     * payCountdown use tvPayCountdown2.
     */
    private int mPageType = 0;//0：立即支付  1：支付失败
    /**
     * 1 means the screen was opened from the order list: cancelOrderReturn then only broadcasts
     * refreshes; any other value makes it open the order list.
     */
    private int mIsOrderListInto = 1;//是否是从订单列表界面进入
    /**
     * Parsed in initPage from the payMethods entry whose type is 4.
     */
    private int numMoneyPayMethodPayType;//type为4的支付方式payType
    /**
     * Parsed from the payMethods entry whose type is 3; it is both the selection code of that
     * channel in setOtherPaySelected and the base of its submit code in getPayType. It stays 0
     * when no such entry exists.
     */
    private int cloudPayMethodPayType;//云支付payType

    //--------------计算支付方式---------------------
    private int mIsSelectBalancePay = 0;//余额存在并勾选(0：不选，1:全选)
    /**
     * -1 means no choice has been made and blocks the pay button; setSelectPayType(true) writes 0,
     * and setOtherPaySelected writes 1 to 6 or cloudPayMethodPayType, which getPayType turns into
     * a submit code.
     */
    private int mOtherPayType = -1;//其他支付方式选取（1：微信，2：支付宝）
    /**
     * Drawable for the chosen channel icon; initView swaps in a yellow variant for black-card
     * orders.
     */
    private int mSelectImage = R.drawable.ic_shopping_cart_selected;

    /**
     * Shown in the SMS hint only in initPage's area-code-type-1 branch.
     */
    private String mPhoneAreaCode = "";
    /**
     * Starts from the intent bean, and is replaced by a non-empty order number in a pending-info
     * answer and by the number in each submit answer.
     */
    private String mOrderNo;//订单编号
    private String mPointId;
    private String pointsExchangeId;//积分兑换id
    /**
     * Holds the balance password as payCheck leaves it; submitPayOrderByOrderId and OrderPayAction
     * send it as is.
     */
    private String mBalancePwd = "";//余额支付密码

    private OrderBean mOrderBean = null;//订单
    /**
     * Created on the first submit that goes through OrderPayAction and reused after that;
     * onActivityResult forwards results to it.
     */
    private OrderPayAction mPayAction;
    /**
     * The last dialog from showCheckDialog, kept so that its OK handler and cancelOrderReturn can
     * dismiss it.
     */
    private AlertDialog mAlertDialog;

    /**
     * Shared by the send-code and pay taps to drop rapid repeat taps.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_pay_new;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy so that later callbacks, such as the countdown's onFinish,
        // skip showCheckDialog.
        mIsFinished = true;
    }

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        toolbarTitle.setText("订单支付");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShouldGoBack();
            }
        });
        // initView must run first, because the two requests below read mOrderBean and
        // pointsExchangeId from the intent.
        initView();

        // The two requests answer independently; each success handler stores its bean and calls
        // initPage, which draws only when both are present.
        getPresenter().getBusinessPayMethod(mOrderBean.getTid(), pointsExchangeId);
        getWaitPayOrderInfoByOrderId();//待支付订单信息
    }

    //---------本地方法start---------

    //---获取待付款订单信息---
    private void getWaitPayOrderInfoByOrderId() {
        // Used both for the first load and, from the pay tap, as the check step before submitting;
        // getWaitPayOrderInfoSuccess tells the two apart by mIsFirstLoading.
        getPresenter().getWaitPayOrderInfoByOrderId(mOrderBean.getTid(), pointsExchangeId);
    }

    //---取消订单---
    private void submitCancleOrder() {
        getPresenter().submitCancleOrder(Constants.getCustomerId(), mOrderBean.getTid());
    }

    //---支付提交---
    private void submitPayOrderByOrderId(int payType) {
        // A points-exchange order sends its exchange id and any other order sends null; both send
        // the fixed 2, the current SMS field text and mBalancePwd, whatever the payment type.
        if (!StringUtils.isEmpty(pointsExchangeId)) {
            getPresenter().submitUpdatePayOrderByOrderId(mOrderNo, pointsExchangeId, 2, payType, etVerifyCode.getText().toString(), mBalancePwd);
        } else {
            getPresenter().submitUpdatePayOrderByOrderId(mOrderNo, null, 2, payType, etVerifyCode.getText().toString(), mBalancePwd);
        }
    }

    private void initView() {
        // Reads the launch extras: the black-card flag, the page type (default 0), the order-list
        // flag (default 1) and the serialized order bean whose tid the requests in onCreateMvp
        // use.
        Intent intent = getIntent();
        mIsBlackVIP = intent.getBooleanExtra("isBlackVIP", false);
        mPageType = intent.getIntExtra("ORDER_PAY_PARAM_PAGETYPE", 0);
        mIsOrderListInto = intent.getIntExtra("IS_ORDERLIST_INTO_PAY", 1);
        mOrderBean = (OrderBean) intent.getSerializableExtra("model_order");
        pointsExchangeId = mOrderBean.getPointsExchangeId();
        if (mOrderBean == null) return;
        // The order number starts from the intent bean and may later be replaced by the
        // pending-info and submit answers.
        mOrderNo = mOrderBean.getTaobaoTradeId();

        // An empty phone code leaves the area code as an empty string, which switches initPage to
        // the second masking rule.
        if (!StringUtils.isEmpty(SysHelper.getPhoneCode(this))) {
            mPhoneAreaCode = SysHelper.getPhoneCode(this);
        } else {
            mPhoneAreaCode = "";
        }

        mShouldPay = true;

        // Partial-balance checkbox: a toggle recalculates the amounts and shows the code row only
        // when password-free payment is off. It reads mPayMethodbean directly, and the box is
        // first made visible and checked inside initPage, after that bean has been stored.
        ckbBalanceBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setBalanceSelect(isChecked);
            if (isChecked) {
                rlytVerificationCode.setVisibility(mPayMethodbean.isOpenNoPwdPay() ? View.GONE : View.VISIBLE);
            } else {
                rlytVerificationCode.setVisibility(View.GONE);
            }
        });

        //其他支付方式
        ckbOtherPay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // ckbOtherPay and ckbBalance drive each other; setChecked calls the listener only when
            // the state changes, so the pair settles after one bounce. Checking ckbOtherPay
            // deselects balance, shows the channel list and unchecks ckbBalance, whose listener
            // then auto-selects the first enabled channel; its own setChecked(true) back on
            // ckbOtherPay changes nothing.
            setBalanceSelect(!isChecked);
            setSelectPayType(!isChecked);
            ckbBalance.setChecked(!isChecked);
        });

        //多支付方式
        ckbBalance.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking this selects balance only and hides the channel list; the closing
            // setOtherPaySelected still auto-selects the first enabled channel and overwrites the
            // 0 written by setSelectPayType(true), yet getPayType returns 4 while this box is
            // checked and the balance is enough.
            setBalanceSelect(isChecked);
            setSelectPayType(isChecked);
            ckbOtherPay.setChecked(!isChecked);
            setOtherPaySelected(true, 0);
        });


        // Black-card orders get yellow drawables, an agreement line and the top image, and
        // mSingleMethod stops a short balance from being combined with another channel.
        if (mIsBlackVIP) {
            ckbBalance.setBackgroundResource(R.drawable.bg_pay_balance_radio_selector_yellow);
            mSelectImage = R.drawable.ic_rounded_selected_yellow;
            btnSendVerifyCode.setBackgroundResource(R.drawable.bg_pay_al_yellow_btn);
            tvPay.setBackgroundResource(R.drawable.bg_pay_al_yellow_btn);
            vipExplainTv.setText(new SpanUtils().append("开通即视为同意").append("《黑卡会员权益说明》").setForegroundColor(Color.parseColor("#e3b857")).create());
            vipExplainTv.setVisibility(View.VISIBLE);
            blackVipTopIv.setVisibility(View.VISIBLE);
            mSingleMethod = true;
        }

    }

    private void initPage() {
        // Both beans must be present; each success handler calls this, so the page is drawn on the
        // second answer whichever arrives first.
        if (mPayMethodbean == null || mWaitPayInfoBean == null) return;
        if (mPageType == 0) {
            toolbarTitle.setText("订单支付");
        } else if (mPageType == 1) {
            toolbarTitle.setText("支付失败");
            llytAmount.setVisibility(View.GONE);
            rlytPayFailure.setVisibility(View.VISIBLE);
            // Points-exchange orders keep the amount block on the failure page instead of the
            // failure notice.
            if (!StringUtils.isEmpty(mOrderBean.getPointsExchangeId())) {
                llytAmount.setVisibility(View.VISIBLE);
                rlytPayFailure.setVisibility(View.GONE);
            }
        }

        //支付宝
        if (mPayMethodbean.isEnableAlipay()) {
            // Each channel row below is shown only when its merchant flag is enabled.
            rlytAlipay.setVisibility(View.VISIBLE);
        } else {
            rlytAlipay.setVisibility(View.GONE);
            // The divider line5 is hidden together with this row.
            line5.setVisibility(View.GONE);
        }

        //微信支付
        if (mPayMethodbean.isEnableWechatpay()) {
            rlytPayWechat.setVisibility(View.VISIBLE);
        } else {
            rlytPayWechat.setVisibility(View.GONE);
        }

        //拉卡拉支付
        if (mPayMethodbean.isEnableLakalaPay()) {
            rlytPayLakala.setVisibility(View.VISIBLE);
        } else {
            rlytPayLakala.setVisibility(View.GONE);
        }

        //在线银行支付
        if (mPayMethodbean.isEnableOnlineBankPay()) {
            rlytPayOnlinebank.setVisibility(View.VISIBLE);
        } else {
            rlytPayOnlinebank.setVisibility(View.GONE);
        }

        //银联支付
        if (mPayMethodbean.isEnableUnionPay()) {
            rlytPayUnionpay.setVisibility(View.VISIBLE);
        } else {
            rlytPayUnionpay.setVisibility(View.GONE);
        }

        //货到付款
        if (mPayMethodbean.isEnableCashOnDelivery()) {
            // The cash-on-delivery row takes its tip text from the pending-info bean rather than
            // from the merchant bean.
            tvPayMethod.setText(mWaitPayInfoBean.getCashOnDeliveryTips());
            rlytCod.setVisibility(View.VISIBLE);
        } else {
            rlytCod.setVisibility(View.GONE);
        }

        //余额密码支付
        if (mPayMethodbean.isOpenAccountBalancePwdPay()) {
            // The link to password entry appears only when balance-password payment is open;
            // otherwise the SMS code is the only way to confirm a balance payment.
            tvSwitchVeficationCode.setVisibility(View.VISIBLE);
        } else {
            tvSwitchVeficationCode.setVisibility(View.GONE);
        }

        //账户支付（余额支付）
        if (!mPayMethodbean.isEnableAccountBalance()) {
            // Balance disabled: the section is hidden and balance is deselected, so the amounts
            // show the whole payment as other payment; a tip is shown only when the gift-pack flag
            // is present but off and a tip text exists.
            llytBalancePay.setVisibility(View.GONE);
            setBalanceSelect(false);
            if (!StringUtils.isEmpty(mPayMethodbean.getIsEnableDepositGuyGiftPacks())
                    && !mPayMethodbean.isEnableDepositGuyGiftPacks()
                    && !StringUtils.isEmpty(mPayMethodbean.getEnableDepositGuyGiftPacksTips())) {
                openShopUnableBalanceTv.setVisibility(View.VISIBLE);
                openShopUnableBalanceTv.setText(mPayMethodbean.getEnableDepositGuyGiftPacksTips());
            }
            tvOtherPayText.setEnabled(false);
        } else {
            llytBalancePay.setVisibility(View.VISIBLE);

            // The account mobile is masked in the SMS hint. With area-code type 1 and an area
            // code, four characters around the middle are replaced: an 11-character number gives
            // bit 5 and keeps characters 0 to 2 and 7 to 10, and a 6-character number keeps only
            // its first and last. Otherwise a number longer than 8 keeps its first three
            // characters and everything from index 7 on. Shorter numbers leave the hint unchanged.
            String mobile = Constants.getCust().getMobile();
            int color = ContextCompat.getColor(this, R.color.color_FF5C30);
            if ("1".equals(SysHelper.getPhoneAreaCodeType(this)) && !StringUtils.isEmpty(mPhoneAreaCode)) {
                if (mobile != null && mobile.length() >= 6) {
                    int bit = mobile.length() / 2;
                    mobile = mobile.substring(0, bit - 2) + "****" + mobile.substring(bit + 2);
                    tvVerifyCodeRemark.setText(new SpanUtils()
                            .append("余额支付需短信验证，验证码将发送至手机：")
                            .append("(" + mPhoneAreaCode + ")" + mobile)
                            .setForegroundColor(color)
                            .create());
                }
            } else {
                if (mobile != null && mobile.length() > 8) {
                    mobile = mobile.substring(0, 3) + "****" + mobile.substring(7);
                    tvVerifyCodeRemark.setText(new SpanUtils()
                            .append("余额支付需短信验证，验证码将发送至手机：")
                            .append(mobile)
                            .setForegroundColor(color)
                            .create());
                }
            }

            //账户余额支付
            if ((mWaitPayInfoBean.getAccountAmount() <= 0.00f) || (mWaitPayInfoBean.getPayment() > mWaitPayInfoBean.getAccountAmount() && mSingleMethod)) {
                // With balance B and payment P there are three cases: B at or below 0, or P above
                // B with mSingleMethod, makes balance unusable and shows the channel list only; P
                // above B with a nonzero B pays B from balance and the rest by a channel; P at or
                // below B pays from balance alone. Example: P 120 and B 50 is the partial case,
                // but with mSingleMethod set it falls into this first case.
                mIsBalanceEnough = false;
                ckbBalance.setEnabled(false);
                tvBalancePay.setTextColor(Color.parseColor("#BBBBBB"));
                tvBalanceAmount.setTextColor(Color.parseColor("#BBBBBB"));
                rlytVerificationCode.setVisibility(View.GONE);
                ckbOtherPay.setVisibility(View.GONE);
                tvOtherPayText.setText("使用第三方平台支付");
                llytOtherPaySelect.setVisibility(View.VISIBLE);
                setOtherPaySelected(true, 0);
                setBalanceSelect(false);
            } else if ((mWaitPayInfoBean.getPayment() > mWaitPayInfoBean.getAccountAmount()) && mWaitPayInfoBean.getAccountAmount() != 0) {
                // Partial case: setChecked(true) on ckbBalanceBox fires its listener when the
                // state changes, which already calls setBalanceSelect(true); the explicit call at
                // the end recomputes the same figures.
                mIsBalanceEnough = false;
                ckbBalanceBox.setChecked(true);
                ckbBalanceBox.setVisibility(View.VISIBLE);
                tvBalancePay2.setVisibility(View.VISIBLE);
                ckbBalance.setVisibility(View.GONE);
                rlytVerificationCode.setVisibility(mPayMethodbean.isOpenNoPwdPay() ? View.GONE : View.VISIBLE);
                ckbOtherPay.setVisibility(View.GONE);
                tvOtherPayText.setText("还需支付");
                llytOtherPaySelect.setVisibility(View.VISIBLE);
                setOtherPaySelected(true, 0);
                setBalanceSelect(true);
            } else if (mWaitPayInfoBean.getPayment() <= mWaitPayInfoBean.getAccountAmount()) {
                // Full case: ckbBalance.setChecked(true) fires its listener, which hides the
                // channel list and auto-selects a channel; the lines after it then set the
                // visibility for this case directly.
                mIsBalanceEnough = true;
                ckbBalance.setChecked(true);
                rlytVerificationCode.setVisibility(mPayMethodbean.isOpenNoPwdPay() ? View.GONE : View.VISIBLE);
                ckbOtherPay.setVisibility(View.VISIBLE);
                llytOtherPaySelect.setVisibility(View.GONE);
                tvOtherPayAmount.setVisibility(View.GONE);
                setBalanceSelect(true);
            }

        }

        // Shown only when deposit use is 0 and a tip text exists; line17 is looked up by id
        // because it is not a bound field.
        if (mPayMethodbean.getIsCanUseDeposit() == 0 && !StringUtils.isEmpty(mPayMethodbean.getCanUseDepositTips())) {
            tvCanUseDepositTips.setText(mPayMethodbean.getCanUseDepositTips());
            tvCanUseDepositTips.setVisibility(View.VISIBLE);
            findViewById(R.id.line17).setVisibility(View.VISIBLE);
        }


        if (!ListUtils.isEmpty(mPayMethodbean.getPayMethods())) {
            // Only entries of type 3 and type 4 are read, and a later entry of the same type
            // overwrites an earlier one; the icon is enabled only when enable equals 1.
            for (BusinessPayMethodBean.PayMethodsBean item : mPayMethodbean.getPayMethods()) {
                if (item.getType() == 3) {
                    cloudPayMethodPayType = BaseParser.parseInt(item.getPayType());
                    ivCloudPaySelect.setEnabled(item.getEnable() == 1);
                } else if (item.getType() == 4) {
                    numMoneyPayMethodPayType = BaseParser.parseInt(item.getPayType());
                    ivNumMoneySelect.setEnabled(item.getEnable() == 1);
                }
            }
        }
    }

    /**
     * 展示页面是否返回弹窗
     */
    private void showShouldGoBack() {
        // Built once at 5/6 of the display width, e.g. 900 px on a 1080 px display; the left
        // button only closes the dialog, the right one closes it and calls finishAnimation.
        if (mShouldGobackDialog == null) {
            int width = 5 * DimensUtil.getDisplayWidth(this) / 6;
            mShouldGobackDialog = new ConfirmDialog(this, width);
            mShouldGobackDialog.getTitleView().setText("确定取消支付？");
            mShouldGobackDialog.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShouldGobackDialog.dismiss();
                }
            });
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
    private void payCountdown(final TextView tvPayCountdown) {
        // The remaining time is measured against the server time from the same answer, not the
        // device clock: an end of 10:30:00 with a server time of 10:15:00 gives 900000 ms.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mEndPayMillisecond = 0;//支付结束时间（毫秒）

        if (!StringUtils.isEmpty(mWaitPayInfoBean.getEndPayTime())) {
            try {
                Date endTime = sdf.parse(mWaitPayInfoBean.getEndPayTime());
                Date currentTime = sdf.parse(mWaitPayInfoBean.getServerTime());
                mEndPayMillisecond = endTime.getTime() - currentTime.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Each tick rewrites the sentence with the remaining time in the main colour; when time
        // runs out showCheckDialog(2) shows a dialog whose OK cancels the order.
        if (mEndPayMillisecond > 0) {
            tvPayCountdown.setVisibility(View.VISIBLE);
            CountDownUtil countDownUtil = new CountDownUtil();
            countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
                @Override
                public void onTick(String day, String hour, String minute, String second, String millisecond) {

                }

                @Override
                public void onTick(CharSequence charSequence) {
                    tvPayCountdown.setText(new SpanUtils()
                            .append("请在 ")
                            .append(charSequence)
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.main_color))
                            .append(" 内完成支付，超时订单自动取消。")
                            .create());
                }

                @Override
                public void onFinish() {
                    showCheckDialog(2, "支付期限过了，下次要早点哦~");
                }

            });
            countDownUtil.startCountdown(mEndPayMillisecond, 1000, 1);
            mIsStartCountdown = true;
        } else {
            // No time left: the failure page keeps the view with a retry hint, and the normal page
            // hides it.
            if (mPageType == 1) {
                tvPayCountdown.setText("你可以尝试再次支付哦~");
            } else {
                tvPayCountdown.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 设置余额选择状态
     *
     * @param selected 选择
     */
    public void setBalanceSelect(boolean selected) {
        // Any balance toggle clears the third-party flag. When selecting, a balance at or below 0
        // shows no balance part; the partial case then puts the whole balance toward the payment,
        // and the full case takes exactly the payment from balance. Example: payment 80 and
        // balance 200 shows a balance payment of 80; payment 80 and balance 30 shows 30, with
        // extraAmount as the rest. When deselecting, the whole payment is shown as other payment.
        mIsThirdPartyPayment = false;
        if (selected) {
            mIsSelectBalancePay = 1;
            if (mWaitPayInfoBean != null && mWaitPayInfoBean.getAccountAmount() <= 0.00f) {
                mIsBalanceEnough = false;
                setTextValue(mWaitPayInfoBean.getPayment(), 0, 0, mWaitPayInfoBean.getExtraAmount(), false);
            }
            if (mWaitPayInfoBean != null && (mWaitPayInfoBean.getPayment() > mWaitPayInfoBean.getAccountAmount()) && mWaitPayInfoBean.getAccountAmount() != 0) {
                mIsBalanceEnough = false;
                setTextValue(mWaitPayInfoBean.getPayment(), mWaitPayInfoBean.getAccountAmount(), mWaitPayInfoBean.getAccountAmount(), mWaitPayInfoBean.getExtraAmount(), mIsBalanceEnough);
            } else if (mWaitPayInfoBean != null && (mWaitPayInfoBean.getPayment() <= (mWaitPayInfoBean.getAccountAmount()))) {
                mIsBalanceEnough = true;
                setTextValue(mWaitPayInfoBean.getPayment(), mWaitPayInfoBean.getAccountAmount(), mWaitPayInfoBean.getPayment(), mWaitPayInfoBean.getExtraAmount(), mIsBalanceEnough);
            }
        } else {
            mIsSelectBalancePay = 0;
            if (mWaitPayInfoBean != null)
                setTextValue(mWaitPayInfoBean.getPayment(), mWaitPayInfoBean.getAccountAmount(), 0, mWaitPayInfoBean.getPayment(), false);
        }
    }

    /**
     * double保留小数点后两位
     *
     * @param value
     * @return
     */
    public String getDigitsText(Object value) {
        // The 0.00 pattern always gives two decimals: 5 becomes 5.00 and 0.5 becomes 0.50.
        // DecimalFormat.format needs a Number here and throws IllegalArgumentException for other
        // objects.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(value);
    }

    /**
     * 设置当前应付金额
     *
     * @param payment
     * @param balance
     */
    public void setTextValue(double payment, double balance, double balancePayment, double otherPayment, boolean isVisible) {
        // These labels are written before setIntegralAmount runs at the end, which for point
        // orders replaces tvAmount and tvOtherPayAmount with points plus cash.
        tvAmount.setText("应付金额: ¥" + getDigitsText(payment));//实付金额总额
        tvAmount2.setText("¥" + getDigitsText(payment));//实付金额总额

        // isVisible decides whether the balance label includes the amount taken from balance.
        if (isVisible) {
            String balancePaymentt = getDigitsText(balancePayment);
            tvBalancePay.setText(new SpanUtils()
                    .append("余额支付: ")
                    .append("¥" + balancePaymentt)
                    .setForegroundColor(Color.parseColor("#FF5C30"))
                    .create());
        } else {
            tvBalancePay.setText("余额支付");
        }
        tvBalanceAmount.setText("当前余额: ¥" + getDigitsText(balance));//可用余额
        tvBalancePay2.setText("¥" + getDigitsText(balancePayment));//余额支付
        // The other-payment amount is hidden at 0 or below, but its text is set either way.
        if (otherPayment > 0.00) {
            tvOtherPayAmount.setVisibility(View.VISIBLE);
        } else {
            tvOtherPayAmount.setVisibility(View.GONE);
        }
        tvOtherPayAmount.setText("¥" + getDigitsText(otherPayment));//其他支付
        setIntegralAmount(mWaitPayInfoBean, false);
    }

    /**
     * 选择是否使用余额，更改其他支付方式
     *
     * @param selected
     */
    public void setSelectPayType(boolean selected) {
        // Selected means balance only: the channel list hides, mOtherPayType becomes 0 and the
        // code row follows the password-free setting; this branch reads mPayMethodbean without a
        // null check. Deselected shows the channel list and auto-selects a channel.
        if (selected) {
            if (rlytVerificationCode != null) {
                rlytVerificationCode.setVisibility(mPayMethodbean.isOpenNoPwdPay() ? View.GONE : View.VISIBLE);
            }
            if (llytOtherPaySelect != null) {
                llytOtherPaySelect.setVisibility(View.GONE);
            }
            mOtherPayType = 0;
            if (ivAlipaySelect != null) {
                ivAlipaySelect.setImageResource(R.drawable.ic_shopping_cart_unselected);
            }
        } else {
            if (rlytVerificationCode != null) {
                rlytVerificationCode.setVisibility(View.GONE);
            }
            if (llytOtherPaySelect != null) {
                llytOtherPaySelect.setVisibility(View.VISIBLE);
            }
            if (svAnimScroll != null) {
                // The scroll to the bottom is posted 100 ms later so it runs after the newly shown
                // channel list has changed the layout.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        svAnimScroll.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }, 100);
            }

            setOtherPaySelected(true, 0);
        }
    }

    /**
     * 设置其他支付方式选择
     *
     * @param autoSelect 自动选择
     * @param selected   当前选中的类型
     */
    public void setOtherPaySelected(boolean autoSelect, int selected) {
        // Point orders refresh their points text here when the merchant configuration has not
        // arrived yet.
        if (mPayMethodbean == null && mWaitPayInfoBean != null && "1".equals(mWaitPayInfoBean.getIsPointOrder())) {
            setIntegralAmount(mWaitPayInfoBean, false);
        }
        //获取支付默认第一个方式
        if (autoSelect && mPayMethodbean != null) {
            // Auto-selection picks the first enabled channel in a fixed order: isEnableAlipay (2),
            // isEnableWechatpay (1), isEnableLakalaPay (3), isEnableOnlineBankPay (4),
            // isEnableUnionPay (5), isEnableCashOnDelivery (6). With none enabled the passed value
            // is kept, so a 0 reaches the final branch.
            if (mPayMethodbean.isEnableAlipay()) {
                selected = 2;
            } else if (mPayMethodbean.isEnableWechatpay()) {
                selected = 1;
            } else if (mPayMethodbean.isEnableLakalaPay()) {
                selected = 3;
            } else if (mPayMethodbean.isEnableOnlineBankPay()) {
                selected = 4;
            } else if (mPayMethodbean.isEnableUnionPay()) {
                selected = 5;
            } else if (mPayMethodbean.isEnableCashOnDelivery()) {
                selected = 6;
            }
        }
        // All eight icons are reset before one is marked, so at most one shows as chosen, and the
        // button text goes back to its default.
        ivWechatpaySelect.setImageResource(R.drawable.ic_shopping_cart_unselected);
        ivAlipaySelect.setImageResource(R.drawable.ic_shopping_cart_unselected);
        ivLakalapaySelect.setImageResource(R.drawable.ic_shopping_cart_unselected);
        ivOnlinebankpaySelect.setImageResource(R.drawable.ic_shopping_cart_unselected);
        ivUnionpaySelect.setImageResource(R.drawable.ic_shopping_cart_unselected);
        ivCodSelect.setImageResource(R.drawable.ic_shopping_cart_unselected);
        ivCloudPaySelect.setImageResource(R.drawable.ic_shopping_cart_unselected);
        ivNumMoneySelect.setImageResource(R.drawable.ic_shopping_cart_unselected);
        tvPay.setText("确认支付");
        if (selected == 1) {
            mOtherPayType = 1;
            ivWechatpaySelect.setImageResource(mSelectImage);
        } else if (selected == 2) {
            mOtherPayType = 2;
            ivAlipaySelect.setImageResource(mSelectImage);
        } else if (selected == 3) {
            mOtherPayType = 3;
            ivLakalapaySelect.setImageResource(mSelectImage);
        } else if (selected == 4) {
            mOtherPayType = 4;
            ivOnlinebankpaySelect.setImageResource(mSelectImage);
        } else if (selected == 5) {
            mOtherPayType = 5;
            ivUnionpaySelect.setImageResource(mSelectImage);
        } else if (selected == 6) {
            mOtherPayType = 6;
            ivCodSelect.setImageResource(mSelectImage);
            tvPay.setText("确认");
        } else if (selected == cloudPayMethodPayType) {
            // This branch is checked last, so a cloud code equal to 1 to 6 is taken by the earlier
            // branch. With no type-3 entry the cloud code is 0, and an auto-selection with nothing
            // enabled then sets mOtherPayType to 0.
            mOtherPayType = cloudPayMethodPayType;
            ivCloudPaySelect.setImageResource(mSelectImage);
        }
        Log.i("jfoweiajfj", "selectedType: " + selected + "    mOtherPayType: " + mOtherPayType);
    }


    /**
     * 订单积分（积分时需要额外的界面变更）。
     *
     * @param waitPayInfoBean
     * @param isResetPayType  是否重置支付方式
     */
    private void setIntegralAmount(WaitPayInfoBean waitPayInfoBean, boolean isResetPayType) {
        // Only point orders (isPointOrder "1") are changed: the countdown hides and the totals
        // show points plus cash, e.g. 200 points and 9.9 read 200 points then ¥9.90. With
        // isResetPayType it returns before any text update when either bean is missing, and
        // otherwise switches to other-channel payment. Every caller passes a non-null bean.
        if ("1".equals(waitPayInfoBean.getIsPointOrder())) {
            if (tvPayCountdown != null) tvPayCountdown.setVisibility(View.GONE);
            if (isResetPayType) {
                if (mPayMethodbean == null || mWaitPayInfoBean == null) return;
                setSelectPayType(false);//设置默认为其他支付
            }

            if (tvAmount != null)
                tvAmount.setText("应付金额:" + waitPayInfoBean.getPointNum() + "积分+¥" + getDigitsText(waitPayInfoBean.getPayment()));
            if (tvOtherPayAmount != null) {
                tvOtherPayAmount.setVisibility(View.VISIBLE);
                tvOtherPayAmount.setText(waitPayInfoBean.getPointNum() + "积分+¥" + getDigitsText(waitPayInfoBean.getPayment()));
            }

            // On the failure page the amount block comes back for point orders.
            if (mPageType == 1) {
                if (llytAmount != null) llytAmount.setVisibility(View.VISIBLE);
                if (rlytPayFailure != null) rlytPayFailure.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获得提交用的支付类型
     *
     * @return 返回支付类型
     */
    public int getPayType() {
        // Pure balance (4) needs ckbBalance checked and a balance that covers the payment.
        // Otherwise mixed with balance: 1 gives 5, 2 gives 6, 3 gives 8, 4 gives 10, 5 gives 20,
        // and the cloud channel its payType plus 1. Without balance: 1, 2, 7, 9, 19, 21 for
        // choices 1 to 6, and the cloud channel its payType. Any other mix returns 0. Example:
        // cloud payType 30 with balance submits 31, which is also saved under cloud_pay_type.
        int payType = 0;//支付类型
        if (ckbBalance.isChecked() && mIsBalanceEnough) {
            payType = 4;//余额支付
        } else {
            if (mIsSelectBalancePay == 1) {
                if (mOtherPayType == 1) {
                    payType = 5;//微信支付
                } else if (mOtherPayType == 2) {
                    payType = 6;//支付宝
                } else if (mOtherPayType == 3) {
                    payType = 8;//拉卡拉支付
                } else if (mOtherPayType == 4) {
                    payType = 10;//在线银行
                } else if (mOtherPayType == 5) {
                    payType = 20;//银联支付
                } else if (mOtherPayType == cloudPayMethodPayType) {
                    payType = cloudPayMethodPayType + 1;
                    SPUtils.getInstance().put("cloud_pay_type", payType);
                }
            } else {
                if (mOtherPayType == 1) {
                    payType = 1;//微信支付
                } else if (mOtherPayType == 2) {
                    payType = 2;//支付宝
                } else if (mOtherPayType == 3) {
                    payType = 7;//拉卡拉支付
                } else if (mOtherPayType == 4) {
                    payType = 9;//在线银行
                } else if (mOtherPayType == 5) {
                    payType = 19;//银联支付
                } else if (mOtherPayType == 6) {
                    payType = 21;//货到付款
                } else if (mOtherPayType == cloudPayMethodPayType) {
                    payType = cloudPayMethodPayType;
                    SPUtils.getInstance().put("cloud_pay_type", payType);
                }
            }
        }
        return payType;
    }

    /**
     * 显示确认弹窗
     *
     * @param type    弹窗类型 0：刷新  1：刷新  2：取消订单
     * @param message 弹窗信息
     */
    private void showCheckDialog(int type, String message) {
        // Paying is re-enabled before anything else, even when the activity is already finished.
        setShouldPay(true);
        if (mIsFinished) return;
        Activity ac = this;
        // When this activity is embedded in a parent activity, the dialog is built on the parent.
        if (getParent() != null) {
            ac = getParent();
        }
        // Type 2 always shows its fixed expiry text instead of the passed message.
        if (type == 2) {
            message = "支付期限过了，下次要早点哦。";
        }
        if (ac != null) {
            final int finalType = type;
            mAlertDialog = new AlertDialog.Builder(ac).create();
            Window window = mAlertDialog.getWindow();
            // show() comes before the sizing and setContentView because AlertDialog installs its
            // own content when first shown, which would replace a view set earlier; the width is
            // the screen width minus twice DIALOG_PADDING_24DP.
            mAlertDialog.show();
            WindowManager.LayoutParams params = mAlertDialog.getWindow().getAttributes();
            params.width = ScreenUtils.getScreenWidth() - StringConstantUtils.DIALOG_PADDING_24DP * 2;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mAlertDialog.getWindow().setAttributes(params);
            mAlertDialog.getWindow().setGravity(Gravity.CENTER);
            mAlertDialog.setCanceledOnTouchOutside(false);
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window take soft-keyboard input.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setContentView(R.layout.dialog_refund_apply_success);
            ((TextView) window.findViewById(R.id.tv_refund_apply_title)).setText(message);
            window.findViewById(R.id.tv_apply_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // On OK, 0 redraws the page from the stored beans and stays; 2 cancels the
                    // order without dismissing here, since cancelOrderReturn dismisses
                    // mAlertDialog; 3 broadcasts an order-detail refresh and runs
                    // cancelOrderReturn; 1 and any other type broadcast refreshes of the detail
                    // and of order lists 0 and 1, then close the screen.
                    if (finalType == 0) {
                        //刷新
                        initPage();
                        mAlertDialog.dismiss();
                    } else if (finalType == 2) {
                        //取消订单
                        submitCancleOrder();
                    } else if (finalType == 3) {
                        BroadCastManager.refreshOrderDetail(PayNewActivity.this);
                        cancelOrderReturn();
                    } else {
                        BroadCastManager.refreshOrderDetail(PayNewActivity.this);
                        BroadCastManager.sendRefreshOrder(PayNewActivity.this, 0);
                        BroadCastManager.sendRefreshOrder(PayNewActivity.this, 1);
                        mAlertDialog.dismiss();
                        finishAnimation();
                    }
                }
            });
        }
    }

    /**
     * 拼团，自动重新开团
     *
     * @param payType
     */
    public void showReGroupOnDialog(int payType) {
        // Confirming submits again with the same payType; cancelling only re-enables the pay
        // button. The content view is set after show() for the same reason as in showCheckDialog.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_confirm_pay);
        dialog.getWindow().findViewById(R.id.dialog_confirm_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShouldPay(true);
                dialog.dismiss();
            }
        });
        dialog.getWindow().findViewById(R.id.dialog_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPayOrderByOrderId(payType);
                dialog.dismiss();
            }
        });
    }

    /**
     * 显示拼团结束的弹窗
     */
    public void showGroupFinishDialog() {
        // The dialog cannot be cancelled, so its button is the only way out: it cancels the order,
        // posts MainFragmentEvent, opens MainActivity and closes this screen.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_group_finish);
        dialog.getWindow().findViewById(R.id.dialog_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCancleOrder();
                dialog.dismiss();
                EventBus.getDefault().post(new MainFragmentEvent());
                startActivity(new Intent(mContext, MainActivity.class));
                finishAnimation();
            }
        });
    }

    //---------本地方法end---------------------------------------

    //---------------远程方法start---------------------------------------

    /**
     * 判断是否填写验证码和支付密码
     *
     * @return
     */
    public boolean payCheck() {
        // Inputs are checked only when a balance checkbox is ticked and password-free payment is
        // off; a missing entry re-enables paying, shows a toast and returns false. In SMS mode
        // mBalancePwd keeps the raw text of the password field.
        boolean isBalanceBox = ckbBalanceBox.isChecked();
        boolean isBalance = ckbBalance.isChecked();//是否使用余额支付
        if (isBalanceBox || isBalance) {
            if (!mPayMethodbean.isOpenNoPwdPay()) {
                String verifyCode = etVerifyCode.getText().toString();
                mBalancePwd = etBalancePwd.getText().toString();
                if (mIsBalancePwdPay) {
                    if (StringUtils.isBlank(mBalancePwd)) {
                        setShouldPay(true);
                        showToastLong("请输入支付密码");
                        return false;
                    }
                    // In password mode the typed text is passed through MD5Util.encrypt and then
                    // DESUtils.getDES together with the customer id, and the result replaces
                    // mBalancePwd for the submit.
                    mBalancePwd = DESUtils.getDES(Constants.getCustomerId() + "", MD5Util.encrypt(mBalancePwd), 0);
                } else {
                    if (StringUtils.isBlank(verifyCode)) {
                        setShouldPay(true);
                        showToastLong("请输入短信验证码");
                        return false;
                    }
                }
            }
        }
        return true;
    }


    /**
     * 处理活动失效
     */
    public void dealActivityInvaild(BaseAnalysis baseAnalysis) {
        // Reads availableItemList from the error result. If it is missing or empty: show the
        // message, open the order detail with the result's supplierId (empty when absent) and
        // close. Otherwise the items go into a string such as {"ItemIds":
        // [{"itemId":"A","itemCount":"2","skuId":"S"},{...}]}, with every value quoted, and a
        // product dialog offers them.
        try {
            final List<AvailableGoodsBean> itemList = JsonAnalysis.getInstance()
                    .listFromJson(baseAnalysis.getStringFromResult("availableItemList"), AvailableGoodsBean.class);
            if (itemList == null || itemList.size() == 0) {
                showToast(baseAnalysis.msg());
                String supplierId = "";
                try {
                    supplierId = baseAnalysis.getStringFromResult("supplierId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UIHelper.startOrderDetail(this, mOrderBean.getTid(), true, false, supplierId);
                finishAnimation();
            } else {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("{ \"ItemIds\": [");
                for (int i = 0; i < itemList.size(); i++) {
                    if (i == 0) {
                        stringBuffer.append(String.format("{\"itemId\":\"%s\"", itemList.get(i).getLocalItemId()));
                        stringBuffer.append(String.format(",\"itemCount\":\"%s\"", itemList.get(i).getNum()));
                        stringBuffer.append(String.format(",\"skuId\":\"%s\"}", itemList.get(i).getSkuId()));
                    } else {
                        stringBuffer.append(String.format(",{\"itemId\":\"%s\"", itemList.get(i).getLocalItemId()));
                        stringBuffer.append(String.format(",\"itemCount\":\"%s\"", itemList.get(i).getNum()));
                        stringBuffer.append(String.format(",\"skuId\":\"%s\"}", itemList.get(i).getSkuId()));
                    }
                }
                stringBuffer.append("]}");
                Debug.e("-----------JsonItemIds:" + stringBuffer.toString());
                ProductListDialog dialog = new ProductListDialog(this, itemList, 0);
                // The button sends the built string to batchAddShoppingCart, whose success opens
                // the cart; closing the dialog instead leads to the order detail, as in the empty
                // case.
                dialog.setBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        getPresenter().batchAddShoppingCart(Constants.getCustomerId(), stringBuffer.toString());
                    }
                });
                dialog.setIvCloseClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String supplierId = "";
                        try {
                            supplierId = baseAnalysis.getStringFromResult("supplierId");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        UIHelper.startOrderDetail(PayNewActivity.this, mOrderBean.getTid(), true, false, supplierId);
                        finishAnimation();
                    }
                });
                dialog.show();
            }
        } catch (JSONException e) {
            // A JSON error on the item list only prints the stack trace and leaves the screen as
            // it is.
            e.printStackTrace();
        }
    }

    /**
     * 获取商家支付方式成功
     *
     * @param businessPayMethodBean
     */
    @Override
    public void getBusinessPayMethodSuccess(BusinessPayMethodBean businessPayMethodBean) {
        // A null answer leaves mPayMethodbean unset, so initPage keeps returning early.
        if (businessPayMethodBean == null) return;
        // With a positive app type and account type 0, the wechat flag is forced to "0" before the
        // bean is stored, so that row is hidden and skipped by auto-selection.
        if (businessPayMethodBean.getBusinessAppType() > 0 && businessPayMethodBean.getBusinessAccountType() == 0) {
            businessPayMethodBean.setEnableWechatpay("0");
        }
        mPayMethodbean = businessPayMethodBean;

        // An enabled gift-pack flag sets mSingleMethod, which makes initPage disable a balance
        // that cannot cover the payment.
        if (!StringUtils.isEmpty(mPayMethodbean.getIsEnableDepositGuyGiftPacks())
                && mPayMethodbean.isEnableDepositGuyGiftPacks()) {
            mSingleMethod = true;
        }
        initPage();
    }

    /**
     * 获取待付款订单信息成功
     *
     * @param waitPayInfoBean
     */
    @Override
    public void getWaitPayOrderInfoSuccess(WaitPayInfoBean waitPayInfoBean) {
        // A null answer returns before any state changes; on the pre-submit pass mShouldPay then
        // stays false until a later setShouldPay(true), for example from onResume or a channel
        // tap.
        if (waitPayInfoBean == null) {
            showToast("待付款订单数据错误");
            return;
        }

        // On the first load the bean is stored and the page drawn, without any comparison.
        if (mIsFirstLoading) {
            mIsFirstLoading = false;
            mWaitPayInfoBean = waitPayInfoBean;
            initPage();
        } else {
            // Pre-submit pass: the fresh bean is compared with the stored one, and payments are
            // compared exactly. If the payment is unchanged and no balance check below stops it,
            // the order is submitted, or a regroup dialog comes first when isReOpenGroup is 1.
            int payType = getPayType();//支付类型
            if (waitPayInfoBean.getPayment() != mWaitPayInfoBean.getPayment()) {
                // Example: a stored payment of 50 and a new one of 55 shows dialog type 0; its OK
                // redraws with the new bean, because the bean is stored further down before the
                // user can tap.
                showCheckDialog(0, "订单金额已变更，已为您刷新最新订单信息！");
            } else if (payType == 4 || payType == 5 || payType == 6 || payType == 8 || payType == 10) {
                // For codes 4, 5, 6, 8 and 10 a changed balance is checked again. Example: payment
                // 100 with the balance going from 120 to 90 clears the SMS code and shows a
                // dialog, while a balance now at 110 lets the payment go ahead.
                if (waitPayInfoBean.getAccountAmount() != mWaitPayInfoBean.getAccountAmount()) {
                    if (waitPayInfoBean.getPayment() > waitPayInfoBean.getAccountAmount()) {
                        etVerifyCode.setText("");//清空验证码

                        if (payType == 4) {
                            showCheckDialog(0, "您的账户余额不足，请重新核对。");
                        } else {
                            showCheckDialog(0, "您的账户余额发生变动，请重新核对。");
                        }
                    } else {
                        if (waitPayInfoBean.getIsReOpenGroup() == 1) {//是否需要重新开团
                            showReGroupOnDialog(payType);
                        } else {
                            submitPayOrderByOrderId(payType);
                        }
                    }
                } else {
                    if (waitPayInfoBean.getIsReOpenGroup() == 1) {//是否需要重新开团
                        showReGroupOnDialog(payType);
                    } else {
                        submitPayOrderByOrderId(payType);
                    }
                }
            } else {
                if (waitPayInfoBean.getIsReOpenGroup() == 1) {//是否需要重新开团
                    showReGroupOnDialog(payType);
                } else {
                    submitPayOrderByOrderId(payType);
                }
            }

            // The new bean replaces the old one only after the comparison, on every pre-submit
            // path.
            mWaitPayInfoBean = waitPayInfoBean;
        }

        // The countdown starts once, on the first answer that gets this far, in the view that fits
        // the current page type.
        if (!mIsStartCountdown) {
            if (mPageType == 0) {
                payCountdown(tvPayCountdown);
            } else if (mPageType == 1) {
                payCountdown(tvPayCountdown2);
            }
        }

        // A non-empty order number in the answer replaces mOrderNo for the calls that follow.
        if (!StringUtils.isEmpty(mWaitPayInfoBean.getOrderNo())) {
            mOrderNo = mWaitPayInfoBean.getOrderNo();
        }


        // Runs on every answer; for point orders it switches to other-channel payment each time.
        setIntegralAmount(waitPayInfoBean, true);

    }


    /**
     * 获取待付款订单信息失败
     *
     * @param baseAnalysis
     */
    @Override
    public void getWaitPayOrderInfoError(BaseAnalysis baseAnalysis) {
        // 004 leads to the cancel-order dialog and 006 to the group-ended dialog; 005 and all
        // other statuses show a dialog whose OK refreshes the order detail and leaves through
        // cancelOrderReturn.
        if ("005".equals(baseAnalysis.getStatus())) {
            showCheckDialog(3, baseAnalysis.msg());
        } else if ("004".equals(baseAnalysis.getStatus())) {
            showCheckDialog(2, baseAnalysis.msg());
        } else if ("006".equals(baseAnalysis.getStatus())) {
            showGroupFinishDialog();
        } else {
            showCheckDialog(3, baseAnalysis.msg());
        }
    }

    /**
     * 取消订单后返回
     */
    @Override
    public void cancelOrderReturn() {
        // When opened from the order list, refreshes are broadcast so the screens behind it
        // update; otherwise the order list opens at index 1. In both cases an open check dialog is
        // dismissed and the screen closes.
        if (mIsOrderListInto == 1) {
            BroadCastManager.refreshOrderDetail(this);
            BroadCastManager.sendRefreshOrder(this, 0);
            BroadCastManager.sendRefreshOrder(this, 1);
        } else {
            UIHelper.startOrderList(this, 1);
        }
        if (mAlertDialog != null) mAlertDialog.dismiss();
        finishAnimation();
    }


    /**
     * 获取余额支付(验证码)成功
     *
     * @param payResult
     */
    @Override
    public void getAccountVerifyCodeSuccess(String payResult) {

    }

    /**
     * 获取余额支付(验证码)失败
     *
     * @param baseAnalysis
     */
    @Override
    public void getAccountVerifyCodeError(BaseAnalysis baseAnalysis) {
        // 002 leads to the cancel-order dialog; any other failure to the refresh-and-leave dialog.
        if ("002".equals(baseAnalysis.getStatus())) {
            showCheckDialog(2, baseAnalysis.msg());
        } else {
            showCheckDialog(3, baseAnalysis.msg());
        }
    }

    /**
     * 获取订单状态成功
     *
     * @param status
     */
    @Override
    public void getOrderStatusSuccess(int status) {
        // Answers the delayed status poll from onResume: status 1 switches to the failure page and
        // reloads, and any other status counts as paid, with flag 1 for points-exchange orders and
        // 0 otherwise.
        dismissRequestLoading();
        if (status == 1) {
            setPayFailure();
        } else {
            if (StringUtils.isEmpty(pointsExchangeId)) {
                OrderPayHelper.paySucceed(this, 0, mOrderNo, mOrderBean.getTid());
            } else {
                OrderPayHelper.paySucceed(this, 1, mOrderNo, mOrderBean.getTid());
            }
        }
    }

    /**
     * 加入购物车
     */
    @Override
    public void batchAddShoppingCartSuccess() {
        // Reached after the product dialog in dealActivityInvaild adds the items to the cart.
        UIHelper.startShoppingCart(this);
    }

    /**
     * 提交支付成功
     *
     * @param payType         支付类型
     * @param baseAnalysis    提交支付数据
     */
    @Override
    public void submitPaySuccess(int payType, BaseAnalysis baseAnalysis) {
        // The returned order number replaces mOrderNo; on a JSON error the previous one stays.
        try {
            mOrderNo = baseAnalysis.getStringFromResult("orderNo");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Routes by the submitted code: 4 is already paid; 7 and 8, 9 and 10, 19 and 20 (without
        // and with balance) open their channel screens; 21 opens the success screen. Everything
        // else, including 1, 2, 5, 6 and the cloud codes, goes through OrderPayAction and is
        // marked third-party so that onResume polls the status.
        if (payType == 4) { //余额支付

            if (StringUtils.isEmpty(mOrderBean.getPointsExchangeId())) {
                OrderPayHelper.paySucceed(this, 0, mOrderNo, "" + mOrderBean.getTid());
            } else {
                OrderPayHelper.paySucceed(this, 1, mOrderNo, "" + mOrderBean.getTid());
            }
        } else if (payType == 7 || payType == 8) { //拉卡拉
            UIHelper.startPayByLakala(this, mOrderNo, mOrderBean.getTid() + "");
            finishAnimation();
        } else if (payType == 9 || payType == 10) { //在线银行
            UIHelper.startPayByOnLineBank(this, mOrderNo, mOrderBean.getTid() + "");
            finishAnimation();
        } else if (payType == 19 || payType == 20) { //银联支付
            UIHelper.startPayByUnionBank(this, mOrderNo, mOrderBean.getTid() + "");
            finishAnimation();
        } else if (payType == 21) { //货到付款
            UIHelper.startPaySucceed(this, mOrderNo, 0);
            finishAnimation();
        } else {
            if (mPayAction == null) {
                mPayAction = new OrderPayAction(this, mOrderBean);
            }
            mIsThirdPartyPayment = true;//表示第三方支付
            if (StringUtils.isEmpty(mOrderBean.getPointsExchangeId())) {
                mPayAction.orderNewPay(2, payType, mOrderNo, 0, mBalancePwd, etVerifyCode.getText().toString(), baseAnalysis);
            } else {
                mPayAction.orderNewPay(2, payType, mOrderNo, 1, mBalancePwd, etVerifyCode.getText().toString(), baseAnalysis);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from external payment screens reach OrderPayAction only after a submit has
        // created it.
        super.onActivityResult(requestCode, resultCode, data);
        if (mPayAction != null) {
            mPayAction.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 提交支付失败
     *
     * @param payType      支付类型
     * @param baseAnalysis 失败信息
     */
    @Override
    public void submitPayError(int payType, BaseAnalysis baseAnalysis) {
        // Error code one on a pure balance payment shows the message and reloads in failure mode;
        // on any other code it shows the refresh-and-close dialog.
        if (baseAnalysis.isErrorCodeOne()) {
            if (payType == 4) {
                showToastLong(baseAnalysis.msg());
                // 重刷页面
                setPayFailure();
            } else {
                showCheckDialog(1, baseAnalysis.msg());
            }
        } else if ("003".equals(baseAnalysis.getStatus())) {
            // 003 and 004 share the close dialog, 005 leads to the cancel-order dialog, 006
            // cancels at once, 008 refreshes the lists and opens the order detail, 0013 handles
            // lapsed activity items, 0014 and 0015 show the group dialogs, and 007, 0010, 0012,
            // 0016 and 0017 only show the message.
            showCheckDialog(1, baseAnalysis.msg());
        } else if ("004".equals(baseAnalysis.getStatus())) {
            showCheckDialog(1, baseAnalysis.msg());
        } else if ("005".equals(baseAnalysis.getStatus())) {
            showCheckDialog(2, baseAnalysis.msg());
        } else if ("006".equals(baseAnalysis.getStatus())) {
            showToastLong(baseAnalysis.msg());
            submitCancleOrder();
        } else if ("007".equals(baseAnalysis.getStatus())) {
            showToastLong(baseAnalysis.msg());
        } else if ("008".equals(baseAnalysis.getStatus())) {
            showToastLong(baseAnalysis.msg());
            BroadCastManager.sendRefreshOrder(this, 0);
            BroadCastManager.sendRefreshOrder(this, 1);
            UIHelper.startOrderDetail(this, mOrderBean.getTid());
            finishAnimation();
        } else if ("0010".equals(baseAnalysis.getStatus())) {
            showToastLong(baseAnalysis.msg());
        } else if ("0012".equals(baseAnalysis.getStatus())) {
            showToastLong(baseAnalysis.msg());
        } else if ("0013".equals(baseAnalysis.getStatus())) {
            dealActivityInvaild(baseAnalysis);
        } else if ("0014".equals(baseAnalysis.getStatus())) {
            showGroupFinishDialog();
        } else if ("0015".equals(baseAnalysis.getStatus())) {
            showReGroupOnDialog(payType);
        } else if ("0016".equals(baseAnalysis.getStatus())) {
            showToastLong(baseAnalysis.msg());
        } else if ("0017".equals(baseAnalysis.getStatus())) {
            showToastLong(baseAnalysis.msg());
        } else {
            showCheckDialog(3, baseAnalysis.msg());
        }

        // Paying is re-enabled after every error, after whatever dialog was opened above.
        setShouldPay(true);
    }

    //----------------远程方法end-----------------------------------

    @Override
    public void setShouldPay(boolean shouldPay) {
        this.mShouldPay = shouldPay;
    }


    /**
     * A single handler serves all taps; each channel icon re-enables paying before the choice
     * changes.
     */
    @OnClick({R.id.iv_wechatpay_select, R.id.iv_alipay_select, R.id.iv_onlinebankpay_select, R.id.iv_cod_select, R.id.iv_unionpay_select, R.id.iv_lakalapay_select, R.id.iv_cloudPay_select, R.id.iv_numMoney_select, R.id.tv_other_pay_text, R.id.tv_switch_vefication_code, R.id.tv_forget_balance_pwd, R.id.tv_switch_balance_pwd, R.id.btn_send_verify_code, R.id.tv_pay, 2131301273})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wechatpay_select:
                //点击选择微信支付
                setShouldPay(true);
                setOtherPaySelected(false, 1);
                break;
            case R.id.iv_alipay_select:
                //点击选择支付宝
                setShouldPay(true);
                setOtherPaySelected(false, 2);
                break;
            case R.id.iv_lakalapay_select:
                //拉卡拉支付
                setShouldPay(true);
                setOtherPaySelected(false, 3);
                break;
            case R.id.iv_unionpay_select:
                //银联支付
                setShouldPay(true);
                setOtherPaySelected(false, 5);
                break;
            case R.id.iv_cod_select:
                // Cash on delivery cannot be mixed with balance, because getPayType maps choice 6
                // only in the no-balance branch, so balance is unchecked and deselected before it
                // is chosen.
                setShouldPay(true);
                ckbBalance.setChecked(false);
                setBalanceSelect(false);
                setSelectPayType(false);
                setOtherPaySelected(false, 6);
                break;

            case R.id.iv_onlinebankpay_select:
                //在线银行支付
                setShouldPay(true);
                setOtherPaySelected(false, 4);
                break;
            case R.id.iv_cloudPay_select:
                //云支付
                setShouldPay(true);
                setOtherPaySelected(false, cloudPayMethodPayType);
                break;
            case R.id.tv_other_pay_text:
                //切换余额支付与其他支付
                mIsThirdPartyPayment = false;
                // Switches between balance and channels, and is ignored in the partial case where
                // both are used together; the calls repeat those of the ckbOtherPay listener,
                // which fires again on the final setChecked.
                if (mWaitPayInfoBean.getPayment() > mWaitPayInfoBean.getAccountAmount() && mWaitPayInfoBean.getAccountAmount() != 0) {
                    return;
                }
                setBalanceSelect(!ckbOtherPay.isChecked());
                setSelectPayType(!ckbOtherPay.isChecked());
                ckbOtherPay.setChecked(!ckbOtherPay.isChecked());
                break;
            case R.id.tv_forget_balance_pwd:
                //忘记支付密码
                startActivity(new Intent(this, ModifyPayPwdActivity.class), false);
                break;
            case R.id.tv_switch_vefication_code:
                // The two switch links show one entry row and hide the other; payCheck reads
                // mIsBalancePwdPay to know which field to require.
                mIsBalancePwdPay = true;
                rlytUseBalancePassword.setVisibility(View.VISIBLE);
                rlytUseVerificationCode.setVisibility(View.GONE);
                break;
            case R.id.tv_switch_balance_pwd:
                mIsBalancePwdPay = false;
                rlytUseBalancePassword.setVisibility(View.GONE);
                rlytUseVerificationCode.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_send_verify_code:
                //获取验证码
                if (mFastClickAvoider.isFastClick()) return;
                // Fast repeat taps are dropped; the button's CountTimer starts before the request,
                // which sends the order tid and the phone area code.
                new CountTimer(btnSendVerifyCode).start();
                getPresenter().getAccountVerifyCode(mOrderBean.getTid(), SysHelper.getPhoneCode(this));
                break;
            case R.id.tv_pay:
                //确定支付
                if (mFastClickAvoider.isFastClick()) return;
                // Checks run in order: fast tap, pending submission, no choice made (-1), then a
                // missing code or password. Passing them blocks further taps and fetches the
                // pending info again, and that answer decides whether to submit.
                if (!mShouldPay) return;
                if (mOtherPayType == -1) {
                    ToastUtil.showToast(this, "请选择支付方式");
                    return;
                }
                if (payCheck()) {
                    setShouldPay(false);
                    getWaitPayOrderInfoByOrderId();//重新获取待支付订单信息后提交支付
                }
                break;
        }
    }

    public void setPayFailure() {
        // Switches to the failure layout and redraws: with mIsFirstLoading true the next answer is
        // handled as a first load, not as a pre-submit check.
        mPageType = 1;
        setShouldPay(true);
        mIsFirstLoading = true;
        getWaitPayOrderInfoByOrderId();//获取待支付订单信息
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks the app inactive on every stop; onResume uses this to detect a return from another
        // app, such as an external payment screen.
        App.getContext().setIsActive(false);
    }

    @Override
    protected void onResume() {
        // Starts the MobclickAgent session and re-enables paying. On a return from inactive while
        // a third-party payment is pending, a loading view shows and the order status is queried
        // after 3000 ms; getOrderStatusSuccess then decides between success and failure.
        super.onResume();
        MobclickAgent.onResume(this);
        setShouldPay(true);
        if (!App.getContext().getIsActive()) {//从后台切换到前台
            App.getContext().setIsActive(true);
            if (mIsThirdPartyPayment) {
                showRequestLoading();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!StringUtils.isEmpty(pointsExchangeId)) {
                            getPresenter().getOrderStatusByOrderId(Constants.getCustomerId(), BaseParser.parseInt(mOrderBean.getTid()), pointsExchangeId);
                        } else {
                            getPresenter().getOrderStatusByOrderId(Constants.getCustomerId(), BaseParser.parseInt(mOrderBean.getTid()), null);
                        }
                    }
                }, 3000);
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 判断当前 APP 是否处于活动状态中
     *
     * @return true：活动；false：后台
     */
    public boolean isAppOnForeground() {
        // Walks the running processes for one named after this package with foreground importance;
        // a null process list counts as background.
        ActivityManager activityManager =
                (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);

        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
