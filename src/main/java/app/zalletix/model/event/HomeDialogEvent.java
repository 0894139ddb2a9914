/*
 * Marker type with no fields; a plain instance is its whole message.
 */
package app.zalletix.model.event;

public class HomeDialogEvent {
    public HomeDialogEvent(){}
}
