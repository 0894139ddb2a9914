/*
 * Connects SettingActivity's fields and click handler to the views under a given root. The
 * constructor looks up each required view by id, casts it to its field's type and stores it. It
 * also attaches a debouncing click listener that forwards to onViewClicked for ten clickable ids.
 * Each clickable view is kept in a field of its own so that unbind can later detach its listener.
 * unbind clears the activity's fields and those listeners and works once; a second call throws
 * IllegalStateException.
 */
package app.zalletix.view.settings;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null is how a second unbind call is
   * detected.
   */
  private SettingActivity target;

  /**
   * These fields exist only so that unbind can remove the click listeners; rl_sysmsg has no
   * activity field, so this is the only reference to it.
   */
  private View rlSysmsgView;
  private View rlOpinionView;
  private View accountSecurityView;
  private View clearCacheView;
  private View versionUpdateView;
  private View rlMySettingCsphoneView;
  private View aboutMeView;
  private View loginOutView;
  private View termsOfServiceView;
  private View agreementView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binding from the window's decor view searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookups throw if the id is missing or the view has the wrong type,
    // and the quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // The view is looked up once and then cast separately, because the same view backs both the
    // field and the click handler.
    view = Utils.findRequiredView(source, R.id.rl_opinion, "field 'mRlOpinion' and method 'onViewClicked'");
    target.mRlOpinion = Utils.castView(view, R.id.rl_opinion, "field 'mRlOpinion'", TextView.class);
    rlOpinionView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks, then passes the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_setting_account_security, "field 'mMySettingAccountSecurity' and method 'onViewClicked'");
    target.mMySettingAccountSecurity = Utils.castView(view, R.id.my_setting_account_security, "field 'mMySettingAccountSecurity'", TextView.class);
    accountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cache label is display-only, so it gets no listener and no entry in the unbind list.
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'mCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_setting_clear_cache, "field 'mMySettingClearCache' and method 'onViewClicked'");
    target.mMySettingClearCache = Utils.castView(view, R.id.my_setting_clear_cache, "field 'mMySettingClearCache'", RelativeLayout.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The version label is only written by the activity, so it too gets no listener.
    target.mMySettingVersion = Utils.findRequiredViewAsType(source, R.id.my_setting_version, "field 'mMySettingVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_setting_version_update, "field 'mMySettingVersionUpdate' and method 'onViewClicked'");
    target.mMySettingVersionUpdate = Utils.castView(view, R.id.my_setting_version_update, "field 'mMySettingVersionUpdate'", RelativeLayout.class);
    versionUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the call-centre title and the number label are display-only views.
    target.mTvCallcenter = Utils.findRequiredViewAsType(source, R.id.tv_callcenter, "field 'mTvCallcenter'", TextView.class);
    target.mMySettingCsphone = Utils.findRequiredViewAsType(source, R.id.my_setting_csphone, "field 'mMySettingCsphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_setting_csphone, "field 'mRlMySettingCsphone' and method 'onViewClicked'");
    target.mRlMySettingCsphone = Utils.castView(view, R.id.rl_my_setting_csphone, "field 'mRlMySettingCsphone'", RelativeLayout.class);
    rlMySettingCsphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_me, "field 'mTvAboutMe' and method 'onViewClicked'");
    target.mTvAboutMe = Utils.castView(view, R.id.tv_about_me, "field 'mTvAboutMe'", TextView.class);
    aboutMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_loginout, "field 'mBtnLoginout' and method 'onViewClicked'");
    target.mBtnLoginout = Utils.castView(view, R.id.btn_loginout, "field 'mBtnLoginout'", Button.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_of_service_tv, "field 'mTermsOfServiceTv' and method 'onViewClicked'");
    target.mTermsOfServiceTv = Utils.castView(view, R.id.terms_of_service_tv, "field 'mTermsOfServiceTv'", TextView.class);
    termsOfServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_tv, "field 'mAgreementTv' and method 'onViewClicked'");
    target.mAgreementTv = Utils.castView(view, R.id.agreement_tv, "field 'mAgreementTv'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_sysmsg is bound only for clicks, so no activity field is assigned for it.
    view = Utils.findRequiredView(source, R.id.rl_sysmsg, "method 'onViewClicked'");
    rlSysmsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Fails fast on a repeated unbind rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after unbinding.
    target.mToolbar = null;
    target.mRlOpinion = null;
    target.mMySettingAccountSecurity = null;
    target.mCacheSize = null;
    target.mMySettingClearCache = null;
    target.mMySettingVersion = null;
    target.mMySettingVersionUpdate = null;
    target.mTvCallcenter = null;
    target.mMySettingCsphone = null;
    target.mRlMySettingCsphone = null;
    target.mTvAboutMe = null;
    target.mBtnLoginout = null;
    target.mTermsOfServiceTv = null;
    target.mAgreementTv = null;

    // Removing each listener breaks the link from the view back to the activity, and then the
    // stored view is dropped.
    rlOpinionView.setOnClickListener(null);
    rlOpinionView = null;
    accountSecurityView.setOnClickListener(null);
    accountSecurityView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    versionUpdateView.setOnClickListener(null);
    versionUpdateView = null;
    rlMySettingCsphoneView.setOnClickListener(null);
    rlMySettingCsphoneView = null;
    aboutMeView.setOnClickListener(null);
    aboutMeView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    termsOfServiceView.setOnClickListener(null);
    termsOfServiceView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    rlSysmsgView.setOnClickListener(null);
    rlSysmsgView = null;
  }
}
