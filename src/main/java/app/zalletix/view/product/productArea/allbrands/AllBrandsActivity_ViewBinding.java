/*
 * Fills the five view fields of AllBrandsActivity by looking up their ids in a root view and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as that
 * root. findRequiredViewAsType fails if a view is missing or has another type.
 */
package app.zalletix.view.product.productArea.allbrands;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.customView.alphabeticalList.AlphabeticalBar;

public class AllBrandsActivity_ViewBinding implements Unbinder {
    private AllBrandsActivity target;

    public AllBrandsActivity_ViewBinding(AllBrandsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AllBrandsActivity_ViewBinding(AllBrandsActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.all_brands_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRvAllBrands = Utils.findRequiredViewAsType(source, R.id.all_brands_rv, "field 'mRvAllBrands'", RecyclerView.class);
        target.mAlphabeticalBar = Utils.findRequiredViewAsType(source, R.id.all_brands_alphabar, "field 'mAlphabeticalBar'", AlphabeticalBar.class);
        target.mTvCenter = Utils.findRequiredViewAsType(source, R.id.all_brands_center_tv, "field 'mTvCenter'", TextView.class);
    }

    @Override
    public void unbind() {
        AllBrandsActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind is detected and
        // throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRefreshLayout = null;
        target.mRvAllBrands = null;
        target.mAlphabeticalBar = null;
        target.mTvCenter = null;
    }
}
