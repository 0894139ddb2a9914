// Stand-in for RongCloud IMLib's TypingStatus: who is typing and the object name of what they
// type (text or voice).
package io.rong.imlib.typingmessage;

public class TypingStatus {

    private final String userId;
    private final String typingContentType;
    private final long sentTime;

    public TypingStatus(String userId, String typingContentType, long sentTime) {
        this.userId = userId;
        this.typingContentType = typingContentType;
        this.sentTime = sentTime;
    }

    /**
     * The @MessageTag value of the message being typed, e.g. "RC:TxtMsg".
     */
    public String getTypingContentType() {
        return typingContentType;
    }
}
