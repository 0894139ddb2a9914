/*
 * Marker type with no fields; a plain instance is its whole message.
 */
package app.zalletix.model.event;

/**
 * 关闭进度条
 */

public class CloseProcressEvent {
    public CloseProcressEvent(){}
}
