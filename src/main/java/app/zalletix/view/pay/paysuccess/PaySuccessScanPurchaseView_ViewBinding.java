/*
 * Connects a PaySuccessScanPurchaseView to its layout by finding four views by id in a source view
 * and assigning them to the target's fields. A click on the scan-order button is forwarded to the
 * target's no-argument onViewClicked. unbind clears those fields and the listener, and a second
 * call throws.
 */
package app.zalletix.view.pay.paysuccess;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaySuccessScanPurchaseView_ViewBinding implements Unbinder {

    private PaySuccessScanPurchaseView target;
    private View scanOrderBtnView;

    public PaySuccessScanPurchaseView_ViewBinding(PaySuccessScanPurchaseView target) {
        this(target, target);
    }

    public PaySuccessScanPurchaseView_ViewBinding(final PaySuccessScanPurchaseView target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has the wrong type, so a layout
        // mismatch fails at bind time.
        target.scanSummaryTv = Utils.findRequiredViewAsType(source, R.id.tv_scan_summary, "field 'scanSummaryTv'", TextView.class);
        target.barCodeIv = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'barCodeIv'", ImageView.class);
        target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'qrCodeIv'", ImageView.class);
        target.scanCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_scan_code, "field 'scanCodeTv'", TextView.class);
        View view;
        // The button is only listened to and is not stored on the target.
        view = Utils.findRequiredView(source, R.id.scan_order_btn, "method 'onViewClicked'");
        scanOrderBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no arguments, so the clicked view is dropped.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PaySuccessScanPurchaseView target = this.target;
        // Failing fast here stops a double unbind from dereferencing the null button reference
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scanSummaryTv = null;
        target.barCodeIv = null;
        target.qrCodeIv = null;
        target.scanCodeTv = null;

        // Removing the listener also drops the anonymous class's reference to the target.
        scanOrderBtnView.setOnClickListener(null);
        scanOrderBtnView = null;
    }
}
