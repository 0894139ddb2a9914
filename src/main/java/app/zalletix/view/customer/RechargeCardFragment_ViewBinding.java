/*
 * Assigns RechargeCardFragment's three bound fields from the source layout and clears them again
 * on unbind.
 */
package app.zalletix.view.customer;

import android.view.View;
import android.view.ViewStub;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylarix.androidframe.customView.ClearEditText;

public class RechargeCardFragment_ViewBinding implements Unbinder {
    private RechargeCardFragment target;

    public RechargeCardFragment_ViewBinding(RechargeCardFragment target, View source) {
        this.target = target;

        // Each lookup requires the id to exist and the view to have the given type; otherwise the
        // quoted field name appears in the error.
        target.mCardNoCet = Utils.findRequiredViewAsType(source, R.id.card_no_cet, "field 'mCardNoCet'", ClearEditText.class);
        target.mVerifyCodeCet = Utils.findRequiredViewAsType(source, R.id.verify_code_cet, "field 'mVerifyCodeCet'", ClearEditText.class);
        target.mRechargeResultVs = Utils.findRequiredViewAsType(source, R.id.recharge_result_ll, "field 'mRechargeResultVs'", ViewStub.class);
    }

    @Override
    public void unbind() {
        RechargeCardFragment target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCardNoCet = null;
        target.mVerifyCodeCet=null;
        target.mRechargeResultVs=null;
    }
}
