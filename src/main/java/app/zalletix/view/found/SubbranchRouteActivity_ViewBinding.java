/*
 * Wires the route activity's twelve view fields to their layout ids and clears them again. Each
 * lookup checks both that the view is present and that it has the right type, naming the field in
 * the error. unbind nulls the target reference first and then every field, and it may be called
 * only once.
 */
package app.zalletix.view.found;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

public class SubbranchRouteActivity_ViewBinding implements Unbinder {
  private SubbranchRouteActivity target;

  public SubbranchRouteActivity_ViewBinding(SubbranchRouteActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SubbranchRouteActivity_ViewBinding(SubbranchRouteActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.locationMyTxt = Utils.findRequiredViewAsType(source, R.id.tv_location_my, "field 'locationMyTxt'", TextView.class);
    target.locationShopTxt = Utils.findRequiredViewAsType(source, R.id.tv_location_shop, "field 'locationShopTxt'", TextView.class);
    target.exchangeImageView = Utils.findRequiredViewAsType(source, R.id.iv_exchange, "field 'exchangeImageView'", ImageView.class);
    target.busTxt = Utils.findRequiredViewAsType(source, R.id.tv_bus, "field 'busTxt'", TextView.class);
    target.tabSelectImageView1 = Utils.findRequiredViewAsType(source, R.id.iv_tab_select1, "field 'tabSelectImageView1'", ImageView.class);
    target.driveTxt = Utils.findRequiredViewAsType(source, R.id.tv_drive, "field 'driveTxt'", TextView.class);
    target.tabSelectImageView2 = Utils.findRequiredViewAsType(source, R.id.iv_tab_select2, "field 'tabSelectImageView2'", ImageView.class);
    target.walkTxt = Utils.findRequiredViewAsType(source, R.id.tv_walk, "field 'walkTxt'", TextView.class);
    target.tabSelectImageView3 = Utils.findRequiredViewAsType(source, R.id.iv_tab_select3, "field 'tabSelectImageView3'", ImageView.class);
    // Bound as the same map-library MapView class the activity declares, so the layout element
    // must be that class.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view_shop_route, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubbranchRouteActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above fire on any later call.
    this.target = null;

    // From here on the activity's view fields are null, so code running after unbind must not
    // touch them.
    target.mToolbar = null;
    target.locationMyTxt = null;
    target.locationShopTxt = null;
    target.exchangeImageView = null;
    target.busTxt = null;
    target.tabSelectImageView1 = null;
    target.driveTxt = null;
    target.tabSelectImageView2 = null;
    target.walkTxt = null;
    target.tabSelectImageView3 = null;
    target.mapView = null;
    target.mRecyclerView = null;
  }
}
