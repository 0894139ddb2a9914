package app.zalletix.view.liveShow;

/**
 * Posted when a live show ends or changes, so the live channel list reloads.
 */
public class LiveChannelRefreshEvent {
}
