package app.zalletix.model.javabean;

import java.io.Serializable;

/**
 * Whether the customer's guide is online for chat: the status, whether the auto-reply time is
 * running and the auto-reply message.
 */
public class LdyIMPresenterStatusBean implements Serializable {
    private String autoReplyMessage;
    private String isAutoReplyDuration;
    private String status;

    public String getAutoReplyMessage() {
        return autoReplyMessage;
    }

    public String getIsAutoReplyDuration() {
        return isAutoReplyDuration;
    }

    public String getStatus() {
        return status;
    }
}
