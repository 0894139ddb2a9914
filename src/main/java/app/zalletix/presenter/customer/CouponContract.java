/*
 * Callback that receives the unread-coupon data parsed from the server.
 */
package app.zalletix.presenter.customer;

import app.zalletix.model.javabean.homepage.NoReadCouponBean;

public interface CouponContract {
    /**
     * 获取优惠券信息
     */
    void getCouponSuccess(NoReadCouponBean data);
    
}
