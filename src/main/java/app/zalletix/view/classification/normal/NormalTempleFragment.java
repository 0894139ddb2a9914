/*
 * Shows a two-column grid of goods filtered by a two-level category menu and a sort menu, with a
 * presenter that fetches categories and pages of goods. lazyLoadData starts a category request and
 * a pull-to-refresh; the refresh listener calls loadGoodsData, and the presenter answers through
 * the load…Success and load…Fail callbacks. The chosen parent and child ids and the menu position
 * are kept in fields, so a later load, a broadcast or a store-switch event can reuse or reset
 * them. Once goods and categories have both arrived, their raw JSON is written to SQLite, and
 * getCache shows that copy when there is no network.
 */
package app.zalletix.view.classification.normal;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.core.SqliteUtils;
import app.zalletix.model.event.SwitchStoreEvent;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.utils.EmptyViewHelper;
import app.zalletix.utils.ViewHelper;
import app.zalletix.view.MainActivity;
import app.zalletix.view.product.productSearch.NewProSearchActivity;
import app.zalletix.view.productDetail.widget.ProductListAddCarView;
import app.zalletix.view.productList.GoodsRcyDevideDecoration;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.network.NetUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.expandtabview.DefaultExpandPopWindow;
import com.sylarix.androidframe.customView.expandtabview.ExpandTabView;
import com.sylarix.androidframe.customView.expandtabview.GoodsTypeModel;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.androidframe.utils.log.U1CityLog;
import com.sylarix.module.common.BaseAnalysis;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class NormalTempleFragment extends LdyBaseMvpFragment<NormalTempleContract.View, NormalTemplePresenter> implements ExpandTabView.IRefreshCallBack, NormalTempleContract.View {

    /**
     * Column count for the grid layout manager created in initSrlAndRv.
     */
    private static final int ITEM_COLUMN = 2;
    private static final int PAGE_LAYOUT_RES_ID = R.layout.fragment_normal_templet;
    private static final int ITEM_LAYOUT_RES_ID = R.layout.item_clz_normal_templet;

    /**
     * Labels for the sort menu. A label's index here is the menu's selected id, which
     * loadGoodsData maps through orders.
     */
    private static final List<String> ORDER_TYPE = new ArrayList<>(Arrays.asList("默认排序", "最受收藏", "销量优先", "价格由高到低", "价格由低到高"));
    @BindView(R.id.normal_templet_etv)
    ExpandTabView mExpandTabView;
    @BindView(R.id.normal_templet_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.normal_templet_rv)
    RecyclerView mRvGoods;
    @BindView(R.id.normal_templet_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.normal_templet_scroll_top_iv)
    ImageView mIv2Top;
    /**
     * Maps a sort-menu index to the order id sent to the presenter; index 3 gives 3. It needs at
     * least as many entries as ORDER_TYPE, or the lookup in loadGoodsData throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] orders = new int[]{0, 1, 2, 3, 4};
    private DefaultExpandPopWindow categaryPopWindow, orderPopWindow;
    private ToggleButton orderTab;
    private NormalTempletAdapter mNormalTempletAdapter;
    private ProductListAddCarView productListAddCarView;
    /**
     * Used as the category tab title when the tab is built and passed to setFirstMenuItems.
     * loadGoodsData rewrites it from the current selection.
     */
    private String selectTypeName = "";
    /**
     * A value of -1 means there is no first-level row to reselect. showGoodsType reapplies this
     * position only when it is 0 or more.
     */
    private int selectPosition = -1;
    /**
     * Last parent and child category ids sent to the presenter, where 0 means all. loadGoodsData
     * falls back to them when the menus give no usable selection.
     */
    private int selectParentId = 0;
    private int selectChildId = 0;

    /**
     * Stays true until categories have been parsed or a goods response has arrived. While it is
     * true, onRefresh ignores refreshes started from the menus.
     */
    private boolean isFirstLoading = true;
    /**
     * Cleared just before its request and set when data is shown. cacheGoodsFragment writes only
     * when both load flags are true.
     */
    private boolean isGoodsLoad;
    private boolean isGoodsTypeLoad;
    /**
     * Mirrors onResume and onPause, so the favorite broadcast can tell whether the fragment is in
     * the foreground.
     */
    private boolean isPause;
    /**
     * Set by the main-activity refresh broadcast so that the next loadGoodsData ignores the
     * current menu selections once, then cleared there.
     */
    private boolean isRefreshMain;

    @Override
    protected void onViewCreatedMvp() {
        // Pairs with the unregister call in onDestroyView. Without it, onEvent receives no
        // SwitchStoreEvent.
        EventBus.getDefault().register(this);
        setImmersion();
        initIntentFilter();
        initToolbar();
        // The menus must exist before the refresh listener from initSrlAndRv can run
        // loadGoodsData, because that method reads their adapters.
        initExpandView();
        initSrlAndRv();
        initAddCartView();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void lazyLoadData() {
        // When offline, cached JSON is shown instead and no request or refresh is started.
        if (!NetUtil.isNetworkConnected(getActivity())) {
            ToastUtil.showNotNetToast(getActivity());
            dismissRequestLoading();
            getCache();
            return;
        }
        isFirstLoading = true;
        getGoodsType();

        // This fires the OnRefreshListener, which calls loadGoodsData(true). The category request
        // and the goods request run independently of each other.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Raw responses last passed to showGoodsType and showGoods. cacheGoodsFragment stores the two
     * together.
     */
    private JSONObject mGoodsTypeCache;
    private JSONObject mGoodsCache;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        String action = intent.getAction();
        // The cast assumes the host activity is MainActivity.
        int currentTab = ((MainActivity) getActivity()).getCurrentTab();
        // When the favorite count changes, the list reloads only if tab 1 is not the current tab
        // or the fragment is paused. A resumed fragment on tab 1 is left as it is.
        if ("ACTION_REFRESH_FAVOR_NUM".equals(action) && (currentTab != 1 || (currentTab == 1 && isPause))) {
            mRefreshLayout.autoRefresh();
        } else if ("ACTION_REFRESH_MAINACTIVITY".equals(action)) {
            isRefreshMain = true;
            selectPosition = -1;
            selectParentId = 0;
            selectChildId = 0;
            orderPopWindow.getFirstMenuAdapter().setSelectedId(0);
            orderTab.setText("默认排序");
            getGoodsType();
            mRefreshLayout.autoRefresh();
        }
    }


    /**
     * 从本地获取数据库缓存数据
     */
    private void getCache() {
        // Key 0 is read as goods and key 1 as categories. Either may be missing and is then
        // skipped. Cached goods are shown as a refresh with no server total.
        SparseArray<JSONObject> goodsFragmentCache = SqliteUtils.getInstance().getGoodsFragmentCache();
        if (goodsFragmentCache == null) {
            return;
        }
        JSONObject goodsCache = goodsFragmentCache.get(0);
        JSONObject goodsTypeCache = goodsFragmentCache.get(1);
        if (goodsCache != null)
            showGoods(goodsCache, true, false, 0);
        if (goodsTypeCache != null)
            showGoodsType(goodsTypeCache);
    }

    /**
     * Parses the "Result" string as a nested JSON object, then its "items" array into GoodsBean
     * objects. A refresh replaces the adapter data and a later page appends to it. checkLoadMore
     * gets the server total when isHasTotal is set, otherwise the parsed count, so a cached page
     * of 12 items passes 12. On JSONException the list is emptied.
     */
    private void showGoods(JSONObject json, boolean isRefresh, boolean isHasTotal, int total) {
        try {
            // Saved before parsing, so the raw response is what gets cached even if the parse
            // later fails.
            mGoodsCache = json;
            String simpleModel = json.getString("Result");
            JSONObject jsonObject = new JSONObject(simpleModel);
            List<GoodsBean> templetModels = JsonAnalysis.getInstance().listFromJson(jsonObject.getString("items"),
                    GoodsBean.class);
            isGoodsLoad = true;
            if (isRefresh) {
                mNormalTempletAdapter.setNewData(templetModels);
            } else {
                mNormalTempletAdapter.addData(templetModels);
            }
            checkLoadMore(isRefresh, mNormalTempletAdapter, isHasTotal ? total : templetModels.size(), 20);

            cacheGoodsFragment();

            // Clears the flag that lets loadGoodsData accept a first-level row whose id is not
            // positive.
            categaryPopWindow.getFirstMenuAdapter().setIsItemOnClick(false);
        } catch (JSONException e) {
            mNormalTempletAdapter.setNewData(new ArrayList<GoodsBean>());
            e.printStackTrace();
        }
    }

    private void cacheGoodsFragment() {
        // Writes only when both flags are set, so each write pairs a goods response with a
        // category response.
        if (isGoodsLoad && isGoodsTypeLoad) {
            SqliteUtils.getInstance().cacheGoodsFragment(mGoodsCache, mGoodsTypeCache);
        }
    }

    @Override
    public NormalTemplePresenter createPresenter() {
        return new NormalTemplePresenter(mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
        // Analytics page timing. onPause ends the same page name.
        StatService.onPageStart(getActivity(), "商品列表");
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        StatService.onPageEnd(getActivity(), "商品列表");
    }

    private void initToolbar() {
        mToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs an analytics event, then opens the product search screen.
                MobclickAgent.onEvent(getActivity(), "goodsSearchEvent");
                Intent intent = new Intent(getActivity(), NewProSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_REFRESH_FAVOR_NUM");
        filter.addAction("ACTION_REFRESH_MAINACTIVITY");
        setIntentFilter(filter);
    }

    private void initExpandView() {
        initClassificationTab();
        initOrderTab();
        mExpandTabView.windowTouchIntercepte();
    }

    private void initClassificationTab() {
        String title = "全部分类";
        // A name chosen earlier becomes the tab title in place of the default "all categories"
        // label.
        if (!StringUtils.isEmpty(selectTypeName)) {
            title = selectTypeName;
        }
        ToggleButton button = mExpandTabView.newTab(R.layout.expandtab_toggle_button, title);
        button.setBackgroundResource(R.drawable.expand_tab_left_selector);
        (categaryPopWindow = new DefaultExpandPopWindow(getActivity(), button) {

            @Override
            public String onGetFirstMenuItemText(int position) {
                // A positive selected id is remembered as selectPosition, so showGoodsType can
                // reselect that row after categories reload.
                int selectedId = categaryPopWindow.getFirstMenuAdapter().getSelectedId();
                if (selectedId > 0) {
                    selectPosition = selectedId;
                }
                return ((GoodsTypeModel) getFirstMenuAdapter().getItem(position)).getName();
            }

            @Override
            public void refresh() {
                // Menu-triggered refreshes go through onRefresh, which ignores them during the
                // first load.
                NormalTempleFragment.this.onRefresh();
            }

            @Override
            public String onGetSecondMenuItemText(int position) {
                return ((GoodsTypeModel.SubGoodsTypeModel) getSecondMenuAdapter().getItem(position)).getName();
            }

            @Override
            public List getSecondMenuItems(Object parent) {
                // The second-level list for a parent is its sub types.
                return ((GoodsTypeModel) parent).getSubGoodsTypes();
            }
        }).setSecondMenuEnable(true);
        categaryPopWindow.setContentBackgroundColor(getResources().getColor(R.color.over_lay_color));
        mExpandTabView.addTab(button, categaryPopWindow, true, this);
    }

    public void onRefresh() {
        // Before categories or goods have loaded, this does nothing. After that, it refreshes only
        // if goods or categories have loaded.
        if (isFirstLoading)
            return;
        if (isGoodsLoad || isGoodsTypeLoad)
            mRefreshLayout.autoRefresh();
    }

    private void initOrderTab() {
        orderTab = mExpandTabView.newTab(R.layout.expandtab_toggle_button, "");
        orderTab.setBackgroundResource(R.drawable.expand_tab_right_selector);

        (orderPopWindow = new DefaultExpandPopWindow(getActivity(), orderTab) {
            @Override
            public String onGetFirstMenuItemText(int position) {
                return (String) getFirstMenuAdapter().getItem(position);
            }

            @Override
            public void refresh() {
                MobclickAgent.onEvent(NormalTempleFragment.this.getActivity(), "goodsSortEvent");
                NormalTempleFragment.this.onRefresh();
            }
        }).setSecondMenuEnable(false);
        // The sort menu gets the fixed ORDER_TYPE labels with no preselected name.
        orderPopWindow.setFirstMenuItems(ORDER_TYPE, "");
        orderPopWindow.setContentBackgroundColor(getResources().getColor(R.color.over_lay_color));
        mExpandTabView.addTab(orderTab, orderPopWindow, false, null);
    }

    private void initSrlAndRv() {
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Disabling content while refreshing blocks taps on stale items until the response
        // arrives.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh reloads from the first page and replaces the list.
                loadGoodsData(true);
            }
        });

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, ITEM_COLUMN);
        mRvGoods.setLayoutManager(gridLayoutManager);
        mRvGoods.setHasFixedSize(true);

        mNormalTempletAdapter = new NormalTempletAdapter(getActivity(), ITEM_LAYOUT_RES_ID);
        mNormalTempletAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goGoodsDetail(mNormalTempletAdapter.getData().get(position));
            }
        });
        mNormalTempletAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                showAddCartView(view, mNormalTempletAdapter.getData().get(position));
            }
        });
        mNormalTempletAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Loading more appends the next page. A failure is reported through loadMoreFail
                // in loadGoodsDataFail.
                loadGoodsData(false);
            }
        }, mRvGoods);
        mNormalTempletAdapter.setEmptyView(getEmptyView());
        // The empty view stays hidden until the first goods response, success or failure, turns it
        // back on. This keeps it from showing during the initial load.
        mNormalTempletAdapter.isUseEmpty(false);
        mRvGoods.setAdapter(mNormalTempletAdapter);

        mRvGoods.addItemDecoration(new GoodsRcyDevideDecoration(getActivity(), R.drawable.recycle_devide_line, false));
        ViewHelper.showScrollTopRec(mRvGoods, mIv2Top, gridLayoutManager);
        // throttleFirst drops taps that come within 1000 ms of the last accepted tap.
        RxView.clicks(mIv2Top).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gridLayoutManager.scrollToPosition(0);
                mIv2Top.setVisibility(View.GONE);
            }
        });
    }

    private void goGoodsDetail(GoodsBean item) {
        // Items without a local item id are ignored. A store id of 0 opens details without a store
        // argument, and any other id is passed as a string.
        if (null == item || StringUtils.isEmpty(item.getLocalItemId())) {
            return;
        }

        if (item.getStoreId() == 0) {
            UIHelper.startGoodsDetail(mContext, item.getLocalItemId());
        } else {
            UIHelper.startGoodsDetail(mContext, item.getLocalItemId(), String.valueOf(item.getStoreId()));
        }
    }

    private void showAddCartView(View view, GoodsBean model) {
        // Items with a member price label do nothing. Only items that are not presale and are on
        // sale request SKU info. An item that is not on sale gets the stock toast whether or not
        // it is presale, and an on-sale presale item gets the presale toast.
        if (!StringUtils.isEmpty(model.getMemberPriceLabel())) {
            return;
        }
        if (model.getIsPreSale() == 0 && model.getItemStatus() == GoodsBean.GOODS_STATUS_SALE) {
            productListAddCarView.requestItemSkuInfo(getActivity(), view, model.getLocalItemId());
        } else if (model.getItemStatus() != GoodsBean.GOODS_STATUS_SALE) {
            showToast("商品库存不足");
        } else {
            showToast("预售商品暂无法加入购物车");
        }
    }

    /**
     * 加载商品列表数据
     *
     * @param isRefresh 是否为刷新数据（true:刷新；false:加载更多）
     */
    private void loadGoodsData(boolean isRefresh) {
        // Either selection may be null when the menu has no selected row.
        GoodsTypeModel firstClassification = (GoodsTypeModel) categaryPopWindow.getFirstMenuAdapter().getSelectedItem();
        GoodsTypeModel.SubGoodsTypeModel secondClassification = (GoodsTypeModel.SubGoodsTypeModel) categaryPopWindow.getSecondMenuAdapter().getSelectedItem();

        if (isRefreshMain) {
            isRefreshMain = false;
            firstClassification = null;
            secondClassification = null;
        }
        boolean isItemOnClick = categaryPopWindow.getFirstMenuAdapter().getIsItemOnClick();

        String parentId = "";
        String childId = "";
        String parentTypeName = "";
        String childTypeName = "";
        // The parent is taken when its id parses above 0, or when a row was tapped, which lets an
        // id of 0 through. Otherwise the last selectParentId is reused. For example, a selected id
        // of "5" sends "5" and stores 5. A non-numeric id throws NumberFormatException.
        if (firstClassification != null && Integer.parseInt(firstClassification.getId()) > 0 || (firstClassification != null && isItemOnClick)) {
            parentId = firstClassification.getId();
            selectParentId = Integer.parseInt(parentId);
            parentTypeName = firstClassification.getName();
        } else {
            parentId = selectParentId + "";

        }

        // A child id of 0 or more is accepted. Otherwise the previous selectChildId is sent.
        if (null != secondClassification && Integer.parseInt(secondClassification.getId()) >= 0) {
            childId = secondClassification.getId();
            selectChildId = Integer.parseInt(childId);
            childTypeName = secondClassification.getName();
        } else {
            childId = Integer.toString(selectChildId);
        }


        // The child's name is used unless it is empty or the "全部" entry, in which case the
        // parent's name is used.
        if ("全部".equals(childTypeName) || StringUtils.isEmpty(childTypeName)) {
            selectTypeName = parentTypeName;
        } else {
            selectTypeName = childTypeName;
        }
        // When the parent is 0, the position and child are reset too.
        if (selectParentId == 0) {
            selectPosition = 0;
            selectChildId = 0;
        }

        // A parent of "0" forces the child to "0", so parent 0 with child 7 sends 0 and 0.
        if ("0".equals(parentId)) {
            childId = "0";
        }
        // Maps the selected sort index through orders to get the order id.
        int orderId = orders[orderPopWindow.getFirstMenuAdapter().getSelectedId()];

        // When not logged in, no request is sent and this method does not finish the refresh
        // header.
        if (Constants.hasLogined()) {
            isGoodsLoad = false;
            getPresenter().loadGoodsData(isRefresh, parentId, childId, orderId);
        }

    }

    private View getEmptyView() {
        return new EmptyViewHelper(getContext())
                .setImage(R.drawable.empty_image_product_list)
                .setTitle(getContext().getResources().getString(R.string.no_related_goods_tips)).getEmptyView();
    }

    @Override
    public void refreshData() {
        // Reloads only the categories. isFirstLoading blocks menu refreshes until they are shown.
        isFirstLoading = true;
        getGoodsType();
    }

    /**
     * 获取商品分类
     */
    private void getGoodsType() {
        // No request is made when logged out, and isGoodsTypeLoad keeps its old value.
        if (Constants.hasLogined()) {
            isGoodsTypeLoad = false;
            getPresenter().loadGoodsClassification();
        }
    }

    /**
     * optString returns "" for a missing "Result". The JSONObject constructor rejects that with
     * JSONException, which is caught below. isFirstLoading is cleared only after a successful
     * parse, so a failed parse keeps menu refreshes blocked unless a goods response arrives.
     */
    private void showGoodsType(JSONObject json) {
        // Stored before parsing, the same way showGoods stores its response.
        mGoodsTypeCache = json;
        try {
            String simpleModel = json.optString("Result");
            JSONObject jsonObject = new JSONObject(simpleModel);
            List<GoodsTypeModel> models = JsonAnalysis.getInstance().listFromJson(jsonObject.getString("oneTypes"), GoodsTypeModel.class);
            categaryPopWindow.setFirstMenuItems(models, selectTypeName);
            categaryPopWindow.getFirstMenuAdapter().notifyDataSetChanged();
            cacheGoodsFragment();
            if (selectPosition >= 0) {
                categaryPopWindow.getFirstMenuAdapter().setSelection(selectPosition);
            }
            isFirstLoading = false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initAddCartView() {
        productListAddCarView = new ProductListAddCarView(mContext, "0", "0");
    }

    @Override
    public void loadGoodsDataSuccess(boolean isRefresh, BaseAnalysis result) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // A response has arrived, so an empty result may now show the placeholder.
        mNormalTempletAdapter.isUseEmpty(true);

        isGoodsLoad = true;
        isFirstLoading = false;
        boolean isShowAddCart;

        try {
            // The cart button is shown only when "isShowShoppingCart" equals 1. A missing or
            // non-integer value hides it.
            isShowAddCart = (1 == result.getIntFromResult("isShowShoppingCart"));
        } catch (JSONException e) {
            isShowAddCart = false;
            e.printStackTrace();
        }
        mNormalTempletAdapter.setShowShoppingCart(isShowAddCart);

        // Passes the server-supplied total to showGoods for the load-more check.
        showGoods(result.getJson(), isRefresh, true, result.getTotal());
        categaryPopWindow.getFirstMenuAdapter().setIsItemOnClick(false);
    }

    @Override
    public void loadGoodsDataFail(String message) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mNormalTempletAdapter.isUseEmpty(true);
        // loadMoreFail is called only when a load-more was in progress. A failed refresh just
        // stops the header.
        if (mNormalTempletAdapter.isLoading()) {
            mNormalTempletAdapter.loadMoreFail();
        }
    }

    @Override
    public void loadGoodsTypeSuccess(BaseAnalysis result) {
        // Set before showGoodsType so that cacheGoodsFragment, called inside it, sees this flag
        // already true.
        isGoodsTypeLoad = true;
        showGoodsType(result.getJson());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchStoreEvent event) {
        getGoodsType();
        loadGoodsData(true);
    }

    @Override
    public void loadGoodsTypeFail(String message) {
        // A failed category load is only logged, so the menu keeps its previous items.
        U1CityLog.d(message);
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }
}
