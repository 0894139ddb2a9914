/*
 * Renders each first-level shop category as a header showing its name and child count, for example
 * 服装(3). Under each header it builds a nested two-column grid of second-level categories. Tapping
 * the header or a child calls skipNextPager, which opens NewGoodsCategoryLevelActivity with the
 * supplier and category ids. setSupplierId should be called before any tap; otherwise the
 * supplierId extra is null.
 */
package app.zalletix.view.shopStore;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.shopStore.ShopStoreCategoryBean;
import app.zalletix.view.homepage.customadapter.view.GridSpacingItemDecoration;
import app.zalletix.view.product.productList.goodsCategoryLevel.NewGoodsCategoryLevelActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 店铺-商品分类
 *
 */
public class ShopStopCategoryAdapter extends BaseQuickAdapter<ShopStoreCategoryBean.ShopStoreCategory, BaseViewHolder> {

    /**
     * Forwarded unchanged as the supplierId extra on every category tap; null until setSupplierId
     * is called.
     */
    private String supplierId;

    public ShopStopCategoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopStoreCategoryBean.ShopStoreCategory item) {
        //商品类名称
        helper.setText(R.id.tv_category_name, String.format("%s(%s)", item.getName() , item.getChildItemTypes().size()));
        RecyclerView recyclerView = helper.getView(R.id.rvContent);
        // Setup runs later, from the view's message queue, not during convert; the Runnable
        // captures this row's item and RecyclerView.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Rows are recycled, so the nested RecyclerView may still carry a decoration from
                // an earlier bind; removing index 0 first stops spacing decorations from piling up
                // on each rebind.
                if (recyclerView.getItemDecorationCount() > 0) {
                    recyclerView.removeItemDecorationAt(0);
                }

                // Two columns with 10dp spacing, converted to pixels by SizeUtils.dp2px.
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, SizeUtils.dp2px(10), false));

                // A new child adapter and click listener are created on every bind, so they always
                // refer to the item now bound to this row.
                ShopStopCategoryChildAdapter childAdapter = new ShopStopCategoryChildAdapter(R.layout.item_shop_goods_category_child);
                recyclerView.setAdapter(childAdapter);

                childAdapter.setNewData(item.getChildItemTypes());
                childAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // position indexes into item.getChildItemTypes(), the same list given to
                        // setNewData.
                        skipNextPager(item, position);
                    }
                });
            }
        });
        helper.getView(R.id.tv_category_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 marks a header tap, so only the first-level extras are sent.
                skipNextPager(item, -1);
            }
        });
    }

    /**
     * 跳转筛选商品分类列表
     */
    private void skipNextPager(ShopStoreCategoryBean.ShopStoreCategory item, int position) {
        Intent intent = new Intent(mContext, NewGoodsCategoryLevelActivity.class);
        intent.putExtra("supplierId", supplierId);
        // 添加一级分类信息
        intent.putExtra("firstLevelId", item.getTypeId() + "");
        intent.putExtra("firstLevelName", item.getName());
        // For a child tap, the second-level id and name come from the child at that index;
        // position 1 sends the second child's values.
        if(position >= 0){
            //二级分类
            intent.putExtra("secondLevelId", item.getChildItemTypes().get(position).getTypeId() + "");
            intent.putExtra("secondLevelName", item.getChildItemTypes().get(position).getName());
        }
        mContext.startActivity(intent);
    }


}
