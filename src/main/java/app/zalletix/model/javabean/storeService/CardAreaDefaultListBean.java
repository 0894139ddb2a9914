/*
 * Groups recommended cards under an area title, together with a shop logo, a shop name and a total
 * count, all held as strings.
 */
package app.zalletix.model.javabean.storeService;

import java.io.Serializable;
import java.util.List;

/**
 * A card area: the business, its title and cards.
 */
public class CardAreaDefaultListBean implements Serializable {
    /**
     * The getter returns the held list itself, so changes made through it show up in this bean.
     */
    private List<RecommCardBean> cardList;
    private String title;
    private String tmallShopLogo;
    private String tmallShopName;
    /**
     * The total is text, not a number, so parse it before using it as a count.
     */
    private String total;

    public List<RecommCardBean> getCardList() {
        return cardList;
    }

    public void setCardList(List<RecommCardBean> cardList) {
        this.cardList = cardList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTmallShopLogo() {
        return tmallShopLogo;
    }

    public String getTmallShopName() {
        return tmallShopName;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
