package app.zalletix.model.javabean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of goods a customer can send in a customer-service chat, with the total count of
 * matching goods.
 */
public class IMGoodsListBean implements Serializable {
    private List<GoodsBean> itemList;
    private int total;

    public List<GoodsBean> getItemList() {
        return itemList;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Fills this bean with sample data for the given page instead of a server answer: ten goods
     * whose ids and titles carry the page and row, out of a total of 30. Only used when the
     * presenter runs on simulated data.
     */
    public IMGoodsListBean createTest(int pageIndex) {
        total = 30;
        itemList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            GoodsBean goodsBean = new GoodsBean();
            goodsBean.setLocalItemId(String.valueOf(pageIndex * 100 + i));
            goodsBean.setTitle("测试商品 " + pageIndex + "-" + i);
            goodsBean.setPrice(String.valueOf(10 + i));
            goodsBean.setMemberPrice(String.valueOf(8 + i));
            itemList.add(goodsBean);
        }
        return this;
    }
}
