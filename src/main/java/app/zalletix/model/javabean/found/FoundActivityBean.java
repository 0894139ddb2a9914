/*
 * Holds one activity article's title, URL and start and end times, all as text.
 */
package app.zalletix.model.javabean.found;

import java.io.Serializable;

/**
 * An activity article on the found page.
 */
public class FoundActivityBean implements Serializable {
    /**
     * The times are plain strings; comparing them as times needs parsing first.
     */
    private String endTime;
    private String itemWikipediaTitle;
    private String itemWikipediaUrl;
    private String startTime;

    public String getEndTime() {
        return endTime;
    }

    public String getItemWikipediaTitle() {
        return itemWikipediaTitle;
    }

    public String getItemWikipediaUrl() {
        return itemWikipediaUrl;
    }

    public String getStartTime() {
        return startTime;
    }
}
