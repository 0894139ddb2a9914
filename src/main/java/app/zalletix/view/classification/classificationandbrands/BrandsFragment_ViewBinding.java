/*
 * Binds BrandsFragment's refresh layout and recycler view by id from the inflated view and clears
 * them on unbind; findRequiredViewAsType throws if a view is missing or of another type.
 */
package app.zalletix.view.classification.classificationandbrands;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandsFragment_ViewBinding implements Unbinder {
    private BrandsFragment target;

    public BrandsFragment_ViewBinding(BrandsFragment target, View source) {
        this.target = target;
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.brands_srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.brands_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BrandsFragment target = this.target;
        // Unbinding twice throws, because the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
