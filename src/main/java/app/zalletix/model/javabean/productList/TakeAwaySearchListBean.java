/*
 * Holds one page of take-away search results: a list of goods and the total count, which is kept
 * as raw text and turned into an int only when read.
 */
package app.zalletix.model.javabean.productList;

import app.zalletix.model.javabean.GoodsBean;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.util.ArrayList;

public class TakeAwaySearchListBean {
    private String total;

    private ArrayList<GoodsBean> takeAwayItemList;

    /**
     * Parses on every call, so the stored text stays unchanged and a later setTotal shows on the
     * next read.
     */
    public int getTotal() {
        return BaseParser.parseInt(total);
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public ArrayList<GoodsBean> getTakeAwayItemList() {
        return takeAwayItemList;
    }

    public void setTakeAwayItemList(ArrayList<GoodsBean> takeAwayItemList) {
        this.takeAwayItemList = takeAwayItemList;
    }
}
