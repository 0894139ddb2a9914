/*
 * Forwards service detail and collect-state requests to the shared request API singleton, passing
 * every argument unchanged. Results and errors arrive through the caller's callback, and no state
 * is kept here.
 */
package app.zalletix.model.modelWork.storeService;

import app.zalletix.api.RequestApi;
import app.zalletix.contract.storeService.ServiceDetailContract;

import com.sylarix.module.common.StandardCallback;

public class ServiceDetailWork implements ServiceDetailContract.Work{
    @Override
    public void getServiceDetailInfo(String customerId, String serviceId, String longitude,String latitude,StandardCallback sc) {
        // Longitude and latitude are passed as strings, so the caller chooses their format.
        RequestApi.getInstance().getServiceDetail(customerId, serviceId, longitude, latitude, sc);
    }

    @Override
    public void submitCollectState(String customerId, String serviceId, String collectType, StandardCallback c) {
        RequestApi.getInstance().submitCollectState(customerId, serviceId, collectType, c);
    }
}
