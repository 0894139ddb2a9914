/*
 * Butter Knife binding for BottomTabItemFragment. The constructor finds the RecyclerView in the
 * given root and stores it on the fragment, and unbind clears it. unbind works only once; a second
 * call throws IllegalStateException.
 */
package app.zalletix.view.customer.addressmanage.mapviewsearch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BottomTabItemFragment_ViewBinding implements Unbinder {

    private BottomTabItemFragment target;

    public BottomTabItemFragment_ViewBinding(BottomTabItemFragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source , R.id.mapview_search_bottom_tab_frag_rv , "field 'mRecyclerView'" , RecyclerView.class);
    }


    @Override
    public void unbind() {
        BottomTabItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
