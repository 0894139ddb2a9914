package app.zalletix.model.javabean.customizedView;

import java.io.Serializable;

/**
 * A blank gap module of a custom page: its height and colour.
 */
public class SpaceItemBean implements Serializable {
    private String spacingColor;
    private String spacingHeight;

    public String getSpacingColor() {
        return spacingColor;
    }

    public void setSpacingColor(String spacingColor) {
        this.spacingColor = spacingColor;
    }

    public String getSpacingHeight() {
        return spacingHeight;
    }

    public void setSpacingHeight(String spacingHeight) {
        this.spacingHeight = spacingHeight;
    }
}
