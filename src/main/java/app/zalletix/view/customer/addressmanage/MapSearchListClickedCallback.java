package app.zalletix.view.customer.addressmanage;

import app.zalletix.model.javabean.found.MapInfoBean;

/**
 * Called when an address of a map search result list is tapped.
 */
public interface MapSearchListClickedCallback {

    void clickMapSearchItemCallback(MapInfoBean mapInfoBean);
}
