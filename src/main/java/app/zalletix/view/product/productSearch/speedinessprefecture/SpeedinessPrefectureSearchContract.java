package app.zalletix.view.product.productSearch.speedinessprefecture;

import app.zalletix.model.javabean.productList.SpeedinessBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

public interface SpeedinessPrefectureSearchContract {

    /**
     * Callbacks from the presenter. The presenter maps server status "001" to fail code 1, "002"
     * to 2, and any other error to 0.
     */
    interface View extends MvpView {

        /**
         * 获取极速配置搜索商品数据 成功
         *
         * @param isRefresh 是否是下拉刷新
         * @param data      显示数据
         */
        void getSpeedinessItemListSuccess(boolean isRefresh, SpeedinessBean data);

        /**
         * 获取极速配置搜索商品数据 失败
         *
         * @param status 0:其他错误 1：状态码001 2：状态码002
         */
        void getSpeedinessItemListFail(int status);

        /**
         * 获取极速配统计数据
         *
         * @param data 接口返回数据
         */
        void getSpeedinessStatistics(BaseAnalysis data);

    }
}
