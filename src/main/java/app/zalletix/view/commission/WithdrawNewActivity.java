/*
 * Withdrawal screen: it loads the user's withdrawable balance, limits and payout methods through
 * the presenter, lets the user enter an amount, and submits it through the presenter for the
 * chosen method. Control starts in onCreateMvp, which checks the launch extras and requests the
 * data. getWithdrawCommissionInfoFinish stores the limits and method entries, then calls showView,
 * which picks a usable method, renders its account and attaches the amount watcher. mCarMethod (1
 * WeChat, 2 bank card, 3 zfb) is the selector that the prompts, clamps, checks and submit calls
 * branch on, while the server list codes the same methods differently (1 bank, 2 WeChat, 3 zfb).
 * Changing the method needs a verification code first, then goes to a method picker, a WeChat bind
 * dialog or the bank binding page, and each of these can lead to a reload.
 */
package app.zalletix.view.commission;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.commission.WithdrawCommissionInfoBean;
import app.zalletix.model.javabean.commission.WithdrawMethodBean;
import app.zalletix.model.javabean.customer.PerformanceAndCommissionBean;
import app.zalletix.presenter.commission.WithdrawNewContract;
import app.zalletix.presenter.commission.WithdrawNewPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.U1CityOutdateUtils;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 提现界面
 */
public class WithdrawNewActivity extends LdyBaseMvpActivity<WithdrawNewContract.View, WithdrawNewPresenter>
        implements WithdrawNewContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.function_about_allin)
    LinearLayout mFunctionAboutAllin;
    @BindView(R.id.account_change_rlyt)
    RelativeLayout mAccountChangeRlyt;
    @BindView(R.id.user_logo_iv)
    ImageView mUserLogoIv;
    @BindView(R.id.user_nick_tv)
    TextView mUserNickTv;
    @BindView(R.id.user_name_tv)
    TextView mUserNameTv;
    @BindView(R.id.method_logo_iv)
    ImageView mMethodLogoIv;
    @BindView(R.id.withdrawal_amount_title_tv)
    TextView mWithdrawalAmountTitleTv;
    @BindView(R.id.cash_money_llyt)
    LinearLayout mCashMoneyLlyt;
    @BindView(R.id.cash_money_et)
    EditText mCashMoneyEt;
    @BindView(R.id.money_prompt_tv)
    TextView mMoneyPromptTv;
    @BindView(R.id.login_pwd_edt)
    EditText loginPwdEdt;
    @BindView(R.id.submit_btn)
    Button mSubmitBtn;
    @BindView(R.id.unbind_tv)
    TextView mUnbindTv;
    @BindView(R.id.wechat_hint_tv)
    TextView mWechatHintTv;
    @BindView(R.id.wechat_hint_arrow_iv)
    ImageView mWechatHintArrowIv;
    @BindView(R.id.tips_tv)
    TextView mTipsTv;
    @BindView(R.id.main_llyt)
    LinearLayout mMainLlyt;
    /**
     * Latest server response. It stays null until the first load succeeds, and while it is null
     * the account-change click does nothing.
     */
    private WithdrawCommissionInfoBean mWithdrawBean;//提现信息
    /**
     * Recreated on each account-change click and kept in a field so that verifyCode can dismiss it
     * after a successful check.
     */
    private VerifyDialog verifyDialog;

    /**
     * Method entries taken from the server list by the server's own codes: 2 fills this one, 1
     * fills mBankBean and 3 fills mZfbBean. Null means the server did not offer that method.
     */
    private WithdrawMethodBean mWechatBean;
    private WithdrawMethodBean mBankBean;
    private WithdrawMethodBean mZfbBean;
    private PerformanceAndCommissionBean mCommissionBean;

    /**
     * Created on first use and then reused; onDestroy dismisses it and drops the reference.
     */
    private WithdrawWechatBindDialog mBindDialog;
    /**
     * Set when the user taps the bind action in the WeChat dialog. onResume consumes it once, so
     * the data is reloaded when the user comes back from binding.
     */
    private boolean mBinWechat = false;
    /**
     * True when the screen was started with the bindSuccess extra. Such an instance sets the
     * shared hadShowByH5 preference instead of obeying it.
     */
    private boolean mFromH5 = false;
    /**
     * Set just before a submit helper runs and cleared by the presenter's finish and error
     * callbacks, so extra taps on submit while a request is in flight are ignored.
     */
    private boolean mIsWithdrawing = false;


    /**
     * Selected method: 1 WeChat, 2 bank card, 3 zfb. It starts from the method extra, showView may
     * switch it to an available method, and the picker or bank-binding results overwrite it.
     */
    private int mCarMethod;
    /**
     * Request codes that onActivityResult uses to tell the method picker and the bank binding
     * screen apart.
     */
    private static final int REQUEST_METHOD = 1;
    private static final int REQUEST_BIND_BANK = 2;

    /**
     * Preference flag shared by all instances of this screen; onCreateMvp sets or consumes it and
     * onResume consumes it.
     */
    private String key = "hadShowByH5";

    @Override
    protected void onResume() {
        super.onResume();

        // Checked again on every resume. An instance that was already open when an H5-launched one
        // set the flag closes itself on return and clears the flag, so only one instance reacts to
        // it.
        if (!mFromH5 && PreferencesUtils.getBooleanPreferences(this, key, false)) {
            PreferencesUtils.putBooleanPreferences(this, key, false);
            finish();
            return;
        }

        // The flag is reset before the reload, so each bind attempt triggers at most one refresh.
        if (mBinWechat) {
            mBinWechat = false;
            //从绑定微信页面回来后，请求数据
            getWithdrawCommissionInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A dialog still showing when the window goes away would leak its window, so it is
        // dismissed first; nulling it releases the reference.
        if (mBindDialog != null) {
            if (mBindDialog.isShowing()) {
                mBindDialog.dismiss();
            }
            mBindDialog = null;
        }
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }


    private double commission = 0;//剩余可提现总额
    private double minAmount = 0;//最少提现金额
    private double maxAmount = 0;//单笔最高提现金额
    /**
     * Formats the amounts shown in prompts and toasts, and those written back into the input, with
     * exactly two decimals: 50 becomes 50.00. DecimalFormat rounds half-even by default.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    private double maxWechatWithdrawAmount = 0;//微信单笔最大金额
    private double maxBankWithdrawAmount = 0;//银行卡单笔最大金额
    private double maxZfbWithdrawAmount = 0;//支付宝单笔最大金额

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "提现");//设置标题
        //小数截取位数设置
        InputFilter[] filters = {new InputFilter() {
            // Filter that limits the amount field to two decimal places while the user types.
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A dot typed into an empty field becomes 0., so the text never starts with a bare
                // dot.
                if (".".equals(source) && dest.toString().length() == 0) {
                    return "0.";
                }
                // Input placed after an existing dot is dropped once two decimals exist. With
                // 12.34 and the cursor at the end, dstart 5 is greater than index 2 and .34 has
                // length 3, so an empty replacement is returned; digits typed before the dot still
                // pass.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    if (dstart > index) {//控制位数
                        if (dest.toString().substring(index).length() == 3) {
                            //保留小数后两位
                            return "";
                        }
                    }

                }
                // Returning null accepts the typed source unchanged.
                return null;
            }

        }};

        // setFilters replaces any filters that were set on the field earlier.
        mCashMoneyEt.setFilters(filters);

        // A missing or zero method extra is treated as invalid: a toast shows and the screen
        // closes before any request is made.
        mCarMethod = getIntent().getIntExtra("method", 0);
        if (mCarMethod == 0) {
            showToast("数据错误");
            finishAnimation();
            return;
        }

        // An instance opened with bindSuccess marks the shared flag so that other instances close
        // on resume. Any other instance that finds the flag already set clears it and closes at
        // once.
        mFromH5 = getIntent().getBooleanExtra("bindSuccess", false);
        if (mFromH5) {
            PreferencesUtils.putBooleanPreferences(this, key, true);
        } else {
            if (PreferencesUtils.getBooleanPreferences(this, key, false)) {
                PreferencesUtils.putBooleanPreferences(this, key, false);
                finish();
                return;
            }
        }
        // Submit stays disabled until the amount field has text; the watcher attached in showView
        // turns it on.
        setSubmitButtonBackground(false);
        getWithdrawCommissionInfo();
    }

    /**
     * Reduces the amount text to its first valid money prefix using pattern. Empty input is
     * returned as is, and text with no match becomes 0. For example, 12.345 yields 12.34, and 0.5
     * matches the second alternative and comes back unchanged.
     */
    private String match(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            return matcher.group(0);
        } else {
            return "0";
        }
    }

    /**
     * Three alternatives: a number with no leading zero and up to two decimals (anchored at the
     * start only), a zero followed by a dot and up to two decimals, or a 0 at the end of the text.
     * find returns the earliest match, so anything after a valid prefix is cut off.
     */
    private Pattern pattern = Pattern.compile("^[1-9]\\d*(\\.\\d{0,2})?|0\\.\\d{0,2}|0$");

    /**
     * Runs after each successful load. It reads the amount already typed, shows the page, picks a
     * usable method, renders its account and prompt, and then attaches the amount watcher.
     */
    private void showView() {
        // Reading the current text lets an amount typed before a reload show up in the new prompt.
        double cash = BaseParser.parseDouble(mCashMoneyEt.getText().toString().trim());

        mMainLlyt.setVisibility(View.VISIBLE);//显示页面

        // Tips are only replaced when the server sends some; otherwise the previous text stays.
        if (!StringUtils.isEmpty(mWithdrawBean.getWithdrawTips())) {
            mTipsTv.setText(mWithdrawBean.getWithdrawTips());
        }

        //所选方式不可用时切换到可用的方式
        switch (mCarMethod) {
            // The fallback order differs per case: WeChat falls back to zfb, then bank card; bank
            // card falls back to zfb, then WeChat; zfb falls back to WeChat, then bank card. If no
            // entry exists the value is kept, and showAccountView receives null and shows an error
            // toast.
            case 1://微信
                if (mWechatBean == null) {
                    if (mZfbBean != null) {
                        mCarMethod = 3;
                    } else if (mBankBean != null) {
                        mCarMethod = 2;
                    }
                }
                break;
            case 2://银行卡
                if (mBankBean == null) {
                    if (mZfbBean != null) {
                        mCarMethod = 3;
                    } else if (mWechatBean != null) {
                        mCarMethod = 1;
                    }
                }
                break;
            case 3://支付宝
                if (mZfbBean == null) {
                    if (mWechatBean != null) {
                        mCarMethod = 1;
                    } else if (mBankBean != null) {
                        mCarMethod = 2;
                    }
                }
                break;
        }

        if (mCarMethod == 1) {
            showAccountView(mWechatBean);
        } else if (mCarMethod == 2) {
            showAccountView(mBankBean);
        } else if (mCarMethod == 3) {
            showAccountView(mZfbBean);
        }

        // Builds the prompt for the amount that is already in the field, which is 0 on the first
        // load.
        showMoneyPrompt(cash);

        //输入金额
        mCashMoneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (!StringUtils.isEmpty(s.toString().trim())) {
                        // The watcher removes itself while it rewrites the text with the matched
                        // prefix, so the replace does not call afterTextChanged again. It adds
                        // itself back afterwards, and any exception is only printed.
                        mCashMoneyEt.removeTextChangedListener(this);
                        String str = match(s.toString().trim());
                        s.replace(0, s.length(), str);
                        mCashMoneyEt.addTextChangedListener(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String moneyStr = s.toString().trim();
                double cash = 0;
                if (!StringUtils.isEmpty(moneyStr)) {
                    cash = Double.parseDouble(moneyStr);
                    // The amount is clamped first to the method's single-withdrawal limit and then
                    // to the available balance. Example with balance 50 and WeChat limit 200:
                    // typing 80 is not above 200 but is above 50, so a toast shows and the field
                    // becomes 50.00. That setText re-enters this watcher, which finds 50.00 within
                    // both limits and only refreshes the prompt.
                    if (mCarMethod == 1) {
                        if (cash > maxWechatWithdrawAmount) {
                            String dfMaxWechatWithdrawAmount = df.format(maxWechatWithdrawAmount);
                            cash = maxWechatWithdrawAmount;
                            showToast("单笔最大金额" + dfMaxWechatWithdrawAmount);
                            mCashMoneyEt.setText(dfMaxWechatWithdrawAmount);
                            mCashMoneyEt.setSelection(dfMaxWechatWithdrawAmount.length());
                        } else if (cash > commission) {
                            String dfCommission = df.format(commission);
                            cash = commission;
                            showToast("可提现金额" + dfCommission);
                            mCashMoneyEt.setText(dfCommission);
                            mCashMoneyEt.setSelection(dfCommission.length());
                        }
                    } else if (mCarMethod == 2) {
                        if (cash > maxBankWithdrawAmount) {
                            String dfMaxBankWithdrawAmount = df.format(maxBankWithdrawAmount);
                            cash = maxBankWithdrawAmount;
                            showToast("单笔最大金额" + dfMaxBankWithdrawAmount);
                            mCashMoneyEt.setText(dfMaxBankWithdrawAmount);
                            mCashMoneyEt.setSelection(dfMaxBankWithdrawAmount.length());
                        } else if (cash > commission) {
                            String dfCommission = df.format(commission);
                            cash = commission;
                            showToast("可提现金额" + dfCommission);
                            mCashMoneyEt.setText(dfCommission);
                            mCashMoneyEt.setSelection(dfCommission.length());
                        }
                    } else if (mCarMethod == 3) {
                        if (cash > maxZfbWithdrawAmount) {
                            String dfZfbBankWithdrawAmount = df.format(maxZfbWithdrawAmount);
                            cash = maxZfbWithdrawAmount;
                            showToast("单笔最大金额" + dfZfbBankWithdrawAmount);
                            mCashMoneyEt.setText(dfZfbBankWithdrawAmount);
                            mCashMoneyEt.setSelection(dfZfbBankWithdrawAmount.length());
                        } else if (cash > commission) {
                            String dfCommission = df.format(commission);
                            cash = commission;
                            showToast("可提现金额" + dfCommission);
                            mCashMoneyEt.setText(dfCommission);
                            mCashMoneyEt.setSelection(dfCommission.length());
                        }
                    }

                    // The prompt and fee breakdown use the clamped amount, not the raw input.
                    showMoneyPrompt(cash);
                } else {
                    showMoneyPrompt(0);
                }

                // Submit is enabled whenever the field has any text, even 0; the minimum and fee
                // checks happen only on submit.
                if (!StringUtils.isEmpty(s.toString().trim())) {
                    setSubmitButtonBackground(true);
                } else {
                    setSubmitButtonBackground(false);
                }
            }
        });


    }

    /**
     * Ties the button's look to its enabled state: a red drawable when it is enabled, a gray one
     * when it is disabled.
     */
    private void setSubmitButtonBackground(boolean isClick) {
        if (isClick) {
            Drawable drawable = getResources().getDrawable(R.drawable.shap_red_raudis);
            mSubmitBtn.setBackground(drawable);
            mSubmitBtn.setEnabled(true);
        } else {
            Drawable drawable = this.getResources().getDrawable(R.drawable.shap_radus_gray);
            mSubmitBtn.setBackground(drawable);
            mSubmitBtn.setEnabled(false);
        }
    }

    /**
     * 金额及手续费提示
     *
     * @param cash
     */
    private void showMoneyPrompt(double cash) {
        // When the total balance is below the minimum, the amount row is hidden and the prompt is
        // disabled, so tapping it cannot trigger withdraw-all.
        if (commission < minAmount) {
            mCashMoneyLlyt.setVisibility(View.GONE);//输入框隐藏
            mMoneyPromptTv.setText("金额不足¥" + df.format(minAmount) + "无法提现");
            mMoneyPromptTv.setEnabled(false);
        } else {
            mCashMoneyLlyt.setVisibility(View.VISIBLE);//输入框显示
            double maxWithdrawAmount = 0;
            if (mCarMethod == 1) {//微信
                maxWithdrawAmount = maxWechatWithdrawAmount;
            } else if (mCarMethod == 2) {//银行卡
                maxWithdrawAmount = maxBankWithdrawAmount;
            } else if (mCarMethod == 3) {//支付宝
                maxWithdrawAmount = maxZfbWithdrawAmount;
            }
            String temp = "全部提现";
            // A limit of 0 or less leaves the cap out of the label. A limit of 200 gives
            // 全部提现(单笔上限200.00).
            if (maxWithdrawAmount > 0) {
                temp += "(单笔上限" + df.format(maxWithdrawAmount) + ")";
            }
            // With no amount entered, the prompt shows the balance and the withdraw-all link and
            // is enabled, because tapping this text view runs withdraw-all in onViewClicked. With
            // an amount, showCost replaces it with the fee breakdown.
            if (cash <= 0) {
                mMoneyPromptTv.setText(new SpanUtils()
                        .append("可提现金额￥")
                        .append(df.format(commission))
                        .setForegroundColor(U1CityOutdateUtils.getColor(R.color.main_color))
                        .append(",")
                        .append(temp)
                        .setForegroundColor(Color.parseColor("#21AEFF"))
                        .create());
                mMoneyPromptTv.setEnabled(true);
            } else {
                if (mCarMethod == 1) {//微信
                    showCost(mWechatBean, cash);
                } else if (mCarMethod == 2) {//银行卡
                    showCost(mBankBean, cash);
                } else if (mCarMethod == 3) {
                    showCost(mZfbBean, cash);
                }
            }
        }
    }

    /**
     * 显示提现账户信息
     */
    private void showAccountView(WithdrawMethodBean bean) {
        // Null here means no entry was found even after the fallback. The toast shows and the
        // account area keeps its previous content.
        if(bean == null){
            showToast("数据错误");
            return;
        }
        // The method logo follows mCarMethod, not the entry's server code.
        switch (mCarMethod) {
            case 1: //微信
                mMethodLogoIv.setImageResource(R.drawable.ic_pay_wechat);
                break;
            case 2: //银行卡
                mMethodLogoIv.setImageResource(R.drawable.ic_bank_card_yellow);
                break;
            case 3: //支付宝
                mMethodLogoIv.setImageResource(R.drawable.img_default03);
                break;
        }
        // A bound entry shows its logo, nickname and real name, and clears the unbound label. An
        // unbound entry clears those views and shows only the label.
        if (bean.getIsBind()) {
            WelreVioImageLoader.getInstance().loadImage(bean.getLogoUrl(), mUserLogoIv);//logo
            mUserNickTv.setText(bean.getName());//昵称
            if (!StringUtils.isEmpty(bean.getRealName())) {
                mUserNameTv.setText(bean.getRealName());//姓名
            } else {
                mUserNameTv.setText("");//姓名
            }

            //未绑定
            mUnbindTv.setText("");
        } else {
            mUserLogoIv.setImageResource(0);//logo
            mUserNickTv.setText("");//昵称
            mUserNameTv.setText("");//姓名

            //未绑定
            String unbindTv = "";
            // Server code 1 is the bank-card entry, so its unbound text asks for a bound card;
            // other methods get the unauthorized label.
            if (bean.getWithdrawMethod() == 1) {
                unbindTv = "未绑定银行卡";
            } else {
                unbindTv = "未授权";
            }
            mUnbindTv.setText(unbindTv);
        }

        //提现金额显示
        String temp = "";
        // The cost label, when present, is appended in parentheses to the amount title.
        if (!StringUtils.isEmpty(bean.getCostRateLabel())) {
            temp = "(" + bean.getCostRateLabel() + ")";
        }
        mWithdrawalAmountTitleTv.setText("提现金额" + temp);
    }

    /**
     * 显示手续费,不做手续费验证，直接提现
     *
     * @param bean
     * @param cash
     */
    private void showCostRate(WithdrawMethodBean bean, double cash) {
        if (bean == null) {
            return;
        }
        if (bean.getCostRate() == 0) {
            return;
        }
        double costRate = cash * bean.getCostRate() * 0.01;//手续费
        BigDecimal b = new BigDecimal(costRate);
        costRate = b.setScale(2, RoundingMode.HALF_UP).doubleValue();//Java 四舍五入保留 2 位小数

        double actualAccount = cash - costRate;//实际到账
        String costRateStr = df.format(costRate);
        String actualAccountStr = df.format(actualAccount);

        mMoneyPromptTv.setText(new SpanUtils()
                .append("额外扣除")
                .append("￥" + costRateStr)
                .setForegroundColor(U1CityOutdateUtils.getColor(R.color.main_color))
                .append("手续费，实际到账金额")
                .append("￥" + actualAccountStr)
                .setForegroundColor(U1CityOutdateUtils.getColor(R.color.main_color))
                .create());
        mMoneyPromptTv.setEnabled(false);
    }

    /**
     * 显示手续费，低于手续费不让其点击确定
     *
     * @param bean
     * @param cash
     */
    private void showCost(WithdrawMethodBean bean, double cash) {
        // Treats getCostRate as a flat fee, not a percentage. The fee is rounded to two decimals
        // half-up and compared with the amount. Example: fee 2 and amount 10 show 2.00 deducted
        // and 8.00 received; an amount of 2 or less shows that the amount must exceed the fee. A
        // null entry or a zero fee returns early and leaves the prompt text as it was.
        if (bean == null) {
            return;
        }
        if (bean.getCostRate() == 0) {
            return;
        }
        double costRate = bean.getCostRate();
        BigDecimal b = new BigDecimal(costRate);
        costRate = b.setScale(2, RoundingMode.HALF_UP).doubleValue();//Java 四舍五入保留 2 位小数

        if (cash <= costRate) {
            mMoneyPromptTv.setText(new SpanUtils()
                    .append("提现金额需大于手续费！")
                    .setForegroundColor(U1CityOutdateUtils.getColor(R.color.colorBlueLight))
                    .create());
            // Disabled in both branches, so tapping the fee text does not act as withdraw-all.
            mMoneyPromptTv.setEnabled(false);
        } else {
            double actualAccount = cash - costRate;//实际到账
            String costRateStr = df.format(costRate);
            String actualAccountStr = df.format(actualAccount);

            mMoneyPromptTv.setText(new SpanUtils()
                    .append("额外扣除")
                    .append("￥" + costRateStr)
                    .setForegroundColor(U1CityOutdateUtils.getColor(R.color.main_color))
                    .append("手续费，实际到账金额")
                    .append("￥" + actualAccountStr)
                    .setForegroundColor(U1CityOutdateUtils.getColor(R.color.main_color))
                    .create());
            mMoneyPromptTv.setEnabled(false);
        }


    }

    /**
     * 微信绑定弹框
     */
    private void showWechatBindDialog() {
        // The click callback only sets mBinWechat; the reload itself happens in onResume after the
        // user returns.
        if (mBindDialog == null) {
            mBindDialog = new WithdrawWechatBindDialog(mContext, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mBinWechat = true;
                }
            });
        }

        // The auth URL is set again on each show, so a value from a newer load is used. With no
        // WeChat entry, the dialog keeps any URL set earlier.
        if (mWechatBean != null) {
            mBindDialog.setBindUrl(mWechatBean.getWechartAuthUrl());
        }

        mBindDialog.show();
    }

    @OnClick({R.id.account_change_rlyt, R.id.submit_btn, R.id.money_prompt_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_change_rlyt:
                // Ignored until the first load succeeds; after that, a code verification must pass
                // before the method can change.
                if (mWithdrawBean == null) {
                    return;
                }
                showVerifyDialog();
                break;
            case R.id.money_prompt_tv://全部提现
                // Withdraw-all writes the smaller of the balance and the method limit into the
                // field. Example: balance 500 and bank limit 200 give 200.00; balance 80 gives
                // 80.00. The setText runs the amount watcher, which refreshes the prompt and
                // enables submit.
                if (commission < minAmount) {
                    return;
                }
                double price = 0;
                if (mCarMethod == 1) {//微信
                    price = commission > maxWechatWithdrawAmount ? maxWechatWithdrawAmount : commission;
                } else if (mCarMethod == 2) {//银行卡
                    price = commission > maxBankWithdrawAmount ? maxBankWithdrawAmount : commission;
                } else if (mCarMethod == 3) {//支付宝
                    price = commission > maxZfbWithdrawAmount ? maxZfbWithdrawAmount : commission;
                }
                String moneyPrompt = df.format(price);
                mCashMoneyEt.setText(moneyPrompt);
                mCashMoneyEt.setSelection(moneyPrompt.length());
                break;
            case R.id.submit_btn:
                // Ignores taps while a submit is in flight.
                if(mIsWithdrawing){
                    return;
                }
                //验证
                if (mCarMethod == 1) {//微信
                    // Each method must have an entry and be bound. The checks stop at the first
                    // failure with a toast, and this also guarantees that the selected entry is
                    // non-null for the fee checks below.
                    if (mWechatBean == null) {
                        showToast("微信信息错误");
                        return;
                    }
                    if (!mWechatBean.getIsBind()) {
                        showToast("未绑定微信");
                        return;
                    }
                } else if (mCarMethod == 2) {//银行卡
                    if (mBankBean == null) {
                        showToast("银行卡数据错误");
                        return;
                    }
                    if (!mBankBean.getIsBind()) {
                        showToast("未绑定银行卡");
                        return;
                    }
                } else if (mCarMethod == 3) {//支付宝
                    if (mZfbBean == null) {
                        showToast("支付宝信息错误");
                        return;
                    }
                    if (!mZfbBean.getIsBind()) {
                        showToast("未绑定支付宝");
                        return;
                    }
                }
                // The text has already been cleaned by the amount watcher. Empty text stops the
                // submit, and so does an amount below the minimum.
                String money = mCashMoneyEt.getText().toString().trim();
                if (StringUtils.isEmpty(money)) {
                    showToast("请输入提现金额");
                    return;
                }
                //最少提现金额
                if (Double.parseDouble(money) < minAmount) {
                    showToast("最小提现金额为" + df.format(minAmount) + "元！");
                    return;
                }
                //手续费
                if (mCarMethod == 1 && Double.parseDouble(money) <= mWechatBean.getCostRate()) {//微信
                    // The fee check compares the amount with the raw cost rate. On failure it
                    // disables submit; editing the amount re-enables it through the watcher.
                    mMoneyPromptTv.setText(new SpanUtils()
                            .append("提现金额需大于手续费!")
                            .setForegroundColor(Color.parseColor("#21AEFF"))
                            .create());
                    setSubmitButtonBackground(false);
                    return;
                }

                if (mCarMethod == 2 && Double.parseDouble(money) <= mBankBean.getCostRate()) {//银行卡
                    mMoneyPromptTv.setText(new SpanUtils()
                            .append("提现金额需大于手续费!")
                            .setForegroundColor(Color.parseColor("#21AEFF"))
                            .create());
                    setSubmitButtonBackground(false);
                    return;
                }

                if (mCarMethod == 3 && Double.parseDouble(money) <= mZfbBean.getCostRate()) {//支付宝
                    mMoneyPromptTv.setText(new SpanUtils()
                            .append("提现金额需大于手续费!")
                            .setForegroundColor(Color.parseColor("#21AEFF"))
                            .create());
                    setSubmitButtonBackground(false);
                    return;
                }
                // Set before the submit helper runs. Each path sends the amount text and the cost
                // rate converted to a string, with an empty bind id.
                mIsWithdrawing = true;
                if (mCarMethod == 1) {//微信
                    submitWechatWithdrawCommission(money, mWechatBean.getCostRate() + "", "");
                } else if (mCarMethod == 2) {//银行卡
                    submitWithdrawCommission(money, mBankBean.getCostRate() + "", "");
                } else if (mCarMethod == 3) {//支付宝
                    submitZfbWithdrawCommission(money, mZfbBean.getCostRate() + "", "");
                }
                break;
        }
    }

    /**
     * 提现成功弹框，关闭后结束页面
     */
    private void showSucceedDialog(String title, String hint) {
        // The dialog's button finishes the screen. Title and hint come from the caller, either
        // amount and prompt from the server or the fixed bank texts.
        WithdrawWechatSucceedDialog dialog = new WithdrawWechatSucceedDialog(mContext);
        dialog.setData(title, hint, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * 手机验证，验证通过后修改提现方式
     */
    private void showVerifyDialog() {
        // A new dialog on each call; the field keeps the latest one so verifyCode can close it.
        verifyDialog = new VerifyDialog(this);
        verifyDialog.setOnCheckFunctionCallback(new VerifyDialog.OnCheckFunctionCallback() {
            @Override
            public void onVerifyCode(String code) {
                // The loading indicator stays up until validateCode answers; both result paths
                // dismiss it.
                showRequestLoading();
                verifyCode(code);
            }
        });
        verifyDialog.show();
    }

    /**
     * 验证码验证
     */
    private void verifyCode(String code) {
        // Success closes the verify dialog and moves on to the method change. A failed result or
        // an error only shows a toast and leaves the dialog open, so another code can be entered.
        RequestApi.getInstance().validateCode(code, new StandardCallback(this, true, true) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                Log.i("54645445", "onResult: " + baseAnalysis.getResult());
                dismissRequestLoading();
                if (baseAnalysis.success()) {
                    if (verifyDialog != null && verifyDialog.isShowing()) {
                        verifyDialog.dismiss();
                    }
                    modifyWithdrawType();
                } else {
                    ToastUtil.showToast(WithdrawNewActivity.this, "验证失败");
                }
            }

            @Override
            public void onError(int code) {
                dismissRequestLoading();
                ToastUtil.showToast(WithdrawNewActivity.this, "验证失败");
            }
        });
    }

    /**
     * 修改提现方式
     */
    private void modifyWithdrawType() {
        showWechatWithdrawHint(false);
        // Routing depends on which entries exist: whenever the zfb entry is present, the method
        // picker opens with the current method; otherwise a WeChat entry shows the bind dialog, a
        // bank entry opens card binding, and with none a toast reports that no method is
        // available.
        if (mBankBean != null && mWechatBean != null && mZfbBean != null) {
            Intent intent = new Intent(this, WithdrawMethodActivity.class);
            intent.putExtra("method", mCarMethod);
            startActivityForResult(intent, REQUEST_METHOD);
        } else if (mZfbBean != null) {
            Intent intent = new Intent(this, WithdrawMethodActivity.class);
            intent.putExtra("method", mCarMethod);
            startActivityForResult(intent, REQUEST_METHOD);
        } else if (mWechatBean != null) {//微信
            showWechatBindDialog();
        } else if (mBankBean != null) {
            Intent intent = new Intent(this, MyBindBankActivity.class);
            startActivityForResult(intent, REQUEST_BIND_BANK);
        }else {
            showToast("没有可用的提现方式");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //从选择提现方式回来的
        if (requestCode == REQUEST_METHOD && resultCode == RESULT_OK) {
            // Only a successful pick that returns data reloads. A zero method keeps the current
            // selection but still reloads.
            if (data != null) {
                int method = data.getIntExtra("method", 0);
                if (method != 0) {
                    mCarMethod = method;
                }
                getWithdrawCommissionInfo();
            }
        } else if (requestCode == REQUEST_BIND_BANK) {
            // Returning from card binding always selects bank card and reloads, whatever the
            // result code, so a newly bound card shows at once.
            mCarMethod = 2;
            getWithdrawCommissionInfo();
        }
    }

    /**
     * 获取提现信息
     */
    private void getWithdrawCommissionInfo() {
        // The result arrives later in getWithdrawCommissionInfoFinish, which rebuilds the method
        // entries and calls showView.
        getPresenter().getWithdrawCommissionInfo();
    }

    /**
     * 提交微信提现的佣金信息
     */
    private void submitWechatWithdrawCommission(String fetchPrice, String costRate, String bindId) {
        // When no customer address is recorded and the stored login phone equals one of two fixed
        // values, the submit stops with a location toast before reaching the presenter.
        String account = PreferencesUtils.getStringValue(App.getContext(), "currentLoginPhone", "");
        if (StringUtils.isEmpty(App.getContext().customerAddress) && (account.equals("13800000001") || account.equals("13800000002"))) {
            ToastUtil.showToast(this, "未获取地理位置");
            return;
        }
        getPresenter().submitWechatWithdrawCommission(fetchPrice, costRate, bindId);
    }

    /**
     * 提交提现的佣金信息
     */
    private void submitWithdrawCommission(String fetchPrice, String costRate, String bindId) {
        // Same location gate as the WeChat helper. The bank path calls the generic
        // submitWithdrawCommission, whose callbacks carry no amount or prompt.
        String account = PreferencesUtils.getStringValue(App.getContext(), "currentLoginPhone", "");
        if (StringUtils.isEmpty(App.getContext().customerAddress) && (account.equals("13800000001") || account.equals("13800000002"))) {
            ToastUtil.showToast(this, "未获取地理位置");
            return;
        }
        getPresenter().submitWithdrawCommission(fetchPrice, costRate, bindId);
    }

    /**
     * 提交支付宝提现的佣金信息
     */
    private void submitZfbWithdrawCommission(String fetchPrice, String costRate, String bindId) {
        // Same location gate; on success, the amount and prompt come back through
        // submitZfbWithdrawCommissionFinish.
        String account = PreferencesUtils.getStringValue(App.getContext(), "currentLoginPhone", "");
        if (StringUtils.isEmpty(App.getContext().customerAddress) && (account.equals("13800000001") || account.equals("13800000002"))) {
            ToastUtil.showToast(this, "未获取地理位置");
            return;
        }
        getPresenter().submitZfbWithdrawCommission(fetchPrice, costRate, bindId);
    }


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_withdraw_new;
    }

    @Override
    public WithdrawNewPresenter createPresenter() {
        // The presenter is built with the activity context; the base class links it to this view.
        return new WithdrawNewPresenter(mContext);
    }

    /**
     * 提现数据成功
     */
    @Override
    public void getWithdrawCommissionInfoFinish(WithdrawCommissionInfoBean wxData) {
        // A null payload is ignored, leaving earlier state and page visibility as they were.
        if (wxData == null) {
            return;
        }
        mWithdrawBean = wxData;
        commission = mWithdrawBean.getEnableWithdrawCommission();//剩余可提现总额
        minAmount = mWithdrawBean.getMinWithdrawAmount();//最少提现金额
        maxAmount = mWithdrawBean.getMaxWithdrawAmount();//单笔最高提现金额

        maxWechatWithdrawAmount = mWithdrawBean.getMaxWechatWithdrawAmount();//微信单笔最大提现金额
        maxBankWithdrawAmount = mWithdrawBean.getMaxBankWithdrawAmount();//银行卡单笔最大提现金额
        maxZfbWithdrawAmount = mWithdrawBean.getMaxGuideZfbMaxFetchPrice();//支付宝单笔最大提现金额

        // Bank and WeChat entries are cleared before the scan, so a method the server drops
        // disappears. The scan then assigns entries by server code (1 bank, 2 WeChat, 3 zfb), and
        // a later entry with the same code overwrites an earlier one.
        mBankBean = null;
        mWechatBean = null;
        List<WithdrawMethodBean> methodList = mWithdrawBean.getWithdrawMethodList();
        if (methodList != null && methodList.size() > 0) {
            for (int i = 0; i < methodList.size(); i++) {
                WithdrawMethodBean methodBean = methodList.get(i);
                if (methodBean.getWithdrawMethod() == 1) {
                    mBankBean = methodBean;
                } else if (methodBean.getWithdrawMethod() == 2) {
                    mWechatBean = methodBean;
                    // A preference keyed by the guider id records the first time a WeChat entry is
                    // seen. It is set on that first sight, whatever the current method is.
                    boolean show = PreferencesUtils.getBooleanPreferences(mContext, Constants.cust.getGuiderId() + "_WithdrawWechat", false);
                    if (!show) {
                        if (mCarMethod == 2) {
                            showWechatWithdrawHint(true);
                        }
                        PreferencesUtils.putBooleanPreferences(mContext, Constants.cust.getGuiderId() + "_WithdrawWechat", true);
                    }
                } else if (methodBean.getWithdrawMethod() == 3) {
                    mZfbBean = methodBean;
                }
            }
        }

        // Rendering runs only after all limits and entries are in place, since showView and its
        // watcher read them.
        showView();
    }

    /**
     * 提交微信提现的佣金信息成功
     */
    @Override
    public void submitWechatWithdrawCommissionFinish(String fetchPrice, String prompt) {
        // Clears the in-flight flag. The success dialog uses the returned amount as its title and
        // the server prompt as its hint.
        mIsWithdrawing = false;
        showSucceedDialog(fetchPrice, prompt);
    }

    @Override
    public void submitWechatWithdrawCommissionError() {
        // Only clears the in-flight flag, so submit can be tried again.
        mIsWithdrawing = false;
    }

    /**
     * 提交提现的佣金信息成功
     */
    @Override
    public void submitWithdrawCommissionFinish() {
        // Re-enables submit, clears the flag and shows fixed texts for the bank path.
        mSubmitBtn.setEnabled(true);
        mIsWithdrawing = false;
        showSucceedDialog("提现申请已提交", "款项将在商家审核通过后3个工作日到账");
    }

    @Override
    public void submitWithdrawCommissionError(String errorMessage) {
        // Disables submit after an error; typing in the amount field re-enables it through the
        // watcher. An empty message shows no toast.
        mSubmitBtn.setEnabled(false);
        mIsWithdrawing = false;
        if (!StringUtils.isEmpty(errorMessage)) {
            showToastLong(errorMessage);
        }
    }

    @Override
    public void infoChangeCauseWithdrawlError() {
        // When the server reports that the withdrawal info changed, a full reload re-applies the
        // limits and rebuilds the view.
        getWithdrawCommissionInfo();
    }

    /**
     * 提交支付宝提现的佣金信息成功
     */
    @Override
    public void submitZfbWithdrawCommissionFinish(String fetchPrice, String prompt) {
        // Same handling as the WeChat success: clear the flag, then show the returned amount and
        // prompt.
        mIsWithdrawing = false;
        showSucceedDialog(fetchPrice, prompt);
    }

    @Override
    public void submitZfbWithdrawCommissionError() {
        // Only clears the in-flight flag.
        mIsWithdrawing = false;
    }

    private void showWechatWithdrawHint(boolean flag) {
    }
}
