/*
 * Binds the activity's annotated fields to views of its layout and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument form searches
 * any given root. Each lookup goes by id and is checked against the field's type. unbind sets
 * every bound field to null and forgets the target.
 */
package app.zalletix.view.order.orderDetail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.view.order.orderDetail.moduleViews.OrderActionView;
import app.zalletix.view.order.orderDetail.moduleViews.OrderCustomView;
import app.zalletix.view.order.orderDetail.moduleViews.OrderExpressView;
import app.zalletix.view.order.orderDetail.moduleViews.OrderGoodsView;
import app.zalletix.view.order.orderDetail.moduleViews.OrderHeadView;
import app.zalletix.view.order.orderDetail.moduleViews.OrderInfoView;
import app.zalletix.view.order.orderDetail.moduleViews.OrderMapView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderDetailNewActivity_ViewBinding implements Unbinder {
  private OrderDetailNewActivity target;

  /**
   * Uses the whole window hierarchy as the search root, so the activity's content view must
   * already be set.
   */
  public OrderDetailNewActivity_ViewBinding(OrderDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailNewActivity_ViewBinding(OrderDetailNewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when no view has the id or the view has another type; the
    // quoted field name goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainNsv = Utils.findRequiredViewAsType(source, R.id.main_nsv, "field 'mainNsv'", NestedScrollView.class);
    target.mainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", LinearLayout.class);
    target.headMainView = Utils.findRequiredViewAsType(source, R.id.head_main_view, "field 'headMainView'", OrderHeadView.class);
    target.mapMainView = Utils.findRequiredViewAsType(source, R.id.map_main_view, "field 'mapMainView'", OrderMapView.class);
    target.expressMainView = Utils.findRequiredViewAsType(source, R.id.express_main_view, "field 'expressMainView'", OrderExpressView.class);
    target.customMainView = Utils.findRequiredViewAsType(source, R.id.custom_main_view, "field 'customMainView'", OrderCustomView.class);
    target.goodsMainView = Utils.findRequiredViewAsType(source, R.id.goods_main_view, "field 'goodsMainView'", OrderGoodsView.class);
    target.infoMainView = Utils.findRequiredViewAsType(source, R.id.info_main_view, "field 'infoMainView'", OrderInfoView.class);
    target.actionMainView = Utils.findRequiredViewAsType(source, R.id.action_main_view, "field 'actionMainView'", OrderActionView.class);
    target.adRecycle = Utils.findRequiredViewAsType(source, R.id.ad_recyclerview, "field 'adRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderDetailNewActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views after unbinding.
    target.toolbar = null;
    target.mainNsv = null;
    target.mainLl = null;
    target.headMainView = null;
    target.mapMainView = null;
    target.expressMainView = null;
    target.customMainView = null;
    target.goodsMainView = null;
    target.infoMainView = null;
    target.actionMainView = null;
    target.adRecycle = null;
  }
}
