package app.zalletix.model.javabean.found;

import java.io.Serializable;

/**
 * One route to a store: distance, duration and the way points.
 */
public class RouteInfoBean implements Serializable {
    private int distance;
    private float duration;
    private String path;

    public int getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }
}
