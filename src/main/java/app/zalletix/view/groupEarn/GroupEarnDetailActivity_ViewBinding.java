/*
 * Binds the detail activity's view fields to views found by id and releases them again. The
 * constructor looks up every required view in a source view and assigns it to the target's field.
 * `unbind()` nulls those fields and the target reference, so each instance can be unbound only
 * once.
 */
package app.zalletix.view.groupEarn;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.view.groupEarn.widget.GroupDetailCountDownView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GroupEarnDetailActivity_ViewBinding implements Unbinder {
  private GroupEarnDetailActivity target;

  public GroupEarnDetailActivity_ViewBinding(GroupEarnDetailActivity target) {
    // The default source is the window's decor view, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public GroupEarnDetailActivity_ViewBinding(GroupEarnDetailActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails when the id is absent or the view has another type; the
    // quoted field name labels that error.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvNeedGroupBuyPerson = Utils.findRequiredViewAsType(source, R.id.tvNeedGroupBuyPerson, "field 'tvNeedGroupBuyPerson'", TextView.class);
    target.tvNeedPerson = Utils.findRequiredViewAsType(source, R.id.tvNeedPerson, "field 'tvNeedPerson'", TextView.class);
    target.timerDown = Utils.findRequiredViewAsType(source, R.id.timerDown, "field 'timerDown'", GroupDetailCountDownView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lnGroupEarnNow = Utils.findRequiredViewAsType(source, R.id.lnGroupEarnNow, "field 'lnGroupEarnNow'", LinearLayout.class);
    target.tvMyInitiate = Utils.findRequiredViewAsType(source, R.id.tvMyInitiate, "field 'tvMyInitiate'", TextView.class);
    target.lnJoinOther = Utils.findRequiredViewAsType(source, R.id.lnJoinOther, "field 'lnJoinOther'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupEarnDetailActivity target = this.target;
    // A second `unbind` call throws instead of silently clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first lets the activity be collected even though this binder object
    // remains.
    this.target = null;

    target.tvNickname = null;
    target.tvNeedGroupBuyPerson = null;
    target.tvNeedPerson = null;
    target.timerDown = null;
    target.toolbar = null;
    target.lnGroupEarnNow = null;
    target.tvMyInitiate = null;
    target.lnJoinOther = null;
  }
}
