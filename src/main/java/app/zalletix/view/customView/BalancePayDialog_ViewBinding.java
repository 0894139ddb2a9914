/*
 * Connects a BalancePayDialog to its layout by looking up each required view by ID, casting it to
 * the field's type and storing it in the dialog's field. Five views also get a debounced click
 * listener that forwards to the dialog's onClick. Those five views are kept in this object's own
 * fields so that unbind can detach their listeners. unbind then clears both the dialog fields and
 * the listeners, and it may run only once.
 */
package app.zalletix.view.customView;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylarix.androidframe.customView.ClearEditText;

public class BalancePayDialog_ViewBinding implements Unbinder {
    private BalancePayDialog target;

    /**
     * These five fields hold the clickable views: the close icon, the two mode links, the pay
     * button and the forget-password link. unbind can reach them only through these fields,
     * because the dialog's fields are nulled first.
     */
    private View view2131296986;
    private View view2131296634;
    private View view2131296638;
    private View view2131296821;
    private View view2131296628;

    @UiThread
    public BalancePayDialog_ViewBinding(BalancePayDialog target) {
        // Uses the dialog window's decor view as the lookup root, so the dialog's content view
        // must already be set or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BalancePayDialog_ViewBinding(final BalancePayDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view with this ID exists under the source view. The
        // description string is used in that error message, and castView likewise fails if the
        // view has the wrong type.
        view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onClick'");
        target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
        view2131296986 = view;
        // The anonymous listener holds the final target, which is why unbind must remove it.
        // ButterKnife's debouncing drops a click that arrives before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.balance_pay_use_password_tv, "field 'balancePayUsePasswordTv' and method 'onClick'");
        target.balancePayUsePasswordTv = Utils.castView(view, R.id.balance_pay_use_password_tv, "field 'balancePayUsePasswordTv'", TextView.class);
        view2131296634 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.balance_pay_verfiycode_tv, "field 'balancePayVerfiycodeTv' and method 'onClick'");
        target.balancePayVerfiycodeTv = Utils.castView(view, R.id.balance_pay_verfiycode_tv, "field 'balancePayVerfiycodeTv'", TextView.class);
        view2131296638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that are only read, and never clicked, are found and cast in one call, and no
        // reference to them is kept here.
        target.balancePayTitleRl = Utils.findRequiredViewAsType(source, R.id.balance_pay_title_rl, "field 'balancePayTitleRl'", RelativeLayout.class);
        target.balancePaymentTv = Utils.findRequiredViewAsType(source, R.id.balance_payment_tv, "field 'balancePaymentTv'", TextView.class);
        target.activityModifyPwdVerifyEt = Utils.findRequiredViewAsType(source, R.id.activity_modify_pwd_verify_et, "field 'activityModifyPwdVerifyEt'", ClearEditText.class);
        target.balancePayVerfiycodeLl = Utils.findRequiredViewAsType(source, R.id.balance_pay_verfiycode_ll, "field 'balancePayVerfiycodeLl'", LinearLayout.class);
        target.balancePayVerfiycodeTipTv = Utils.findRequiredViewAsType(source, R.id.balance_pay_verfiycode_tip_tv, "field 'balancePayVerfiycodeTipTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        view2131296821 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two panel containers set here are the views that onClick shows and hides, so both
        // must be present in the layout.
        target.balancePayVerfiycodeRl = Utils.findRequiredViewAsType(source, R.id.balance_pay_verfiycode_rl, "field 'balancePayVerfiycodeRl'", RelativeLayout.class);
        target.balancePayPasswordView = Utils.findRequiredViewAsType(source, R.id.balance_pay_password_view, "field 'balancePayPasswordView'", PasswordView.class);
        view = Utils.findRequiredView(source, R.id.balance_pay_forget_password_tv, "field 'balancePayForgetPasswordTv' and method 'onClick'");
        target.balancePayForgetPasswordTv = Utils.castView(view, R.id.balance_pay_forget_password_tv, "field 'balancePayForgetPasswordTv'", TextView.class);
        view2131296628 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.balancePayUsePasswordRl = Utils.findRequiredViewAsType(source, R.id.balance_pay_use_password_rl, "field 'balancePayUsePasswordRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BalancePayDialog target = this.target;
        // A second unbind call fails loudly instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields are nulled, so the binding drops its reference
        // to the dialog even if a later step throws.
        this.target = null;

        target.closeIv = null;
        target.balancePayUsePasswordTv = null;
        target.balancePayVerfiycodeTv = null;
        target.balancePayTitleRl = null;
        target.balancePaymentTv = null;
        target.activityModifyPwdVerifyEt = null;
        target.balancePayVerfiycodeLl = null;
        target.balancePayVerfiycodeTipTv = null;
        target.btnPay = null;
        target.balancePayVerfiycodeRl = null;
        target.balancePayPasswordView = null;
        target.balancePayForgetPasswordTv = null;
        target.balancePayUsePasswordRl = null;

        // Each listener is removed and its view reference dropped. Otherwise the views would keep
        // the anonymous listeners, and through them the dialog, reachable.
        view2131296986.setOnClickListener(null);
        view2131296986 = null;
        view2131296634.setOnClickListener(null);
        view2131296634 = null;
        view2131296638.setOnClickListener(null);
        view2131296638 = null;
        view2131296821.setOnClickListener(null);
        view2131296821 = null;
        view2131296628.setOnClickListener(null);
        view2131296628 = null;
    }
}
