/*
 * Binds the card-detail screen's views to the fields of a CardDetailActivity, and sends the buy,
 * contact and share views' clicks to its single onViewClick handler. unbind then undoes all of it.
 * The one-argument constructor searches the activity window's decor view, so it must run after the
 * activity's content view is set. The two-argument form accepts any root that holds every id. The
 * three clickable views are kept in private fields so unbind can detach their listeners, and a
 * binding can be unbound only once.
 */
package app.zalletix.view.storeService.cardarea;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import app.zalletix.R;
import app.zalletix.sdk.IM.IMUnReadView;
import app.zalletix.view.productDetail.TouchWebView;
import app.zalletix.view.productDetail.widget.SlideDetailsLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylarix.androidframe.customView.BannerViewPager;

public class CardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the binding as released, so a second unbind throws.
   */
  private CardDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View buyBtnView;
  /**
   * The contact and share views are never stored on the target, so these fields are their only
   * reference for unbind.
   */
  private View contactGuiderRlView;
  private View ivShareView;

  public CardDetailActivity_ViewBinding(CardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardDetailActivity_ViewBinding(final CardDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a missing id or wrong view type makes ButterKnife throw instead
    // of leaving a field null; the quoted description names the field in that message.
    target.sdlCard = Utils.findRequiredViewAsType(source, R.id.sdl_card, "field 'sdlCard'", SlideDetailsLayout.class);
    target.cardDetailImgVp = Utils.findRequiredViewAsType(source, R.id.card_detail_img_vp, "field 'cardDetailImgVp'", BannerViewPager.class);
    target.cardDetailInfoView = Utils.findRequiredViewAsType(source, R.id.card_detail_info_view, "field 'cardDetailInfoView'", CardDetailInfoView.class);
    target.cardDetailContentView = Utils.findRequiredViewAsType(source, R.id.card_detail_content_view, "field 'cardDetailContentView'", CardDetailContentView.class);
    target.cardDetailScrollView = Utils.findRequiredViewAsType(source, R.id.card_detail_scroll_view, "field 'cardDetailScrollView'", NestedScrollView.class);
    target.cardDetailWebView = Utils.findRequiredViewAsType(source, R.id.card_detail_web_view, "field 'cardDetailWebView'", TouchWebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", Toolbar.class);
    target.detailErrorInfoTv = Utils.findRequiredViewAsType(source, R.id.detail_error_info_tv, "field 'detailErrorInfoTv'", TextView.class);
    target.cardEmptyLl = Utils.findRequiredViewAsType(source, R.id.card_empty_ll, "field 'cardEmptyLl'", LinearLayout.class);
    target.guiderAliasTv = Utils.findRequiredViewAsType(source, R.id.guider_alias_tv, "field 'guiderAliasTv'", TextView.class);
    target.cardGuiderMessage = Utils.findRequiredViewAsType(source, R.id.card_guider_message, "field 'cardGuiderMessage'", IMUnReadView.class);
    // The buy button needs both a field and a click handler, so it is found once as a plain View,
    // cast to Button for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onViewClick'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", Button.class);
    buyBtnView = view;
    // DebouncingOnClickListener ignores a second tap that arrives while a click is still being
    // dispatched, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The buy, contact and share views all call the same onViewClick, which has to tell them
        // apart by the view it receives.
        target.onViewClick(p0);
      }
    });
    target.cardDetailFooterLl = Utils.findRequiredViewAsType(source, R.id.card_detail_footer_ll, "field 'cardDetailFooterLl'", LinearLayout.class);
    target.proImgPageTv = Utils.findRequiredViewAsType(source, R.id.pro_img_page_tv, "field 'proImgPageTv'", TextView.class);
    target.cardDetailBannerRl = Utils.findRequiredViewAsType(source, R.id.card_detail_banner_rl, "field 'cardDetailBannerRl'", RelativeLayout.class);
    target.llCardDetail = Utils.findRequiredViewAsType(source, R.id.ll_card_detail, "field 'llCardDetail'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.viewEmtpy = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmtpy'");
    view = Utils.findRequiredView(source, R.id.contact_guider_rl, "method 'onViewClick'");
    contactGuiderRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardDetailActivity target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; activity code that reads
    // them after unbind gets null.
    target.sdlCard = null;
    target.cardDetailImgVp = null;
    target.cardDetailInfoView = null;
    target.cardDetailContentView = null;
    target.cardDetailScrollView = null;
    target.cardDetailWebView = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.detailErrorInfoTv = null;
    target.cardEmptyLl = null;
    target.guiderAliasTv = null;
    target.cardGuiderMessage = null;
    target.buyBtn = null;
    target.cardDetailFooterLl = null;
    target.proImgPageTv = null;
    target.cardDetailBannerRl = null;
    target.llCardDetail = null;
    target.viewEmtpy = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // references the target.
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    contactGuiderRlView.setOnClickListener(null);
    contactGuiderRlView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
