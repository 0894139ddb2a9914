package app.zalletix.model.javabean.scan;

import java.io.Serializable;
import java.util.List;

/**
 * The regions of the scan-to-buy stores.
 */
public class RegionListBean implements Serializable {
    private List<RegionItem> regionList;

    public List<RegionItem> getRegionList() {
        return regionList;
    }
}
