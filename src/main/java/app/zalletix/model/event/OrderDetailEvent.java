package app.zalletix.model.event;

/**
 * Posted by the courier map page to ask the order detail page to reload; refresh says whether it
 * should.
 */
public class OrderDetailEvent {
    private boolean refresh;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
