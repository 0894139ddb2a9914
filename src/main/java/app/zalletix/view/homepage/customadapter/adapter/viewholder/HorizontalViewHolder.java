/*
 * Renders one horizontally scrolling goods module of the home page. The outer holder fills the
 * title and ad banner from the module bean, then passes the same bean to an inner adapter. That
 * adapter lays out goods cards and, optionally, a trailing more cell. The card holders keep the
 * module bean and position in view tags and report clicks through HorizontalViewHolderClick, which
 * the outer class implements. Goods clicks either add to cart through ProductListAddCarView or
 * open goods detail, while the more cell and banner open the module's list page or an ad target.
 * setData builds the banner bean that the banner click reads, so it runs before any click.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.model.javabean.homepage.HomeGoodsModulesBean;
import app.zalletix.model.modelWork.productList.GoodsTagModelWork;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.customizedView.DiscountView;
import app.zalletix.view.customizedView.SkipToAd;
import app.zalletix.view.customizedView.SpaceItemDecoration;
import app.zalletix.view.homepage.customadapter.adapter.listener.HorizontalViewHolderClick;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.product.productList.NewNationalPavilionActivity;
import app.zalletix.view.productDetail.widget.ProductListAddCarView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 首页自定义模块-横向
 */

public class HorizontalViewHolder implements HorizontalViewHolderClick {
    //标题
    @BindView(R.id.modular_title)
    TextView modularTitle;
    //标题layout
    @BindView(R.id.modular_title_ll)
    LinearLayout titleLl;
    //广告图片layout
    @BindView(R.id.ad_image_rl)
    RelativeLayout adRl;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    //广告
    @BindView(R.id.ad_image_view)
    ImageView adIv;

    /**
     * Two fixed decimals, so 12.5 formats as "12.50" and 9 as "9.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private boolean isWithAdLeftslideView = false;
    private Context mContext;
    private GoodsTagModelWork goodsTagModelWork;
    private ProductListAddCarView productListAddCarView;
    private HorizontalViewHolder.HorizontalAdapter adapter;
    private BaseDataBean<HomeGoodsModulesBean> data;
    /**
     * Height passed to the image URL helper when the module gives no ad height of its own.
     */
    private static final int DEFAULT_AD_HEIGHT = 524;
    private int pageType;
    private BannerAdBean mBean;
    /**
     * Requested banner image width: the full screen width, read once in the constructor.
     */
    private int mWidthOfAd;

    public HorizontalViewHolder(View itemView,int pageType) {
        this.pageType=pageType;
       ButterKnife.bind(this, itemView);
        mContext=itemView.getContext();
        goodsTagModelWork = new GoodsTagModelWork(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止垂直滚动
                return false;
            }
        });
        productListAddCarView = new ProductListAddCarView(mContext, "0", "0");
        recyclerView.setHasFixedSize(true);
        adapter = new HorizontalViewHolder.HorizontalAdapter();
        // The adapter hands this holder to every card it creates as the listener, so card clicks
        // reach onGoodClick and onMoreClick below.
        adapter.setClick(this);
        recyclerView.addItemDecoration(new SpaceItemDecoration(4));
        recyclerView.setAdapter(adapter);

        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 spare goods cards (view type 0) for reuse; the more cell, type 1, keeps
        // the pool's default limit.
        pool.setMaxRecycledViews(0, 20);
        recyclerView.setRecycledViewPool(pool);
        recyclerView.setFocusable(false);

        adIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advertisement type 0 sends the banner to the module's own list, like the more
                // cell, with position -1; other types go to the ad target built in setData.
                if (mBean.getAdvertisementType() == 0) {
                    onMoreClick(data.getData(),-1);
                } else {
                    SkipToAd.doBannerAdClickIntent(mContext, mBean);
                }
            }
        });

        mWidthOfAd = ScreenUtils.getScreenWidth();
    }

    /**
     * Reports whether setData has run on this holder.
     */
    public boolean getData() {
        return data != null;
    }

    /**
     * Binds one module: picks the layout variant, fills title and banner, hands the bean to the
     * card adapter and refreshes the banner click bean.
     */
    public void setData(BaseDataBean<HomeGoodsModulesBean> data) {
        this.data = data;
        // Style 0 with type 1 shows the banner above the cards with no title; style 3 with type 1
        // shows the title and no banner. Any other pair leaves visibility and padding as the
        // previous bind set them.
        if (data.getData().getModularStyle() == 0 && data.getData().getModularType() == 1) {
            isWithAdLeftslideView = true;
            adRl.setVisibility(View.VISIBLE);
            titleLl.setVisibility(View.GONE);
            recyclerView.setPadding(0,SizeUtils.dp2px(10),0,0);
        } else if (data.getData().getModularStyle() == 3 && data.getData().getModularType() == 1) {
            isWithAdLeftslideView = false;
            adRl.setVisibility(View.GONE);
            titleLl.setVisibility(View.VISIBLE);
            recyclerView.setPadding(0,SizeUtils.dp2px(10),0,SizeUtils.dp2px(10));
        }

        // An empty title hides the title row even in the style 3 variant.
        if (!StringUtils.isEmpty(data.getData().getModularTitle())) {
            modularTitle.setText(data.getData().getModularTitle());
        } else {
            titleLl.setVisibility(View.GONE);
        }

        // A positive ad height is given for a 750-wide design and scaled to the screen: on a
        // 1080px screen a height of 300 gives 1080 / 750 * 300 = 432px.
        if (data.getData().getAdvertisementHeight() > 0) {
            int height = adIv.getLayoutParams().height;
            final int adHeight = (int) (ScreenUtils.getScreenWidth() / 750f * data.getData().getAdvertisementHeight());
            adIv.setLayoutParams(new RelativeLayout.LayoutParams(-1,adHeight));
            // Once the banner is laid out at the new height its image is requested. The listener
            // reads the holder's current data when it fires, and hides the banner area if that
            // module has no picture URL.
            adIv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (!StringUtils.isEmpty(HorizontalViewHolder.this.data.getData().getAdvertisementPicUrl())) {
                        String url = PictureSpaceCenter.getHandledUrl(mContext, HorizontalViewHolder.this.data.getData().getAdvertisementPicUrl(), mWidthOfAd, adHeight, true);
                        WelreVioImageLoader.getInstance().loadImage(url, R.drawable.list_loading_goods2, adIv);
                    } else {
                        adRl.setVisibility(View.GONE);
                    }
                }
            });
            // When the height already matches, the image is loaded straight away instead of
            // relying only on the listener.
            if (height == adHeight) {
                String url = PictureSpaceCenter.getHandledUrl(mContext, HorizontalViewHolder.this.data.getData().getAdvertisementPicUrl(), mWidthOfAd, adHeight, true);
                WelreVioImageLoader.getInstance().loadImage(url, R.drawable.list_loading_goods2, adIv);
            }
        } else if (!StringUtils.isEmpty(data.getData().getAdvertisementPicUrl())) {
            // With no ad height but a picture URL, the image is requested at the default height;
            // with neither, the banner area is hidden.
            String url =  PictureSpaceCenter.getHandledUrl(mContext,HorizontalViewHolder.this.data.getData().getAdvertisementPicUrl(), mWidthOfAd, DEFAULT_AD_HEIGHT, true);
            WelreVioImageLoader.getInstance().loadImage(url, R.drawable.list_loading_goods2, adIv);
        } else {
            adRl.setVisibility(View.GONE);
        }

        // The cart flag is set before setData, whose notifyDataSetChanged rebinds the cards.
        adapter.setIsShowShoppingCart(this.data.getData().getIsShowShoppingCart());
        adapter.setData(this.data);

        // One banner bean is reused across binds, and its link, title, type and picture are
        // overwritten from the current module for the banner click.
        if (mBean == null) {
            mBean = new BannerAdBean();
        }
        mBean.setLinkId(data.getData().getLinkId());
        mBean.setTitle(data.getData().getModularTitle());
        mBean.setAdvertisementType(data.getData().getAdvertisementType());
        mBean.setBannerUrl(data.getData().getAdvertisementPicUrl());
        mBean.setLinkValue(data.getData().getLinkValue());
    }

    @Override
    public void onGoodClick(View view, HomeGoodsModulesBean data, int position) {
        // Only the llyt_add_car container takes the add-to-cart path; clicks on the card itself or
        // on iv_add_car_1 fall through to goods detail.
        if (view.getId() == R.id.llyt_add_car) {
            // A member price label hides the card's cart icon in setItemDatas, and such items are
            // not added here either.
            if (!StringUtils.isEmpty(data.getModularDataList().get(position).getMemberPriceLabel())) {
                return;
            }
            // An item is added only with status 0 and not presale, and the sku request casts the
            // context, so it must be an Activity. Otherwise a toast names the reason, with status
            // checked before presale.
            if (data.getModularDataList().get(position).getIsPreSale() == 0 && data.getModularDataList().get(position).getItemStatus() == 0) {
                productListAddCarView.requestItemSkuInfo((Activity) mContext, view, data.getModularDataList().get(position).getLocalItemId() + "");
            } else {
                if (data.getModularDataList().get(position).getItemStatus() != 0) {
                    ToastUtil.showToast(mContext, "商品库存不足");
                } else {
                    ToastUtil.showToast(mContext, "预售商品暂无法加入购物车");
                }
            }
        } else {
            // The analytics event follows the same style/type pairs as setData; other modules log
            // nothing before opening detail.
            if (data.getModularStyle() == 0 && data.getModularType() == 1) {
                MobclickAgent.onEvent(mContext, "CustomHomePageAdAndGoodsForGoodsClickEvent");
            } else if (data.getModularStyle() == 3 && data.getModularType() == 1) {
                MobclickAgent.onEvent(mContext, "CustomHomePageSlideForGoodsClickEvent");
            }
            UIHelper.startGoodsDetail(mContext, String.valueOf(data.getModularDataList().get(position).getLocalItemId()));
        }
    }

    @Override
    public void onMoreClick( HomeGoodsModulesBean data,int position) {
        // Both the more cell and a type 0 banner arrive here, so both log this event.
        MobclickAgent.onEvent(mContext,"CustomHomePageAdAndGoodsForAdClickEvent");
            // The list page receives the module id, and this holder's page type under the key
            // modularType.
            Intent intent = new Intent();
            intent.putExtra("ModularId", data.getModularId());
            intent.putExtra("modularType",pageType);
            intent.setClass(mContext,NewNationalPavilionActivity.class);
            mContext.startActivity(intent);
    }

    /**
     * Shows the module's goods as cards in one row, plus a trailing more cell when the module asks
     * for it and has enough items.
     */
    class HorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private BaseDataBean<HomeGoodsModulesBean> list;
        private int isShowShoppingCart;
        private HorizontalViewHolderClick viewHolderClick;

        public HorizontalAdapter() {
        }

        public void setIsShowShoppingCart(int isShowShoppingCart) {
            this.isShowShoppingCart = isShowShoppingCart;
        }

        public void setClick(HorizontalViewHolderClick viewHolderClick) {
            this.viewHolderClick = viewHolderClick;
        }

        /**
         * Keeps the caller's bean and redraws every card.
         */
        public void setData(BaseDataBean<HomeGoodsModulesBean> list) {
            this.list = new BaseDataBean<>();
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View types match getItemViewType: 0 inflates a goods card, 1 the more cell, and each
            // gets the outer holder as listener.
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_left_slide_goods_view, parent, false);
                return new HorizontalViewHolder.ViewHolder(view,viewHolderClick);
            } else if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion_more, parent, false);
                return new HorizontalViewHolder.MoreViewHolder(view,viewHolderClick);
            } else {
                throw new IllegalArgumentException(String.format(Locale.getDefault(), "非法viewType:viewType=%d", viewType));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Both holder kinds store the module bean and adapter position in view tags for their
            // click handlers.
            if (holder instanceof HorizontalViewHolder.ViewHolder) {
                HorizontalViewHolder.ViewHolder mHolder = (HorizontalViewHolder.ViewHolder) holder;
                mHolder.setPosition(list.getData(),position);
                setItemDatas(mHolder, list.getData().getModularDataList().get(position));
            } else if (holder instanceof HorizontalViewHolder.MoreViewHolder) {
                // The more cell is sized to 140dp square with a 5dp right margin on each bind.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SizeUtils.dp2px(140), SizeUtils.dp2px(140));
                params.setMargins(0, 0, SizeUtils.dp2px(5), 0);
                HorizontalViewHolder.MoreViewHolder mHolder = (HorizontalViewHolder.MoreViewHolder) holder;
                mHolder.layout_main.setLayoutParams(params);
                mHolder.setPosition(list.getData(),position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // getItemCount returns 0 while list is null, so types are only asked for after
            // setData. The more cell is the last position under the same condition that adds it
            // there.
            if (list.getData().getIsShowMore() == 1 && list.getData().getItemTotal() >= 8) {
                if (position == getItemCount() - 1) {
                    return 1;
                }
            }
            return 0;
        }

        @Override
        public int getItemCount() {
            // With isShowMore 1, itemTotal 10 gives 11 positions, the last (10) being the more
            // cell. itemTotal 7, or any count with isShowMore not 1, gives exactly itemTotal
            // positions.
            if (list != null) {
                //8个商品处理能显示更多
                if (list.getData().getItemTotal() < 8 || list.getData().getIsShowMore() != 1) {
                    return list.getData().getItemTotal();
                } else {
                    return list.getData().getItemTotal() + 1;
                }
            } else {
                return 0;
            }
        }

        /**
         * Fills one goods card from its ModularData entry; views are set explicitly because cards
         * are recycled between items.
         */
        private void setItemDatas(HorizontalViewHolder.ViewHolder viewHolder, HomeGoodsModulesBean.ModularData bean) {
            if (!StringUtils.isEmpty(bean.getPicUrl())) {
                // The picture URL is requested at size 300.
                String showPicUrl = PictureSpaceCenter.getHandledUrl(App.getContext(), bean.getPicUrl(), 300);
                WelreVioImageLoader.getInstance().loadImage(showPicUrl, R.drawable.list_loading_goods2, viewHolder.goodsPic);
            }
            if (!StringUtils.isEmpty(bean.getTitle())) {
                // Presale titles get a "[预售]" prefix, and the colour span covers its first 4
                // characters, the bracketed tag.
                if (bean.getIsPreSale() == 1) {
                    SpannableString spannableString = SpannableStringUtil.getColorText("[预售]" + bean.getTitle(), "#FF5252", 0, 4);
                    viewHolder.title.setText(spannableString);
                } else if (bean.getIsPreSale() == 0) {
                    viewHolder.title.setText(bean.getTitle());
                }
            }
            viewHolder.dv.setData(bean.getDiscount(), bean.getReducePriceLabel());
            double memberPrice = bean.getMemberPrice();
            double price = bean.getPrice();

            // The cart icon matches onGoodClick. It is invisible, keeping its space, when a member
            // price label exists; red with status 0 and not presale; grey otherwise.
            if (StringUtils.isEmpty(bean.getMemberPriceLabel())) {
                viewHolder.iv_add_car_1.setVisibility(View.VISIBLE);
                if (bean.getItemStatus() == 0 && bean.getIsPreSale() == 0) {
                    viewHolder.iv_add_car_1.setImageResource(R.drawable.ic_shopping_car_red);

                } else {
                    viewHolder.iv_add_car_1.setImageResource(R.drawable.ic_shopping_car_gray);
                }
            } else {
                viewHolder.iv_add_car_1.setVisibility(View.INVISIBLE);
            }

            // This row uses only the no-cart price layout; the cart-style layout stays hidden.
            viewHolder.addCarStyleLayout.setVisibility(View.GONE);
            viewHolder.notAddCarStyleLayout.setVisibility(View.VISIBLE);
            // Strikes through the old price text that setMemberPrice fills.
            viewHolder.oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            setMemberPrice(viewHolder.rmbTv, viewHolder.priceTv, viewHolder.oldPriceTv, viewHolder.svipLableTv, memberPrice, price, bean.getMemberPriceLabel(), bean.getSviplabel(), bean.getGroupPrice());
            viewHolder.title.setGravity(Gravity.CENTER_HORIZONTAL);

            viewHolder.tvSaleNum.setText(bean.getSaleNum() + "人抢购");

            if (!StringUtils.isEmpty(bean.getItemTradeType() + "")) {
                String bonded = goodsTagModelWork.getBondedIconUrl();
                String directMail = goodsTagModelWork.getDirectMailIconUrl();
                // Trade type 1 shows the bonded icon and 2 the direct-mail icon, each after
                // passing the view's layout params to GoodsTagModelWork; other values hide the
                // tag.
                if (bean.getItemTradeType() == 1) {
                    viewHolder.goodsAttribute.setVisibility(View.VISIBLE);
                    goodsTagModelWork.getBondedIconLayoutParams(viewHolder.goodsAttribute.getLayoutParams());
                    WelreVioImageLoader.getInstance().loadImage(bonded, -1, viewHolder.goodsAttribute);
                } else if (bean.getItemTradeType() == 2) {
                    viewHolder.goodsAttribute.setVisibility(View.VISIBLE);
                    goodsTagModelWork.getDirectMailIconLayoutParams(viewHolder.goodsAttribute.getLayoutParams());
                    WelreVioImageLoader.getInstance().loadImage(directMail, -1, viewHolder.goodsAttribute);
                } else {
                    viewHolder.goodsAttribute.setVisibility(View.GONE);
                }

            }

            if (!StringUtils.isEmpty(bean.getItemStatus() + "")) {
                // Status 1 and 2 each show their own state badge; any other status hides it but
                // keeps its space.
                if (bean.getItemStatus() == 1) {
                    viewHolder.goodsState.setImageResource(R.drawable.ic_yixiajia);
                    viewHolder.goodsState.setVisibility(View.VISIBLE);
                } else if (bean.getItemStatus() == 2) {
                    viewHolder.goodsState.setImageResource(R.drawable.ic_sale_out);
                    viewHolder.goodsState.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.goodsState.setVisibility(View.INVISIBLE);
                }
            }

            // The video icon shows only when the live account check passes, a video icon URL
            // exists and the item status is 0.
            if (!SysHelper.isLiveAccountSufficient() ||
                    StringUtils.isEmpty(bean.getVideoIconUrl()) ||
                    bean.getItemStatus() != 0){
                viewHolder.mIvVideoIcon.setVisibility(View.GONE);
            }else {
                viewHolder.mIvVideoIcon.setVisibility(View.VISIBLE);
                WelreVioImageLoader.getInstance().loadImage(bean.getVideoIconUrl(), R.drawable.ic_goods_video_default, viewHolder.mIvVideoIcon);
            }

        }

        /**
         * Fills the price row. A non-empty member label replaces the price entirely. Otherwise the
         * svip label picks the text colour and icon, and the price shown depends on whether a
         * member price exists.
         */
        private void setMemberPrice(TextView rmb, TextView textView, TextView textViewTwo, ImageView svipLableTv, double memberPrice, double price, String memberLabel, String svipLable, String groupPrice) {

            if (StringUtils.isEmpty(memberLabel)) {
                rmb.setVisibility(View.VISIBLE);
                // Without an svip label, the currency sign and price use the same colour as the
                // label branch; with one, the svip icon is loaded and both switch to another
                // colour.
                if (StringUtils.isEmpty(svipLable)) {
                    svipLableTv.setVisibility(View.GONE);
                    rmb.setTextColor(Color.parseColor("#ff5252"));
                    textView.setTextColor(Color.parseColor("#ff5252"));
                } else {
                    svipLableTv.setVisibility(View.VISIBLE);
                    WelreVioImageLoader.getInstance().loadImage(goodsTagModelWork.getSvipURL(), svipLableTv);
                    rmb.setTextColor(Color.parseColor("#333333"));
                    textView.setTextColor(Color.parseColor("#333333"));
                }

                // With a member price, the group price is shown if given, else the formatted
                // member price. The last two characters are shrunk to 10dp, so in "12.50" the "50"
                // is smaller. A price without a dot, such as a group price "9", is not shrunk.
                if (memberPrice > 0) {
                    String memberString = "" + df.format(memberPrice);
                    if (StringUtils.isEmpty(groupPrice)) {
                        groupPrice = memberString;
                    }
                    textView.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(groupPrice)
                            , SizeUtils.dp2px(10), groupPrice.indexOf('.') < 0 ? groupPrice.length() : groupPrice.length() - 2
                            , groupPrice.length()));
                    if (memberPrice != price) {
                        textViewTwo.setText("¥" + df.format(price));
                    }
                    if (memberPrice < price) {
                        textViewTwo.setVisibility(View.VISIBLE);
                    } else {
                        textViewTwo.setVisibility(View.GONE);
                    }
                } else {
                    // Without a member price the plain price is shown with two decimals, 9.9 as
                    // "9.90", and the old price text is cleared.
                    textView.setText(df.format(price));
                    textViewTwo.setText("");
                }

                textViewTwo.setVisibility(View.GONE);

            } else {
                // A member label is shown as text in the price slot, and the currency sign, svip
                // icon and old price are hidden.
                rmb.setVisibility(View.GONE);
                svipLableTv.setVisibility(View.GONE);
                textView.setText(memberLabel);
                textView.setTextColor(Color.parseColor("#ff5252"));
                textViewTwo.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Goods card holder; clicks on the card, the cart container or the cart icon all reach
     * onViewClicked.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.left_slide_goods_ll)
        LinearLayout leftSlideGoodsLl;
        @BindView(R.id.goods_attribute)
        ImageView goodsAttribute;
        @BindView(R.id.goods_state)
        ImageView goodsState;
        @BindView(R.id.rlyt_style_no_add_car)
        LinearLayout notAddCarStyleLayout;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tv_vip_level)
        ImageView svipLableTv;
        @BindView(R.id.item_goods_price_tv)
        TextView priceTv;
        @BindView(R.id.tv_rmb)
        TextView rmbTv;
        @BindView(R.id.item_goods_old_price_tv)
        TextView oldPriceTv;
        @BindView(R.id.iv_add_car)
        ImageView addCarIv;
        @BindView(R.id.rlyt_style_has_add_car)
        RelativeLayout addCarStyleLayout;
        @BindView(R.id.item_goods_price_tv_1)
        TextView priceTv1;
        @BindView(R.id.tv_rmb_1)
        TextView rmbTv1;
        @BindView(R.id.item_goods_old_price_tv_1)
        TextView oldPriceTv1;
        @BindView(R.id.iv_add_car_1)
        ImageView iv_add_car_1;
        @BindView(R.id.goods_pic)
        ImageView goodsPic;
        @BindView(R.id.tvSaleNum)
        TextView tvSaleNum;
        @BindView(R.id.tv_vip_level_1)
        ImageView svipLableTv1;

        @BindView(R.id.horizontal_goods_video_iv)
        ImageView mIvVideoIcon;
        @BindView(R.id.discount_view)
        DiscountView dv;
        HorizontalViewHolderClick mListener;

        ViewHolder(View itemView, HorizontalViewHolderClick listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
        }

        /**
         * Tags the root layout with the module bean and position, so a later click reports the
         * item this holder was last bound to.
         */
        public void setPosition(HomeGoodsModulesBean data,int position) {
            leftSlideGoodsLl.setTag(R.id.indexTag, position);
            leftSlideGoodsLl.setTag(R.id.senTag, data);
        }

        @OnClick({R.id.left_slide_goods_ll, R.id.llyt_add_car, R.id.iv_add_car_1})
        public void onViewClicked(View view) {
            // The clicked view is passed on so onGoodClick can tell the cart container from the
            // rest by id.
            if (mListener != null) {
                mListener.onGoodClick(view, (HomeGoodsModulesBean) leftSlideGoodsLl.getTag(R.id.senTag),
                        (int) leftSlideGoodsLl.getTag(R.id.indexTag));
            }
        }
    }

    /**
     * Trailing more cell holder; its click opens the module's list page through onMoreClick.
     */
    static class MoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_main)
        LinearLayout layout_main;

        HorizontalViewHolderClick mListener;

        MoreViewHolder(View itemView, HorizontalViewHolderClick listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
        }

        public void setPosition(HomeGoodsModulesBean data,int position) {
            layout_main.setTag(R.id.indexTag, position);
            layout_main.setTag(R.id.senTag, data);
        }

        @OnClick(R.id.layout_main)
        public void onViewClicked() {
            // Reads back the tags written by setPosition, so a bind must come before the click.
            if (mListener != null) {
                mListener.onMoreClick((HomeGoodsModulesBean) layout_main.getTag(R.id.senTag),(int)layout_main.getTag(R.id.indexTag));
            }
        }
    }

}
