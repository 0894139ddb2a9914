/*
 * Binds an activity's layout views to that activity's fields and sends clicks on seven of the
 * views to the activity's one onClick method. The constructor looks up each view by resource id
 * under a root view and casts it to the field's type. It also keeps each clickable view in a field
 * of its own, so that unbind can detach the listeners later. unbind first clears the target's
 * fields and then removes the listeners. It works only once, because the first call nulls the
 * target reference that it checks.
 */
package app.zalletix.view.guiderTalking;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.sdk.IM.IMUnReadView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewGuiderTalkingActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by the first unbind call; a non-null value means the bindings are still live, and
     * unbind relies on this to reject a second call.
     */
    private NewGuiderTalkingActivity target;

    /**
     * These seven fields exist only so unbind can remove the click listeners; centerVView has no
     * matching field on the target, so this is its only reference.
     */
    private View toolbarRightIvView;
    private View headShopGuideTopIvView;
    private View headShopGuidePhotoRivView;
    private View headShopGuideTitleTvView;
    private View headShopGuidePathTvView;
    private View headShopGuideContentTvView;
    private View centerVView;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set;
     * otherwise the required lookups throw and name the missing field in the message.
     */
    public NewGuiderTalkingActivity_ViewBinding(NewGuiderTalkingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewGuiderTalkingActivity_ViewBinding(final NewGuiderTalkingActivity target, View source) {
        this.target = target;

        // Reused for each view that fills a field and also gets a click listener.
        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // Clickable views are found and cast in two steps so that the same untyped view can be
        // saved for unbind and given a listener; the description names both the field and the
        // method, for the error message if the id is absent.
        view = Utils.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv' and method 'onClick'");
        target.toolbarRightIv = Utils.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'", ImageView.class);
        toolbarRightIvView = view;
        // The debouncing listener drops a second click that comes before the first has been
        // handled, so a quick double tap calls onClick once. All seven listeners call the same
        // target.onClick, which must tell views apart by the view it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that are not clickable are found and cast in one step; a view of the wrong class
        // in the layout makes the cast throw.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rcvGuiderDynamic = Utils.findRequiredViewAsType(source, R.id.rcv_guider_dynamic, "field 'rcvGuiderDynamic'", RecyclerView.class);
        target.rcvGuiderAlbum = Utils.findRequiredViewAsType(source, R.id.rcv_guider_album, "field 'rcvGuiderAlbum'", RecyclerView.class);
        target.srlGuiderTalkingDynamic = Utils.findRequiredViewAsType(source, R.id.srl_guider_talking_dynamic, "field 'srlGuiderTalkingDynamic'", SmartRefreshLayout.class);
        target.srlGuiderTalkingAlbum = Utils.findRequiredViewAsType(source, R.id.srl_guider_talking_album, "field 'srlGuiderTalkingAlbum'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.head_shop_guide_top_iv, "field 'headShopGuideTopIv' and method 'onClick'");
        target.headShopGuideTopIv = Utils.castView(view, R.id.head_shop_guide_top_iv, "field 'headShopGuideTopIv'", ImageView.class);
        headShopGuideTopIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.headShopGuideBackgroundIv = Utils.findRequiredViewAsType(source, R.id.head_shop_guide_background_iv, "field 'headShopGuideBackgroundIv'", ImageView.class);
        target.headShopGuideBackgroundOverlayIv = Utils.findRequiredViewAsType(source, R.id.head_shop_guide_background_overlay_iv, "field 'headShopGuideBackgroundOverlayIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.head_shop_guide_photo_riv, "field 'headShopGuidePhotoRiv' and method 'onClick'");
        target.headShopGuidePhotoRiv = Utils.castView(view, R.id.head_shop_guide_photo_riv, "field 'headShopGuidePhotoRiv'", ImageView.class);
        headShopGuidePhotoRivView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.head_shop_guide_title_tv, "field 'headShopGuideTitleTv' and method 'onClick'");
        target.headShopGuideTitleTv = Utils.castView(view, R.id.head_shop_guide_title_tv, "field 'headShopGuideTitleTv'", TextView.class);
        headShopGuideTitleTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.headShopNameTv = Utils.findRequiredViewAsType(source, R.id.head_shop_name_tv, "field 'headShopNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.head_shop_guide_path_tv, "field 'headShopGuidePathTv' and method 'onClick'");
        target.headShopGuidePathTv = Utils.castView(view, R.id.head_shop_guide_path_tv, "field 'headShopGuidePathTv'", TextView.class);
        headShopGuidePathTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.centerRl = Utils.findRequiredViewAsType(source, R.id.center_rl, "field 'centerRl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.head_shop_guide_content_tv, "field 'headShopGuideContentTv' and method 'onClick'");
        target.headShopGuideContentTv = Utils.castView(view, R.id.head_shop_guide_content_tv, "field 'headShopGuideContentTv'", TextView.class);
        headShopGuideContentTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The unread-count view is cast to the project's own widget type like any other view.
        target.headShopGuideImNoteTv = Utils.findRequiredViewAsType(source, R.id.head_shop_guide_im_note_tv, "field 'headShopGuideImNoteTv'", IMUnReadView.class);
        // tempV, tempView, view00 and the indicator views are bound as plain View without a cast,
        // so any widget type in the layout is accepted for them.
        target.tempV = Utils.findRequiredView(source, R.id.temp_v, "field 'tempV'");
        target.headShopGuideBackgroundFl = Utils.findRequiredViewAsType(source, R.id.head_shop_guide_background_fl, "field 'headShopGuideBackgroundFl'", FrameLayout.class);
        target.tempView = Utils.findRequiredView(source, R.id.temp_view, "field 'tempView'");
        target.headShopGuideWelfareTv = Utils.findRequiredViewAsType(source, R.id.head_shop_guide_welfare_tv, "field 'headShopGuideWelfareTv'", TextView.class);
        target.headShopGuideNumberTv = Utils.findRequiredViewAsType(source, R.id.head_shop_guide_number_tv, "field 'headShopGuideNumberTv'", TextView.class);
        target.headShopGuideRl = Utils.findRequiredViewAsType(source, R.id.head_shop_guide_rl, "field 'headShopGuideRl'", RelativeLayout.class);
        target.headShopGuideDynamicTv = Utils.findRequiredViewAsType(source, R.id.head_shop_guide_dynamic_tv, "field 'headShopGuideDynamicTv'", TextView.class);
        target.headShopGuideDynamicIndicatorView = Utils.findRequiredView(source, R.id.head_shop_guide_dynamic_indicator_view, "field 'headShopGuideDynamicIndicatorView'");
        target.headShopGuideDynamicRl = Utils.findRequiredViewAsType(source, R.id.head_shop_guide_dynamic_rl, "field 'headShopGuideDynamicRl'", RelativeLayout.class);
        target.headShopGuidePhotosTv = Utils.findRequiredViewAsType(source, R.id.head_shop_guide_photos_tv, "field 'headShopGuidePhotosTv'", TextView.class);
        target.headShopGuidePhotosIndicatorView = Utils.findRequiredView(source, R.id.head_shop_guide_photos_indicator_view, "field 'headShopGuidePhotosIndicatorView'");
        target.headShopGuidePhotosRl = Utils.findRequiredViewAsType(source, R.id.head_shop_guide_photos_rl, "field 'headShopGuidePhotosRl'", RelativeLayout.class);
        target.llytOperate = Utils.findRequiredViewAsType(source, R.id.llyt_operate, "field 'llytOperate'", LinearLayout.class);
        target.view00 = Utils.findRequiredView(source, R.id.view00, "field 'view00'");
        target.headShopGuideStickBottomBorderView = Utils.findRequiredView(source, R.id.head_shop_guide_stick_bottom_border_view, "field 'headShopGuideStickBottomBorderView'");
        // The field is typed RelativeLayout even though its id and name say "ll", so the layout
        // must use a RelativeLayout here or the cast fails.
        target.headShopGuideStickLl = Utils.findRequiredViewAsType(source, R.id.head_shop_guide_stick_ll, "field 'headShopGuideStickLl'", RelativeLayout.class);
        target.ctlGuiderTalking = Utils.findRequiredViewAsType(source, R.id.ctl_guider_talking, "field 'ctlGuiderTalking'", CollapsingToolbarLayout.class);
        target.tabGuiderTalking = Utils.findRequiredViewAsType(source, R.id.tab_guider_talking, "field 'tabGuiderTalking'", TabLayout.class);
        target.appBarGuiderTalking = Utils.findRequiredViewAsType(source, R.id.appBar_guider_talking, "field 'appBarGuiderTalking'", AppBarLayout.class);
        // center_v is bound only for its click; the target gets no field for it.
        view = Utils.findRequiredView(source, R.id.center_v, "method 'onClick'");
        centerVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The reference is copied to a local and the field is nulled before any clearing, so a
        // repeated or nested call sees null and stops at the guard.
        NewGuiderTalkingActivity target = this.target;
        // A second unbind call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the activity from keeping views of the old layout after
        // unbind.
        target.toolbarTitle = null;
        target.toolbarRightIv = null;
        target.toolbar = null;
        target.rcvGuiderDynamic = null;
        target.rcvGuiderAlbum = null;
        target.srlGuiderTalkingDynamic = null;
        target.srlGuiderTalkingAlbum = null;
        target.headShopGuideTopIv = null;
        target.headShopGuideBackgroundIv = null;
        target.headShopGuideBackgroundOverlayIv = null;
        target.headShopGuidePhotoRiv = null;
        target.headShopGuideTitleTv = null;
        target.headShopNameTv = null;
        target.headShopGuidePathTv = null;
        target.centerRl = null;
        target.headShopGuideContentTv = null;
        target.headShopGuideImNoteTv = null;
        target.tempV = null;
        target.headShopGuideBackgroundFl = null;
        target.tempView = null;
        target.headShopGuideWelfareTv = null;
        target.headShopGuideNumberTv = null;
        target.headShopGuideRl = null;
        target.headShopGuideDynamicTv = null;
        target.headShopGuideDynamicIndicatorView = null;
        target.headShopGuideDynamicRl = null;
        target.headShopGuidePhotosTv = null;
        target.headShopGuidePhotosIndicatorView = null;
        target.headShopGuidePhotosRl = null;
        target.llytOperate = null;
        target.view00 = null;
        target.headShopGuideStickBottomBorderView = null;
        target.headShopGuideStickLl = null;
        target.ctlGuiderTalking = null;
        target.tabGuiderTalking = null;
        target.appBarGuiderTalking = null;

        // Each listener captures the target, so removing it cuts the link from the view back to
        // the activity; this runs after the fields are cleared and needs the saved views, because
        // the target's fields are already null.
        toolbarRightIvView.setOnClickListener(null);
        toolbarRightIvView = null;
        headShopGuideTopIvView.setOnClickListener(null);
        headShopGuideTopIvView = null;
        headShopGuidePhotoRivView.setOnClickListener(null);
        headShopGuidePhotoRivView = null;
        headShopGuideTitleTvView.setOnClickListener(null);
        headShopGuideTitleTvView = null;
        headShopGuidePathTvView.setOnClickListener(null);
        headShopGuidePathTvView = null;
        headShopGuideContentTvView.setOnClickListener(null);
        headShopGuideContentTvView = null;
        centerVView.setOnClickListener(null);
        centerVView = null;
    }
}
