/*
 * Models one row of the refund goods picker for an adapter from the BaseRecyclerViewAdapterHelper
 * library. getItemType hands multiItemType to the adapter, which picks the row layout from it. One
 * class carries package, goods, coupon and point data, and the row type decides which of those
 * fields matter.
 */
package app.zalletix.model.javabean.order;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the refund goods picker: a package head, a goods, gift, coupon or point row.
 * multiItemType is the row type; a package keeps its goods in itemList.
 */
public class MultiPackageBean implements MultiItemEntity, Serializable {
    private String couponName;
    private OrderGoodsBean goodsBean;
    /**
     * Has no setter, so a package's goods come only from reflective filling, not from the setters
     * the other rows use.
     */
    private List<OrderGoodsBean> itemList;
    private int multiItemType;
    private String packageId;
    private String packageName;
    private String pointNum;
    /**
     * Whether to draw a divider above the row. It is false until set.
     */
    private boolean showTopDivide;

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public OrderGoodsBean getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(OrderGoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }

    public List<OrderGoodsBean> getItemList() {
        return itemList;
    }

    public int getMultiItemType() {
        return multiItemType;
    }

    public void setMultiItemType(int multiItemType) {
        this.multiItemType = multiItemType;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPointNum() {
        return pointNum;
    }

    public void setPointNum(String pointNum) {
        this.pointNum = pointNum;
    }

    public boolean isShowTopDivide() {
        return showTopDivide;
    }

    public void setShowTopDivide(boolean showTopDivide) {
        this.showTopDivide = showTopDivide;
    }

    /**
     * Required by MultiItemEntity. Because it returns multiItemType, setMultiItemType must be
     * called before the adapter binds the row, or the row reports type 0.
     */
    @Override
    public int getItemType() {
        return multiItemType;
    }
}
