/*
 * Source-only int constants for filtering commissions by source.
 */
package app.zalletix.view.commission;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CommissionSourceTypeAnn {
    int ALL = 0;
    int ONLINE = 1;
    int OFF_LINE = 2;
}
