/*
 * Delivery address list adapter for this screen that reuses the shared base but turns off its
 * in-range check by returning false.
 */
package app.zalletix.view.customer.addressmanage.homeaddressswitch;

import app.zalletix.view.customer.addressmanage.AbsDeliveryAddressListAdapter;

class HomeAddressSwitchListAdapter extends AbsDeliveryAddressListAdapter {

    HomeAddressSwitchListAdapter(int itemOpenType) {
        super(itemOpenType);
    }

    @Override
    public boolean enableCheckInRange() {
        return false;
    }
}
