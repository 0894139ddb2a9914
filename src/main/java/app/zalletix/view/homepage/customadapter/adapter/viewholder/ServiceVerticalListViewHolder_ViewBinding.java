/*
 * Looks up the four views of a ServiceVerticalListViewHolder in a source view and stores them in
 * its fields. Clicks on the goods_more view are routed to the holder's click method. unbind clears
 * those fields and removes that click listener, so it can run only once per binding.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceVerticalListViewHolder_ViewBinding implements Unbinder {
  private ServiceVerticalListViewHolder target;

  private View goodsMoreView;

  public ServiceVerticalListViewHolder_ViewBinding(ServiceVerticalListViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The goods_more view serves both a field and the click method. It is found once, cast for the
    // field, and kept in goodsMoreView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.goods_more, "field 'goodsMoreTv' and method 'click'");
    target.goodsMoreTv = Utils.castView(view, R.id.goods_more, "field 'goodsMoreTv'", TextView.class);
    goodsMoreView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.multitudeGoodsRv =  Utils.findRequiredViewAsType(source, R.id.multitude_goods_grid_view, "field 'multitudeGoodsRv'", RecyclerView.class);
    target.modularTitleLL = Utils.findRequiredViewAsType(source, R.id.modular_title_ll, "field 'modularTitleLL'", LinearLayout.class);
    target.modularTitle = Utils.findRequiredViewAsType(source, R.id.modular_title, "field 'modularTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceVerticalListViewHolder target = this.target;
    // Because the target is nulled right after this check, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsMoreTv = null;
    target.multitudeGoodsRv = null;
    target.modularTitleLL = null;
    target.modularTitle = null;

    // Removing the listener ends the listener's hold on the cleared target.
    goodsMoreView.setOnClickListener(null);
    goodsMoreView = null;
  }
}
