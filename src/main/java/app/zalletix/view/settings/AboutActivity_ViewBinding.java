/*
 * Binds the web view and toolbar of AboutActivity from a given root, which defaults to the
 * window's decor view, and nulls both fields again in unbind. findRequiredViewAsType fails at once
 * if an id is missing or has another type.
 */
package app.zalletix.view.settings;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of AboutActivity by id and assigns them to its fields; unbind() clears them
 * again.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.mWvAboutMe = Utils.findRequiredViewAsType(source, R.id.wv_about_me, "field 'mWvAboutMe'", WebView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWvAboutMe = null;
    target.mToolbar = null;
  }
}
