/*
 * Marker type with no fields; only its class carries meaning.
 */
package app.zalletix.model.event;

public class ExitEvent {
    public ExitEvent() {
    }
}
