/*
 * Serves one-shot location fixes with a one-minute reuse window. getLocation wraps the caller's
 * listener so that each delivered fix is kept in the static location field. It then either hands
 * back that stored fix or starts a new OnceLocationBusiness request through doStartLocation. Both
 * static fields are shared across all instances, and lastLocationTime marks when a request was
 * started, not when a fix arrived.
 */
package welrevio.amapcenter;

import android.content.Context;

import java.util.Date;

public class LocationCenter {

    private boolean isDoLocation=true;
    private static Date lastLocationTime;
    private static  BaseMapLocation location;

    private OnceLocationBusiness locationBusiness;
    private OnceLocationBusiness.LocationInfoListener locationInfoListener;

    /**
     * Each call builds a new instance, so locationBusiness starts null every time and only the
     * static fields carry state between calls.
     */
    public static  LocationCenter getCenter(){
        return new LocationCenter();
    }

    public void getLocation(Context context, final OnceLocationBusiness.LocationInfoListener infoListener) {
        // The fix is stored before it goes on, so a call within the next minute gets it too.
        this.locationInfoListener=new OnceLocationBusiness.LocationInfoListener() {
            @Override
            public void getLocation(BaseMapLocation mapLocation) {
                location=mapLocation;
                infoListener.getLocation(mapLocation);
            }
        };
        Date nowTime = new Date();
        if (getLastLocationTime() == null) {
            doStartLocation(context);
        } else {
            // 1 * 60 * 1000 = 60000 ms. A call within a minute of the last start gets the stored
            // fix, or starts a request when there is none yet.
            if (nowTime.getTime() - lastLocationTime.getTime() >= 1 * 60 * 1000) {
                setDoLocation(true);
                // Clearing the stored fix makes doStartLocation's null check pass, so a new
                // request is started.
                location=null;
                doStartLocation(context);
            } else {
                setDoLocation(false);
                if (location != null) {
                    infoListener.getLocation(location);
                } else {
                    // This branch is reached when a request started under a minute ago has not
                    // delivered yet; with location still null, doStartLocation starts another
                    // request.
                    doStartLocation(context);
                }
            }
        }
    }

    public void setLastLocationTime(Date lastLocationTime) {
        LocationCenter.lastLocationTime = lastLocationTime;
    }

    public Date getLastLocationTime() {
        return lastLocationTime;
    }

    public void setDoLocation(boolean isDoLocation) {
        this.isDoLocation = isDoLocation;
    }

    private void doStartLocation(final Context context) {
        // The request is skipped only when both a business object and a stored fix exist.
        if(locationBusiness==null||location==null){
            locationBusiness = new OnceLocationBusiness(context);
            locationBusiness.setInfoListener(locationInfoListener);
            locationBusiness.startLocation();
            setLastLocationTime(new Date());
        }
    }
}
