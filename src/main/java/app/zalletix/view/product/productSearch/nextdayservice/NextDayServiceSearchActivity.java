/*
 * Runs the next-day delivery search screen: a search box, a stored search history list, sort tabs,
 * and a paged goods list with cart add and remove buttons and a cart count badge. A search starts
 * from the keyboard action or a history tap. Either one stores the keyword in mKeyWord, switches
 * to the results view and calls autoRefresh. The refresh listener then asks the presenter for a
 * fresh list using mKeyWord, mOrderType, mOrderTypeIndex and mRegionCode, and load-more asks for
 * the next page with the same state. Results come back through getNextDayServiceItemListSuccess or
 * getNextDayServiceItemListFail. A ShopCartOtherEvent of type 0 reloads the cart count, so the
 * activity registers with EventBus when created and unregisters on destroy.
 */
package app.zalletix.view.product.productSearch.nextdayservice;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import app.zalletix.model.javabean.productList.NextDayServiceBean;
import app.zalletix.utils.EmptyViewHelper;
import app.zalletix.view.customizedView.common.CustomCommonLoadMoreView;
import app.zalletix.view.product.productMenu.takeAwayProduce.TakeAwayBuyingHelper;
import app.zalletix.view.product.productSearch.ProSearchAdapter;
import app.zalletix.view.product.productSearch.speedinessprefecture.SpeedinessSearchGoodsItemAdapter;
import app.zalletix.view.shopcart.ShopCartActivity;
import app.zalletix.view.shopcart.event.ShopCartOtherEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.OnKeyboardListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.androidframe.customView.NumTextViewBgHandler;
import com.sylarix.module.common.BaseAnalysis;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 次日达 - 搜索页
 */
public class NextDayServiceSearchActivity extends LdyBaseMvpActivity<NextDayServiceSearchContract.View, NextDayServiceSearchPresenter> implements NextDayServiceSearchContract.View {

    /**
     * Intent extra key for the region code that is sent with the list, statistics, cart and detail
     * calls.
     */
    public static final String REGION_CODE = "regionCode";

    /**
     * Price sort directions kept in mOrderTypeIndex. DESCENDING is also the initial mOrderType,
     * which matches the default-sort tab code 0.
     */
    private static final int DESCENDING = 0;
    private static final int ASCENDING = 1;  // 升序

    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_next_day_service_search;
    private static final int HISTORY_HEAD_LAYOUT_RES_ID = R.layout.head_speediness_search_history;
    private static final int ITEM_GOODS_RES_ID = R.layout.item_speediness_prefecture_search;
    private static final int HISTORY_FOOT_LAYOUT_RES_ID = R.layout.item_searchclear;
    private static final String EMPTY_VIEW_TXT = "这里一片荒凉~\n暂无相关商品,先去别的地方逛逛吧~";
    private static final int EMPTY_VIEW_ICON = R.drawable.ic_yizi;

    private static final int UNSELECTED_TAB_TEXT_COLOR = R.color.dark_text_color;
    private static final int SELECTED_TAB_TEXT_COLOR = R.color.main_color;
    private static final int PRICE_DESCENDING_DRAWABLE_RES_ID = R.drawable.btn_falling;
    private static final int PRICE_ASCENDING_DRAWABLE_RES_ID = R.drawable.btn_ascending;
    private static final int PRICE_UNSELECTED_DRAWABLE_RES_ID = R.drawable.btn_same;

    /**
     * Category filter string passed unchanged as a parameter of every goods-list request.
     */
    private static final String JSON_ITEM_CATEGORY_ID = "{\"CategoryInfo\":[{\"FirstCategoryId\":\"0\",\"SecondCategoryId\":\"0\",\"ThirdCategoryId\":\"0\"}]}";

    private String mRegionCode = "";
    @BindView(R.id.next_day_search_top_search_ll)
    LinearLayout mLlTopSearch;
    @BindView(R.id.next_day_search_search_cet)
    ClearEditText mClearEditText;
    @BindView(R.id.next_day_search_shopcart_num_tv)
    TextView mTvShopcartNum;

    @BindView(R.id.next_day_search_history_rv)
    RecyclerView mRvHistory;
    @BindView(R.id.next_day_search_goods_rv)
    RecyclerView mRvGoods;
    @BindView(R.id.next_day_prefecture_search_tab_ll)
    LinearLayout mLlSearchTab;// 搜索排列组合tab栏
    @BindView(R.id.next_day_search_srl)
    SmartRefreshLayout mRefreshLayout;

    private ProSearchAdapter mHistoryItemAdapter;

    private SpeedinessSearchGoodsItemAdapter mSearchItemAdapter;

    private TakeAwayBuyingHelper mAddShopCartHelper;

    /**
     * Sort tab code: 0 for default, 1 for sales, 3 for price (see clickBiz). It starts at 0, so
     * the default tab is selected first.
     */
    private int mOrderType = DESCENDING;
    /**
     * Only the price tab toggles this value; choosing any other tab resets it to DESCENDING.
     */
    private int mOrderTypeIndex; // 排列方式 0：降序 1：升序
    /**
     * Keyword of the current search, read by every refresh and load-more; it stays null until the
     * first search.
     */
    private String mKeyWord;

    @BindView(R.id.next_day_prefecture_search_default_sort_tv)
    TextView mTvSortByDefault;
    @BindView(R.id.next_day_prefecture_search_sale_sort_tv)
    TextView mTvSortBySale;
    @BindView(R.id.next_day_prefecture_search_price_sort_tv)
    TextView mTvSortByPrice;
    /**
     * Clear-history footer, hidden whenever the stored history is empty.
     */
    private View mFootView;

    @Override
    public NextDayServiceSearchPresenter createPresenter() {
        return new NextDayServiceSearchPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        EventBus.getDefault().register(this);
        setImmersion();
        // The order matters here. The region code must be read before initData requests the
        // statistics, and the views must exist before showSearchHistory fills the history adapter.
        getIntentData();
        initView();
        initData();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mLlTopSearch,true);
        getImmersion().keyboardEnable();
        getImmersion().keyboardListener(new OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                // When the keyboard pops up while results are shown, the screen switches back to
                // the history list so a new keyword can be picked or typed.
                if (isPopup && !mRvHistory.isShown()) {
                    showSearchHistory();
                }
            }
        });
    }

    /**
     * Switches to history mode by hiding the tabs and the results, then reloads the stored history
     * of type 3 for the current customer. Without a customer, the list and footer keep their
     * previous content.
     */
    private void showSearchHistory() {
        mRvHistory.setVisibility(View.VISIBLE);
        mLlSearchTab.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
        // 搜索历史
        if (Constants.cust != null) {
            //更新历史搜索数据
            List<SearchHistoryBean> search_histroy = SqliteUtils.getInstance().getSearchHistory(Constants.getCustomerId(), 3);
            mHistoryItemAdapter.setNewData(search_histroy);
            // The clear-history footer appears only when there is something to clear.
            mFootView.setVisibility(ListUtils.isEmpty(search_histroy) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further ShopCartOtherEvent deliveries to this
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.next_day_search_ibtn_back, R.id.next_day_search_shopcart_rl,
            R.id.next_day_prefecture_search_default_sort_tv, R.id.next_day_prefecture_search_price_sort_tv, R.id.next_day_prefecture_search_sale_sort_tv})
    public void clickBiz(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.next_day_search_ibtn_back:
                finishAnimation();
                break;
            case R.id.next_day_search_shopcart_rl:
                goShopCart();
                break;

            case R.id.next_day_prefecture_search_default_sort_tv:
                handleSortedBiz(0);
                break;
            case R.id.next_day_prefecture_search_sale_sort_tv:
                handleSortedBiz(1);
                break;
            case R.id.next_day_prefecture_search_price_sort_tv:
                handleSortedBiz(3);
                break;

            default:
                break;
        }
    }


    private void goShopCart() {
        Intent intent = new Intent();
        intent.setClass(this, ShopCartActivity.class);
        intent.putExtra("isFromNextDayPage", true);
        startActivity(intent);
    }

    /**
     * 处理第一行tab栏按钮的业务逻辑
     *
     * @param orderType 排序类型
     */
    private void handleSortedBiz(int orderType) {

        // Trace from the default tab. Tapping price gives mOrderType 3 and index 0 (descending).
        // Tapping price again XORs the index to 1 (ascending), and a third tap returns it to 0.
        // Tapping any other tab resets the index to DESCENDING.
        if (mOrderType == 3 && orderType == 3) {
            mOrderTypeIndex = mOrderTypeIndex ^ 1;
        } else {
            mOrderTypeIndex = DESCENDING;
        }
        // Tapping the already selected default or sales tab again does nothing. The price tab
        // always reloads, because its direction has just flipped.
        if (mOrderType == orderType && orderType != 3) {
            return;
        }
        mOrderType = orderType;
        updateSingleClzTabState(mOrderType);
        // autoRefresh fires the refresh listener, which requests a fresh list with the new sort
        // state.
        mRefreshLayout.autoRefresh();
    }

    /**
     * 更新单品分类tab栏状态
     */
    private void updateSingleClzTabState(int orderType) {

        // Only the tab that matches orderType gets the selected colour. The price tab also shows
        // an ascending or descending icon chosen from mOrderTypeIndex, or a neutral icon when it
        // is not selected.
        mTvSortByDefault.setTextColor(ContextCompat.getColor(this, orderType == 0 ? SELECTED_TAB_TEXT_COLOR : UNSELECTED_TAB_TEXT_COLOR));
        mTvSortBySale.setTextColor(ContextCompat.getColor(this, orderType == 1 ? SELECTED_TAB_TEXT_COLOR : UNSELECTED_TAB_TEXT_COLOR));
        mTvSortByPrice.setTextColor(ContextCompat.getColor(this, orderType == 3 ? SELECTED_TAB_TEXT_COLOR : UNSELECTED_TAB_TEXT_COLOR));

        if (orderType == 3) {
            Drawable right = ContextCompat.getDrawable(this, mOrderTypeIndex == ASCENDING ? PRICE_ASCENDING_DRAWABLE_RES_ID : PRICE_DESCENDING_DRAWABLE_RES_ID);
            mTvSortByPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
        } else {
            Drawable right = ContextCompat.getDrawable(this, PRICE_UNSELECTED_DRAWABLE_RES_ID);
            mTvSortByPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
        }
    }



    private void getIntentData() {
        // getStringExtra returns null when the extra is missing, and that null replaces the
        // empty-string default.
        mRegionCode = getIntent().getStringExtra(REGION_CODE);
    }

    private void initView() {
        initTopSearch();
        initSrlAndSearchResultRv();
        initHistoryRv();
    }

    private void initTopSearch() {
        mClearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the IME send action or a hardware Enter key; returning false leaves
                // the event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    mClearEditText.setFocusable(true);
                    mClearEditText.requestFocus();
                    // Empty text starts no search; otherwise the trimmed text is searched.
                    if (!TextUtils.isEmpty(mClearEditText.getText().toString())) {
                        //搜索
                        doSearchBiz(mClearEditText.getText().toString().trim());
                    }
                }
                return false;
            }
        });
    }

    /**
     * mKeyWord must be set before autoRefresh, because the refresh listener reads it. The keyword
     * is saved to history as type 3 only when a customer is logged in and the text is non-empty.
     */
    private void doSearchBiz(String keyword) {
        showGoodsList();
        if (Constants.cust != null && !TextUtils.isEmpty(keyword)) {
            SqliteUtils.getInstance().saveSearchHistroy(keyword, Constants.getCustomerId(), 3);
        }
        mKeyWord = keyword;
        mClearEditText.setText(keyword);
        mClearEditText.setSelection(keyword.length());
        mRefreshLayout.autoRefresh();
    }

    private void initSrlAndSearchResultRv() {
        // The content stays in place while the header is pulled and cannot be touched during a
        // refresh, so items that are being replaced cannot be clicked.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadSearchResultData(true);
            }
        });
        mRvGoods.setLayoutManager(new LinearLayoutManager(this));
        mSearchItemAdapter = new SpeedinessSearchGoodsItemAdapter(this, ITEM_GOODS_RES_ID);
        mSearchItemAdapter.setLoadMoreView(new CustomCommonLoadMoreView());
        mSearchItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more sends the same keyword and sort state as the refresh; only isRefresh
                // differs.
                loadSearchResultData(false); // 加载更多
            }
        }, mRvGoods);
        mSearchItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goGoodsDetailAct(mSearchItemAdapter.getData().get(position).getLocalItemId());
            }
        });
        mSearchItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cart icon and the plus button share the add path, and the minus button
                // removes. Both pass an empty string and the region code to the helper.
                GoodsBean goodsBean = (GoodsBean) mSearchItemAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.shopcart_iv:
                    case R.id.num_add_iv:
                        mAddShopCartHelper.addNum(view, position, goodsBean, "", mRegionCode);
                        break;
                    case R.id.num_remove_iv:
                        mAddShopCartHelper.removeNum(view, position, goodsBean, "", mRegionCode);
                        break;
                }
            }
        });
        // The empty view is attached now but stays disabled until the first response arrives, so
        // no "no goods" view appears before any search.
        mSearchItemAdapter.setEmptyView(getListEmptyView());
        mSearchItemAdapter.isUseEmpty(false);
        // The helper is created after the listeners are set, but it is only read when a cart
        // button is tapped.
        mAddShopCartHelper = new TakeAwayBuyingHelper(this, mSearchItemAdapter, "2");

        mRvGoods.setAdapter(mSearchItemAdapter);
    }

    private void goGoodsDetailAct(String localItemId) {
        // The detail page needs the customer's store id, so nothing opens without a customer.
        if (Constants.cust == null) {
            return;
        }
        UIHelper.startGoodsDetailForNextDayServices(this, localItemId, Constants.cust.getStoreId(), "2", mRegionCode);
    }

    private View getListEmptyView() {
        return new EmptyViewHelper(this).setTitle(EMPTY_VIEW_TXT).setImage(EMPTY_VIEW_ICON).getEmptyView();
    }

    private void loadSearchResultData(boolean isRefresh) {
        // isRefresh is passed through the presenter back to getNextDayServiceItemListSuccess,
        // which uses it to decide between replacing and appending the list.
        getPresenter().getNextDayServiceItemList(isRefresh, mOrderType, mOrderTypeIndex, JSON_ITEM_CATEGORY_ID, mKeyWord, mRegionCode);
    }

    private void initHistoryRv() {
        mRvHistory.setLayoutManager(new LinearLayoutManager(this));
        mHistoryItemAdapter = new ProSearchAdapter();
        mHistoryItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A history tap searches directly without going through doSearchBiz, so the
                // keyword is not saved to history again.
                mKeyWord = mHistoryItemAdapter.getData().get(position).getSearchText();
                mClearEditText.setText(mKeyWord);
                mClearEditText.setSelection(mKeyWord.length());
                showGoodsList();
                mRefreshLayout.autoRefresh();
            }
        });
        mHistoryItemAdapter.addHeaderView(getHeadView());
        mFootView = getFootView();
        mHistoryItemAdapter.addFooterView(mFootView);
        mHistoryItemAdapter.setHeaderFooterEmpty(true, false);
        mRvHistory.setAdapter(mHistoryItemAdapter);
    }

    private void showGoodsList() {
        mRvHistory.setVisibility(View.GONE);
        mLlSearchTab.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        //关闭虚拟键盘
        hideSoftKeyBoard();
    }

    private View getHeadView() {
        return (LayoutInflater.from(this).inflate(HISTORY_HEAD_LAYOUT_RES_ID, null));
    }

    private View getFootView() {
        final View footView = (LayoutInflater.from(this).inflate(HISTORY_FOOT_LAYOUT_RES_ID, null));
        footView.findViewById(R.id.ll_searchclear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing empties the list on screen at once and hides the footer. It deletes the
                // stored type 3 history only when a customer is logged in.
                mHistoryItemAdapter.setNewData(null);
                footView.setVisibility(View.GONE);
                if (Constants.cust != null) {
                    SqliteUtils.getInstance().clearSearchHistroy(Constants.getCustomerId(), 3);
                }
            }
        });
        return footView;
    }

    private void initData() {
        getSpeedinessDeliveryStatistics();
        // 搜索历史
        showSearchHistory();
    }

    private void getSpeedinessDeliveryStatistics() {
        getPresenter().getSpeedinessDeliveryStatistics(mRegionCode);
    }

    @Override
    public void getNextDayServiceStatistics(BaseAnalysis result) {
        int shopCartNum = 0;
        try {
            // If shopCartNum is missing or is not an int, the JSONException leaves the count at 0,
            // which hides the badge.
            shopCartNum = result.getIntFromResult("shopCartNum");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 设置购物车角标
        setShopCartNum(shopCartNum);
    }

    private void setShopCartNum(int shopCartNum) {
        // Counts above 99 are capped at "99+", so 150 shows "99+" and 7 shows "7". Zero or a
        // negative count hides the badge but keeps its space, because it uses INVISIBLE rather
        // than GONE.
        if (shopCartNum > 0) {
            NumTextViewBgHandler handler = new NumTextViewBgHandler(mTvShopcartNum, this);
            mTvShopcartNum.setVisibility(View.VISIBLE);
            if (shopCartNum > 99) {
                handler.handleBackgroundView("99+", 11, 3);
                mTvShopcartNum.setText("99+");
            } else {
                handler.handleBackgroundView(Integer.toString(shopCartNum), 12, 3);
                mTvShopcartNum.setText(String.format(Locale.CHINESE, "%d", shopCartNum));
            }
        } else {
            mTvShopcartNum.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void getNextDayServiceItemListSuccess(boolean isRefresh, NextDayServiceBean bean) {
        // Both outcomes re-enable the empty view and end the refresh animation, so an empty list
        // now shows the empty view text.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mSearchItemAdapter.isUseEmpty(true);
        // A null bean only ends the refresh; the list and the load-more state stay unchanged.
        if (bean != null) {
            List<GoodsBean> itemList = bean.getItemList();

            // A refresh replaces the list. A load-more appends, turning a null item list into an
            // empty one before addData.
            if (isRefresh) {
                mSearchItemAdapter.setNewData(itemList);
            } else {
                if (itemList == null) itemList = new ArrayList<>();
                mSearchItemAdapter.addData(itemList);
            }
            // A non-empty page passes the reported total and the presenter's page size to
            // checkLoadMore; an empty page ends load-more.
            if (!ListUtils.isEmpty(itemList)) {
                checkLoadMore(isRefresh, mSearchItemAdapter, bean.getTotal(), getPresenter().getPageSize());
            } else {
                mSearchItemAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void getNextDayServiceItemListFail(String msg) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mSearchItemAdapter.isUseEmpty(true);
        // Only a running load-more is marked as failed; a failed refresh keeps whatever list was
        // already shown.
        if (mSearchItemAdapter.isLoading()) {
            mSearchItemAdapter.loadMoreFail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopCartOtherEvent event) {
        // Only type 0 events reload the badge, and only when the region code is non-empty.
        if (event.getType() == 0 && !StringUtils.isEmpty(mRegionCode)) {
            getSpeedinessDeliveryStatistics();
        }
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }
}
