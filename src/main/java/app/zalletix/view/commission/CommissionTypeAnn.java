/*
 * Source-only string codes for commission types, kept as text rather than ints.
 */
package app.zalletix.view.commission;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CommissionTypeAnn {
    String ALL = "0";
    String SALE = "1";
    String PROMOTION = "2";
    String INVITE_SHOPKEEPER = "3";
    String MANAGE = "4";
}
