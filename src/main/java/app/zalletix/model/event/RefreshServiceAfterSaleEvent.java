/*
 * Marker type with no fields; a plain instance is its whole message.
 */
package app.zalletix.model.event;

/**
 * 售后成功
 */

public class RefreshServiceAfterSaleEvent {
    public RefreshServiceAfterSaleEvent(){}
}
