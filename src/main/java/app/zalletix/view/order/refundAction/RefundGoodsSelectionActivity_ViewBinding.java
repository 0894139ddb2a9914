/*
 * Binds the goods list, select-all box, footer and notice of RefundGoodsSelectionActivity to its
 * fields. Clicks on the select-all box and on the next-step button go to onViewClicked together
 * with the clicked view. The next-step button gets a listener but no field, so the saved view
 * references are the only way unbind can detach both listeners.
 */
package app.zalletix.view.order.refundAction;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Looks up the views of RefundGoodsSelectionActivity by id, assigns them to its fields and wires
 * its click handlers; unbind() undoes it.
 */
public class RefundGoodsSelectionActivity_ViewBinding implements Unbinder {
  private RefundGoodsSelectionActivity target;

  private View selectAllCbView;

  /**
   * The only holder of the next-step button, for which the activity has no field.
   */
  private View selectReturnNextStepBtnView;

  public RefundGoodsSelectionActivity_ViewBinding(RefundGoodsSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundGoodsSelectionActivity_ViewBinding(final RefundGoodsSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refundGoodsRv = Utils.findRequiredViewAsType(source, R.id.refund_goods_rv, "field 'refundGoodsRv'", RecyclerView.class);
    // The select-all box is wired only for clicks here, not for checked-state changes, so toggling
    // it is handled through onViewClicked.
    view = Utils.findRequiredView(source, R.id.select_all_cb, "field 'selectAllCb' and method 'onViewClicked'");
    target.selectAllCb = Utils.castView(view, R.id.select_all_cb, "field 'selectAllCb'", CheckBox.class);
    selectAllCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.footerRl = Utils.findRequiredViewAsType(source, R.id.select_return_goods_footer_rl, "field 'footerRl'", RelativeLayout.class);
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.return_goods_notice_tv, "field 'noticeTv'", TextView.class);
    // Looked up only to attach its listener; a missing id still throws, with the method name in
    // the message.
    view = Utils.findRequiredView(source, R.id.select_return_nextStep_btn, "method 'onViewClicked'");
    selectReturnNextStepBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundGoodsSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.refundGoodsRv = null;
    target.selectAllCb = null;
    target.footerRl = null;
    target.noticeTv = null;

    // Both listeners are cleared through the saved views; the target's fields are already null at
    // this point.
    selectAllCbView.setOnClickListener(null);
    selectAllCbView = null;
    selectReturnNextStepBtnView.setOnClickListener(null);
    selectReturnNextStepBtnView = null;
  }
}
