/*
 * Carries one public int count, set by the constructor and also writable directly.
 */
package app.zalletix.model.event;

/**
 * 系统消息数量事件（文本消息和圈子消息）
 */

public class SysMessageEvent {
    public int count;
    public SysMessageEvent(int count){
        this.count = count;
    }
}
