/*
 * Holds what an order refund hands back: a points amount, a list of returned gift items and the
 * returned coupon texts. The points value is stored as received text and parsed to a float only
 * when read. The lists are stored and returned by reference, and createTest fills this same
 * instance with fixed sample data for chained use.
 */
package app.zalletix.model.javabean.order;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.util.ArrayList;

public class RefundGiftListBean {
    private String pointNum;
    private ArrayList<OrderGoodsBean> returnGiftItemList;
    private String[] returnCouponList;

    /**
     * Parses the stored text through BaseParser.parseFloat on every call, so the setter takes the
     * raw string and no parsed value is cached.
     */
    public float getPointNum() {
        return BaseParser.parseFloat(pointNum);
    }

    public void setPointNum(String pointNum) {
        this.pointNum = pointNum;
    }

    public ArrayList<OrderGoodsBean> getReturnGiftItemList() {
        return returnGiftItemList;
    }

    public void setReturnGiftItemList(ArrayList<OrderGoodsBean> returnGiftItemList) {
        this.returnGiftItemList = returnGiftItemList;
    }

    public String[] getReturnCouponList() {
        return returnCouponList;
    }

    public void setReturnCouponList(String[] returnCouponList) {
        this.returnCouponList = returnCouponList;
    }

    /**
     * Overwrites all three fields of this instance rather than building a new bean, then returns
     * this. It sets pointNum "10", three separate but identical gift entries each with num and
     * returnNum "2", and a four-slot coupon array.
     */
    public RefundGiftListBean createTest() {
        pointNum = "10";
        returnGiftItemList=new ArrayList<OrderGoodsBean>();
        OrderGoodsBean orderGoodsBean;
        for (int i=0;i<3;i++){
            orderGoodsBean=new OrderGoodsBean();
            orderGoodsBean.setPicPath("http://media.example/test/gift.jpg");
            orderGoodsBean.setTitle("赠品名称");
            orderGoodsBean.setProductSKU("颜色:卡其/黄");
            orderGoodsBean.setNum("2");
            orderGoodsBean.setReturnNum("2");
            returnGiftItemList.add(orderGoodsBean);
        }
        returnCouponList=new String[4];
        returnCouponList[0]="[代金券]20元自定义券名称";
        returnCouponList[1]="[优惠券]满100元减29元自定义券名称";
        returnCouponList[2]="[福利券]满100元减29元自定义券名称";
        returnCouponList[3]="[礼品券]商品名称一行显示";
        return this;
    }
}
