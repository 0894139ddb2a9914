package app.zalletix.view.shopcart;

import app.zalletix.model.javabean.shopcart.ShopCartBean;
import app.zalletix.model.javabean.shopcart.ShopCartGoodsBean;

/**
 * Actions the cart rows hand up to the cart screen.
 */
public interface IShopCartCallBack {

    /** 勾选 / 取消勾选商品 (goodsBean null: the whole store) */
    void onCheckGoods(ShopCartBean shopCartBean, ShopCartGoodsBean goodsBean);

    /** 删除商品 */
    void delGoods(String cartItemId);

    /** 清空失效商品 */
    void clearExceptionGoods(ShopCartBean shopCartBean);

    /** 去结算 */
    void goOrderSuccess(ShopCartBean shopCartBean);

    /** 修改购买数量 */
    void changeCartNum(ShopCartGoodsBean goodsBean, String inputNum, ShopCartBean shopCartBean);

    /** 选择商品参与的促销 */
    void showPromotionDialog(ShopCartGoodsBean goodsBean);

    /** 去凑单: open the promotion (type, value) */
    void goActivity(String type, String value);
}
