package app.zalletix.sdk.lbs;

import welrevio.amapcenter.BaseMapLocation;

/**
 * Receives the location that LdyLBSHelper.getLocation obtained.
 */
public interface LdyLBSCallback {

    void locationData(BaseMapLocation baseMapLocation);
}
