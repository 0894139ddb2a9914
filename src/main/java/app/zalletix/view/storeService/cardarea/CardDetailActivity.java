/*
 * Loads one service card by the "cardId" extra, with the customer's longitude and latitude, and
 * fills the banner, info and content views, the detail web page and the buy button from the
 * answer. An empty id or a null answer goes to error, which swaps the content for the empty
 * layout. The toolbar stays transparent with a hidden title until the page scrolls 30 px or the
 * detail page opens. EventBus is registered in onCreateMvp and unregistered in onDestroy; IMEvent
 * and onResume both refresh the unread count. Buying and sharing need a loaded card.
 */
package app.zalletix.view.storeService.cardarea;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.storeService.CardContentListBean;
import app.zalletix.model.javabean.storeService.CardDetailBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.sdk.IM.IMEvent;
import app.zalletix.sdk.IM.IMUnReadView;
import app.zalletix.sdk.IM.UnifiedCustomerService;
import app.zalletix.sdk.rongyun.RongHelper;
import app.zalletix.sdk.udesk.LdyUdeskHelper;
import app.zalletix.utils.SysHelper;
import app.zalletix.utils.share.ShareUtil;
import app.zalletix.view.BannerAdapter;
import app.zalletix.view.productDetail.TouchWebView;
import app.zalletix.view.productDetail.widget.SlideDetailsLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import welrevio.umengcenter.share.ShareBean;

/**
 * 次卡详情: pictures, price and description of a service card, the services it can be used for,
 * and its detail page below (pull up). The card can be bought (then the order check page opens),
 * shared, and the guide or the customer service contacted. Opened with the extra "cardId".
 */
public class CardDetailActivity extends LdyBaseMvpActivity<CardDetailContract.View, CardDetailPresenter> implements CardDetailContract.View {

    /** 次卡状态: 1 可购买 */
    private static final String STATUS_ON_SALE = "1";

    @BindView(R.id.sdl_card)
    SlideDetailsLayout sdlCard;
    @BindView(R.id.card_detail_img_vp)
    BannerViewPager cardDetailImgVp;
    @BindView(R.id.card_detail_info_view)
    CardDetailInfoView cardDetailInfoView;
    @BindView(R.id.card_detail_content_view)
    CardDetailContentView cardDetailContentView;
    @BindView(R.id.card_detail_scroll_view)
    NestedScrollView cardDetailScrollView;
    @BindView(R.id.card_detail_web_view)
    TouchWebView cardDetailWebView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlTitle)
    Toolbar rlTitle;
    @BindView(R.id.detail_error_info_tv)
    TextView detailErrorInfoTv;
    @BindView(R.id.card_empty_ll)
    LinearLayout cardEmptyLl;
    @BindView(R.id.guider_alias_tv)
    TextView guiderAliasTv;
    @BindView(R.id.card_guider_message)
    IMUnReadView cardGuiderMessage;
    @BindView(R.id.buy_btn)
    Button buyBtn;
    @BindView(R.id.card_detail_footer_ll)
    LinearLayout cardDetailFooterLl;
    @BindView(R.id.pro_img_page_tv)
    TextView proImgPageTv;
    @BindView(R.id.card_detail_banner_rl)
    RelativeLayout cardDetailBannerRl;
    @BindView(R.id.ll_card_detail)
    LinearLayout llCardDetail;
    @BindView(R.id.view_empty)
    View viewEmtpy;

    /**
     * Read once from the intent. When it is empty, no request is made and the empty layout shows
     * "次卡不存在".
     */
    private String mCardId;
    /**
     * Stays null until a detail arrives; buyCard and share return early while it is null.
     */
    private CardDetailBean mCardDetailBean;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_card_detail;
    }

    @Override
    public CardDetailPresenter createPresenter() {
        return new CardDetailPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(rlTitle, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        // Needed for refreshMessageNum to receive IMEvent; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        mCardId = getIntent().getStringExtra("cardId");
        tvTitle.setText("次卡详情");
        rlTitle.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // When customer service is the default contact, the label reads "客服". Otherwise it shows
        // the guider alias, or "导购" when no alias is set.
        if (UnifiedCustomerService.isUseCustomerServiceByDefault()) {
            guiderAliasTv.setText("客服");
        } else {
            guiderAliasTv.setText(StringUtils.isEmpty(SysHelper.getGuiderAlias(this)) ? "导购" : SysHelper.getGuiderAlias(this));
        }
        // The banner is square at the display width.
        RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) cardDetailImgVp.getLayoutParams();
        bannerParams.height = DimensUtil.getDisplayWidth(this);
        cardDetailImgVp.setLayoutParams(bannerParams);
        cardDetailImgVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Before showBanner runs there is no adapter. With one, selecting page 0 of 3
                // shows "1/3".
                if (cardDetailImgVp.getAdapter() != null) {
                    proImgPageTv.setText((position + 1) + "/" + cardDetailImgVp.getAdapter().getCount());
                }
            }
        });
        sdlCard.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {
            @Override
            public void onStatucChanged(SlideDetailsLayout.Status status) {
                // Opening the detail page keeps the toolbar opaque with its title showing.
                if (status == SlideDetailsLayout.Status.OPEN) {
                    setCollapsedState();
                }
            }

            @Override
            public void onScrollChanged(int t) {
                // From 30 px on the toolbar becomes opaque and shows its title.
                if (t >= 30) {
                    setCollapsedState();
                } else {
                    setExpandedState();
                }
            }

            @Override
            public void onMoveChange(float percent) {
            }
        });
        // The page starts under a transparent toolbar with the title hidden.
        setExpandedState();
        if (StringUtils.isEmpty(mCardId)) {
            // "次卡不存在" is not JSON, so errorText returns it unchanged as the shown text.
            error("次卡不存在");
            return;
        }
        showRequestLoading();
        // Longitude and latitude go to the presenter as decimal strings, in that order.
        getPresenter().getCardDetailData(mCardId, Double.toString(App.getContext().customerLng), Double.toString(App.getContext().customerLat));
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUnReadCount();
    }

    private void refreshUnReadCount() {
        // Only the udesk path updates the badge, and only while udesk is enabled; in guider mode
        // nothing changes here.
        if (UnifiedCustomerService.isUseCustomerServiceByDefault()) {
            if (SysHelper.getUdeskStatus()) {
                cardGuiderMessage.setServiceCount(LdyUdeskHelper.getInstance().getUnReadMsgCount(), false);
            }
        }
    }

    @OnClick({R.id.buy_btn, R.id.contact_guider_rl, R.id.iv_share})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.buy_btn:
                buyCard(view);
                break;
            case R.id.contact_guider_rl:
                // Visitors are logged out instead of starting a chat; buyCard does the same.
                if (Constants.isVisitorMode(this)) {
                    Constants.logout(mContext, "");
                    return;
                }
                if (UnifiedCustomerService.isUseCustomerServiceByDefault()) {
                    if (SysHelper.getUdeskStatus()) {
                        LdyUdeskHelper.getInstance().entryChat();
                    }
                } else {
                    // The private chat opens with the customer's guider id as a string.
                    RongHelper.getInstance().startPrivateChat(this, String.valueOf(Constants.cust.getGuiderId()));
                }
                break;
            case R.id.iv_share:
                share();
                break;
            default:
                break;
        }
    }

    /**
     * 购买次卡: one card at the customer's store; the order check page opens when the server accepts.
     */
    private void buyCard(View view) {
        // Also checked here, besides the disabled button, because the click handler can run before
        // any detail has loaded.
        if (mCardDetailBean == null || !STATUS_ON_SALE.equals(mCardDetailBean.getStatus())) {
            return;
        }
        if (Constants.isVisitorMode(this)) {
            Constants.logout(mContext, "");
            return;
        }
        Map<String, String> buyParamMap = new HashMap<>();
        buyParamMap.put("CustomerId", String.valueOf(Constants.getCustomerId()));
        buyParamMap.put("StoreId", String.valueOf(Constants.cust.getStoreId()));
        buyParamMap.put("CardId", mCardId);
        // The count is fixed at one card per purchase.
        buyParamMap.put("ItemCount", "1");
        getPresenter().submitBuyItem(this, view, buyParamMap);
    }

    private void share() {
        if (mCardDetailBean == null) {
            return;
        }
        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(mCardDetailBean.getTitle());
        shareBean.setContent(StringUtils.isEmpty(mCardDetailBean.getBriefDesc()) ? "我发现了超值的次卡，分享给你~" : mCardDetailBean.getBriefDesc());
        String[] picUrls = mCardDetailBean.getPicUrlList();
        // The first picture is the share image; with no pictures an empty string is passed.
        shareBean.setImageDesc(picUrls != null && picUrls.length > 0 ? picUrls[0] : "");
        // The share link is the H5 card page with the card, business, customer and store ids plus
        // app=1. It then passes through withCustomerShareCommonParams.
        shareBean.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(Constants.getLdyH5Url() + "/cardDetail?cardId=" + mCardId
                + "&tmallShopId=" + Constants.cust.getBusinessId() + "&easyAgentId=" + Constants.getCustomerId()
                + "&storeId=" + Constants.cust.getStoreId() + "&app=1"));
        ShareUtil.share(mContext, shareBean, SharePlatformCenter.getSharePlatform(shareBean), null, null);
    }

    @Override
    public void getCardDetailData(CardDetailBean bean) {
        dismissRequestLoading();
        if (bean == null) {
            // A null detail shows "次卡不存在" in the empty layout, just like a missing id.
            error("次卡不存在");
            return;
        }
        mCardDetailBean = bean;
        // Makes the content and the footer visible and hides the empty layout, undoing any earlier
        // error.
        sdlCard.setVisibility(View.VISIBLE);
        cardDetailFooterLl.setVisibility(View.VISIBLE);
        cardEmptyLl.setVisibility(View.GONE);
        tvTitle.setText(StringUtils.isEmpty(bean.getTitle()) ? "次卡详情" : bean.getTitle());
        showBanner(bean.getPicUrlList());
        cardDetailInfoView.setUiData(bean);
        cardDetailContentView.setUiData(bean);
        // The HTML is loaded only when present, with no base URL; otherwise the web view keeps
        // what it had.
        if (!StringUtils.isEmpty(bean.getDetailDesc())) {
            cardDetailWebView.loadDataWithBaseURL(null, bean.getDetailDesc(), "text/html", "utf-8", null);
        }
        // Only status "1" can be bought. Any other status disables the button, labels it "已下架" and
        // colours it grey.
        boolean onSale = STATUS_ON_SALE.equals(bean.getStatus());
        buyBtn.setEnabled(onSale);
        buyBtn.setText(onSale ? "立即购买" : "已下架");
        buyBtn.setBackgroundColor(onSale ? ContextCompat.getColor(this, R.color.main_color) : Color.parseColor("#CCCCCC"));
    }

    private void showBanner(String[] picUrls) {
        ArrayList<BaseModel> baseModels = new ArrayList<>();
        // A null array gives an empty banner with the counter "0/0".
        if (picUrls != null) {
            for (String picUrl : picUrls) {
                BaseModel baseModel = new BaseModel();
                baseModel.setPicUrl(picUrl);
                baseModels.add(baseModel);
            }
        }
        BannerAdapter bannerAdapter = new BannerAdapter(this, baseModels, DimensUtil.getDisplayWidth(this), ImageView.ScaleType.FIT_CENTER, 1, R.drawable.img_default);
        cardDetailImgVp.setAdapter(bannerAdapter);
        proImgPageTv.setText(baseModels.isEmpty() ? "0/0" : "1/" + bannerAdapter.getCount());
    }

    /**
     * The usable-service list belongs to CardContentListActivity; nothing to show here.
     */
    @Override
    public void getCardCanUseServiceList(boolean isRefresh, CardContentListBean listBean) {
    }

    @Override
    public void error(String type) {
        dismissRequestLoading();
        // Hides the card and its footer and shows the empty layout with the message. The toolbar
        // is forced opaque so the back arrow and title stay readable without the banner.
        sdlCard.setVisibility(View.GONE);
        cardDetailFooterLl.setVisibility(View.GONE);
        cardEmptyLl.setVisibility(View.VISIBLE);
        detailErrorInfoTv.setText(errorText(type));
        setCollapsedState();
    }

    /**
     * A failed detail request hands on the server's whole answer (JSON): its Message is shown.
     */
    private static String errorText(String type) {
        // For example, '{"Message":"售罄"}' gives "售罄", '{}' falls back to the network text, and a
        // non-JSON string such as "次卡不存在" is returned as it is.
        if (StringUtils.isEmpty(type)) {
            return "网络不给力，请稍后再试";
        }
        try {
            String message = new JSONObject(type).optString("Message");
            return StringUtils.isEmpty(message) ? "网络不给力，请稍后再试" : message;
        } catch (JSONException e) {
            return type;
        }
    }

    private void setExpandedState() {
        rlTitle.setBackgroundColor(Color.TRANSPARENT);
        // Alpha 0 keeps the title invisible over the banner while it still holds the card name.
        tvTitle.setAlpha(0);
    }

    private void setCollapsedState() {
        int color = ContextCompat.getColor(this, R.color.u1city_frame_toolbar_bg_color);
        // A ratio of 1 makes blendARGB return the toolbar colour itself, fully opaque.
        rlTitle.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, color, 1));
        tvTitle.setAlpha(1);
    }

    /**
     * udesk消息刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessageNum(IMEvent event) {
        // Each IMEvent triggers the same udesk unread refresh as onResume.
        refreshUnReadCount();
    }

    @Override
    protected void onDestroy() {
        // Unregistered here, so no event reaches the activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
