/*
 * Holds one district's code, id and name as getter-only Strings; any field never filled stays
 * null.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * A region (district) with its code and id.
 */
public class RegionBean implements Serializable {
    private String regionCode;
    private String regionId;
    private String regionName;

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }
}
