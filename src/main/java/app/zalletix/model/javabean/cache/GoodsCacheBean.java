package app.zalletix.model.javabean.cache;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * The last goods page and goods types, kept as JSON text in the local database so the page can show
 * them before the network answers.
 */
public class GoodsCacheBean extends DataSupport implements Serializable {
    private String goods;
    private String goodsType;

    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }
}
