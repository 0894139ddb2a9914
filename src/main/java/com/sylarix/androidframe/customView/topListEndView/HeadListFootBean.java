/*
 * Abstract base for list beans that have a head and a foot: subclasses build head, list and foot
 * items from a base item, and supply extra items on expansion.
 */
package com.sylarix.androidframe.customView.topListEndView;

import java.util.List;

/**
 * 带头和尾数据类的父类
 */
public abstract class HeadListFootBean<T> {
    public abstract T cloneListItem(T baseItem, int position);

    public abstract T cloneHead(T baseItem);

    public abstract T cloneFoot(T baseItem);

    public abstract List<T> expandMore();

    public static final int TYPE_HEAD = 1;
    public static final int TYPE_LIST = 2;
    public static final int TYPE_FOOT = 3;
}
