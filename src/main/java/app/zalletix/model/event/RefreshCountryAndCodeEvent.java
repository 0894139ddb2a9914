/*
 * Marker type with no fields; a plain instance is its whole message.
 */
package app.zalletix.model.event;

/**
 * 刷新定位数据
 */

public class RefreshCountryAndCodeEvent {
    public RefreshCountryAndCodeEvent(){}
}
