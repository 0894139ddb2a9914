/*
 * Marker type with no fields; a plain instance is its whole message.
 */
package app.zalletix.model.event;

/**
 * 关闭服务界面
 */
public class CloseServiceEvent {
    public CloseServiceEvent() {
    }
}
