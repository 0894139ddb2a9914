/*
 * Connects ModifyPayPwdActivity to its layout. The constructor finds each required view in the
 * given root, casts it and stores it in the matching field. Clicks on the verify, eye and confirm
 * views go to onViewClicked through DebouncingOnClickListener, and those three views are also kept
 * here so unbind can detach their listeners. unbind clears every field and listener and may run
 * only once.
 */
package app.zalletix.view.customer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylarix.androidframe.customView.ClearEditText;

public class ModifyPayPwdActivity_ViewBinding implements Unbinder {
  private ModifyPayPwdActivity target;

  private View view7f091360;

  private View view7f090604;

  private View view7f0902f4;

  public ModifyPayPwdActivity_ViewBinding(ModifyPayPwdActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPayPwdActivity_ViewBinding(final ModifyPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.modifyPwdTv = Utils.findRequiredViewAsType(source, R.id.modify_pwd_tv, "field 'modifyPwdTv'", TextView.class);
    target.verifyCet = Utils.findRequiredViewAsType(source, R.id.verify_cet, "field 'verifyCet'", ClearEditText.class);
    // findRequiredView and castView take a description string that goes into their exception
    // message when the id is missing or the view has another type.
    view = Utils.findRequiredView(source, R.id.verify_btn, "field 'verifyBtn' and method 'onViewClicked'");
    target.verifyBtn = Utils.castView(view, R.id.verify_btn, "field 'verifyBtn'", Button.class);
    view7f091360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newPwdCet = Utils.findRequiredViewAsType(source, R.id.new_pwd_cet, "field 'newPwdCet'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.input_type_iv, "field 'inputTypeIv' and method 'onViewClicked'");
    target.inputTypeIv = Utils.castView(view, R.id.input_type_iv, "field 'inputTypeIv'", ImageView.class);
    view7f090604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPayPwdActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.modifyPwdTv = null;
    target.verifyCet = null;
    target.verifyBtn = null;
    target.newPwdCet = null;
    target.inputTypeIv = null;
    target.confirmBtn = null;

    // The listeners are removed so the views stop holding the activity through the target each
    // listener captured.
    view7f091360.setOnClickListener(null);
    view7f091360 = null;
    view7f090604.setOnClickListener(null);
    view7f090604 = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
  }
}
