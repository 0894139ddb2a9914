package app.zalletix.contract.storeService;

import app.zalletix.model.javabean.storeService.MyServiceDetailBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * Contract of the detail of one of the customer's own services (我的服务详情).
 */
public class MineServiceDetailContract {

    public interface View extends MvpView {

        /**
         * 显示服务详情
         */
        void showServiceDetail(MyServiceDetailBean bean);
    }
}
