/*
 * Shows the goods of one time-limited discount promotion in a paged list, with a header (banner,
 * member tips, status and countdown) and an empty view. The store and promotion ids come from the
 * launching Intent. onCreateMvp builds the toolbar, scroll-to-top arrow, list and refresh layout,
 * then auto-refreshes to request the first page from the presenter. The presenter answers through
 * getPromotionDataSuccess or getPromotionDataFail, which replace or append items, fill the header
 * and settle the load-more state. The response's promotion status (1 to 4) decides the header, the
 * share button and a countdown; the countdown reloads page one when it finishes, and onDestroy
 * stops it.
 */
package app.zalletix.view.promotion;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.ShapeUtil;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.utils.SysHelper;
import app.zalletix.utils.ViewHelper;
import app.zalletix.utils.share.ShareUtil;
import app.zalletix.view.MainActivity;
import app.zalletix.view.shopcart.event.MainFragmentEvent;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.module.common.BaseAnalysis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.engine.QRCodeExtra;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * @desc: 限时促销 (限时折扣)
 */
public class DiscountPromotionActivity extends LdyBaseMvpActivity<DiscountPromotionContract.View, DiscountPromotionPresenter> implements DiscountPromotionContract.View {

    @Override
    public DiscountPromotionPresenter createPresenter() {
        return new DiscountPromotionPresenter(this);
    }


    @BindView(R.id.promotion_discount_scroll_top_iv)
    ImageView mIvScroll2Top;


    private static final String MOB_TAG = "折扣活动页";
    private static final String PAGE_TITLE = "限时促销";

    /**
     * Status from the latest non-null response: 1 not started, 2 running, 3 paused, 4 ended. It
     * drives setCountDown and is passed on to the adapter.
     */
    private int mCurPromotionStatus;

    /**
     * Compared with getIsShowPromotionTime(): 0 hides the tag and status line, and any other value
     * shows them.
     */
    private static final int HIDE_PROMOTION_TIME = 0;//不显示促销时间

    /**
     * RecyclerView const
     */
    private static final int HEAD_VIEW = R.layout.header_promotion_discount;
    /**
     * The empty layout is registered at once, but it only shows after the first response, because
     * initRv switches it off until then.
     */
    private static final int EMPTY_VIEW_RES_ID = R.layout.empty_promotion_discount;
    private static final int ITEM_VIEW_RES_ID = R.layout.item_promotion_discount;

    private View mEmptyView;

    //头部view
    private View mHeadView;

    /**
     * Holds every page loaded so far; its getData() size is compared with the response total to
     * decide whether more pages exist.
     */
    private DiscountPromotionItemAdapter mDiscountPromotionItemAdapter;


    //jump params const
    public static final String INTENT_STORE_ID_KEY = "storeId";
    public static final String INTENT_PROMOTION_ID_KEY = "promotionId";
    //获取参数
    private String mStoreId;
    /**
     * Sent with every page request and the countdown reload, and placed in the share link.
     */
    private String mPromotionId;

    /**
     * view
     */
    //Toolbar
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_right_iv)
    ImageView mIvShare;

    //Head view
    private ImageView mIvBanner;
    private TextView mTvLevelTip;
    private TextView mTvOpenVip;
    private TextView mTvPromotionTag;
    private TextView mTvPromotionStatusInfo;


    //Empty view
    private ImageView mIvEmptyIcon;
    private TextView mTvNoDataTip;
    private Button mBtnGo2Store;

    //RecyclerView
    @BindView(R.id.promotion_discount_refresh_srl)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.promotion_discount_rv)
    RecyclerView mRvPromotionDisplay;

    /**
     * data
     */
    private static final String DEFAULT_TAG_TITLE = "限时疯抢";
    /**
     * Latest non-null response; it stays null until the first success, so sharing does nothing
     * before then.
     */
    private DiscountPromotionBean mCurDiscountPromotionBean;

    //限时折扣倒计时
    private PromotionCountDown mPromotionCountDown;
    /**
     * Remaining time, computed from the server's own time rather than the device clock; end
     * 12:00:00 and server 11:59:30 give 30000.
     */
    private long mValidPromotionMillisecond;

    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat mDateFormatWithSecond = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat mDateFormatWithoutSecond = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_discount_promotion;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();

        //初始化
        getIntentData();
        // The Intent is read first because the refresh started in initData sends mPromotionId.
        initView();
        initData();
    }

    private void initData() {
        //加载数据
        mSmartRefreshLayout.autoRefresh();
    }


    private void getIntentData() {
        mStoreId = getIntent().getStringExtra(INTENT_STORE_ID_KEY);
        mPromotionId = getIntent().getStringExtra(INTENT_PROMOTION_ID_KEY);
    }

    private void initView() {
        initToolbar();
        initScrollTopIv();
        initRv();
        initSrl();
    }

    private void initSrl() {
        // The list stays in place while the header is pulled, and it can't be touched during a
        // refresh.
        mSmartRefreshLayout.setEnableHeaderTranslationContent(false);
        mSmartRefreshLayout.setDisableContentWhenRefresh(true);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadDiscountPromotionData(true);
            }
        });
    }

    /**
     * 分页加载促销活动商品
     */
    private void loadDiscountPromotionData(final boolean isRefresh) {
        // true asks for the first page, and the success callback then replaces the list; false
        // asks for the next page, which gets appended.
        getPresenter().getPromotionItemList(isRefresh, mPromotionId);
    }

    /**
     * 初始化RV
     */
    private void initRv() {
        //recycle view container
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvPromotionDisplay.setLayoutManager(layoutManager);

        //adapter
        mDiscountPromotionItemAdapter = new DiscountPromotionItemAdapter(this, ITEM_VIEW_RES_ID);
        //empty，head
        mEmptyView = getEmptyView();
        mDiscountPromotionItemAdapter.setEmptyView(mEmptyView);
        // Keeps the empty view hidden while the first request is in flight; both result callbacks
        // turn it back on.
        mDiscountPromotionItemAdapter.isUseEmpty(false);
        mHeadView = getHeadView();
        mDiscountPromotionItemAdapter.addHeaderView(mHeadView);
        // With the list empty, only the empty view shows, not the header above it.
        mDiscountPromotionItemAdapter.setHeaderAndEmpty(false);

        // Called when the list is scrolled to its end; it requests the next page, which
        // getPromotionDataSuccess appends.
        mDiscountPromotionItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载数据
                loadDiscountPromotionData(false);
            }
        }, mRvPromotionDisplay);
        mDiscountPromotionItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //jump2 goods details page
                go2GoodsDetail(position);
            }
        });
        mRvPromotionDisplay.setAdapter(mDiscountPromotionItemAdapter);
        mRvPromotionDisplay.setHasFixedSize(true);
    }

    /**
     * 初始化header view
     */
    private View getHeadView() {
        // The header's child views are kept in fields so setHeadView can refill them on every
        // response.
        View headView = LayoutInflater.from(this).inflate(HEAD_VIEW, null);

        mIvBanner = headView.findViewById(R.id.head_promotion_discount_banner_iv);
        mTvLevelTip = headView.findViewById(R.id.head_promotion_discount_level_tips_tv);
        mTvOpenVip = headView.findViewById(R.id.head_promotion_discount_open_vip_tv);
        mTvPromotionTag = headView.findViewById(R.id.head_promotion_discount_promotion_tag_tv);
        mTvPromotionStatusInfo = headView.findViewById(R.id.head_promotion_discount_promotion_status_info_tv);

        mTvOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开通会员
                UIHelper.goMemberArea(DiscountPromotionActivity.this);
            }
        });
        return headView;
    }

    /**
     * 初始化无数据页面
     */
    private View getEmptyView() {
        View emptyView = LayoutInflater.from(this).inflate(EMPTY_VIEW_RES_ID, null);

        mIvEmptyIcon = emptyView.findViewById(R.id.empty_promotion_discount_icon_iv);
        mTvNoDataTip = emptyView.findViewById(R.id.empty_promotion_discount_no_data_tip_tv);
        mBtnGo2Store = emptyView.findViewById(R.id.empty_promotion_discount_go_2_store_btn);

        ShapeUtil.getInstance().setLightTextColorStroke(mBtnGo2Store);
        // Leaves this page for the home screen through go2Home.
        mBtnGo2Store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入首页
                go2Home();
            }
        });

        return emptyView;
    }


    /**
     * go2 home page
     */
    private void go2Home() {
        startActivity(new Intent(this, MainActivity.class));
        // Posts MainFragmentEvent(true) for EventBus subscribers, then finishes so this page does
        // not stay behind the home screen.
        EventBus.getDefault().post(new MainFragmentEvent(true));
        finish();
    }


    /**
     * jump 2 goods details
     */
    private void go2GoodsDetail(int itemPosition) {
        // The tapped item's local item id, together with the store id from the Intent, opens the
        // goods detail page.
        DiscountPromotionBean.ItemListBean itemListBean = mDiscountPromotionItemAdapter.getData().get(itemPosition);
        UIHelper.startGoodsDetail(this, itemListBean.getLocalItemId(), mStoreId);
    }


    /**
     * 返回顶部按钮
     */
    private void initScrollTopIv() {
        // ViewHelper ties the arrow's visibility to the list's scrolling.
        ViewHelper.showScrollTopArrowForRv(mRvPromotionDisplay, mIvScroll2Top);

        // Only the first tap in each one-second window is handled. The list jumps to the top and
        // the arrow is hidden at once.
        RxView.clicks(mIvScroll2Top)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mRvPromotionDisplay.scrollToPosition(0);
                        mIvScroll2Top.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Toolbar
     */
    private void initToolbar() {
        // The title starts as PAGE_TITLE and is replaced by the promotion name on each successful
        // load.
        setU1cityBaseToolBar(mToolbar, PAGE_TITLE);//标题动态变化
        mIvShare.setVisibility(View.VISIBLE);
        mIvShare.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_title_share));

        //取消
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });

        // Shares the promotion page, with the same one-second throttle as the scroll arrow.
        RxView.clicks(mIvShare)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        sharePromotionPage();
                    }
                });
    }


    /**
     * share page
     */
    private void sharePromotionPage() {
        // Sharing needs a loaded promotion with a non-empty name, because that name becomes the
        // share title.
        if (mCurDiscountPromotionBean == null || StringUtils.isEmpty(mCurDiscountPromotionBean.getPromotionName())) {
            return;
        }

        String title = mCurDiscountPromotionBean.getPromotionName();
        // The link is the H5 base URL plus the easyAgentPromotion path with promotion, guide and
        // store ids, for example base/easyAgentPromotion?easyPromotionId=P&guideId=G&storeId=S.
        String titleUrl = String.format("%s/easyAgentPromotion?easyPromotionId=%s&guideId=%s&storeId=%s", Constants.getLdyH5Url(),mPromotionId, Constants.cust.getGuiderId(), mStoreId);
        // A missing banner falls back to the default image, and a missing business name to an
        // empty string, so the content text starts with "最新热门活动".
        String imageUrl = !TextUtils.isEmpty(mCurDiscountPromotionBean.getPicUrl()) ? mCurDiscountPromotionBean.getPicUrl() : Constants.getDefaultImageUrl();
        String businessName = !StringUtils.isEmpty(mCurDiscountPromotionBean.getBusinessName()) ? mCurDiscountPromotionBean.getBusinessName() : "";

        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(title);
        shareBean.setImageDesc(imageUrl);
        shareBean.setContent(String.format("%s最新热门活动，立即来抢~", businessName));
        // The link is passed through the customer share common params before it becomes the target
        // URL.
        shareBean.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(titleUrl));

        // Adds a labelled QR code extra to the share bean.
        QRCodeExtra weiQRCodeExtra = new QRCodeExtra();
        weiQRCodeExtra.setQrName("扫码查看更多商品信息");
        shareBean.setExtra(weiQRCodeExtra);
        // The platforms offered are chosen by SharePlatformCenter from the filled bean.
        ShareUtil.share(this, shareBean, SharePlatformCenter.getSharePlatform(shareBean), null, null);
    }


    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    public void getPromotionDataSuccess(boolean isRefresh, DiscountPromotionBean discountPromotionBean) {
        // Any response ends the refresh spinner, re-enables pulling, and allows the empty view
        // from now on.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setEnableRefresh(true);
        mDiscountPromotionItemAdapter.isUseEmpty(true);

        // A null response clears the list so the empty view shows. The stored bean, title and
        // status keep their previous values.
        if (discountPromotionBean == null) {
            mDiscountPromotionItemAdapter.setNewData(null);
            return;
        }

        mCurDiscountPromotionBean = discountPromotionBean;
        mCurPromotionStatus = discountPromotionBean.getPromotionStatus();

        //动态标题
        setU1cityBaseToolBar(mToolbar, mCurDiscountPromotionBean.getPromotionName());

        // An ended promotion hides share and clears the list. The header is left unfilled, and
        // load-more handling is skipped.
        if (mCurPromotionStatus == 4) {//已结束，无头部内容显示
            mIvShare.setVisibility(View.INVISIBLE);
            mDiscountPromotionItemAdapter.setNewData(null);
            return;
        }

        //活动商品
        int total = discountPromotionBean.getTotal();

        List<DiscountPromotionBean.ItemListBean> itemList = discountPromotionBean.getItemList();
        if (itemList == null) {
            mDiscountPromotionItemAdapter.setNewData(null);
            return;
        }
        // Both the list and the page are empty only when the first page has no goods. The empty
        // view then gets the product-list icon and the no-goods tip. Otherwise the header is
        // refilled, on later pages too.
        if (ListUtils.isEmpty(mDiscountPromotionItemAdapter.getData()) && ListUtils.isEmpty(itemList)) {
            //无相关商品
            mIvShare.setVisibility(View.GONE);
            mIvEmptyIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.empty_image_product_list));
            mTvNoDataTip.setText(R.string.no_related_goods_tips);
        } else {
            //有商品显示头部
            setHeadView(discountPromotionBean);
        }

        // A refresh replaces the data; a load-more appends the page.
        if (isRefresh) {
            mDiscountPromotionItemAdapter.setNewData(itemList);
        } else {
            mDiscountPromotionItemAdapter.addData(itemList);
        }

        // For example, with total 25 and pages of 10, sizes 10 and 20 keep load-more open, but
        // size 25 or an empty page ends it. loadMoreEnd(true) also hides the footer.
        if (!ListUtils.isEmpty(itemList) && mDiscountPromotionItemAdapter.getData().size() < total) {
            checkLoadMore(isRefresh, mDiscountPromotionItemAdapter, total, getPresenter().getPageSize());
        } else {
            mDiscountPromotionItemAdapter.loadMoreEnd(true);
        }
    }

    /**
     * 显示头部
     */
    private void setHeadView(DiscountPromotionBean discountPromotionBean) {
        //等级标签
        if (!StringUtils.isEmpty(discountPromotionBean.getPromotionTips())) {
            mTvLevelTip.setVisibility(View.VISIBLE);
            mTvLevelTip.setText(discountPromotionBean.getPromotionTips());
        } else {
            mTvLevelTip.setVisibility(View.GONE);
        }

        // The open-member link shows only when tips exist, a member-tier name exists, and the user
        // is not already in that tier. The tier name is used as the link text.
        if (isNotShowOpenVip(discountPromotionBean.getPromotionTips())) {
            //不显示开通会员
            mTvOpenVip.setVisibility(View.GONE);
        } else {
            mTvOpenVip.setVisibility(View.VISIBLE);
            mTvOpenVip.setText(String.format("%s >", SysHelper.getSvipName()));
        }

        //会员文案
        if (!StringUtils.isEmpty(discountPromotionBean.getSvipSummary())) {
            mTvLevelTip.setVisibility(View.VISIBLE);
            mTvLevelTip.setText(discountPromotionBean.getSvipSummary());
        }

        // Passes the status to the adapter before the items are drawn.
        mDiscountPromotionItemAdapter.setCurPromotionStatus(mCurPromotionStatus);

        if (mCurPromotionStatus == 4) {//已结束
            mIvShare.setVisibility(View.GONE);
            mTvNoDataTip.setText(R.string.u_are_late_promotion_ended);
            mDiscountPromotionItemAdapter.isUseEmpty(true);
        } else {
            //可分享
            mIvShare.setVisibility(View.VISIBLE);

            //活动海报
            if (!StringUtils.isEmpty(discountPromotionBean.getAdvertisementHeight())) {
                // Scales the banner from a 750-wide design: on a 1080-pixel-wide display, a height
                // of 300 becomes 1080 / 750 * 300 = 432 pixels, at full display width.
                int showHeight = (int) (DimensUtil.getDisplayWidth(this) / 750.f * BaseParser.parseInt(discountPromotionBean.getAdvertisementHeight()));
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(DimensUtil.getDisplayWidth(this), showHeight);
                mIvBanner.setLayoutParams(layoutParams);
            }

            if (!StringUtils.isEmpty(discountPromotionBean.getPicUrl())) {
                mIvBanner.setVisibility(View.VISIBLE);
                // Loads the picture URL passed through PictureSpaceCenter with 800, showing a
                // placeholder drawable meanwhile.
                String handledUrl = PictureSpaceCenter.getHandledUrl(this, discountPromotionBean.getPicUrl(), 800);
                WelreVioImageLoader.getInstance().loadImage(handledUrl, R.drawable.list_loading_goods2, mIvBanner);
            } else {
                mIvBanner.setVisibility(View.GONE);
            }

            //设置是否显示促销活动时间
            if (discountPromotionBean.getIsShowPromotionTime() == HIDE_PROMOTION_TIME) {
                mTvPromotionTag.setVisibility(View.GONE);
                mTvPromotionStatusInfo.setVisibility(View.GONE);
            } else {
                mTvPromotionTag.setVisibility(View.VISIBLE);
                mTvPromotionStatusInfo.setVisibility(View.VISIBLE);

                // An empty tag falls back to DEFAULT_TAG_TITLE.
                if (TextUtils.isEmpty(discountPromotionBean.getPromotionTag())) {
                    mTvPromotionTag.setText(DEFAULT_TAG_TITLE);
                } else {
                    mTvPromotionTag.setText(discountPromotionBean.getPromotionTag());
                }

                //设置倒计时
                setCountDown(discountPromotionBean);
            }
        }
    }


    /**
     * 是否显示开通会员
     */
    private boolean isNotShowOpenVip(String vipTitle) {
        // Returns true (hide the link) if any of the three checks holds.
        return TextUtils.isEmpty(vipTitle)
                || TextUtils.isEmpty(SysHelper.getSvipName())
                || SysHelper.getIsSvip();
    }

    /**
     * 设置促销倒计时
     */
    private void setCountDown(DiscountPromotionBean discountPromotionBean) {
        // Both times come from the response, so the countdown does not depend on the device clock.
        String nowTime = discountPromotionBean.getServerTime();
        String endTime = discountPromotionBean.getEndTime();

        switch (mCurPromotionStatus) {
            // Not started: any running countdown is ended first so its ticks stop replacing the
            // start text, which is then shown to the minute.
            case 1://未开始,时间不需要秒
                if (mPromotionCountDown != null) {
                    mPromotionCountDown.onFinish();
                    mPromotionCountDown = null;
                }
                Date startTimeFormat = null;
                try {
                    startTimeFormat = mDateFormatWithoutSecond.parse(discountPromotionBean.getStartTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                mTvPromotionStatusInfo.setTextColor(ContextCompat.getColor(this, R.color.main_color));
                mTvPromotionStatusInfo.setText(String.format("%s开始", mDateFormatWithoutSecond.format(startTimeFormat)));

                break;
            case 2://已开始
                // Running: the status text turns dark and a per-second countdown starts if none
                // exists. A refresh while one is running keeps the existing countdown. If parsing
                // fails, the previous remaining value stays in place.
                mTvPromotionStatusInfo.setTextColor(ContextCompat.getColor(this, R.color.dark_text_color));

                //设置倒计时
                try {
                    mValidPromotionMillisecond = mDateFormatWithSecond.parse(endTime).getTime() - mDateFormatWithSecond.parse(nowTime).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (mValidPromotionMillisecond > 0 && mPromotionCountDown == null) {
                    mPromotionCountDown = new PromotionCountDown();
                    mPromotionCountDown.setCountdownListener(new PromotionCountDown.CountdownListener() {
                        @Override
                        public void onTick(SpannableStringBuilder spannableStringBuilder) {
                            mTvPromotionStatusInfo.setText(spannableStringBuilder);
                        }

                        @Override
                        public void onFinish() {//刷新数据
                            getPresenter().getPromotionItemList(true,mPromotionId);
                        }
                    });

                    mPromotionCountDown.startCountdown(mValidPromotionMillisecond, 1000);
                }

                break;
            case 3://已暂停
                // Paused: any countdown is ended and a fixed grey label is shown.
                if (mPromotionCountDown != null) {
                    mPromotionCountDown.onFinish();
                    mPromotionCountDown = null;
                }
                mTvPromotionStatusInfo.setTextColor(ContextCompat.getColor(this, R.color.light_text_color));
                mTvPromotionStatusInfo.setText("已暂停");
                break;
            case 4://已结束
                // Ended: a fixed grey label is shown, and any countdown is left as it is.
                mTvPromotionStatusInfo.setTextColor(ContextCompat.getColor(this, R.color.light_text_color));
                mTvPromotionStatusInfo.setText("已结束");
                break;
        }
    }


    @Override
    public void getPromotionDataFail(BaseAnalysis analysis) {
        // Failure resets the refresh and empty-view state as success does. It then clears the
        // list, hides share, and puts the failure message into the empty view.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setEnableRefresh(true);
        mDiscountPromotionItemAdapter.isUseEmpty(true);

        mDiscountPromotionItemAdapter.setNewData(null);
        mIvShare.setVisibility(View.GONE);
        mTvNoDataTip.setText(analysis.msg());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd under the same tag, so the statistics count the time this page is
        // in the foreground.
        StatService.onPageStart(this, MOB_TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, MOB_TAG);
    }

    @Override
    protected void onDestroy() {
        // Ends any countdown and drops the reference before the activity is torn down, as
        // setCountDown does for statuses 1 and 3.
        if (mPromotionCountDown != null) {
            mPromotionCountDown.onFinish();
            mPromotionCountDown = null;
        }
        super.onDestroy();
    }
}
