/*
 * Holds the title, picture URL, member price and cart count for one item, each stored as text.
 * Only the cart count is converted to an int, through BaseParser.parseInt, and only when it is
 * read; toString prints all four raw values.
 */
package app.zalletix.model.javabean.scan;

import com.sylarix.androidframe.common.baseData.BaseParser;

public class AddShopCartBean {

    private String title;
    private String picUrl;
    private String memberPrice;
    private String shoppingCartNum;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    /**
     * Parses the stored text on every call, so the string given to the setter stays unchanged and
     * toString shows it as given.
     */
    public int getShoppingCartNum() {
        return BaseParser.parseInt(shoppingCartNum);
    }

    public void setShoppingCartNum(String shoppingCartNum) {
        this.shoppingCartNum = shoppingCartNum;
    }

    @Override
    public String toString() {
        return "AddShopCartBean{" +
                "title='" + title + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", memberPrice='" + memberPrice + '\'' +
                ", shoppingCartNum='" + shoppingCartNum + '\'' +
                '}';
    }
}
