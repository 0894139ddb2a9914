/*
 * Carries a list of GoodsBean together with an int that names which receiver should handle it,
 * both set through void setters.
 */
package app.zalletix.model.event;

import app.zalletix.model.javabean.GoodsBean;

import java.util.ArrayList;

public class IMGoodsSelectEvent {
    /**
     * These are the choices for receiver. The field is 0 by default, so an instance without a
     * setReceiver call holds the same value as Receiver_IM.
     */
    public static final int Receiver_IM = 0;
    public static final int Receiver_Select = 1;
    public static final int Receiver_Search = 2;
    private int receiver;
    private ArrayList<GoodsBean> dataList;

    public int getReceiver() {
        return receiver;
    }

    public void setReceiver(int receiver) {
        this.receiver = receiver;
    }

    public ArrayList<GoodsBean> getDataList() {
        return dataList;
    }

    /**
     * Stores the list reference as given, so later changes the sender makes to that list are
     * visible to the receiver.
     */
    public void setDataList(ArrayList<GoodsBean> dataList) {
        this.dataList = dataList;
    }
}
