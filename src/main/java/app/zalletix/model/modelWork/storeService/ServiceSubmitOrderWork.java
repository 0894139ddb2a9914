/*
 * Passes service-order calls straight through to the request API. These calls list service staff
 * for a service, sku, quantity, date and time, check a chosen staff selection, and submit the
 * order. Nothing is stored or parsed here, and each result goes to the supplied callback.
 */
package app.zalletix.model.modelWork.storeService;

import app.zalletix.api.RequestApi;
import app.zalletix.contract.storeService.ServiceSubmitOrderContract;

import com.sylarix.module.common.StandardCallback;

public class ServiceSubmitOrderWork implements ServiceSubmitOrderContract.Work {
    @Override
    public void submitOrder(String customerId, String serviceId, String skuId,
                            String itemNum, String date, String time,
                            String mobile, String memo, String phoneAreaCode,
                            String jsonServicePersionNo, final String customerName, StandardCallback c) {
        // All eleven values are strings passed in the API's own order, so swapping two of them
        // would compile but send wrong data.
        RequestApi.getInstance().submitServiceOrder(customerId, serviceId, skuId, itemNum,
                date, time, mobile, memo, phoneAreaCode,jsonServicePersionNo,customerName, c);
    }

    @Override
    public void getServicePersonList(String serviceId, String skuId, String itemNum,
                                     String date, String time, StandardCallback c) {
        // Uses the same service, sku, quantity, date and time fields that the check and submit
        // calls take.
        RequestApi.getInstance().getServicePersonList(serviceId, skuId, itemNum, date, time, c);
    }

    @Override
    public void submitServiceOrderCheck(String serviceId,String skuId, String itemNum, String date,
                                        String time, String jsonServicePersionNo, StandardCallback c) {
        // Adds the selected persons, as a JSON string, to the same slot fields used by the staff
        // list.
        RequestApi.getInstance().submitServiceOrderCheck(serviceId,skuId,itemNum,date,time,jsonServicePersionNo,c);
    }
}
