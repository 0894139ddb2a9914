package app.zalletix.view.video;

/**
 * Called when the cover image of a video view is tapped.
 */
public interface OnCoverImageClickListener {

    void onCoverImageClickListener();
}
