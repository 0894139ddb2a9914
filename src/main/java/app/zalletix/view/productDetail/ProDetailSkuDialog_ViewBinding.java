/*
 * Looks up each widget of the product SKU dialog under a root view, casts it into the matching
 * field of the dialog, and sends clicks on seven of them to the dialog's single onClick: product
 * image, minus, plus, add-to-cart, buy-now, address row and close icon. Every lookup is required,
 * so the dialog's layout must already be inflated when a constructor runs, or it fails on the
 * first missing id. unbind undoes this work: it clears every field, detaches the seven listeners
 * and drops the stored views, and it may be called only once.
 */
package app.zalletix.view.productDetail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProDetailSkuDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private ProDetailSkuDialog target;

  /**
   * Each of the seven View fields keeps one clickable widget so unbind can remove its listener
   * without searching the tree again.
   */
  private View view2131297849;

  private View view2131299375;

  private View view2131296333;

  private View view2131299103;

  private View view2131296340;

  private View view2131300125;

  private View view2131297807;

  /**
   * Searches from the dialog window's decor view, so the window's content must be set before this
   * binding is created.
   */
  public ProDetailSkuDialog_ViewBinding(ProDetailSkuDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProDetailSkuDialog_ViewBinding(final ProDetailSkuDialog target, View source) {
    this.target = target;

    // Reused for each clickable widget: it is found, cast into the dialog field, stored in a View
    // field, and then given a listener.
    View view;
    // The quoted description appears only in the exception thrown when the id is absent or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_proimage, "field 'ivProimage' and method 'onClick'");
    target.ivProimage = Utils.castView(view, R.id.iv_proimage, "field 'ivProimage'", ImageView.class);
    view2131297849 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has been released, so a fast double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same target.onClick with the tapped view, so the dialog
        // must branch on the view's id.
        target.onClick(p0);
      }
    });
    // Widgets without a click handler are looked up and cast in one call and are not kept in this
    // class.
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.tvProname = Utils.findRequiredViewAsType(source, R.id.tv_proname, "field 'tvProname'", TextView.class);
    target.tvCurrentprice = Utils.findRequiredViewAsType(source, R.id.tv_currentprice, "field 'tvCurrentprice'", TextView.class);
    target.tvActivityLabel = Utils.findRequiredViewAsType(source, R.id.tvActivityLabel, "field 'tvActivityLabel'", TextView.class);
    target.tvSvipLabel = Utils.findRequiredViewAsType(source, R.id.tv_svip_label, "field 'tvSvipLabel'", TextView.class);
    target.llSvipLabel = Utils.findRequiredViewAsType(source, R.id.ll_svip_label, "field 'llSvipLabel'", LinearLayout.class);
    target.ivSvipLabel = Utils.findRequiredViewAsType(source, R.id.iv_svip_label, "field 'ivSvipLabel'", ImageView.class);
    target.llytProPrice = Utils.findRequiredViewAsType(source, R.id.llyt_ProPrice, "field 'llytProPrice'", LinearLayout.class);
    target.llytProSkuPronum = Utils.findRequiredViewAsType(source, R.id.llyt_ProSkuPronum, "field 'llytProSkuPronum'", LinearLayout.class);
    target.tvOriginalprice = Utils.findRequiredViewAsType(source, R.id.tv_originalprice, "field 'tvOriginalprice'", TextView.class);
    target.tvPriceLabel = Utils.findRequiredViewAsType(source, R.id.tv_price_label, "field 'tvPriceLabel'", TextView.class);
    target.llProskuitemlist = Utils.findRequiredViewAsType(source, R.id.ll_proskuitemlist, "field 'llProskuitemlist'", LinearLayout.class);
    target.tvLimitTip = Utils.findRequiredViewAsType(source, R.id.tvLimitTip, "field 'tvLimitTip'", TextView.class);
    // Minus control beside the quantity field etPronum; its clicks go to the shared onClick like
    // the plus control below.
    view = Utils.findRequiredView(source, R.id.iv_subtractpronum, "field 'ivSubtractpronum' and method 'onClick'");
    target.ivSubtractpronum = Utils.castView(view, R.id.iv_subtractpronum, "field 'ivSubtractpronum'", ImageView.class);
    view2131299375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPronum = Utils.findRequiredViewAsType(source, R.id.etPronum, "field 'etPronum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_addpronum, "field 'ivAddpronum' and method 'onClick'");
    target.ivAddpronum = Utils.castView(view, R.id.iv_addpronum, "field 'ivAddpronum'", ImageView.class);
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStockTypeName = Utils.findRequiredViewAsType(source, R.id.tv_stock_type_name, "field 'tvStockTypeName'", TextView.class);
    target.tvProstocknum = Utils.findRequiredViewAsType(source, R.id.tv_prostocknum, "field 'tvProstocknum'", TextView.class);
    target.tvOverLimitAccount = Utils.findRequiredViewAsType(source, R.id.tvOverLimitAccount, "field 'tvOverLimitAccount'", TextView.class);
    target.miniBuyItemTipTv = Utils.findRequiredViewAsType(source, R.id.mini_buy_item_tip_tv, "field 'miniBuyItemTipTv'", TextView.class);
    target.tvLImitQuatityTip = Utils.findRequiredViewAsType(source, R.id.tv_limit_quatity_tip, "field 'tvLImitQuatityTip'", TextView.class);
    // Add-to-cart is stored in the View field declared after buy-now's; unbind clears each field
    // by name, so this order has no effect.
    view = Utils.findRequiredView(source, R.id.btn_addcart, "field 'btnAddcart' and method 'onClick'");
    target.btnAddcart = Utils.castView(view, R.id.btn_addcart, "field 'btnAddcart'", Button.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bugnow, "field 'btnBugnow' and method 'onClick'");
    target.btnBugnow = Utils.castView(view, R.id.btn_bugnow, "field 'btnBugnow'", Button.class);
    view2131299103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.proNumOperationLl = Utils.findRequiredViewAsType(source, R.id.pro_num_operation_ll, "field 'proNumOperationLl'", LinearLayout.class);
    target.packageNumInfoTv = Utils.findRequiredViewAsType(source, R.id.package_num_info_tv, "field 'packageNumInfoTv'", TextView.class);
    target.tvSkuAddressTip = Utils.findRequiredViewAsType(source, R.id.tv_sku_address_tip, "field 'tvSkuAddressTip'", TextView.class);
    target.tvSkuAddress = Utils.findRequiredViewAsType(source, R.id.tv_sku_address, "field 'tvSkuAddress'", TextView.class);
    // The address row is a RelativeLayout, but it is wired for clicks the same way as the image
    // and button views.
    view = Utils.findRequiredView(source, R.id.rl_sku_address, "field 'rlSkuAddress' and method 'onClick'");
    target.rlSkuAddress = Utils.castView(view, R.id.rl_sku_address, "field 'rlSkuAddress'", RelativeLayout.class);
    view2131300125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvExchagePointNum = Utils.findRequiredViewAsType(source, R.id.tv_exchagePointNum, "field 'tvExchagePointNum'", TextView.class);
    target.llytProExchangePoint = Utils.findRequiredViewAsType(source, R.id.llyt_proExchangePoint, "field 'llytProExchangePoint'", LinearLayout.class);
    // Close icon; dismissing the dialog is left to target.onClick.
    view = Utils.findRequiredView(source, R.id.iv_closeproskudialog, "field 'ivCloseproskudialog' and method 'onClick'");
    target.ivCloseproskudialog = Utils.castView(view, R.id.iv_closeproskudialog, "field 'ivCloseproskudialog'", ImageView.class);
    view2131297807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llytRoot, "field 'llytRoot'", LinearLayout.class);
    target.sv_sku = Utils.findRequiredViewAsType(source, R.id.sv_sku, "field 'sv_sku'", ScrollView.class);
    target.ll_sku = Utils.findRequiredViewAsType(source, R.id.ll_sku, "field 'll_sku'", LinearLayout.class);
    target.tvSkuTaste = Utils.findRequiredViewAsType(source, R.id.tv_sku_taste, "field 'tvSkuTaste'", TextView.class);
    target.llProSkuTaste = Utils.findRequiredViewAsType(source, R.id.ll_proskutaste, "field 'llProSkuTaste'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProDetailSkuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the dialog's widget fields are null, so any dialog code that still reads
    // them would throw NullPointerException.
    target.ivProimage = null;
    target.ivCard = null;
    target.cardView = null;
    target.tvProname = null;
    target.tvCurrentprice = null;
    target.tvActivityLabel = null;
    target.tvSvipLabel = null;
    target.llSvipLabel = null;
    target.ivSvipLabel = null;
    target.llytProPrice = null;
    target.llytProSkuPronum = null;
    target.tvOriginalprice = null;
    target.tvPriceLabel = null;
    target.llProskuitemlist = null;
    target.tvLimitTip = null;
    target.ivSubtractpronum = null;
    target.etPronum = null;
    target.ivAddpronum = null;
    target.tvStockTypeName = null;
    target.tvProstocknum = null;
    target.tvOverLimitAccount = null;
    target.miniBuyItemTipTv = null;
    target.tvLImitQuatityTip = null;
    target.btnAddcart = null;
    target.btnBugnow = null;
    target.proNumOperationLl = null;
    target.packageNumInfoTv = null;
    target.tvSkuAddressTip = null;
    target.tvSkuAddress = null;
    target.rlSkuAddress = null;
    target.tvExchagePointNum = null;
    target.llytProExchangePoint = null;
    target.ivCloseproskudialog = null;
    target.llytRoot = null;
    target.sv_sku = null;
    target.ll_sku = null;
    target.tvSkuTaste = null;
    target.llProSkuTaste = null;

    // Removing the listeners matters because each anonymous listener holds the dialog, which would
    // stay reachable through the views otherwise.
    view2131297849.setOnClickListener(null);
    view2131297849 = null;
    view2131299375.setOnClickListener(null);
    view2131299375 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131299103.setOnClickListener(null);
    view2131299103 = null;
    view2131300125.setOnClickListener(null);
    view2131300125 = null;
    view2131297807.setOnClickListener(null);
    view2131297807 = null;
  }
}
