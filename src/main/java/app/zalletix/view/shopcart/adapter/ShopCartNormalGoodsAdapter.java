/*
 * Binds each cart item of one promotion group to a row showing its picture, title, spec, price,
 * quantity stepper, stock and purchase-limit labels, selection checkbox, gifts and
 * current-promotion switcher. The five-argument setNewData stores the group, callback, edit flag,
 * delivery type and region code that every row shares, then loads the group's item list; convert
 * reads these fields on each bind, so that call must come first. Quantity edits from the stepper
 * buttons or from a numeric dialog are checked against the minimum order, the stock and the
 * remaining allowance before they reach the callback as changeCartNum or delGoods. Only the first
 * row draws the group's activity header.
 */
package app.zalletix.view.shopcart.adapter;

import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.shopcart.ShopCartActivityBean;
import app.zalletix.model.javabean.shopcart.ShopCartGoodsBean;
import app.zalletix.view.customView.EditNumEditText2;
import app.zalletix.view.shopcart.IShopCartCallBack;
import app.zalletix.view.shopcart.view.ShopCartGiftLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.dialog.DefaultDialog;
import com.sylarix.androidframe.utils.U1CityOutdateUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ShopCartNormalGoodsAdapter extends BaseQuickAdapter<ShopCartGoodsBean, BaseViewHolder> {

    /**
     * The promotion group whose items fill this list; convert reads its header texts and promotion
     * tag.
     */
    private ShopCartActivityBean mActivityBean;
    /**
     * Receives every user action from the rows; each use is null-checked, so rows still render
     * without one.
     */
    private IShopCartCallBack mCallBack;
    /**
     * In edit mode the header's go-to-see text is hidden and the promotion dialog does not open.
     */
    private boolean mEditStatus;    // 编辑状态
    private int mDeliveryTypeId;
    private String mRegionCode;
    private int mItemPosition = 0;  //商品位置
    /**
     * 90dp converted to pixels once and used as the requested picture size for every row.
     */
    private int mPicSize = SizeUtils.dp2px(90);

    public ShopCartNormalGoodsAdapter() {
        super(R.layout.item_shop_cart_normal_goods, new ArrayList<ShopCartGoodsBean>());
    }

    /**
     * activityBean must be non-null, because its item list is read right away; the other values
     * are kept for later binds.
     */
    public void setNewData(ShopCartActivityBean activityBean, IShopCartCallBack callBack, boolean editStatus, int deliveryTypeId, String regionCode) {
        this.mActivityBean = activityBean;
        this.mCallBack = callBack;
        this.mEditStatus = editStatus;
        this.mDeliveryTypeId = deliveryTypeId;
        this.mRegionCode = regionCode;
        setNewData(activityBean.getCartItemList());
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartGoodsBean item) {
        // The counts arrive as strings and are parsed here once per bind; the listeners below
        // capture these local values, not the live item fields.
        int limitItemNum = BaseParser.parseInt(item.getLimitItemNum());    //限购数量
        int itemNum = BaseParser.parseInt(item.getItemNum());         //购买数量
        int storeCount = BaseParser.parseInt(item.getStoreCount());       //库存
        int buyItemNum = BaseParser.parseInt(item.getBuyItemNum()); //已购买数量
        int minItemBuyNum = BaseParser.parseInt(item.getMinItemBuyNum()); //起购数量

        // The remaining allowance, for example a limit of 5 with 2 already bought gives 3. When
        // there is no limit or it is used up, this is zero or less, and every check below then
        // treats the stock as the only upper cap.
        int allowBuyNum = limitItemNum - buyItemNum; //实际可购买数量 = 限购数量 - 已购买数量

        String url = PictureSpaceCenter.getHandledUrl(mContext, item.getPicUrl(), mPicSize);
        WelreVioImageLoader.getInstance().loadImage(url, R.drawable.list_loading_goods2, (ImageView) helper.getView(R.id.goods_pic_iv));
        String price = StringUtils.formatPrice(item.getMemberPrice());

        helper.setText(R.id.goods_title_tv, StringUtils.nullOrStrToEmpty(item.getTitle()))   //商品名称
                .setText(R.id.goods_sku_tv, StringUtils.nullOrStrToEmpty(item.getSkuProperty())) //商品规格
                .setText(R.id.goods_price_tv, "¥" + price);  //商品价格

        EditNumEditText2 goodsNumMet = helper.getView(R.id.goods_num_eet);
        // A row with no item count hides the stepper, and then none of the quantity listeners are
        // set.
        if (!StringUtils.isEmpty(item.getItemNum())) {
            goodsNumMet.setVisibility(View.VISIBLE);
            goodsNumMet.setText(item.getItemNum());
            // The count is shown in the main colour when the cart holds more than the stock.
            if (storeCount < itemNum) {
                goodsNumMet.getEditNumEt().setTextColor(U1CityOutdateUtils.getColor(R.color.main_color));
            }
            // The increase button's cap is the allowance when it is positive and below stock,
            // otherwise the stock. With allowance 3, stock 10 and itemNum 3, the button is styled
            // as disabled.
            if (allowBuyNum > 0 && allowBuyNum < storeCount) {
                goodsNumMet.setIncreaseBtnEnableStyle(itemNum < allowBuyNum);
            } else {
                goodsNumMet.setIncreaseBtnEnableStyle(itemNum < storeCount);
            }
            // Reduce stays enabled only while the count is above the minimum order, e.g. a minimum
            // of 2 with itemNum 2 disables it.
            goodsNumMet.setReduceBtnEnableStyle(itemNum > minItemBuyNum);
            goodsNumMet.setOnEditNumChangeListener(new EditNumEditText2.OnEditNumChangeListener() {
                @Override
                public void onReduceNumClick(EditText editNumEt, int num) {
                    // Reducing to zero removes the cart line instead of sending a count of 0.
                    if (num == 0) { //删除商品
                        if (mCallBack != null) {
                            mCallBack.delGoods(item.getItemCartId());
                        }
                    } else if (num > 0 && num < minItemBuyNum) {
                        ToastUtil.showToast(mContext, minItemBuyNum + "件起售");
                        goodsNumMet.setText("" + minItemBuyNum);
                    } else {
                        if (mCallBack != null) {
                            mCallBack.changeCartNum(item, num + "", null);
                        }
                    }
                }

                @Override
                public void onIncreaseNumClick(EditText editNumEt, int num) {
                    // Stock is checked before the allowance. In both cases the field is reset to
                    // that cap and no change is sent.
                    if (num > storeCount) {
                        ToastUtil.showToast(mContext, "亲，该商品不能购买更多了哦");
                        goodsNumMet.setText("" + storeCount);
                    } else if (allowBuyNum > 0 && num > allowBuyNum) {
                        ToastUtil.showToast(mContext, "已达到限购数量，不能购买更多了哦");
                        goodsNumMet.setText("" + allowBuyNum);
                    } else {
                        if (mCallBack != null) {
                            mCallBack.changeCartNum(item, num + "", null);
                        }
                    }
                }
            });
            // Tapping the number opens a numeric input dialog; throttleFirst drops further taps
            // within 500 ms so only one dialog opens.
            RxView.clicks(goodsNumMet.getEditNumEt()).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void input) {
                            DefaultDialog.getInstance().getDialog(mContext)
                                    .title("请输入要购买的数量")
                                    .inputType(InputType.TYPE_CLASS_NUMBER)
                                    .input(null, null, new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(MaterialDialog dialog, CharSequence input) {
                                            // An empty entry only shows a prompt and changes
                                            // nothing.
                                            if (StringUtils.isEmpty(input.toString())) {
                                                ToastUtil.showToast(mContext, "请输入要购买的数量");
                                            } else {
                                                int num = BaseParser.parseInt(input.toString());
                                                // The entry is checked in this order: zero deletes
                                                // the line; below the minimum sends the minimum;
                                                // above stock sends the stock; above a positive
                                                // allowance sends the allowance; anything else is
                                                // sent as entered. Unlike the stepper, out-of-range
                                                // entries are corrected and still submitted, e.g. a
                                                // minimum of 2 and an entry of 1 sends "2".
                                                if (num == 0) {
                                                    if (mCallBack != null) {
                                                        mCallBack.delGoods(item.getItemCartId());
                                                    }
                                                } else if (num > 0 && num < minItemBuyNum) {
                                                    ToastUtil.showToast(mContext, minItemBuyNum + "件起售");
                                                    if (mCallBack != null) {
                                                        mCallBack.changeCartNum(item, String.valueOf(minItemBuyNum), null);
                                                    }
                                                } else if (num > storeCount) {
                                                    ToastUtil.showToast(mContext, "亲，该商品不能购买更多了哦");
                                                    if (mCallBack != null) {
                                                        mCallBack.changeCartNum(item, String.valueOf(storeCount), null);
                                                    }
                                                }
                                                else if (allowBuyNum > 0 && num > allowBuyNum) {
                                                    ToastUtil.showToast(mContext, "已超出限购数量，不能购买更多了哦");
                                                    if (mCallBack != null) {
                                                        mCallBack.changeCartNum(item, String.valueOf(allowBuyNum), null);
                                                    }
                                                } else {
                                                    if (mCallBack != null) {
                                                        mCallBack.changeCartNum(item, String.valueOf(num), null);
                                                    }
                                                }
                                            }
                                        }
                                    }).show();
                        }
                    });
        } else {
            goodsNumMet.setVisibility(View.GONE);
        }

        //优惠活动起购数量说明标题
        if (StringUtils.notBank(item.getPromotionLimitQuantityTips())) {
            helper.setGone(R.id.goods_promotion_limit_buy_tv, true)
                    .setText(R.id.goods_promotion_limit_buy_tv, item.getPromotionLimitQuantityTips());
        } else {
            helper.setGone(R.id.goods_promotion_limit_buy_tv, false);
        }

        // 限购数量说明标题
        setGoodsLimitBuyTitle(helper, item, storeCount, minItemBuyNum);

        TextView storeNumTv = helper.getView(R.id.store_num_tv);
        // The "only N left" label appears only when the cart count exceeds the stock, e.g. 5 in
        // the cart with stock 3 shows 3.
        if (itemNum > storeCount) {
            storeNumTv.setText("仅剩" + storeCount + "件");
            storeNumTv.setVisibility(itemNum > storeCount ? View.VISIBLE : View.GONE);
        } else {
            storeNumTv.setVisibility(View.GONE);
        }

        // 满减活动分隔线
        helper.setGone(R.id.full_reduce_item_line, helper.getLayoutPosition() == 0);

        //设置活动标题
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.activity_header_layout, true);
            if (BaseParser.parseInt(mActivityBean.getCartActivityItemType()) > 0) {
                String title = mActivityBean.getCartActivityItemTitle();
                String subTitle = mActivityBean.getCartActivityItemSubTitle();
                String tips = mActivityBean.getCartActivityItemTips();
                // Outside edit mode, each non-empty amount-activity text replaces the matching
                // cart-activity text one by one, so missing ones fall back.
                if (!mEditStatus) {
                    if (!StringUtils.isEmpty(mActivityBean.getAmountActivityItemTitle())) {
                        title = mActivityBean.getAmountActivityItemTitle();
                    }
                    if (!StringUtils.isEmpty(mActivityBean.getAmountActivityItemSubTitle())) {
                        subTitle = mActivityBean.getAmountActivityItemSubTitle();
                    }
                    if (!StringUtils.isEmpty(mActivityBean.getAmountActivityItemTips())) {
                        tips = mActivityBean.getAmountActivityItemTips();
                    }
                }
                helper.setGone(R.id.activity_header_content_layout, true)
                        .setText(R.id.activity_type_tv, title)   //商品活动标签
                        .setText(R.id.activity_type_title_tv, subTitle)  //商品活动名称
                        .setText(R.id.go_to_see_tv, tips)  //商品活动详情
                        .setGone(R.id.go_to_see_tv, !mEditStatus);
                // The header click passes the group's activity type and id to the callback, with
                // taps throttled to one per 500 ms.
                RxView.clicks(helper.getView(R.id.activity_header_content_layout)).throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void input) {
                                if (mCallBack != null) {
                                    mCallBack.goActivity(mActivityBean.getCartActivityItemType(), mActivityBean.getCartActivityItemTypeId());
                                }
                            }
                        });
            } else {
                helper.setGone(R.id.activity_header_content_layout, false);
            }
        } else {
            helper.setGone(R.id.activity_header_layout, false);
        }

        final CheckBox checkBox = helper.getView(R.id.goods_cb);
        checkBox.setChecked(item.getIsSelected());
        RxView.clicks(helper.getView(R.id.goods_cb_layout)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void input) {
                        // The selection flag is kept as the string "0" or "1" and flipped in place
                        // on the item. The checkbox is then redrawn from it before the callback is
                        // told, so the callback sees the new state.
                        item.setIsSelected(item.getIsSelected() ? "0" : "1");
                        checkBox.setChecked(item.getIsSelected());
                        if (mCallBack != null) {
                            mCallBack.onCheckGoods(null, item);
                        }
                    }
                });

        //口味属性
        if (!StringUtils.isEmpty(item.getProcessingItemName())) {
            helper.setGone(R.id.goods_processing_tv, true)
                    .setText(R.id.goods_processing_tv, "口味: " + item.getProcessingItemName());
        } else {
            helper.setGone(R.id.goods_processing_tv, false);
        }

        //赠品展示
        ShopCartGiftLayout giftLayout = helper.getView(R.id.goods_gift_layout);
        if (ListUtils.isEmpty(item.getGiftItemList())) {
            giftLayout.setVisibility(View.GONE);
        } else {
            giftLayout.setVisibility(View.VISIBLE);
            // The gift rows receive the parsed cart count of the parent item along with the
            // delivery type and region code.
            giftLayout.setNewData(item.getGiftItemList(), mDeliveryTypeId, mRegionCode,BaseParser.parseInt(item.getItemNum()));
        }

        //参与多个促销活动时显示当前活动，为true显示，false隐藏
        if (item.getIsMultiPromotion()) {
            helper.setGone(R.id.goods_now_activity_layout, true)
                    .setText(R.id.goods_now_activity_tv, mActivityBean.getPromotionTag())
                    .setText(R.id.goods_now_activity_title_tv, mActivityBean.getCartActivityItemGradeTitle())
                    .setText(R.id.goods_now_activity_change_tv, "修改");
            RxView.clicks(helper.getView(R.id.goods_now_activity_layout)).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void input) {
                            if (mCallBack != null && !mEditStatus) {
                                mCallBack.showPromotionDialog(item);
                            }
                        }
                    });
        } else {
            helper.setGone(R.id.goods_now_activity_layout, false);
        }
    }

    /**
     * stockQuantity is the parsed stock. A minimum order of 1 or less shows no label; for example,
     * a minimum of 3 with stock 2 appends the low-stock note.
     */
    private void setGoodsLimitBuyTitle(BaseViewHolder helper, ShopCartGoodsBean item, int stockQuantity, int minItemBuyNum) {
        TextView goodsLimitBuyTv = helper.getView(R.id.goods_limit_buy_tv);
        TextView promotionGoodsLimitBuyTv = helper.getView(R.id.goods_promotion_limit_buy_tv);

        goodsLimitBuyTv.setVisibility(View.GONE);
        promotionGoodsLimitBuyTv.setVisibility(View.GONE);

        //普通商品起购数量
        if (minItemBuyNum > 1) {
            goodsLimitBuyTv.setText("商品" + minItemBuyNum + "件起售");
            if (minItemBuyNum > stockQuantity) {
                goodsLimitBuyTv.setText("商品" + minItemBuyNum + "件起售,当前库存不足");
            }
            goodsLimitBuyTv.setVisibility(View.VISIBLE);
        } else {
            goodsLimitBuyTv.setVisibility(View.GONE);
        }

        //满减商品起购数量
        if (!StringUtils.isEmpty(item.getPromotionLimitQuantityTips())) {
            promotionGoodsLimitBuyTv.setVisibility(View.VISIBLE);
            promotionGoodsLimitBuyTv.setText(item.getPromotionLimitQuantityTips());
        } else {
            promotionGoodsLimitBuyTv.setVisibility(View.GONE);
        }
    }
}
