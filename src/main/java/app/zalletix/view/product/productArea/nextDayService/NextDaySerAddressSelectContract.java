/*
 * Declares the callbacks a next-day area selection presenter makes on its view. The area list
 * loads with success and fail outcomes, a located POI is reported as supported or unsupported, and
 * an address submit reports success along with the tag and list positions given at submission.
 */
package app.zalletix.view.product.productArea.nextDayService;

import app.zalletix.model.javabean.productList.NextDayServiceAddressBean;

import com.baidu.mapapi.search.core.PoiInfo;
import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

public interface NextDaySerAddressSelectContract {

    interface View extends MvpView {
        /**
         * Receives each city with its region list. The activity builds one group per city from it.
         */
        void getNextDaySerAreaListSuccess(List<NextDayServiceAddressBean.CityAddress> cityAddressList);

        /**
         * Carries no error detail. The activity only dismisses its loading indicator.
         */
        void getNextDaySerAreaListFail();

        /**
         * @Description poi检测成功并且当前地址支持次日达
         */
        void poiLocatedCheckSuccess(PoiInfo poiInfo);

        /**
         * @Description 获取当前poi返回的定位地址并且当前地址不支持次日达/界面当前poi检测服务不支持
         * @Params poiInfo
         */
        void poiLocatedCheckFail(PoiInfo poiInfo);

        /**
         * @Description poi检测成功后更改收货地址成功
         */
        void submitDeliveryAddDetailSuccess(int comeType, int position1, int position2);
    }
}
