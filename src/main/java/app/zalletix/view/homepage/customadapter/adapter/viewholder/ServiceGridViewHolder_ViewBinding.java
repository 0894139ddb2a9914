/*
 * Assigns the grid holder's four fields to the required views of their ids, cast to their types; a
 * missing view or a wrong type throws while binding. unbind nulls the same fields and the target,
 * and throws on a second call.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ServiceGridViewHolder_ViewBinding implements Unbinder {
  private ServiceGridViewHolder target;

  @UiThread
  public ServiceGridViewHolder_ViewBinding(ServiceGridViewHolder target, View source) {
    this.target = target;

    // The id goods_more here is a TextView, stored in goodsMoreTv.
    target.goodsMoreTv = Utils.findRequiredViewAsType(source, R.id.goods_more, "field 'goodsMoreTv'", TextView.class);
    target.multitudeGoodsRv = Utils.findRequiredViewAsType(source, R.id.multitude_goods_grid_view, "field 'multitudeGoodsRv'", RecyclerView.class);
    target.modularTitleLL = Utils.findRequiredViewAsType(source, R.id.modular_title_ll, "field 'modularTitleLL'", LinearLayout.class);
    target.modularTitle = Utils.findRequiredViewAsType(source, R.id.modular_title, "field 'modularTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.goodsMoreTv = null;
    target.multitudeGoodsRv = null;
    target.modularTitleLL = null;
    target.modularTitle = null;
  }
}
