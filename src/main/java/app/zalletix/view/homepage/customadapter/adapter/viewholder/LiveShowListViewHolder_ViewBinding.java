/*
 * Binds the header and list widgets of LiveShowListViewHolder to its annotated fields, and nulls
 * them on unbind. The header row is taken as a plain View, while the other five are cast to their
 * widget types, so a wrong widget type for those ids fails during binding. Binding happens inside
 * the holder's constructor, before the adapter is attached to the list view.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylarix.androidframe.customView.ExactlyListView;

public class LiveShowListViewHolder_ViewBinding implements Unbinder {
  private LiveShowListViewHolder target;

  public LiveShowListViewHolder_ViewBinding(LiveShowListViewHolder target, View source) {
    this.target = target;

    target.mModuleIconIv = Utils.findRequiredViewAsType(source, R.id.module_icon_iv, "field 'mModuleIconIv'", ImageView.class);
    target.mModuleTitleTv = Utils.findRequiredViewAsType(source, R.id.module_title_tv, "field 'mModuleTitleTv'", TextView.class);
    target.mModuleMoreTv = Utils.findRequiredViewAsType(source, R.id.module_more_tv, "field 'mModuleMoreTv'", TextView.class);
    target.mIvRightMoreArrow = Utils.findRequiredViewAsType(source, R.id.jiantou, "field 'mIvRightMoreArrow'", ImageView.class);
    target.mModuleHeadRl = Utils.findRequiredView(source, R.id.module_head_rl, "field 'mModuleHeadRl'");
    target.mLiveShowListView = Utils.findRequiredViewAsType(source, R.id.live_show_list_view, "field 'mLiveShowListView'", ExactlyListView.class);
  }

  @Override
  public void unbind() {
    LiveShowListViewHolder target = this.target;
    // A cleared target means unbind already ran, so calling it twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModuleIconIv = null;
    target.mModuleTitleTv = null;
    target.mModuleMoreTv = null;
    target.mIvRightMoreArrow = null;
    target.mModuleHeadRl = null;
    target.mLiveShowListView = null;
  }
}
