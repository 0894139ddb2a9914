/*
 * Binds DateTabView's three view fields to the views found by id under a source view, and nulls
 * them again on unbind; unbind can succeed only once.
 */
package app.zalletix.view.storeService.subscribe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DateTabView_ViewBinding implements Unbinder {
  private DateTabView target;

  public DateTabView_ViewBinding(DateTabView target) {
    // With one argument the view itself is the search root, as used when the view binds itself.
    this(target, target);
  }

  public DateTabView_ViewBinding(DateTabView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the quoted field in the message.
    target.dateTitleTv = Utils.findRequiredViewAsType(source, R.id.date_title_tv, "field 'dateTitleTv'", TextView.class);
    target.shortDateTv = Utils.findRequiredViewAsType(source, R.id.short_date_tv, "field 'shortDateTv'", TextView.class);
    target.dateLlyt = Utils.findRequiredViewAsType(source, R.id.date_llyt, "field 'dateLlyt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DateTabView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.dateTitleTv = null;
    target.shortDateTv = null;
    target.dateLlyt = null;
  }
}
