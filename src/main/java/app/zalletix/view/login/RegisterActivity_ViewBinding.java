/*
 * Binds the views of a RegisterActivity layout into the activity's fields and sends clicks from
 * nine of those views to the activity's single onViewClicked method. The constructor does all
 * lookups and listener wiring in one pass. unbind undoes it by nulling every field it set and
 * detaching every listener it added. The target reference and the nine click-view fields are the
 * state shared between the two. unbind may run only once per binding instance, and a second call
 * throws.
 */
package app.zalletix.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is what its
   * guard checks to reject a repeat call.
   */
  private RegisterActivity target;

  /**
   * Raw references kept only so unbind can detach the listeners. Two of them, inviterTitleLl and
   * scanCodeIv, have no matching field on the activity, so they can only be reached through this
   * class.
   */
  private View choiceCountryRlClickView;
  private View verifyBtnClickView;
  private View acceptProtocolIvClickView;
  private View protocolTvClickView;
  private View nextBtnClickView;
  private View pswIvClickView;
  private View confirmBtnClickView;
  private View inviterTitleLlClickView;
  private View scanCodeIvClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs; otherwise the required lookups below fail.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds the view by id and casts it to the given class. The
    // quoted description goes into the error raised when the view is missing or has the wrong
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.countryNameTv = Utils.findRequiredViewAsType(source, R.id.country_name_tv, "field 'countryNameTv'", TextView.class);
    target.countryCodeTv = Utils.findRequiredViewAsType(source, R.id.country_code_tv, "field 'countryCodeTv'", TextView.class);
    View view;
    // Clickable views follow a fixed pattern: find the view once, cast it into the activity field,
    // keep the raw view for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.choice_country_rl, "field 'choiceCountryRl' and method 'onViewClicked'");
    target.choiceCountryRl = Utils.castView(view, R.id.choice_country_rl, "field 'choiceCountryRl'", RelativeLayout.class);
    choiceCountryRlClickView = view;
    // The debouncing listener ignores a click that follows too closely on an earlier one, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself, so the activity must branch on that
        // view's id to tell the nine sources apart.
        target.onViewClicked(p0);
      }
    });
    target.phoneCet = Utils.findRequiredViewAsType(source, R.id.phone_cet, "field 'phoneCet'", ClearEditText.class);
    target.verifyCet = Utils.findRequiredViewAsType(source, R.id.verify_cet, "field 'verifyCet'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.verify_btn, "field 'verifyBtn' and method 'onViewClicked'");
    target.verifyBtn = Utils.castView(view, R.id.verify_btn, "field 'verifyBtn'", Button.class);
    verifyBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_protocol_iv, "field 'acceptProtocolIv' and method 'onViewClicked'");
    target.acceptProtocolIv = Utils.castView(view, R.id.accept_protocol_iv, "field 'acceptProtocolIv'", ImageView.class);
    acceptProtocolIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'protocolTv' and method 'onViewClicked'");
    target.protocolTv = Utils.castView(view, R.id.protocol_tv, "field 'protocolTv'", TextView.class);
    protocolTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inviterTv = Utils.findRequiredViewAsType(source, R.id.inviter_tv, "field 'inviterTv'", TextView.class);
    target.inviterIv = Utils.findRequiredViewAsType(source, R.id.inviter_iv, "field 'inviterIv'", ImageView.class);
    target.inviterLl = Utils.findRequiredViewAsType(source, R.id.inviter_ll, "field 'inviterLl'", LinearLayout.class);
    target.guiderCodeCet = Utils.findRequiredViewAsType(source, R.id.guider_code_cet, "field 'guiderCodeCet'", ClearEditText.class);
    target.guiderCodeFl = Utils.findRequiredViewAsType(source, R.id.guider_code_fl, "field 'guiderCodeFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    nextBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountLl = Utils.findRequiredViewAsType(source, R.id.account_ll, "field 'accountLl'", LinearLayout.class);
    target.pswCet = Utils.findRequiredViewAsType(source, R.id.psw_cet, "field 'pswCet'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.psw_iv, "field 'pswIv' and method 'onViewClicked'");
    target.pswIv = Utils.castView(view, R.id.psw_iv, "field 'pswIv'", ImageView.class);
    pswIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pswLl = Utils.findRequiredViewAsType(source, R.id.psw_ll, "field 'pswLl'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Only the click is bound here; the activity has no inviterTitleLl field, so this view must
    // stay in the layout even though nothing else references it.
    view = Utils.findRequiredView(source, R.id.inviter_title_ll, "method 'onViewClicked'");
    inviterTitleLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like inviter_title_ll, this view is bound for clicks only and has no matching field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.scan_code_iv, "method 'onViewClicked'");
    scanCodeIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind reaches this line with target already null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means that even if a later step fails, a repeat call still hits
    // the guard above.
    this.target = null;

    // Nulling the fields means the activity no longer holds these views after unbind; any code
    // that reads them afterwards gets null.
    target.toolbar = null;
    target.countryNameTv = null;
    target.countryCodeTv = null;
    target.choiceCountryRl = null;
    target.phoneCet = null;
    target.verifyCet = null;
    target.verifyBtn = null;
    target.acceptProtocolIv = null;
    target.protocolTv = null;
    target.inviterTv = null;
    target.inviterIv = null;
    target.inviterLl = null;
    target.guiderCodeCet = null;
    target.guiderCodeFl = null;
    target.nextBtn = null;
    target.accountLl = null;
    target.pswCet = null;
    target.pswIv = null;
    target.confirmBtn = null;
    target.pswLl = null;
    target.toolbarTitle = null;

    // The anonymous listeners capture target. Removing them stops these views from keeping the
    // activity reachable after unbind.
    choiceCountryRlClickView.setOnClickListener(null);
    choiceCountryRlClickView = null;
    verifyBtnClickView.setOnClickListener(null);
    verifyBtnClickView = null;
    acceptProtocolIvClickView.setOnClickListener(null);
    acceptProtocolIvClickView = null;
    protocolTvClickView.setOnClickListener(null);
    protocolTvClickView = null;
    nextBtnClickView.setOnClickListener(null);
    nextBtnClickView = null;
    pswIvClickView.setOnClickListener(null);
    pswIvClickView = null;
    confirmBtnClickView.setOnClickListener(null);
    confirmBtnClickView = null;
    inviterTitleLlClickView.setOnClickListener(null);
    inviterTitleLlClickView = null;
    scanCodeIvClickView.setOnClickListener(null);
    scanCodeIvClickView = null;
  }
}
