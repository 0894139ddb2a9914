package app.zalletix.model.event;

/**
 * Result of a WeChat authorization from the WeChat callback activity. type 0 carries the auth code;
 * -1 means refused, cancelled or failed, with an empty code.
 */
public class WeChatAuthEvent {
    private String code;
    private int type;

    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    public WeChatAuthEvent(String code, int type) {
        this.code = code;
        this.type = type;
    }
}
