/*
 * Android screen for searching goods at one pickup store, switching between a saved search-history
 * list and a paged, sortable result list. onCreateMvp registers with the event bus, reads the
 * intent extras, builds the three views, then asks the presenter for the cart count and shows the
 * history. A search from the keyboard or a history tap stores the keyword and asks the presenter
 * for data using the current sort type, sort direction, a fixed category JSON, the keyword and the
 * store id. The presenter answers through the success and fail callbacks. The fields mOrderType,
 * mOrderTypeIndex and mKeyWord are shared by every request, so pull-to-refresh, load-more and
 * sort-tab clicks all reuse the latest values.
 */
package app.zalletix.view.product.productSearch.speedinessprefecture;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.core.SqliteUtils;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.cache.SearchHistoryBean;
import app.zalletix.model.javabean.productList.SpeedinessBean;
import app.zalletix.model.javabean.shopcart.CityDeliveryBean;
import app.zalletix.utils.EmptyViewHelper;
import app.zalletix.view.product.productMenu.takeAwayProduce.TakeAwayBuyingHelper;
import app.zalletix.view.shopcart.event.ShopCartOtherEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.OnKeyboardListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.androidframe.customView.NumTextViewBgHandler;
import com.sylarix.module.common.BaseAnalysis;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class SpeedinessPrefectureSearchActivity extends LdyBaseMvpActivity<SpeedinessPrefectureSearchContract.View, SpeedinessPrefectureSearchPresenter> implements SpeedinessPrefectureSearchContract.View {
    /**
     * Intent extra keys read in getIntentData: the store id used for every search and cart call,
     * and the address flag passed to the shopping cart.
     */
    public static final String INTENT_KEY_PICK_STORE_ID = "pickStoreId";
    public static final String INTENT_KEY_ADDRESS_TYPE = "addressType";

    @BindView(R.id.speediness_search_top_search_ll)
    LinearLayout mLlTopSearch;
    @BindView(R.id.speediness_search_search_cet)
    ClearEditText mClearEditText;
    @BindView(R.id.speediness_search_history_rv)
    RecyclerView mRvHistory;
    @BindView(R.id.speediness_search_goods_rv)
    RecyclerView mRvGoods;
    @BindView(R.id.speediness_prefecture_search_tab_ll)
    LinearLayout mLlSearchTab;
    @BindView(R.id.speediness_prefecture_search_default_sort_tv)
    TextView mTvSortByDefault;
    @BindView(R.id.speediness_prefecture_search_sale_sort_tv)
    TextView mTvSortBySale;
    @BindView(R.id.speediness_prefecture_search_price_sort_tv)
    TextView mTvSortByPrice;
    @BindView(R.id.speediness_search_shopcart_num_tv)
    TextView mTvShopcartNum;
    @BindView(R.id.speediness_search_srl)
    SmartRefreshLayout mRefreshLayout;

    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_speediness_prefecture_search;
    private static final int ITEM_GOODS_RES_ID = R.layout.item_speediness_prefecture_search;
    private static final int HISTORY_HEAD_LAYOUT_RES_ID = R.layout.head_speediness_search_history;
    private static final int HISTORY_FOOT_LAYOUT_RES_ID = R.layout.item_searchclear;
    private static final int SELECTED_TAB_TEXT_COLOR = R.color.main_color;
    private static final int UNSELECTED_TAB_TEXT_COLOR = R.color.dark_text_color;
    private static final int PRICE_ASCENDING_DRAWABLE_RES_ID = R.drawable.btn_ascending;
    private static final int PRICE_DESCENDING_DRAWABLE_RES_ID = R.drawable.btn_falling;
    private static final int PRICE_UNSELECTED_DRAWABLE_RES_ID = R.drawable.btn_same;
    /**
     * Category filter sent unchanged with every search request, with all three category ids set to
     * "0".
     */
    private static final String JSON_ITEM_CATEGORY_ID = "{\"CategoryInfo\":[{\"FirstCategoryId\":\"0\",\"SecondCategoryId\":\"0\",\"ThirdCategoryId\":\"0\"}]}";

    /**
     * 历史列表的adapter
     */
    private SpeedinessSearchHistoryItemAdapter mHistoryItemAdapter;
    /**
     * 商品搜索结果列表的adapter
     */
    private SpeedinessSearchGoodsItemAdapter mSearchItemAdapter;
    /**
     * 搜索关键字热词
     */
    private String mKeyWord;
    private View mFootView;
    /**
     * 替代取货店铺id
     */
    private String mSubstituteStoreId;
    /**
     * Sort type sent to the presenter: 0 for the default tab, 1 for the sales tab and 3 for the
     * price tab, as mapped in clickBiz.
     */
    private int mOrderType = 0;
    /**
     * Sort direction bit, flipped only by repeated price-tab taps and reset to 0 by any other tab;
     * 1 shows the ascending icon, 0 the descending one.
     */
    private int mOrderTypeIndex;
    /**
     * Last non-null result page received from the presenter.
     */
    private SpeedinessBean mSpeedinessBean;
    private TakeAwayBuyingHelper mAddShopCartHelper;
    /**
     * Read from the intent with a default of true and passed to the shopping-cart screen.
     */
    private boolean isDefaultAddress;
    private CityDeliveryBean mCityDelivery;


    @Override
    public SpeedinessPrefectureSearchPresenter createPresenter() {
        return new SpeedinessPrefectureSearchPresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    protected void onCreateMvp() {
        // Registration comes first so cart events can reach onEvent; onDestroy undoes it before
        // the base teardown.
        EventBus.getDefault().register(this);
        setImmersion();
        getIntentData();
        initView();
        initData();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mLlTopSearch, true);
        getImmersion().keyboardEnable();
        getImmersion().keyboardListener(new OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                // Opening the keyboard while results are showing switches back to the history
                // list, so the user can pick or type a new keyword.
                if (isPopup && !mRvHistory.isShown()) {
                    showSearchHistory();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.speediness_search_ibtn_back, R.id.speediness_search_shopcart_rl, R.id.speediness_prefecture_search_default_sort_tv, R.id.speediness_prefecture_search_sale_sort_tv, R.id.speediness_prefecture_search_price_sort_tv})
    public void clickBiz(View view) {
        switch (view.getId()) {
            case R.id.speediness_search_ibtn_back:
                finishAnimation();
                break;
            case R.id.speediness_search_shopcart_rl:
                UIHelper.startShoppingCart(this, isDefaultAddress, true, 1, mSubstituteStoreId);
                break;
            case R.id.speediness_prefecture_search_default_sort_tv:
                handleSortedBiz(0);
                break;
            case R.id.speediness_prefecture_search_sale_sort_tv:
                handleSortedBiz(1);
                break;
            case R.id.speediness_prefecture_search_price_sort_tv:
                handleSortedBiz(3);
                break;
        }
    }

    private void handleSortedBiz(int viewOrderType) {
        // Price-tab trace: tapping price after default (type 0) sets the index to 0 (descending
        // icon); tapping price again gives 0^1 = 1 (ascending); a third tap gives 0 again. Tapping
        // the sales or default tab always resets the index to 0.
        if (mOrderType == 3 && viewOrderType == 3) {
            mOrderTypeIndex = (mOrderTypeIndex ^ 1);
        } else {
            mOrderTypeIndex = 0;
        }

        // Tapping the tab that is already selected does nothing for default and sales, but price
        // always reloads because its direction just flipped.
        if (mOrderType != viewOrderType || viewOrderType == 3) {
            mOrderType = viewOrderType;
            updateSingleClzTabState(viewOrderType);
            loadSearchResultData(true);
        }
    }

    private void updateSingleClzTabState(int orderTypeIndex) {
        // The argument is the sort type (0, 1 or 3), not the direction index; the selected tab
        // gets the main color, the same value as SELECTED_TAB_TEXT_COLOR.
        mTvSortByDefault.setTextColor(ContextCompat.getColor(this, (orderTypeIndex == 0 ? R.color.main_color : UNSELECTED_TAB_TEXT_COLOR)));
        mTvSortBySale.setTextColor(ContextCompat.getColor(this, (orderTypeIndex == 1 ? R.color.main_color : UNSELECTED_TAB_TEXT_COLOR)));
        mTvSortByPrice.setTextColor(ContextCompat.getColor(this, (orderTypeIndex == 3 ? R.color.main_color : UNSELECTED_TAB_TEXT_COLOR)));
        if (orderTypeIndex == 3) {
            // Relies on handleSortedBiz having updated mOrderTypeIndex before this call, so the
            // arrow matches the direction that is requested next.
            mTvSortByPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, (mOrderTypeIndex == 1 ? PRICE_ASCENDING_DRAWABLE_RES_ID : PRICE_DESCENDING_DRAWABLE_RES_ID)), null);
        } else {
            mTvSortByPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, PRICE_UNSELECTED_DRAWABLE_RES_ID), null);
        }
    }

    @Override
    public void getSpeedinessItemListSuccess(boolean isRefresh, SpeedinessBean mSpeedinessBean) {
        // Refresh and empty-view handling run before the null check, so the spinner stops even
        // when the response carries no data.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // The empty view stays off from setup until the first answer, so a blank list before any
        // search never shows the "no goods" message.
        mSearchItemAdapter.isUseEmpty(true);
        if (mSpeedinessBean != null) {
            this.mSpeedinessBean = mSpeedinessBean;
            List<GoodsBean> itemList = mSpeedinessBean.getItemList();
            // A refresh replaces the list; a load-more appends, with a null page turned into an
            // empty list so addData gets no null.
            if (isRefresh) {
                mSearchItemAdapter.setNewData(itemList);
            } else {
                mSearchItemAdapter.addData(itemList == null ? Collections.EMPTY_LIST : itemList);
            }
            // An empty page ends paging; otherwise the inherited checkLoadMore decides from the
            // server total and the presenter's page size.
            if (!ListUtils.isEmpty(itemList)) {
                checkLoadMore(isRefresh, mSearchItemAdapter, mSpeedinessBean.getTotal(), getPresenter().getPageSize());
            } else {
                mSearchItemAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void getSpeedinessItemListFail(int state) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mSearchItemAdapter.isUseEmpty(true);
        // Load-more is marked failed only if a page load was running; a failed refresh only stops
        // the pull spinner and keeps the current list.
        if (mSearchItemAdapter.isLoading()) {
            mSearchItemAdapter.loadMoreFail();
        }
    }

    @Override
    public void getSpeedinessStatistics(BaseAnalysis baseAnalysis) {
        // Stays 0 if the count can't be read from the result, which hides the badge.
        int shopCartNum = 0;
        try {
            shopCartNum = baseAnalysis.getIntFromResult("shopCartNum");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setShopCartNum(shopCartNum);
    }

    private void setShopCartNum(int totalNum) {
        if (totalNum > 0) {
            NumTextViewBgHandler bgHandler = new NumTextViewBgHandler(mTvShopcartNum, this);
            mTvShopcartNum.setVisibility(View.VISIBLE);
            // Example: 150 gives "99+" with size argument 11; 5 gives "5" with size argument 12,
            // so the wider text uses a smaller size.
            if (totalNum > 99) {
                bgHandler.handleBackgroundView("99+", 11, 3);
                mTvShopcartNum.setText("99+");
            } else {
                bgHandler.handleBackgroundView(                            Integer.toString(totalNum), 12, 3);
                mTvShopcartNum.setText(String.format(Locale.CHINESE, "%d", totalNum));
            }
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            mTvShopcartNum.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 购物车变更通知
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopCartOtherEvent event) {
        // Only type 0 events refresh the badge; the presenter answers through
        // getSpeedinessStatistics.
        if (event.getType() == 0) {
            getPresenter().getSpeedinessDeliveryStatistics();
        }
    }

    /**
     * 初始化Intent携带的数据
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            mSubstituteStoreId = intent.getStringExtra(INTENT_KEY_PICK_STORE_ID);
            // Defaults to true when the caller passes no address flag.
            isDefaultAddress = intent.getBooleanExtra(INTENT_KEY_ADDRESS_TYPE, true);
            // Delivery info passed on to the goods-detail screen when a result item is clicked.
            mCityDelivery = (CityDeliveryBean) intent.getExtras().get("CityDelivery");
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Must run before initData: this creates the result adapter, the cart helper and
        // mFootView, which showSearchHistory and the callbacks use.
        initTopSearch();
        initSrlAndSearchResultRv();
        initHistoryRv();
    }

    /**
     * 初始化顶部搜索框
     */
    private void initTopSearch() {
        mClearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's send action or a hardware Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    mClearEditText.setFocusable(true);
                    mClearEditText.requestFocus();
                    // Empty text starts no search; non-empty text is trimmed before it becomes the
                    // keyword.
                    if (!TextUtils.isEmpty(mClearEditText.getText().toString())) {
                        startSearch(mClearEditText.getText().toString().trim());
                    }
                }
                // Returning false leaves the default editor-action handling in place.
                return false;
            }
        });
    }

    private void showSearchHistory() {
        mRvHistory.setVisibility(View.VISIBLE);
        mLlSearchTab.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);

        // History is read only when a customer is logged in, using the same type 2 used to save
        // and clear it; otherwise the list keeps its previous content.
        if (Constants.cust != null) {
            List<SearchHistoryBean> histroyList = SqliteUtils.getInstance().getSearchHistory(Constants.getCustomerId(), 2);
            mHistoryItemAdapter.setNewData(histroyList);
            // The footer holds the clear button, so it is hidden when there is nothing to clear.
            mFootView.setVisibility(ListUtils.isEmpty(histroyList) ? View.GONE : View.VISIBLE);
        }
    }

    private void showGoodsList() {
        mRvHistory.setVisibility(View.GONE);
        mLlSearchTab.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.VISIBLE);
    }


    /**
     * 开始搜索
     *
     * @param keyword 关键字
     */
    private void startSearch(String keyword) {
        showGoodsList();
        // The keyword is saved to history before the request, whatever the outcome of the search.
        if (Constants.cust != null) {
            //存入数据库
            SqliteUtils.getInstance().saveSearchHistroy(keyword, Constants.getCustomerId(), 2);
        }
        mKeyWord = keyword;
        mClearEditText.setText(keyword);
        // Puts the cursor after the keyword; setText is needed because history taps and typed text
        // both pass through here.
        mClearEditText.setSelection(keyword.length());
        loadSearchResultData(true);
    }

    private void loadSearchResultData(boolean isRefresh) {
        // Every request reads the shared fields, so refresh and load-more repeat the last keyword
        // and sort.
        getPresenter().getSpeedinessPageData(isRefresh, mOrderType, mOrderTypeIndex, JSON_ITEM_CATEGORY_ID, mKeyWord, mSubstituteStoreId);
    }

    /**
     * 初始化下拉刷新和搜索结果列表
     */
    private void initSrlAndSearchResultRv() {
        // The refresh header overlays the list instead of pushing it down, and the list ignores
        // touches while refreshing.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadSearchResultData(true);
            }
        });

        mRvGoods.setLayoutManager(new LinearLayoutManager(this));
        //商品列表
        mSearchItemAdapter = new SpeedinessSearchGoodsItemAdapter(this, ITEM_GOODS_RES_ID);
        mSearchItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadSearchResultData(false);
            }
        }, mRvGoods);
        mSearchItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item clicks open goods detail by the item's local id, with the store id, a fixed
                // "1" argument and the delivery info from the intent.
                UIHelper.startGoodsDetailForSpeediness(
                        SpeedinessPrefectureSearchActivity.this,
                        mSearchItemAdapter.getData().get(position).getLocalItemId(),
                        mSubstituteStoreId,
                        "1",
                   mCityDelivery);

            }
        });
        mSearchItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Add and cart icons both add one unit through the shared helper; the remove icon
                // takes one unit away, each using the current store id.
                GoodsBean item = mSearchItemAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.num_add_iv:
                    case R.id.shopcart_iv:
                        mAddShopCartHelper.addNum(view, position, item, mSubstituteStoreId, "");
                        break;
                    case R.id.num_remove_iv:
                        mAddShopCartHelper.removeNum(view, position, item, mSubstituteStoreId, "");
                        break;
                }
            }
        });
        mSearchItemAdapter.setEmptyView(getListEmptyView());
        // Turned back on in both presenter callbacks.
        mSearchItemAdapter.isUseEmpty(false);
        // The helper needs the adapter, so it is created only after the adapter exists.
        mAddShopCartHelper = new TakeAwayBuyingHelper(this, mSearchItemAdapter);
        mRvGoods.setAdapter(mSearchItemAdapter);
    }

    private View getListEmptyView() {
        return new EmptyViewHelper(this).setTitle("这里一片荒凉~\n暂无相关商品,先去别的地方逛逛吧~").setImage(R.drawable.ic_yizi).getEmptyView();
    }

    /**
     * 初始化历史搜索结果列表，header和footer
     */
    private void initHistoryRv() {
        mRvHistory.setLayoutManager(new LinearLayoutManager(this));
        //历史记录
        mHistoryItemAdapter = new SpeedinessSearchHistoryItemAdapter();
        mHistoryItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A history tap searches directly without saving the keyword to history again,
                // unlike startSearch.
                mKeyWord = mHistoryItemAdapter.getData().get(position).getSearchText();
                mClearEditText.setText(mKeyWord);
                mClearEditText.setSelection(mKeyWord.length());
                showGoodsList();
                loadSearchResultData(true);
            }
        });
        mHistoryItemAdapter.addHeaderView(getHeadView());
        mFootView = getFootView();
        mHistoryItemAdapter.addFooterView(mFootView);
        // The header stays visible over an empty history list, but the footer does not.
        mHistoryItemAdapter.setHeaderFooterEmpty(true, false);
        mRvHistory.setAdapter(mHistoryItemAdapter);
    }

    private View getHeadView() {
        return LayoutInflater.from(this).inflate(HISTORY_HEAD_LAYOUT_RES_ID, null);
    }

    private View getFootView() {
        View footView = LayoutInflater.from(this).inflate(HISTORY_FOOT_LAYOUT_RES_ID, null);
        footView.findViewById(R.id.ll_searchclear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the list and hides the footer at once; stored rows are deleted only for a
                // logged-in customer.
                mHistoryItemAdapter.setNewData(null);
                footView.setVisibility(View.GONE);
                if (Constants.cust != null) {
                    SqliteUtils.getInstance().clearSearchHistroy(Constants.getCustomerId(), 2);
                }
            }
        });
        return footView;
    }

    private void initData() {
        // Fetches the cart count for the badge, then shows the saved history as the first view.
        getPresenter().getSpeedinessDeliveryStatistics();
        showSearchHistory();
    }
}
