package app.zalletix.model.javabean.found;

import java.io.Serializable;

/**
 * Where a route search starts (the customer) and ends (the store), and how the customer travels.
 */
public class RouteSearchInfoBean implements Serializable {
    private double currentLatitude;
    private double currentLongitude;
    private int routeType;
    private double shopLatitude;
    private double shopLongitude;
    private String shopName;

    public double getCurrentLatitude() {
        return currentLatitude;
    }

    public double getCurrentLongitude() {
        return currentLongitude;
    }

    public int getRouteType() {
        return routeType;
    }

    public double getShopLatitude() {
        return shopLatitude;
    }

    public double getShopLongitude() {
        return shopLongitude;
    }

    public String getShopName() {
        return shopName;
    }
}
