/*
 * Wires a RefundApplyRemarkView to its layout views. The constructor looks up four views by id
 * under a root view and stores them in the target's fields, and unbind later sets those fields
 * back to null. Construction must happen before unbind, and each binding can be unbound once.
 */
package app.zalletix.view.order.refundAction.apply;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RefundApplyRemarkView_ViewBinding implements Unbinder {
    private RefundApplyRemarkView target;

    public RefundApplyRemarkView_ViewBinding(RefundApplyRemarkView target) {
        // The target itself is the root view that gets searched, so its own layout must already
        // contain all four ids.
        this(target, target);
    }

    public RefundApplyRemarkView_ViewBinding(RefundApplyRemarkView target, View source) {
        this.target = target;

        target.refundRemarkEt = Utils.findRequiredViewAsType(source, R.id.refund_remark_et, "field 'refundRemarkEt'", EditText.class);
        target.refundPicLl = Utils.findRequiredViewAsType(source, R.id.refund_pic_ll, "field 'refundPicLl'", LinearLayout.class);
        target.picBorderView = Utils.findRequiredView(source, R.id.pic_border_view, "field 'picBorderView'");
        target.refundPicRv = Utils.findRequiredViewAsType(source, R.id.refund_pic_rv, "field 'refundPicRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RefundApplyRemarkView target = this.target;
        // A second unbind finds target already null and throws, so a binding is cleared at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refundRemarkEt = null;
        target.refundPicLl = null;
        target.picBorderView = null;
        target.refundPicRv = null;
    }
}
