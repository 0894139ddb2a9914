/*
 * Source-only string codes for the date range filter.
 */
package app.zalletix.view.commission;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DateTypeAnn {
    String ALL = "0";
    String LATEST_30_DAYS = "1";
    String MONTH = "2";
}
