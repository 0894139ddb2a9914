/*
 * Shows search history as one-line rows: each SearchHistoryBean's search text goes into tv_history
 * of item_search_history.
 */
package app.zalletix.view.product.productSearch.speedinessprefecture;

import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.cache.SearchHistoryBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.StringUtils;

/**
 * 极速达搜索历史: one row per stored keyword.
 */
public class SpeedinessSearchHistoryItemAdapter extends BaseQuickAdapter<SearchHistoryBean, BaseViewHolder> {

    public SpeedinessSearchHistoryItemAdapter() {
        super(R.layout.item_search_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryBean item) {
        TextView textView = helper.getView(R.id.tv_history);
        // Rows are recycled, so the text is written on every bind rather than only when the row is
        // created.
        StringUtils.setText(textView, item.getSearchText());
    }
}
