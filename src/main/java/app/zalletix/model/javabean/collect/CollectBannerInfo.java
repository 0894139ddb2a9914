package app.zalletix.model.javabean.collect;

import java.io.Serializable;

/**
 * A picture of the banner above the collected articles.
 */
public class CollectBannerInfo implements Serializable {
    private String image;

    public String getImage() {
        return image;
    }
}
