package app.zalletix.view.discountpackage;

import app.zalletix.model.javabean.discountpackage.DiscountPackageBean;
import app.zalletix.model.javabean.discountpackage.DiscountPackageTitleBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

/**
 * Groups the view callbacks for the discount package screen: the activity shows the header and the
 * fragment shows the item list.
 */
public interface DiscountPackageContract {

    /**
     * Shared by both views so either can show the empty layout with the server status and message.
     */
    interface View extends MvpView {

        /**
         * 显示空布局
         *
         * @param status 状态码
         * @param msg    提示信息
         */
        void showEmptyView(String status, String msg);
    }


    interface ActivityView extends View {

        /**
         * 显示列表的头部数据
         *
         * @param titleBean 列表的头部实体类
         */
        void showTitleData(DiscountPackageTitleBean titleBean);

        /**
         * 跳到下单确认页面
         *
         * @param baseAnalysis json解析
         */
        void goOrderCheck(BaseAnalysis baseAnalysis);
    }

    interface FragmentView extends View {

        /**
         * 显示列表的数据
         *
         * @param listBean 列表的数据实体类
         */
        void showListData(DiscountPackageBean listBean);

        /**
         * 跳到下单确认页面
         *
         * @param baseAnalysis json解析
         */
        void goOrderCheck(BaseAnalysis baseAnalysis);
    }
}
