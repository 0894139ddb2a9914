/*
 * Binds the views of BarginProDetailActivity by id and wires six clickable views to the activity's
 * single onViewClicked handler through debouncing listeners. The constructor must run after the
 * layout exists. unbind reverses the work: it nulls every field it set and detaches the six
 * listeners through references kept in this object. It may be called only once.
 */
package app.zalletix.view.bargain.product;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import app.zalletix.R;
import app.zalletix.sdk.IM.IMUnReadView;
import app.zalletix.view.productDetail.TouchWebView;
import app.zalletix.view.productDetail.ui.ProDetailEvaluateInfoUI;
import app.zalletix.view.productDetail.ui.ProDetailGroupInfoUI;
import app.zalletix.view.productDetail.ui.ProDetailPromotionInfoUI;
import app.zalletix.view.productDetail.widget.SlideDetailsLayout;
import app.zalletix.view.video.MediaController;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;

public class BarginProDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which is how a repeated unbind is detected.
   */
  private BarginProDetailActivity target;

  /**
   * These six fields hold the clickable views themselves. unbind can then remove their listeners
   * after the activity's fields are nulled, and btn_share has no activity field at all.
   */
  private View ivShareView;
  private View contactGuiderRlView;
  private View btnLeftView;
  private View btnRightView;
  private View ivVideoCloseView;
  private View btnShareView;

  @UiThread
  public BarginProDetailActivity_ViewBinding(BarginProDetailActivity target) {
    // The decor view is used as the lookup root so the whole window hierarchy is searched.
    // setContentView must already have run, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BarginProDetailActivity_ViewBinding(final BarginProDetailActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception when the id is missing or the type does not
    // match, so layout and field types must stay in step.
    target.detailErrorInfoTv = Utils.findRequiredViewAsType(source, R.id.detail_error_info_tv, "field 'detailErrorInfoTv'", TextView.class);
    target.barginEmptyLl = Utils.findRequiredViewAsType(source, R.id.bargin_empty_ll, "field 'barginEmptyLl'", LinearLayout.class);
    target.barginProDetailHeadView = Utils.findRequiredViewAsType(source, R.id.bargin_pro_detail_head_view, "field 'barginProDetailHeadView'", BarginProHeadUI.class);
    target.barginProDetailInfoView = Utils.findRequiredViewAsType(source, R.id.bargin_pro_detail_info_view, "field 'barginProDetailInfoView'", ProDetailGroupInfoUI.class);
    target.barginDetailEvaluateInfoView = Utils.findRequiredViewAsType(source, R.id.bargin_detail_evaluate_info_view, "field 'barginDetailEvaluateInfoView'", ProDetailEvaluateInfoUI.class);
    target.barginDetailScrollView = Utils.findRequiredViewAsType(source, R.id.bargin_detail_scroll_view, "field 'barginDetailScrollView'", NestedScrollView.class);
    target.barginProDetailWebView = Utils.findRequiredViewAsType(source, R.id.bargin_pro_detail_web_view, "field 'barginProDetailWebView'", TouchWebView.class);
    target.sdlBargin = Utils.findRequiredViewAsType(source, R.id.sdl_bargin, "field 'sdlBargin'", SlideDetailsLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One local variable is reused for each view that needs both a field and a click listener.
    View view;
    // The description names both the field and the method, so an error for a missing view says
    // what depended on it.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    // The find and the cast are separate steps because the same uncast view is also stored and
    // given a listener.
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, which
    // guards against double actions such as opening share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so one handler serves all six views and can tell
        // them apart.
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", Toolbar.class);
    target.guiderAliasTv = Utils.findRequiredViewAsType(source, R.id.guider_alias_tv, "field 'guiderAliasTv'", TextView.class);
    // The field name differs from its id, bargin_guider_message, so renaming either one requires
    // updating this line.
    target.cardGuiderMessage = Utils.findRequiredViewAsType(source, R.id.bargin_guider_message, "field 'cardGuiderMessage'", IMUnReadView.class);
    view = Utils.findRequiredView(source, R.id.contact_guider_rl, "field 'contactGuiderRl' and method 'onViewClicked'");
    target.contactGuiderRl = Utils.castView(view, R.id.contact_guider_rl, "field 'contactGuiderRl'", RelativeLayout.class);
    contactGuiderRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barginDetailFooterLl = Utils.findRequiredViewAsType(source, R.id.bargin_detail_footer_ll, "field 'barginDetailFooterLl'", LinearLayout.class);
    // This is the delivery-mode view of BarginProDeliveryModeUI, which binds its own children in
    // its constructor; only the outer view is assigned here.
    target.barginProDetailDeliveryView = Utils.findRequiredViewAsType(source, R.id.bargin_pro_detail_delivery_view, "field 'barginProDetailDeliveryView'", BarginProDeliveryModeUI.class);
    target.barginDetailPromotionInfoView = Utils.findRequiredViewAsType(source, R.id.bargin_detail_promotion_info_view, "field 'barginDetailPromotionInfoView'", ProDetailPromotionInfoUI.class);
    target.tvProductdetail = Utils.findRequiredViewAsType(source, R.id.tv_productdetail, "field 'tvProductdetail'", TextView.class);
    target.controllerProgressBar = Utils.findRequiredViewAsType(source, R.id.controller_progress_bar, "field 'controllerProgressBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_video_close, "field 'ivVideoClose' and method 'onViewClicked'");
    target.ivVideoClose = Utils.castView(view, R.id.iv_video_close, "field 'ivVideoClose'", ImageView.class);
    ivVideoCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFloatVideoRlyt = Utils.findRequiredViewAsType(source, R.id.rlyt_float_video, "field 'mFloatVideoRlyt'", RelativeLayout.class);
    // The video texture view and the media controller are bound here only. Any playback setup is
    // done by the activity.
    target.mFloatVideoTextureGroup = Utils.findRequiredViewAsType(source, R.id.video_texture_group, "field 'mFloatVideoTextureGroup'", FrameLayout.class);
    target.mFloatPLVideoTextureView = Utils.findRequiredViewAsType(source, R.id.video_texture_view, "field 'mFloatPLVideoTextureView'", PLVideoTextureView.class);
    target.mFloatPortraitMC = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mFloatPortraitMC'", MediaController.class);
    target.llBarginProDetail = Utils.findRequiredViewAsType(source, R.id.ll_bargin_pro_detail, "field 'llBarginProDetail'", LinearLayout.class);
    // viewEmpty is kept as a plain View, so no cast is needed.
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    // btn_share binds only the method, so its view is kept solely in btnShareView for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BarginProDetailActivity target = this.target;
    // This guard makes a double unbind fail loudly rather than pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the view tree.
    target.detailErrorInfoTv = null;
    target.barginEmptyLl = null;
    target.barginProDetailHeadView = null;
    target.barginProDetailInfoView = null;
    target.barginDetailEvaluateInfoView = null;
    target.barginDetailScrollView = null;
    target.barginProDetailWebView = null;
    target.sdlBargin = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.rlTitle = null;
    target.guiderAliasTv = null;
    target.cardGuiderMessage = null;
    target.contactGuiderRl = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.barginDetailFooterLl = null;
    target.barginProDetailDeliveryView = null;
    target.barginDetailPromotionInfoView = null;
    target.tvProductdetail = null;
    target.controllerProgressBar = null;
    target.ivVideoClose = null;
    target.mFloatVideoRlyt = null;
    target.mFloatVideoTextureGroup = null;
    target.mFloatPLVideoTextureView = null;
    target.mFloatPortraitMC = null;
    target.llBarginProDetail = null;
    target.viewEmpty = null;

    // The listeners are detached through the saved references, because the activity fields are
    // already null and btn_share never had one. The anonymous listeners capture target, so leaving
    // them attached would keep the activity reachable from its views.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    contactGuiderRlView.setOnClickListener(null);
    contactGuiderRlView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    ivVideoCloseView.setOnClickListener(null);
    ivVideoCloseView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
