/*
 * Emptiness check for object arrays that also accepts null.
 */
package com.sylarix.androidframe.common.baseData;

/**
 * 数组工具
 */
public class ArrayUtils {

    private ArrayUtils() {
    }

    /**
     * null 或长度为 0
     */
    public static <T> boolean isEmpty(T[] array) {
        // Primitive arrays such as int[] do not fit T[].
        return array == null || array.length == 0;
    }
}
