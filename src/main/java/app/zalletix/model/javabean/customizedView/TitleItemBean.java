package app.zalletix.model.javabean.customizedView;

import java.io.Serializable;

/**
 * A title module of a custom page: the text and its height.
 */
public class TitleItemBean implements Serializable {
    private String title;
    private int titleHeight;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }
}
