/*
 * Shows each keyword suggestion as one row by writing its title into tvResult. The row layout
 * comes from the caller, so that layout must contain a tvResult view.
 */
package app.zalletix.view.product.productSearch;

import app.zalletix.R;
import app.zalletix.model.javabean.customer.SearchWordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchWordsAdapter extends BaseQuickAdapter<SearchWordBean.SearchWordList, BaseViewHolder> {
    public SearchWordsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchWordBean.SearchWordList item) {
        holder.setText(R.id.tvResult, item.getTitle());
    }
}
