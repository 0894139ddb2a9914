package app.zalletix.view.video;

/**
 * Called when the playing video is tapped twice within a short time.
 */
public interface OnDoubleClickListener {

    void onDoubleClick();
}
