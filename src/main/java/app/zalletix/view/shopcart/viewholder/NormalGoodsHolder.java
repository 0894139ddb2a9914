/*
 * Binds one ordinary cart section: an optional header with a select-all checkbox, a nested list of
 * its goods, and a footer with amounts and a settle button. The footer is built only for
 * cross-border business outside edit mode. Its amounts come from the section's amount bean,
 * falling back to 0.00 when that bean is missing, and the goods-amount and tax rows appear only
 * for non-zero trade types. The minimum-order check for delivery types 2 and 4 may then override
 * the settle button's enabled state and label. Taps on the settle button and the tax title are
 * throttled to one per second, and each either opens a dialog or calls the callback.
 */
package app.zalletix.view.shopcart.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.zalletix.R;
import app.zalletix.model.javabean.shopcart.ShopCartAmountRequestBean;
import app.zalletix.model.javabean.shopcart.ShopCartBean;
import app.zalletix.model.javabean.shopcart.ShopCartTempBean;
import app.zalletix.view.shopcart.IShopCartCallBack;
import app.zalletix.view.shopcart.ShopCartDataModel;
import app.zalletix.view.shopcart.adapter.ShopCartNormalActivityAdapter;

import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.NoScrollRecyclerView;
import com.sylarix.androidframe.dialog.DefaultDialog;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * @Description 普通商品
 */
public class NormalGoodsHolder extends ShopCartViewHolder<ShopCartBean> {
    private NoScrollRecyclerView mCartItemRv;
    private CheckBox mItemTitleCb;
    private TextView mItemTitleTv;
    private RelativeLayout mItemTitleLayout;
    private TextView mTotalGoodsAmountTv;
    private TextView mTaxAmountTv;
    private TextView mTotalAmountTv;
    private Button mSettleBtn;
    private RelativeLayout mCartItemFooterLl;
    private ShopCartNormalActivityAdapter mNormalAdapter;
    /**
     * Kept from the latest bind. minAmountStatus reads its delivery settings and the settle click
     * reads its edit flag at tap time, so it must be assigned before either runs.
     */
    private ShopCartTempBean mTempBean;
    private TextView mTotalGoodsAmountTitle;
    private TextView mTaxAmountTitle;
    private TextView mFreeDeliveryFeeTipsTv;
    private TextView mTotalAmountTitle;

    public NormalGoodsHolder(View itemView) {
        super(itemView);
        mItemTitleCb = (CheckBox) itemView.findViewById(R.id.item_title_cb);
        mItemTitleTv = (TextView) itemView.findViewById(R.id.item_title_tv);
        mItemTitleLayout = (RelativeLayout) itemView.findViewById(R.id.item_title_layout);
        mCartItemRv = (NoScrollRecyclerView) itemView.findViewById(R.id.cart_item_rv);
        mTotalGoodsAmountTitle = (TextView) itemView.findViewById(R.id.total_goods_amount_title);
        mTotalGoodsAmountTv = (TextView) itemView.findViewById(R.id.total_goods_amount_tv);
        mTaxAmountTitle = (TextView) itemView.findViewById(R.id.tax_amount_title);
        mTaxAmountTv = (TextView) itemView.findViewById(R.id.tax_amount_tv);
        mTotalAmountTitle = (TextView) itemView.findViewById(R.id.total_amount_title);
        mTotalAmountTv = (TextView) itemView.findViewById(R.id.total_amount_tv);
        mFreeDeliveryFeeTipsTv = (TextView) itemView.findViewById(R.id.free_delivery_fee_tips_tv);
        mSettleBtn = (Button) itemView.findViewById(R.id.settle_btn);
        mCartItemFooterLl = (RelativeLayout) itemView.findViewById(R.id.cart_item_footer_ll);
        mCartItemRv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        mNormalAdapter = new ShopCartNormalActivityAdapter();
        mCartItemRv.setAdapter(mNormalAdapter);
    }

    @Override
    public void setData(ShopCartBean shopCartBean, ShopCartTempBean tempBean, IShopCartCallBack shopCartCallBack) {
        this.mTempBean = tempBean;
        //商品的tipTitle 不为空
        if (!StringUtils.isEmpty(shopCartBean.getCartItemTradeTypeTitle())) {
            mItemTitleLayout.setVisibility(View.VISIBLE);
            mItemTitleTv.setText(shopCartBean.getCartItemTradeTypeTitle());
        } else {
            mItemTitleLayout.setVisibility(View.GONE);
        }
        // Set on every bind because a reused holder may still show the previous section's state.
        mItemTitleCb.setChecked(shopCartBean.isAllSelected());
        addOnClickListener(R.id.item_title_layout);
        // The footer is built only when cross-border business is on and the cart is not being
        // edited. Otherwise it is hidden further down, and no click handlers are subscribed for
        // this bind.
        if (mTempBean.isCrossBorderBusiness() && !mTempBean.isEditStatus()) {
            boolean hasSelectItem = ShopCartDataModel.getInstance().hasSelectItem(shopCartBean);
            mCartItemFooterLl.setVisibility(View.VISIBLE);
            // The goods-amount, tax and delivery-fee rows start hidden. The helpers below re-show
            // the first two for non-zero trade types, and minAmountStatus decides the fee tips.
            mTotalGoodsAmountTitle.setVisibility(View.GONE);
            mTotalGoodsAmountTv.setVisibility(View.GONE);
            mTaxAmountTitle.setVisibility(View.GONE);
            mTaxAmountTv.setVisibility(View.GONE);
            mFreeDeliveryFeeTipsTv.setVisibility(View.GONE);

            // A missing amount bean gives 0.00 for every amount and no purchase-limit tip, so the
            // footer still renders.
            final ShopCartAmountRequestBean amountBean = shopCartBean.getAmountBean();
            totalAmountStatus(amountBean != null ? amountBean.getTotalAmount() : "0.00");
            totalGoodsAmountStatus(shopCartBean.getCartItemTradeType(), amountBean != null ? amountBean.getItemTotalAmount() : "0.00");
            taxAmountStatus(shopCartBean.getCartItemTradeType(), amountBean != null ? amountBean.getTaxAmount() : "0.00");
            // The limit check is computed once per bind and captured by the click handler, so a
            // tap does not re-read the bean.
            final boolean isOverLimitBuyPrice = buyMultiItemTipsStatus(shopCartBean.getCartItemTradeType(), amountBean != null ? amountBean.getBuyMultiItemTips() : "");
            final String taxTips = shopCartBean.getTaxTips();

            // Order matters here. The button is first enabled by whether anything is selected,
            // then minAmountStatus may disable it. So a below-minimum total stays disabled even
            // with a selection.
            mSettleBtn.setEnabled(hasSelectItem);
            minAmountStatus(amountBean);

            RxView.clicks(mSettleBtn).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (shopCartCallBack == null) {
                        return;
                    }
                    // Edit mode is read from mTempBean at tap time. In edit mode the button
                    // deletes this section's selected goods instead of settling.
                    if (mTempBean.isEditStatus()) {
                        // 编辑状态 删除选中商品
                        shopCartCallBack.delGoods(ShopCartDataModel.getInstance().generateSelectedGoodsIdToDel(shopCartBean));
                    } else {
                        // 有限购提示时弹窗提示
                        if (amountBean != null) {
                            // When there is a purchase-limit tip, it is shown in a dialog instead
                            // of settling. With no amount bean at all, the tap does nothing.
                            if (isOverLimitBuyPrice) {
                                showBuyMultiItemTipsDialog(amountBean.getBuyMultiItemTips());
                            } else {
                                // 去结算
                                shopCartCallBack.goOrderSuccess(shopCartBean);
                            }
                        }
                    }
                }
            });
            // Tapping the tax title opens the section's tax explanation, but only when that text
            // is non-empty.
            RxView.clicks(mTaxAmountTitle).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (!StringUtils.isEmpty(taxTips)) {
                        showTaxAmountTipsDialog(taxTips);
                    }
                }
            });

        } else {
            // Not cross-border, or in edit mode: the footer is hidden and its amounts and button
            // keep whatever was last set.
            mCartItemFooterLl.setVisibility(View.GONE);
        }

        // The nested list is refilled for every section, with or without a footer, and gets the
        // same temp bean and callback.
        mNormalAdapter.setNewData(shopCartBean, tempBean, shopCartCallBack);
    }

    /**
     * 设置商品总金额
     *
     * @param totalGoodsAmount 总商品金额
     */
    private void totalGoodsAmountStatus(int cartItemTradeType, String totalGoodsAmount) {
        // Trade type 0 leaves this row hidden, as setData left it. For any other type an empty
        // amount becomes 0.00 and is shown as ¥ followed by the formatted price.
        if (cartItemTradeType != 0) {
            mTotalGoodsAmountTitle.setVisibility(View.VISIBLE);
            mTotalGoodsAmountTv.setVisibility(View.VISIBLE);
            totalGoodsAmount = StringUtils.isEmpty(totalGoodsAmount) ? "0.00" : totalGoodsAmount;
            mTotalGoodsAmountTv.setText("¥" + StringUtils.formatPrice(totalGoodsAmount));
        }
    }

    /**
     * 设置税费金额
     *
     * @param taxAmount 税费
     */
    private void taxAmountStatus(int cartItemTradeType, String taxAmount) {
        if (cartItemTradeType != 0) {
            mTaxAmountTitle.setVisibility(View.VISIBLE);
            mTaxAmountTv.setVisibility(View.VISIBLE);
            taxAmount = StringUtils.isEmpty(taxAmount) ? "0.00" : taxAmount;
            mTaxAmountTv.setText("¥" + StringUtils.formatPrice(taxAmount));
        }
    }

    /**
     * 超过限购金额tips
     *
     * @param buyMultiItemTipsTitle 限购提示
     */
    private boolean buyMultiItemTipsStatus(int cartItemTradeType, String buyMultiItemTipsTitle) {
        if (cartItemTradeType != 0) {
            // Returns true only for a non-zero trade type with a non-empty tip, so type 0 never
            // blocks settling.
            return !StringUtils.isEmpty(buyMultiItemTipsTitle) ? true : false;
        } else {
            return false;
        }
    }

    /**
     * 设置应付总金额
     *
     * @param totalAmount 应付总金额
     */
    private void totalAmountStatus(String totalAmount) {
        // The payable total is shown for every trade type, unlike the goods and tax rows.
        totalAmount = StringUtils.isEmpty(totalAmount) ? "0.00" : totalAmount;
        mTotalAmountTv.setText("¥" + StringUtils.formatPrice(totalAmount));
    }

    /**
     * 检查起送价格并设置结算按钮和配送费提示
     */
    private void minAmountStatus(ShopCartAmountRequestBean amountBean) {
        // With no amount bean the total counts as zero, so any positive minimum order disables the
        // button.
        double totalAmount = amountBean != null ? BaseParser.parseDouble(amountBean.getTotalAmount()) : 0;
        String buttonText = "去结算";
        // 即时达和次日达判断
        if (mTempBean.getDeliveryTypeId() == 2) {
            // Delivery type 2 uses the quick-delivery thresholds and type 4 the next-day ones.
            // Example with a minimum of 20 and free delivery from 50: a total of 60 shows 免配送费; 30
            // shows the fee tips and keeps 去结算; 10 shows the fee tips, disables the button and
            // labels it with the formatted 20 followed by 元起送.
            double crossBoundarysMinFreeAmount = mTempBean.getQuicklyDeliveryMinDeliveryAmount();
            double crossBoundarysFreeDeliveryAmount = mTempBean.getQuicklyDeliveryMaxFreeDeliveryAmount();
            if (totalAmount >= crossBoundarysMinFreeAmount) {
                if (totalAmount >= crossBoundarysFreeDeliveryAmount) {
                    mFreeDeliveryFeeTipsTv.setText("免配送费");
                } else {
                    mFreeDeliveryFeeTipsTv.setText(mTempBean.getQuicklyDeliveryFeeTips());
                }
            } else {
                mFreeDeliveryFeeTipsTv.setText(mTempBean.getQuicklyDeliveryFeeTips());
                buttonText = StringUtils.formatPrice(String.valueOf(crossBoundarysMinFreeAmount)) + "元起送";
                mSettleBtn.setEnabled(false);
            }
            // The tips row shows only when the free-delivery threshold is above 0. With a
            // threshold of 0, every total at or above the minimum sets 免配送费, but the row stays
            // hidden.
            mFreeDeliveryFeeTipsTv.setVisibility(crossBoundarysFreeDeliveryAmount > 0 ? View.VISIBLE : View.GONE);
        } else if (mTempBean.getDeliveryTypeId() == 4) {
            // Follows the same rules as the type 2 branch, with the next-day amounts and tips
            // text.
            double crossBoundarysMinFreeAmount = mTempBean.getNextDayMinDeliveryAmount();
            double crossBoundarysFreeDeliveryAmount = mTempBean.getNextDayMaxFreeDeliveryAmount();
            if (totalAmount >= crossBoundarysMinFreeAmount) {
                if (totalAmount >= crossBoundarysFreeDeliveryAmount) {
                    mFreeDeliveryFeeTipsTv.setText("免配送费");
                } else {
                    mFreeDeliveryFeeTipsTv.setText(mTempBean.getNextDayMaxFreeDeliveryAmountTips());
                }
            } else {
                mFreeDeliveryFeeTipsTv.setText(mTempBean.getNextDayMaxFreeDeliveryAmountTips());
                buttonText = StringUtils.formatPrice(String.valueOf(crossBoundarysMinFreeAmount)) + "元起送";
                mSettleBtn.setEnabled(false);
            }
            mFreeDeliveryFeeTipsTv.setVisibility(crossBoundarysFreeDeliveryAmount > 0 ? View.VISIBLE : View.GONE);
        } else {
            // Any other delivery type has no minimum check, so the label stays 去结算 and the enabled
            // state set by setData is kept.
            mFreeDeliveryFeeTipsTv.setVisibility(View.GONE);
        }

        // Written last so that a minimum-order label from either branch replaces the default.
        mSettleBtn.setText(buttonText);
    }

    /**
     * 展示税费对话框
     *
     * @param taxTips 订单税费说明
     */
    private void showTaxAmountTipsDialog(String taxTips) {
        // Built on the item view's context. The title and the single 知道了 button are fixed, and
        // only the content varies.
        DefaultDialog.getInstance().getDialogNoBtn(itemView.getContext())
                .title("税费说明")
                .content(taxTips)
                .positiveText("知道了").show();
    }

    /**
     * 限购提示弹窗
     *
     * @param buyMultiItemTips 限购提示
     */
    private void showBuyMultiItemTipsDialog(String buyMultiItemTips) {
        // Uses the same dialog as the tax tips but without a title, showing the purchase-limit tip
        // from the amount bean.
        DefaultDialog.getInstance().getDialogNoBtn(itemView.getContext())
                .content(buyMultiItemTips)
                .positiveText("知道了").show();
    }
}
