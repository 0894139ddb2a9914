// Stand-in for RongCloud IMLib's ParcelUtils (io.rong.common): null-safe helpers that message
// types use to write their fields to a Parcel and read them back in the same order.
package io.rong.common;

import android.os.Parcel;

/**
 * Each value is written as a presence flag (1 or 0) followed by the value, so null survives the
 * round trip.
 */
public final class ParcelUtils {

    private static final int EXIST = 1;
    private static final int NOT_EXIST = 0;

    private ParcelUtils() {
    }

    public static void writeToParcel(Parcel out, String value) {
        if (value != null) {
            out.writeInt(EXIST);
            out.writeString(value);
        } else {
            out.writeInt(NOT_EXIST);
        }
    }

    public static void writeToParcel(Parcel out, Integer value) {
        if (value != null) {
            out.writeInt(EXIST);
            out.writeInt(value);
        } else {
            out.writeInt(NOT_EXIST);
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == EXIST ? in.readString() : null;
    }

    /**
     * Reads a value written by writeToParcel(Parcel, Integer); a written null reads back as 0.
     */
    public static int readIntFromParcel(Parcel in) {
        return in.readInt() == EXIST ? in.readInt() : 0;
    }
}
