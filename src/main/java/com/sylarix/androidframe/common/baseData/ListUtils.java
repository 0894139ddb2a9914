/*
 * Collection helpers that accept null: emptiness checks, and removing every copy of an element
 * from a list.
 */
package com.sylarix.androidframe.common.baseData;

import java.util.Collection;
import java.util.List;

/**
 * 集合工具
 */
public class ListUtils {

    private ListUtils() {
    }

    /**
     * null 或没有元素
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean notEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    /**
     * 列表中有该元素时移除（所有相等的元素）
     *
     * @return 是否移除了元素
     */
    public static <T> boolean removeIfExist(List<T> list, T item) {
        if (list == null) {
            return false;
        }
        boolean removed = false;
        // List.remove(Object) drops only the first equal element, so the loop repeats until none
        // is left; e.g. [a, b, a] with a becomes [b] and returns true.
        while (list.remove(item)) {
            removed = true;
        }
        return removed;
    }
}
