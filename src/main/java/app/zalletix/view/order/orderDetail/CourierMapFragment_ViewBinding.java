/*
 * Binds CourierMapFragment's map view and refresh button from a root view, and routes
 * refresh-button clicks through a debouncing listener to onViewClicked. unbind clears those fields
 * and the click listener; a second unbind throws IllegalStateException because the target is
 * already null.
 */
package app.zalletix.view.order.orderDetail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

public class CourierMapFragment_ViewBinding implements Unbinder {
  private CourierMapFragment target;

  private View refreshIvView;

  @UiThread
  public CourierMapFragment_ViewBinding(final CourierMapFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    View view;
    // findRequiredView fails if refresh_iv is absent, and its description names the field and the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.refresh_iv, "field 'mRefreshIv' and method 'onViewClicked'");
    target.mRefreshIv = Utils.castView(view, R.id.refresh_iv, "field 'mRefreshIv'", ImageView.class);
    // The view is kept so that unbind can detach its click listener.
    refreshIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CourierMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mRefreshIv = null;

    refreshIvView.setOnClickListener(null);
    refreshIvView = null;
  }
}
