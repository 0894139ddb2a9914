/*
 * Groups one day's album pictures under a date string, with a total that is kept as a separate
 * String rather than derived from albumList.
 */
package app.zalletix.model.javabean.guiderTalking;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The pictures a guide posted on one day.
 */
public class GuiderTalkingAlbumItemBean implements Serializable {
    private String albumDate;
    /**
     * Declared as ArrayList rather than List, so the value that is set must be an ArrayList.
     */
    private ArrayList<AlbumItemImageBean> albumList;
    private String total;

    public String getAlbumDate() {
        return albumDate;
    }

    public ArrayList<AlbumItemImageBean> getAlbumList() {
        return albumList;
    }

    public String getTotal() {
        return total;
    }
}
