/*
 * Connects StoreNewsWithSmallPicHolder's header views, the RecyclerView and the arrow image to
 * views in a source layout, and nulls them again on unbind. Each lookup fails when a view id is
 * missing from the layout or has a different view type.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StoreNewsWithSmallPicHolder_ViewBinding implements Unbinder {
  private StoreNewsWithSmallPicHolder target;

  public StoreNewsWithSmallPicHolder_ViewBinding(StoreNewsWithSmallPicHolder target,
      View source) {
    this.target = target;

    target.mModuleIconIv = Utils.findRequiredViewAsType(source, R.id.module_icon_iv, "field 'mModuleIconIv'", ImageView.class);
    target.mModuleTitleTv = Utils.findRequiredViewAsType(source, R.id.module_title_tv, "field 'mModuleTitleTv'", TextView.class);
    target.mModuleMoreTv = Utils.findRequiredViewAsType(source, R.id.module_more_tv, "field 'mModuleMoreTv'", TextView.class);
    // The head layout is fetched as a plain View, so any view type is accepted for this id.
    target.mModuleHeadRl = Utils.findRequiredView(source, R.id.module_head_rl, "field 'mModuleHeadRl'");
    target.mRecyclView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mRecyclView'", RecyclerView.class);
    target.mIvRightArrow = Utils.findRequiredViewAsType(source, R.id.jiantou, "field 'mIvRightArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreNewsWithSmallPicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw instead of writing to fields that are
    // already cleared.
    this.target = null;

    target.mModuleIconIv = null;
    target.mModuleTitleTv = null;
    target.mModuleMoreTv = null;
    target.mModuleHeadRl = null;
    target.mRecyclView = null;
    target.mIvRightArrow = null;
  }
}
