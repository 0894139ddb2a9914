/*
 * Looks up the four layout views by id and assigns them to the activity's fields, failing when a
 * view is missing or has the wrong type; unbind clears the fields again.
 */
package app.zalletix.view.liveShow.realtime;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;

public class LiveShowRealTimeActivity_ViewBinding implements Unbinder {
  private LiveShowRealTimeActivity target;

  public LiveShowRealTimeActivity_ViewBinding(LiveShowRealTimeActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have been
    // called.
    this(target, target.getWindow().getDecorView());
  }

  public LiveShowRealTimeActivity_ViewBinding(LiveShowRealTimeActivity target, View source) {
    this.target = target;

    target.mSurfaceLl = Utils.findRequiredViewAsType(source, R.id.surface_ll, "field 'mSurfaceLl'", LinearLayout.class);
    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.texture_view, "field 'mTextureView'", PLVideoTextureView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    target.mLoadingContainer = Utils.findRequiredViewAsType(source, R.id.loading_container, "field 'mLoadingContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveShowRealTimeActivity target = this.target;
    // A second unbind call throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurfaceLl = null;
    target.mTextureView = null;
    target.mContainer = null;
    target.mLoadingContainer = null;
  }
}
