package app.zalletix.model.javabean.liveShow;

import java.io.Serializable;

/**
 * Tells the live show pages that the small floating window may be shown.
 */
public class WindowShowingEvent implements Serializable {
}
