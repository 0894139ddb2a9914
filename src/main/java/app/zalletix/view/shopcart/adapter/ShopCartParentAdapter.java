/*
 * Lists cart sections as multi-type rows: view types 0 to 3 use the normal-goods layout and 4 to 5
 * use the exception layout. Each row's holder class is chosen by its layout, and the holder gets
 * the item, the shared temp bean and the callback to render itself.
 */
package app.zalletix.view.shopcart.adapter;

import android.view.ViewGroup;

import app.zalletix.R;
import app.zalletix.model.javabean.shopcart.ShopCartBaseBean;
import app.zalletix.model.javabean.shopcart.ShopCartTempBean;
import app.zalletix.view.shopcart.IShopCartCallBack;
import app.zalletix.view.shopcart.viewholder.ExceptionGoodsHolder;
import app.zalletix.view.shopcart.viewholder.NormalGoodsHolder;
import app.zalletix.view.shopcart.viewholder.ShopCartViewHolder;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopCartParentAdapter<L extends ShopCartBaseBean> extends BaseMultiItemQuickAdapter<L, ShopCartViewHolder> {

    private IShopCartCallBack mCallBack;
    /**
     * Shared by all rows; replacing it through changeTempBean rebinds every visible row.
     */
    private ShopCartTempBean mTempBean;

    public ShopCartParentAdapter(IShopCartCallBack callBack) {
        super(new ArrayList<L>());
        this.mCallBack = callBack;
        // 0-3: 普通商品类型，4-5: 异常商品类型
        addItemType(0, R.layout.item_shop_cart_normal);
        addItemType(1, R.layout.item_shop_cart_normal);
        addItemType(2, R.layout.item_shop_cart_normal);
        addItemType(3, R.layout.item_shop_cart_normal);
        addItemType(4, R.layout.item_shop_cart_exception);
        addItemType(5, R.layout.item_shop_cart_exception);

    }

    public void setNewData(List<L> list, ShopCartTempBean shopCartTempBean) {
        this.mTempBean = shopCartTempBean;
        setNewData(list);
    }

    public void changeTempBean(ShopCartTempBean mTempBean) {
        this.mTempBean = mTempBean;
        notifyDataSetChanged();
    }

    @Override
    protected ShopCartViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // The holder class is chosen by layout, not by view type, so all four normal types share
        // NormalGoodsHolder; any other layout gets the base holder.
        switch (layoutResId) {
            case R.layout.item_shop_cart_normal:
                return new NormalGoodsHolder(getItemView(layoutResId, parent));
            case R.layout.item_shop_cart_exception:
                return new ExceptionGoodsHolder(getItemView(layoutResId, parent));
        }
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    @Override
    protected void convert(ShopCartViewHolder helper, L item) {
        // All six registered types bind the same way; the holder subclass alone decides what is
        // drawn.
        switch (helper.getItemViewType()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                helper.setData(item, mTempBean, mCallBack);
                break;
        }
    }
}
