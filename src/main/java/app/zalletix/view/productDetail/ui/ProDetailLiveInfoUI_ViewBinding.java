/*
 * Binds the single live-content container of ProDetailLiveInfoUI by id and clears it on unbind.
 * The lookup throws if the id is missing or the view is not a LinearLayout.
 */
package app.zalletix.view.productDetail.ui;

import android.view.View;
import android.widget.LinearLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProDetailLiveInfoUI_ViewBinding implements Unbinder {
  private ProDetailLiveInfoUI target;

  public ProDetailLiveInfoUI_ViewBinding(ProDetailLiveInfoUI target) {
    this(target, target);
  }

  public ProDetailLiveInfoUI_ViewBinding(ProDetailLiveInfoUI target, View source) {
    this.target = target;

    target.proDetailLiveContentLl = Utils.findRequiredViewAsType(source, R.id.pro_detail_live_content_ll, "field 'proDetailLiveContentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProDetailLiveInfoUI target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proDetailLiveContentLl = null;
  }
}
