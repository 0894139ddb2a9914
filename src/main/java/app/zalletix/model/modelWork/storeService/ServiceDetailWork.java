package app.zalletix.model.modelWork.storeService;

import app.zalletix.api.RequestApi;
import app.zalletix.contract.storeService.ServiceDetailContract;

import com.sylarix.module.common.StandardCallback;

public class ServiceDetailWork implements ServiceDetailContract.Work{
    @Override
    public void getServiceDetailInfo(String customerId, String serviceId, String storeId,String geoRegionId,StandardCallback sc) {
        RequestApi.getInstance().getServiceDetail(customerId, serviceId, storeId, geoRegionId, sc);
    }

    @Override
    public void submitCollectState(String customerId, String storeId, String serviceId, StandardCallback c) {
        RequestApi.getInstance().submitCollectState(customerId, storeId, serviceId, c);
    }
}
