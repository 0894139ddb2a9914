/*
 * Binds the rows of the "join package" popup list. Each row shows a picture, title, retail price,
 * package price, a SKU label, a quantity editor and a check box. convert derives the package price
 * from the item's SKUs and seeds the selected count. It then wires the check box, the +/- buttons
 * and a typed-quantity dialog. Each of these checks that a SKU is chosen and that the count stays
 * within the item's limits, writes the count back into the item, and tells IGoodsCallback only
 * when the item is selected. The items are changed in place, so counts and selection survive
 * rebinding.
 */
package app.zalletix.view.discountpackage;

import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.discountpackage.DiscountPackageBean;
import app.zalletix.view.customView.EditNumEditText3;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.dialog.DefaultDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 功能描述:加入套餐弹窗列表
 */
public class MatchingPackageAdapter extends BaseQuickAdapter<DiscountPackageBean.PackageItem, BaseViewHolder> {


    /**
     * May be null: every call site checks it, so rows still update their own state when no host
     * listens.
     */
    private IGoodsCallback goodsCallback;
    /**
     * Set by the first bound row that is not a must-buy item, which alone shows the divider. Later
     * such rows hide it, and nothing in this class clears the flag.
     */
    private boolean isShowDivLine;

    public MatchingPackageAdapter() {
        // Starts with an empty mutable list; rows arrive later through setNewData.
        super(R.layout.item_match_package, new ArrayList<DiscountPackageBean.PackageItem>());
    }

    public void setGoodsCallback(IGoodsCallback goodsCallback) {
        this.goodsCallback = goodsCallback;
    }

    @Override
    public void setNewData(List<DiscountPackageBean.PackageItem> packageItems) {
        super.setNewData(packageItems);

    }

    @Override
    protected void convert(BaseViewHolder helper, final DiscountPackageBean.PackageItem item) {
        // Currency symbol from resources, prefixed to every price text in the row.
        String RMB = helper.itemView.getContext().getResources().getString(R.string.RMB);
        WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), (ImageView) helper.getView(R.id.ivPic));
        if (!StringUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.title_tv, item.getTitle());
        } else {
            helper.setText(R.id.title_tv, "");
        }
        helper.setText(R.id.tvPrice, "零售价：" + RMB + item.getPrice());
        TextView skuListTv = (TextView) helper.getView(R.id.sku_list_tv);
        // An isHasSku of 1 marks an item whose package price depends on the chosen SKU.
        if (item.getIsHasSku() == 1) {
            // With no SKU chosen, the package price defaults to the lowest SKU price and is also
            // stored in the item. For example, SKU prices 12.5, 9.9 and 15 give "9.90".
            if (item.getSkuList() != null && item.getSkuList().size() > 0) {
                List<Float> prices = new ArrayList<>();
                for (DiscountPackageBean.PackageItem.SkuListBean skuListBean : item.getSkuList()) {
                    prices.add(skuListBean.getPrice());
                }
                skuListTv.setVisibility(View.VISIBLE);
                item.setPackagePrice(Collections.min(prices));
                helper.setText(R.id.tvPackagePrice, "套餐价：" + RMB + String.format("%.2f", Collections.min(prices)));
            }
            // Once a SKU is chosen, its label replaces the prompt, and the SKU whose id matches
            // overrides the minimum price found above.
            if (!StringUtils.isEmpty(item.getSelectSku())) {
                skuListTv.setText(item.getSelectSku());
                for (DiscountPackageBean.PackageItem.SkuListBean skuListBean : item.getSkuList()) {
                    // The stored selection id is a string, so each SKU's numeric id is converted
                    // before comparing.
                    if (item.getSelectSkuId().equals(String.valueOf(skuListBean.getId()))) {
                        item.setPackagePrice(skuListBean.getPrice());
                        helper.setText(R.id.tvPackagePrice, "套餐价：" + RMB + String.format("%.2f", skuListBean.getPrice()));
                    }
                }
            } else {
                skuListTv.setText("请选择商品属性");
            }
        } else {
            // INVISIBLE rather than GONE keeps the row layout the same whether or not the item has
            // SKUs.
            skuListTv.setVisibility(View.INVISIBLE);
            helper.setText(R.id.tvPackagePrice, "套餐价：" + RMB + String.format("%.2f", item.getPackagePrice()));
        }
        final EditNumEditText3 goodsNumMet = (EditNumEditText3) helper.getView(R.id.goods_num_et);
        final TextView buyCountTv = (TextView) helper.getView(R.id.tvBuyCount);
        // An isBuy of "1" marks a must-buy item whose count may not go below getMinLimitNum.
        if (item.getIsBuy() != null && item.getIsBuy().equals("1")) {
            buyCountTv.setVisibility(View.VISIBLE);
            buyCountTv.setText(String.format("必买%s件", item.getMinLimitNum()));
            // An earlier count wins; otherwise the minimum is used. For example, a count of 0 with
            // a minimum of "2" puts "2" in the field and stores 2 in the item.
            goodsNumMet.getEditNumEt().setText(item.getSelectCount()>0?String.valueOf(item.getSelectCount()):item.getMinLimitNum());
            item.setSelectCount(item.getSelectCount() > 0 ? item.getSelectCount() : BaseParser.parseInt(item.getMinLimitNum()));
        } else {

            if (!isShowDivLine) {
                isShowDivLine = true;
                helper.getView(R.id.div_line).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.div_line).setVisibility(View.GONE);
            }
            buyCountTv.setVisibility(View.INVISIBLE);

            // Optional items start at a count of 1 unless a count was already stored.
            goodsNumMet.getEditNumEt().setText(item.getSelectCount() > 0 ? String.valueOf(item.getSelectCount()) : "1");
            item.setSelectCount(item.getSelectCount() > 0 ? item.getSelectCount() : 1);
        }
        final CheckBox checkBox = (CheckBox) helper.getView(R.id.item_title_cb);
        checkBox.setChecked(item.isSelect());
        // throttleFirst drops repeat taps on the check area within 500 ms, so a double tap does
        // not toggle twice.
        RxView.clicks(helper.getView(R.id.flCheck))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // An item with SKUs cannot be selected until a SKU is chosen.
                        if (item.getIsHasSku() == 1 && StringUtils.isEmpty(item.getSelectSku())) {
                            ToastUtil.showToast(mContext, "请选择商品属性");
                            return;
                        }
                        // The item flag is flipped first so the host callback sees the new
                        // selection state.
                        item.setSelect(!item.isSelect());
                        checkBox.setChecked(item.isSelect());
                        if (goodsCallback != null) {
                            goodsCallback.onCheckGoods(item);
                        }
                    }
                });
        // Both handlers get the count the widget proposes and must decide whether to accept it.
        goodsNumMet.setOnEditNumChangeListener(new EditNumEditText3.OnEditNumChangeListener() {
            @Override
            public void onReduceNumClick(EditText editText, int num) {
                // Without a chosen SKU, the field snaps back to the row's starting value (the
                // minimum or 1) and the item count is left alone.
                if (item.getIsHasSku() == 1 && StringUtils.isEmpty(item.getSelectSku())) {
                    ToastUtil.showToast(mContext, "请选择商品属性");
                    if (item.getIsBuy() != null && item.getIsBuy().equals("1")) {
                        goodsNumMet.setText(item.getMinLimitNum());
                    } else {
                        goodsNumMet.setText("1");
                    }
                    return;
                }
                if (item.getIsBuy() != null && item.getIsBuy().equals("1")) {
                    // For example, a minimum of "3" and a proposed count of 2 shows a toast,
                    // resets the field to 3 and keeps the stored count.
                    if (num < BaseParser.parseInt(item.getMinLimitNum())) {
                        ToastUtil.showToast(mContext, "不能少于" + item.getMinLimitNum() + "件");
                        goodsNumMet.setText(item.getMinLimitNum());
                        return;
                    }
                } else {
                    if (num < 1) {
                        ToastUtil.showToast(mContext, "不能少于1件");
                        goodsNumMet.setText("1");
                        return;
                    }
                }

                // The count is stored even for unselected items, but the host is told only about
                // selected ones, so host totals follow checked rows only.
                item.setSelectCount(num);
                goodsNumMet.setText(String.valueOf(num));
                if (!item.isSelect()) {
                    return;
                }
                if (goodsCallback != null) {
                    goodsCallback.onReduceGoods(item);
                }

            }

            @Override
            public void onIncreaseNumClick(EditText editText, int num) {
                if (item.getIsHasSku() == 1 && StringUtils.isEmpty(item.getSelectSku())) {
                    ToastUtil.showToast(mContext, "请选择商品属性");
                    if (item.getIsBuy() != null && item.getIsBuy().equals("1")) {
                        goodsNumMet.setText(item.getMinLimitNum());
                    } else {
                        goodsNumMet.setText("1");
                    }
                    return;
                }
                // Only the upper limit is checked when increasing, for both must-buy and optional
                // items.
                if (num > BaseParser.parseInt(item.getMaxLimitNum())) {
                    ToastUtil.showToast(mContext, "最多只能购买" + item.getMaxLimitNum() + "件");
                    goodsNumMet.setText(item.getMaxLimitNum());
                    return;
                }
                goodsNumMet.setText(String.valueOf(num));
                item.setSelectCount(num);
                if (!item.isSelect()) {
                    return;
                }
                if (goodsCallback != null) {
                    goodsCallback.onIncreaseGoods(item);
                }
            }
        });

        // Tapping the number field opens a numeric input dialog instead of editing the field in
        // place.
        RxView.clicks(goodsNumMet.getEditNumEt())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (item.getIsHasSku() == 1 && StringUtils.isEmpty(item.getSelectSku())) {
                            ToastUtil.showToast(mContext, "请选择商品属性");
                            if (item.getIsBuy() != null && item.getIsBuy().equals("1")) {
                                goodsNumMet.setText(item.getMinLimitNum());
                            } else {
                                goodsNumMet.setText("1");
                            }
                            return;
                        }
                        DefaultDialog
                                .getInstance()
                                .getDialog(mContext)
                                .title("请输入要购买的数量")
                                .inputType(InputType.TYPE_CLASS_NUMBER)
                                .input(null, null, new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {
                                        // The count before the edit is captured so the host can
                                        // work out the change, because onEditorGoods receives both
                                        // it and the updated item.
                                        int oldCount =  item.getSelectCount();
                                        // Empty input only shows a toast; the dialog callback then
                                        // does nothing else.
                                        if(StringUtils.isEmpty(input.toString())){
                                            ToastUtil.showToast(mContext, "请输入要购买的数量");
                                            return;
                                        }

                                        int num = BaseParser.parseInt(input.toString());
                                        // Too-large input is clamped rather than rejected. For
                                        // example, a maximum of "5" and input 8 sets the field and
                                        // the count to 5, and a selected item still reports
                                        // onEditorGoods with the old count.
                                        if (num > BaseParser.parseInt(item.getMaxLimitNum())) {
                                            ToastUtil.showToast(mContext, "最多只能购买" + item.getMaxLimitNum() + "件");
                                            goodsNumMet.setText(item.getMaxLimitNum());
                                            item.setSelectCount(BaseParser.parseInt(item.getMaxLimitNum()));
                                            if (!item.isSelect()) {
                                                return;
                                            }
                                            if (goodsCallback != null) {
                                                goodsCallback.onEditorGoods(item,oldCount);
                                            }
                                            return;
                                        }

                                        // The lower bound is the minimum for must-buy items and 1
                                        // for the rest; input below it is clamped up and reported
                                        // the same way as the upper clamp.
                                        if (item.getIsBuy() != null && item.getIsBuy().equals("1")) {
                                            if (num < BaseParser.parseInt(item.getMinLimitNum())) {
                                                ToastUtil.showToast(mContext, "不能少于" + item.getMinLimitNum() + "件");
                                                goodsNumMet.setText(item.getMinLimitNum());
                                                item.setSelectCount(BaseParser.parseInt(item.getMinLimitNum()));
                                                if (!item.isSelect()) {
                                                    return;
                                                }
                                                if (goodsCallback != null) {
                                                    goodsCallback.onEditorGoods(item,oldCount);
                                                }
                                                return;
                                            }
                                        } else {
                                            if (num < 1) {
                                                ToastUtil.showToast(mContext, "不能少于1件");
                                                goodsNumMet.setText("1");
                                                item.setSelectCount(1);
                                                if (!item.isSelect()) {
                                                    return;
                                                }
                                                if (goodsCallback != null) {
                                                    goodsCallback.onEditorGoods(item,oldCount);
                                                }
                                                return;
                                            }
                                        }
                                        // Input within the limits is taken as is.
                                        item.setSelectCount(num);
                                        goodsNumMet.setText(String.valueOf(num));
                                        if (!item.isSelect()) {
                                            return;
                                        }
                                        if (goodsCallback != null) {
                                            goodsCallback.onEditorGoods(item,oldCount);
                                        }
                                    }
                                })
                                .show();
                    }
                });
        // Taps on the SKU label and the picture go through the base adapter's child-click
        // mechanism to whoever handles them there.
        helper.addOnClickListener(R.id.sku_list_tv).addOnClickListener(R.id.ivPic);
    }


    /**
     * Lets the host keep package totals in step with the rows. onCheckGoods fires after each
     * toggle. The reduce, increase and edit callbacks fire only for selected items, after the new
     * count is stored; onEditorGoods also passes the count from before the edit.
     */
    public interface IGoodsCallback {
        void onCheckGoods(DiscountPackageBean.PackageItem item);

        void onReduceGoods(DiscountPackageBean.PackageItem item);

        void onIncreaseGoods(DiscountPackageBean.PackageItem item);

        void onEditorGoods(DiscountPackageBean.PackageItem item, int oldCount);
    }

}
