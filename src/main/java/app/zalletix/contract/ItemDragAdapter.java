package app.zalletix.contract;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Base for the "me" function-menu adapters whose items can be rearranged. Subclasses bind one
 * item in {@link #convert}.
 */
public abstract class ItemDragAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public ItemDragAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }
}
