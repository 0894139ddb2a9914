/*
 * Carries one refresh flag. The constructor sets it, but the field is public and not final, so it
 * can also be written directly.
 */
package app.zalletix.model.event;

/**
 * 积分乐园事件
 */
public class IntegralParadiseEvent {
    public boolean refresh;

    public IntegralParadiseEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
