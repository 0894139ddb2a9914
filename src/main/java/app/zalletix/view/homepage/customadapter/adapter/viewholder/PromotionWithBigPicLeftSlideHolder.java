/*
 * Shows one promotion module of the home page: a header with either a status text or a live
 * countdown, and a horizontal list of goods cards. setData reads the module bean, picks the header
 * display from its status, wires the header and item clicks, and builds a fresh inner adapter for
 * the goods each time. Countdown timers are stored in the outer adapter under the module id, not
 * in this holder, so a rebind of the same module finds the running timer and starts none. Each
 * tick and the finish callback draw only while this holder still shows the module the timer was
 * made for.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customizedView.PromotionpBean;
import app.zalletix.utils.CommonUtil;
import app.zalletix.view.customizedView.SpaceItemDecoration;
import app.zalletix.view.customizedView.TimeCountDownCuXiaoView;
import app.zalletix.view.homepage.customadapter.adapter.BaseRecyclerAdapter;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.Debug;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 带有促销类型的商品视图（带有左右滑动，图片更大）
 */

public class PromotionWithBigPicLeftSlideHolder {
    /**
     * Item view types of the inner goods adapter. NORMAL_VIEW items get a filled goods card, and
     * MORE_VIEW items get the more layout with nothing bound in code.
     */
    public final static int NORMAL_VIEW = 1;
    public final static int MORE_VIEW = 2;

    @BindView(R.id.module_title_tv)
    TextView mModuleTitleTv;
    @BindView(R.id.module_icon_iv)
    ImageView mModuleIconIv;
    @BindView(R.id.module_more_tv)
    TextView mModuleMoreTv;
    @BindView(R.id.module_head_rl)
    View mModuleHeadRl;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_promotion_time_hour)
    TimeCountDownCuXiaoView tvPromotionTimeHour;
    @BindView(R.id.remain_time_tv)
    TextView mRemainTimeTv;
    /**
     * Outer adapter that owns the countdown timers through getTimer and putTimer, keyed by module
     * id.
     */
    private BaseRecyclerAdapter mBaseAdapter;
    private Context mContext;
    private LayoutInflater mInflater;
    private View mRootView;
    /**
     * Module from the latest setData call. The click listeners and timer callbacks read this field
     * when they run, so they see whatever module the holder shows at that moment.
     */
    private PromotionpBean mBean;

    /**
     * The outer adapter is kept because it owns the countdown timers, keyed by module id. Those
     * timers outlive any single bind of this holder. The fields are bound to the given item view.
     */
    public PromotionWithBigPicLeftSlideHolder(Context context, View view, BaseRecyclerAdapter baseAdapter) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mBaseAdapter = baseAdapter;
        mRootView = view;
        ButterKnife.bind(this, view);
    }

    /**
     * The root is inflated only when no item view was given, and reused after that. The fields are
     * rebound on every call.
     */
    public View createView() {
        // Inflated with a null parent, so layout params declared on the layout's root are not
        // applied.
        if (mRootView == null) {
            mRootView = mInflater.inflate(R.layout.item_custom_page_promotion_with_left_slide, null);
        }
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * Status 1, 3 and 4 show the status text (status 4 with the end time once the countdown ran
     * out). Status 2 shows a live countdown. Any other status leaves both views as the previous
     * bind set them.
     */
    public void setData(final BaseDataBean<PromotionpBean> bean) {
        Debug.e("PromotionWithBigPicLeftSlideView:" + bean.toString());
        // Both bean and its data are dereferenced without checks, so neither may be null.
        mBean = bean.getData();
        // Holders are reused, so the visibilities are reset on every bind. The more text is always
        // hidden in this view.
        mRemainTimeTv.setVisibility(View.VISIBLE);
        mModuleMoreTv.setVisibility(View.GONE);
        if ((mBean.getPromotionStatus() == 1 || mBean.getPromotionStatus() == 3 || mBean.getPromotionStatus() == 4)) {
            mRemainTimeTv.setText(mBean.getPromotionStatusInfo());
            mRemainTimeTv.setTextColor(mContext.getResources().getColor(R.color.main_color));
            tvPromotionTimeHour.setVisibility(View.GONE);
        } else if (mBean.getPromotionStatus() == 2) {
            tvPromotionTimeHour.setVisibility(View.VISIBLE);
            mRemainTimeTv.setText("活动剩余");
            mRemainTimeTv.setTextColor(mContext.getResources().getColor(R.color.light_text_color));
            countDownRemainTime(mBean);
        }
        // Opens the promotion page for the current store, using the promotion id of whichever
        // module is bound when the click happens.
        mModuleHeadRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.startPromotionItemActivity(mContext, mBean.getPromotionId(), Constants.cust.getStoreId());
            }
        });

        // A new inner adapter is created on every bind from the module's goods list.
        PromotionWithBigPicLeftSlideAdapter baseQuickAdapter = new PromotionWithBigPicLeftSlideAdapter(mBean.getModularDataList());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        // Item decorations accumulate on a reused RecyclerView, so spacing is added only on the
        // first bind; otherwise gaps would grow with each rebind.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(5));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mRecyclerView.setAdapter(baseQuickAdapter);
        mRecyclerView.setFocusable(false);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                List<PromotionpBean.PromotionpItemBean> modularDataList = mBean.getModularDataList();
                // Every position except the last opens that goods item, and the last position
                // opens the promotion page. With five items, positions 0 to 3 open details and
                // position 4 opens the promotion.
                if (i < modularDataList.size() - 1) {
                    UIHelper.startGoodsDetail(mContext, String.valueOf(modularDataList.get(i).getLocalItemId()));
                } else {
                    UIHelper.startPromotionItemActivity(mContext, mBean.getPromotionId(), Constants.cust.getStoreId());
                }
            }
        });
    }

    /**
     * 倒计时
     */
    private void countDownRemainTime(PromotionpBean bean) {
        // One timer per module id at a time: while the adapter holds a timer for the module,
        // nothing new is started.
        if (mBaseAdapter.getTimer(bean.getModularId()) != null) {
            return;
        }
        // The label view is captured once, so onFinish writes to this holder's label even though
        // it runs later.
        final TextView remainTimeTv = (TextView) mRootView.findViewById(R.id.remain_time_tv);
        // If either time fails to parse, the ParseException is printed and no timer starts. The
        // header then keeps the status 2 text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            final Date endTime = sdf.parse(mBean.getEndTime());
            Date curDate = sdf.parse(mBean.getServerTime());
            // Remaining seconds from the server's clock, not the device's. An end time 90 seconds
            // after the server time gives 90, so the timer runs 90000 ms and ticks every second.
            // An end time already passed gives zero or less, and the timer then finishes without
            // ticking and marks the module ended.
            long executeLeftTime = (endTime.getTime() - curDate.getTime()) / 1000;
            // Captured so callbacks can tell whether this holder has since been rebound to another
            // module.
            final String modularId = bean.getModularId();
            CountDownTimer countDownTimer = new CountDownTimer(1000 * executeLeftTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // The holder may have been reused for another module since the timer started;
                    // in that case the tick draws nothing.
                    if (mBean.getModularId().equals(modularId)) {
                        // Division truncates, so 89999 ms left displays as 89 seconds.
                        parseTime(millisUntilFinished / 1000);
                    }

                }

                @Override
                public void onFinish() {
                    // The module is marked ended with its end time as the status text, and its
                    // timer is dropped, so a later bind shows it ended and a module in progress
                    // again gets a new timer.
                    bean.setPromotionStatus(4);
                    bean.setPromotionStatusInfo(new SimpleDateFormat("MM月dd号 HH:mm结束").format(endTime));
                    mBaseAdapter.putTimer(modularId, null);
                    // The bean is always updated above, but the view is changed only if this
                    // holder still shows the finished module.
                    if (mBean.getModularId().equals(modularId)) {
                        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd号 HH:mm结束");
                        try {
                            String sd = sdf.format(endTime);
                            remainTimeTv.setText(sd);
                            mRemainTimeTv.setTextColor(mContext.getResources().getColor(R.color.main_color));
                            tvPromotionTimeHour.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            countDownTimer.start();
            // Stored under the module id so the guard at the top of this method finds it on later
            // binds.
            mBaseAdapter.putTimer(mBean.getModularId(), countDownTimer);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 把剩余秒数拆成天、时、分、秒显示
     */
    private void parseTime(Long seconds) {
        // Splits seconds into days, hours, minutes and seconds. For 90061: day = 1, leaving 3661;
        // hour = 1, leaving 61; minute = 1; second = 1.
        long day = seconds / 86400;
        long dayPart = 86400 * day;
        long hour = (seconds - dayPart) / 3600;
        long hourPart = 3600 * hour;
        long minute = (seconds - dayPart - hourPart) / 60;
        long second = seconds - dayPart - hourPart - 60 * minute;
        new StringBuffer();
        tvPromotionTimeHour.setParseTime(day, hour, minute, second);
    }


    public void destoryView() {
    }

    public void setParams(Map params) {

    }

    /**
     * Inner, non-static adapter for the goods row. It maps each item's view type to a layout and
     * fills only the normal goods cards.
     */
    public class PromotionWithBigPicLeftSlideAdapter extends BaseMultiItemQuickAdapter<PromotionpBean.PromotionpItemBean, BaseViewHolder> {

        public PromotionWithBigPicLeftSlideAdapter(List<PromotionpBean.PromotionpItemBean> data) {
            super(data);
            // Each view type is tied to its own layout; convert branches on the same two
            // constants.
            addItemType(NORMAL_VIEW, R.layout.item_big_pic_left_slide_goods_view);
            addItemType(MORE_VIEW, R.layout.item_promotion_more);
        }

        @Override
        protected void convert(BaseViewHolder helper, PromotionpBean.PromotionpItemBean item) {
            // The view type comes from the item bound at this position, so convert only fills the
            // card layout for NORMAL_VIEW.
            int viewType = helper.getItemViewType();
            switch (viewType) {
                case NORMAL_VIEW:
                    View root = helper.getConvertView();
                    ImageView goods_pic = (ImageView) root.findViewById(R.id.goods_pic);
                    TextView title = (TextView) root.findViewById(R.id.title);
                    TextView member_price_2 = (TextView) root.findViewById(R.id.member_price_2);
                    TextView price = (TextView) root.findViewById(R.id.price);
                    TextView discount = (TextView) root.findViewById(R.id.discount);
                    ImageView goods_state = (ImageView) root.findViewById(R.id.goods_state);
                    TextView isPreSale = (TextView) root.findViewById(R.id.is_pre_sale);

                    if (!StringUtils.isEmpty(item.getTitle())) {
                        title.setText(item.getTitle());
                    }
                    if (!StringUtils.isEmpty(item.getMemberPrice())) {
                        member_price_2.setText("¥" + item.getMemberPrice());
                    }
                    if (!StringUtils.isEmpty(item.getPrice())) {
                        price.setText("原价：¥" + item.getPrice());
                        price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    if (!StringUtils.isEmpty(item.getPicUrl())) {
                        WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), R.drawable.list_loading_goods2, goods_pic);
                    }

                    if (!StringUtils.isEmpty(item.getDiscount())) {
                        // The formatted discount is shown with the 折 suffix only when it is
                        // non-empty and parses to a non-zero number; otherwise the label is
                        // hidden.
                        String discount1 = CommonUtil.formatDiscount(item.getDiscount());

                        if (!StringUtils.isEmpty(discount1) && BaseParser.parseDouble(discount1) != 0) {
                            discount.setText(discount1 + "折");
                            discount.setVisibility(View.VISIBLE);
                        } else {
                            discount.setVisibility(View.GONE);
                        }
                    }

                    if (!StringUtils.isEmpty(item.getItemStatus() + "")) {
                        // Item status 0 hides the state badge, and any other value shows it.
                        if (item.getItemStatus() == 0) {
                            goods_state.setVisibility(View.GONE);
                        } else {
                            goods_state.setVisibility(View.VISIBLE);
                        }
                    }

                    if (!StringUtils.isEmpty(item.getIsPreSale() + "")) {
                        // The pre-sale badge is shown only for the value 1.
                        if (item.getIsPreSale() == 1) {
                            isPreSale.setVisibility(View.VISIBLE);
                        } else {
                            isPreSale.setVisibility(View.GONE);
                        }
                    }

                    // 会员价等于原价的时候,不展示原价
                    if (!StringUtils.isEmpty(item.getMemberPrice()) && !StringUtils.isEmpty(item.getPrice())) {
                        // Prices are compared as parsed numbers. Only the text is cleared, so the
                        // strike-through flag set above stays on the view.
                        if (BaseParser.parseDouble(item.getMemberPrice()) == BaseParser.parseDouble(item.getPrice())) {
                            price.setText("");
                        }
                    }
                    break;
                // The more card is drawn entirely by its layout; its click goes through the
                // last-position rule in setData.
                case MORE_VIEW:
                    break;
            }
        }
    }
}
