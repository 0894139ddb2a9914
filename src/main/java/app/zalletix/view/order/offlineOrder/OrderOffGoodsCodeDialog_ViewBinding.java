/*
 * Assigns the title text, QR-code image, barcode image and goods-code text of
 * OrderOffGoodsCodeDialog and routes a click on the close icon to the dialog's no-argument
 * onViewClicked. The close icon has no field on the dialog, so this binding keeps that view itself
 * to remove the listener on unbind.
 */
package app.zalletix.view.order.offlineOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Looks up the views of OrderOffGoodsCodeDialog by id, assigns them to its fields and wires its
 * click handlers; unbind() undoes it.
 */
public class OrderOffGoodsCodeDialog_ViewBinding implements Unbinder {
  private OrderOffGoodsCodeDialog target;

  private View closeIvView;

  public OrderOffGoodsCodeDialog_ViewBinding(OrderOffGoodsCodeDialog target) {
    // Searches the dialog's window from its decor view, so the dialog's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public OrderOffGoodsCodeDialog_ViewBinding(final OrderOffGoodsCodeDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.qr_code_iv, "field 'qrCodeIv'", ImageView.class);
    target.barCodeIv = Utils.findRequiredViewAsType(source, R.id.bar_code_iv, "field 'barCodeIv'", ImageView.class);
    target.goodsCodeTv = Utils.findRequiredViewAsType(source, R.id.goods_code_tv, "field 'goodsCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
    closeIvView = view;
    // A debouncing listener, so a quick double tap on close triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderOffGoodsCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching cleared views.
    this.target = null;

    target.titleTv = null;
    target.qrCodeIv = null;
    target.barCodeIv = null;
    target.goodsCodeTv = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
