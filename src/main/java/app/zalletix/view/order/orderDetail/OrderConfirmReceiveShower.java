/*
 * Shows a confirm-receipt dialog for one order and reports the user's choice through
 * OnConfirmListener. show fills the dialog and stores the order's tid on the positive button.
 * onClick closes the dialog for either button and passes that tid to the listener only for the
 * positive one.
 */
package app.zalletix.view.order.orderDetail;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import app.zalletix.R;
import app.zalletix.model.javabean.order.OrderBean;

public class OrderConfirmReceiveShower implements View.OnClickListener {
    private AlertDialog dialog;
    private OrderConfirmReceiveShower.OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OrderConfirmReceiveShower.OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public OrderConfirmReceiveShower(Context context) {
        this.dialog = new AlertDialog.Builder(context).create();
    }

    /**
     * A null order leaves the dialog hidden. The layout is set after dialog.show() so that it
     * replaces the AlertDialog's own content.
     */
    public void show(OrderBean orderBean) {
        if (orderBean == null) {
        } else {
            this.dialog.show();
            this.dialog.getWindow().setContentView(R.layout.dialog_confirm_receive);
            Button positive_btn = this.dialog.getWindow().findViewById(R.id.positive_btn);
            positive_btn.setTag(orderBean.getTid());
            positive_btn.setOnClickListener(this);
            this.dialog.getWindow().findViewById(R.id.negative_btn).setOnClickListener(this);
        }
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        // With no listener set, a confirm click only dismisses the dialog.
        if (view.getId() == R.id.positive_btn && this.onConfirmListener != null) {
            this.onConfirmListener.onConfirm((String) view.getTag());
        }

    }

    public interface OnConfirmListener {
        void onConfirm(String tid);
    }
}
