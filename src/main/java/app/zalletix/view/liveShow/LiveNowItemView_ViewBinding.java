/*
 * Assigns LiveNowItemView's annotated fields from child views under the item itself, and nulls
 * them on unbind. No click handlers are wired here, as setData installs its own.
 */
package app.zalletix.view.liveShow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LiveNowItemView_ViewBinding implements Unbinder {
  private LiveNowItemView target;

  public LiveNowItemView_ViewBinding(LiveNowItemView target) {
    // The item is its own lookup root because it inflates its layout into itself.
    this(target, target);
  }

  public LiveNowItemView_ViewBinding(LiveNowItemView target, View source) {
    this.target = target;

    // Every lookup throws with the quoted field name when the id is absent. The typed lookups also
    // throw when the found view is not an ImageView, TextView or RelativeLayout as declared.
    target.vLiveRoomTypeDevices = Utils.findRequiredView(source, R.id.v_live_room_type_devices, "field 'vLiveRoomTypeDevices'");
    target.ivLiveRoomLive = Utils.findRequiredViewAsType(source, R.id.iv_live_room_live, "field 'ivLiveRoomLive'", ImageView.class);
    target.llytLiveRoomHead = Utils.findRequiredViewAsType(source, R.id.llyt_live_room_head, "field 'llytLiveRoomHead'", RelativeLayout.class);
    target.itemLiveRoomLivePic = Utils.findRequiredViewAsType(source, R.id.item_live_room_live_pic, "field 'itemLiveRoomLivePic'", ImageView.class);
    target.itemLiveRoomMaskIv = Utils.findRequiredViewAsType(source, R.id.item_live_room_mask_iv, "field 'itemLiveRoomMaskIv'", ImageView.class);
    target.tvLiveLookingNum = Utils.findRequiredViewAsType(source, R.id.tv_live_looking_num, "field 'tvLiveLookingNum'", TextView.class);
    target.ivLiveRoomAnchorLogo = Utils.findRequiredViewAsType(source, R.id.iv_live_room_anchor_logo, "field 'ivLiveRoomAnchorLogo'", ImageView.class);
    target.tvLiveRoomTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_room_title, "field 'tvLiveRoomTitle'", TextView.class);
    target.tvLiveRoomAnchorNick = Utils.findRequiredViewAsType(source, R.id.tv_live_room_anchor_nick, "field 'tvLiveRoomAnchorNick'", TextView.class);
    // anchorInfoRl must be bound before setData, which reads its background and would fail on a
    // null field.
    target.anchorInfoRl = Utils.findRequiredViewAsType(source, R.id.anchor_info_rl, "field 'anchorInfoRl'", RelativeLayout.class);
    target.llytLiveRoomContent = Utils.findRequiredViewAsType(source, R.id.llyt_live_room_content, "field 'llytLiveRoomContent'", RelativeLayout.class);
    target.latestFooter = Utils.findRequiredView(source, R.id.latest_footer, "field 'latestFooter'");
  }

  @Override
  public void unbind() {
    LiveNowItemView target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are cleared, so
    // the binding no longer reaches the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the item's fields are null, so any later setData call on the same view would
    // throw.
    target.vLiveRoomTypeDevices = null;
    target.ivLiveRoomLive = null;
    target.llytLiveRoomHead = null;
    target.itemLiveRoomLivePic = null;
    target.itemLiveRoomMaskIv = null;
    target.tvLiveLookingNum = null;
    target.ivLiveRoomAnchorLogo = null;
    target.tvLiveRoomTitle = null;
    target.tvLiveRoomAnchorNick = null;
    target.anchorInfoRl = null;
    target.llytLiveRoomContent = null;
    target.latestFooter = null;
  }
}
