/*
 * Lets the user pick how to withdraw commission (wechat, bank card or zfb) and returns that choice
 * to the caller as the "method" extra. The presenter's info callback fills the three
 * WithdrawMethodBean fields, and showView redraws the rows, check marks, account card and buttons
 * from them and from mMethod. When the chosen method is not yet bound, the bind button opens a
 * wechat bind dialog or a bind screen. A finished binding, a resume after the dialog click, or the
 * confirm button all end the screen with RESULT_OK and the current method.
 */
package app.zalletix.view.commission;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.model.javabean.commission.WithdrawCommissionInfoBean;
import app.zalletix.model.javabean.commission.WithdrawMethodBean;
import app.zalletix.presenter.commission.WithdrawMethodContract;
import app.zalletix.presenter.commission.WithdrawMethodPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.javabean.GradientDrawableModel;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

public class WithdrawMethodActivity extends LdyBaseMvpActivity<WithdrawMethodContract.View, WithdrawMethodPresenter> implements WithdrawMethodContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.wechat_tv)
    TextView mWechatTv;
    @BindView(R.id.wechat_recomm_tv)
    TextView mWechatRecommTv;
    @BindView(R.id.wechat_llyt)
    LinearLayout mWechatLlyt;
    @BindView(R.id.bank_tv)
    TextView mBankTv;
    @BindView(R.id.bank_recomm_tv)
    TextView mBankRecommTv;
    @BindView(R.id.bank_llyt)
    LinearLayout mBankLlyt;
    @BindView(R.id.account_nick_tv)
    TextView mAccountNickTv;
    @BindView(R.id.account_name_tv)
    TextView mAccountNameTv;
    @BindView(R.id.account_rlyt)
    RelativeLayout mAccountRlyt;
    @BindView(R.id.account_main_llyt)
    LinearLayout mAccountMainLlyt;
    @BindView(R.id.account_icon_iv)
    ImageView mAccountIconIv;
    @BindView(R.id.account_llyt)
    LinearLayout mAccountLlyt;
    @BindView(R.id.bind_btn)
    Button mBindBtn;
    @BindView(R.id.confirm_btn)
    Button mConfirmBtn;

    @BindView(R.id.wechat_checked_iv)
    ImageView mWechatCheckedIv;
    @BindView(R.id.bank_checked_iv)
    ImageView mBankCheckedIv;
    @BindView(R.id.zfb_checked_iv)
    ImageView zfbCheckedIv;
    @BindView(R.id.prompt_tv)
    TextView mPromptTv;
    @BindView(R.id.wechat_pic_iv)
    ImageView mWechatPicIv;
    @BindView(R.id.bank_pic_iv)
    ImageView mBankPicIv;
    @BindView(R.id.zfb_pic_iv)
    ImageView zfbPicIv;
    @BindView(R.id.zfb_llyt)
    LinearLayout zfbLlyt;
    @BindView(R.id.zfb_tv)
    TextView zfbTv;
    @BindView(R.id.zfb_recomm_tv)
    TextView zfbRecommTv;

    /**
     * Screen-side codes are 1 = wechat, 2 = bank card, 3 = zfb. These differ from the server's
     * withdrawMethod codes mapped in getWithdrawCommissionInfoFinish.
     */
    private int mMethod = 1;//当前用户选择的方式
    /**
     * Each of these three stays null when the server list has no entry for that method, and
     * showView then hides that row.
     */
    private WithdrawMethodBean mWechatBean;
    private WithdrawMethodBean mBankBean;
    private WithdrawMethodBean mZfbBean;
    private WithdrawWechatBindDialog mBindDialog;//微信公众号绑定弹窗
    private WithdrawCommissionInfoBean mWithdrawBean;//提现信息
    /**
     * Set only by the bind dialog's click listener and consumed by onResume.
     */
    private boolean mBinWechat = false;//是否绑定过微信公众号

    /**
     * These codes are also passed as the type to showVerifyDialog, so both paths reach the same
     * branch in onActivityResult.
     */
    private static final int REQUEST_BIND_BANK = 1;//请求绑定银行卡
    private static final int REQUEST_BIND_ZFB = 2;//请求绑定支付宝


    private VerifyDialog verifyDialog;
    /**
     * Only ever false in this class, which leaves the real-name check on the bank path switched
     * off.
     */
    private boolean isOpenAllinFunction = false;
    /**
     * Read from the intent and defaults to 0 when the extra is missing; 0 blocks bank binding when
     * isOpenAllinFunction is set.
     */
    private int realNameAuthenticationStatus;



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed and the reference dropped.
        if (mBindDialog != null) {
            if (mBindDialog.isShowing()) {
                mBindDialog.dismiss();
            }
            mBindDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before finishing so the result is sent once. The user clicks in the
        // bind dialog, and the next onResume returns the current mMethod.
        if (mBinWechat) {
            mBinWechat = false;
            Intent intent = new Intent();
            intent.putExtra("method", mMethod);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        // getIntentData must run before any bank click, because the real-name check reads
        // realNameAuthenticationStatus.
        setImmersion();
        getIntentData();
        setU1cityBaseToolBar(mToolbar, "提现方式");
        setMainColorStroke(mWechatRecommTv);
        setMainColorStroke(mBankRecommTv);
        setMainColorStroke(zfbRecommTv);
        // mWithdrawBean has not been read from the intent at this point, so this test sees the
        // field's initial value.
        if (mWithdrawBean == null) {
            getWithdrawCommissionInfo();
        } else {
            showView();
        }
        // Without a "method" extra the screen starts on wechat (1). showView reads mMethod when
        // the presenter delivers data.
        mMethod = getIntent().getIntExtra("method", 1);
        mWithdrawBean = (WithdrawCommissionInfoBean) getIntent().getSerializableExtra("data");
    }

    private void getIntentData() {
        if (getIntent() != null) {
            realNameAuthenticationStatus = getIntent().getIntExtra("realNameAuthenticationStatus",0);
        }
    }

    /**
     * Draws a main_color outline of width 1 with 5dp rounded corners behind a recommend tag.
     */
    private void setMainColorStroke(View view) {
        GradientDrawableModel model = new GradientDrawableModel();
        model.setCornerRadius(DimensUtil.dpToPixels(view.getContext(), 5.0F));
        model.setStrokeColor(R.color.main_color);
        model.setStrokeHeight(1);
        model.setGradientDrawable(view);
    }

    /**
     * 显示view
     */
    private void showView() {
        // A method missing from the server data has its whole row hidden. Its icon loads only for
        // a non-empty picUrl.
        if (mWechatBean != null) {
            if (!StringUtils.isEmpty(mWechatBean.getPicUrl())) {
                WelreVioImageLoader.getInstance().loadImage(mWechatBean.getPicUrl(), mWechatPicIv);
            }
            mWechatTv.setText(mWechatBean.getTitle());
        } else {
            mWechatLlyt.setVisibility(View.GONE);
        }
        if (mBankBean != null) {
            if (!StringUtils.isEmpty(mBankBean.getPicUrl())) {
                WelreVioImageLoader.getInstance().loadImage(mBankBean.getPicUrl(), mBankPicIv);
            }
            mBankTv.setText(mBankBean.getTitle());
        } else {
            mBankLlyt.setVisibility(View.GONE);
        }
        if (mZfbBean != null) {
            if (!StringUtils.isEmpty(mZfbBean.getPicUrl())) {
                WelreVioImageLoader.getInstance().loadImage(mZfbBean.getPicUrl(), zfbPicIv);
            }
            zfbTv.setText(mZfbBean.getTitle());
        } else {
            zfbLlyt.setVisibility(View.GONE);
        }
        // Only one branch runs, so exactly one check mark is ic_dagou. The account card and the
        // bind or confirm button show according to whether the selected method is bound. When the
        // selected bean is null, those views keep their previous state.
        if (mMethod == 1) {//微信
            mWechatCheckedIv.setImageResource(R.drawable.ic_dagou);
            mBankCheckedIv.setImageResource(R.drawable.ic_uncheck_grey_round);
            zfbCheckedIv.setImageResource(R.drawable.ic_uncheck_grey_round);
            if (mWechatBean != null) {
                if (mWechatBean.getIsBind()) {//绑定过微信公众号
                    mAccountMainLlyt.setVisibility(View.VISIBLE);
                    mBindBtn.setVisibility(View.GONE);
                    mConfirmBtn.setVisibility(View.VISIBLE);
                    showAccount(mWechatBean);
                } else {
                    mAccountMainLlyt.setVisibility(View.GONE);
                    mBindBtn.setVisibility(View.VISIBLE);
                    // Bank card uses "去添加" and the other two methods use "去绑定". Confirm is hidden
                    // until the method is bound.
                    mBindBtn.setText("去绑定");
                    mConfirmBtn.setVisibility(View.GONE);
                }
            }
        } else if (mMethod == 2) {//银行卡
            mWechatCheckedIv.setImageResource(R.drawable.ic_uncheck_grey_round);
            mBankCheckedIv.setImageResource(R.drawable.ic_dagou);
            zfbCheckedIv.setImageResource(R.drawable.ic_uncheck_grey_round);
            if (mBankBean != null) {
                if (mBankBean.getIsBind()) {//绑定过银行卡
                    mAccountMainLlyt.setVisibility(View.VISIBLE);
                    mBindBtn.setVisibility(View.GONE);
                    mConfirmBtn.setVisibility(View.VISIBLE);
                    showAccount(mBankBean);
                } else {
                    mAccountMainLlyt.setVisibility(View.GONE);
                    mBindBtn.setVisibility(View.VISIBLE);
                    mBindBtn.setText("去添加");
                    mConfirmBtn.setVisibility(View.GONE);
                }
            }
        } else if (mMethod == 3) {
            mWechatCheckedIv.setImageResource(R.drawable.ic_uncheck_grey_round);
            mBankCheckedIv.setImageResource(R.drawable.ic_uncheck_grey_round);
            zfbCheckedIv.setImageResource(R.drawable.ic_dagou);
            if (mZfbBean != null) {
                if (mZfbBean.getIsBind()) {//绑定过支付宝
                    mAccountMainLlyt.setVisibility(View.VISIBLE);
                    mBindBtn.setVisibility(View.GONE);
                    mConfirmBtn.setVisibility(View.VISIBLE);
                    showAccount(mZfbBean);
                } else {
                    mAccountMainLlyt.setVisibility(View.GONE);
                    mBindBtn.setVisibility(View.VISIBLE);
                    mBindBtn.setText("去绑定");
                    mConfirmBtn.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 显示账户昵称信息
     */
    private void showAccount(WithdrawMethodBean bean) {
        // Fills the account card with the logo, account name and real name of the bound method.
        WelreVioImageLoader.getInstance().loadImage(bean.getLogoUrl(), mAccountIconIv);
        mAccountNickTv.setText(bean.getName());
        mAccountNameTv.setText(bean.getRealName());
    }

    /**
     * 显示绑定弹窗
     */
    private void showWechatBindDialog(String authUrl) {
        // The dialog is created once and reused. Its listener marks the bind as started, and
        // onResume then finishes the screen.
        if (mBindDialog == null) {
            mBindDialog = new WithdrawWechatBindDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBinWechat = true;
                }
            });
        }
        // The bind URL comes from mWechatBean, so a later data refresh is picked up on the next
        // show.
        if (mWechatBean != null) {
            mBindDialog.setBindUrl(mWechatBean.getWechartAuthUrl());
        }
        mBindDialog.show();
    }

    @OnClick({R.id.wechat_llyt, R.id.account_llyt, R.id.bind_btn, R.id.confirm_btn, R.id.bank_llyt, R.id.zfb_llyt})
    public void onViewClicked(View view) {
        // Clicking a method row only changes mMethod and redraws; nothing is returned until
        // confirm or a finished binding.
        switch (view.getId()) {
            case R.id.wechat_llyt:
                mMethod = 1;
                showView();
                break;
            case R.id.bank_llyt:
                mMethod = 2;
                showView();
                break;
            case R.id.zfb_llyt:
                mMethod = 3;
                showView();
                break;
            case R.id.account_llyt:
            // The account card and the bind button share this path, so tapping a bound account
            // also starts a new binding for the selected method.
            case R.id.bind_btn:
                if (mMethod == 1) {//微信
                    if (mWechatBean == null) {
                        showToast("数据错误");
                        return;
                    }
                    // 去绑定授权
                    showWechatBindDialog(mWechatBean.getWechartAuthUrl());
                } else if (mMethod == 2) {//银行卡

                    // With the switch on and realNameAuthenticationStatus 0, the bank screen is
                    // never opened and a long toast is shown instead.
                    if(isOpenAllinFunction && realNameAuthenticationStatus == 0){
                        ToastUtil.showToastLong(this, "绑定银行卡前，请先前往我的资料页面进行实名认证！");
                        return;
                    }
                    startActivityForResult(new Intent(this, BindBankCardActivity.class), REQUEST_BIND_BANK);
                } else if (mMethod == 3) {//支付宝

                    // The zfb path requires server data for zfb before it opens BindZfbActivity.
                    // The bank path has no such check.
                    if (mZfbBean == null) {
                        showToast("数据错误");
                        return;
                    }

                    startActivityForResult(new Intent(this, BindZfbActivity.class), REQUEST_BIND_ZFB);
                }
                break;
            case R.id.confirm_btn:
                // Returns the selection without opening any bind flow. Confirm is only visible
                // once showView has found the method bound.
                Intent intent = new Intent();
                intent.putExtra("method", mMethod);
                setResult(RESULT_OK, intent);
                finishAnimation();
                break;
        }
    }


    private void showVerifyDialog(int type) {
        // Creates a fresh VerifyDialog on each call and keeps it in verifyDialog, so verifyCode
        // can dismiss it after a successful check.
        verifyDialog = new VerifyDialog(this);
        verifyDialog.setOnCheckFunctionCallback(new VerifyDialog.OnCheckFunctionCallback() {
            @Override
            public void onVerifyCode(String vCode) {
                // The loading indicator shown here is dismissed in both callbacks of verifyCode.
                showRequestLoading();
                verifyCode(vCode, type);
            }
        });
        verifyDialog.show();
    }

    private void verifyCode(String vCode, final int type) {
        RequestApi.getInstance().validateCode(vCode, new StandardCallback(this, true, true) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                Log.i("54645445", "onResult: "+analysis.getResult());
                WithdrawMethodActivity.this.dismissRequestLoading();
                // The dialog stays open on failure so the user can enter the code again. On
                // success, type picks the bind screen, for example REQUEST_BIND_ZFB opens
                // BindZfbActivity.
                if (analysis.success()) {
                    if (verifyDialog != null && verifyDialog.isShowing()) {
                        verifyDialog.dismiss();
                    }
                    if (type == REQUEST_BIND_BANK) {
                        Intent intent = new Intent(WithdrawMethodActivity.this, BindBankCardActivity.class);
                        startActivityForResult(intent, REQUEST_BIND_BANK);
                    } else if (type == REQUEST_BIND_ZFB) {
                        Intent intent = new Intent(WithdrawMethodActivity.this, BindZfbActivity.class);
                        startActivityForResult(intent, REQUEST_BIND_ZFB);
                    }
                } else {
                    ToastUtil.showToast(WithdrawMethodActivity.this, "验证失败");
                }
            }

            @Override
            public void onError(int errorCode) {
                WithdrawMethodActivity.this.dismissRequestLoading();
                ToastUtil.showToast(WithdrawMethodActivity.this, "验证失败");
            }
        });
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful bank or zfb binding is forwarded; cancelled results leave the screen
        // open.
        if ((requestCode == REQUEST_BIND_BANK || requestCode == REQUEST_BIND_ZFB) && resultCode == RESULT_OK) {
            // The result intent may be null when the bind screen set none, so a new one is made
            // before "method" is added.
            if (data == null) {
                data = new Intent();
            }
            // The caller receives the method that was selected when binding began. For example, a
            // finished bank binding returns method 2.
            data.putExtra("method", mMethod);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * 获取提现信息
     */
    private void getWithdrawCommissionInfo() {
        // Recommend tags are hidden before the request so only entries flagged with isRecomm 1
        // turn them back on.
        mBankRecommTv.setVisibility(View.GONE);
        mWechatRecommTv.setVisibility(View.GONE);
        getPresenter().getWithdrawCommissionInfo();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_withdraw_method;
    }

    @Override
    public WithdrawMethodPresenter createPresenter() {
        return new WithdrawMethodPresenter(mContext);
    }

    @Override
    public void getWithdrawCommissionInfoFinish(WithdrawCommissionInfoBean commissionInfoBean) {
        // A null result leaves the current beans and views unchanged.
        if (commissionInfoBean == null) {
            return;
        }
        mWithdrawBean = commissionInfoBean;
        List<WithdrawMethodBean> carList = commissionInfoBean.getWithdrawMethodList();
        // Server codes map as 1 → bank, 2 → wechat, 3 → zfb, and other codes are ignored. If a
        // code appears twice, the later entry replaces the earlier one. Example: a list [{2,
        // isRecomm 1}, {1, isRecomm 0}] sets mWechatBean with its tag shown and mBankBean without,
        // leaves mZfbBean null, and showView then hides the zfb row.
        for (int i = 0; i < carList.size(); i++) {
            WithdrawMethodBean bean = carList.get(i);
            if (bean.getWithdrawMethod() == 1) {//银行卡
                mBankBean = bean;
                if (bean.getIsRecomm() == 1) {//推荐
                    mBankRecommTv.setVisibility(View.VISIBLE);
                }
            } else if (bean.getWithdrawMethod() == 2) {//微信公众号
                mWechatBean = bean;
                if (bean.getIsRecomm() == 1) {//推荐
                    mWechatRecommTv.setVisibility(View.VISIBLE);
                }
            } else if (bean.getWithdrawMethod() == 3) {//支付宝
                mZfbBean = bean;
                if (bean.getIsRecomm() == 1) {//推荐
                    zfbRecommTv.setVisibility(View.VISIBLE);
                }
            }
        }
        // Runs once after all beans are assigned, so the selection and bind state match the new
        // data.
        showView();
    }
}
