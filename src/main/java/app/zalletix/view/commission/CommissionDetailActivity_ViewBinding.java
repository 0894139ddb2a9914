/*
 * Fills the activity's eight view fields by looking up each id in a view tree, and clears those
 * fields again on unbind. The single-argument constructor uses the window's decor view as the
 * root. A second unbind is rejected with an exception.
 */
package app.zalletix.view.commission;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.view.productList.DrawableCenterTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommissionDetailActivity_ViewBinding implements Unbinder {
  private CommissionDetailActivity target;

  /**
   * Searches the window decor view, so the activity's layout must already be set when this runs.
   */
  @UiThread
  public CommissionDetailActivity_ViewBinding(CommissionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionDetailActivity_ViewBinding(CommissionDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // field name goes into that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvCommissionAmount = Utils.findRequiredViewAsType(source, R.id.detail_record_commission_amount_tv, "field 'mTvCommissionAmount'", TextView.class);
    target.mTvCommissionIntro = Utils.findRequiredViewAsType(source, R.id.detail_record_commission_intro_tv, "field 'mTvCommissionIntro'", TextView.class);
    target.mTvSortByType = Utils.findRequiredViewAsType(source, R.id.detail_record_filter_commission_type_tv, "field 'mTvSortByType'", DrawableCenterTextView.class);
    target.mTvSortByOri = Utils.findRequiredViewAsType(source, R.id.detail_record_filter_commission_ori_tv, "field 'mTvSortByOri'", DrawableCenterTextView.class);
    target.mTvSortByTime = Utils.findRequiredViewAsType(source, R.id.detail_record_filter_time_tv, "field 'mTvSortByTime'", DrawableCenterTextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.detail_record_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvDetailRecord = Utils.findRequiredViewAsType(source, R.id.detail_record_rv, "field 'mRvDetailRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionDetailActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the stored activity reference first, then nulls every bound field so the activity no
    // longer holds these views.
    this.target = null;

    target.mToolbar = null;
    target.mTvCommissionAmount = null;
    target.mTvCommissionIntro = null;
    target.mTvSortByType = null;
    target.mTvSortByOri = null;
    target.mTvSortByTime = null;
    target.mRefreshLayout = null;
    target.mRvDetailRecord = null;
  }
}
