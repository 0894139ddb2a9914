/*
 * Marker type with no fields; a plain instance is its whole message.
 */
package app.zalletix.model.event;

/**
 * 拼团事件
 */

public class RefreshgGroupEvent {
    public RefreshgGroupEvent() {
    }
}
