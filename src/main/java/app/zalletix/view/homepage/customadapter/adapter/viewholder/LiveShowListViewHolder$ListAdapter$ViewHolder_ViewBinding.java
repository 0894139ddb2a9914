/*
 * Binds the ten views of one live-show row to the fields of
 * LiveShowListViewHolder.ListAdapter.ViewHolder, and releases them through the Unbinder contract.
 * The constructor looks up each view by id inside the inflated row and casts it to the declared
 * type. A layout that lacks an id, or uses another widget type, therefore fails at binding time
 * with the quoted field name in the message. unbind clears the stored target first and then nulls
 * every field, so a second call throws instead of passing quietly.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LiveShowListViewHolder$ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveShowListViewHolder.ListAdapter.ViewHolder target;

  /**
   * Runs once per inflated row, through ButterKnife.bind in the holder's constructor; after it
   * returns, every row field is non-null.
   */
  public LiveShowListViewHolder$ListAdapter$ViewHolder_ViewBinding(LiveShowListViewHolder.ListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.liveShowPicIv = Utils.findRequiredViewAsType(source, R.id.live_show_pic_iv, "field 'liveShowPicIv'", ImageView.class);
    target.liveShowStatusIv = Utils.findRequiredViewAsType(source, R.id.live_show_status_iv, "field 'liveShowStatusIv'", ImageView.class);
    target.liveShowStatusTextTv = Utils.findRequiredViewAsType(source, R.id.live_show_status_text_tv, "field 'liveShowStatusTextTv'", TextView.class);
    target.lookNumTv = Utils.findRequiredViewAsType(source, R.id.look_num_tv, "field 'lookNumTv'", TextView.class);
    target.liveShowTitleTv = Utils.findRequiredViewAsType(source, R.id.live_show_title_tv, "field 'liveShowTitleTv'", TextView.class);
    target.anchorIv = Utils.findRequiredViewAsType(source, R.id.anchor_iv, "field 'anchorIv'", ImageView.class);
    target.liveShowNickNameTv = Utils.findRequiredViewAsType(source, R.id.live_show_nick_name_tv, "field 'liveShowNickNameTv'", TextView.class);
    target.playTimeTv = Utils.findRequiredViewAsType(source, R.id.play_time_tv, "field 'playTimeTv'", TextView.class);
    target.playStatusLl = Utils.findRequiredViewAsType(source, R.id.play_status_ll, "field 'playStatusLl'", LinearLayout.class);
    target.liveShowItemLl = Utils.findRequiredViewAsType(source, R.id.live_show_item_ll, "field 'liveShowItemLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveShowListViewHolder.ListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveShowPicIv = null;
    target.liveShowStatusIv = null;
    target.liveShowStatusTextTv = null;
    target.lookNumTv = null;
    target.liveShowTitleTv = null;
    target.anchorIv = null;
    target.liveShowNickNameTv = null;
    target.playTimeTv = null;
    target.playStatusLl = null;
    target.liveShowItemLl = null;
  }
}
