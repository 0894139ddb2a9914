/*
 * Connects the dialog's annotated fields to views found by id, and sends clicks from five of them
 * to viewClick. The constructor looks up each view and checks its type, then adds a debouncing
 * click listener to the clickable ones and keeps a reference to each. unbind reverses this by
 * nulling the fields and removing those listeners, and it may run only once.
 */
package app.zalletix.view.bargain.product;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BarginNewAddressDialog_ViewBinding implements Unbinder {
  private BarginNewAddressDialog target;

  private View ivAddressCloseView;
  private View tvAddressAreaView;
  private View btnAddressSaveView;
  private View ivIdcardPositiveView;
  private View ivIdcardNegativeView;

  public BarginNewAddressDialog_ViewBinding(BarginNewAddressDialog target) {
    // Looks up views in the dialog window's decor view, so the dialog's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BarginNewAddressDialog_ViewBinding(final BarginNewAddressDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_address_close, "field 'ivAddressClose' and method 'viewClick'");
    target.ivAddressClose = Utils.castView(view, R.id.iv_address_close, "field 'ivAddressClose'", ImageView.class);
    ivAddressCloseView = view;
    // A DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap on
    // save submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // findRequiredViewAsType also checks the view's class and throws if it is not an EditText.
    target.etAddressName = Utils.findRequiredViewAsType(source, R.id.et_address_name, "field 'etAddressName'", EditText.class);
    target.etAddressPhone = Utils.findRequiredViewAsType(source, R.id.et_address_phone, "field 'etAddressPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address_area, "field 'tvAddressArea' and method 'viewClick'");
    target.tvAddressArea = Utils.castView(view, R.id.tv_address_area, "field 'tvAddressArea'", TextView.class);
    tvAddressAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_address_save, "field 'btnAddressSave' and method 'viewClick'");
    target.btnAddressSave = Utils.castView(view, R.id.btn_address_save, "field 'btnAddressSave'", Button.class);
    btnAddressSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etIdnumber = Utils.findRequiredViewAsType(source, R.id.et_idnumber, "field 'etIdnumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_idcard_positive, "field 'ivIdcardPositive' and method 'viewClick'");
    target.ivIdcardPositive = Utils.castView(view, R.id.iv_idcard_positive, "field 'ivIdcardPositive'", ImageView.class);
    ivIdcardPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_negative, "field 'ivIdcardNegative' and method 'viewClick'");
    target.ivIdcardNegative = Utils.castView(view, R.id.iv_idcard_negative, "field 'ivIdcardNegative'", ImageView.class);
    ivIdcardNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // llCrossborder has no click handler, so it is bound only as a field.
    target.llCrossborder = Utils.findRequiredViewAsType(source, R.id.ll_crossborder, "field 'llCrossborder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BarginNewAddressDialog target = this.target;
    // A second unbind call throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddressClose = null;
    target.etAddressName = null;
    target.etAddressPhone = null;
    target.tvAddressArea = null;
    target.etAddressDetail = null;
    target.btnAddressSave = null;
    target.tvDialogTitle = null;
    target.etRealName = null;
    target.etIdnumber = null;
    target.ivIdcardPositive = null;
    target.ivIdcardNegative = null;
    target.llCrossborder = null;

    // Removing each listener drops the anonymous classes' reference to the dialog, so views that
    // outlive it do not keep it in memory.
    ivAddressCloseView.setOnClickListener(null);
    ivAddressCloseView = null;
    tvAddressAreaView.setOnClickListener(null);
    tvAddressAreaView = null;
    btnAddressSaveView.setOnClickListener(null);
    btnAddressSaveView = null;
    ivIdcardPositiveView.setOnClickListener(null);
    ivIdcardPositiveView = null;
    ivIdcardNegativeView.setOnClickListener(null);
    ivIdcardNegativeView = null;
  }
}
