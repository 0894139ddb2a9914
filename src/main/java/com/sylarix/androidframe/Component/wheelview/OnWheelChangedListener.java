package com.sylarix.androidframe.Component.wheelview;

/**
 * WheelView 当前项变化的监听
 */
public interface OnWheelChangedListener {
    /**
     * 当前项改变时回调
     *
     * @param wheel    发生变化的 WheelView
     * @param oldValue 原来的当前项
     * @param newValue 新的当前项
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
