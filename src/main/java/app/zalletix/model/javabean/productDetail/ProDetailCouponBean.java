/*
 * Describes one coupon entry in a product-detail list. An entry is either a group that holds a
 * list of CashCouponBean or a single CashCouponBean. It reports its itemType so a multi-type list
 * adapter can pick a row layout. Because it is Serializable, it can be put whole into an Intent or
 * Bundle, which succeeds only if the CashCouponBean objects it references are serializable too.
 */
package app.zalletix.model.javabean.productDetail;

import app.zalletix.model.javabean.coupon.CashCouponBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

public class ProDetailCouponBean implements Serializable, MultiItemEntity {
    private String couponName;
    private String couponType;//0-通用券  1-抵用券优惠券 2-无门槛
    /**
     * Starts at 1 for any object built through the constructor, so an entry whose availability is
     * never set counts as available to claim.
     */
    private int couponAvailable = 1;//0已领完 1可领用 2已领用
    private List<CashCouponBean> list;
    /**
     * itemType is 0 until set, and the adapter tells row layouts apart only by this value, so it
     * has to be assigned before the list is shown.
     */
    private int itemType;
    private CashCouponBean cashCouponBean;

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    /**
     * The type is stored as text but returned as whatever int BaseParser.parseInt makes of it; the
     * setter still takes a String, so there is no int setter to pair with this getter.
     */
    public int getCouponType() {
        return BaseParser.parseInt(couponType);
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public int getCouponAvailable() {
        return couponAvailable;
    }

    public void setCouponAvailable(int couponAvailable) {
        this.couponAvailable = couponAvailable;
    }

    public List<CashCouponBean> getList() {
        return list;
    }

    public void setList(List<CashCouponBean> list) {
        this.list = list;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public CashCouponBean getCashCouponBean() {
        return cashCouponBean;
    }

    public void setCashCouponBean(CashCouponBean cashCouponBean) {
        this.cashCouponBean = cashCouponBean;
    }
}
