/*
 * Empty marker event that carries no data and has only a no-argument constructor.
 */
package app.zalletix.sdk.rongyun.event;

public class GuiderPortraitClickEvent {

    public GuiderPortraitClickEvent() {
    }
}
