/*
 * Binds SubbranchMapActivity's map view and root layout, and sends clicks from six controls to the
 * activity's single onViewClicked method. The controls are the bus, drive and walk choices, back,
 * location and the third-party map button. Only mapView and rootView become activity fields. The
 * six click sources live only in this object, and unbind uses them to detach their listeners.
 * unbind may run only once.
 */
package app.zalletix.view.found;

import android.view.View;
import android.widget.RelativeLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;

public class SubbranchMapActivity_ViewBinding implements Unbinder {
    private SubbranchMapActivity target;

    /**
     * Click sources with no activity field; unbind needs these references to remove their
     * listeners.
     */
    private View view7f09025f;
    private View view7f09043d;
    private View view7f0914cf;
    private View view7f090173;
    private View view7f0909f4;
    private View view7f0910fb;

    public SubbranchMapActivity_ViewBinding(SubbranchMapActivity target) {
        // The decor view is the search root, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public SubbranchMapActivity_ViewBinding(final SubbranchMapActivity target, View source) {
        this.target = target;

        // The view with id map_view is cast to the AMap 2D MapView; a layout using another map
        // class fails here with an exception.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        // The description names only the method, because bus_tv feeds onViewClicked and is stored
        // on no activity field.
        view7f09025f = Utils.findRequiredView(source, R.id.bus_tv, "method 'onViewClicked'");
        // All six listeners pass the tapped view to the same method, so onViewClicked must branch
        // on its id; the debouncing listener drops rapid repeat taps.
        view7f09025f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f09043d = Utils.findRequiredView(source, R.id.drive_tv, "method 'onViewClicked'");
        view7f09043d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f0914cf = Utils.findRequiredView(source, R.id.walk_tv, "method 'onViewClicked'");
        view7f0914cf.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f090173 = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        view7f090173.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f0909f4 = Utils.findRequiredView(source, R.id.location_iv, "method 'onViewClicked'");
        view7f0909f4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f0910fb = Utils.findRequiredView(source, R.id.third_map_iv, "method 'onViewClicked'");
        view7f0910fb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SubbranchMapActivity target = this.target;
        // Since target was cleared on the first call, a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.rootView = null;

        // Detaching the listeners drops the anonymous listeners' captured reference to the
        // activity.
        view7f09025f.setOnClickListener(null);
        view7f09025f = null;
        view7f09043d.setOnClickListener(null);
        view7f09043d = null;
        view7f0914cf.setOnClickListener(null);
        view7f0914cf = null;
        view7f090173.setOnClickListener(null);
        view7f090173 = null;
        view7f0909f4.setOnClickListener(null);
        view7f0909f4 = null;
        view7f0910fb.setOnClickListener(null);
        view7f0910fb = null;
    }
}
