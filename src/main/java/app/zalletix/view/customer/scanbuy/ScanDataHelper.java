/*
 * Converts nested shop-cart data (cart, then activity group, then goods) into the flat
 * ScanBuyCartListBean rows used by the scan-to-buy screens. It can also turn those rows into a
 * JSON-shaped string of item cart ids. Both methods are static and keep no state.
 */
package app.zalletix.view.customer.scanbuy;

import app.zalletix.model.javabean.scan.ScanBuyCartListBean;
import app.zalletix.model.javabean.shopcart.ShopCartActivityBean;
import app.zalletix.model.javabean.shopcart.ShopCartBean;
import app.zalletix.model.javabean.shopcart.ShopCartGoodsBean;

import com.sylarix.androidframe.common.baseData.ListUtils;

import java.util.ArrayList;
import java.util.List;

public final class ScanDataHelper {

    //转化ShopCartBean为ScanBuyCartListBean以供使用
    public static List<ScanBuyCartListBean> transtBean(List<ShopCartBean> list) {
        List<ScanBuyCartListBean> cartListBeans = new ArrayList<>();
        for (ShopCartBean mItem : list) {
            if (mItem.getCartItemTradeType() == 0) {
                List<ShopCartActivityBean> cartActivityItemList = mItem.getCartActivityItemList();
                for (ShopCartActivityBean item : cartActivityItemList) {
                    List<ShopCartGoodsBean> cartItemList = item.getCartItemList();
                    for (ShopCartGoodsBean cartGoodsBean : cartItemList) {
                        ScanBuyCartListBean cartListBean = new ScanBuyCartListBean();
                        // Always "0", because only trade type 0 reaches this line.
                        cartListBean.setViewType(String.valueOf(mItem.getCartItemTradeType()));
                        cartListBean.setPicUrl(cartGoodsBean.getPicUrl());
                        cartListBean.setPrice(cartGoodsBean.getPrice());
                        cartListBean.setTitle(cartGoodsBean.getTitle());
                        cartListBean.setSkuProperty(cartGoodsBean.getSkuProperty());
                        cartListBean.setItemNum(cartGoodsBean.getItemNum());
                        cartListBean.setMemberPrice(cartGoodsBean.getMemberPrice());
                        cartListBean.setItemCartId(cartGoodsBean.getItemCartId());
                        cartListBean.setInvalidCartTypeTips(cartGoodsBean.getInvalidCartTypeTips());
                        cartListBeans.add(cartListBean);
                    }
                }
            }
        }
        return cartListBeans;
    }

    //将商品转化为对应的扫码购商品itemCartIds
    public static String generateItemCartIds(List<ShopCartBean> list) {

        List<ScanBuyCartListBean> scanBuyCartListBeans = transtBean(list);
        if (ListUtils.notEmpty(scanBuyCartListBeans)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < scanBuyCartListBeans.size(); i++) {
                ScanBuyCartListBean scanBuyCartListBean = scanBuyCartListBeans.get(i);
                if (scanBuyCartListBean.getItemType() == 1) {
                    stringBuilder.append("{\"itemCartId\":\"" + scanBuyCartListBean.getItemCartId() + "\"},");
                }
            }
            // Strips the trailing comma left by the loop before closing the array.
            return "{\"ItemCartIds\":[" + stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1) + "]}";
        }
        return "";
    }
}
