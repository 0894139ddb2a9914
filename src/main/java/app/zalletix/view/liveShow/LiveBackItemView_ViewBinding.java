/*
 * Connects LiveBackItemView's annotated fields to child views found under the item itself, and
 * clears them again on unbind. It sets no listeners, since clicks are wired in setData.
 */
package app.zalletix.view.liveShow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LiveBackItemView_ViewBinding implements Unbinder {
  private LiveBackItemView target;

  public LiveBackItemView_ViewBinding(LiveBackItemView target) {
    // The item view serves as its own lookup root, matching how it inflates its layout into
    // itself.
    this(target, target);
  }

  public LiveBackItemView_ViewBinding(LiveBackItemView target, View source) {
    this.target = target;

    // Every field is required, so a missing id makes the lookup throw. The typed variant also
    // checks the view's class, so a layout change that renames or retypes a view fails here at
    // construction.
    target.vLivePlayBackDevices = Utils.findRequiredView(source, R.id.v_live_play_back_devices, "field 'vLivePlayBackDevices'");
    target.ivPlayBackLive = Utils.findRequiredViewAsType(source, R.id.iv_play_back_live, "field 'ivPlayBackLive'", ImageView.class);
    target.llytPlayBackHead = Utils.findRequiredViewAsType(source, R.id.llyt_play_back_head, "field 'llytPlayBackHead'", RelativeLayout.class);
    target.ivLivePlayBackLivePic = Utils.findRequiredViewAsType(source, R.id.iv_live_play_back_live_pic, "field 'ivLivePlayBackLivePic'", ImageView.class);
    target.tvPlayBackTitle = Utils.findRequiredViewAsType(source, R.id.tv_play_back_title, "field 'tvPlayBackTitle'", TextView.class);
    target.ivPlayBackAnchorLogo = Utils.findRequiredViewAsType(source, R.id.iv_play_back_anchor_logo, "field 'ivPlayBackAnchorLogo'", ImageView.class);
    target.tvPlayBackNick = Utils.findRequiredViewAsType(source, R.id.tv_play_back_nick, "field 'tvPlayBackNick'", TextView.class);
    target.tvPlayBackLiveHour = Utils.findRequiredViewAsType(source, R.id.tv_play_back_live_hour, "field 'tvPlayBackLiveHour'", TextView.class);
    target.rlytLivePlayBackContent = Utils.findRequiredViewAsType(source, R.id.rlyt_live_play_back_content, "field 'rlytLivePlayBackContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveBackItemView target = this.target;
    // This guards against a double unbind. Afterwards the binding holds no target and the item's
    // fields are null, so setData must not run on the item again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLivePlayBackDevices = null;
    target.ivPlayBackLive = null;
    target.llytPlayBackHead = null;
    target.ivLivePlayBackLivePic = null;
    target.tvPlayBackTitle = null;
    target.ivPlayBackAnchorLogo = null;
    target.tvPlayBackNick = null;
    target.tvPlayBackLiveHour = null;
    target.rlytLivePlayBackContent = null;
  }
}
