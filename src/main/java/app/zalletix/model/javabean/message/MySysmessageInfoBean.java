package app.zalletix.model.javabean.message;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;

/**
 * A system message to the customer. readed is kept as text and read as a number (1 read).
 */
public class MySysmessageInfoBean implements Serializable {
    private String created;
    private String messageId;
    private String readed;
    private String title;
    private String type;

    public String getCreated() {
        return created;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getReaded() {
        return BaseParser.parseInt(readed);
    }

    public void setReaded(String readed) {
        this.readed = readed;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
