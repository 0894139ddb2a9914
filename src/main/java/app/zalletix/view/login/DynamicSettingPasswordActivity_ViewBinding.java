/*
 * Connects a DynamicSettingPasswordActivity's views to its fields and routes clicks from four of
 * them to the activity's one onViewClicked handler. The constructor looks up each view by id under
 * the source view. It fails fast if a view is missing or has the wrong type. It keeps its own
 * references to the clickable views. unbind nulls every bound field on the activity and detaches
 * those listeners, and it may run only once.
 */
package app.zalletix.view.login;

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

public class DynamicSettingPasswordActivity_ViewBinding implements Unbinder {
  private DynamicSettingPasswordActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first and still needs these
   * to detach the listeners.
   */
  private View toolbarRightTvView;
  private View showPasswordView;
  private View blankPasswordView;
  private View confirmBtnView;

  public DynamicSettingPasswordActivity_ViewBinding(DynamicSettingPasswordActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have set its
    // content view or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicSettingPasswordActivity_ViewBinding(final DynamicSettingPasswordActivity target,
      View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // One lookup serves both the field and the click listener, and the message names both so a
    // failure says which binding broke.
    View view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    toolbarRightTvView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.pwdCet = Utils.findRequiredViewAsType(source, R.id.pwd_cet, "field 'pwdCet'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.show_password, "field 'showPassword' and method 'onViewClicked'");
    target.showPassword = Utils.castView(view, R.id.show_password, "field 'showPassword'", ImageView.class);
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_password, "field 'blankPassword' and method 'onViewClicked'");
    target.blankPassword = Utils.castView(view, R.id.blank_password, "field 'blankPassword'", ImageView.class);
    blankPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking a local copy and nulling the field first makes a second unbind throw here instead of
    // touching fields that are already cleared.
    DynamicSettingPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.toolbar = null;
    target.phoneTv = null;
    target.pwdCet = null;
    target.showPassword = null;
    target.blankPassword = null;
    target.confirmBtn = null;

    // Listeners are removed so the detached views no longer hold the anonymous classes that point
    // back at the activity.
    toolbarRightTvView.setOnClickListener(null);
    toolbarRightTvView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    blankPasswordView.setOnClickListener(null);
    blankPasswordView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
