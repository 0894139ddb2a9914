/*
 * Binds HorizontalViewHolder's module title, title row, ad image and its container, and the
 * recycler view from the item view. It fails at bind time if any id is missing or of another type.
 * unbind() nulls the five fields and refuses to run twice.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of HorizontalViewHolder by id and assigns them to its fields; unbind() clears
 * them again.
 */
public class HorizontalViewHolder_ViewBinding implements Unbinder {
  private HorizontalViewHolder target;

  /**
   * There is no one-argument form here; the caller passes the item view as source.
   */
  public HorizontalViewHolder_ViewBinding(HorizontalViewHolder target, View source) {
    this.target = target;

    target.modularTitle = Utils.findRequiredViewAsType(source, R.id.modular_title, "field 'modularTitle'", TextView.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.modular_title_ll, "field 'titleLl'", LinearLayout.class);
    target.adRl = Utils.findRequiredViewAsType(source, R.id.ad_image_rl, "field 'adRl'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.adIv = Utils.findRequiredViewAsType(source, R.id.ad_image_view, "field 'adIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    HorizontalViewHolder target = this.target;
    // target is nulled before the fields, and it is the only record of whether this binding is
    // still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modularTitle = null;
    target.titleLl = null;
    target.adRl = null;
    target.recyclerView = null;
    target.adIv = null;
  }
}
