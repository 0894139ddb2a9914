/*
 * Holds the values a share poster is drawn from: background and logo pictures, the code image
 * address, texts and two font colours. All fields are Strings with getters only, so they stay null
 * unless deserialization fills them. Nothing in this class checks or parses the colours, so it is
 * up to the reader to turn them into drawable values.
 */
package app.zalletix.model.javabean.groupEarn;

import java.io.Serializable;

/**
 * The picture template a share poster is drawn from: texts, colours, pictures and the code.
 */
public class ShareTemplate implements Serializable {
    private String bjImg;
    private String codeUrl;
    /**
     * Commission is kept as text here, so it is shown as given and not parsed.
     */
    private String commission;
    /**
     * Font colours are plain Strings and are not validated in this class.
     */
    private String fontColor;
    private String introducer;
    private String introducerFontColor;
    private String logoPic;
    private String name;
    private String title;

    public String getBjImg() {
        return bjImg;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public String getCommission() {
        return commission;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getIntroducer() {
        return introducer;
    }

    public String getIntroducerFontColor() {
        return introducerFontColor;
    }

    public String getLogoPic() {
        return logoPic;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }
}
