/*
 * Binds RefundApplyHeadView's fields to the views with matching ids under a source view. Taps on
 * the reason row and on the return-money title row both go through debounced listeners to the
 * single onViewClicked(View), which branches on the clicked view's id. unbind nulls every field
 * and detaches both listeners, and it works only once.
 */
package app.zalletix.view.order.refundAction.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RefundApplyHeadView_ViewBinding implements Unbinder {
  private RefundApplyHeadView target;

  private View refundReasonLlClickView;
  private View returnMoneyTitleLlClickView;

  public RefundApplyHeadView_ViewBinding(RefundApplyHeadView target) {
    // The head view is both the target and the tree searched for ids, because it inflates its
    // layout into itself.
    this(target, target);
  }

  /**
   * Each required lookup stops with an error naming the field if its id is absent from the source
   * tree, so the layout must contain all of these ids.
   */
  public RefundApplyHeadView_ViewBinding(final RefundApplyHeadView target, View source) {
    this.target = target;

    View view;
    target.headNoticeLl = Utils.findRequiredViewAsType(source, R.id.head_notice_ll, "field 'headNoticeLl'", LinearLayout.class);
    target.refundReasonDesTv = Utils.findRequiredViewAsType(source, R.id.refund_reason_des_tv, "field 'refundReasonDesTv'", TextView.class);
    target.refundReasonTv = Utils.findRequiredViewAsType(source, R.id.refund_reason_tv, "field 'refundReasonTv'", TextView.class);
    target.icChooseRefund = Utils.findRequiredViewAsType(source, R.id.ic_choose_refund, "field 'icChooseRefund'", ImageView.class);
    // This view is both stored in a field and given a listener, so the raw view is also kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.refund_reason_ll, "field 'refundReasonLl' and method 'onViewClicked'");
    target.refundReasonLl = Utils.castView(view, R.id.refund_reason_ll, "field 'refundReasonLl'", LinearLayout.class);
    refundReasonLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so onViewClicked can tell the two tappable rows apart by
        // id.
        target.onViewClicked(clickedView);
      }
    });
    target.returnMoneyDesTv = Utils.findRequiredViewAsType(source, R.id.return_money_des_tv, "field 'returnMoneyDesTv'", TextView.class);
    target.returnMoneyDetailTv = Utils.findRequiredViewAsType(source, R.id.return_money_detail_tv, "field 'returnMoneyDetailTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.return_money_title_ll, "field 'returnMoneyTitleLl' and method 'onViewClicked'");
    target.returnMoneyTitleLl = Utils.castView(view, R.id.return_money_title_ll, "field 'returnMoneyTitleLl'", LinearLayout.class);
    returnMoneyTitleLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.retutnMoneyBorderView = Utils.findRequiredView(source, R.id.retutn_money_border_view, "field 'retutnMoneyBorderView'");
    target.returnGoodsRv = Utils.findRequiredViewAsType(source, R.id.return_goods_rv, "field 'returnGoodsRv'", RecyclerView.class);
    target.returnMoneyLl = Utils.findRequiredViewAsType(source, R.id.return_money_ll, "field 'returnMoneyLl'", LinearLayout.class);
    target.refundMoneyDesTv = Utils.findRequiredViewAsType(source, R.id.refund_money_des_tv, "field 'refundMoneyDesTv'", TextView.class);
    target.refundMoneyTv = Utils.findRequiredViewAsType(source, R.id.refund_money_tv, "field 'refundMoneyTv'", TextView.class);
    target.refundMoneyLl = Utils.findRequiredViewAsType(source, R.id.refund_money_ll, "field 'refundMoneyLl'", LinearLayout.class);
    target.refundIntegralTv = Utils.findRequiredViewAsType(source, R.id.refund_integral_tv, "field 'refundIntegralTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundApplyHeadView target = this.target;
    // Clearing target first makes any repeated unbind hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headNoticeLl = null;
    target.refundReasonDesTv = null;
    target.refundReasonTv = null;
    target.icChooseRefund = null;
    target.refundReasonLl = null;
    target.returnMoneyDesTv = null;
    target.returnMoneyDetailTv = null;
    target.returnMoneyTitleLl = null;
    target.retutnMoneyBorderView = null;
    target.returnGoodsRv = null;
    target.returnMoneyLl = null;
    target.refundMoneyDesTv = null;
    target.refundMoneyTv = null;
    target.refundMoneyLl = null;
    target.refundIntegralTv = null;

    // Listeners are removed through the kept view references, because the target's fields were
    // nulled just above.
    refundReasonLlClickView.setOnClickListener(null);
    refundReasonLlClickView = null;
    returnMoneyTitleLlClickView.setOnClickListener(null);
    returnMoneyTitleLlClickView = null;
  }
}
