/*
 * Describes one picture in the picker with its id, full path and thumbnail path, and a selected
 * flag that the picker toggles through its setter.
 */
package app.zalletix.model.javabean.evaluate;

import java.io.Serializable;

/**
 * A picture on the phone: id, paths of the picture and its thumbnail, and whether it is picked.
 */
public class ImageItem implements Serializable {
    private String imageId;
    private String imagePath;
    /**
     * False on a new item, so every picture starts unpicked until setSelected(true).
     */
    private boolean selected;
    private String thumbnailPath;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
