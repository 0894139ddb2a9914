package app.zalletix.model.javabean.found;

import java.io.Serializable;

/**
 * One step of a route. No field of it is read by the app.
 */
public class StepInfoBean implements Serializable {
}
