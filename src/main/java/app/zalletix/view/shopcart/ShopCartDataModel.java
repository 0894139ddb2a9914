/*
 * Reads and rewrites selection state on cart beans supplied by the caller: stores hold activity
 * groups, which hold goods whose selected flag is written as the string "1" or "0" and read back
 * as a boolean. The single shared instance keeps no cart data of its own, so each result depends
 * only on the arguments. Most bulk operations skip stores whose trade type is above 3. Selections
 * can be copied into a SparseArray keyed by the parsed cart-item id and later reapplied to a
 * reloaded list, and selected ids become comma lists or a JSON string.
 */
package app.zalletix.view.shopcart;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import app.zalletix.model.javabean.shopcart.ShopCartActivityBean;
import app.zalletix.model.javabean.shopcart.ShopCartAmountActivityBean;
import app.zalletix.model.javabean.shopcart.ShopCartAmountRequestBean;
import app.zalletix.model.javabean.shopcart.ShopCartBean;
import app.zalletix.model.javabean.shopcart.ShopCartGoodsBean;
import app.zalletix.model.javabean.shopcart.ShopCartRequestBean;
import app.zalletix.model.javabean.shopcart.ShopCartSubmitBean;
import app.zalletix.model.javabean.shopcart.ShopCartSubmitBean.ItemCartId;

import com.alibaba.fastjson.JSON;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 购物车的数据处理类
 */
public class ShopCartDataModel {

    private static final String TAG = "ShopCartDataModel";

    /**
     * The JVM creates the instance once, when this first call initializes SingletonHolder.
     */
    public static ShopCartDataModel getInstance() {
        return SingletonHolder.singleton;
    }

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private ShopCartDataModel() {
    }

    /**
     * The JVM initializes this class once, on first use, so creating the instance needs no
     * explicit locking.
     */
    static class SingletonHolder {
        private static ShopCartDataModel singleton = new ShopCartDataModel();
    }

    /**
     * 检测购物车内是否有选中商品
     *
     * @param data
     * @return
     */
    public boolean hasSelectItem(List<ShopCartBean> data) {
        // Returns on the first selected goods item found; selected goods in stores with a trade
        // type above 3 never make this true.
        for (ShopCartBean cartBean : data) {
            if (cartBean.getCartItemTradeType() > 3) {
                continue;
            }

            for (ShopCartActivityBean activityItem : cartBean.getCartActivityItemList()) {
                for (ShopCartGoodsBean cartItem : activityItem.getCartItemList()) {
                    if (cartItem.getIsSelected()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 检查门店是否有被勾选的商品
     *
     * @param data
     * @return
     */
    public boolean hasSelectItem(ShopCartBean data) {
        // Unlike the list overload, this makes no trade-type check, so any store is scanned.
        for (ShopCartActivityBean activityItem : data.getCartActivityItemList()) {
            for (ShopCartGoodsBean cartItem : activityItem.getCartItemList()) {
                if (cartItem.getIsSelected()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 是否存在有效商品
     *
     * @param data
     * @return
     */
    public boolean hasEffectiveGoods(ShopCartRequestBean data) {
        // Only the store trade type is checked, so a qualifying store counts even if it has no
        // goods; null data or an empty list gives false.
        if (data != null){
            List<ShopCartBean> shoppingCartList = data.getShoppingCartList();
            if (!ListUtils.isEmpty(shoppingCartList)){
                for (ShopCartBean cartList: shoppingCartList){
                    if (cartList.getCartItemTradeType() <= 3){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 设置门店内的商品勾选
     * @param itemCheckBox
     * @param data
     */
    public void setListItmeCheckStatus(boolean itemCheckBox, final ShopCartBean data) {
         /* 更改所有商品状态 */
        for (ShopCartActivityBean activityItem : data.getCartActivityItemList()) {
            // Every goods item gets "1" or "0", and the store's all-selected flag gets the same
            // value.
            for (ShopCartGoodsBean cartItem : activityItem.getCartItemList()) {
                cartItem.setIsSelected(itemCheckBox ? "1" : "0");
            }
            // The store flag is written once per activity group, so a store with no groups keeps
            // its previous flag.
            data.setAllSelected(itemCheckBox);
        }
    }

    /**
     * 商品全选切换，不包含已失效商品
     * @param fullCheckBox
     * @param data
     */
    public void toggleSelectAllGoods(boolean fullCheckBox, List<ShopCartBean> data) {
        // Each store with a trade type up to 3 has all goods and its all-selected flag set to
        // fullCheckBox.
        if (ListUtils.isEmpty(data))
            return;

        for (ShopCartBean cartBean : data) {
            if (cartBean.getCartItemTradeType() > 3) {
                continue;
            }

            setListItmeCheckStatus(fullCheckBox, cartBean);
        }
    }

    /**
     * 存储已经选中的商品
     * @param cartBeanList
     * @param selectGoodsArray
     */
    public void saveSelectGoods(List<ShopCartBean> cartBeanList, SparseArray<String> selectGoodsArray) {
        // Entries are only added, never removed, so ids stay in the array after their goods are
        // unselected unless the array is cleared.
        if (ListUtils.isEmpty(cartBeanList))
            return;

        for (ShopCartBean data : cartBeanList) {
            if (data.getCartItemTradeType() > 3) {
                continue;
            }

            for (ShopCartActivityBean cartActivityItemList : data.getCartActivityItemList()) {
                for (ShopCartGoodsBean goodsBean : cartActivityItemList.getCartItemList()) {
                    if (goodsBean.getIsSelected()) {
                        // The key is the id parsed to int and the value is the original string, so
                        // id "105" is stored as 105 -> "105"; showSelectGoods and
                        // generateSelectIdList look goods up the same way.
                        selectGoodsArray.put(BaseParser.parseInt(goodsBean.getItemCartId()), goodsBean.getItemCartId());
                    }
                }
            }
        }
    }

    /**
     * 设置商品已选
     * @param cartBeanList
     * @param selectGoodsArray
     */
    public void showSelectGoods(List<ShopCartBean> cartBeanList, SparseArray<String> selectGoodsArray) {
        if (ListUtils.isEmpty(cartBeanList))
            return;

        for (ShopCartBean cartBean : cartBeanList) {

            if (cartBean.getCartItemTradeType() > 3) {
                continue;
            }

            for (ShopCartActivityBean cartActivityItemList : cartBean.getCartActivityItemList()) {
                for (ShopCartGoodsBean goodsBean : cartActivityItemList.getCartItemList()) {
                    // A missing key returns the default "", which counts as unselected, so array
                    // {105} marks goods "105" as 1 and goods "106" as 0.
                    String itemCartId = selectGoodsArray.get(BaseParser.parseInt(goodsBean.getItemCartId()), "");
                    if (!StringUtils.isEmpty(itemCartId)) {
                        goodsBean.setIsSelected("1");
                    } else {
                        goodsBean.setIsSelected("0");
                    }
                }
            }

            //根据此刻商品的勾选状态，恢复门店全选标识
            cartBean.setAllSelected(hasItemFullCheck(cartBean));
        }

    }

    /**
     * 存储已经选中的商品
     * @param cartBean 门店
     * @param selectGoodsArray
     */
    public void saveSelectGoods(ShopCartBean cartBean, SparseArray<String> selectGoodsArray) {

        // Single-store form of saveSelectGoods: a store with a trade type above 3 adds nothing,
        // and like the list form it only adds entries.
        if (cartBean.getCartItemTradeType() > 3) {
            return;
        }

        for (ShopCartActivityBean cartActivityItemList : cartBean.getCartActivityItemList()) {
            for (ShopCartGoodsBean goodsBean : cartActivityItemList.getCartItemList()) {
                if (goodsBean.getIsSelected()) {
                    selectGoodsArray.put(BaseParser.parseInt(goodsBean.getItemCartId()), goodsBean.getItemCartId());
                }
            }
        }
    }

    /**
     * 获取所选商品的id集合
     * @param data
     * @return
     */
    public String generateSelectedGoodsIdFromAllToDel(ShopCartRequestBean data) {
        StringBuilder selectIds = new StringBuilder();
        // Collects selected ids from stores with a trade type up to 3, each followed by a comma.
        for (ShopCartBean cartBean : data.getShoppingCartList()) {
            if (cartBean.getCartItemTradeType() > 3) {
                continue;
            }

            for (ShopCartActivityBean activityB : cartBean.getCartActivityItemList()) {
                for (ShopCartGoodsBean goodsBean : activityB.getCartItemList()) {
                    if (goodsBean.getIsSelected()) {
                        selectIds.append(goodsBean.getItemCartId() + ",");
                    }
                }
            }
        }

        // Drops the final comma, so ids 7 and 9 give "7,9," and then "7,9".
        return selectIds.toString().substring(0, selectIds.toString().length() - 1);
    }

    /**
     * 获取之前所选商品的id集合
     * @param data
     * @return
     */
    public String generateSelectedGoodsIdToDel(ShopCartBean data) {
        StringBuilder selectIds = new StringBuilder();
        // A store with no activity groups returns "" before any joining.
        if (ListUtils.isEmpty(data.getCartActivityItemList()))
            return "";
        for (ShopCartActivityBean activityB : data.getCartActivityItemList()) {
            for (ShopCartGoodsBean goodsBean : activityB.getCartItemList()) {
                if (goodsBean.getIsSelected()) {
                    selectIds.append(goodsBean.getItemCartId() + ",");
                }
            }
        }
        // With no selected goods the builder is empty, so "" is returned instead of trimming.
        if (StringUtils.isEmpty(selectIds.toString()))
            return "";

        return selectIds.toString().substring(0, selectIds.toString().length() - 1);
    }

    /**
     * 查询异常的商品的id集合
     * @param data
     * @return
     */
    public String generateExceptionGoodsIds(ShopCartBean data) {
        // Joins every goods id in the store, selected or not; a store without goods gives "".
        StringBuilder exceptionGoodsIds = new StringBuilder();
        for (ShopCartActivityBean activityB : data.getCartActivityItemList()) {
            for (ShopCartGoodsBean goodsBean : activityB.getCartItemList()) {
                exceptionGoodsIds.append(goodsBean.getItemCartId() + ",");
            }
        }
        if (StringUtils.isEmpty(exceptionGoodsIds.toString()))
            return "";

        return exceptionGoodsIds.toString().substring(0, exceptionGoodsIds.toString().length() - 1);
    }

    /**
     * 判断购物车所有门店所有商品是否都被勾选了
     * @param data
     * @return
     */
    public boolean hasItemFullCheck(List<ShopCartBean> data) {
        // Starts true, so the result stays true if every store is skipped by the trade-type check;
        // an empty list gives false.
        boolean fullCheck = true;

        if (ListUtils.isEmpty(data)) {
            fullCheck = false;
            return fullCheck;
        }

        for (ShopCartBean cartBean : data) {

            if (cartBean.getCartItemTradeType() > 3) {
                continue;
            }

            // Each remaining store must be fully selected, and the first store that is not ends
            // the scan with false.
            fullCheck = hasItemFullCheck(cartBean);
            if (!fullCheck) {
                /*存在某一个门店的商品，只要没有没全选*/
                break;
            }
        }

        return fullCheck;
    }

    /**
     * 判断某一个门店的所有商品是否被勾选
     * @param data
     * @return
     */
    public boolean hasItemFullCheck(ShopCartBean data) {
        boolean fullCheck;
        // A store with a trade type above 3 is never reported as fully selected.
        if (data.getCartItemTradeType() > 3) {
            return false;
        }

        fullCheck = true;
        for (ShopCartActivityBean activityB : data.getCartActivityItemList()) {
            for (ShopCartGoodsBean goodsBean : activityB.getCartItemList()) {
                if (!goodsBean.getIsSelected()) {
                    fullCheck = false;
                    // break leaves only the inner loop; later groups are still scanned, but
                    // nothing sets the flag back, so one unselected item anywhere gives false,
                    // while a store with no goods gives true.
                    break;
                }
            }
        }
        return fullCheck;
    }

    /**
     * 组装第三方接口底部数据
     * @param cartBean
     */
    public ShopCartBean setAmountBean(ShopCartBean cartBean) {
        // Without amount data the bean is returned unchanged.
        if (cartBean.getAmountBean() == null)
            return cartBean;

        ShopCartAmountRequestBean amountBean = cartBean.getAmountBean();

        // Indexes the returned entries by parsed type id so each cart group finds its match in one
        // lookup; a later entry with the same id replaces an earlier one.
        SparseArray<ShopCartAmountActivityBean> temp = new SparseArray<>();
        for (ShopCartAmountActivityBean temp1 : amountBean.getCartActivityItemList()) {
            temp.put(BaseParser.parseInt(temp1.getCartActivityItemTypeId()), temp1);
        }

        //清空第三方收银台返回集合,减少循环次数
        amountBean.setCartActivityItemList(null);

        //设置底部UI
        for (ShopCartActivityBean item : cartBean.getCartActivityItemList()) {
            // A group with a match takes its title, subtitle and tips, and a group without one
            // gets empty strings; amount entries for types 1 and 3 leave a type-2 group blank.
            ShopCartAmountActivityBean temp1 = temp.get(BaseParser.parseInt(item.getCartActivityItemTypeId()));
            if (temp1 != null) {
                item.setAmountActivityItemTitle(temp1.getCartActivityItemTitle());
                item.setAmountActivityItemSubTitle(temp1.getCartActivityItemSubTitle());
                item.setAmountActivityItemTips(temp1.getCartActivityItemTips());

            } else {
                //清空第三方收银台返回集合
                item.setAmountActivityItemTitle("");
                item.setAmountActivityItemSubTitle("");
                item.setAmountActivityItemTips("");
            }
        }

        // The same bean that was passed in, updated in place.
        return cartBean;
    }

    /**
     * 清空第三方结算的相关数据
     * @param cartBean
     */
    public void cleanAmountData(ShopCartBean cartBean) {
        // Drops the amount data and blanks each group's amount texts, the same state setAmountBean
        // gives an unmatched group.
        cartBean.setAmountBean(null);

        //设置底部UI
        for (ShopCartActivityBean item : cartBean.getCartActivityItemList()) {
            //清空第三方收银台返回集合
            item.setAmountActivityItemTitle("");
            item.setAmountActivityItemSubTitle("");
            item.setAmountActivityItemTips("");
        }
    }

    /**
     * Collects selected goods from every group without a trade-type check; the list holds the
     * goods objects themselves and is empty if none are selected.
     */
    public List<ShopCartGoodsBean> generateSelectCartItemList(ShopCartBean cartBean) {
        List<ShopCartGoodsBean> cartItemList = new ArrayList<>();

        for (ShopCartActivityBean cartActivityItemList : cartBean.getCartActivityItemList()) {
            for (ShopCartGoodsBean goodsBean : cartActivityItemList.getCartItemList()) {
                if (goodsBean.getIsSelected()) {
                    cartItemList.add(goodsBean);
                }
            }
        }

        return cartItemList;
    }

    /**
     * 判断该门店是否有选中的商品/如果有商品是被选中状态,需要更新我的所有数据
     * @param cartBean
     * @return
     */
    public String generateSelectIdList(ShopCartBean cartBean) {
        // With a null array, selection is read from each goods item's own flag, so needUpdate has
        // no effect.
        return generateSelectIdList(cartBean, null, true);
    }

    /**
     * 判断该门店是否有选中的商品/如果有商品是被选中状态,需要更新我存储选中的集合
     * @param cartBean
     * @param selectGoodsArray
     * @return
     */
    public String generateSelectIdList(ShopCartBean cartBean, @Nullable SparseArray<String> selectGoodsArray) {
        // With an array, the array lookup decides selection and matching goods are also marked
        // selected.
        return generateSelectIdList(cartBean, selectGoodsArray, true);
    }

    /**
     * 生成已选商品的idlist的列表
     * @param cartBean
     * @param selectGoodsArray
     * @param needUpdate t 如果有商品是被选中状态,需要更新我的所有数据或我存储选中的集合
     * @return
     */
    public String generateSelectIdList(ShopCartBean cartBean, @Nullable SparseArray<String> selectGoodsArray, boolean needUpdate) {
        // Stays "" when the store is null.
        String itemCartIdListResult = "";

        if (cartBean != null) {
            //1: 获取选中商品id
            ShopCartSubmitBean mShopCartSubmitBean = new ShopCartSubmitBean();
            List<ItemCartId> itemCartIdList = new ArrayList<>();
            for (ShopCartActivityBean cartActivityItemList : cartBean.getCartActivityItemList()) {
                for (ShopCartGoodsBean goodsBean : cartActivityItemList.getCartItemList()) {
                    // Without an array the goods flag decides; with one, the parsed-id lookup
                    // decides and the goods flag is ignored.
                    if (selectGoodsArray == null) {
                        if (goodsBean.getIsSelected()) {
                            ItemCartId itemCartIds = mShopCartSubmitBean.new ItemCartId();
                            itemCartIds.setItemCartId(goodsBean.getItemCartId());
                            itemCartIdList.add(itemCartIds);
                        }
                    } else {
                        String itemCartId = selectGoodsArray.get(BaseParser.parseInt(goodsBean.getItemCartId()), "");
                        if (!StringUtils.isEmpty(itemCartId)) {
                            ItemCartId itemCartIds = mShopCartSubmitBean.new ItemCartId();
                            itemCartIds.setItemCartId(goodsBean.getItemCartId());

                            // needUpdate only sets matching goods to "1"; goods missing from the
                            // array keep whatever flag they had.
                            if (needUpdate) {
                                //标记商品为选中状态
                                goodsBean.setIsSelected("1");
                            }
                            itemCartIdList.add(itemCartIds);
                        }
                    }
                }
            }

            //2：组装后台需要的列表JSONObject数据
            mShopCartSubmitBean.setItemCartIds(itemCartIdList);
            String itemCartIdList1 = JSON.toJSONString(mShopCartSubmitBean);
            // An empty id list returns "" instead of the serialized JSON.
            if (ListUtils.isEmpty(mShopCartSubmitBean.getItemCartIds()))
                return "";

            // Replaces each occurrence of the text itemCartIds with ItemCartIds, which renames the
            // list key; the singular itemCartId inside entries does not match and is left
            // unchanged.
            if (itemCartIdList1.contains("itemCartIds")) {
                itemCartIdList1 = itemCartIdList1.replace("itemCartIds", "ItemCartIds");
            }

            itemCartIdListResult = itemCartIdList1;
        }

        return itemCartIdListResult;
    }
}
