/*
 * Binds the holder's mycard_cards_rv RecyclerView into mRvCards and clears it on unbind; a second
 * unbind throws IllegalStateException because the first one nulls the target reference.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AbsOnceCardViewHolder_ViewBinding implements Unbinder {
    private AbsOnceCardViewHolder target;

    @UiThread
    public AbsOnceCardViewHolder_ViewBinding(AbsOnceCardViewHolder target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a RecyclerView, so a layout without
        // mycard_cards_rv fails at bind time.
        target.mRvCards = Utils.findRequiredViewAsType(source, R.id.mycard_cards_rv, "field 'mRvCards'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AbsOnceCardViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRvCards = null;
    }
}
