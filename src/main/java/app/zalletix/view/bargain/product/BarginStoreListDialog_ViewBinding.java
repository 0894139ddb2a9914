/*
 * Connects BarginStoreListDialog to its layout. It looks up the store list and the refresh layout
 * into the dialog's fields, and sends taps on the close icon to onViewClick through a debouncing
 * listener. unbind clears those references and the click listener, and can run only once per
 * binding.
 */
package app.zalletix.view.bargain.product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylarix.androidframe.customView.loading.WelreVioSwipeRefreshLayout;

public class BarginStoreListDialog_ViewBinding implements Unbinder {
    private BarginStoreListDialog target;

    private View viewIvAddressClose;

    public BarginStoreListDialog_ViewBinding(BarginStoreListDialog target) {
        // The dialog's window decor view serves as the root for every view lookup.
        this(target, target.getWindow().getDecorView());
    }

    public BarginStoreListDialog_ViewBinding(final BarginStoreListDialog target, View source) {
        this.target = target;

        target.rcyStore = Utils.findRequiredViewAsType(source, R.id.rcy_store, "field 'rcyStore'", RecyclerView.class);
        target.srlStore = Utils.findRequiredViewAsType(source, R.id.srl_store, "field 'srlStore'", WelreVioSwipeRefreshLayout.class);
        viewIvAddressClose = Utils.findRequiredView(source, R.id.iv_address_close, "method 'onViewClick'");
        viewIvAddressClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        BarginStoreListDialog target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcyStore = null;
        target.srlStore = null;

        // Removing the listener stops the close icon from keeping a reference to the dialog.
        viewIvAddressClose.setOnClickListener(null);
        viewIvAddressClose = null;
    }
}
