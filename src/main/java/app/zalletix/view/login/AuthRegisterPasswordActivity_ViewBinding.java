/*
 * Wires AuthRegisterPasswordActivity's annotated fields to their views and its onClick handler to
 * five of them, and later undoes all of it. The constructor looks up each id under the given root,
 * storing views in the activity's fields and keeping the clickable ones here so unbind can detach
 * their listeners. unbind must run once, after which the activity's view fields are null.
 */
package app.zalletix.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthRegisterPasswordActivity_ViewBinding implements Unbinder {
  private AuthRegisterPasswordActivity target;

  private View confirmBtnView;
  private View pswIvView;
  private View blankPasswordIvView;
  private View pswAgainIvView;
  private View blankPasswordAgainIvView;

  public AuthRegisterPasswordActivity_ViewBinding(AuthRegisterPasswordActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AuthRegisterPasswordActivity_ViewBinding(final AuthRegisterPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has the wrong type, so a layout change shows up at binding time rather than as a null later.
    target.pswCet = Utils.findRequiredViewAsType(source, R.id.psw_cet, "field 'pswCet'", EditText.class);
    target.pswCetAgain = Utils.findRequiredViewAsType(source, R.id.psw_cet_again, "field 'pswCetAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    // Kept so unbind can remove the listener; the activity's own confirmBtn field is cleared
    // separately.
    confirmBtnView = view;
    // Each DebouncingOnClickListener forwards to the single onClick, which picks the action by
    // view id; the library's debouncing drops repeat clicks that arrive before the first one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.cbRememberPassword = Utils.findRequiredViewAsType(source, R.id.cb_remember_password, "field 'cbRememberPassword'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.psw_iv, "field 'ivPsd' and method 'onClick'");
    target.ivPsd = Utils.castView(view, R.id.psw_iv, "field 'ivPsd'", ImageView.class);
    pswIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_password_iv, "field 'ivBlankPsd' and method 'onClick'");
    target.ivBlankPsd = Utils.castView(view, R.id.blank_password_iv, "field 'ivBlankPsd'", ImageView.class);
    blankPasswordIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.psw_again_iv, "field 'ivPsdAgain' and method 'onClick'");
    target.ivPsdAgain = Utils.castView(view, R.id.psw_again_iv, "field 'ivPsdAgain'", ImageView.class);
    pswAgainIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.blank_password_again_iv, "field 'ivBlankPsdAgain' and method 'onClick'");
    target.ivBlankPsdAgain = Utils.castView(view, R.id.blank_password_again_iv, "field 'ivBlankPsdAgain'", ImageView.class);
    blankPasswordAgainIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AuthRegisterPasswordActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pswCet = null;
    target.pswCetAgain = null;
    target.confirmBtn = null;
    target.mToolbar = null;
    target.cbRememberPassword = null;
    target.ivPsd = null;
    target.ivBlankPsd = null;
    target.ivPsdAgain = null;
    target.ivBlankPsdAgain = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that reference the
    // activity.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    pswIvView.setOnClickListener(null);
    pswIvView = null;
    blankPasswordIvView.setOnClickListener(null);
    blankPasswordIvView = null;
    pswAgainIvView.setOnClickListener(null);
    pswAgainIvView = null;
    blankPasswordAgainIvView.setOnClickListener(null);
    blankPasswordAgainIvView = null;
  }
}
