package app.zalletix.model.modelWork.storeService;

import app.zalletix.api.RequestApi;
import app.zalletix.contract.storeService.ServiceSubmitOrderContract;

import com.sylarix.module.common.StandardCallback;

public class ServiceSubmitOrderWork implements ServiceSubmitOrderContract.Work {
    @Override
    public void submitOrder(String customerId, String storeId, String serviceId,
                            String serviceCodeId, String appointDate, String appointTime,
                            String address, String remark, String servicePersonId,
                            String serviceOrderPhone, final String couponId, StandardCallback c) {
        RequestApi.getInstance().submitServiceOrder(customerId, storeId, serviceId, serviceCodeId,
                appointDate, appointTime, address, remark, servicePersonId,serviceOrderPhone,couponId, c);
    }

    @Override
    public void getServicePersonList(String customerId, String storeId, String serviceId,
                                     String appointDate, String appointTime, StandardCallback c) {
        RequestApi.getInstance().getServicePersonList(customerId, storeId, serviceId, appointDate, appointTime, c);
    }

    @Override
    public void submitServiceOrderCheck(String customerId,String serviceId, String storeId, String servicePersonId,
                                        String appointDate, String appointTime, StandardCallback c) {
        RequestApi.getInstance().submitServiceOrderCheck(customerId,serviceId,storeId,servicePersonId,appointDate,appointTime,c);
    }
}
