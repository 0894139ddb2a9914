/*
 * Looks up the activity's four views by id and assigns them to its fields; unbind sets those
 * fields back to null. findRequiredViewAsType throws if a view is missing or has the wrong type,
 * so a layout without these ids fails at bind time.
 */
package app.zalletix.view.liveShow.vod;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;

public class VODPlayActivity_ViewBinding implements Unbinder {
  private VODPlayActivity target;

  public VODPlayActivity_ViewBinding(VODPlayActivity target) {
    // With no source view given, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VODPlayActivity_ViewBinding(VODPlayActivity target, View source) {
    this.target = target;

    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.texture_view, "field 'mTextureView'", PLVideoTextureView.class);
    target.mSurfaceLl = Utils.findRequiredViewAsType(source, R.id.surface_ll, "field 'mSurfaceLl'", LinearLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    target.mLoadingContainer = Utils.findRequiredViewAsType(source, R.id.loading_container, "field 'mLoadingContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VODPlayActivity target = this.target;
    // Clearing target first means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextureView = null;
    target.mSurfaceLl = null;
    target.mContainer = null;
    target.mLoadingContainer = null;
  }
}
