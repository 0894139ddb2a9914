/*
 * Connects StoreNewsWithGoodsHolder's six view fields to views in a source layout, and clears them
 * again. The constructor looks up each id with findRequiredViewAsType, which fails when a view is
 * missing or has another type. The module head is looked up as a plain View with no type check.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylarix.androidframe.customView.ExactlyListView;

public class StoreNewsWithGoodsHolder_ViewBinding implements Unbinder {
  private StoreNewsWithGoodsHolder target;

  public StoreNewsWithGoodsHolder_ViewBinding(StoreNewsWithGoodsHolder target, View source) {
    this.target = target;

    target.moduleIconIv = Utils.findRequiredViewAsType(source, R.id.module_icon_iv, "field 'moduleIconIv'", ImageView.class);
    target.moduleTitleTv = Utils.findRequiredViewAsType(source, R.id.module_title_tv, "field 'moduleTitleTv'", TextView.class);
    target.moduleMoreTv = Utils.findRequiredViewAsType(source, R.id.module_more_tv, "field 'moduleMoreTv'", TextView.class);
    target.remainTimeTv = Utils.findRequiredViewAsType(source, R.id.remain_time_tv, "field 'remainTimeTv'", TextView.class);
    target.moduleHeadRl = Utils.findRequiredView(source, R.id.module_head_rl, "field 'moduleHeadRl'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ExactlyListView.class);
  }

  @Override
  public void unbind() {
    StoreNewsWithGoodsHolder target = this.target;
    // unbind may run only once: the first call nulls the target and every field, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moduleIconIv = null;
    target.moduleTitleTv = null;
    target.moduleMoreTv = null;
    target.remainTimeTv = null;
    target.moduleHeadRl = null;
    target.listView = null;
  }
}
