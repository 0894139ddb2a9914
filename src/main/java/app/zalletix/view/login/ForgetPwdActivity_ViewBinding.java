/*
 * Binds fifteen views from the layout into ForgetPwdActivity's fields and routes clicks from five
 * of them to onViewClicked, where the activity switches on the view id. Each lookup is required
 * and type-checked, so a layout without one of these ids or with a different view type fails while
 * binding. The clickable views are also kept here so unbind can detach their listeners after it
 * nulls the activity's fields. unbind may run only once; a second call throws.
 */
package app.zalletix.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylarix.androidframe.customView.ClearEditText;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * References to the five clickable views are held separately because unbind clears the
   * activity's fields before it removes these listeners.
   */
  private View choiceCountryRlView;
  private View verifyBtnView;
  private View nextBtnView;
  private View pswIvView;
  private View confirmBtnView;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.countryNameTv = Utils.findRequiredViewAsType(source, R.id.country_name_tv, "field 'countryNameTv'", TextView.class);
    target.countryCodeTv = Utils.findRequiredViewAsType(source, R.id.country_code_tv, "field 'countryCodeTv'", TextView.class);
    // The country row, verify button, next button, eye icon and confirm button each get a field
    // and a shared click route; the other views are only bound.
    View view = Utils.findRequiredView(source, R.id.choice_country_rl, "field 'choiceCountryRl' and method 'onViewClicked'");
    target.choiceCountryRl = Utils.castView(view, R.id.choice_country_rl, "field 'choiceCountryRl'", RelativeLayout.class);
    choiceCountryRlView = view;
    // Each click goes through a debouncing listener, which drops further taps until the current
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneCet = Utils.findRequiredViewAsType(source, R.id.phone_cet, "field 'phoneCet'", ClearEditText.class);
    target.verifyCet = Utils.findRequiredViewAsType(source, R.id.verify_cet, "field 'verifyCet'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.verify_btn, "field 'verifyBtn' and method 'onViewClicked'");
    target.verifyBtn = Utils.castView(view, R.id.verify_btn, "field 'verifyBtn'", Button.class);
    verifyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.protocolLl = Utils.findRequiredViewAsType(source, R.id.protocol_ll, "field 'protocolLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountLl = Utils.findRequiredViewAsType(source, R.id.account_ll, "field 'accountLl'", LinearLayout.class);
    target.pswCet = Utils.findRequiredViewAsType(source, R.id.psw_cet, "field 'pswCet'", ClearEditText.class);
    target.pswLl = Utils.findRequiredViewAsType(source, R.id.psw_ll, "field 'pswLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.psw_iv, "field 'pswIv' and method 'onViewClicked'");
    target.pswIv = Utils.castView(view, R.id.psw_iv, "field 'pswIv'", ImageView.class);
    pswIvView = view;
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
    // Nulling target before clearing the fields makes a repeat call fail at the check above rather
    // than run twice.
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.countryNameTv = null;
    target.countryCodeTv = null;
    target.choiceCountryRl = null;
    target.phoneCet = null;
    target.verifyCet = null;
    target.verifyBtn = null;
    target.protocolLl = null;
    target.nextBtn = null;
    target.accountLl = null;
    target.pswCet = null;
    target.pswLl = null;
    target.pswIv = null;
    target.confirmBtn = null;

    // Removing the listeners drops the anonymous classes that reference the activity, so the views
    // no longer keep it reachable.
    choiceCountryRlView.setOnClickListener(null);
    choiceCountryRlView = null;
    verifyBtnView.setOnClickListener(null);
    verifyBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    pswIvView.setOnClickListener(null);
    pswIvView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
