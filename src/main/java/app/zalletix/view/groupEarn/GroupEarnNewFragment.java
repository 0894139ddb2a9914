/*
 * Runs a group-earning page whose layout is chosen by a link type passed in the fragment
 * arguments. Type 1 shows a pageable, pull-to-refresh product list; type 2 shows only an embedded
 * web page; type 3 shows tabs, the list and the web page, plus a header menu, a bulletin list and
 * a new-user reward section. Requests go out through GroupEarnNewPresenter and NewUserEarnPresent,
 * and their results come back through the contract callbacks. Those callbacks fill the adapters
 * and also move through a chain of WeChat-authorisation, reward and share dialogs.
 * onViewCreatedMvp reads the arguments and builds the views before lazyLoadData creates the second
 * presenter and the dialogs, and EventBus stays registered from view creation until onDestroyView.
 */
package app.zalletix.view.groupEarn;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.event.WeChatAuthEvent;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.model.javabean.customer.MyInfoBean;
import app.zalletix.model.javabean.groupEarn.BenefitsBean;
import app.zalletix.model.javabean.groupEarn.GroupEarnAwardBean;
import app.zalletix.model.javabean.groupEarn.GroupEarnHeadBean;
import app.zalletix.model.javabean.groupEarn.GroupEarnItemBean;
import app.zalletix.model.javabean.groupEarn.NewUserAwardBean;
import app.zalletix.model.javabean.groupEarn.ReceiveFreeGroupCardBean;
import app.zalletix.model.javabean.groupEarn.ShareTemplate;
import app.zalletix.presenter.productDetail.ProductPresenter;
import app.zalletix.utils.CountDownUtil;
import app.zalletix.utils.RecycleSpaceDecoration;
import app.zalletix.view.H5.CommonWebView;
import app.zalletix.view.commission.NewMyCommissionActivity;
import app.zalletix.view.customer.MyInfoActivity;
import app.zalletix.view.homepage.customadapter.adapter.BaseRecyclerAdapter;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.productDetail.widget.UPMarqueeView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.BaseAnalysis;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * @desc  帮点赚
 */
public class GroupEarnNewFragment extends LdyBaseMvpFragment<GroupEarnNewContract.View, GroupEarnNewPresenter> implements
        GroupEarnNewContract.View, ProductPresenter.CollectCallbackListener, NewUserEarnContract,
        WeChatAuthSuccessDialog.IReceiveCallback, WeChatAuthDialog.IWeChatAuthCallback{

    /**
     * Bundle keys written by newInstance and read back in onViewCreatedMvp. Bundle.getInt returns
     * 0 for a missing key, so a mismatch leaves promotionId and linkType at 0, and every switch on
     * linkType then falls through to its default branch.
     */
    private static final String PROMOTION_ID = "PROMOTION_ID";
    private static final String PAGE_LINK_TYPE = "PAGE_LINK_TYPE";

    @BindView(R.id.tvGroupBuyTab)
    TextView tvGroupBuyTab;
    @BindView(R.id.tvHelpClick)
    TextView tvHelpClick;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Adapter for the main product list. Its rows are replaced or extended by
     * showGroupEarnOnListData, and its row indexes are what currentCollectPosition refers to.
     */
    private GroupEarnAdapter mAdapter;
    private ProductPresenter productPresenter;

    /**
     * Sent with the type 3 header request and with the type 1 today-earn list request.
     */
    private int promotionId;
    /**
     * Index of the row whose favourite button was tapped last. requestSuccess reads it when the
     * presenter replies, so it must still point at the same row when the reply arrives.
     */
    private int currentCollectPosition;
    /*1:tvGroupBuyTab 选中 2：tvHelpClick 选中*/
    private int currentSecondType = 2;


    /**
     * Stays null until getLinkUrl3 delivers a header. While it is null, the two tab buttons in
     * onClick that need its URLs do nothing.
     */
    private GroupEarnHeadBean groupEarnHeadBean;


    @BindView(R.id.lnTab)
    LinearLayout lnTab;
    @BindView(R.id.lnTabSecond)
    LinearLayout lnTabSecond;
    @BindView(R.id.rvMenuContent)
    RecyclerView rvMenuContent;
    @BindView(R.id.webView)
    CommonWebView webView;
    @BindView(R.id.ad_recyclerview)
    RecyclerView adRecycle;
    /**
     * Bulletin adapter, created with no data in onViewCreatedMvp and filled by updateBulletinData.
     */
    private BaseRecyclerAdapter mAdAdapter;

    @BindView(R.id.tvBdDay)
    TextView tvBdDay;
    @BindView(R.id.tvEarnCount)
    TextView tvEarnCount;
    @BindView(R.id.viewDiv)
    View viewDiv;
    @BindView(R.id.lnNewUserAward)
    LinearLayout lnNewUserAward;
    @BindView(R.id.rvProductContent)
    RecyclerView rvProductContent;
    @BindView(R.id.marqueeView)
    UPMarqueeView marqueeView;

    /**
     * 倒计时干活的
     */
    private final CountDownUtil countDownUtil = new CountDownUtil();
    @BindView(R.id.tvCardCount)
    TextView tvCardCount;
    /**
     * Free group-card banner. updateFreeCardData shows it only while there is a countdown and at
     * least one card, and the countdown's onFinish hides it again.
     */
    @BindView(R.id.flFreeGroupCard)
    FrameLayout flFreeGroupCard;
    @BindView(R.id.tvCountDownTimer)
    TextView tvCountDownTimer;

    //完善信息
    @BindView(R.id.flCompleteInfo)
    ConstraintLayout flCompleteInfo;
    @BindView(R.id.tvRewardTip)
    TextView tvRewardTip;

    private NewUserEarnAwardAdapter newUserEarnAwardAdapter;
    /**
     * Created only in lazyLoadData, so onResume checks it for null. Every callback that uses it
     * directly assumes lazyLoadData has already run.
     */
    private NewUserEarnPresent newUserEarnPresent;
    private WeChatAuthSuccessDialog weChatAuthSuccessDialog;
    private WeChatAuthDialog weChatAuthDialog;
    /**
     * Holds the "showMp" value from the last benefit-claim reply. In three places, "1" opens the
     * auth-success dialog instead of requesting a share template.
     */
    private String showMp;
    private int linkType;
    /**
     * True while an authorisation code is being sent to the presenter. The WeChat event handler
     * drops events until wechatAuthSuccess or wechatAuthFail clears it.
     */
    private boolean isAuth;
    public GroupEarnNewFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment GroupEarnNewFragment.
     */
    public static GroupEarnNewFragment newInstance(int promotionId, int linkType) {
        // The ids go into the arguments Bundle rather than into fields, so they survive when the
        // system recreates the fragment.
        GroupEarnNewFragment fragment = new GroupEarnNewFragment();
        Bundle args = new Bundle();
        args.putInt(PROMOTION_ID, promotionId);
        args.putInt(PAGE_LINK_TYPE, linkType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void lazyLoadData() {

        //获取页面布局数据
        switch (linkType) {
            case 3:
                mRefreshLayout.autoRefresh();
                getPresenter().getLinkType3Detail(String.valueOf(promotionId));
                break;
            case 2:
                getPresenter().getLinkType2Detail();
                break;
            case 1:
                mRefreshLayout.autoRefresh();
                break;
            default:
                break;
        }
        // The new-user presenter and both dialogs are created for every link type, after the page
        // request. The callbacks are wired here so that replies reach this fragment.
        newUserEarnPresent = new NewUserEarnPresent(mContext);
        newUserEarnPresent.setNewUserEarnContract(this);
        weChatAuthSuccessDialog = new WeChatAuthSuccessDialog(requireActivity());
        weChatAuthDialog = new WeChatAuthDialog(requireActivity());
        weChatAuthSuccessDialog.setiReceiveCallback(this);
        weChatAuthDialog.setChatAuthCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the new-user award data each time the page resumes. The null check skips this
        // before lazyLoadData has created the presenter.
        if (newUserEarnPresent != null){
            newUserEarnPresent.getNewUserEarnAwardData(false);
        }

    }

    @Override
    public GroupEarnNewPresenter createPresenter() {
        return new GroupEarnNewPresenter(mContext);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_group_earn_new;
    }

    @Override
    protected void onViewCreatedMvp() {
        // Registered before anything else and unregistered in onDestroyView, so the two @Subscribe
        // handlers can reach views only while they exist.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        // The arguments are read before initViews because initViews uses linkType to choose the
        // adapter's initial state.
        promotionId = bundle.getInt(PROMOTION_ID);
        linkType = bundle.getInt(PAGE_LINK_TYPE);
        initViews();
        // Type 3 shows the tabs, the list and the web page; type 2 shows only the web page; type 1
        // shows only the list. Any other value keeps the visibility from the layout.
        switch (linkType) {
            case 3:
                lnTab.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.VISIBLE);
                break;
            case 2:
                lnTab.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                break;
            case 1:
                lnTab.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                break;
            default:
                break;
        }


        // Adds a 5dp spacing decoration to the benefits grid, whose span count is set later in
        // getNewUserEarnSuccess.
        rvProductContent.addItemDecoration(new RecycleSpaceDecoration(2, SizeUtils.dp2px(5), false));

        newUserEarnAwardAdapter = new NewUserEarnAwardAdapter(mContext, R.layout.item_new_user_award_product);
        rvProductContent.setAdapter(newUserEarnAwardAdapter);
        newUserEarnAwardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A visitor is logged out instead of acting. A tap on the goods card claims the
                // benefit by that row's type, and the reply arrives in receiveBenefitsSuccess. A
                // tap on the withdraw button opens the commission page.
                if (view.getId() == R.id.clGoods){
                    if (Constants.isVisitorMode(mContext)){
                        Constants.logout(mContext, "");
                        return;
                    }
                    BenefitsBean benefitsBean = newUserEarnAwardAdapter.getData().get(position);
                    newUserEarnPresent.receiveBenefits(String.valueOf(benefitsBean.getType()));
                }else if (view.getId() == R.id.tvWithdrawNow){
                    if (Constants.isVisitorMode(mContext)){
                        Constants.logout(mContext, "");
                        return;
                    }
                    //立即提现
                    startActivity(new Intent(getActivity(), NewMyCommissionActivity.class), false);
                }
            }
        });

        adRecycle.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Nested scrolling is turned off so the bulletin list scrolls together with its enclosing
        // container.
        adRecycle.setNestedScrollingEnabled(false);
        mAdAdapter = new BaseRecyclerAdapter(null, requireActivity());
        adRecycle.setAdapter(mAdAdapter);
    }

    /**
     * 跑马灯广告
     */
    public void updateBulletinData(List<BaseDataBean> bullentinList) {
        // When ListUtils reports the list as empty, the bulletin area is hidden and the adapter
        // keeps its previous rows.
        if (ListUtils.isEmpty(bullentinList)) {
            adRecycle.setVisibility(View.GONE);
        } else {
            adRecycle.setVisibility(View.VISIBLE);
            mAdAdapter.setNewData(bullentinList);
        }

    }

    private void initViews() {
        // Header translation is turned off, and the content stops responding to touches while a
        // refresh runs. A pull-down reloads the first page.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryData(true);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        productPresenter = new ProductPresenter(getActivity());
        productPresenter.setCollectCallbackListener(this);
        mAdapter = new GroupEarnAdapter(getActivity(), R.layout.item_group_earn);
        // Only type 3 has tabs, so only type 3 starts the adapter on the selected tab (2 by
        // default); types 1 and 2 pass 0.
        mAdapter.setGroupEarnState(linkType == 3 ? currentSecondType : 0);
        mAdapter.openLoadAnimation();
        // The empty view is attached but switched off until the first result arrives.
        // showGroupEarnOnListData switches it on, so the placeholder does not show before any data
        // has loaded.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        mAdapter.setEmptyView(emptyView);
        mAdapter.isUseEmpty(false);

        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is turned off while the next page loads, so a refresh and a
                // load-more never run together. showGroupEarnOnListData turns it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupEarnItemBean groupEarnItemBean = mAdapter.getData().get(position);
                Log.i("464564", "onItemClick: " + groupEarnItemBean.getSponId());
                // A row with a positive sponId opens the detail page with that sponsor id. Rows
                // with 0 or a negative value open the plain goods detail.
                if (groupEarnItemBean.getSponId() > 0) {
                    UIHelper.openGoodsDetail(mContext, String.valueOf(groupEarnItemBean.getBusinessItemId()), String.valueOf(groupEarnItemBean.getSponId()), "0");
                } else {
                    UIHelper.startGoodsDetail(mContext, String.valueOf(groupEarnItemBean.getBusinessItemId()));
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is recorded before the request so that requestSuccess knows which
                // row to flip.
                currentCollectPosition = position;
                GroupEarnItemBean groupEarnItemBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tvCollect:
                        // Sends the opposite of the current flag: isFavorite 0 sends 1 (collect),
                        // and any other value sends 0 (cancel).
                        int isLiked = groupEarnItemBean.getIsFavorite() == 0 ? 1 : 0;
                        productPresenter.submitNewCustomerFavor(Constants.getCustomerId(), 1, String.valueOf(groupEarnItemBean.getBusinessItemId()), isLiked);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @OnClick({R.id.tvGroupBuyTab, R.id.tvHelpClick, R.id.tvRecommendProduct, R.id.tvFreeBuy,
            R.id.tvBdRecord,R.id.ivClose,R.id.flCompleteInfo})
    protected void onClick(View view) {
        switch (view.getId()) {
            // Each tab click sets the tab type, starts a refresh that reloads the list with the
            // new type, swaps the two tab colours and tells the adapter which tab it is drawing.
            case R.id.tvGroupBuyTab:
                currentSecondType = 1;
                mRefreshLayout.autoRefresh();
                tvGroupBuyTab.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                tvHelpClick.setTextColor(ContextCompat.getColor(mContext, R.color.dark_text_color));
                mAdapter.setGroupEarnState(currentSecondType);
                break;
            case R.id.tvHelpClick:
                currentSecondType = 2;
                mRefreshLayout.autoRefresh();
                tvGroupBuyTab.setTextColor(ContextCompat.getColor(mContext, R.color.dark_text_color));
                tvHelpClick.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                mAdapter.setGroupEarnState(currentSecondType);
                break;
            case R.id.tvRecommendProduct:
                //推荐赚
                if (groupEarnHeadBean == null) {
                    return;
                }
                UIHelper.startThirdPartFunPage(mContext, groupEarnHeadBean.getTab2Url());
                break;
            case R.id.tvFreeBuy:
                //0元购
                if (groupEarnHeadBean == null) {
                    return;
                }
                UIHelper.startThirdPartFunPage(mContext, groupEarnHeadBean.getTab3Url());
                break;
            case R.id.tvBdRecord:
                // Visitors are sent to logout instead of to the record page.
                if (Constants.isVisitorMode(requireContext())) {
                    Constants.logout(mContext, "");
                    return;
                }
                //帮点人数明细
                startActivity(new Intent(getActivity(), BdRecordActivity.class), false);
                break;
            case R.id.ivClose:
                // Hides the completion banner only until getLinkUrl3 runs again with isInfo "1" or
                // this view is rebuilt.
                flCompleteInfo.setVisibility(View.GONE);
                break;
            case R.id.flCompleteInfo:
                startActivity(new Intent(getActivity(), MyInfoActivity.class), false);
                break;
            default:
                break;
        }
    }


    public void queryData(boolean refresh) {
        // sponId comes from the hosting activity's intent extra, which is null when the extra is
        // absent. It is "" when the fragment is not attached, because requireActivity would throw
        // then. Type 1 loads the today-earn list by promotionId; every other type loads the list
        // for the current tab.
        String sponId = isAdded() ? requireActivity().getIntent().getStringExtra("sponId") : "";
        if (linkType == 1) {
            getPresenter().getTodayEarnList(refresh, sponId, promotionId);
        } else {
            //linkType 2 3
            getPresenter().getBdList(refresh, sponId, currentSecondType);
        }

    }

    @Override
    public void showGroupEarnOnListData(boolean refresh, GroupEarnAwardBean bean) {
        // Turns refresh back on after a load-more disabled it, ends the refresh animation, and
        // from now on allows the empty view to show.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        // A null bean or an empty page means there are no more pages. On a refresh the adapter's
        // data is cleared; otherwise it is left as it is.
        if (bean == null || !ListUtils.notEmpty(bean.getList())) {
            if (refresh) {
                mAdapter.setNewData(new ArrayList<GroupEarnItemBean>());
            }
            mAdapter.loadMoreEnd();
            return;
        }
        // The server's current time for this page goes to the adapter.
        mAdapter.setCurrentTime(bean.getCurrentTime());
        List<GroupEarnItemBean> list = bean.getList();
        // A refresh replaces the rows; a later page is appended after them.
        if (refresh) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // Decides, from the server's total size and the presenter's page size, how load-more
        // continues after this page.
        checkLoadMore(refresh, mAdapter, bean.getTotalSize(), getPresenter().getPageSize());
    }

    @Override
    public void getBulletinData(List<BaseDataBean> baseDataBeanList) {
        updateBulletinData(baseDataBeanList);
    }

    /**
     * linkType = 2 的数据
     *
     * @param url 拼装之后的H5页面
     */
    @Override
    public void getLinkUrl2(String url) {
        // The already-assembled URL goes into the embedded web view.
        loadWebUrl(url);
    }


    /**
     * linkType = 3 的数据
     *
     * @param groupEarnHeadBean 头部布局数据
     */
    @Override
    public void getLinkUrl3(GroupEarnHeadBean groupEarnHeadBean, List<BaseDataBean> list) {
        // A null header changes nothing, and an earlier header stays in use.
        if (groupEarnHeadBean == null) {
            return;
        }
        this.groupEarnHeadBean = groupEarnHeadBean;
        // Without icons the menu list is hidden; otherwise setMenuData builds a new adapter for
        // it.
        if (!ListUtils.isEmpty(groupEarnHeadBean.getIconList())) {
            setMenuData(groupEarnHeadBean);
        } else {
            //无左上角文字标签
            rvMenuContent.setVisibility(View.GONE);
        }
        updateBulletinData(list);

        //linkType3 需要显示新用户奖励布局
        getNewUserEarnSuccess(groupEarnHeadBean.getBenefit());

        //linkType3 需要展示新人完善积分
        if ("1".equals(groupEarnHeadBean.getIsInfo()) && !Constants.isVisitorMode(mContext)) {
            // SpanUtils applies a style to the text appended just before it. The label and the
            // trailing points word are set to 11 (the true argument selects dp), while the number
            // keeps the default size. For example, signInfoNum 50 shows as three lines: label, 50,
            // points.
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("奖励\n").setFontSize(11, true);
            spanUtils.append(groupEarnHeadBean.getSignInfoNum()).append("\n积分").setFontSize(11, true);
            tvRewardTip.setText(spanUtils.create());
            flCompleteInfo.setVisibility(View.VISIBLE);
        }
    }

    private void setMenuData(GroupEarnHeadBean groupEarnHeadBean) {
        rvMenuContent.setVisibility(View.VISIBLE);
        // Builds a new menu adapter on each call. Its click listener reads the icon from the same
        // list that was given to the adapter.
        final GroupEarnMenuAdapter mMenuAdapter = new GroupEarnMenuAdapter(R.layout.item_group_earn_menu);
        rvMenuContent.setAdapter(mMenuAdapter);
        mMenuAdapter.setNewData(groupEarnHeadBean.getIconList());
        mMenuAdapter.setOnItemClickListener(
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        GroupEarnHeadBean.GroupEarnHeadMenuBean groupEarnHeadMenuBean = groupEarnHeadBean.getIconList().get(position);
                        // The tapped icon becomes a BaseModel for the ad router: its link tab
                        // becomes the id, its link type becomes the type, its icon text becomes
                        // the title, and its link value is used as both the URL and the link
                        // value.
                        BaseModel model = new BaseModel();
                        model.setLinkId(groupEarnHeadMenuBean.getLinkTab());
                        model.setType(groupEarnHeadMenuBean.getLinkType());
                        model.setUrl(groupEarnHeadMenuBean.getLinkValue());
                        model.setTitle(groupEarnHeadMenuBean.getIconText());
                        model.setLinkValue(groupEarnHeadMenuBean.getLinkValue());
                        UIHelper.startADDetail(mContext, model);
                    }
                }
        );
    }

    private void loadWebUrl(String url) {
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageUrl(url);
        // The activity, page bean, usage type and path are set through initWebView before load is
        // called last.
        webView.setActivity(requireActivity());
        webView.setWebPageBean(webPageBean);
        webView.setUsageType(CommonWebView.COMMON_WEBVIEW_TYPE_PART);
        webView.initWebView("/LDY");
        webView.load();
    }

    @Override
    public void requestSuccess() {
        // Flips the recorded row's flag to match the request sent. 0 becomes 1 with the collected
        // toast, and any other value becomes 0 with the cancelled toast. Only that row is redrawn.
        if (mAdapter.getData().get(currentCollectPosition).getIsFavorite() == 0) {
            mAdapter.getData().get(currentCollectPosition).setIsFavorite(1);
            ToastUtil.showToast(requireContext(), "成功收藏该商品~");
        } else {
            mAdapter.getData().get(currentCollectPosition).setIsFavorite(0);
            ToastUtil.showToast(requireContext(), "取消收藏该商品~");
        }
        mAdapter.notifyItemChanged(currentCollectPosition);
    }

    @Override
    public void getNewUserEarnSuccess(NewUserAwardBean bean) {
        // A null result leaves the section as it was; otherwise the divider is shown.
        if (bean == null) {
            return;
        }
        viewDiv.setVisibility(View.VISIBLE);
        // A showSeries of 0 hides the streak block, and a showNewBenefits of 0 hides the benefits
        // grid. Any other value shows them.
        if (bean.getShowSeries() == 0) {
            lnNewUserAward.setVisibility(View.GONE);
        } else {
            lnNewUserAward.setVisibility(View.VISIBLE);
        }
        if (bean.getShowNewBenefits() == 0) {
            rvProductContent.setVisibility(View.GONE);
        } else {
            rvProductContent.setVisibility(View.VISIBLE);
        }

        List<View> viewList = new ArrayList<>();
        // The marquee is rebuilt only when details are present. Each entry is inflated without
        // attaching, because the marquee takes ownership of the views.
        if (bean.getSuccessSponDetails() != null) {
            for (NewUserAwardBean.SuccessSponDetails successSponDetails : bean.getSuccessSponDetails()) {
                View view = LayoutInflater.from(requireContext()).inflate(R.layout.view_new_user_reward, marqueeView, false);
                CircleImageView ivEarnAvatar = view.findViewById(R.id.ivEarnAvatar);
                TextView tvEarnInfo = view.findViewById(R.id.tvEarnInfo);
                // An empty avatar URL falls back to a fixed default image.
                String headImage = StringUtils.isEmpty(successSponDetails.getAvatarUrl()) ? "https://img.example/headImage.png" : successSponDetails.getAvatarUrl();
                WelreVioImageLoader.getInstance().loadImage(headImage, ivEarnAvatar);
                String nickName = successSponDetails.getNickName() != null ? successSponDetails.getNickName() : "";
                // A null nickname becomes an empty string. A name longer than 8 characters keeps
                // its first 8 followed by "...". For example, a 10-character name shows 8
                // characters and the ellipsis, while an 8-character name is shown unchanged.
                String showName = nickName.length() > 8 ? nickName.substring(0, 8) + "..." : nickName;
                String showInfo = String.format("%s 分到%s元", showName, successSponDetails.getCommission());
                tvEarnInfo.setText(showInfo);
                viewList.add(view);
            }
            marqueeView.setViews(viewList);
        }

        List<BenefitsBean> benefitsList = bean.getBenefitsList();
        if (benefitsList != null) {
            //一个商品横向 多个就分两列
            GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(),
                    benefitsList.size() <= 1 ? 1 : 2);
            rvProductContent.setLayoutManager(gridLayoutManager);
            newUserEarnAwardAdapter.setNewData(benefitsList);
        }

        // A bdCompleted of 1 shows the fixed completion text at size 13. Otherwise two spans are
        // built, where the colour applies only to the number appended just before it. For example,
        // needBdNum 7 and seriesBdNum 3 show 7 and 3 in the main colour.
        if (bean.getBdCompleted() == 1) {
            tvBdDay.setText("你已完成连续帮点赚");
            tvEarnCount.setText("要保持帮点分钱喔~");
            tvBdDay.setTextSize(13);
            tvEarnCount.setTextSize(13);
        } else {
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("连续帮点").append(String.valueOf(bean.getNeedBdNum()))
                    .setForegroundColor(ContextCompat.getColor(mContext,R.color.main_color))
                    .append("天赚");
            tvBdDay.setText(spanUtils.create());

            SpanUtils spanUtils2 = new SpanUtils();
            spanUtils2.append("已连续帮点").append(String.valueOf(bean.getSeriesBdNum()))
                    .setForegroundColor(ContextCompat.getColor(mContext,R.color.main_color))
                    .append("天");
            tvEarnCount.setText(spanUtils2.create());
        }

        // The free-card banner is refreshed from the same result, which may restart the countdown.
        updateFreeCardData(bean.getCurrentTime(), bean.getCountdownTime(), bean.getSoloNum());

    }

    private void updateFreeCardData(String currentTime, String countdownTime, int soloNum) {

        // The banner is hidden when there is no countdown text or when soloNum is 0 or less.
        if (StringUtils.isEmpty(countdownTime) || soloNum <= 0) {
            flFreeGroupCard.setVisibility(View.GONE);
        } else {
            flFreeGroupCard.setVisibility(View.VISIBLE);
            SpanUtils spanUtils = new SpanUtils();
            // The bold, 15dp and colour_FE9A18 styles apply only to the count. For example,
            // soloNum 3 shows the opening text, a bold 3, and then the closing text.
            tvCardCount.setText(spanUtils
                    .append("你有").append(String.valueOf(soloNum))
                    .setFontSize(15, true)
                    .setTypeface(Typeface.DEFAULT_BOLD)
                    .setForegroundColor(ContextCompat.getColor(requireActivity(), R.color.color_FE9A18))
                    .append("张免拼卡请尽快使用~").create());
            startCountDownTimer(currentTime, countdownTime);
        }

    }

    @Override
    public void receiveBenefitsSuccess(BaseAnalysis baseAnalysis) {
        try {
            // An isWxOAuth of "0" opens the authorisation dialog if it is not already open.
            // Otherwise, a showMp of "1" opens the success dialog if it is not already open, and
            // every other case requests a share template, which opens the award dialog on success.
            String isWxOAuth = baseAnalysis.getStringFromResult("isWxOAuth");
            showMp = baseAnalysis.getStringFromResult("showMp");
            if ("0".equals(isWxOAuth)){
                if (!weChatAuthDialog.isShowing()){
                    weChatAuthDialog.show();
                }
            }else {
                if ("1".equals(showMp) && !weChatAuthSuccessDialog.isShowing()){
                    weChatAuthSuccessDialog.show();
                }else {
                    newUserEarnPresent.getCustomShareTemplate();
                }
            }
        } catch (JSONException e) {
            // If reading the result fails, the flow falls back to requesting the share template.
            // showMp keeps its earlier value when isWxOAuth was the value that failed.
            e.printStackTrace();
            newUserEarnPresent.getCustomShareTemplate();
        }


    }

    @Override
    public void getShareTemplateSuccess(ShareTemplate shareTemplate) {
        // Each template result opens a new award dialog.
        NewUserEarnAwardDialog newUserEarnAwardDialog = new NewUserEarnAwardDialog(requireActivity());
        newUserEarnAwardDialog.setData(shareTemplate);
        newUserEarnAwardDialog.show();
    }

    @Override
    public void wechatAuthSuccess() {
        // Clears the in-progress flag so later auth events are handled, then opens the success
        // dialog unless it is already open.
        isAuth = false;
        if (weChatAuthSuccessDialog.isShowing()){
            return;
        }
        weChatAuthSuccessDialog.show();
    }

    @Override
    public void wechatAuthFail() {
        // Clearing the flag lets the next auth event start a new attempt.
        isAuth = false;
    }

    private void wechatAuth(String code){
        // The flag is set before the request, so events that arrive while it is running are
        // dropped by onMessageEvent.
        isAuth = true;
        newUserEarnPresent.wechatAuth(code);
    }

    @Override
    public void receiveFreeGroupCardSuccess(ReceiveFreeGroupCardBean bean) {
        // The new card values go through updateFreeCardData, which restarts the countdown if a
        // countdown is still due.
        updateFreeCardData(bean.getCurrentTime(), bean.getCountdownTime(), bean.getSoloNum());
    }

    @Override
    public void onReceive() {
        // Called from the success dialog; the claim's result returns through
        // receiveFreeGroupCardSuccess.
        newUserEarnPresent.receiveFreeGroupCard();
    }

    @Override
    public void onRefuseWeChatAuth() {
        // Declining authorisation takes the same branch as an already-authorised claim.
        if ("1".equals(showMp) && !weChatAuthSuccessDialog.isShowing()){
            weChatAuthSuccessDialog.show();
        }else {
            newUserEarnPresent.getCustomShareTemplate();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeChatAuthEvent weChatAuthEvent) {
        // The authorisation dialog closes on every event, including events ignored because an
        // attempt is in progress. Type 0 carries a code to authorise with; any other type
        // continues as if authorisation was declined.
        if (weChatAuthDialog.isShowing()){
            weChatAuthDialog.dismiss();
        }
        if (isAuth){
            return;
        }
        if (weChatAuthEvent.getType() == 0){
            wechatAuth(weChatAuthEvent.getCode());
        }else {
            if ("1".equals(showMp) && !weChatAuthSuccessDialog.isShowing()){
                weChatAuthSuccessDialog.show();
            }else {
                newUserEarnPresent.getCustomShareTemplate();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MyInfoBean myInfoBean) {
        // Any posted MyInfoBean hides the completion banner, whatever it contains.
        flCompleteInfo.setVisibility(View.GONE);
    }

    /**
     * 启动倒计时
     *
     * @param server 系统时间
     * @param end    结束时间
     */
    private void startCountDownTimer(String server, String end) {
        // Any running countdown is cancelled first, so repeated calls never leave two timers
        // writing to the same views.
        countDownUtil.cancel();
        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
            @Override
            public void onTick(CharSequence value) {

            }

            @Override
            public void onTick(String days, String hours, String minutes, String seconds, String milliseconds) {
                StringBuilder show = new StringBuilder();

                // Days appear only when greater than 0, and hours, minutes and seconds below 10
                // get a leading zero. For example, days 1, hours 5, minutes 30 and seconds 7 show
                // as the day count followed by 05:30:07.
                if (BaseParser.parseInt(days) > 0) {
                    show.append(days).append("天");
                }
                show.append(BaseParser.parseInt(hours) < 10 ? "0" + hours : hours).append(":")
                        .append(BaseParser.parseInt(minutes) < 10 ? "0" + minutes : minutes).append(":")
                        .append(BaseParser.parseInt(seconds) < 10 ? "0" + seconds : seconds);
                tvCountDownTimer.setText(show.toString());
            }

            @Override
            public void onFinish() {
                // The banner is hidden when the countdown reaches its end.
                flFreeGroupCard.setVisibility(View.GONE);
            }
        });
        try {
            // Both strings are parsed with the same pattern, and only their difference is used, so
            // the device clock does not affect the length. For example, 10:00:00 to 10:01:30 on
            // the same day gives 90000 ms.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = format.parse(end);
            Date startDate = format.parse(server);
            long time = date.getTime() - startDate.getTime();

            long timeStart = 1;

            // A non-positive gap hides the banner without starting a timer.
            if (time <= 0) {
                flFreeGroupCard.setVisibility(View.GONE);
            } else {
                countDownUtil.startCountdown(time, timeStart, 1);
            }
        } catch (ParseException e) {
            // On a parse failure the banner stays visible, no timer is started, and the countdown
            // text is left as it was.
            e.printStackTrace();

        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering and cancelling here stops events and timer ticks from touching views that
        // have been released.
        EventBus.getDefault().unregister(this);
        countDownUtil.cancel();
    }
}
