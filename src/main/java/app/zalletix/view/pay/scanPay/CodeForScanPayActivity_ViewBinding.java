/*
 * Binds the activity's annotated fields to views found by id under a root view and routes the
 * clicks of four of those views to the activity's openScanPay and showCode methods. The required
 * lookups fail at once if an id is missing or has the wrong view type. unbind reverses this: it
 * clears the fields and the listeners, and a second call throws.
 */
package app.zalletix.view.pay.scanPay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CodeForScanPayActivity_ViewBinding implements Unbinder {
    private CodeForScanPayActivity target;

    public CodeForScanPayActivity_ViewBinding(CodeForScanPayActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CodeForScanPayActivity_ViewBinding(final CodeForScanPayActivity target, View source) {
        this.target = target;

        target.scanCodeLayout = Utils.findRequiredViewAsType(source, R.id.llyt_scan_code, "field 'scanCodeLayout'", LinearLayout.class);
        target.sellerNoOpenLayout = Utils.findRequiredViewAsType(source, R.id.llyt_seller_no_open, "field 'sellerNoOpenLayout'", LinearLayout.class);
        target.customerNoOpenLayout = Utils.findRequiredViewAsType(source, R.id.llyt_customer_no_open, "field 'customerNoOpenLayout'", LinearLayout.class);
        // One lookup serves both the field and its click binding; the view is kept so unbind can
        // detach the listener.
        View view = Utils.findRequiredView(source, R.id.tv_open_scan_pay, "field 'openScanPayTv' and method 'openScanPay'");
        target.openScanPayTv = Utils.castView(view, R.id.tv_open_scan_pay, "field 'openScanPayTv'", TextView.class);
        openScanPayView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, which stops rapid double taps on the buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openScanPay(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'qrCodeIv' and method 'showCode'");
        target.qrCodeIv = Utils.castView(view, R.id.iv_qr_code, "field 'qrCodeIv'", ImageView.class);
        qrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showCode(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bar_code, "field 'barCodeIv' and method 'showCode'");
        target.barCodeIv = Utils.castView(view, R.id.iv_bar_code, "field 'barCodeIv'", ImageView.class);
        barCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showCode(p0);
            }
        });
        target.accountAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_account_amount, "field 'accountAmountTv'", TextView.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        // The toolbar icon goes to the same openScanPay method as the open button; that method
        // tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.toolbar_right_iv, "field 'mToolbarRightIv' and method 'openScanPay'");
        target.mToolbarRightIv = Utils.castView(view, R.id.toolbar_right_iv, "field 'mToolbarRightIv'", ImageView.class);
        toolbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openScanPay(p0);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        CodeForScanPayActivity target = this.target;
        // A null target means unbind has already run, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scanCodeLayout = null;
        target.sellerNoOpenLayout = null;
        target.customerNoOpenLayout = null;
        target.openScanPayTv = null;
        target.qrCodeIv = null;
        target.barCodeIv = null;
        target.accountAmountTv = null;
        target.mToolbarTitle = null;
        target.mToolbarRightIv = null;
        target.mToolbar = null;

        // Detaching each listener drops its reference to the activity.
        openScanPayView.setOnClickListener(null);
        openScanPayView = null;
        qrCodeView.setOnClickListener(null);
        qrCodeView = null;
        barCodeView.setOnClickListener(null);
        barCodeView = null;
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
    }

    /**
     * These four views are kept only so unbind can remove their click listeners.
     */
    private View openScanPayView;
    private View qrCodeView;
    private View barCodeView;
    private View toolbarRightView;
}
