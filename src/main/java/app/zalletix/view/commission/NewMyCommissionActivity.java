/*
 * Shows a guide's commission amounts and sends a withdraw tap to the right withdrawal screen. On
 * create it reads the real-name status from the intent, picks the new or old layout, then loads
 * commission data through the presenter, first fetching the guide id when Constants.guideId is
 * empty. A successful load stores the bean in mBean, fills the amount and tip views, enables or
 * disables the withdraw button and loads the advert list. A withdraw tap uses the bean's enabled
 * and bound flags to open WithdrawNewActivity with a method code, a method picker, a bind screen
 * or a verify-code flow, and bind results return through onActivityResult.
 */
package app.zalletix.view.commission;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.ShapeUtil;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customer.PerformanceAndCommissionBean;
import app.zalletix.presenter.commission.GuideInfoContract;
import app.zalletix.presenter.commission.GuideInfoPresenter;
import app.zalletix.presenter.commission.NewMyCommissionContract;
import app.zalletix.presenter.commission.NewMyCommissionPresenter;
import app.zalletix.presenter.customer.ApplyPosterContract;
import app.zalletix.presenter.customer.CustomBulletinPresenter;
import app.zalletix.view.customer.CommissionDescriptionDialog;
import app.zalletix.view.homepage.customadapter.adapter.BaseRecyclerAdapter;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.dialog.BaseConfirmDialog;
import com.sylarix.androidframe.customView.dialog.CommentTipDialog;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;
import com.sylarix.module.widget.BaseDialog;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 我的佣金 新版
 */
public class NewMyCommissionActivity extends LdyBaseMvpActivity<NewMyCommissionContract.View, NewMyCommissionPresenter> implements NewMyCommissionContract.View {
    /**
     * Request codes for screens started for a result. In onActivityResult a successful bank bind
     * becomes withdraw method 2, an Alipay bind becomes 3, and a method pick forwards whatever
     * non-zero method it returns.
     */
    private static final int REQUEST_BANK = 1;
    private static final int REQUEST_METHOD = 2;
    private static final int REQUEST_ZFB = 3;
    @BindView(R.id.my_total_commission)
    TextView myTotalCommission;
    @BindView(R.id.app_total_commission)
    TextView appTotalCommission;
    @BindView(R.id.app_total_withdraw_ll)
    LinearLayout appTotalWithdrawLl;
    @BindView(R.id.old_public_account_commission_ll)
    LinearLayout oldPublicAccountCommissionLl;
    @BindView(R.id.my_divider_img_3)
    ImageView imgDivder_3;
    @BindView(R.id.my_divider_img_4)
    ImageView imgDivder_4;
    @BindView(R.id.account_commission_my_layout)
    LinearLayout accountLayout;
    @BindView(R.id.old_public_acount_commission_my)
    TextView acount_commission_my;
    @BindView(R.id.can_withdraw_commission)
    TextView mCanWithdrawCommission;
    @BindView(R.id.total_withdraw_ll)
    LinearLayout mTotalWithdrawLl;
    @BindView(R.id.total_commission)
    TextView mTotalCommission;
    @BindView(R.id.wait_settle_commission)
    TextView mWaitSettleCommission;
    @BindView(R.id.withdraw_btn)
    TextView mWithdrawBtn;
    @BindView(R.id.wait_settle_commission_ll)
    LinearLayout mWaitSettleCommissionLl;

    @BindView(R.id.toolbar_right_iv1)
    ImageView mToolbarRightIv1;
    @BindView(R.id.toolbar_right_iv2)
    ImageView mToolbarRightIv2;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.can_withdraw_commission_new)
    TextView mCanWithdrawCommissionNew;
    @BindView(R.id.total_commission_new)
    TextView mTotalCommissionNew;
    @BindView(R.id.wait_settle_commission_new)
    TextView mWaitSettleCommissionNew;
    @BindView(R.id.can_withdraw_commission_tips)
    TextView mCanWithdrawCommissionTips;
    @BindView(R.id.wait_settle_commission_tips)
    TextView mWaitSettleCommissionTips;
    @BindView(R.id.tv_tips2)
    TextView mTvTips2;
    @BindView(R.id.tv_tips1)
    TextView mTvTips1;
    @BindView(R.id.ad_bulletin_recyclerview)
    RecyclerView adBulletinRecycle;
    @BindView(R.id.tv_tips3)
    TextView mTvTips3;
    @BindView(R.id.my_commission_old_container)
    LinearLayout oldContainerlayout;
    @BindView(R.id.my_commission_new_container)
    LinearLayout newContainerlayout;
    @BindView(R.id.total_withdraw_commission_ll)
    LinearLayout totalWithdrawalCommissionLl;
    @BindView(R.id.total_withdraw_commission_tv)
    TextView totalWithdrawalCommissionTv;
    @BindView(R.id.old_total_withdraw_commission_tv)
    TextView oldTotalWithdrawalCommissionTv;

    /**
     * Gates the real-name check before binding a bank card or Alipay, and in initView hides the
     * total-withdraw rows when false.
     */
    private boolean isOpenAllinFunction = false;
    /**
     * Set by the WeChat bind dialog's click and consumed on the next onResume, which resets it and
     * opens WithdrawNewActivity with method 1.
     */
    private boolean mBinWechat = false;
    private BaseDialog bindWithdrawTypeDialog;
    /**
     * Kept so verifyCode can close it once the code passes; a failed check leaves it open for
     * another try.
     */
    private VerifyDialog verifyDialog;
    /**
     * Read once from the intent; 0 makes the bank and Alipay bind paths stop with a toast while
     * isOpenAllinFunction is true.
     */
    private int realNameAuthenticationStatus;//是否实名认证，0：未实名认证

    /**
     * Formats amounts with exactly two decimals, e.g. 12.5 shows as "12.50" and 3 as "3.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Built once, on the first successful load; later reloads reuse it without passing new tip
     * texts to it.
     */
    private CommissionDescriptionDialog mDescriptionDialog;
    /**
     * Null until the first successful load; the withdraw handler checks it because a tap can
     * arrive before the data does.
     */
    private PerformanceAndCommissionBean mBean;
    /**
     * Chooses the layout in initView: 1 shows the new container, any other value shows the old
     * one.
     */
    private int guiderType = 1;

    /**
     * A missing extra leaves the status at 0, which the bind paths treat as not verified.
     */
    private void getIntentData(){
        if (getIntent() != null){
            realNameAuthenticationStatus = getIntent().getIntExtra("realNameAuthenticationStatus", 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onPause calls autoRefresh and this check decides whether returning to the screen
        // refetches the commission data; the flag logic lives in the base class.
        if (isGoAutoRefresh()) {
            getPresenter().getGuiderCommssionfo();
        }

        // The flag is cleared before navigating so a later resume does not open the withdraw
        // screen a second time.
        if (mBinWechat){
            mBinWechat = false;
            Intent intent = new Intent(NewMyCommissionActivity.this, WithdrawNewActivity.class);
            intent.putExtra("method", 1);
            startActivity(intent);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still on screen when its activity is destroyed leaks its window, so it is
        // dismissed and the reference dropped.
        if (mBindDialog != null){
            if (mBindDialog.isShowing())
                mBindDialog.dismiss();
            mBindDialog = null;
        }

    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    /**
     * Order matters: the intent is read before any dialog can use realNameAuthenticationStatus,
     * and the views are arranged before data arrives to fill them.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        getIntentData();

        setU1cityBaseToolBar(mToolbar, "我的佣金");

        initView();

        // Without a guide id the commission request is delayed until getGuideInfo succeeds, which
        // then issues the same request; a failed lookup issues nothing.
        if (StringUtils.isEmpty(Constants.guideId)){
            getGuideInfo();
        }else{
            getPresenter().getGuiderCommssionfo();
        }
    }

    /**
     * 获取导购推荐广告
     */
    private void getCustomBulletin(){
        // Runs after every successful commission load, each time with a fresh presenter and, when
        // items exist, a fresh adapter on the list.
        CustomBulletinPresenter presenter = new CustomBulletinPresenter(mContext);
        presenter.setApplyPosterContract(new ApplyPosterContract() {
            @Override
            public void getApplyPosterSuccess(List<BaseDataBean> list) {
                // An empty or null result hides the list; a non-empty one gets a vertical layout
                // with nested scrolling off so it does not take nested scroll events itself.
                if (ListUtils.isEmpty(list)){
                    adBulletinRecycle.setVisibility(View.GONE);
                }else{
                    adBulletinRecycle.setLayoutManager(new LinearLayoutManager(mContext));
                    adBulletinRecycle.setNestedScrollingEnabled(false);
                    BaseRecyclerAdapter mBaseRecyclerAdapter = new BaseRecyclerAdapter(null, mContext);
                    adBulletinRecycle.setAdapter(mBaseRecyclerAdapter);
                    mBaseRecyclerAdapter.setNewData(list);
                }
            }
        });
        presenter.getApplyPoster();
    }


    /**
     * The success callback chains straight into the commission request, so both calls run in
     * sequence when the guide id is not yet known.
     */
    private void getGuideInfo() {
        GuideInfoPresenter mPresenter = new GuideInfoPresenter(this);
        mPresenter.setGuideInfoContract(new GuideInfoContract() {
            @Override
            public void getGuideInfoSuccess() {
                getPresenter().getGuiderCommssionfo();
            }
        });
        mPresenter.getGuideIdByCustomerId();
    }

    private void initView(){

        // The two containers are exclusive; only the one matching guiderType stays visible.
        if (guiderType == 1){
            newContainerlayout.setVisibility(View.VISIBLE);
            oldContainerlayout.setVisibility(View.GONE);
        }else{
            newContainerlayout.setVisibility(View.GONE);
            oldContainerlayout.setVisibility(View.VISIBLE);
        }

        // Hides the withdrawn-total row and its divider in whichever container is showing, since
        // different view ids are used in the old and new layouts.
        if (!isOpenAllinFunction) {
            if (guiderType == 1){
                findViewById(R.id.total_withdraw_commission_ll).setVisibility(View.GONE);
                findViewById(R.id.my_divider_img_3).setVisibility(View.GONE);
            }else{
                findViewById(R.id.old_total_withdraw_commission_ll).setVisibility(View.GONE);
                findViewById(R.id.old_function_about_allin_line).setVisibility(View.GONE);
            }

        }
    }

    @Override
    public NewMyCommissionPresenter createPresenter() {
        return new NewMyCommissionPresenter(mContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled bind or pick stays on this screen; a method
        // pick without data or with method 0 is also ignored.
        if (requestCode == REQUEST_BANK && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(mContext, WithdrawNewActivity.class);
            intent.putExtra("method", 2);
            startActivity(intent);
        } else if (requestCode == REQUEST_ZFB && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(mContext, WithdrawNewActivity.class);
            intent.putExtra("method", 3);
            startActivity(intent);
        }else if (requestCode == REQUEST_METHOD && resultCode == Activity.RESULT_OK && data != null){
            int method = data.getIntExtra("method",0);
            if (method != 0){
                Intent intent = new Intent(mContext, WithdrawNewActivity.class);
                intent.putExtra("method", method);
                startActivity(intent);
            }
        }
    }

    /**
     * Called only when at least one payout account is bound and mBean is set. The bean's
     * withdrawMethod is checked first and maps differently from the screen's method codes: 3 opens
     * method 3 (Alipay), 1 opens method 2 (bank), 2 opens method 1 (WeChat), each only if that way
     * is enabled. Otherwise the enabled and bound flags decide.
     */
    private void analyzeWithdraw() {

        if (mBean.getWithdrawMethod() == 3 && mBean.getIsEnableAlipaytWithdraw() == 1) {
            Intent intent = new Intent(mContext, WithdrawNewActivity.class);
            intent.putExtra("method", 3);
            startActivity(intent);
        }else if (mBean.getWithdrawMethod() == 1 && mBean.getIsEnableBankWithdraw() == 1) {
            Intent intent = new Intent(mContext, WithdrawNewActivity.class);
            intent.putExtra("method", 2);
            startActivity(intent);
        }else if (mBean.getWithdrawMethod() == 2 && mBean.getIsEnableWechatWithdraw() == 1) {
            Intent intent = new Intent(mContext, WithdrawNewActivity.class);
            intent.putExtra("method", 1);
            startActivity(intent);
        }else if (mBean.getIsEnableBankWithdraw() == 1 && mBean.getIsEnableWechatWithdraw() == 1 && mBean.getIsEnableAlipaytWithdraw() == 1) {//都开通了
            if (mBean.getIsBindAlipay() == 1) {
                Intent intent = new Intent(mContext, WithdrawNewActivity.class);
                intent.putExtra("method", 3);
                startActivity(intent);
            } else if (mBean.getIsBindWechatInfo() == 1) {
                Intent intent = new Intent(mContext, WithdrawNewActivity.class);
                intent.putExtra("method", 1);
                startActivity(intent);
            } else if (mBean.getIsBindBank() == 1) {
                Intent intent = new Intent(mContext, WithdrawNewActivity.class);
                intent.putExtra("method", 2);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, WithdrawMethodActivity.class);
                intent.putExtra("realNameAuthenticationStatus", realNameAuthenticationStatus);
                startActivityForResult(intent, REQUEST_METHOD);
            }
        }else if (mBean.getIsEnableAlipaytWithdraw() == 1){
            // From here only the first enabled way in the order Alipay, bank, WeChat is tried; if
            // it is unbound a bind prompt opens for that method even when another way is already
            // bound.
            if (mBean.getIsBindAlipay() == 1) {
                Intent intent = new Intent(mContext, WithdrawNewActivity.class);
                intent.putExtra("method", 3);
                startActivity(intent);
            } else {
                showWithdrawSingleDialog(3);
            }
        } else if (mBean.getIsEnableBankWithdraw() == 1) {
            if (mBean.getIsBindBank() == 1) {
                Intent intent = new Intent(mContext, WithdrawNewActivity.class);
                intent.putExtra("method", 2);
                startActivity(intent);
            } else {
                showWithdrawSingleDialog(2);
            }
        }else if (mBean.getIsEnableWechatWithdraw() == 1) {
            if (mBean.getIsBindWechatInfo() == 1) {
                Intent intent = new Intent(mContext, WithdrawNewActivity.class);
                intent.putExtra("method", 1);
                startActivity(intent);
            } else {
                showWithdrawSingleDialog(1);
            }
        } else {
            // Reached when no withdrawal way is enabled at all.
            showToast("商家未配置提现方式");
        }
    }

    /**
     * Method codes follow the prompts: 1 is WeChat, 2 is a debit card and 3 is Alipay, and the
     * confirm button starts the matching bind step.
     */
    private void showWithdrawSingleDialog(final int method) {
        BaseDialog mDialog = new BaseDialog(this, R.layout.dialog_withdraw_single_prompt) {

            @Override
            public void initView() {
                super.initView();
                Button cancelBtn = (Button) findViewById(R.id.cancel_btn);
                ShapeUtil.getInstance().setLightTextColorStroke(cancelBtn);
                Button confirmBtn = (Button) findViewById(R.id.confirm_btn);
                confirmBtn.setOnClickListener(this);
                cancelBtn.setOnClickListener(this);

                if (method == 1) {
                    ((TextView) findViewById(R.id.title_tv)).setText("使用提现到微信功能，需要先到微信授权绑定");
                    confirmBtn.setText("去授权");
                } else if (method == 2) {
                    ((TextView) findViewById(R.id.title_tv)).setText("使用提现功能，需要添加一张支持提现的储蓄卡");
                    confirmBtn.setText("添加储蓄卡");
                } else if (method == 3) {
                    ((TextView) findViewById(R.id.title_tv)).setText("使用提现功能，需要先绑定支付宝");
                    confirmBtn.setText("去绑定");
                }
            }

            @Override
            public void onClick(View v) {
                int i = v.getId();
                // Cancel only closes the prompt; confirm starts binding and then closes it.
                if (i == R.id.cancel_btn) {
                    dismiss();

                } else if (i == R.id.confirm_btn) {
                    // WeChat goes through the bind dialog instead of a result-returning screen, so
                    // its return is picked up in onResume via mBinWechat.
                    if (method == 1) {
                        showWechatBindDialog();
                    } else if (method == 2) {
                        // Returning here skips the dismiss below, so the prompt stays open after
                        // the real-name toast.
                        if (isOpenAllinFunction && realNameAuthenticationStatus == 0) {
                            //开通了实名认证功能 && 没有实名认证
                            ToastUtil.showToastLong(NewMyCommissionActivity.this, "绑定银行卡前，请先前往我的资料页面进行实名认证！");
                            return;
                        }
                        // The bank bind screen is flagged as a first card, and its RESULT_OK leads
                        // to withdraw method 2 in onActivityResult.
                        Intent intent = new Intent(NewMyCommissionActivity.this.mContext, BindBankCardActivity.class);
                        intent.putExtra("isFirstBandCard", true);
                        startActivityForResult(intent, REQUEST_BANK);
                    } else if (method == 3) {
                        if (isOpenAllinFunction && realNameAuthenticationStatus == 0) {
                            //开通了实名认证功能 && 没有实名认证
                            ToastUtil.showToastLong(NewMyCommissionActivity.this, "绑定银行卡前，请先前往我的资料页面进行实名认证！");
                            return;
                        }
                        // A successful Alipay bind returns RESULT_OK, which onActivityResult turns
                        // into withdraw method 3.
                        Intent intent = new Intent(NewMyCommissionActivity.this.mContext, BindZfbActivity.class);
                        startActivityForResult(intent, REQUEST_ZFB);
                    }

                    dismiss();
                }
            }
        };
        // init() has to run before show() so initView wires the buttons and texts.
        mDialog.init();
        mDialog.show();
    }

    /**
     * Created lazily and reused across taps; onDestroy dismisses and clears it.
     */
    private WithdrawWechatBindDialog mBindDialog;

    private void showWechatBindDialog() {
        // Only the first call creates the dialog and its listener, so later calls show the same
        // instance.
        if (mBindDialog == null) {
            mBindDialog = new WithdrawWechatBindDialog(mContext, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mBinWechat = true;
                }
            });
        }
        mBindDialog.show();
    }

    @OnClick({R.id.can_withdraw_commission_tips,
            R.id.total_withdraw_ll, R.id.wait_settle_commission_tips_new, R.id.withdraw_btn,
            R.id.wait_settle_commission_tips, R.id.wait_settle_commission_new,
            R.id.total_commission_new, R.id.can_withdraw_commission_new, R.id.can_cash_ll,
            R.id.total_withdraw_commission_ll, R.id.toolbar_right_iv1})
    public void onViewClicked(View view) {
        // Only the detail icon and the withdraw button lead anywhere; the tips and amount ids also
        // listed in the annotation match no case or break out with no further step.
        switch (view.getId()) {
            case R.id.can_cash_ll:
            case R.id.can_withdraw_commission_tips: {
                if (mBean == null) {
                    return;
                }
                break;
            }
            case R.id.wait_settle_commission_tips_new:
            case R.id.wait_settle_commission_tips: {
                if (mBean == null) {
                    return;
                }
                break;
            }
            case R.id.toolbar_right_iv1:
                startActivity(new Intent(this, CommissionDetailActivity.class), false);
                break;

            case R.id.withdraw_btn: {
                if (mBean == null) {
                    showToast("导购佣金数据错误");
                    return;
                }
                // Binding flags equal to 0 mean nothing is bound; that case takes the identity
                // check first, while any bound account sends the tap to analyzeWithdraw.
                if (mBean.getIsBindAlipay() == 0 && mBean.getIsBindWechatInfo() == 0 && mBean.getIsBindBank() == 0) {
                    //三种提现方式都没有绑定
                    showBindWithdrawTypeDialog();
                } else {
                    analyzeWithdraw();
                }
                break;
            }
        }
    }

    /**
     * A new dialog is built on each call and kept in the field so its own click handler can
     * dismiss it.
     */
    private void showBindWithdrawTypeDialog() {
        bindWithdrawTypeDialog = new BaseDialog(this, R.layout.dialog_bind_withdraw_type) {

            @Override
            public void onClick(View v) {
                int i = v.getId();
                // The verify dialog is opened before this one is dismissed, and after a valid code
                // the method picker opens for a result.
                if (i == R.id.tvSure) {
                    //需要验证码验证身份
                    showVerifyDialog();
                    bindWithdrawTypeDialog.dismiss();
                } else if (i == R.id.tv_cancel) {
                    bindWithdrawTypeDialog.dismiss();
                }
            }

            @Override
            public void initView() {
                super.initView();
                findViewById(R.id.tv_cancel).setOnClickListener(this);
                findViewById(R.id.tvSure).setOnClickListener(this);
            }
        };
        bindWithdrawTypeDialog.init();
        bindWithdrawTypeDialog.show();
    }

    private void showVerifyDialog() {
        verifyDialog = new VerifyDialog(this);
        verifyDialog.setOnCheckFunctionCallback(new VerifyDialog.OnCheckFunctionCallback() {
            @Override
            public void onVerifyCode(String code) {
                // The loading indicator shown here is dismissed by verifyCode on both success and
                // error.
                showRequestLoading();
                verifyCode(code);
            }
        });
        verifyDialog.show();
    }

    private void verifyCode(String code){
        // On success the verify dialog closes and WithdrawMethodActivity opens for a result with
        // the real-name status; a failed check or a request error shows the same failure toast.
        RequestApi.getInstance().validateCode(code, new StandardCallback(this, true, true) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                Log.i("54645445", "onResult: "+analysis.getResult());
                dismissRequestLoading();
                if (analysis.success()) {
                    if (verifyDialog != null && verifyDialog.isShowing())
                        verifyDialog.dismiss();
                    Intent intent = new Intent(NewMyCommissionActivity.this.mContext, WithdrawMethodActivity.class);
                    intent.putExtra("realNameAuthenticationStatus", realNameAuthenticationStatus);
                    startActivityForResult(intent, REQUEST_METHOD);
                } else {
                    ToastUtil.showToast(NewMyCommissionActivity.this, "验证失败");
                }
            }

            @Override
            public void onError(int errorType) {
                dismissRequestLoading();
                ToastUtil.showToast(NewMyCommissionActivity.this, "验证失败");
            }
        });
    }

    private void showDownloadPartnerApp(){
        ToastUtil.showToast(this,"请下载合伙人app");
    }

    /**
     * Single-button tip dialog whose button only closes it; the listener is attached after show()
     * and keeps a final copy of the reference for the inner class.
     */
    private void showRuleDialog(String title) {
        CommentTipDialog dialog = new CommentTipDialog(mContext, 1);
        dialog.setOkStr("我知道了");
        dialog.setDialogTitle(title);
        dialog.show();

        final CommentTipDialog finalDialog = dialog;
        dialog.setOnCommonDialogClickListener(new CommentTipDialog.OnCommonDialogClickListener() {
            @Override
            public void commonDialogClick(View v) {
                finalDialog.dismiss();
            }
        });
    }

    @Override
    public void getGuiderCommssionfoSuccess(PerformanceAndCommissionBean data) {
        // Runs before the null check so the refresh bookkeeping is updated even when no data comes
        // back.
        autoRefreshSuccess();

        if (data == null) {return;}

        mBean = data;
        if (mDescriptionDialog == null) {
            mDescriptionDialog = new CommissionDescriptionDialog(this);
            mDescriptionDialog.setData(mBean.getCommissionCalculateTips(),
                    mBean.getServerCommissionTips(), mBean.getSpreadCommissionTips(), mBean.getBdTips());
        }

        // The amount is turned into text before the emptiness check; a value that parses to
        // exactly 0 disables the button, so 0.0 disables it while 12.5 enables it and both amount
        // views show "12.50".
        if (StringUtils.isEmpty( mBean.getEnableWithdrawCommission() + "")) {
            setSubmitState(false);
        } else {
            setSubmitState(!(Double.parseDouble( mBean.getEnableWithdrawCommission() + "") == 0));
            mCanWithdrawCommission.setText(df.format( mBean.getEnableWithdrawCommission()));
            mCanWithdrawCommissionNew.setText(df.format(mBean.getEnableWithdrawCommission()));
        }
        // Totals and frozen amounts are written to both the old and new layout views, so either
        // container shows the same numbers.
        if (!StringUtils.isEmpty(mBean.getTotalWithdrawCommission() + "")) {
            mTotalCommission.setText(df.format(mBean.getTotalWithdrawCommission()));
            mTotalCommissionNew.setText(df.format(mBean.getTotalWithdrawCommission()));
        }
        if (!StringUtils.isEmpty(mBean.getFrozenWithdrawCommission() + "")) {
            mWaitSettleCommission.setText(df.format(mBean.getFrozenWithdrawCommission()));
            mWaitSettleCommissionNew.setText(df.format(mBean.getFrozenWithdrawCommission()));
        }
        // The service charge is shown as the server sends it, with no decimal formatting.
        if (!StringUtils.isEmpty(data.getTotalWithdrawalServiceCharge())) {
            oldTotalWithdrawalCommissionTv.setText(data.getTotalWithdrawalServiceCharge());
            totalWithdrawalCommissionTv.setText(data.getTotalWithdrawalServiceCharge());
        }

        // Each tip view changes only when its text is non-empty, so an empty tip leaves the view
        // as the layout defines it, and each shown tip gets a ". " prefix.
        if (!StringUtils.isEmpty(mBean.getBusinessWithdrawCommissionTips())) {
            mTvTips2.setText(". " + mBean.getBusinessWithdrawCommissionTips());
            mTvTips2.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(mBean.getWithdrawCommissionTips())) {
            mTvTips1.setText(". " + mBean.getWithdrawCommissionTips());
            mTvTips1.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(mBean.getRechargeCommissionWithdrawTips())) {
            mTvTips3.setText(". " + mBean.getRechargeCommissionWithdrawTips());
            mTvTips3.setVisibility(View.VISIBLE);
        }

        showPageData(mBean);

        // The advert list loads only after commission data arrives, and again on every later
        // successful refresh.
        getCustomBulletin();
    }

    @Override
    public void getGuiderCommssionfoFail() {
        // Any failed commission load leads to the login prompt below instead of a retry.
        showLoginDialog();

    }

    private void showLoginDialog(){
        BaseConfirmDialog dialog = new BaseConfirmDialog(this);
        dialog.setCancelText("关闭");
        dialog.setConfirmText("确定");
        // The dialog cannot be dismissed by back or outside touch, and its confirm button and
        // divider are hidden, so the close button is the only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getConfirmBtn().setVisibility(View.GONE);
        dialog.getDiv().setVisibility(View.GONE);
        TextView textView = new TextView(this);
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.dark_text_color));
        textView.setText("需要本机重新登录合伙人app后才能使用");
        textView.setGravity(Gravity.CENTER);
        // The message is a full-width text view 92dp high, centred, used as the dialog content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, DimensUtil.dpToPixels(this, 92));
        textView.setLayoutParams(params);

        dialog.setBaseDialogContentView(textView);

        // Closing finishes the whole activity, since the page has no data to show.
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dialog.show();
    }

    private void showPageData(PerformanceAndCommissionBean data){
        // The total is prefixed with "￥" and shown unformatted, unlike the two-decimal amounts
        // elsewhere.
        myTotalCommission.setText("￥" + data.getTotalCommission());
        // The cumulative amount replaces the layout text only when it parses to more than 0.
        if (!StringUtils.isEmpty(data.getCumulativeCommission())
                && BaseParser.parseDouble(data.getCumulativeCommission()) > 0) {
            appTotalCommission.setText(data.getCumulativeCommission());
        }

        // A missing or non-positive old public-account amount calls hideViews, which also hides
        // the cumulative row and both dividers whatever the cumulative value is.
        if (!StringUtils.isEmpty(data.getOldPublicAccountCommission())
                && BaseParser.parseDouble(data.getOldPublicAccountCommission()) > 0){
            acount_commission_my.setText(data.getOldPublicAccountCommission());
        }else{
            hideViews();
        }
    }

    private void hideViews() {
        appTotalWithdrawLl.setVisibility(View.GONE);
        oldPublicAccountCommissionLl.setVisibility(View.GONE);
        imgDivder_3.setVisibility(View.GONE);
        imgDivder_4.setVisibility(View.GONE);
    }

    /**
     * Enabled state and background change together so the button looks disabled exactly when it
     * ignores taps.
     */
    private void setSubmitState(boolean isEnable) {
        if (isEnable) {
            mWithdrawBtn.setEnabled(true);
            mWithdrawBtn.setBackground(getResources().getDrawable(R.drawable.withdrawals_btn));
        } else {
            mWithdrawBtn.setEnabled(false);
            mWithdrawBtn.setBackground(getResources().getDrawable(R.drawable.withdrawals_disabled_btn));
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_new_my_commission;
    }
}
