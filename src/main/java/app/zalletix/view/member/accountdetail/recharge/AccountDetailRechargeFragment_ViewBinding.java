/*
 * Binds the fragment's refresh layout and recycler view fields from its root view, and clears them
 * again on unbind.
 */
package app.zalletix.view.member.accountdetail.recharge;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountDetailRechargeFragment_ViewBinding implements Unbinder {
    private AccountDetailRechargeFragment target;

    public AccountDetailRechargeFragment_ViewBinding(AccountDetailRechargeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.account_detail_frag_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRvConsumptionMain = Utils.findRequiredViewAsType(source, R.id.account_detail_frag_rv, "field 'mRvConsumptionMain'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AccountDetailRechargeFragment target = this.target;
        // A second unbind throws, because the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRvConsumptionMain = null;
    }
}
