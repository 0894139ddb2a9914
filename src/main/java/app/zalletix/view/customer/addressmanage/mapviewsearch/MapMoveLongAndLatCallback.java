package app.zalletix.view.customer.addressmanage.mapviewsearch;

/**
 * Called with the new centre of the map after the map was moved.
 */
public interface MapMoveLongAndLatCallback {

    void locationCallback(double latitude, double longitude);
}
