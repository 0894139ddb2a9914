/*
 * Marker type with no fields; creating an instance is its whole message.
 */
package app.zalletix.model.event;

/**
 * 返回首页
 */

public class BackHomeEvent {
    public BackHomeEvent() {
    }
}
