/*
 * Binds the feedback text field, submit button and toolbar of OpinionActivity from a given root,
 * which defaults to the window's decor view, and nulls them again in unbind.
 */
package app.zalletix.view.settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of OpinionActivity by id and assigns them to its fields; unbind() clears them
 * again.
 */
public class OpinionActivity_ViewBinding implements Unbinder {
  private OpinionActivity target;

  public OpinionActivity_ViewBinding(OpinionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpinionActivity_ViewBinding(OpinionActivity target, View source) {
    this.target = target;

    // The lookup fails with the quoted field name if the id is absent or the view is not an
    // EditText.
    target.content = Utils.findRequiredViewAsType(source, R.id.et_opinion_content, "field 'content'", EditText.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    OpinionActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.btSubmit = null;
    target.mToolbar = null;
  }
}
