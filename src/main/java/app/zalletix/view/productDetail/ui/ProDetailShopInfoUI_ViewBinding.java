/*
 * ButterKnife binder for the shop block. The constructor finds each required view by id in the
 * source, stores it in the target's package-visible fields, and sends clicks on ivAdShop and
 * clShopInfo to target.onClick through debounced listeners. unbind undoes all of this and may run
 * only once.
 */
package app.zalletix.view.productDetail.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProDetailShopInfoUI_ViewBinding implements Unbinder {
  private ProDetailShopInfoUI target;

  /**
   * Kept so that unbind can remove the click listener. The clShopInfo view has no field on the
   * target, so this is its only reference.
   */
  private View ivAdShopView;

  private View clShopInfoView;

  public ProDetailShopInfoUI_ViewBinding(ProDetailShopInfoUI target) {
    // The single-argument form uses the view itself as the lookup root, which matches
    // ButterKnife.bind(this, this) in the target.
    this(target, target);
  }

  public ProDetailShopInfoUI_ViewBinding(final ProDetailShopInfoUI target, View source) {
    this.target = target;

    View view;
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.ivShopImg, "field 'ivShopImg'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tvGoodsCount, "field 'tvGoodsCount'", TextView.class);
    target.tvSellCount = Utils.findRequiredViewAsType(source, R.id.tvSellCount, "field 'tvSellCount'", TextView.class);
    target.tvShopScore = Utils.findRequiredViewAsType(source, R.id.tvShopScore, "field 'tvShopScore'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    // Looked up once and used both to fill the target field and to attach the click listener.
    view = Utils.findRequiredView(source, R.id.ivAdShop, "field 'ivAdShop' and method 'onClick'");
    target.ivAdShop = Utils.castView(view, R.id.ivAdShop, "field 'ivAdShop'", ImageView.class);
    ivAdShopView = view;
    // The debouncing listener suppresses rapid repeat taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lnAdShop = Utils.findRequiredViewAsType(source, R.id.lnAdShop, "field 'lnAdShop'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.clShopInfo, "method 'onClick'");
    clShopInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProDetailShopInfoUI target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopImg = null;
    target.tvShopName = null;
    target.tvGoodsCount = null;
    target.tvSellCount = null;
    target.tvShopScore = null;
    target.rvContent = null;
    target.ivAdShop = null;
    target.lnAdShop = null;

    // Listeners are detached so the views no longer hold the inner classes that reference the
    // target.
    ivAdShopView.setOnClickListener(null);
    ivAdShopView = null;
    clShopInfoView.setOnClickListener(null);
    clShopInfoView = null;
  }
}
