/*
 * Binds the header views and the store RecyclerView of AllBranceViewHolder by id, and each must
 * exist with the expected type or binding throws. Unbind nulls the fields, and because it clears
 * the target reference first, a second unbind throws IllegalStateException.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllBranceViewHolder_ViewBinding implements Unbinder{

    private AllBranceViewHolder target;

    @UiThread
    public  AllBranceViewHolder_ViewBinding(AllBranceViewHolder target, View source) {
        this.target = target;

        target.mModuleIconIv = Utils.findRequiredViewAsType(source, R.id.module_icon_iv, "field 'mModuleIconIv'", ImageView.class);
        target.mModuleTitleTv = Utils.findRequiredViewAsType(source, R.id.module_title_tv, "field 'mModuleTitleTv'", TextView.class);
        // Fetched as a plain View because the holder only takes click events from the header row.
        target.mModuleHeadRl =  Utils.findRequiredView(source, R.id.module_head_rl, "field 'mModuleHeadRl'");
        target.mIvShowMore = Utils.findRequiredViewAsType(source, R.id.jiantou, "field 'mIvShowMore'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        AllBranceViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only fields are cleared here; this binding sets no listeners, so there are none to
        // detach.
        target.mModuleIconIv=null;
        target.mModuleTitleTv=null;
        target.mModuleHeadRl=null;
        target.mIvShowMore=null;
        target.recyclerView=null;
    }
}
