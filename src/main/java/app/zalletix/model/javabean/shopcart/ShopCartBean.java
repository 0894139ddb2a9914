/*
 * Groups cart entries of one trade type: the type, its title, a list of ShopCartActivityBean
 * entries, amount details, a tax tip and a selection flag. The trade type is stored as a string
 * and parsed on each read. getItemType reports the same parsed value, so the type exposed through
 * the ShopCartBaseBean override is the cart's trade type.
 */
package app.zalletix.model.javabean.shopcart;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.util.List;

/**
 * ShopCartBean
 * 小店采购单中间类
 */
public class ShopCartBean extends ShopCartBaseBean {
    //采购单类型
    private String cartItemTradeType;
    //采购单类型名称
    private String cartItemTradeTypeTitle;
    //采购单商品列表
    private List<ShopCartActivityBean> cartActivityItemList;
    //采购单金额相关内容
    private ShopCartAmountRequestBean amountBean;
    //采购单增值税提示
    private String taxTips;
    /**
     * Unlike the other fields this is a plain boolean, false until setAllSelected is called.
     */
    private boolean isAllSelected;

    public int getCartItemTradeType() {
        return BaseParser.parseInt(cartItemTradeType);
    }

    public void setCartItemTradeType(String cartItemTradeType) {
        this.cartItemTradeType = cartItemTradeType;
    }

    public String getCartItemTradeTypeTitle() {
        return cartItemTradeTypeTitle;
    }

    public void setCartItemTradeTypeTitle(String cartItemTradeTypeTitle) {
        this.cartItemTradeTypeTitle = cartItemTradeTypeTitle;
    }

    public List<ShopCartActivityBean> getCartActivityItemList() {
        return cartActivityItemList;
    }

    public void setCartActivityItemList(List<ShopCartActivityBean> cartActivityItemList) {
        this.cartActivityItemList = cartActivityItemList;
    }

    public ShopCartAmountRequestBean getAmountBean() {
        return amountBean;
    }

    public void setAmountBean(ShopCartAmountRequestBean amountBean) {
        this.amountBean = amountBean;
    }

    public String getTaxTips() {
        return taxTips;
    }

    public void setTaxTips(String taxTips) {
        this.taxTips = taxTips;
    }

    public boolean isAllSelected() {
        return isAllSelected;
    }

    public void setAllSelected(boolean allSelected) {
        isAllSelected = allSelected;
    }

    @Override
    public int getItemType() {
        return BaseParser.parseInt(cartItemTradeType);
    }

    @Override
    public int hashCode() {
        // Delegates to the superclass, so none of this class's own fields take part in hashing or
        // equality; keep hashCode and equals in step if either one changes.
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }
}
