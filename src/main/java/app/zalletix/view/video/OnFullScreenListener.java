package app.zalletix.view.video;

import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * Called when the full-screen button of a video view is tapped, with the playing view and its
 * controller so that the full-screen screen can take them over.
 */
public interface OnFullScreenListener {

    void onFullScreen(PLVideoTextureView plVideoTextureView, MediaController mediaController);
}
