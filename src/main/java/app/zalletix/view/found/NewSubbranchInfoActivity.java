/*
 * Shows one branch store's detail page. The page has a header with photos, name, address, phone
 * numbers, an optional explanation and a quick-delivery entry, above a paged list of items.
 * Refresh and load-more both call the presenter's getStoreSaleInfoList with the store id from the
 * intent, the customer's coordinates and the city. Results return through showSubbranchInfoData,
 * which fills the header only on refresh and then replaces or appends list rows. The latest
 * response is kept in newSubbranchInfoBean and reused by the map link and the switch-store button.
 */
package app.zalletix.view.found;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.core.SqliteUtils;
import app.zalletix.model.event.SwitchStoreEvent;
import app.zalletix.model.javabean.UserBean;
import app.zalletix.model.javabean.found.NewSubbranchInfoBean;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.utils.share.ShareUtil;
import app.zalletix.view.BannerAdapter;
import app.zalletix.view.MainActivity;
import app.zalletix.view.customView.CallConfirmDialog;
import app.zalletix.view.product.productArea.speediness.SpeedinessPrefectureActivity;
import app.zalletix.view.shopcart.event.MainFragmentEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.permission.U1CityPermission;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.view.SingleTipsShareDialog;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Describe:分店主页
 */
public class NewSubbranchInfoActivity extends LdyBaseMvpActivity<SubbranchInfoContract.View, SubbranchInfoPresenter> implements SubbranchInfoContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @BindView(R.id.btn_visit)
    Button btnVisit;
    @BindView(R.id.rcv_subbranch)
    RecyclerView rcvSubbranch;
    @BindView(R.id.srl_subbranch)
    SmartRefreshLayout srlSubbranch;
    /**
     * Header views below are looked up in initHeadView, not bound by ButterKnife, because they
     * live in the inflated list header rather than the activity layout.
     */
    private ImageView ivSubbranch;
    private TextView mSubbranchNameTv;
    private TextView mSubbranchAddressTv;
    private LinearLayout mCallLl;
    private LinearLayout mStoreExplainLl;
    private TextView mStoreExplainTv;
    private RecyclerView mSubbranchPhoneRv;
    private TextView mFastSendTv;
    private ViewPager vpSubbranch;
    /**
     * Rebuilt by showBannerPager on every refresh that carries a store model.
     */
    private ArrayList<BaseModel> banners;
    private BannerAdapter bannerAdapter;
    private LinearLayout mAddressLl;
    private SubbranchInfoAdapter mAdapter;
    private SubbranchInfoBean subbranchInfoBean;
    /**
     * Extra keys that callers use to pass the store and the origin flag into this screen.
     */
    public static final String INTENT_KEY_SUB_BRANCH_INFO = "subbranchInfo";
    public static final String INTENT_KEY_IS_FROM_SPEEDINESS_DELIVERY_PAGE = "isFromFastSendPage";
    /**
     * Latest presenter response; null until the first showSubbranchInfoData call.
     */
    private NewSubbranchInfoBean newSubbranchInfoBean;
    /**
     * When true, the quick-delivery entry stays hidden even if the response enables it.
     */
    private boolean mIsFromFastSendPage;
    private CallConfirmDialog confirmDialog;
    private MyAdapter phoneNunAdapter;
    private LinearLayout saleInfoHead;


    /**
     * Order matters: initData must run before initRecycleView, whose refresh listeners read
     * subbranchInfoBean. The header views that showSubbranchInfoData writes to are created in
     * initHeadView, after autoRefresh has already been started.
     */
    @Override
    protected void onCreateMvp() {
        ButterKnife.bind(this);
        initData();
        initView();
        initRecycleView();
        initHeadView();
    }

    private void initData() {
        Intent intent = getIntent();
        // The caller must supply this extra: refresh, load-more and sharing all read its store id,
        // and refresh and load-more also read its city.
        subbranchInfoBean = (SubbranchInfoBean) intent.getSerializableExtra(INTENT_KEY_SUB_BRANCH_INFO);
        // Defaults to false when the caller omits the flag.
        mIsFromFastSendPage = intent.getBooleanExtra(INTENT_KEY_IS_FROM_SPEEDINESS_DELIVERY_PAGE, false);
    }

    private void initView() {
        setImmersion();
        initTittle();
        bindEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing starts here and is closed by the matching onPageEnd in onPause under the
        // same page name.
        StatService.onPageStart(this, "分店详情");
    }

    private void initTittle() {
        //标题赋值
        toolbarTitle.setText("分店详情");
        toolbarRightIv.setImageResource(R.drawable.ic_title_share);
        toolbarRightIv.setVisibility(View.VISIBLE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    public SubbranchInfoPresenter createPresenter() {
        return new SubbranchInfoPresenter(this);
    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvSubbranch.setLayoutManager(layoutManager);
        mAdapter = new SubbranchInfoAdapter();
        rcvSubbranch.setAdapter(mAdapter);

        // The refresh header overlays the list instead of pushing it down, and list touches are
        // disabled while a refresh runs.
        srlSubbranch.setEnableHeaderTranslationContent(false);
        srlSubbranch.setDisableContentWhenRefresh(true);

        srlSubbranch.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // true asks the presenter for the first page. The customer longitude and latitude
                // are turned into strings by concatenation with an empty string.
                getPresenter().getStoreSaleInfoList(true, subbranchInfoBean.getStoreId(), App.getContext().customerLng + "", App.getContext().customerLat + "", subbranchInfoBean.getCity());
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false requests the next page, which showSubbranchInfoData appends instead of
                // replacing the list.
                getPresenter().getStoreSaleInfoList(false, subbranchInfoBean.getStoreId(), App.getContext().customerLng + "", App.getContext().customerLat + "", subbranchInfoBean.getCity());
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's id is converted to a string for the article detail screen.
                UIHelper.startArticleDetail(NewSubbranchInfoActivity.this, mAdapter.getData().get(position).getItemWikipediaId() + "");
            }
        });

        // Triggers onRefresh above, which issues the first request for the page.
        srlSubbranch.autoRefresh();
    }

    private void initHeadView() {
        // Added as the adapter header, so it scrolls with the item list and is counted apart from
        // the data rows.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_subbranch_info, null);
        mAdapter.addHeaderView(headView);
        ivSubbranch = headView.findViewById(R.id.iv_subbranch);
        vpSubbranch = headView.findViewById(R.id.vp_subbranch);
        mAddressLl = headView.findViewById(R.id.address_ll);
        mCallLl = headView.findViewById(R.id.call_ll);
        mSubbranchPhoneRv = headView.findViewById(R.id.subbranch_phone_rv);
        mSubbranchNameTv = headView.findViewById(R.id.subbranch_name_tv);
        mSubbranchAddressTv = headView.findViewById(R.id.subbranch_address_tv);
        mFastSendTv = headView.findViewById(R.id.fast_send_tv);
        mStoreExplainLl = headView.findViewById(R.id.store_explain_ll);
        mStoreExplainTv = headView.findViewById(R.id.store_explain_tv);
        saleInfoHead = headView.findViewById(R.id.sale_info_head);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSubbranchPhoneRv.setLayoutManager(manager);
        // Phone numbers are laid out horizontally, one item per number.
        phoneNunAdapter = new MyAdapter(R.layout.item_subbranch_phone);
        mSubbranchPhoneRv.setAdapter(phoneNunAdapter);
        // 大图高度为屏宽的 8/15
        LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) ivSubbranch.getLayoutParams();
        // Integer math multiplies first to keep precision. For example, a 1080 px wide screen
        // gives 1080 * 8 / 15 = 576 px.
        bannerParams.height = DimensUtil.getDisplayWidth(this) * 8 / 15;
        bannerParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        ivSubbranch.setLayoutParams(bannerParams);

        // throttleFirst drops repeat taps within one second, so a double tap opens one screen.
        RxView.clicks(mFastSendTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        startActivity(new Intent(NewSubbranchInfoActivity.this, SpeedinessPrefectureActivity.class));
                    }
                });

        //点击跳转至地图
        RxView.clicks(mAddressLl).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // If no response has arrived yet or it lacks a store model, an empty bean
                        // is still passed to the map screen.
                        SubbranchInfoBean infoBean = new SubbranchInfoBean();
                        if (newSubbranchInfoBean != null && newSubbranchInfoBean.getTmallShopStoreModel() != null) {
                            infoBean.setLat(newSubbranchInfoBean.getTmallShopStoreModel().getLat());
                            infoBean.setLng(newSubbranchInfoBean.getTmallShopStoreModel().getLng());
                            infoBean.setStoreName(newSubbranchInfoBean.getTmallShopStoreModel().getStoreName());
                            infoBean.setAddress(newSubbranchInfoBean.getTmallShopStoreModel().getAddress());
                        }
                        Intent intent=new Intent();
                        intent.putExtra("detail_subbranch_info", infoBean);
                        intent.setClass(NewSubbranchInfoActivity.this, SubbranchMapActivity.class);

                        startActivity(intent,false);
                    }
                });
        mSubbranchPhoneRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10 dp gap to the right of every phone number.
                outRect.right = DimensUtil.dpToPixels(view.getContext(), 10);
            }
        });
        phoneNunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final String phoneNum = phoneNunAdapter.getData().get(position);
                // Blank entries in the mobile list are ignored instead of opening the dialog.
                if (!StringUtils.isEmpty(phoneNum)) {
                    callSubbranch(phoneNum);
                }
            }
        });
    }

    private void callSubbranch(final String phoneNum) {
        // One dialog is reused across taps. Both listeners are replaced on each call, so the keep
        // action always dials the number tapped last.
        if (confirmDialog == null) {
            confirmDialog = new CallConfirmDialog(this);
        }
        confirmDialog.setCustomTitle("是否拨打" + phoneNum);
        confirmDialog.show();
        // The keep button dials only after CALL_PHONE is granted. The dialog is dismissed whether
        // the permission succeeds or fails.
        confirmDialog.setKeepListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                final U1CityPermission u1CityPermission = new U1CityPermission.Builder(NewSubbranchInfoActivity.this).setListener(new OnPermissionListener() {
                    @Override
                    public void onPermissionSuccessful() {
                        startActivity(callIntent);
                        confirmDialog.dismiss();
                    }

                    @Override
                    public void onPermissionFailure() {
                        confirmDialog.dismiss();
                        showToast("权限请求失败");
                    }
                }).build();
                // Passed as one group containing a single permission, the nested shape the request
                // call takes.
                String[][] permission = new String[][]{{Manifest.permission.CALL_PHONE}};
                u1CityPermission.request(permission);
            }
        });
        // The confirm button only closes the dialog, without calling.
        confirmDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
    }

    @Override
    public void showSubbranchInfoData(boolean isRefresh, NewSubbranchInfoBean newSubbranchInfoBean) {
        // Stops the refresh spinner on both paths; on load-more it does nothing visible.
        srlSubbranch.finishRefresh();
        this.newSubbranchInfoBean = newSubbranchInfoBean;
        // Header fields change only on a refresh that includes a store model, so load-more pages
        // never alter the header.
        if (newSubbranchInfoBean.getTmallShopStoreModel() != null && isRefresh) {
            showBannerPager(newSubbranchInfoBean);
            StringUtils.setText(mSubbranchNameTv, newSubbranchInfoBean.getTmallShopStoreModel().getStoreName());
            StringUtils.setText(mSubbranchAddressTv, newSubbranchInfoBean.getTmallShopStoreModel().getAddress());
            phoneNunAdapter.setNewData(newSubbranchInfoBean.getTmallShopStoreModel().getMobileList());
            // Shown only when the user did not come from the quick-delivery page and the response
            // flag equals "1".
            mFastSendTv.setVisibility(
                    !mIsFromFastSendPage && !StringUtils.isEmpty(newSubbranchInfoBean.getIsShowQuickDelivery()) && "1".equals(newSubbranchInfoBean.getIsShowQuickDelivery())
                            ? View.VISIBLE
                            : View.GONE);
            // For example, an alias "X" shows "X专区"; an empty alias falls back to "快速送专区".
            StringUtils.setText(mFastSendTv, !StringUtils.isEmpty(newSubbranchInfoBean.getQuickDeliveryAlias())
                    ? newSubbranchInfoBean.getQuickDeliveryAlias() + "专区"
                    : "快速送专区");
            //判断是否可以切换门店
            btnVisit.setVisibility(newSubbranchInfoBean.isOpenSwitchStore() ? View.VISIBLE : View.GONE);
            // The explanation row is hidden entirely when the text is empty, rather than shown
            // blank.
            if (!StringUtils.isEmpty(newSubbranchInfoBean.getTmallShopStoreModel().getStoreExplain())) {
                mStoreExplainLl.setVisibility(View.VISIBLE);
                mStoreExplainTv.setText(newSubbranchInfoBean.getTmallShopStoreModel().getStoreExplain());
            } else {
                mStoreExplainLl.setVisibility(View.GONE);
            }
        }
        if (isRefresh) {
            // A refresh replaces the list, while load-more appends the new page to the existing
            // rows.
            mAdapter.setNewData(newSubbranchInfoBean.getItemWikipediaModels());
        } else {
            mAdapter.addData(newSubbranchInfoBean.getItemWikipediaModels());
        }
        // The section heading tracks the whole list, not just the last page, so it stays visible
        // after an empty load-more page.
        saleInfoHead.setVisibility(ListUtils.isEmpty(mAdapter.getData())?View.GONE:View.VISIBLE);
        // Passes the parsed total and a page size of 10 to checkLoadMore.
        checkLoadMore(isRefresh, mAdapter, BaseParser.parseInt(newSubbranchInfoBean.getTotal()), 10);
    }

    /**
     * 显示banner
     */
    private void showBannerPager(NewSubbranchInfoBean newSubbranchInfoBean) {
        //判断banner是大图还是轮播图
        String[] picUrl = newSubbranchInfoBean.getTmallShopStoreModel().getPicUrl();
        banners = new ArrayList<>();
        // More than one stored photo or a single one goes to the pager. With no photos, the pager
        // is hidden and the single banner image is loaded instead.
        if (picUrl != null && picUrl.length > 0) {
            vpSubbranch.setVisibility(View.VISIBLE);
            ivSubbranch.setVisibility(View.GONE);
            for (int i = 0; i < picUrl.length; i++) {
                BaseModel baseModel = new BaseModel();
                baseModel.setPicUrl(picUrl[i]);
                banners.add(baseModel);
            }
        } else {
            vpSubbranch.setVisibility(View.GONE);
            ivSubbranch.setVisibility(View.VISIBLE);
            WelreVioImageLoader.getInstance().loadImage(newSubbranchInfoBean.getTmallShopStoreModel().getBannerUrl(), ivSubbranch);
        }
        // The pager adapter is created once, with the list built on the first refresh, and is then
        // kept.
        if (bannerAdapter == null) {
            // Uses the same 8/15-of-screen-width height as the single banner image.
            bannerAdapter = new BannerAdapter(this, banners, DimensUtil.getDisplayWidth(this) * 8 / 15,
                    ImageView.ScaleType.CENTER_CROP, 1, R.drawable.ic_default_pro_bg);
            vpSubbranch.setAdapter(bannerAdapter);
        }
    }

    @Override
    public void onError() {
        // On failure only the spinner stops; the list and header keep their previous content.
        srlSubbranch.finishRefresh();
    }

    private void bindEvent() {
        RxView.clicks(toolbarRightIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        shareToThirdpart();
                    }
                });
    }


    private void shareToThirdpart() {
        // Loads the customer on demand, since the title, guide id and link below read
        // Constants.cust.
        if (Constants.cust == null) {
            Constants.getCustomer();
        }
        String imageUrl = Constants.getDefaultImageUrl();
        String title = Constants.cust.getStoreName();

        // The link combines the H5 base with the store id from the intent, the customer's guide id
        // and customer id. Shared common parameters are appended on the next lines before sharing.
        String targetUrl = Constants.getLdyH5Url() + "/storeDetail?storeId=" + subbranchInfoBean.getStoreId() + "&guideId=" + Constants.cust.getGuiderId() + "&shareAgentId=" + Constants.getCustomerId();
        String content = "这个门店值得一逛";
        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(title);
        shareBean.setContent(content);
        shareBean.setImageDesc(imageUrl);

        shareBean.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(targetUrl));

        ShareUtil.share(this, shareBean, SharePlatformCenter.getSharePlatform(shareBean), new SingleTipsShareDialog(this), null);
    }

    @OnClick(R.id.btn_visit)
    public void onViewClicked() {
        // The loading indicator is dismissed in both the result and error callbacks.
        showRequestLoading();
        // Uses the store id from the latest response, which can differ from the intent's bean.
        RequestApi.getInstance().submitSwitchStore(newSubbranchInfoBean.getTmallShopStoreModel().getStoreId(), "", new StandardCallback(this, true) {
            @Override
            public void onResult(BaseAnalysis result) throws Exception {
                dismissRequestLoading();
                // A MainFragmentEvent is posted first, then a SwitchStoreEvent carrying the new
                // store's id, name, area code and coordinates.
                EventBus.getDefault().post(new MainFragmentEvent());
                SwitchStoreEvent event = new SwitchStoreEvent();
                event.setStoreId(newSubbranchInfoBean.getTmallShopStoreModel().getStoreId());
                event.setStoreName(newSubbranchInfoBean.getTmallShopStoreModel().getStoreName());
                event.setCityCode(newSubbranchInfoBean.getTmallShopStoreModel().getAreaCode());
                event.setLongitude(newSubbranchInfoBean.getTmallShopStoreModel().getLng());
                event.setLatitude(newSubbranchInfoBean.getTmallShopStoreModel().getLat());
                EventBus.getDefault().post(event);

                // Saves a UserBean that carries only the new store id, then updates the cached
                // store id used by the "me" screen.
                UserBean userBean = new UserBean();
                userBean.setStoreId(newSubbranchInfoBean.getTmallShopStoreModel().getStoreId());
                Constants.saveUserBean(userBean);
                SqliteUtils.getInstance().updateStoreIdInMeFragmentCache(newSubbranchInfoBean.getTmallShopStoreModel().getStoreId());
                Intent intent = new Intent(NewSubbranchInfoActivity.this, MainActivity.class);
                // CLEAR_TOP brings an existing MainActivity forward and finishes the activities
                // stacked above it, including this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public void onError(int errorCode) {
                dismissRequestLoading();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "分店详情");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_new_subbranch_info;
    }

    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String phoneNum) {
            // A "、" separator follows every number except the last. For example, ["a","b"] shows
            // "a、" then "b".
            helper.setText(R.id.phone_tv, helper.getAdapterPosition() != getData().size() - 1 ? phoneNum + "、" : phoneNum);
        }
    }
}
