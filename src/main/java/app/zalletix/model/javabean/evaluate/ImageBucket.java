package app.zalletix.model.javabean.evaluate;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A folder of pictures on the phone for the picture picker: its name, count and pictures.
 */
public class ImageBucket implements Serializable {
    public String bucketName;
    public int count;
    public ArrayList<ImageItem> imageList;
}
