/*
 * Marker type with no fields; a plain instance is its whole message.
 */
package app.zalletix.model.event;

/**
 * 首页滚动
 */

public class MainPageScrollEvent {
    public MainPageScrollEvent(){}
}
