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
         * @param customerId  会员id
         * @param orderId     服务订单id
         * @param moneyId     退款id
         * @param reason      退款原因
         * @param description 退款描述
         * @param imgUrls     图片地址
         * @param contactName 联系人
         * @param contactMobile 联系电话
         */
        void submitModifyServiceRefund(String customerId, String orderId, String moneyId, String reason, String description, String imgUrls, String contactName, String contactMobile);

        /**
         * 获取服务订单详情
         *
         * @param orderId
         */
        void getServiceRefundInfoByOrderId(String orderId, String customerId);


        /**
         * 提交申请退款
         *
         * @param customerId  会员id
         * @param orderId     服务订单id
         * @param itemId      项目id
         * @param reason      退款原因
         * @param description 退款描述
         * @param imgUrls     图片地址
         * @param contactName 联系人
         * @param contactMobile 联系电话
         * @param status status
         */

        void submitApplyServiceRefund(String customerId, String orderId, String itemId, String reason, String description, String imgUrls, String contactName, String contactMobile, String status);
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
         * @param customerId  会员id
         * @param orderId     服务订单id
         * @param moneyId     退款id
         * @param reason      退款原因
         * @param description 退款描述
         * @param imgUrls     图片地址
         * @param contactName 联系人
         * @param contactMobile 联系电话
         */
        Observable<BaseAnalysis> submitModifyServiceRefund(Context context, String customerId, String orderId, String moneyId, String reason, String description, String imgUrls, String contactName, String contactMobile);

        /**
         * 获取服务订单详情
         *
         * @param context
         * @param orderId
         */
        Observable<ServiceRefundInfoBean> getServiceRefundInfoByOrderId(Context context, String orderId, String customerId);



        /**
         * 提交申请退款
         *
         * @param context     上下文
         * @param customerId  会员id
         * @param orderId     服务订单id
         * @param itemId      项目id
         * @param reason      退款原因
         * @param description 退款描述
         * @param imgUrls     图片地址
         * @param contactName 联系人
         * @param contactMobile 联系电话
         * @param status status
         */
        Observable<BaseAnalysis> submitApplyServiceRefund(Context context, String customerId, String orderId, String itemId, String reason, String description, String imgUrls, String contactName, String contactMobile, String status);

    }
}
