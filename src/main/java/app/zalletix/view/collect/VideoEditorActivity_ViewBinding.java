/*
 * Looks up the video editor screen's views by id, stores them in VideoEditorActivity's fields, and
 * routes clicks on four of them to the activity's single onClick method. The constructor does all
 * the lookups and listener wiring at once. The four clickable views are also kept in this object
 * so that unbind can detach their listeners later. unbind may run only once; afterwards the
 * activity's view fields are null.
 */
package app.zalletix.view.collect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoEditorActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private VideoEditorActivity target;

    /**
     * Views with click listeners, held only so unbind can remove those listeners; tvSaveVideo and
     * tvShare have no field on the activity, so this is the only reference to them.
     */
    private View view7f0911f3;
    private View view7f09082b;
    private View view7f0911e0;
    private View view7f0911e6;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public VideoEditorActivity_ViewBinding(VideoEditorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of another type throws at once, with the
     * quoted description in the message, so a layout change surfaces here and not later as a null
     * field.
     */
    public VideoEditorActivity_ViewBinding(final VideoEditorActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvTemplate = Utils.findRequiredViewAsType(source, R.id.rvTemplate, "field 'rvTemplate'", RecyclerView.class);
        target.etTopTitle = Utils.findRequiredViewAsType(source, R.id.etTopTitle, "field 'etTopTitle'", EditText.class);
        target.etBottomTitle = Utils.findRequiredViewAsType(source, R.id.etBottomTitle, "field 'etBottomTitle'", EditText.class);
        target.ivBgPhoto = Utils.findRequiredViewAsType(source, R.id.ivBgPhoto, "field 'ivBgPhoto'", ImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        // tvSure is both a field and a click source, so it is found once as a plain View, then
        // cast for the field, and the same instance gets the listener.
        view7f0911f3 = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onClick'");
        target.tvSure = Utils.castView(view7f0911f3, R.id.tvSure, "field 'tvSure'", TextView.class);
        // The ButterKnife debouncing listener drops rapid repeat taps, so a double tap on confirm
        // calls onClick only once; onClick receives the tapped view and must tell the four sources
        // apart by its id.
        view7f0911f3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
        view7f09082b = Utils.findRequiredView(source, R.id.ivShareImage, "field 'ivShareImage' and method 'onClick'");
        target.ivShareImage = Utils.castView(view7f09082b, R.id.ivShareImage, "field 'ivShareImage'", ImageView.class);
        view7f09082b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lnShareContainer = Utils.findRequiredViewAsType(source, R.id.lnShareContainer, "field 'lnShareContainer'", LinearLayout.class);
        target.etShareTitle = Utils.findRequiredViewAsType(source, R.id.etShareTitle, "field 'etShareTitle'", EditText.class);
        target.clShareContainer = Utils.findRequiredViewAsType(source, R.id.clShareContainer, "field 'clShareContainer'", ConstraintLayout.class);
        target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.videoPlayerView, "field 'videoPlayerView'", VideoPlayerView.class);
        target.slView = Utils.findRequiredViewAsType(source, R.id.slView, "field 'slView'", NestedScrollView.class);
        // Save and share are bound only for clicks, so their description mentions no field.
        view7f0911e0 = Utils.findRequiredView(source, R.id.tvSaveVideo, "method 'onClick'");
        view7f0911e0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0911e6 = Utils.findRequiredView(source, R.id.tvShare, "method 'onClick'");
        view7f0911e6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VideoEditorActivity target = this.target;
        // Clearing target before the fields are nulled makes any later call hit this check and
        // throw, rather than null fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.toolbar = null;
        target.rvTemplate = null;
        target.etTopTitle = null;
        target.etBottomTitle = null;
        target.ivBgPhoto = null;
        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvContent = null;
        target.tvSure = null;
        target.ivQrCode = null;
        target.ivShareImage = null;
        target.lnShareContainer = null;
        target.etShareTitle = null;
        target.clShareContainer = null;
        target.videoPlayerView = null;
        target.slView = null;

        // Removing each listener breaks the path from a view back to the activity through the
        // captured target, so the activity is not kept alive by views that outlive it.
        view7f0911f3.setOnClickListener(null);
        view7f0911f3 = null;
        view7f09082b.setOnClickListener(null);
        view7f09082b = null;
        view7f0911e0.setOnClickListener(null);
        view7f0911e0 = null;
        view7f0911e6.setOnClickListener(null);
        view7f0911e6 = null;
    }
}
