/*
 * Reports through one boolean whether fetching the customer's detailed info succeeded. The value
 * is false until the void setter is called.
 */
package app.zalletix.model.event;

public class CustomerInfoEvent {
    private boolean isGetCustomerDetailInfoSuccess;

    public boolean isGetCustomerDetailInfoSuccess() {
        return isGetCustomerDetailInfoSuccess;
    }

    public void setGetCustomerDetailInfoSuccess(boolean getCustomerDetailInfoSuccess) {
        isGetCustomerDetailInfoSuccess = getCustomerDetailInfoSuccess;
    }
}
