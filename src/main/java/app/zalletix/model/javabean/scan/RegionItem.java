/*
 * Holds a region's code and name as text; both have getters only, so the shown code never assigns
 * them.
 */
package app.zalletix.model.javabean.scan;

import java.io.Serializable;

/**
 * A region of the scan-to-buy stores.
 */
public class RegionItem implements Serializable {
    private String regionCode;
    private String regionName;

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }
}
