/*
 * Lists the results the cart presenter reports back to the cart view. Most come as pairs named
 * after one request: a Finish that carries the parsed reply and an Error. Examples are the item
 * list, the statistics and the promotion switch.
 */
package app.zalletix.view.shopcart;

import app.zalletix.model.javabean.shopcart.DeliveryTypeBean;
import app.zalletix.model.javabean.shopcart.DisableGoodsBean;
import app.zalletix.model.javabean.shopcart.ShopCartBean;
import app.zalletix.model.javabean.shopcart.ShopCartGoodsBean;
import app.zalletix.model.javabean.shopcart.ShopCartGoodsPromotionRequestBean;
import app.zalletix.model.javabean.shopcart.ShopCartRequestBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

/**
 * MVP contract of ShopCartFragment (购物车).
 */
public interface ShopCartContract {
    interface View extends MvpView {

        void deleteCartItemFinish();

        /**
         * Calls about a single row carry both the store section and the goods row they concern.
         */
        void getCartItemCountInfoFinish(ShopCartBean item, ShopCartGoodsBean goodsBean);

        void getCartItemListError();

        void getCartItemListFinish(ShopCartRequestBean requestBean);

        void getCartPromotionCountFinish(ShopCartRequestBean requestBean);

        void getCartPromotionListError();

        void getCartPromotionListFinish(ShopCartGoodsBean shopCartGoodsBean, ShopCartGoodsPromotionRequestBean promotionRequestBean);

        void getDeliveryBusinessListFinish(DeliveryTypeBean requestBean);

        void showCheckGoodsStatusDialog(DisableGoodsBean requestBean);

        void submitCartItemStatisticsAll(ShopCartRequestBean requestBean);

        void submitCartItemStatisticsAllError();

        void submitCartItemStatisticsError(ShopCartBean item, ShopCartGoodsBean cartItem);

        void submitCartItemStatisticsFinish(ShopCartBean item);

        /**
         * The calculation result arrives as raw text, together with the goods rows it was computed
         * for.
         */
        void submitShopCartCalcFinish(String result, List<ShopCartGoodsBean> cartItemDtos);

        void submitSwitchCartPromotionError();

        void submitSwitchCartPromotionFinish();
    }
}
