/*
 * Assigns the holder's four view fields by id from the item view, throwing if a view is missing or
 * of the wrong type. unbind clears those fields and the held target, and a second unbind throws
 * IllegalStateException.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GridViewHolder_ViewBinding implements Unbinder {
  private GridViewHolder target;

  public GridViewHolder_ViewBinding(GridViewHolder target, View source) {
    this.target = target;

    target.goodsMoreTv = Utils.findRequiredViewAsType(source, R.id.goods_more, "field 'goodsMoreTv'", TextView.class);
    target.multitudeGoodsGv = Utils.findRequiredViewAsType(source, R.id.multitude_goods_grid_view, "field 'multitudeGoodsGv'", RecyclerView.class);
    target.modularTitleLL = Utils.findRequiredViewAsType(source, R.id.modular_title_ll, "field 'modularTitleLL'", LinearLayout.class);
    target.modularTitle = Utils.findRequiredViewAsType(source, R.id.modular_title, "field 'modularTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GridViewHolder target = this.target;
    // Clearing target right after this check makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsMoreTv = null;
    target.multitudeGoodsGv = null;
    target.modularTitleLL = null;
    target.modularTitle = null;
  }
}
