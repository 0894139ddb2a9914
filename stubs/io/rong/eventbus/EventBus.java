// Stand-in for RongCloud IMKit's own event bus (io.rong.eventbus.EventBus). The kit keeps its
// events on this private bus, apart from the app's org.greenrobot bus; nothing in the app
// registers on it, so a post here reaches no subscriber.
package io.rong.eventbus;

public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /**
     * Delivers to no one: the kit's subscribers are not part of this stand-in.
     */
    public void post(Object event) {
    }
}
