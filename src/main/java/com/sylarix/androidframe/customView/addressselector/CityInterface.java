package com.sylarix.androidframe.customView.addressselector;

/**
 * 地址选择器中的一项（省、市或区）
 */
public interface CityInterface {
    /**
     * 显示的名称
     */
    String getCityName();
}
