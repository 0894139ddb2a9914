package app.zalletix.model.javabean.shopcart;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Base of the rows of the shopping cart list. Each subclass gives its row type through getItemType.
 */
public abstract class ShopCartBaseBean implements MultiItemEntity, Serializable {
}
