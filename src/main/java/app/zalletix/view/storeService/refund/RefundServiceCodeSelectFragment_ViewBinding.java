/*
 * Connects the fragment's six view fields to the views found by ID under the given root, and
 * clears them again on unbind. findRequiredViewAsType throws if a view is missing or has the wrong
 * type. The error names the field so the broken binding is easy to find.
 */
package app.zalletix.view.storeService.refund;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefundServiceCodeSelectFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind, and a null value marks the bindings as cleared.
     */
    private RefundServiceCodeSelectFragment target;

    public RefundServiceCodeSelectFragment_ViewBinding(RefundServiceCodeSelectFragment target, View source) {
        this.target = target;

        target.mTvCodeHint = Utils.findRequiredViewAsType(source, R.id.tv_code_select_hint, "field 'mTvCodeHint'", TextView.class);
        target.mCbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_code_select, "field 'mCbSelectAll'", CheckBox.class);
        target.mTvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_code_select, "field 'mTvSelectAll'", TextView.class);
        target.mBtCodeSelect = Utils.findRequiredViewAsType(source, R.id.bt_code_select, "field 'mBtCodeSelect'", Button.class);

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);

    }

    @Override
    public void unbind() {
        RefundServiceCodeSelectFragment target = this.target;
        // A second unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the fragment no longer holds the views after unbind.
        target.mTvCodeHint = null;
        target.mCbSelectAll = null;
        target.mTvSelectAll = null;
        target.mBtCodeSelect = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
