/*
 * Fills the four view fields of a VideoEditorAdapter.ViewHolder from its item view and clears them
 * again in unbind. The ViewHolder constructor triggers it through ButterKnife.bind. Each lookup is
 * required, so an item layout without one of these ids fails when the holder is created.
 */
package app.zalletix.view.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoEditorAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VideoEditorAdapter.ViewHolder target;

    /**
     * There is no single-argument constructor, because a holder has no window; the inflated item
     * view is always the search root.
     */
    public VideoEditorAdapter$ViewHolder_ViewBinding(VideoEditorAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivTempAlbum = Utils.findRequiredViewAsType(source, R.id.ivTempAlbum, "field 'ivTempAlbum'", ImageView.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
        target.tvBottomTitle = Utils.findRequiredViewAsType(source, R.id.tvBottomTitle, "field 'tvBottomTitle'", TextView.class);
        target.clRootView = Utils.findRequiredViewAsType(source, R.id.clRootView, "field 'clRootView'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        VideoEditorAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTempAlbum = null;
        target.tvTopTitle = null;
        target.tvBottomTitle = null;
        target.clRootView = null;
    }
}
