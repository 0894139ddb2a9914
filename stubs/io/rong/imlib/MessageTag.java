// Stand-in for RongCloud IMLib's MessageTag annotation: names a message type (its object name,
// e.g. "RC:TxtMsg") and how it is stored (persisted, counted as unread).
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Not stored, not counted. */
    int NONE = 0;
    /** Stored in the local message store. */
    int ISPERSISTED = 1;
    /** Stored and counted as unread (includes ISPERSISTED). */
    int ISCOUNTED = 3;

    String value();

    int flag() default NONE;
}
