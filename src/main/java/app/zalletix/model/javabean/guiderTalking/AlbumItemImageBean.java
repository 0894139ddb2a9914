package app.zalletix.model.javabean.guiderTalking;

import java.io.Serializable;

/**
 * A picture of a guide's album, whole and half size.
 */
public class AlbumItemImageBean implements Serializable {
    private String halfUrl;
    private String url;

    public String getHalfUrl() {
        return halfUrl;
    }

    public String getUrl() {
        return url;
    }
}
