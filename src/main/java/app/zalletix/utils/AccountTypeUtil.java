/*
 * Static helpers that inspect a refund account bean's type and amounts and total the refundable
 * money across an order's goods.
 */
package app.zalletix.utils;

import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.OrderGoodsBean;
import app.zalletix.model.javabean.order.RefundAccountBean;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.text.DecimalFormat;

/**
 * 退款账户 判断工具类
 */
public class AccountTypeUtil {

    /**
     * Rounds to two decimals; each item's unit price passes through it before being multiplied by
     * a quantity.
     */
    public static DecimalFormat df=new DecimalFormat("0.00");

    /**
     * 是否是完善账户
     *
     * @param accountBean
     * @return
     */
    public static boolean isToImproveAccount(RefundAccountBean accountBean) {
        return accountBean.getAccountType() == 5;
    }

    /**
     * 是否是钱包
     *
     * @return
     */
    public static boolean hasWalletPay(RefundAccountBean bean) {
        return bean.getAccountAmount() > 0;
    }

    /**
     * 支持账户退款
     *
     * @return
     */
    public static boolean hasAccountPay(RefundAccountBean bean) {

        return bean.getExtraAmount() > 0;
    }

    /**
     * 该订单原表退货所有的退款金额
     * 0，默认此订单全部退款金额。
     * 2.全部退货退款金额
     * @param orderBean
     * @return
     */
    public static double getAllReturnMoney(OrderBean orderBean,int type) {
        if (orderBean == null) {
            return 0;
        }

        OrderGoodsBean[] goodsBeens = orderBean.getItemList();
        if (goodsBeens == null) {
            return 0;
        }

        double allMoney = 0;
        for (int i = 0; i < goodsBeens.length; i++) {
            OrderGoodsBean goodsBean = goodsBeens[i];
            // Unit price less the average coupon discount, rounded by format and parse. For
            // example, 19.99 - 3.333 = 16.657 becomes "16.66", then 16.66.
            double avgMoney = BaseParser.parseDouble(df.format(goodsBean.getProductPrice() - goodsBean.getAvgCouponDiscountFee()));
            // Type 0 multiplies by the selected count and type 2 by the return count; any other
            // type adds nothing, so the result is 0.
            if (type==0) {
                allMoney += avgMoney * goodsBean.getSeletedNum();
            }else if (type==2){
                allMoney += avgMoney * goodsBean.getReturnNum();
            }
        }

        // The sum itself is not rounded again, so it can carry floating-point residue.
        return allMoney;
    }

}
