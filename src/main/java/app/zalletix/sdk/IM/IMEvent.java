package app.zalletix.sdk.IM;

/**
 * Posted when new IM / customer-service messages arrived, so the screens refresh their unread
 * counts.
 */
public class IMEvent {
}
