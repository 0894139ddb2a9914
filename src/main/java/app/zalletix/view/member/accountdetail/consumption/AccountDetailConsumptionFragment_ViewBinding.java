/*
 * Connects the consumption fragment's refresh layout and RecyclerView fields to views found by id
 * in the inflated layout; a missing view or a view of the wrong type fails at that point. unbind
 * clears both fields and the target.
 */
package app.zalletix.view.member.accountdetail.consumption;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountDetailConsumptionFragment_ViewBinding implements Unbinder {
  private AccountDetailConsumptionFragment target;

  public AccountDetailConsumptionFragment_ViewBinding(AccountDetailConsumptionFragment target,
      View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.account_detail_frag_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvConsumptionMain = Utils.findRequiredViewAsType(source, R.id.account_detail_frag_rv, "field 'mRvConsumptionMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountDetailConsumptionFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvConsumptionMain = null;
  }
}
