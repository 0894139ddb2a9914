/*
 * Address list adapter for speed delivery that differs from the shared base adapter only by
 * switching the in-range check on.
 */
package app.zalletix.view.customer.addressmanage.speeddelivery;

import app.zalletix.view.customer.addressmanage.AbsDeliveryAddressListAdapter;

public class SpeedDeliveryAddressManageListAdapter extends AbsDeliveryAddressListAdapter {
    SpeedDeliveryAddressManageListAdapter(int pLaunchType) {
        super(pLaunchType);
    }

    @Override
    public boolean enableCheckInRange() {
        return true;
    }
}
