/*
 * Binds each second-level category to a single name label in the nested grid that
 * ShopStopCategoryAdapter builds; taps on these rows are handled by the listener that adapter
 * sets.
 */
package app.zalletix.view.shopStore;

import app.zalletix.R;
import app.zalletix.model.javabean.shopStore.ShopStoreCategoryChildBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 店铺-商品分类-子类adapter
 *
 */
public class ShopStopCategoryChildAdapter extends BaseQuickAdapter<ShopStoreCategoryChildBean, BaseViewHolder> {


    public ShopStopCategoryChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopStoreCategoryChildBean item) {
        helper.setText(R.id.tvName, item.getName());
    }

}
