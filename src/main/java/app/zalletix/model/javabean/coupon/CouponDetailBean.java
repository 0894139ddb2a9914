/*
 * Carries the details of one coupon as fields read through getters only, with no setters, so this
 * class offers no way to change them once the bean is built. Counts such as alreadyIncrementCoupon
 * and totalIncrementCoupon are text here, while availablePoint, exchangePointNum and remainNum are
 * ints, so callers comparing them must convert the text first. The nested ApplicableCategory also
 * implements Serializable, so its elements do not stop the parent from being serialized.
 */
package app.zalletix.model.javabean.coupon;

import app.zalletix.model.javabean.StoreBean;
import app.zalletix.model.javabean.productDetail.ProSkuPropsBean;

import java.io.Serializable;
import java.util.List;

/**
 * Details of a coupon, also of one bought with points: value, valid dates, where and on what it
 * applies, the stores it is valid in, the points it costs and how many are left.
 */
public class CouponDetailBean implements Serializable {
    private String alreadyIncrementCoupon;
    /**
     * Null when no categories were given, since nothing here sets a default, so callers should
     * check before looping.
     */
    private List<ApplicableCategory> applicableCategoryList;
    private int availablePoint;
    private String backPic;
    private String canUseDepositTips;
    private String couponApplyRange;
    private String couponCode;
    private String couponFrom;
    private String couponId;
    private String couponLimitTips;
    private String couponMemo;
    private String couponName;
    private int couponType;
    /**
     * Text here, unlike the double couponValue in CashCouponBean, so the same amount arrives in a
     * different type on this page.
     */
    private String couponValue;
    private String endTime;
    private int exchageMethod;
    private int exchangePointNum;
    private String isApplicableItem;
    private String isCanUseDeposit;
    private String localItemId;
    private String recordId;
    private int remainNum;
    private String shareAddValue;
    private List<ProSkuPropsBean> skuProps;
    private String startTime;
    /**
     * An array rather than a list, and totalStoreNum is a separate int, so nothing here makes the
     * count equal storeList.length.
     */
    private StoreBean[] storeList;
    private String subTitle;
    private String title;
    private String totalIncrementCoupon;
    private int totalStoreNum;
    private int useCouponTerminal;
    private String useCouponTerminalTips;

    public String getAlreadyIncrementCoupon() {
        return alreadyIncrementCoupon;
    }

    public List<ApplicableCategory> getApplicableCategoryList() {
        // Returns the stored list itself, not a copy, so changes the caller makes to it change
        // this bean too.
        return applicableCategoryList;
    }

    public int getAvailablePoint() {
        return availablePoint;
    }

    public String getBackPic() {
        return backPic;
    }

    public String getCanUseDepositTips() {
        return canUseDepositTips;
    }

    public String getCouponApplyRange() {
        return couponApplyRange;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponFrom() {
        return couponFrom;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponLimitTips() {
        return couponLimitTips;
    }

    public String getCouponMemo() {
        return couponMemo;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getCouponType() {
        return couponType;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getExchageMethod() {
        return exchageMethod;
    }

    public int getExchangePointNum() {
        return exchangePointNum;
    }

    public String getIsApplicableItem() {
        return isApplicableItem;
    }

    public String getIsCanUseDeposit() {
        return isCanUseDeposit;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public String getRecordId() {
        return recordId;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public String getShareAddValue() {
        return shareAddValue;
    }

    public List<ProSkuPropsBean> getSkuProps() {
        return skuProps;
    }

    public String getStartTime() {
        return startTime;
    }

    public StoreBean[] getStoreList() {
        // Returns the stored array itself, so writing into it changes this bean. It is null if no
        // stores were set.
        return storeList;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalIncrementCoupon() {
        return totalIncrementCoupon;
    }

    public int getTotalStoreNum() {
        return totalStoreNum;
    }

    /**
     * An int here but a String in NewCouponBean.CouponItemBean, so the same value needs different
     * handling in each bean.
     */
    public int getUseCouponTerminal() {
        return useCouponTerminal;
    }

    public String getUseCouponTerminalTips() {
        return useCouponTerminalTips;
    }

    /**
     * A goods category the coupon applies to, by its first, second and third level ids.
     */
    public static class ApplicableCategory implements Serializable {
        /**
         * Three ids of one category, each kept as text. A level that was not given stays null, as
         * nothing here fills it in.
         */
        private String firstLevelId;
        private String secondLevelId;
        private String thirdCategoryId;

        public String getFirstLevelId() {
            return firstLevelId;
        }

        public String getSecondLevelId() {
            return secondLevelId;
        }

        public String getThirdCategoryId() {
            return thirdCategoryId;
        }
    }
}
