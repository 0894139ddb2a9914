/*
 * Callers pick one of the three fill methods per row and pass that row's item.
 */
package com.sylarix.androidframe.customView.topListEndView;

/**
 * 带头、列表项、尾三种行的列表的 ViewHolder，按行类型（见 {@link HeadListFootBean}）调用对应的方法填充数据。
 */
public interface HeadListFootViewHolder<T> {

    void setHeadView(T item);

    void setListItemView(T item);

    void setFootView(T item);
}
