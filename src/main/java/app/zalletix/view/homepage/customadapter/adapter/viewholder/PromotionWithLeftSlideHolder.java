/*
 * Shows one promotion module: a header with title, clock icon and status line, above a horizontal
 * strip of goods tiles that may end with a "more" tile. setData hands the module bean to the inner
 * adapter and picks the header text by promotion status. An in-progress module with the countdown
 * flag gets a one-second CountDownTimer whose ticks are split into days, hours, minutes and
 * seconds for the countdown view. Timers live in the outer BaseRecyclerAdapter keyed by module id,
 * so a module keeps one timer across recycled holders. Tiles read the shared mBean field at bind
 * and click time.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customizedView.PromotionpBean;
import app.zalletix.model.modelWork.productList.GoodsTagModelWork;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.customizedView.DiscountView;
import app.zalletix.view.customizedView.SpaceItemDecoration;
import app.zalletix.view.customizedView.TimeCountDownCuXiaoView;
import app.zalletix.view.homepage.customadapter.adapter.BaseRecyclerAdapter;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.productDetail.widget.ProductListAddCarView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 活动模块带左滑
 */

public class PromotionWithLeftSlideHolder{

    @BindView(R.id.module_head_rl)
    View mModuleHeadRl;
    @BindView(R.id.module_icon_iv)
    ImageView mModuleIconIv;
    @BindView(R.id.module_title_tv)
    TextView mModuleTitleTv;
    @BindView(R.id.remain_time_tv)
    TextView mRemainTimeTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.module_more_tv)
    TextView mModuleMoreTv;

    private Context mContext;
    private BaseRecyclerAdapter mBaseAdapter;
    private TimeCountDownCuXiaoView timeCountDownCuXiaoView;
    private PromotionpBean mBean;
    private GoodsTagModelWork goodsTagModelWork;

    /**
     * Maps an outer adapter position to the in-progress bean last bound there, so setData can tell
     * a rebind of the same bean from a new one.
     */
    private SparseArray<PromotionpBean> sp = new SparseArray<>();

    /**
     * View types for the strip: a goods tile, or the trailing "more" tile.
     */
    private static final int NORMAL_VIEW = 0X01;
    private static final int MORE_VIEW   = 0X02;

    /**
     * Millisecond lengths of a day, hour, minute and second, used to split the remaining time in
     * parseTime.
     */
    private static final long DAY = 86400000L;
    private static final long HOUR = 3600000L;
    private static final long MINUTE = 60000L;
    private static final long SECOND = 1000L;

    /**
     * Parts of the remaining time, rewritten by parseTime on every tick before being passed to the
     * countdown view.
     */
    private long mDay;
    private long mHour;
    private long mMinute;
    private long mSecond;

    public PromotionWithLeftSlideHolder(Context mContext, View view, BaseRecyclerAdapter mBaseAdapter) {
        this.mContext = mContext;
        this.mBaseAdapter = mBaseAdapter;
        // Binding must come before the RecyclerView setup below, since mRecyclerView and the other
        // header fields are only filled in here.
        ButterKnife.bind(this, view);
        timeCountDownCuXiaoView=view.findViewById(R.id.tv_promotion_time_hour);
        goodsTagModelWork=new GoodsTagModelWork(mContext);

        // The strip scrolls sideways with a 5-unit spacing decoration between tiles. It is not
        // focusable.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(5));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setFocusable(false);
        adapter=new PromotionWithLeftSlideAdapter();
        mRecyclerView.setAdapter(adapter);
        // Cart helper used by NormalViewHolder.addCar to fetch SKU info when a tile's cart button
        // is tapped.
        productListAddCarView = new ProductListAddCarView(mContext, "0", "0");
    }

    /**
     * position is the module's place in the outer list and is the key into sp. A null bean returns
     * at once and leaves every view as the previous bind set it.
     */
    public void setData(BaseDataBean<PromotionpBean> baseDataBean, final int position) {
        mBean = baseDataBean.getData();
        if (mBean == null) return;
        // The inner adapter gets the new bean before the refresh, so item count and view types are
        // computed from it.
        adapter.setData(mBean);
        adapter.notifyDataSetChanged();
        // An empty title keeps whatever text the recycled header already had.
        if (!StringUtils.isEmpty(mBean.getModularTitle())) {
            mModuleTitleTv.setText(mBean.getModularTitle());
        }
        mModuleIconIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_naozhong));
        mRemainTimeTv.setVisibility(View.VISIBLE);
        mModuleMoreTv.setVisibility(View.GONE);

        // Status 2 is handled as in progress, 1 as not yet started (shows start time) and 4 as
        // ended (shows end time). Any other value leaves the status line text and the countdown
        // view as they were.
        int status = mBean.getPromotionStatus();
        //判断活动是否在进行中
        if (2 == status) {
            mRemainTimeTv.setText("活动剩余");
            mRemainTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.light_text_color));
            timeCountDownCuXiaoView.setVisibility(View.VISIBLE);
            // The first in-progress bind of a position records it. A later bind of that position
            // with the same bean and the countdown flag on returns here, so the countdown starts
            // at most once for it and the header click listener below is not set again.
            Object  containPromotion=sp.get(position);
            if(containPromotion==mBean && mBean.getIsShowPromotionTime() == 1){
                return;
            }else{
                sp.put(position,mBean);
            }
            if (mBean.getIsShowPromotionTime() == 1){
                countDownRemainTime(mBean);
            }else {
                mRemainTimeTv.setText("");
                timeCountDownCuXiaoView.setVisibility(View.GONE);
            }
        }else if(1 == status){
            //判断预告中
            mRemainTimeTv.setText(String.format("%s 开始", formatTime(mBean.getStartTime())));
            mRemainTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
            timeCountDownCuXiaoView.setVisibility(View.GONE);
        }else if(4 == status){
            mRemainTimeTv.setText(String.format("%s 结束", formatTime(mBean.getEndTime())));
            mRemainTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.light_text_color));
            timeCountDownCuXiaoView.setVisibility(View.GONE);
        }

        // The listener reads the mBean field when tapped, so it opens the promotion of the bean
        // most recently bound to this holder.
        mModuleHeadRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startPromotionItemActivity(mContext, mBean.getPromotionId(), Constants.cust.getStoreId());
            }
        });
    }

    PromotionWithLeftSlideAdapter adapter;
    /**
     * Shows the module's goods list as tiles. When isShowMore is 1 it adds one extra "more" tile
     * at the end.
     */
    class PromotionWithLeftSlideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        PromotionpBean bean;

        /**
         * Only stores the bean. The caller must call notifyDataSetChanged for the strip to redraw.
         */
        public void setData(PromotionpBean bean){
            this.bean = bean;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any view type other than NORMAL_VIEW inflates the "more" tile.
            if(viewType == NORMAL_VIEW){
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion_with_left_slide, parent, false);
                return new NormalViewHolder(view);
            }else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion_more, parent, false);
                return new MoreViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(holder instanceof NormalViewHolder){
                setNormalViewData((NormalViewHolder) holder, position);
            }else if(holder instanceof MoreViewHolder){
                setMoreViewData((MoreViewHolder) holder);
            }

        }

        @Override
        public int getItemViewType(int position) {
            if(bean == null) return NORMAL_VIEW;
            // Only the last position is the "more" tile, and only when isShowMore is 1. With 5
            // goods and the flag on, count is 6 and position 5 is MORE_VIEW.
            if(bean.getIsShowMore() == 1 && position == getItemCount() -1){
                return MORE_VIEW;
            }else {
                return NORMAL_VIEW;
            }
        }

        @Override
        public int getItemCount() {
            if(bean == null) return 0;
            return bean.getIsShowMore() == 1 ? bean.getModularDataList().size()+1 : bean.getModularDataList().size();
        }


        class NormalViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.goods_pic)
            ImageView goodsPicIv;
            @BindView(R.id.title)
            TextView titleTv;
            @BindView(R.id.member_price_2)
            TextView memberPriceTv;
            @BindView(R.id.member_price_1)
            TextView memberPriceTv1;
            @BindView(R.id.price)
            TextView priceTv;
            @BindView(R.id.price_1)
            TextView priceTv1;
            @BindView(R.id.discount_view)
            DiscountView discountView;
            @BindView(R.id.goods_state)
            ImageView goodsState;
            @BindView(R.id.goods_attribute)
            ImageView goodsAttributeIv;
            @BindView(R.id.left_slide_goods_ll)
            LinearLayout leftSlideGoodsLl;
            @BindView(R.id.rlyt_add_car_style)
            RelativeLayout addCarStyle;
            @BindView(R.id.iv_add_car)
            ImageView addCarIv;
            @BindView(R.id.llyt_add_car)
            LinearLayout addCarLayout;
            //商品不带购物车
            @BindView(R.id.with_ad_ll)
            LinearLayout notAddCarStyle;
            //商品视频图标
            @BindView(R.id.promotion_goods_video_iv)
            ImageView mIvVideoIcon;


            public NormalViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * The tapped view's tag holds the item set by setNormalViewData, not a position.
             */
            @OnClick({R.id.llyt_add_car})
            public void addCar(View v){
                PromotionpBean.PromotionpItemBean item = (PromotionpBean.PromotionpItemBean) v.getTag(R.id.tag_position);
                // 如果是预售商品和下架商品 都不能将商品加入购物车
                if(item.getIsPreSale() == 0 && item.getItemStatus()== 0){
                    productListAddCarView.requestItemSkuInfo((Activity) mContext, v, item.getLocalItemId());
                }else if(item.getItemStatus() != 0) {
                    ToastUtil.showToast(mContext,"商品库存不足");
                }else {
                    ToastUtil.showToast(mContext,"预售商品暂无法加入购物车");
                }

            }
        }

        class MoreViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.layout_main)
            LinearLayout layout_main;

            public MoreViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

    }

    /**
     * Parses the leading "yyyy-MM-dd HH:mm" part and writes it back in the same pattern, so any
     * trailing seconds are dropped. On a parse failure it returns the empty string.
     */
    private String formatTime(String time) {
        String newTime = "";
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            newTime = format.format(format.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newTime;
    }

    /**
     * 倒计时
     */
    private void countDownRemainTime(final PromotionpBean bean) {
        // A timer already stored under this module id is still running, so another one is not
        // started.
        if (mBaseAdapter.getTimer(bean.getModularId()) != null) {
            return;
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            // The interval is measured from the bean's server time, not the device clock. Both
            // times must be in "yyyy-MM-dd HH:mm:ss" form, or the ParseException is caught and no
            // timer starts.
            final Date endDate = format.parse(mBean.getEndTime());
            Date nowDate = format.parse(mBean.getServerTime());
            long interval = endDate.getTime() - nowDate.getTime();
            final String modularId = bean.getModularId();
            CountDownTimer timer = new CountDownTimer(interval, SECOND) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // The timer outlives holder recycling, so a tick only redraws when this holder
                    // still shows the same module.
                    if (mBean.getModularId().equals(modularId))
                        parseTime(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // The module is marked ended and its timer dropped, so a later bind shows its
                    // end time and a module in progress again gets a new timer.
                    bean.setPromotionStatus(4);
                    mBaseAdapter.putTimer(modularId, null);
                    if (mBean.getModularId().equals(modularId)) {
                        DateFormat finishFormat = new SimpleDateFormat("MM月dd号 HH:mm结束", Locale.getDefault());
                        try {
                            String endTime = finishFormat.format(endDate);
                            mRemainTimeTv.setText(endTime);
                            mRemainTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.light_text_color));
                            timeCountDownCuXiaoView.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            timer.start();
            // The timer is kept in the outer adapter under the module id, which is what the check
            // at the top of this method looks up.
            mBaseAdapter.putTimer(mBean.getModularId(), timer);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Splits the remaining milliseconds by successive subtraction. For 90061000 ms: 1 day, leaving
     * 3661000; 1 hour, leaving 61000; 1 minute, leaving 1000; 1 second.
     */
    private void parseTime(Long millisUntilFinished) {
        mDay = millisUntilFinished / DAY;
        mHour = (millisUntilFinished - mDay * DAY) / HOUR;
        mMinute = (millisUntilFinished - mDay * DAY - mHour * HOUR) / MINUTE;
        mSecond = (millisUntilFinished - mDay * DAY - mHour * HOUR - mMinute * MINUTE) / SECOND;

        timeCountDownCuXiaoView.setParseTime(mDay,mHour,mMinute,mSecond);
    }

    /**
     * The "more" tile is a fixed 140dp square with a 5dp right margin. A tap opens the same
     * promotion page as the header.
     */
    private void setMoreViewData(PromotionWithLeftSlideAdapter.MoreViewHolder moreViewHolder) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimensUtil.dpToPixels(mContext, 140), DimensUtil.dpToPixels(mContext, 140));
        layoutParams.setMargins(0,0,DimensUtil.dpToPixels(mContext,5),0);
        moreViewHolder.layout_main.setLayoutParams(layoutParams);
        moreViewHolder.layout_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startPromotionItemActivity(mContext, mBean.getPromotionId(), Constants.cust.getStoreId());
            }
        });
    }

    /**
     * position indexes mBean's goods list directly. The "more" tile never reaches here, so it
     * stays within the list.
     */
    private void setNormalViewData(PromotionWithLeftSlideAdapter.NormalViewHolder holder, final int position) {
        PromotionpBean.PromotionpItemBean item = mBean.getModularDataList().get(position);
        // The item is stored on the cart button so addCar can read it back on tap.
        holder.addCarLayout.setTag(R.id.tag_position, item);
        if (mBean.getIsShowShoppingCart() == 1) {
            holder.titleTv.setGravity(Gravity.START);
            holder.addCarStyle.setVisibility(View.VISIBLE);
            holder.notAddCarStyle.setVisibility(View.GONE);
            // Uses the same test as addCar: red cart only when the item is not presale and has
            // status 0, gray otherwise.
            if(item.getIsPreSale() == 0 && item.getItemStatus()== 0 ) {
                holder.addCarIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_shopping_car_red));
            }else {
                holder.addCarIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_shopping_car_gray));
            }
        } else {
            holder.titleTv.setGravity(Gravity.CENTER_HORIZONTAL);
            holder.notAddCarStyle.setVisibility(View.VISIBLE);
            holder.addCarStyle.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(item.getTitle())) {
            if(item.getIsPreSale() == 1){

                // The prefix "[预售]" is four characters, so the span from 0 to 4 colors just the
                // prefix.
                SpannableString spannableString = SpannableStringUtil.getColorText(String.format("[预售]%s", item.getTitle()), "#ff5252", 0, 4);
                holder.titleTv.setText(spannableString);
            }else {
                holder.titleTv.setText(item.getTitle());
            }
        }

        // Both price layouts are filled, since either the cart or non-cart style may be shown.
        // Empty prices keep the recycled tile's previous text.
        if (!StringUtils.isEmpty(item.getMemberPrice())) {
            holder.memberPriceTv.setText(String.format("¥%s", item.getMemberPrice()));
            holder.memberPriceTv1.setText(String.format("¥%s", item.getMemberPrice()));
        }

        if (!StringUtils.isEmpty(item.getPrice())) {
            holder.priceTv.setText(String.format("原价：¥%s", item.getPrice()));
            holder.priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.priceTv1.setText(String.format("原价：¥%s", item.getPrice()));
            holder.priceTv1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), R.drawable.list_loading_goods2, holder.goodsPicIv);

        holder.discountView.setData(item.getDiscount(), item.getReducePriceLabel());

        //商品下架
        if (item.getItemStatus() == 1) {
            holder.goodsState.setVisibility(View.VISIBLE);
            holder.goodsState.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_yixiajia));
        }
        //商品售罄
        else if (item.getItemStatus() == 2) {
            holder.goodsState.setVisibility(View.VISIBLE);
            holder.goodsState.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_sale_out));
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            holder.goodsState.setVisibility(View.INVISIBLE);
        }

        // 商品视频图标
        if (SysHelper.isLiveAccountSufficient() && !StringUtils.isEmpty(item.getVideoIconUrl()) && item.getItemStatus() == 0 ) {
            holder.mIvVideoIcon.setVisibility(View.VISIBLE);
            WelreVioImageLoader.getInstance().loadImage(item.getVideoIconUrl(), R.drawable.ic_goods_video_default, holder.mIvVideoIcon);
        } else {
            holder.mIvVideoIcon.setVisibility(View.GONE);
        }

        // Trade type "1" shows the bonded badge and "2" the direct-mail badge, each with its own
        // icon size. An empty trade type leaves the badge as the previous bind set it.
        if (!StringUtils.isEmpty(item.getItemTradeType())) {
            // 保税商品和直邮商品显示
            String bondedIconUrl = goodsTagModelWork.getBondedIconUrl();
            String directMailIconUrl = goodsTagModelWork.getDirectMailIconUrl();
            if ("1".equals(item.getItemTradeType())) {
                holder.goodsAttributeIv.setVisibility(View.VISIBLE);
                goodsTagModelWork.getBondedIconLayoutParams(holder.goodsAttributeIv.getLayoutParams());
                WelreVioImageLoader.getInstance().loadImage(bondedIconUrl, -1, holder.goodsAttributeIv);
            } else if ("2".equals(item.getItemTradeType())) {
                holder.goodsAttributeIv.setVisibility(View.VISIBLE);
                goodsTagModelWork.getDirectMailIconLayoutParams(holder.goodsAttributeIv.getLayoutParams());
                WelreVioImageLoader.getInstance().loadImage(directMailIconUrl, -1, holder.goodsAttributeIv);
            } else {
                holder.goodsAttributeIv.setVisibility(View.GONE);
            }
        }

        if(!StringUtils.isEmpty(item.getMemberPrice()) && !StringUtils.isEmpty(item.getPrice())){
            // Prices are compared as parsed numbers, so "9.9" and "9.90" count as equal and the
            // struck-through price is hidden.
            if(BaseParser.parseDouble(item.getMemberPrice()) ==  BaseParser.parseDouble(item.getPrice())) {
                //   会员价与商品原价相等，隐藏划线价
                holder.priceTv.setVisibility(View.INVISIBLE);
                holder.priceTv1.setVisibility(View.INVISIBLE);
            } else {
                holder.priceTv.setVisibility(View.VISIBLE);
                holder.priceTv1.setVisibility(View.VISIBLE);
            }
        }

        // The click reads mBean's list at the position captured at bind time, so it follows the
        // bean current when tapped.
        holder.leftSlideGoodsLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startGoodsDetail(mContext, String.valueOf(mBean.getModularDataList().get(position).getLocalItemId()));
            }
        });

    }

    /************************************添加购物车start*****************************************/
    private ProductListAddCarView productListAddCarView;

    /************************************添加购物车end*******************************************/
}
