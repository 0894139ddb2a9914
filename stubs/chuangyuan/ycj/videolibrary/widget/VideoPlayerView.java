// Stand-in for the ycj video library's VideoPlayerView: a FrameLayout (so layouts can hold it)
// showing the preview image; there is no player behind it, so no video is shown.
package chuangyuan.ycj.videolibrary.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class VideoPlayerView extends FrameLayout {

    private final ImageView previewImage;
    private boolean showBack = true;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        previewImage = new ImageView(context);
        previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(previewImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPreviewImage(Bitmap bitmap) {
        previewImage.setImageBitmap(bitmap);
    }

    /** Whether the player's back button shows; this view has none to show. */
    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
    }
}
