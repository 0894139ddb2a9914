/*
 * Looks up every view of GiftProDetailActivity's layout, stores each in the activity's matching
 * field, and wires four click targets; unbind clears all of it. The single-argument constructor
 * searches the window's decor view, and the two-argument one takes any root. Each lookup is
 * required, so a missing id or a view of the wrong type fails at bind time with a message that
 * names the field. The click listeners are ButterKnife's DebouncingOnClickListener, which drops
 * repeat taps that arrive before the previous one has been handled. target is the shared state: it
 * is non-null from construction until unbind, and unbind treats null as "already cleared".
 */
package app.zalletix.view.productDetail;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.sdk.IM.IMUnReadView;
import app.zalletix.view.productDetail.ui.GiftProDetailPriceView;
import app.zalletix.view.productDetail.ui.ProDetailDeliveryModeUI;
import app.zalletix.view.productDetail.ui.ProDetailEvaluateInfoUI;
import app.zalletix.view.productDetail.ui.ProDetailLabelInfoUI;
import app.zalletix.view.productDetail.ui.ProDetailServiceTipInfoUI;
import app.zalletix.view.productDetail.ui.ProDetailTitleInfoUI;
import app.zalletix.view.productDetail.widget.SlideDetailsLayout;
import app.zalletix.view.video.MediaController;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;

public class GiftProDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind. A second unbind therefore finds null and
     * throws.
     */
    private GiftProDetailActivity target;

    /**
     * Keeps the share icon so its listener can be removed on unbind. The next three fields do the
     * same for the buy button, the contact area and the video close icon.
     */
    private View view7f0907f0;
    private View view7f090245;
    private View view7f090301;
    private View view7f090807;

    @UiThread
    public GiftProDetailActivity_ViewBinding(GiftProDetailActivity target) {
        // Searches the whole window, so the activity's content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiftProDetailActivity_ViewBinding(final GiftProDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field if the id is
        // absent or the view is not of the given class.
        target.proEmptyLl = Utils.findRequiredViewAsType(source, R.id.pro_empty_ll, "field 'proEmptyLl'", LinearLayout.class);
        target.proDetailImgVp = Utils.findRequiredViewAsType(source, R.id.pro_detail_img_vp, "field 'proDetailImgVp'", ViewPager.class);
        target.proImgPageTv = Utils.findRequiredViewAsType(source, R.id.pro_img_page_tv, "field 'proImgPageTv'", TextView.class);
        target.idVideoProDetail = Utils.findRequiredViewAsType(source, R.id.id_video_pro_detail, "field 'idVideoProDetail'", ImageView.class);
        target.proDetailBannerRl = Utils.findRequiredViewAsType(source, R.id.pro_detail_banner_rl, "field 'proDetailBannerRl'", RelativeLayout.class);
        target.proDetailPriceView = Utils.findRequiredViewAsType(source, R.id.pro_detail_price_view, "field 'proDetailPriceView'", GiftProDetailPriceView.class);
        target.proDetailTitleInfoView = Utils.findRequiredViewAsType(source, R.id.pro_detail_title_info_view, "field 'proDetailTitleInfoView'", ProDetailTitleInfoUI.class);
        target.proDetailLabelInfoView = Utils.findRequiredViewAsType(source, R.id.pro_detail_label_info_view, "field 'proDetailLabelInfoView'", ProDetailLabelInfoUI.class);
        target.proDetailDeliveryModeView = Utils.findRequiredViewAsType(source, R.id.pro_detail_delivery_mode_view, "field 'proDetailDeliveryModeView'", ProDetailDeliveryModeUI.class);
        target.proDetailServiceTipView = Utils.findRequiredViewAsType(source, R.id.pro_detail_service_tip_view, "field 'proDetailServiceTipView'", ProDetailServiceTipInfoUI.class);
        target.proDetailEvaluateInfoView = Utils.findRequiredViewAsType(source, R.id.pro_detail_evaluate_info_view, "field 'proDetailEvaluateInfoView'", ProDetailEvaluateInfoUI.class);
        // TouchWebView has no import, so it sits in this same package.
        target.proDetailWebView = Utils.findRequiredViewAsType(source, R.id.pro_detail_web_view, "field 'proDetailWebView'", TouchWebView.class);
        target.llProDetail = Utils.findRequiredViewAsType(source, R.id.ll_pro_detail, "field 'llProDetail'", LinearLayout.class);
        target.sdlPro = Utils.findRequiredViewAsType(source, R.id.sdl_pro, "field 'sdlPro'", SlideDetailsLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Fetched first as a plain View so one reference serves both the typed field and the click
        // listener.
        view7f0907f0 = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view7f0907f0, R.id.iv_share, "field 'ivShare'", ImageView.class);
        // Routes to onViewClicked, while the other three targets all go to onClick.
        view7f0907f0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", Toolbar.class);
        target.videoTextureView = Utils.findRequiredViewAsType(source, R.id.video_texture_view, "field 'videoTextureView'", PLVideoTextureView.class);
        target.videoTextureGroup = Utils.findRequiredViewAsType(source, R.id.video_texture_group, "field 'videoTextureGroup'", FrameLayout.class);
        target.mediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mediaController'", MediaController.class);
        target.rlytFloatVideo = Utils.findRequiredViewAsType(source, R.id.rlyt_float_video, "field 'rlytFloatVideo'", RelativeLayout.class);
        target.guiderAliasTv = Utils.findRequiredViewAsType(source, R.id.guider_alias_tv, "field 'guiderAliasTv'", TextView.class);
        target.productDetailImNoticeTv = Utils.findRequiredViewAsType(source, R.id.product_detail_im_notice_tv, "field 'productDetailImNoticeTv'", IMUnReadView.class);
        // The buy button gets both a typed field and a click route to onClick.
        view7f090245 = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onClick'");
        target.buyBtn = Utils.castView(view7f090245, R.id.buy_btn, "field 'buyBtn'", Button.class);
        view7f090245.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.proDetailFooterLl = Utils.findRequiredViewAsType(source, R.id.pro_detail_footer_ll, "field 'proDetailFooterLl'", LinearLayout.class);
        // Stored as a plain View with no type check.
        target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
        target.detailErrorInfoTv = Utils.findRequiredViewAsType(source, R.id.detail_error_info_tv, "field 'detailErrorInfoTv'", TextView.class);
        // A click target only, with no activity field, so this binding holds the only reference
        // used to remove its listener later.
        view7f090301 = Utils.findRequiredView(source, R.id.contact_guider_rl, "method 'onClick'");
        view7f090301.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The video close icon, likewise a click target only.
        view7f090807 = Utils.findRequiredView(source, R.id.iv_video_close, "method 'onClick'");
        view7f090807.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GiftProDetailActivity target = this.target;
        // Guards against a second call, so unbind may run only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references stops the activity from holding the old view tree after
        // unbind.
        target.proEmptyLl = null;
        target.proDetailImgVp = null;
        target.proImgPageTv = null;
        target.idVideoProDetail = null;
        target.proDetailBannerRl = null;
        target.proDetailPriceView = null;
        target.proDetailTitleInfoView = null;
        target.proDetailLabelInfoView = null;
        target.proDetailDeliveryModeView = null;
        target.proDetailServiceTipView = null;
        target.proDetailEvaluateInfoView = null;
        target.proDetailWebView = null;
        target.llProDetail = null;
        target.sdlPro = null;
        target.tvTitle = null;
        target.ivShare = null;
        target.rlTitle = null;
        target.videoTextureView = null;
        target.videoTextureGroup = null;
        target.mediaController = null;
        target.rlytFloatVideo = null;
        target.guiderAliasTv = null;
        target.productDetailImNoticeTv = null;
        target.buyBtn = null;
        target.proDetailFooterLl = null;
        target.viewEmpty = null;
        target.detailErrorInfoTv = null;

        // The listeners capture target, so removing them stops the views from keeping the activity
        // reachable.
        view7f0907f0.setOnClickListener(null);
        view7f0907f0 = null;
        view7f090245.setOnClickListener(null);
        view7f090245 = null;
        view7f090301.setOnClickListener(null);
        view7f090301 = null;
        view7f090807.setOnClickListener(null);
        view7f090807 = null;
    }
}
