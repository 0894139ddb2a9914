package app.zalletix.view.shopcart.viewholder;

import android.view.View;

import app.zalletix.model.javabean.shopcart.ShopCartTempBean;
import app.zalletix.view.shopcart.IShopCartCallBack;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Holder of one cart section (a store's goods, or the invalid goods); it binds its section with
 * the cart's shared state and hands the row actions to the callback.
 */
public abstract class ShopCartViewHolder<T> extends BaseViewHolder {

    public ShopCartViewHolder(View view) {
        super(view);
    }

    public abstract void setData(T data, ShopCartTempBean tempBean, IShopCartCallBack shopCartCallBack);
}
