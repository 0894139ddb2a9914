/*
 * Binds the store widgets of a StoreDeliveryView (name, address, hint, container and the name and
 * phone inputs) to its fields. It also routes clicks on tv_change_store, iv_phone and btn_store to
 * the one handler onViewClick(View), which receives the clicked view. Each clickable view is also
 * kept in a private field so that unbind() can remove its listener. Construction must follow
 * inflation of the view's layout, and unbind() may be called only once.
 */
package app.zalletix.view.bargain.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Looks up the views of StoreDeliveryView by id, assigns them to its fields and wires its click
 * handlers; unbind() undoes it.
 */
public class StoreDeliveryView_ViewBinding implements Unbinder {
  private StoreDeliveryView target;

  private View tvChangeStoreView;

  private View ivPhoneView;

  private View btnStoreView;

  public StoreDeliveryView_ViewBinding(StoreDeliveryView target) {
    this(target, target);
  }

  public StoreDeliveryView_ViewBinding(final StoreDeliveryView target, View source) {
    this.target = target;

    View view;
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    // tv_change_store is both a field and a click target, so it is found once as a plain View,
    // then cast, and that same view gets the listener. The description names both uses, so the
    // missing-view error shows both.
    view = Utils.findRequiredView(source, R.id.tv_change_store, "field 'tvChangeStore' and method 'onViewClick'");
    target.tvChangeStore = Utils.castView(view, R.id.tv_change_store, "field 'tvChangeStore'", TextView.class);
    tvChangeStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClick'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvStoreHint = Utils.findRequiredViewAsType(source, R.id.tv_store_hint, "field 'tvStoreHint'", TextView.class);
    target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // btn_store has no field on the view; only this binding holds it, so that its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.btn_store, "method 'onViewClick'");
    btnStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreDeliveryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.tvChangeStore = null;
    target.ivPhone = null;
    target.tvStoreHint = null;
    target.llStore = null;
    target.etName = null;
    target.etPhone = null;

    // Each of the three click targets loses its listener, so the views stop referencing target
    // through the anonymous listeners.
    tvChangeStoreView.setOnClickListener(null);
    tvChangeStoreView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    btnStoreView.setOnClickListener(null);
    btnStoreView = null;
  }
}
