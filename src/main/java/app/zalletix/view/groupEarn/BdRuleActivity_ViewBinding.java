/*
 * Wires BdRuleActivity's toolbar and four guide ImageView fields to views looked up by id, and
 * unbind later clears them. The bindings must exist before the activity reads those fields, and
 * unbind may run only once.
 */
package app.zalletix.view.groupEarn;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BdRuleActivity_ViewBinding implements Unbinder {
  private BdRuleActivity target;

  public BdRuleActivity_ViewBinding(BdRuleActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BdRuleActivity_ViewBinding(BdRuleActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name appears in
    // that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivGuideOne = Utils.findRequiredViewAsType(source, R.id.ivGuideOne, "field 'ivGuideOne'", ImageView.class);
    target.ivGuideTwo = Utils.findRequiredViewAsType(source, R.id.ivGuideTwo, "field 'ivGuideTwo'", ImageView.class);
    target.ivGuideThree = Utils.findRequiredViewAsType(source, R.id.ivGuideThree, "field 'ivGuideThree'", ImageView.class);
    target.ivGuideFour = Utils.findRequiredViewAsType(source, R.id.ivGuideFour, "field 'ivGuideFour'", ImageView.class);
  }

  @Override
  public void unbind() {
    BdRuleActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views after unbinding.
    target.toolbar = null;
    target.ivGuideOne = null;
    target.ivGuideTwo = null;
    target.ivGuideThree = null;
    target.ivGuideFour = null;
  }
}
