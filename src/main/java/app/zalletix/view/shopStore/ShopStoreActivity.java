/*
 * Shows one supplier's store: a header with the store's details and follow button, a goods tab
 * with a sortable two-column grid that pages in more items, a category tab, and a join tab with
 * guide images and contact buttons. onCreateMvp reads supplierId, itemId and an optional
 * ProDetailBean from the intent. It then starts the goods, shop-info, category and visit-record
 * requests. Their callbacks fill the views later, in whatever order they arrive. The sort fields
 * orderType and orderTypeIndex are shared by every goods request. productShopBean stays null until
 * shop info arrives, and proDetailBean gates the customer-service button and is read when building
 * the share link.
 */
package app.zalletix.view.shopStore;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.coupon.CashCouponBean;
import app.zalletix.model.javabean.groupEarn.EarnCommissionBean;
import app.zalletix.model.javabean.liveShow.LiveBean;
import app.zalletix.model.javabean.productDetail.GroupEarnBean;
import app.zalletix.model.javabean.productDetail.GroupEarnSuccessBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProDetailRecommendBean;
import app.zalletix.model.javabean.productDetail.ProEvaluationInfoBean;
import app.zalletix.model.javabean.productDetail.ProductShopBean;
import app.zalletix.model.javabean.productDetail.PromotionTagListBean;
import app.zalletix.model.javabean.productDetail.SponPersonBean;
import app.zalletix.model.javabean.shopStore.ShopStoreBean;
import app.zalletix.model.javabean.shopStore.ShopStoreCategoryBean;
import app.zalletix.presenter.productDetail.ProDetailShopInfoContract;
import app.zalletix.presenter.productDetail.ProductDetailContract;
import app.zalletix.presenter.productDetail.ProductPresenter;
import app.zalletix.sdk.IM.CustomMessageCreater;
import app.zalletix.sdk.IM.IMMessageModel;
import app.zalletix.sdk.IM.PoiHelper;
import app.zalletix.sdk.IM.UnifiedCustomerService;
import app.zalletix.sdk.rongyun.RongHelper;
import app.zalletix.sdk.rongyun.event.StartPrivateChatEvent;
import app.zalletix.sdk.udesk.LdyUdeskHelper;
import app.zalletix.sdk.udesk.LdyUdeskProDetatl;
import app.zalletix.utils.SysHelper;
import app.zalletix.utils.share.ShareUtil;
import app.zalletix.view.homepage.customadapter.view.GridSpacingItemDecoration;
import app.zalletix.view.login.LoginActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.imageLoader.listener.ImageBitmapListener;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.permission.U1CityPermission;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.widget.BaseDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 店铺
 */
public class ShopStoreActivity extends LdyBaseMvpActivity<ShopStoreContract.View, ShopStorePresenter> implements ShopStoreContract.View,
        ProDetailShopInfoContract, ProductDetailContract {

    /**
     * Passed both to the immersion setup and to the base toolbar setup, so the status bar font and
     * the title share one bar.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.head_search_ordinary_sort_btn)
    TextView headSearchOrdinarySortBtn;
    @BindView(R.id.head_search_saling_sort_btn)
    TextView headSearchSalingSortBtn;
    @BindView(R.id.head_search_like_sort_btn)
    TextView headSearchLikeSortBtn;
    @BindView(R.id.head_search_price_sort_btn)
    TextView headSearchPriceSortBtn;
    @BindView(R.id.ivBrandPriceSort)
    ImageView ivBrandPriceSort;
    @BindView(R.id.rvCategoryContent)
    RecyclerView rvCategoryContent;

    //商品列表
    private ShopStopAdapter mAdapter;

    //猜你喜欢
    private ShopStopAdapter shopStopFootAdapter;

    /**
     * Footer holding the similar-goods grid. It is inflated once, attached to mAdapter only when
     * every store item is loaded, and removed again on each refresh.
     */
    private View footView;

    /**
     * Null until getProDetailShopInfoSuccess runs. Until then the follow, shop info, announcement
     * and share clicks return without doing anything.
     */
    private ProductShopBean productShopBean;

    /**
     * Comes from the intent extra, or later from getProductDetailBean when no extra was passed.
     * The customer-service click and the share link both read it.
     */
    private ProDetailBean proDetailBean;
    /**
     * Falls back to 0 when the extra is missing, and is sent as a string in every store request.
     */
    private int supplierId;
    private String itemId;

    @BindView(R.id.ivStorePic)
    ImageView ivStorePic;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.tvStoreDes)
    TextView tvStoreDes;
    @BindView(R.id.tvFollowStore)
    TextView tvFollowStore;

    @BindView(R.id.tvSellCount)
    TextView tvSellCount;
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;
    @BindView(R.id.tvAnnouncement)
    TextView tvAnnouncement;

    @BindView(R.id.viewAnnouncementDiv)
    View viewAnnouncementDiv;
    @BindView(R.id.lnAnnouncement)
    LinearLayout lnAnnouncement;

    @BindView(R.id.lnTabCategory)
    LinearLayout lnTabCategory;

    @BindView(R.id.viewGoods)
    View viewGoods;
    @BindView(R.id.viewCategory)
    View viewCategory;
    @BindView(R.id.viewJoin)
    View viewJoin;

    @BindView(R.id.tvTabGoods)
    TextView tvTabGoods;
    @BindView(R.id.tvTabCategory)
    TextView tvTabCategory;
    @BindView(R.id.tvTabJoin)
    TextView tvTabJoin;

    @BindView(R.id.flFollow)
    FrameLayout flFollow;

    /**
     * Starts false, so the first tap on the price button sets ascending order ("2") and the next
     * tap sets falling order ("1").
     */
    private boolean isPriceUp;  //升序还是降序
    /**
     * Both start empty, which is the default order. orderType is copied from orderTypes by button
     * position; orderTypeIndex is non-empty only while price sorting is active.
     */
    private String orderType = "", orderTypeIndex = "";
    /**
     * Matched to sortBtnIds by index, so the button at position i sends orderTypes[i]. For
     * example, the like button at index 2 sends "2".
     */
    private final String[] orderTypes = new String[]{"", "1", "2", "3"};
    /**
     * Same order as orderTypes; changeTextViewState walks both arrays with one index.
     */
    private final int[] sortBtnIds = new int[]{R.id.head_search_ordinary_sort_btn, R.id.head_search_saling_sort_btn,
            R.id.head_search_like_sort_btn, R.id.head_search_price_sort_btn};


    @BindView(R.id.lnTabFilter)
    LinearLayout lnTabFilter;

    @BindView(R.id.lnTabJoin)
    LinearLayout lnTabJoin;

    //扫码引导
    @BindView(R.id.tvFreeJoin)
    TextView tvFreeJoin;
    @BindView(R.id.svGuiderEmpty)
    NestedScrollView svGuiderEmpty;
    @BindView(R.id.tvPhoneMobil)
    TextView tvPhoneMobil;
    @BindView(R.id.tvPhoneNum)
    TextView tvPhoneNum;
    @BindView(R.id.ivGuider1)
    ImageView ivGuider1;
    @BindView(R.id.ivGuider2)
    ImageView ivGuider2;
    @BindView(R.id.ivGuider4)
    ImageView ivGuider4;
    @BindView(R.id.tvQrTip)
    TextView tvQrTip;
    @BindView(R.id.tvShopType)
    TextView tvShopType;

    /**
     * Switches the status bar to dark text and applies immersion relative to the toolbar.
     */
    @Override
    public void setImmersion() {
        //改变状态栏字体颜色
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    /**
     * The presenter reports back through the ShopStoreContract.View callbacks implemented below.
     */
    @Override
    public ShopStorePresenter createPresenter() {
        return new ShopStorePresenter(this);
    }

    /**
     * initRecycleView runs before the first onDataPrepare, so mAdapter and the refresh layout
     * exist by the time a goods callback arrives.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "众创指购/零门槛分享赚钱");

        // The right toolbar icon becomes the share button handled in onClick.
        toolbarRightIv.setVisibility(View.VISIBLE);
        toolbarRightIv.setImageResource(R.drawable.ic_title_share);

        supplierId = getIntent().getIntExtra("supplierId", 0);
        itemId = getIntent().getStringExtra("itemId");
        // May be null; the item detail is then fetched further down.
        proDetailBean = (ProDetailBean) getIntent().getSerializableExtra("proDetailBean");

        initRecycleView();
        // First page of goods with the initial empty sort values.
        onDataPrepare(true);


        // A separate product presenter serves the shop-info and item-detail requests; this
        // activity receives its callbacks as ProDetailShopInfoContract and ProductDetailContract.
        ProductPresenter productPresenter = new ProductPresenter(this);
        productPresenter.setProDetailShopInfoContract(this);
        productPresenter.getShopInfoData(itemId);

        // The result goes to getShopStoreCategorySuccess, which fills the category tab's list.
        getPresenter().getStoreCategoryGoodsList(String.valueOf(supplierId));

        // Records this visit with type "1"; sharing records the same store with type "2".
        getPresenter().recordStore(String.valueOf(supplierId), "1");

        //未传入商品信息时，获取商品信息
        if (proDetailBean == null) {
            // Requests the item detail with the customer id and the customer's location. The
            // result comes back through the detail contract registered on the next line, into
            // getProductDetailBean.
            productPresenter.getUpdateItemDetail("" + Constants.getCustomerId()
                    , String.valueOf(itemId)
                    , App.getContext().customerLng, App.getContext().customerLat
                    , "0", "", "", "", "0", "");
            productPresenter.setDetailContract(this);
        }
    }


    /**
     * One handler for the sort buttons, the three tabs, the contact and join buttons, and the
     * header actions.
     */
    @OnClick({
            R.id.lnTabGoods, R.id.lnTabCategory, R.id.lnTabJoin,
            R.id.tvPhoneMobil, R.id.tvPhoneNum, R.id.tvFreeJoin,
            R.id.head_search_ordinary_sort_btn, R.id.head_search_saling_sort_btn,
            R.id.head_search_like_sort_btn, R.id.head_search_price_sort_btn,
            R.id.toolbar_right_iv, R.id.flFollow, R.id.lnShopInfo, R.id.lnAnnouncement, R.id.flServer})
    protected void onClick(View v) {
        switch (v.getId()) {
            //普通排序
            case R.id.head_search_ordinary_sort_btn:
                // Each of the three plain sort buttons only recolors the buttons, takes its
                // orderType and reloads; price sorting is cleared inside changeTextViewState.
                changeTextViewState(v);
                break;
            case R.id.head_search_saling_sort_btn:
                changeTextViewState(v);
                break;
            case R.id.head_search_like_sort_btn:
                changeTextViewState(v);
                break;
            // Flips the price direction before reloading. From isPriceUp false, a tap sets index
            // "2" with the ascending icon; the next tap sets "1" with the falling icon.
            case R.id.head_search_price_sort_btn:
                if (isPriceUp) {
                    isPriceUp = false;
                    orderTypeIndex = "1";
                    ivBrandPriceSort.setImageResource(R.drawable.btn_falling);

                } else {
                    isPriceUp = true;
                    orderTypeIndex = "2";
                    ivBrandPriceSort.setImageResource(R.drawable.btn_ascending);
                }
                // Runs after the direction change so the reload carries the new orderTypeIndex.
                changeTextViewState(v);
                break;
            // Goods tab: shows the sort row and the refreshable grid, and hides the category list
            // and the join guide.
            case R.id.lnTabGoods:
                tvTabGoods.setTextColor(ContextCompat.getColor(this, R.color.main_color));
                tvTabCategory.setTextColor(ContextCompat.getColor(this, R.color.dark_text_color));
                tvTabJoin.setTextColor(ContextCompat.getColor(this, R.color.dark_text_color));
                lnTabFilter.setVisibility(View.VISIBLE);
                rvCategoryContent.setVisibility(View.GONE);
                viewGoods.setVisibility(View.VISIBLE);
                viewCategory.setVisibility(View.INVISIBLE);
                viewJoin.setVisibility(View.INVISIBLE);
                mRefreshLayout.setVisibility(View.VISIBLE);

                svGuiderEmpty.setVisibility(View.GONE);
                break;
            // Category tab: only the category list is shown. The goods grid and its sort row are
            // hidden but keep their loaded data.
            case R.id.lnTabCategory:
                tvTabGoods.setTextColor(ContextCompat.getColor(this, R.color.dark_text_color));
                tvTabCategory.setTextColor(ContextCompat.getColor(this, R.color.main_color));
                tvTabJoin.setTextColor(ContextCompat.getColor(this, R.color.dark_text_color));
                lnTabFilter.setVisibility(View.GONE);
                rvCategoryContent.setVisibility(View.VISIBLE);
                viewGoods.setVisibility(View.INVISIBLE);
                viewCategory.setVisibility(View.VISIBLE);
                viewJoin.setVisibility(View.INVISIBLE);
                mRefreshLayout.setVisibility(View.GONE);

                svGuiderEmpty.setVisibility(View.GONE);
                break;
            // Join tab: only the guide scroll view is shown.
            case R.id.lnTabJoin:
                tvTabGoods.setTextColor(ContextCompat.getColor(this, R.color.dark_text_color));
                tvTabCategory.setTextColor(ContextCompat.getColor(this, R.color.dark_text_color));
                tvTabJoin.setTextColor(ContextCompat.getColor(this, R.color.main_color));
                lnTabFilter.setVisibility(View.GONE);
                rvCategoryContent.setVisibility(View.GONE);
                viewGoods.setVisibility(View.INVISIBLE);
                viewCategory.setVisibility(View.INVISIBLE);
                viewJoin.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);

                svGuiderEmpty.setVisibility(View.VISIBLE);
                break;
            // Opens the supplier application page in the app's third-party page helper.
            case R.id.tvFreeJoin:
                //免费入驻
                UIHelper.startSettledThirdPager(this, "https://portal.example/client/appPhopSupplierApply");
                break;
            // The number dialed is whatever text the phone view holds at the time of the click.
            case R.id.tvPhoneMobil:
                callPhone(tvPhoneMobil.getText().toString());
                break;
            case R.id.tvPhoneNum:
                callPhone(tvPhoneNum.getText().toString());
                break;
            // Sends the current follow flag so the presenter can toggle it. The loading indicator
            // is dismissed in followStoreSuccess or followStoreFail.
            case R.id.flFollow:
                if (productShopBean == null) {
                    return;
                }
                showRequestLoading();
                getPresenter().followShopStore(String.valueOf(supplierId), String.valueOf(productShopBean.getIsFocus()));
                break;
            // The dialog gets the same cached shop bean the header was drawn from.
            case R.id.lnShopInfo:
                if (productShopBean == null) {
                    return;
                }
                ShopDetailInfoDialog shopDetailInfoDialog = new ShopDetailInfoDialog(this);
                shopDetailInfoDialog.setData(productShopBean);
                shopDetailInfoDialog.show();
                break;
            case R.id.lnAnnouncement:
                if (productShopBean == null) {
                    return;
                }
                showShopAnnouncementDialog();
                break;

            // Needs the item detail to build the chat message, and visitors are sent to login
            // instead. The goods message is saved as the latest visited item and an analytics
            // event is logged before either chat path is chosen.
            case R.id.flServer:
                if (proDetailBean == null) {
                    return;
                }

                if (Constants.isVisitorMode(this)) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                IMMessageModel model = CustomMessageCreater.createGoodsCustomMessage(proDetailBean);
                PoiHelper.saveLatestVisitGoods(model);
                PoiHelper.setIsFromProductPage(true);
                MobclickAgent.onEvent(this, "goodsDetailContactEvent");
                // In default service mode, the chat opens only when the service status flag is on;
                // otherwise this path does nothing further.
                if (UnifiedCustomerService.isUseCustomerServiceByDefault()) {
                    if (SysHelper.getUdeskStatus()) {
                        LdyUdeskHelper.getInstance().entryChat(proDetailBean, Constants.cust.getStoreId(), LdyUdeskProDetatl.PRO_DETAIL_NORMAL);
                    }
                } else {
                    // Posted sticky, so the chat screen started on the next line can still read
                    // the product message after it is created.
                    StartPrivateChatEvent event = new StartPrivateChatEvent();
                    event.setIMMessageModel(model);
                    event.setFromProDetail(true);
                    EventBus.getDefault().postSticky(event);
                    RongHelper.getInstance().startPrivateChat(this, Constants.cust.getGuiderId() + "");
                }
                break;
            // Sharing needs the shop bean for the title, logo and link. The share is then recorded
            // as type "2".
            case R.id.toolbar_right_iv: //分享
            {
                if (productShopBean == null) {
                    return;
                }
                //2:分享
                shareShopStore();
                getPresenter().recordStore(String.valueOf(supplierId), "2");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Asks for CALL_PHONE at runtime. When granted, ACTION_CALL dials immediately through a tel:
     * URI; when denied, a toast is shown and nothing is dialed.
     */
    private void callPhone(String phoneNum) {
        U1CityPermission build = new U1CityPermission.Builder(ShopStoreActivity.this).setListener(new OnPermissionListener() {
            @Override
            public void onPermissionSuccessful() {
                //权限请求成功
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                startActivity(intent);
            }

            @Override
            public void onPermissionFailure() {
                //权限请求失败
                ToastUtil.showToast(ShopStoreActivity.this, "权限请求失败");
            }
        }).build();
        // The permission helper takes groups of permissions; here there is one group with one
        // permission.
        build.request(
                new String[][]{{Manifest.permission.CALL_PHONE}});
    }

    //分享店铺
    private void shareShopStore() {
        // The title wording depends on whether getIsContainBbp is 1. A default image is used when
        // the store has no logo.
        ShareBean bean = new ShareBean();
        if (productShopBean.getIsContainBbp() == 1) {
            bean.setTitle(String.format("亲！来我不白拼的%s帮点分钱", productShopBean.getStoreName()));
        } else {
            bean.setTitle(String.format("亲！来推广我的众创指购%s赚点零花钱", productShopBean.getStoreName()));
        }
        bean.setContent(productShopBean.getShareTitle());
        bean.setImageDesc(StringUtils.isEmpty(productShopBean.getLogo()) ? "https://img-a.example/qn/20211103201909.png" : productShopBean.getLogo());
        // The target link is built on the H5 base URL. It carries the supplier, current item, the
        // customer's store, the item's member price as the price range, and the customer id as the
        // sharing agent.
        String shopPath = String.format("%s/supplierStoreItemList?supplierId=%s&itemId=%s&storeId=%s&itemPriceRange=%s&shareAgentId=%s",
                Constants.getLdyH5Url(), productShopBean.getSupplierId(), itemId, Constants.cust.getStoreId(), proDetailBean.getMemberPrice()
                , Constants.cust.getCustomerId());
        bean.setTargetUrl(shopPath);
        bean.setLogo(Constants.cust.getCustomerLogo());
        bean.setDefaultLogo(R.drawable.img_default_customer);
        // Platform set 0 from the share center decides which share targets are offered.
        Platform[] platforms = SharePlatformCenter.getSharePlatform(0);
        ShareUtil.share(mContext, bean, platforms, null, null);
    }

    //店铺公告
    private void showShopAnnouncementDialog() {
        // Centered dialog that shows the full announcement text. Both the OK button and the close
        // icon route to onClick, which dismisses it.
        final BaseDialog BeShoppingGuiderDialog = new BaseDialog(ShopStoreActivity.this, R.layout.dialog_shop_announcement) {
            @Override
            public void onClick(View view) {
                dismiss();
            }

            @Override
            public void initView() {
                super.initView();
                WindowManager.LayoutParams params = getWindow().getAttributes();
                // Fixed 300dp width, converted to pixels for the window attributes.
                params.width = SizeUtils.dp2px(300);
                getWindow().setAttributes(params);
                getWindow().setGravity(Gravity.CENTER_VERTICAL);
                // Only the two buttons close the dialog; tapping outside it does not.
                setCanceledOnTouchOutside(false);

                TextView tvAnnouncement = findViewById(R.id.tvAnnouncement);
                tvAnnouncement.setText(productShopBean.getAnnouncement());

                findViewById(R.id.tvOk).setOnClickListener(this);
                findViewById(R.id.ivClose).setOnClickListener(this);
            }
        };
        // The dialog is initialized, which builds its views, before it is shown.
        BeShoppingGuiderDialog.init();
        BeShoppingGuiderDialog.show();
    }

    /**
     * Colors the tapped button red and resets the other three to the normal color. The loop sets
     * orderType from the index of the tapped button. For example, tapping the sales button at
     * index 1 gives orderType "1".
     */
    private void changeTextViewState(View v) {
        ((TextView) v).setTextColor(Color.parseColor("#f94d4d"));
        for (int i = 0; i < sortBtnIds.length; i++) {
            if (v.getId() == sortBtnIds[i]) {
                orderType = orderTypes[i];
            } else {
                ((TextView) findViewById(sortBtnIds[i])).setTextColor(getResources().getColor(R.color.normal_text_color));
            }
        }
        // Any non-price button clears price sorting: neutral icon, isPriceUp false, empty
        // orderTypeIndex. The next price tap therefore starts again from ascending.
        if (v.getId() != R.id.head_search_price_sort_btn) {
            ivBrandPriceSort.setImageResource(R.drawable.btn_same);
            isPriceUp = false;
            orderTypeIndex = "";
        }
        // Every sort change reloads from the first page.
        onDataPrepare(true);
    }

    /**
     * Sets up pull-to-refresh, the two-column goods grid with its empty view and load-more
     * handling, and the footer's similar-goods grid.
     */
    private void initRecycleView() {
        // The list is locked while refreshing, and the header does not push the content down.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onDataPrepare(true);
            }
        });

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Two columns with 10dp spacing, edges included. The footer grid below uses the same
        // spacing without edges.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, SizeUtils.dp2px(10), true));
        mAdapter = new ShopStopAdapter(R.layout.item_shop_goods);

        footView = LayoutInflater.from(this).inflate(R.layout.view_shop_store_footer, null);
        RecyclerView rvSimilarContent = footView.findViewById(R.id.rvSimilarContent);
        rvSimilarContent.addItemDecoration(new GridSpacingItemDecoration(2, SizeUtils.dp2px(10), false));
        shopStopFootAdapter = new ShopStopAdapter(R.layout.item_shop_goods);
        rvSimilarContent.setAdapter(shopStopFootAdapter);
        // Both grids open the goods detail using businessItemId of the tapped item, read from
        // their own adapter's data.
        shopStopFootAdapter.setOnItemClickListener((adapter, m_view, position) -> UIHelper.startGoodsDetail(ShopStoreActivity.this, String.valueOf(shopStopFootAdapter.getData().get(position).getBusinessItemId())));

        mAdapter.setOnItemClickListener((adapter, m_view, position) -> UIHelper.startGoodsDetail(ShopStoreActivity.this, String.valueOf(mAdapter.getData().get(position).getBusinessItemId())));

        mAdapter.openLoadAnimation();
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_base_empty_view, null);
        ((ImageView) inflate.findViewById(R.id.iv_empty)).setImageResource(R.drawable.empty_image_article);
        ((TextView) inflate.findViewById(R.id.tv_empty)).setText("暂无商品~");
        // The empty view is set now but kept off until the first goods response turns it on, so it
        // does not show before any data has arrived.
        mAdapter.setEmptyView(inflate);
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh is turned off while a further page loads. Both goods callbacks turn it
        // back on.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRefreshLayout.setEnableRefresh(false);
                onDataPrepare(false);
            }
        }, mRecyclerView);
    }

    /**
     * isRefresh true asks for the first page. The current sort state is always passed along with
     * supplier and item.
     */
    protected void onDataPrepare(boolean isRefresh) {
        getPresenter().getStoreGoodsList(isRefresh, String.valueOf(supplierId), itemId, orderType, orderTypeIndex);
    }

    /**
     * Turns refresh and the empty view back on. A refresh removes the footer first, so it is
     * re-added only once the full list is known.
     */
    @Override
    public void getShopStoreGoodsSuccess(boolean isRefresh, ShopStoreBean shopStoreBean) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        if (isRefresh) {
            mAdapter.removeAllFooterView();
        }

        if (shopStoreBean != null) {
            if (!ListUtils.isEmpty(shopStoreBean.getItemList())) {
                if (isRefresh) {
                    mAdapter.setNewData(shopStoreBean.getItemList());
                } else {
                    mAdapter.addData(shopStoreBean.getItemList());
                }
                // Passes the total and the page size so the load-more state can be updated for the
                // new data.
                checkLoadMore(isRefresh, mAdapter, shopStoreBean.getTotal(), getPresenter().getPageSize());
                if (isRefresh) {
                    // After a first page, the footer appears only if everything fits on one page.
                    // For example, total 8 with a page size of 20 shows the similar goods at once.
                    if (shopStoreBean.getTotal() <= getPresenter().getPageSize()) {
                        if (!ListUtils.isEmpty(shopStoreBean.getSameItemList())) {
                            shopStopFootAdapter.setNewData(shopStoreBean.getSameItemList());
                            mAdapter.addFooterView(footView);
                        }
                    }
                } else {
                    // After a further page, the footer appears once the loaded count reaches the
                    // total. For example, 40 loaded of 40 shows it.
                    if (mAdapter.getData().size() >= shopStoreBean.getTotal()) {
                        if (!ListUtils.isEmpty(shopStoreBean.getSameItemList())) {
                            shopStopFootAdapter.setNewData(shopStoreBean.getSameItemList());
                            mAdapter.addFooterView(footView);
                        }
                    }
                }
            } else {
                // An empty page ends load-more. Similar goods can still show as the footer, even
                // when the store list is empty.
                mAdapter.loadMoreEnd();

                if (!ListUtils.isEmpty(shopStoreBean.getSameItemList())) {
                    shopStopFootAdapter.setNewData(shopStoreBean.getSameItemList());
                    mAdapter.addFooterView(footView);
                }
            }
        } else if (isRefresh && mAdapter != null) {
            mAdapter.setNewData(new ArrayList<>());
            mAdapter.isUseEmpty(true);
        }

    }

    /**
     * Both first-page and later-page failures replace the list with an empty one and show the
     * empty placeholder.
     */
    @Override
    public void getShopStoreGoodsError(boolean isRefresh, String message) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.isUseEmpty(true);
    }

    /**
     * The server returns the new state in "focus": "1" means followed and anything else means not
     * followed. The cached bean is updated first so the next click sends the new flag.
     */
    @Override
    public void followStoreSuccess(BaseAnalysis baseAnalysis) {
        dismissRequestLoading();
        try {
            //0是未收藏 1是已收藏
            if ("1".equals(baseAnalysis.getStringFromResult("focus"))) {
                productShopBean.setIsFocus(1);
                ToastUtil.showToast(this, "关注成功");
            } else {
                productShopBean.setIsFocus(0);
                ToastUtil.showToast(this, "取消关注成功");
            }

            // Same styling as in getProDetailShopInfoSuccess; change both together.
            if (productShopBean.getIsFocus() == 1) {
                tvFollowStore.setText("已关注");
                tvFollowStore.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_shop_followed, 0, 0, 0);
                flFollow.setBackgroundResource(R.drawable.shape_bg_gray_border_corner);
                tvFollowStore.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            } else {
                tvFollowStore.setText("+ 关注");
                tvFollowStore.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                flFollow.setBackgroundResource(R.drawable.shape_bg_pink_border_corner);
                tvFollowStore.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the server message; the follow state and button are unchanged.
     */
    @Override
    public void followStoreFail(String message) {
        dismissRequestLoading();
        ToastUtil.showToast(this, message);
    }

    /**
     * A null result or an empty type list leaves the category list without an adapter.
     */
    @Override
    public void getShopStoreCategorySuccess(ShopStoreCategoryBean shopStoreCategoryBean) {
        if (shopStoreCategoryBean == null) {
            return;
        }
        if (ListUtils.isEmpty(shopStoreCategoryBean.getTypeList())) {
            return;
        }
        // A new adapter is built on each call. The supplierId is handed to it so tapped categories
        // can target this store.
        ShopStopCategoryAdapter adapter = new ShopStopCategoryAdapter(R.layout.item_shop_goods_category);
        adapter.setSupplierId(String.valueOf(supplierId));

        rvCategoryContent.setAdapter(adapter);
        adapter.setNewData(shopStoreCategoryBean.getTypeList());
    }

    /**
     * Caches the shop bean, which enables the header actions, and fills the header, the tabs and
     * the join guide from it.
     */
    @Override
    public void getProDetailShopInfoSuccess(ProductShopBean productShopBean) {
        if (productShopBean == null) {
            return;
        }
        this.productShopBean = productShopBean;

        WelreVioImageLoader.getInstance().loadImage(productShopBean.getLogo(), ivStorePic);
        tvStoreName.setText(productShopBean.getStoreName());
        tvStoreDes.setText(productShopBean.getStoreDescribe());
        // Shows the trade count and the follower count in one line.
        tvSellCount.setText(String.format("已拼%s件   %s人关注", productShopBean.getTradeNum(), productShopBean.getFocusNum()));
        if (productShopBean.getIsFocus() == 1) {
            tvFollowStore.setText("已关注");
            tvFollowStore.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_shop_followed, 0, 0, 0);
            flFollow.setBackgroundResource(R.drawable.shape_bg_gray_border_corner);
            tvFollowStore.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        } else {
            tvFollowStore.setText("+ 关注");
            tvFollowStore.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            flFollow.setBackgroundResource(R.drawable.shape_bg_pink_border_corner);
            tvFollowStore.setTextColor(ContextCompat.getColor(this, R.color.main_color));
        }

        // Four review counts shown side by side in a fixed order.
        tvCommentCount.setText(String.format("帮点分钱(%s)  价格实惠(%s)  质量好(%s)  收货快(%s)",
                productShopBean.getPennyNum(), productShopBean.getPriceAffordableNum(),
                productShopBean.getItemScoreNum(), productShopBean.getLogisticsScoreNum()));

        // An empty announcement hides both the row and its divider, so the announcement dialog
        // cannot be opened.
        if (StringUtils.isEmpty(productShopBean.getAnnouncement())) {
            lnAnnouncement.setVisibility(View.GONE);
            viewAnnouncementDiv.setVisibility(View.GONE);
        } else {
            lnAnnouncement.setVisibility(View.VISIBLE);
            viewAnnouncementDiv.setVisibility(View.VISIBLE);
            tvAnnouncement.setText(productShopBean.getAnnouncement());
        }

        // Only toType 2 shows the enterprise label; every other value shows the personal label.
        if (productShopBean.getToType() == 2) {
            tvShopType.setText("企业店");
        } else {
            tvShopType.setText("个人/个体店");
        }

        // The category and join tabs are shown only when their flags equal 1.
        lnTabCategory.setVisibility(productShopBean.getIsShowType() == 1 ? View.VISIBLE : View.GONE);
        lnTabJoin.setVisibility(productShopBean.getIsShowRecommendedTo() == 1 ? View.VISIBLE : View.GONE);

        // With no store QR code, the fixed guide images are shown and the phone and join controls
        // stay visible. With a QR code, other images are used, the QR code fills the last image
        // with 8dp padding, and the contact and join controls are hidden.
        if (StringUtils.isEmpty(productShopBean.getQrcode())) {
            loadBitmap("https://img-b.example/qn/zs1.jpg", ivGuider1);
            loadBitmap("https://img-b.example/qn/zs2.jpg", ivGuider2);
            WelreVioImageLoader.getInstance().loadImage("https://img-b.example/qn/zs4.jpg", ivGuider4);
        } else {
            loadBitmap("https://img-b.example/qn/gy1.jpg", ivGuider1);
            loadBitmap("https://img-b.example/qn/gy2.jpg", ivGuider2);

            int padding = SizeUtils.dp2px(8);
            ivGuider4.setPadding(padding, padding, padding, padding);
            WelreVioImageLoader.getInstance().loadImage(productShopBean.getQrcode(), ivGuider4);
            tvQrTip.setText("扫码下载APP让你不止卖货赚钱");

            tvPhoneMobil.setVisibility(View.GONE);
            tvPhoneNum.setVisibility(View.GONE);
            tvFreeJoin.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the bitmap directly so its size is known. Setting height 0 with a dimensionRatio of
     * width:height makes the ConstraintLayout size the height from the width. For example, a
     * 750x1200 image gives "750:1200". The view must sit in a ConstraintLayout for the cast to
     * work.
     */
    private void loadBitmap(String url, ImageView ivView) {
        WelreVioImageLoader.getInstance().getBitmap(this, url, new ImageBitmapListener() {
            @Override
            public void getBitmapSuccess(String imageUrl, Bitmap bitmap) {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivView.getLayoutParams();
                layoutParams.height = 0;
                layoutParams.dimensionRatio = w + ":" + h;
                ivView.setLayoutParams(layoutParams);

                ivView.setImageBitmap(bitmap);
            }

            // On failure the view keeps its previous image and layout.
            @Override
            public void getBitmapError(String imageUrl) {

            }
        });
    }

    /**
     * Stores the fetched item detail, which the customer-service click and the share link then
     * use.
     */
    @Override
    public void getProductDetailBean(ProDetailBean proDetailBean) {
        this.proDetailBean = proDetailBean;
    }

    /**
     * This screen takes only the item detail from ProductDetailContract; the group, evaluation,
     * live, promotion and coupon callbacks are left empty.
     */
    @Override
    public void getGroupEarnSuccessData(GroupEarnSuccessBean groupEarnSuccessBean) {

    }

    @Override
    public void joinGroupImmediately(int flag, ContentValues values) {

    }

    @Override
    public void joinGroupEarnAwardFail(String errorMsg) {

    }

    @Override
    public void joinGroupEarnAwardSuccess(EarnCommissionBean commissionBean, SponPersonBean productRedReceivePromotionBean) {

    }

    @Override
    public void groupEarnInfo(GroupEarnBean groupEarnBean) {

    }

    @Override
    public void groupEarnInfoFail() {

    }

    @Override
    public void itemEvaluationInfo(ProEvaluationInfoBean proEvaluationInfoBean) {

    }

    @Override
    public void itemLiveInfo(List<LiveBean> liveBeans) {

    }

    @Override
    public void itemPromotionTagInfo(PromotionTagListBean promotionTagListBean) {

    }

    @Override
    public void itemCouponList(List<CashCouponBean> couponData, List<CashCouponBean> couponPoolData) {

    }

    /**
     * Errors from the product presenter are ignored here.
     */
    @Override
    public void error(BaseAnalysis baseAnalysis) {

    }

    @Override
    public void getItemRecommListInfo(List<ProDetailRecommendBean> goodsRecommList) {

    }

    /**
     * Layout inflated by the base activity before the views are bound.
     */
    @Override
    protected int setLayoutResId() {
        return R.layout.activity_shop_store;
    }
}
