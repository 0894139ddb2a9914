/*
 * Shows a shop guide's profile page: a collapsing header with the guide's avatar, blurred
 * background, coupon count and store details, above two tabbed pull-to-refresh lists, one of
 * dynamics and one of album photos. initData reads the guide and store ids from the intent. Each
 * onResume then asks the presenter for guide info and store info, and the presenter answers
 * through getNewGuiderInfo, getStoreSaleInfoList, submitDynamicPraise or onError. Both lists page
 * through the same presenter call, and tabPosition decides which list receives a non-refresh page.
 * The unread private-chat badge is re-queried on resume and on each chat event from EventBus.
 */
package app.zalletix.view.guiderTalking;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.model.javabean.guiderTalking.AlbumAdapter;
import app.zalletix.model.javabean.guiderTalking.GuiderTalkingDynamicItemBean;
import app.zalletix.model.javabean.guiderTalking.GuiderTalkingListBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.sdk.IM.IMUnReadView;
import app.zalletix.sdk.lbs.LdyLBSCallback;
import app.zalletix.sdk.lbs.LdyLBSHelper;
import app.zalletix.sdk.rongyun.RongHelper;
import app.zalletix.utils.SysHelper;
import app.zalletix.utils.share.ShareUtil;
import app.zalletix.view.coupon.RobWelfareActivity;
import app.zalletix.view.found.NewSubbranchInfoActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.imageLoader.listener.FastBlurLoaderListener;
import com.sylarix.androidframe.Component.pictureSaver.MagnifyImageSaveTool;
import com.sylarix.androidframe.Component.pictureSaver.ShopGuideDialog;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.text.TextHandleCenter;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.rongcloud.RongMsgManager;
import com.sylarix.rongcloud.event.PrivateChatMsgReceiveEvent;
import com.sylarix.rongcloud.listener.IUnReadMsgCountListener;
import com.umeng.analytics.MobclickAgent;

import io.rong.imlib.model.Conversation;

import java.util.List;

import welrevio.amapcenter.BaseMapLocation;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.engine.QRCodeExtra;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also implements ShopGuideDialog.DialogShopGuide, so the avatar QR dialog's longClick and
 * settings callbacks arrive at the two methods at the end of this class.
 */
public class NewGuiderTalkingActivity extends LdyBaseMvpActivity<GuiderTalkingContract.View, GuiderTalkingPresenter> implements GuiderTalkingContract.View, ShopGuideDialog.DialogShopGuide {
    /**
     * Intent extra keys read in initData; the guide id and store id stored under them are sent
     * unchanged to the presenter, the chat target and the share link.
     */
    public static final String GUIDE_ID = "guide_id";
    public static final String GUIDE_NICK = "guide_nick";
    public static final String GUIDE_ALIAS = "guide_alias";
    public static final String BUSINESS_NAME = "business_name";
    public static final String STORE_ID = "store_id";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_guider_dynamic)
    RecyclerView rcvGuiderDynamic;
    @BindView(R.id.rcv_guider_album)
    RecyclerView rcvGuiderAlbum;
    @BindView(R.id.view00)
    View view00;
    @BindView(R.id.tab_guider_talking)
    TabLayout tabGuiderTalking;
    @BindView(R.id.appBar_guider_talking)
    AppBarLayout appBarGuiderTalking;
    @BindView(R.id.ctl_guider_talking)
    CollapsingToolbarLayout ctlGuiderTalking;
    @BindView(R.id.srl_guider_talking_dynamic)
    SmartRefreshLayout srlGuiderTalkingDynamic;
    @BindView(R.id.srl_guider_talking_album)
    SmartRefreshLayout srlGuiderTalkingAlbum;
    @BindView(R.id.head_shop_guide_background_fl)
    FrameLayout headShopGuideBackgroundFl;
    @BindView(R.id.head_shop_guide_background_iv)
    ImageView headShopGuideBackgroundIv;
    @BindView(R.id.head_shop_guide_background_overlay_iv)
    ImageView headShopGuideBackgroundOverlayIv;
    @BindView(R.id.head_shop_guide_photo_riv)
    ImageView headShopGuidePhotoRiv;
    @BindView(R.id.head_shop_guide_content_tv)
    TextView headShopGuideContentTv;
    @BindView(R.id.head_shop_guide_im_note_tv)
    IMUnReadView headShopGuideImNoteTv;
    @BindView(R.id.head_shop_guide_title_tv)
    TextView headShopGuideTitleTv;
    @BindView(R.id.llyt_operate)
    LinearLayout llytOperate;
    @BindView(R.id.head_shop_guide_dynamic_tv)
    TextView headShopGuideDynamicTv;
    @BindView(R.id.head_shop_guide_dynamic_indicator_view)
    View headShopGuideDynamicIndicatorView;
    @BindView(R.id.head_shop_guide_dynamic_rl)
    RelativeLayout headShopGuideDynamicRl;
    @BindView(R.id.head_shop_guide_photos_tv)
    TextView headShopGuidePhotosTv;
    @BindView(R.id.head_shop_guide_photos_indicator_view)
    View headShopGuidePhotosIndicatorView;
    @BindView(R.id.head_shop_guide_photos_rl)
    RelativeLayout headShopGuidePhotosRl;
    @BindView(R.id.head_shop_guide_stick_bottom_border_view)
    View headShopGuideStickBottomBorderView;
    @BindView(R.id.head_shop_guide_top_iv)
    ImageView headShopGuideTopIv;
    @BindView(R.id.head_shop_guide_number_tv)
    TextView headShopGuideNumberTv;
    @BindView(R.id.head_shop_guide_welfare_tv)
    TextView headShopGuideWelfareTv;
    @BindView(R.id.head_shop_guide_stick_ll)
    RelativeLayout headShopGuideStickLl;
    @BindView(R.id.head_shop_guide_rl)
    RelativeLayout headShopGuideRl;
    @BindView(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.head_shop_name_tv)
    TextView headShopNameTv;
    @BindView(R.id.head_shop_guide_path_tv)
    TextView headShopGuidePathTv;
    @BindView(R.id.center_rl)
    LinearLayout centerRl;
    @BindView(R.id.temp_view)
    View tempView;
    @BindView(R.id.temp_v)
    View tempV;

    /**
     * All five strings stay null when the intent lacks the matching extra; guideId feeds every
     * guide-info request, the chat target and the share URL.
     */
    private String guideId;
    private String guideNick;
    private String guideAlias;
    private String storeId;
    private GuiderTalkingDynamicAdapter dynamicAdapter;
    private AlbumAdapter albumAdapter;
    private View dynamicEmptyView, albumEmptyView;

    /**
     * Written only from the first dynamic item's isTop flag in setHeadViewData.
     */
    private boolean isTop;
    /**
     * 0 means the dynamic tab and 1 the album tab, matching the order tabs are added in initTab;
     * it starts at 0 because the first added tab is selected.
     */
    private int tabPosition;
    /**
     * Seeded from the App's cached customer location, then replaced when the location callback
     * fires; requests sent before that use the cached values.
     */
    private double longitude, latitude;
    /**
     * url holds the guide logo from the latest refresh and is reused as the share image, the QR
     * dialog content and the image to save.
     */
    private String city, url;
    /**
     * Filled by getStoreSaleInfoList and handed to the store detail page; until a store response
     * succeeds it is the blank instance created here.
     */
    private SubbranchInfoBean subbranchInfoBean = new SubbranchInfoBean();
    private String businessName;

    /**
     * One save tool is shared by both dialog callbacks, longClick and settings.
     */
    private MagnifyImageSaveTool imageSaveTool = new MagnifyImageSaveTool();

    @Override
    protected void onCreateMvp() {
        // Views must be bound before initData and the init methods run, because they all touch
        // bound views; the EventBus registration is paired with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setImmersion();

        // initData comes first so guideId and the title are set; initLocation seeds the
        // coordinates that onResume's store request uses.
        initData();
        initLocation();
        initTab();

        initDynamicRecycleView();
        initAlbumRecycleView();
    }

    @Override
    public void setImmersion() {
        // Requests dark status-bar text over the toolbar.
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    public GuiderTalkingPresenter createPresenter() {
        return new GuiderTalkingPresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_new_guider_talking;
    }

    /**
     * 初始获取intent
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            guideId = intent.getStringExtra(GUIDE_ID);
            guideNick = intent.getStringExtra(GUIDE_NICK);
            guideAlias = intent.getStringExtra(GUIDE_ALIAS);
            businessName = intent.getStringExtra(BUSINESS_NAME);
            storeId = intent.getStringExtra(STORE_ID);
        }

        initTittle();
    }

    private void initTittle() {
        toolbarRightIv.setVisibility(View.VISIBLE);
        toolbarRightIv.setImageResource(R.drawable.ic_title_share);
        // With no alias a fixed title is shown; otherwise the alias gets a one-character suffix,
        // so alias "A" gives "A说".
        toolbarTitle.setText(StringUtils.isEmpty(guideAlias) ? "导购说" : guideAlias + "说");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 获取当前位置
     */
    private void initLocation() {
        // Cached values give the first requests usable coordinates before a fresh fix arrives.
        latitude = App.getContext().customerLat;
        longitude = App.getContext().customerLng;
        city = App.getContext().customerCity;

        // The callback only overwrites the fields and sends no request; the new position reaches
        // the server on the next pull-to-refresh or onResume.
        LdyLBSHelper.getLocation(this, new LdyLBSCallback() {
            @Override
            public void locationData(BaseMapLocation mapLocation) {
                latitude = mapLocation.getLatitude();
                longitude = mapLocation.getLongitude();
                city = mapLocation.getCity();
            }
        });
    }

    private void initTab() {
        // Adding order fixes the positions: 0 for dynamics, 1 for album, which onTabSelected and
        // getNewGuiderInfo both rely on.
        tabGuiderTalking.addTab(tabGuiderTalking.newTab().setText("动态"));
        tabGuiderTalking.addTab(tabGuiderTalking.newTab().setText("相册"));
        tabGuiderTalking.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
                // Switching tabs only swaps which refresh layout is visible; no data is requested,
                // since both lists are filled on each refresh.
                srlGuiderTalkingDynamic.setVisibility(tabPosition == 0 ? View.VISIBLE : View.GONE);
                srlGuiderTalkingAlbum.setVisibility(tabPosition == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from a detail page reloads the header and first
        // page of both lists.
        showRequestLoading();
        // true marks a refresh: getNewGuiderInfo will replace both lists and rebuild the header.
        getPresenter().getNewGuiderInfo(true, guideId);
        getPresenter().getStoreSaleInfoList(storeId, longitude, latitude, city);
        // Unread count for the private conversation whose target id is guideId prefixed with
        // "dg_"; the badge is shown only when the count is above zero.
        RongMsgManager.getInstance().getUnreadCountWithTargetId(Conversation.ConversationType.PRIVATE, "dg_" + guideId, new IUnReadMsgCountListener() {

            @Override
            public void getUnReadMsgCount(int count) {
                if (headShopGuideImNoteTv != null) {
                    headShopGuideImNoteTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    private void initDynamicRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvGuiderDynamic.setLayoutManager(linearLayoutManager);
        dynamicAdapter = new GuiderTalkingDynamicAdapter(this);
        rcvGuiderDynamic.setAdapter(dynamicAdapter);
        // Keeps the list still while the refresh header is pulled and blocks touches on the
        // content until the refresh finishes.
        srlGuiderTalkingDynamic.setEnableHeaderTranslationContent(false);
        srlGuiderTalkingDynamic.setDisableContentWhenRefresh(true);
        // A pull reloads guide info and store info just as onResume does, but without the loading
        // dialog.
        srlGuiderTalkingDynamic.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().getNewGuiderInfo(true, guideId);
                getPresenter().getStoreSaleInfoList(storeId, longitude, latitude, city);
            }
        });
        // Load-more asks for a non-refresh page; getNewGuiderInfo appends it to the list of the
        // tab selected at that moment.
        dynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().getNewGuiderInfo(false, guideId);
            }
        });
        dynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position indexes the adapter's data list directly.
                GuiderTalkingDynamicItemBean dynamicItemBean = dynamicAdapter.getData().get(position);
                switch (view.getId()) {
                    // The first-comment view opens the detail page with type -1 and the comment
                    // view with type 1; the type is passed through to UIHelper.startDynamicDetail.
                    case R.id.item_shop_guide_first_comment_tv:
                        setDynamicDetail(dynamicItemBean, -1);
                        break;
                    case R.id.item_shop_guide_comment_tv:
                        setDynamicDetail(dynamicItemBean, 1);
                        break;
                    case R.id.item_shop_guide_like_tv:
                        // The position is kept so submitDynamicPraise can find this item when the
                        // presenter reports success; the flag sent is 1 to praise an unpraised
                        // item and 0 to cancel a praise.
                        praisedPosition = position;
                        getPresenter().submitDynamicPraise(dynamicItemBean.getThemeId(), dynamicItemBean.isPraised() ? 0 : 1);
                        break;
                    default:
                        break;
                }
            }
        });
        // Tapping the item body opens the detail the same way as the first-comment view, with type
        // -1.
        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setDynamicDetail(dynamicAdapter.getData().get(position), -1);
            }
        });
    }

    private void setDynamicDetail(GuiderTalkingDynamicItemBean dynamicItemBean, int type) {
        UIHelper.startDynamicDetail(this, dynamicItemBean.getThemeId(), type);
    }

    /**
     * Mirrors the dynamic list setup, except that album items get no click listeners; a pull on
     * either list reloads both.
     */
    private void initAlbumRecycleView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rcvGuiderAlbum.setLayoutManager(mLayoutManager);
        srlGuiderTalkingAlbum.setEnableHeaderTranslationContent(false);
        srlGuiderTalkingAlbum.setDisableContentWhenRefresh(true);
        srlGuiderTalkingAlbum.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().getNewGuiderInfo(true, guideId);
                getPresenter().getStoreSaleInfoList(storeId, longitude, latitude, city);
            }
        });
        albumAdapter = new AlbumAdapter(this);
        rcvGuiderAlbum.setAdapter(albumAdapter);

        // Album pages use the same request as dynamics, so the response lands in the album list
        // only while tabPosition is 1.
        albumAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().getNewGuiderInfo(false, guideId);
            }
        });
    }

    /**
     * Presenter callback; both refresh spinners and the loading dialog are stopped whichever tab
     * triggered the request.
     */
    @Override
    public void getNewGuiderInfo(boolean isRefresh, GuiderTalkingListBean guiderTalkingListBean) {
        srlGuiderTalkingDynamic.finishRefresh();
        srlGuiderTalkingAlbum.finishRefresh();
        dismissRequestLoading();
        // A refresh replaces both lists and the header; a load-more appends only to the current
        // tab's list, leaving the other untouched.
        if (isRefresh) {
            setHeadViewData(guiderTalkingListBean);
            dynamicAdapter.setNewData(guiderTalkingListBean.getGuiderDynamicList());
            albumAdapter.setNewData(guiderTalkingListBean.getGuiderAlbumList());
        } else {
            if (tabPosition == 0) {
                dynamicAdapter.addData(guiderTalkingListBean.getGuiderDynamicList());
            } else {
                albumAdapter.addData(guiderTalkingListBean.getGuiderAlbumList());
            }
        }

        // Load-more state is updated only for the current tab's adapter, using getTotal for
        // dynamics or getGuiderAlbumListTotal for the album, parsed from string, with the literal
        // 20.
        checkLoadMore(isRefresh, (tabPosition == 0 ? dynamicAdapter : albumAdapter), BaseParser.parseInt(tabPosition == 0 ? guiderTalkingListBean.getTotal() : guiderTalkingListBean.getGuiderAlbumListTotal()), 20);

        // Each list is checked on its own after every response, so an empty album shows its empty
        // view even while the dynamic tab is selected.
        if (ListUtils.isEmpty(dynamicAdapter.getData())) {
            showDynamicEmptyView();
        }

        if (ListUtils.isEmpty(albumAdapter.getData())) {
            showAlbumEmtyView();
        }
    }

    /**
     * The empty view is inflated once and cached in the field, then reattached on later empty
     * responses.
     */
    private void showDynamicEmptyView() {
        dynamicAdapter.isUseEmpty(true);

        if (dynamicEmptyView == null) {
            dynamicEmptyView = getLayoutInflater().inflate(R.layout.empty_view_dynamic, null);
        }

        dynamicAdapter.setEmptyView(dynamicEmptyView);
    }

    private void showAlbumEmtyView() {
        albumAdapter.isUseEmpty(true);

        if (albumEmptyView == null) {
            albumEmptyView = getLayoutInflater().inflate(R.layout.empty_view_photos, null);
        }

        albumAdapter.setEmptyView(albumEmptyView);
    }

    private void setHeadViewData(GuiderTalkingListBean guiderTalkingListBean) {
        String back = guiderTalkingListBean.getGuiderBack();
        // With a background URL the image is fetched as a bitmap and blurred into the background
        // view under one overlay; without it no image is loaded and a different overlay drawable
        // is used.
        if (!StringUtils.isEmpty(back)) {
            FastBlurLoaderListener listener = new FastBlurLoaderListener(this, this.headShopGuideBackgroundIv, 20);
            WelreVioImageLoader.getInstance().getBitmap(this, back, listener);
            headShopGuideBackgroundOverlayIv.setImageResource(R.drawable.shape_shop_guider_head_back);
        } else {
            headShopGuideBackgroundOverlayIv.setImageResource(R.drawable.shape_red_guider_head_back);
        }

        // Stored for share, QR dialog and image saving; the avatar falls back to the default guide
        // drawable.
        url = guiderTalkingListBean.getGuiderLogo();
        WelreVioImageLoader.getInstance().loadCircleImage(url, R.drawable.img_default_guider, headShopGuidePhotoRiv);
        StringUtils.setText(headShopGuideTitleTv, guiderTalkingListBean.getGuiderNick());

        // Three coupons give "3张券可抢" with the characters from 0 to 1, the leading count digit,
        // coloured #ff0000; an empty or absent list hides the icon and clears the text.
        List couponList = guiderTalkingListBean.getCouponList();
        if (!ListUtils.isEmpty(couponList)) {
            headShopGuideTopIv.setVisibility(View.VISIBLE);
            headShopGuideNumberTv.setText(SpannableStringUtil.getColoredText(couponList.size() + "张券可抢", "#ff0000", 0, 1));
        } else {
            headShopGuideTopIv.setVisibility(View.GONE);
            headShopGuideNumberTv.setText("");
        }

        // The stick row follows the first dynamic's isTop: "1" shows it, anything else hides it;
        // an empty list leaves isTop and the row as they were.
        if (!ListUtils.isEmpty(guiderTalkingListBean.getGuiderDynamicList())) {
            isTop = BaseParser.parseInt(guiderTalkingListBean.getGuiderDynamicList().get(0).getIsTop()) == 1;
            headShopGuideStickLl.setVisibility(isTop ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Presenter callback for store info; failed responses are ignored and leave the header and
     * subbranchInfoBean as they were.
     */
    @Override
    public void getStoreSaleInfoList(BaseAnalysis baseAnalysis) {
        if (baseAnalysis.success()) {
            try {
                // The result is re-serialized and parsed so the nested "tmallShopStoreModel"
                // object can be read.
                JSONObject jsonObject = new JSONObject(baseAnalysis.getResult().toString());
                JSONObject tmallShopStoreModel = (JSONObject) jsonObject.opt("tmallShopStoreModel");

                // optString gives an empty string for a missing key, so missing name or city
                // blanks the text rather than throwing.
                headShopNameTv.setText(tmallShopStoreModel.optString("storeName"));
                // distance arrives as a string, is parsed to a double and then formatted by
                // TextHandleCenter for display.
                headShopGuidePathTv.setText((TextHandleCenter.getDistanceText(BaseParser.parseDouble(tmallShopStoreModel.optString("distance")))));
                // getString throws JSONException when "storeId" is missing; the catch then leaves
                // the name and distance already set but the city unset.
                subbranchInfoBean.setStoreId(tmallShopStoreModel.getString("storeId"));
                subbranchInfoBean.setCity(tmallShopStoreModel.optString("city"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set by the like-button tap before the praise request is sent.
     */
    private int praisedPosition;

    /**
     * On success the item is changed locally instead of reloading: praised with count 5 becomes
     * "4" and "0", unpraised with 5 becomes "6" and "1".
     */
    @Override
    public void submitDynamicPraise() {
        GuiderTalkingDynamicItemBean dynamicItemBean = dynamicAdapter.getData().get(praisedPosition);
        // The count must change before isPraised flips, because both lines read the old praised
        // state.
        dynamicItemBean.setPraiseNum(dynamicItemBean.isPraised() ? dynamicItemBean.getPraiseNum() - 1 + "" : dynamicItemBean.getPraiseNum() + 1 + "");
        dynamicItemBean.setIsPraised(dynamicItemBean.isPraised() ? "0" : "1");
        // Redraws the whole list so the changed count and praise state show.
        dynamicAdapter.notifyDataSetChanged();
    }

    /**
     * Only stops the loading indicators; existing list data, header and empty views stay as they
     * were.
     */
    @Override
    public void onError() {
        dismissRequestLoading();
        srlGuiderTalkingAlbum.finishRefresh();
        srlGuiderTalkingDynamic.finishRefresh();
    }

    /**
     * center_v, the distance text and the guide title all open the store detail page.
     */
    @OnClick({R.id.center_v, R.id.head_shop_guide_title_tv, R.id.head_shop_guide_content_tv, R.id.head_shop_guide_path_tv, R.id.head_shop_guide_photo_riv, R.id.head_shop_guide_top_iv, R.id.toolbar_right_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.center_v:
            case R.id.head_shop_guide_path_tv:
            case R.id.head_shop_guide_title_tv:
                startSubbranchInfoActivity();
                break;
            case R.id.head_shop_guide_content_tv:
                MobclickAgent.onEvent(this, "guiderContactEvent");
                contactGuider();
                break;
            case R.id.head_shop_guide_photo_riv:
                MobclickAgent.onEvent(this, "guiderHeaderEvent");
                // The QR dialog opens only once a logo URL has been loaded; it receives this
                // activity as its callback.
                if (!StringUtils.isEmpty(url)) {
                    new ShopGuideDialog(this)
                            .setShopGuideDialog(this)
                            .setQRString(url)
                            .show();
                }
                break;
            case R.id.head_shop_guide_top_iv:
                MobclickAgent.onEvent(this, "guiderWelfareEvent");
                // Opens the welfare page with no extras.
                startActivity(new Intent(this, RobWelfareActivity.class));
                break;
            case R.id.toolbar_right_iv:
                startShare();
                break;
            default:
                break;
        }
    }

    /**
     * Starts a private chat targeting guideId.
     */
    private void contactGuider() {
        RongHelper.getInstance().startPrivateChat(this,
                guideId);
    }

    /**
     * 店铺信息
     */
    private void startSubbranchInfoActivity() {
        // Passes subbranchInfoBean under the "subbranchInfo" key, blank until the store response
        // has filled it.
        MobclickAgent.onEvent(this, "guiderBranchDetailEvent");

        Intent intent = new Intent(this, NewSubbranchInfoActivity.class);
        intent.putExtra("subbranchInfo", subbranchInfoBean);
        startActivity(intent, false);
    }

    private void startShare() {
        MobclickAgent.onEvent(this, "guiderShareEvent");
        //开始分享
        ShareBean shareBean = new ShareBean();
        // Title text uses the guider alias from SysHelper, not the guideAlias extra used for the
        // QR name.
        shareBean.setTitle("快来认领一个24小时为你服务的专属" + SysHelper.getGuiderAlias(this) + "吧~");

        // The share image is the guide logo, or the default image URL when no logo has been
        // loaded.
        if (!StringUtils.isEmpty(url)) {
            shareBean.setImageDesc(url);
        } else {
            shareBean.setImageDesc(Constants.getDefaultImageUrl());
        }

        // With guideId "12" and customer id "34" this builds the H5 base plus
        // "/shoppingExclusiveGuide?guideId=12&shareAgentId=34" before the common share parameters
        // are added.
        String wechatTargetUrl = Constants.getLdyH5Url() + "/shoppingExclusiveGuide?guideId=" + guideId + "&shareAgentId=" + Constants.getCustomerId();
        shareBean.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(wechatTargetUrl));
        // Content is the guide nickname, or a newline followed by the business name when no
        // nickname was passed.
        if (!StringUtils.isEmpty(guideNick)) {
            shareBean.setContent(guideNick);
        } else {
            shareBean.setContent("\n" + businessName);
        }

        //二维码
        QRCodeExtra extra = new QRCodeExtra();
        extra.setQrName("扫码认领专属" + guideAlias);
        shareBean.setExtra(extra);
        // The platform list is chosen from the built ShareBean; the last two arguments are passed
        // as null.
        ShareUtil.share(this, shareBean, SharePlatformCenter.getSharePlatform(shareBean), null, null);
    }

    /**
     * 接受消息并刷新
     *
     * @param privateChatMsgReceiveEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRcMessageNum(PrivateChatMsgReceiveEvent privateChatMsgReceiveEvent) {
        // Delivered on the main thread, so the badge is updated directly; the event's contents are
        // not read, the count is queried again.
        if (privateChatMsgReceiveEvent != null) {
            RongMsgManager.getInstance().getUnreadCountWithTargetId(Conversation.ConversationType.PRIVATE, "dg_" + guideId, new IUnReadMsgCountListener() {

                @Override
                public void getUnReadMsgCount(int count) {
                    if (headShopGuideImNoteTv != null) {
                        headShopGuideImNoteTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests registered under this activity and unregisters from EventBus,
        // pairing with the registration in onCreateMvp.
        super.onDestroy();
        RequestApi.getInstance().cancleAll(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void longClick(ShopGuideDialog dialog) {
        // Opens the image save dialog for the current logo URL; settings below does the same.
        imageSaveTool.setSaveDialog(this, url);
    }

    @Override
    public void settings(ShopGuideDialog dialog) {
        imageSaveTool.setSaveDialog(this, url);
    }
}
