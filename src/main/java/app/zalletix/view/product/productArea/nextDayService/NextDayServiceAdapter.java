/*
 * Binds goods into list rows showing price, stock status and cart controls, and drives cart
 * changes through a presenter and an SKU dialog. A click in a row records the row's adapter
 * position, the clicked view's window location and, when a cart icon was given, a picture ball.
 * Items with SKUs go through a presenter SKU lookup, the itemSkuInfo callback and the dialog's
 * addCart; other items call changeCartNum straight away. Presenter callbacks then read the
 * recorded position to update that item's count, rebind the list, post cart refresh events and fly
 * the ball toward the cart icon. Because this state is shared, each callback assumes no other row
 * was clicked before it arrived.
 */
package app.zalletix.view.product.productArea.nextDayService;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.EventPostCenter;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.presenter.productDetail.ProSkuContract;
import app.zalletix.presenter.productDetail.ProSkuDialogContract;
import app.zalletix.presenter.productDetail.ProSkuDialogPresenter;
import app.zalletix.view.productDetail.NewProdetailSkuDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.BaseAnalysis;

import java.util.List;
import java.util.Map;

/**
 * 次日达适配器
 */
public class NextDayServiceAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> implements ProSkuContract, ProSkuDialogContract, NewProdetailSkuDialog.SkuOperationListener {

    /**
     * Cast to Activity in several places, so the adapter must be built with an Activity context.
     */
    private Context mContext;
    private ProSkuDialogPresenter skuDialogPresenter;
    private NewProdetailSkuDialog skuDialog;
    private String regionCode = "";
    /**
     * Adapter position of the last clicked row; callbacks read and write the item at this index,
     * so it must still be valid when they arrive.
     */
    private int position;
    /**
     * Window location of the last clicked control, reused later as the animation start point.
     */
    private int[] loc = new int[2];
    /**
     * Picture view that flies to the cart after a successful change; it is null when there is no
     * cart icon or after a remove click, and null means no animation.
     */
    private ImageView ball;
    /**
     * Cart icon used as the animation target; when null, no ball is made and setAnim returns at
     * once.
     */
    private ImageView carIv;
    private ViewGroup anim_mask_layout;

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * Registers this adapter as the presenter's SKU and dialog contract and as the dialog's
     * listener, so every cart result and dialog action comes back to the methods below.
     */
    public NextDayServiceAdapter(Context mContext, ImageView carIv) {
        super(R.layout.item_take_away_speediness);
        this.mContext = mContext;
        this.carIv = carIv;
        skuDialogPresenter = new ProSkuDialogPresenter((Activity) mContext);
        skuDialogPresenter.setSkuContract(this);
        skuDialogPresenter.setDialogContract(this);
        skuDialog = new NewProdetailSkuDialog((Activity) mContext);
        skuDialog.setSkuOperationListener(this);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsBean item) {
        ImageView goodsIv = helper.getView(R.id.item_take_away_goods_iv);
        ImageView saleStatusIv = helper.getView(R.id.item_take_away_goods_sale_status_iv);
        TextView nameTv = helper.getView(R.id.item_take_away_goods_name_tv);
        TextView priceTv = helper.getView(R.id.item_take_away_goods_price_tv);
        TextView rmbTv = helper.getView(R.id.item_take_away_goods_rmb_tv);
        TextView rawPriceTv = helper.getView(R.id.item_take_away_goods_raw_price_tv);
        ImageView toShopCartIv = helper.getView(R.id.item_take_away_goods_to_shopcart_iv);
        LinearLayout numEditLl = helper.getView(R.id.item_take_away_goods_num_edit_ll);
        ImageView numAddIv = helper.getView(R.id.item_take_away_goods_num_add_iv);
        ImageView numRemoveIv = helper.getView(R.id.item_take_away_goods_num_remove_iv);
        TextView numTv = helper.getView(R.id.item_take_away_goods_num_tv);
        TextView descriptionTv = helper.getView(R.id.item_take_away_goods_description_tv);

        WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), R.drawable.ic_goods_default, goodsIv);
        // Status 0 shows no badge, 2 shows the sold-out badge, and any other value shows the other
        // badge image.
        if (item.getItemStatus() == 0) {
            saleStatusIv.setVisibility(View.GONE);
        } else if (item.getItemStatus() == 2) {
            saleStatusIv.setVisibility(View.VISIBLE);
            saleStatusIv.setImageResource(R.drawable.ic_sale_out);
        } else {
            saleStatusIv.setVisibility(View.VISIBLE);
            saleStatusIv.setImageResource(R.drawable.ic_yixiajia);
        }

        StringUtils.setText(nameTv, item.getTitle());

        String priceText;
        // With a member price, the large text is the member price and the ordinary price moves to
        // the struck-through field; otherwise the large text is the ordinary price with a currency
        // sign.
        if (item.getMemberPrice() > 0) {
            priceText = item.getMemberPriceText();
            String price = "¥" + item.getPriceText();
            rawPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            rawPriceTv.setText(price);
        } else {
            priceText = "¥" + item.getPriceText();
        }
        // Passes 12dp and the range of the last two characters to the size helper; for "¥12.50"
        // (length 6) that range is 4 to 6, which covers "50".
        priceTv.setText(SpannableStringUtil.getDifferentSizeText(
                new SpannableStringBuilder(priceText),
                DimensUtil.dpToPixels(mContext, 12),
                priceText.length() - 2,
                priceText.length()));

        // An empty member label keeps the normal price and cart controls; a non-empty label
        // replaces the price text and hides every cart control.
        if (StringUtils.isEmpty(item.getMemberPriceLabel())) {
            rawPriceTv.setVisibility(View.VISIBLE);
            rmbTv.setVisibility(View.VISIBLE);
            // Statuses 2 and 1 show a description text instead of controls; only other statuses
            // reach the pre-sale check and the cart controls.
            if (item.getItemStatus() == 2) {
                numEditLl.setVisibility(View.GONE);
                toShopCartIv.setVisibility(View.GONE);
                descriptionTv.setVisibility(View.VISIBLE);
                descriptionTv.setTextColor(mContext.getResources().getColor(R.color.light_text_color));
                descriptionTv.setText("卖光啦");
            } else if (item.getItemStatus() == 1) {
                numEditLl.setVisibility(View.GONE);
                toShopCartIv.setVisibility(View.GONE);
                descriptionTv.setVisibility(View.VISIBLE);
                descriptionTv.setTextColor(mContext.getResources().getColor(R.color.light_text_color));
                descriptionTv.setText("已下架");
            } else {
                if (item.isPreSale()) {
                    numEditLl.setVisibility(View.GONE);
                    toShopCartIv.setVisibility(View.GONE);
                    descriptionTv.setVisibility(View.VISIBLE);
                    descriptionTv.setTextColor(mContext.getResources().getColor(R.color.main_color));
                    descriptionTv.setText("预售中");
                } else {
                    descriptionTv.setVisibility(View.GONE);
                    // A count of zero shows only the add-to-cart icon; any other count shows the
                    // plus/minus editor.
                    if (item.getItemNum() == 0) {
                        numEditLl.setVisibility(View.GONE);
                        toShopCartIv.setVisibility(View.VISIBLE);
                    } else {
                        numEditLl.setVisibility(View.VISIBLE);
                        toShopCartIv.setVisibility(View.GONE);
                        if (item.getItemNum() <= 0) {
                            numRemoveIv.setImageResource(R.drawable.ic_num_remove_gray);
                        } else {
                            numRemoveIv.setImageResource(R.drawable.ic_num_remove_red);
                        }
                    }
                    // The plus icon turns gray once the count reaches the stock count, matching
                    // the refusal in the plus click handler.
                    if (item.getItemNum() >= item.getStoreCount()) {
                        numAddIv.setImageResource(R.drawable.ic_num_add_gray);
                    } else {
                        numAddIv.setImageResource(R.drawable.ic_num_add_red);
                    }
                }
            }
            // The original price is hidden when there is no member price or it equals price.
            if (item.getMemberPrice() <= 0 || item.getMemberPrice() == item.getPrice()) {
                rawPriceTv.setVisibility(View.GONE);
            } else {
                rawPriceTv.setVisibility(View.VISIBLE);
            }
        } else {
            priceTv.setText(item.getMemberPriceLabel());
            // INVISIBLE rather than GONE keeps the currency sign's space in the row layout.
            rmbTv.setVisibility(View.INVISIBLE);
            rawPriceTv.setVisibility(View.GONE);
            numEditLl.setVisibility(View.GONE);
            toShopCartIv.setVisibility(View.GONE);
            descriptionTv.setVisibility(View.GONE);
        }

        numTv.setText(item.getItemNum() + "");

        toShopCartIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time through getAdapterPosition, not at bind time,
                // so it follows rows that have moved since binding.
                initAnimView(v, item, helper.getAdapterPosition());
                // Items with SKUs fetch SKU data first and finish in itemSkuInfo and the dialog;
                // others change the cart directly with count "1", SKU argument "0", an empty
                // processing id and add flag 1.
                if (item.isHasSku()) {
                    skuDialogPresenter.getItemSkuInfo(item.getLocalItemId(), "2", regionCode, "", v);
                } else {
                    skuDialogPresenter.changeCartNum(Integer.toString(Constants.getCustomerId()), item.getLocalItemId(), "1"
                            , "0", 1, "", 2, regionCode, v);
                }
            }
        });

        numAddIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initAnimView(v, item, helper.getAdapterPosition());
                // Stops at the stock count before any request is sent.
                if (item.getItemNum() >= item.getStoreCount()) {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.out_of_range));
                    return;
                }
                if (item.isHasSku()) {
                    skuDialogPresenter.getItemSkuInfo(item.getLocalItemId(), "2", regionCode, "", v);
                } else {
                    skuDialogPresenter.changeCartNum(String.valueOf(Constants.getCustomerId()),
                            item.getLocalItemId(),
                            "1",
                            "0",
                            1,          // 加/减 --> 1/0
                            "",
                            2,
                            regionCode,
                            v);
                }
            }
        });

        numRemoveIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initAnimView(v, item, helper.getAdapterPosition());
                // Clearing the ball after initAnimView means a successful removal runs no fly
                // animation.
                ball = null;
                if (item.getItemNum() <= 0) {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.cannot_reduce_more));
                    return;
                }
                // SKU items cannot be reduced from the list row; only a toast is shown.
                if (item.isHasSku()) {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.mul_commodity_can_only_be_removed_from_cart_tip));
                } else {
                    // Same call as adding, but with flag 0 to reduce the count by one.
                    skuDialogPresenter.changeCartNum("" + Constants.getCustomerId(),
                            item.getLocalItemId(), "1",
                            "0", 0, "",
                            2,
                            regionCode,
                            v);
                }
            }
        });
    }

    /**
     * Stores the row position and the clicked view's window location, and builds a ball loaded
     * with the item picture only when a cart icon exists.
     */
    private void initAnimView(View v, GoodsBean item, int position) {
        this.position = position;
        v.getLocationInWindow(loc);
        if (carIv != null) {
            ball = new ImageView(mContext);
            WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), ball);
        }else {
            ball = null;
        }
    }

    /**
     * Flies the ball from startLocation toward the cart icon on a temporary full-screen layer
     * added to the decor view.
     */
    public void setAnim(final View v, int[] startLocation) {
        if(carIv == null){
            return ;
        }
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(v); //把动画小球添加到动画层
        // The ball gets a 30dp square with a 35dp left margin and a top margin 90px above the
        // start y.
        View view = addViewToAnimLayout(anim_mask_layout, v, startLocation);
        int[] endLocation = new int[2];// 存储动画结束位置的X、Y坐标
        carIv.getLocationInWindow(endLocation);// carIv是购物车图标

        // 计算位移
        int endX = endLocation[0] - DimensUtil.dpToPixels(mContext, 35);// 动画位移的X坐标
        // endX subtracts the 35dp start margin, so the ball's left edge ends at the cart icon's x;
        // endY is a shift, so the ball ends 90px above the cart's y, e.g. start 1200 and cart 1800
        // give top margin 1110 plus shift 600, ending at 1710.
        int endY = endLocation[1] - startLocation[1];// 动画位移的y坐标
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        // Linear X motion combined with accelerating Y motion gives a curved, falling path.
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationY.setFillAfter(true);

        AnimationSet set = new AnimationSet(false);

        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        // The set's duration applies to both child animations.
        set.setDuration(800);//AnimationSet使用自己的动画执行时间
        // The listener is attached right after starting; it takes effect for this run because the
        // animation only begins drawing on a later frame.
        view.startAnimation(set);
        //动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                // The ball stays visible while flying; the end handler hides it and removes its
                // parent layer from the decor view, so each run removes its own layer even after
                // another run has replaced anim_mask_layout.
                v.setVisibility(View.VISIBLE);
            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                // The ball is hidden when the animation ends, and the layer it sits on leaves the
                // decor view.
                v.setVisibility(View.GONE);
                ((ViewGroup) ((Activity) mContext).getWindow().getDecorView()).removeView((View) v.getParent());
            }

            // Neither child animation repeats, so there is nothing to do here.
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * @Description: 创建动画层
     */
    private ViewGroup createAnimLayout() {
        // The layer is a transparent match-parent LinearLayout, added last to the decor view with
        // a fixed id.
        ViewGroup rootView = (ViewGroup) ((Activity) mContext).getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE - 1);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * @Description: 将View添加到动画层
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view, int[] location) {
        // The x of location is ignored; every ball starts 35dp from the left.
        int x = DimensUtil.dpToPixels(mContext, 35);
        int y = location[1] - 90;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                DimensUtil.dpToPixels(mContext, 30), DimensUtil.dpToPixels(mContext, 30));
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * 更新购物车数量及刷新商品列表
     *
     * @param activity
     * @param num
     */
    private void cartNum(Activity activity, String num) {
        // Posts a cart list refresh, stores the new count on the item at the recorded position,
        // then rebinds the whole list.
        EventPostCenter.getInstance().refreshShopCartList();
        ((GoodsBean) getData().get(position)).setItemNum(num);
        this.notifyDataSetChanged();
    }

    @Override
    public void itemSkuInfo(ProSkuInfoBean proSkuInfoBean) {
        // A zero stock count stops here with a toast, before any dialog is shown.
        if (proSkuInfoBean.getStoreCount() == 0) {
            ToastUtil.showToast(mContext, mContext.getString(R.string.under_stock));
            return;
        }
        List<DeliveryTypeBean> deliveryTypeList = proSkuInfoBean.getDeliveryTypeList();
        // A delivery list that holds exactly one type, with business type "6", is turned away with
        // a toast instead of opening the dialog.
        if (!ListUtils.isEmpty(deliveryTypeList) && (deliveryTypeList.size() == 1) && ("6".equals(deliveryTypeList.get(0).getDeliveryBusinessType()))) {
            ToastUtil.showToast(mContext, mContext.getString(R.string.please_go_to_special_meal_place_orders));
            return;
        }
        // The SKU data gets the recorded row's item id and stock type 2 before the dialog takes it
        // with operation type 0; show is skipped if the dialog is already showing.
        proSkuInfoBean.setLocalItemId(getData().get(position).getLocalItemId());
        proSkuInfoBean.setStockType(2);
        skuDialog.setDataAndOperationType(proSkuInfoBean, 0);
        if (!skuDialog.isShowing()) skuDialog.show();
    }

    @Override
    public void addCartSuccess(int status) {
        // Adds status to the current count, e.g. count 3 with status 1 stores "4".
        cartNum((Activity) mContext, (getData().get(position).getItemNum() + status) + "");
    }

    @Override
    public void takeAwayCartResult(String processingId, int buyNum, int skuId) {
        // The returned buyNum replaces the local count; then the ball flies if one was kept, and a
        // cart count refresh is posted.
        cartNum((Activity) mContext, "" + buyNum);
        if (ball != null) {
            setAnim(ball, loc);// 开始执行动画
        }
        EventPostCenter.getInstance().refreshShopCartNum();
    }

    @Override
    public void contractError(int code, BaseAnalysis analysis, String msg) {
        // Only code 0 shows the analysis message; other codes are dropped without a message.
        switch (code) {
            case 0:
                ToastUtil.showToast(mContext, analysis.msg() + "");
                break;
        }
    }

    /**
     * These contract callbacks take no action in this list.
     */
    @Override
    public void getAreaListSuccess(String result) {

    }

    @Override
    public void getAreaListError() {

    }

    @Override
    public void skipGroupEarn() {

    }

    @Override
    public void buyResult(String processingId) {

    }

    @Override
    public void addCart(Map<String, Object> mBodyMap, final Button btn) {
        // Takes the count, SKU id and processing id from the dialog's map and adds with flag 1 for
        // the recorded row; each key must be present, because toString is called on its value.
        skuDialogPresenter.changeCartNum(Integer.toString(Constants.getCustomerId()), getData().get(position).getLocalItemId(), mBodyMap.get("ItemCount").toString()
                , mBodyMap.get("SkuId").toString(), 1, mBodyMap.get("ProcessingId").toString(), 2, regionCode, btn);
    }

    @Override
    public void buyNow(Map<String, Object> mBodyMap, Button btn) {
        // Buy now from the dialog is handled exactly like add to cart.
        addCart(mBodyMap, btn);
    }
}
