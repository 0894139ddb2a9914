/*
 * Read-only model of the services page, with title and total held as text. picUrlList holds
 * AdvertisementBean objects rather than plain strings, and recommCardList and serviceList hold
 * RecommCardBean and StoreServiceBean entries.
 */
package app.zalletix.model.javabean.storeService;

import java.io.Serializable;
import java.util.List;

/**
 * The services page: banner pictures, cards and services.
 */
public class StoreServiceListBean implements Serializable {
    private List<AdvertisementBean> picUrlList;
    private List<RecommCardBean> recommCardList;
    private List<StoreServiceBean> serviceList;
    private String title;
    private String total;

    public List<AdvertisementBean> getPicUrlList() {
        return picUrlList;
    }

    public List<RecommCardBean> getRecommCardList() {
        return recommCardList;
    }

    public List<StoreServiceBean> getServiceList() {
        return serviceList;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }
}
