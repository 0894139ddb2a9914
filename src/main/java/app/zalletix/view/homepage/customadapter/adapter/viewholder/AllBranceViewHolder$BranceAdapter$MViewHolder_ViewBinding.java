/*
 * Binds the store image, name and distance views of a store item holder, and routes image clicks
 * to the holder's onViewClicked through a debouncing listener. Unbind nulls the fields, detaches
 * the click listener and may run only once.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AllBranceViewHolder$BranceAdapter$MViewHolder_ViewBinding implements Unbinder{

    private AllBranceViewHolder.BranceAdapter.MViewHolder target;
    /**
     * Kept so that unbind can remove the click listener from the same image view.
     */
    private View view7f090f51;

    @UiThread
    public AllBranceViewHolder$BranceAdapter$MViewHolder_ViewBinding(final AllBranceViewHolder.BranceAdapter.MViewHolder target, View source) {
        this.target = target;

        View view;
        // Looked up as a plain View first because the same view serves both the field binding and
        // the click binding.
        view = Utils.findRequiredView(source, R.id.store_image_tv, "field 'storeImageTv' and method 'onViewClicked'");
        target.storeImageTv = Utils.castView(view, R.id.store_image_tv, "field 'storeImageTv'", ImageView.class);
        view7f090f51 = view;
        // The debouncing listener drops rapid repeat clicks before forwarding one to the holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.storeNameTv=Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'",TextView.class) ;
        target.storeDistanceTv=Utils.findRequiredViewAsType(source, R.id.store_distance_tv, "field 'storeDistanceTv'",TextView.class) ;
    }

    @CallSuper
    @Override
    public void unbind() {
        AllBranceViewHolder.BranceAdapter.MViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.storeImageTv = null;
        target.storeNameTv = null;
        target.storeDistanceTv = null;

        // Removing the listener drops the reference to target that the anonymous listener holds.
        view7f090f51.setOnClickListener(null);
        view7f090f51 = null;
    }
}
