/*
 * A balance-payment dialog that inflates its layout, sizes its window from one width value and
 * switches between a verification-code panel and a password panel. Its view fields are filled in
 * by BalancePayDialog_ViewBinding, which also sends clicks on the close icon, the two mode links,
 * the forget-password link and the pay button into onClick. Only the close icon and the two mode
 * links change anything: the close icon dismisses the dialog, and the mode links swap which panel
 * is visible. Callers add the payment action through setPayButtonListener, which needs the binding
 * to have run first so that btnPay is set.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.module.widget.BaseDialog;

public class BalancePayDialog extends BaseDialog {

    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.balance_pay_use_password_tv)
    TextView balancePayUsePasswordTv;
    @BindView(R.id.balance_pay_verfiycode_tv)
    TextView balancePayVerfiycodeTv;
    @BindView(R.id.balance_pay_title_rl)
    RelativeLayout balancePayTitleRl;
    @BindView(R.id.balance_payment_tv)
    TextView balancePaymentTv;
    @BindView(R.id.activity_modify_pwd_verify_et)
    ClearEditText activityModifyPwdVerifyEt;
    @BindView(R.id.balance_pay_verfiycode_ll)
    LinearLayout balancePayVerfiycodeLl;
    @BindView(R.id.balance_pay_verfiycode_tip_tv)
    TextView balancePayVerfiycodeTipTv;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.balance_pay_verfiycode_rl)
    RelativeLayout balancePayVerfiycodeRl;
    @BindView(R.id.balance_pay_password_view)
    PasswordView balancePayPasswordView;
    @BindView(R.id.balance_pay_forget_password_tv)
    TextView balancePayForgetPasswordTv;
    @BindView(R.id.balance_pay_use_password_rl)
    RelativeLayout balancePayUsePasswordRl;

    /**
     * The inflated root view, kept so callers can reach views that have no field here through
     * getCustomView.
     */
    private View customView;

    public BalancePayDialog(Activity activity) {
        // The one-argument form uses a fixed width of 570 pixels, which is passed on unchanged to
        // the sizing logic below.
        this(activity, 570);
    }

    public BalancePayDialog(Activity activity, int dialogWidth) {
        super(activity);
        setCancelable(true);
        // The layout is inflated with no parent, so its root layout parameters are ignored. The
        // window size is set explicitly a few lines below.
        this.customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_balance_pay, null);
        setContentView(this.customView);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = dialogWidth;
        // The height keeps a fixed 322:370 ratio to the width, using integer arithmetic. For the
        // default width: 570*322 = 183540, and 183540/370 = 496 with the remainder dropped.
        lp.height = dialogWidth*322/370;
        getWindow().setAttributes(lp);
    }

    public View getCustomView() {
        return customView;
    }

    /**
     * Android keeps one click listener per view, so this call replaces the debounced listener the
     * binding put on btnPay. After that, pay-button clicks no longer reach onClick.
     */
    public void setPayButtonListener(View.OnClickListener onClickListener) {
        btnPay.setOnClickListener(onClickListener);
    }

    @Override
    @OnClick({R.id.close_iv, R.id.balance_pay_use_password_tv, R.id.balance_pay_verfiycode_tv, R.id.balance_pay_forget_password_tv,R.id.btn_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.balance_pay_use_password_tv:
                // Switching modes hides one panel and shows the other, so exactly one of the two
                // is visible after either link is tapped.
                balancePayVerfiycodeRl.setVisibility(View.GONE);
                balancePayUsePasswordRl.setVisibility(View.VISIBLE);
                break;
            case R.id.balance_pay_verfiycode_tv:
                balancePayVerfiycodeRl.setVisibility(View.VISIBLE);
                balancePayUsePasswordRl.setVisibility(View.GONE);
                break;
            case R.id.balance_pay_forget_password_tv:
                break;
            case R.id.btn_pay:
                break;
        }
    }
}
