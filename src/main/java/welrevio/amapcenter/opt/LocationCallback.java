/*
 * A single-method callback through which LBSCenter delivers each GPS or network fix as a
 * BaseMapLocation.
 */
package welrevio.amapcenter.opt;

import welrevio.amapcenter.BaseMapLocation;

public interface LocationCallback {
    void getLocation(BaseMapLocation baseMapLocation);
}
