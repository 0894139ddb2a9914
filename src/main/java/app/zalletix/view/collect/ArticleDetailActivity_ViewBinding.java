/*
 * Connects the views of ArticleDetailActivity's layout to its fields and sends taps on six of them
 * to its onClick method. The constructor looks up each required view by id under the given root
 * and casts it to the field's type. For the six clickable views it installs a listener that passes
 * the tapped view to target.onClick, so onClick has to tell them apart by that view. Those six
 * views are kept in fields here so unbind can later detach their listeners after clearing the
 * activity's fields.
 */
package app.zalletix.view.collect;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ArticleDetailActivity target;

  /**
   * The six view fields below are the only references this binding keeps to the clickable views.
   * Three of them (call phone, create card, share article) have no field on the activity at all.
   */
  private View ivPartnerBannerView;

  private View ivShareImageView;

  private View tvSaveArticleView;

  private View ivCallPhoneView;

  private View ivCreateCardView;

  private View tvShareArticleView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window. The layout must already be set, or the first required lookup fails.
   */
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tvArticleTitle, "field 'tvArticleTitle'", TextView.class);
    target.tvArticleFrom = Utils.findRequiredViewAsType(source, R.id.tvArticleFrom, "field 'tvArticleFrom'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
    target.ivPartnerAvatar = Utils.findRequiredViewAsType(source, R.id.ivPartnerAvatar, "field 'ivPartnerAvatar'", RoundedImageView.class);
    // Lookup and cast are split here so the same View object can be stored in the activity field,
    // kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ivPartnerBanner, "field 'ivPartnerBanner' and method 'onClick'");
    target.ivPartnerBanner = Utils.castView(view, R.id.ivPartnerBanner, "field 'ivPartnerBanner'", ImageView.class);
    ivPartnerBannerView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBgPhoto = Utils.findRequiredViewAsType(source, R.id.ivBgPhoto, "field 'ivBgPhoto'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvCollectTip = Utils.findRequiredViewAsType(source, R.id.tvCollectTip, "field 'tvCollectTip'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivShareImage, "field 'ivShareImage' and method 'onClick'");
    target.ivShareImage = Utils.castView(view, R.id.ivShareImage, "field 'ivShareImage'", ImageView.class);
    ivShareImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clShareContainer = Utils.findRequiredViewAsType(source, R.id.clShareContainer, "field 'clShareContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSaveArticle, "field 'tvSaveArticle' and method 'onClick'");
    target.tvSaveArticle = Utils.castView(view, R.id.tvSaveArticle, "field 'tvSaveArticle'", TextView.class);
    tvSaveArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPartnerAdvert = Utils.findRequiredViewAsType(source, R.id.ivPartnerAdvert, "field 'ivPartnerAdvert'", ImageView.class);
    target.ivAdvertQr = Utils.findRequiredViewAsType(source, R.id.ivAdvertQr, "field 'ivAdvertQr'", ImageView.class);
    target.clPartnerAdvert = Utils.findRequiredViewAsType(source, R.id.clPartnerAdvert, "field 'clPartnerAdvert'", ConstraintLayout.class);
    // This view is bound for its click only, so the error text names just the method.
    view = Utils.findRequiredView(source, R.id.ivCallPhone, "method 'onClick'");
    ivCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCreateCard, "method 'onClick'");
    ivCreateCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShareArticle, "method 'onClick'");
    tvShareArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArticleDetailActivity target = this.target;
    // Calling unbind twice fails loudly here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call trips the guard above.
    this.target = null;

    target.webView = null;
    target.tvArticleTitle = null;
    target.tvArticleFrom = null;
    target.tvPhoneNum = null;
    target.ivPartnerAvatar = null;
    target.ivPartnerBanner = null;
    target.toolbar = null;
    target.ivBgPhoto = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvContent = null;
    target.tvCollectTip = null;
    target.ivQrCode = null;
    target.ivShareImage = null;
    target.clShareContainer = null;
    target.tvSaveArticle = null;
    target.ivPartnerAdvert = null;
    target.ivAdvertQr = null;
    target.clPartnerAdvert = null;

    // Each listener captures target, so removing it stops a view that outlives the activity from
    // keeping the activity reachable.
    ivPartnerBannerView.setOnClickListener(null);
    ivPartnerBannerView = null;
    ivShareImageView.setOnClickListener(null);
    ivShareImageView = null;
    tvSaveArticleView.setOnClickListener(null);
    tvSaveArticleView = null;
    ivCallPhoneView.setOnClickListener(null);
    ivCallPhoneView = null;
    ivCreateCardView.setOnClickListener(null);
    ivCreateCardView = null;
    tvShareArticleView.setOnClickListener(null);
    tvShareArticleView = null;
  }
}
