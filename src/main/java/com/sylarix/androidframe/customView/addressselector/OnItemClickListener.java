package com.sylarix.androidframe.customView.addressselector;

/**
 * 地址选择器列表项的点击监听
 */
public interface OnItemClickListener {
    /**
     * @param city     被点击的项
     * @param tabPos   当前所在的级别（第几个标签）
     * @param position 该项在列表中的位置
     */
    void itemClick(AddressSelector addressSelector, CityInterface city, int tabPos, int position);
}
