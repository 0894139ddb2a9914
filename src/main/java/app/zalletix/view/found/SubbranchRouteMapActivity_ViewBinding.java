/*
 * Looks up SubbranchRouteMapActivity's map, route text, distance text, route list and two icon
 * views by id, and clears them in unbind. No listeners are attached here, so any click handling on
 * the back and location icons has to be set up by the activity itself. Every lookup is required
 * and typed, so a missing or mistyped view throws during construction.
 */
package app.zalletix.view.found;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;

public class SubbranchRouteMapActivity_ViewBinding implements Unbinder {
  private SubbranchRouteMapActivity target;

  public SubbranchRouteMapActivity_ViewBinding(SubbranchRouteMapActivity target) {
    // Uses the window's decor view as the search root, so this must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SubbranchRouteMapActivity_ViewBinding(SubbranchRouteMapActivity target, View source) {
    this.target = target;

    // The map's layout id is map, not map_view as in SubbranchMapActivity, so the two screens need
    // different layouts.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.pathTxt = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'pathTxt'", TextView.class);
    target.distanceTxt = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'distanceTxt'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view_route_line, "field 'mRecyclerView'", RecyclerView.class);
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backImageView'", ImageView.class);
    target.locationImageView = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'locationImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubbranchRouteMapActivity target = this.target;
    // Throws on a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.pathTxt = null;
    target.distanceTxt = null;
    target.mRecyclerView = null;
    target.backImageView = null;
    target.locationImageView = null;
  }
}
