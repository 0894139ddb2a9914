/*
 * Source-only int constants for the commission record filter.
 */
package app.zalletix.view.commission;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CommissionRecordTypeAnn {
    int ALL = 0;
    int WAITING_SETTLED = 1;
}
