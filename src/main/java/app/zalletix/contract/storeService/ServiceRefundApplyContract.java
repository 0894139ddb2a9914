package app.zalletix.contract.storeService;

import android.content.Context;

import app.zalletix.model.javabean.storeService.ServiceRefundInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

import rx.Observable;

/**
 * 服务退款申请
 */
public class ServiceRefundApplyContract {
    /**
     * Two refund flows share this contract. Loading by moneyId edits an existing refund. Loading
     * by orderId prepares a new application.
     */
    public interface Presenter {
        /**
         * 通过退款的id获取申请退款详情
         *
         * @param moneyId
         */
        void getServiceRefundInfoByMoneyId(String moneyId);

        /**
         * 通过退款的id修改申请退款详情
         *
         * @param moneyId       退款id
         * @param reasonId      退款原因
         * @param remark        退款描述
         * @param refundMethod
         * @param accountType
         * @param realName
         * @param account
         * @param accountName
         */
        void submitModifyServiceRefund(String moneyId, String reasonId, String remark, String refundMethod, String accountType, String realName, String account, String accountName);

        /**
         * 获取服务订单详情
         *
         * @param orderId
         * @param jsonServiceCodeId
         */
        void getServiceRefundInfoByOrderId(String orderId, String jsonServiceCodeId);


        /**
         * 提交申请退款
         *
         * @param orderId       服务订单id
         * @param jsonServiceCodeId
         * @param reasonId      退款原因
         * @param remark        退款描述
         * @param refundMethod
         * @param accountType
         * @param realName
         * @param account
         * @param accountName
         */

        void submitApplyServiceRefund(String orderId, String jsonServiceCodeId, String reasonId, String remark, String refundMethod, String accountType, String realName, String account, String accountName);
    }

    /**
     * One success callback serves both a new application and a modification.
     */
    public interface View extends MvpView {

        /**
         * 显示申请退款的信息
         *
         * @param bean
         */
        void showRefundInfo(ServiceRefundInfoBean bean);

        /**
         * 显示申请退款操作成功
         */
        void submitRefundSuccess();

    }

    /**
     * Work methods return rx Observables and each needs a Context. The Presenter versions take no
     * Context, so the presenter implementation has to supply one.
     */
    public interface Work {
        /**
         * 通过退款的id获取申请退款详情
         *
         * @param moneyId
         */
        Observable<ServiceRefundInfoBean> getServiceRefundInfoByMoneyId(Context context, String moneyId);

        /**
         * 通过退款的id修改申请退款详情
         *
         * @param context     上下文
         * @param moneyId       退款id
         * @param reasonId      退款原因
         * @param remark        退款描述
         * @param refundMethod
         * @param accountType
         * @param realName
         * @param account
         * @param accountName
         */
        Observable<BaseAnalysis> submitModifyServiceRefund(Context context, String moneyId, String reasonId, String remark, String refundMethod, String accountType, String realName, String account, String accountName);

        /**
         * 获取服务订单详情
         *
         * @param context
         * @param orderId
         * @param jsonServiceCodeId
         */
        Observable<ServiceRefundInfoBean> getServiceRefundInfoByOrderId(Context context, String orderId, String jsonServiceCodeId);



        /**
         * 提交申请退款
         *
         * @param context     上下文
         * @param orderId       服务订单id
         * @param jsonServiceCodeId
         * @param reasonId      退款原因
         * @param remark        退款描述
         * @param refundMethod
         * @param accountType
         * @param realName
         * @param account
         * @param accountName
         */
        Observable<BaseAnalysis> submitApplyServiceRefund(Context context, String orderId, String jsonServiceCodeId, String reasonId, String remark, String refundMethod, String accountType, String realName, String account, String accountName);

    }
}
