/*
 * Presents header views, then the inner adapter's items, then footer views as one list. Positions
 * and view types are translated in both directions. Headers and footers get view types from two
 * reserved ranges at the low end of int, and onCreateViewHolder maps those back to the fixed
 * views. Every other type goes to the inner adapter, together with the position shifted past the
 * headers.
 */
package app.zalletix.view.productList;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list adapter and shows fixed header views before its items and footer views after them.
 */
public class WrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header types count up from Integer.MIN_VALUE and footer types from Integer.MIN_VALUE / 2.
     * The inner adapter's view types must stay outside both ranges.
     */
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE / 2;

    private final List<View> mHeaderViews;
    private final List<View> mFooterViews;
    private final RecyclerView.Adapter mAdapter;

    public WrapAdapter(List<View> headerViews, List<View> footerViews, RecyclerView.Adapter adapter) {
        mHeaderViews = headerViews == null ? new ArrayList<View>() : headerViews;
        mFooterViews = footerViews == null ? new ArrayList<View>() : footerViews;
        mAdapter = adapter;
    }

    private int getInnerCount() {
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + getInnerCount() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderViews.size()) {
            return TYPE_HEADER_BASE + position;
        }
        int innerPosition = position - mHeaderViews.size();
        if (innerPosition < getInnerCount()) {
            return mAdapter.getItemViewType(innerPosition);
        }
        // Example with 2 headers, 5 items and 1 footer: position 7 gives inner position 5, which
        // is past the 5 items, so its type is TYPE_FOOTER_BASE + 0.
        return TYPE_FOOTER_BASE + innerPosition - getInnerCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + mHeaderViews.size()) {
            return new FixedViewHolder(mHeaderViews.get(viewType - TYPE_HEADER_BASE));
        }
        if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + mFooterViews.size()) {
            return new FixedViewHolder(mFooterViews.get(viewType - TYPE_FOOTER_BASE));
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only inner items are bound, with the header count subtracted from the position; fixed
        // views are shown as they were passed in.
        int innerPosition = position - mHeaderViews.size();
        if (innerPosition >= 0 && innerPosition < getInnerCount()) {
            mAdapter.onBindViewHolder(holder, innerPosition);
        }
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
