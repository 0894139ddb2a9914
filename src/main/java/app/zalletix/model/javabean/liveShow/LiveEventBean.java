package app.zalletix.model.javabean.liveShow;

import java.io.Serializable;

/**
 * Something the customer did during a live show that the chat room is told about: type 0 added
 * goods to the cart, 1 bought, 2 shared, 3 is sharing; the name says the same in words.
 */
public class LiveEventBean implements Serializable {
    private int eventType;
    private String eventName;

    public int getEventType() {
        return eventType;
    }

    public LiveEventBean(int eventType, String eventName) {
        this.eventType = eventType;
        this.eventName = eventName;
    }
}
