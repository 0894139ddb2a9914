/*
 * Drives a takeaway goods search screen with two panels: a history-and-hot-words panel, and a
 * paged result list in a pull-to-refresh layout. Every search path (keyboard action, search
 * button, history item, hot tag, incoming keyword) goes through getTakeAwayFormItemListByKeyWord.
 * That method stores the keyword, switches to the result panel and asks the presenter for a page.
 * The presenter reports back through getHotSearchWordList and getTakeAwayListByKeyWordResult. Cart
 * events and the keyboard opening also drive the UI: the first refreshes the badge and list, and
 * the second returns to the history panel.
 */
package app.zalletix.view.product.productSearch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.ShapeUtil;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.core.SqliteUtils;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.cache.SearchHistoryBean;
import app.zalletix.model.javabean.productList.TakeAwaySearchConfigBean;
import app.zalletix.model.javabean.productList.TakeAwaySearchListBean;
import app.zalletix.model.modelWork.ShopCartViewNumModel;
import app.zalletix.view.product.productMenu.takeAwayProduce.NewTakeAwayGoodsAdapter;
import app.zalletix.view.product.productMenu.takeAwayProduce.TakeAwayBuyingHelper;
import app.zalletix.view.productList.FlowLayout;
import app.zalletix.view.productList.TagAdapter;
import app.zalletix.view.productList.TagFlowLayout;
import app.zalletix.view.shopcart.event.ShopCartOtherEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.OnKeyboardListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TakeAwayGoodsSearchActivity extends LdyBaseMvpActivity<TakeAwayGoodsSearchContract.View, TakeAwayGoodsSearchPresenter> implements TakeAwayGoodsSearchContract.View {
    @BindView(R.id.title_search_cet)
    EditText mTitleSearchCet;
    @BindView(R.id.ivDeleteWords)
    ImageView ivDeleteWords;
    @BindView(R.id.tv_cart_proCount)
    TextView mTvCartProCount;
    @BindView(R.id.title_ll)
    LinearLayout mTitleLl;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.hot_tv)
    TextView mHotTv;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.search_tfl)
    TagFlowLayout mSearchTfl;
    @BindView(R.id.history_rv)
    RecyclerView mHistoryRv;
    @BindView(R.id.search_nsv)
    NestedScrollView mSearchNsv;

    private View mFooterView;
    private ProSearchAdapter mHistroyAdapter;
    private NewTakeAwayGoodsAdapter mGoodsAdapter;
    private TakeAwayBuyingHelper mTakeAwayBuyingHelper;
    /**
     * Last searched keyword; refresh and load-more reuse it. The intent extra in onCreateMvp can
     * overwrite it with null.
     */
    private String mKeyWord = "";
    /**
     * Kept so a tag click can search the full word, not the truncated text shown on the tag.
     */
    private List<String> mHotSearchWordList;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateMvp so that no cart events reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopCartOtherEvent event) {
        // Only type 0 is handled. The list is auto-refreshed only when the result panel is
        // visible, so that per-item quantities match the cart.
        if (event.getType() == 0) {
            //更新购物车中商品数量
            ShopCartViewNumModel.setShoppingCartNum(this, mTvCartProCount);
            if (this.mRefreshLayout.isShown()) {
                this.mRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mTitleLl, true);
        getImmersion().keyboardEnable();
        getImmersion().keyboardListener(new OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isOpen, int keyboardHeight) {
                // Opening the keyboard while results are shown switches back to the history panel.
                // The check on mSearchNsv skips reloading history when it is already visible.
                if (isOpen && !mSearchNsv.isShown()) {
                    showSearchResult(false);
                }
            }
        });
    }

    @Override
    public TakeAwayGoodsSearchPresenter createPresenter() {
        return new TakeAwayGoodsSearchPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        // Optional keyword passed in by the caller; a non-empty one triggers an immediate search
        // below.
        mKeyWord = getIntent().getStringExtra("keyWord");
        setImmersion();
        EventBus.getDefault().register(this);
        // Must run before showSearchResult, which uses mHistroyAdapter and mFooterView created
        // here.
        initViews();

        getPresenter().getHotSearchWordList(Constants.getCustomerId());

        //购物车商品数量
        if (!Constants.isVisitorMode(this)) {
            ShopCartViewNumModel.setShoppingCartNum(this, mTvCartProCount);
        }

        if (!StringUtils.isEmpty(mKeyWord)) {
            getTakeAwayFormItemListByKeyWord(mKeyWord, true, true);
        } else {
            showSearchResult(false);
        }

        mTitleSearchCet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field holds at least one character,
                // including after setText in a search.
                if (s.length() == 0) {
                    /*隐藏清除按钮*/
                    ivDeleteWords.setVisibility(View.GONE);
                } else {
                    /*显示清除按钮*/
                    ivDeleteWords.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 通过关键字获取商品
     *
     * @param keyword 关键字
     */
    private void getTakeAwayFormItemListByKeyWord(String keyword, boolean isNeedRefresh, boolean isLoading) {
        // Empty input does nothing. Whitespace-only text typed by the user arrives here already
        // trimmed to empty and stops here.
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        // History is saved only for a logged-in customer, under search type 1, the same type the
        // history panel loads and clears.
        if (Constants.cust != null) {
            //存储关键词到数据库
            SqliteUtils.getInstance().saveSearchHistroy(keyword, Constants.getCustomerId(), 1);
        }
        this.mKeyWord = keyword;
        mTitleSearchCet.setText(keyword);
        // Puts the cursor after the last character, e.g. after the 5th for "apple".
        mTitleSearchCet.setSelection(keyword.length());
        showSearchResult(true);

        TakeAwaySearchConfigBean configBean = new TakeAwaySearchConfigBean();
        // Concatenating with "" turns the customer id into the string the config expects.
        configBean.setCustomerId(Constants.getCustomerId() + "");
        configBean.setKeyword(mKeyWord);
        if (Constants.cust != null) {
            configBean.setStoreId(Constants.cust.getStoreId());
        }
        // isNeedRefresh true loads the first page and replaces the list, while false appends the
        // next page. Only pull-to-refresh passes isLoading false.
        getPresenter().getTakeAwayFormItemListByKeyWord(configBean, isNeedRefresh, isLoading);
    }

    private void initViews() {
        /*监听键盘中搜索按键*/
        mTitleSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to editor action id 4 or an Enter key event. Returning false in every
                // branch leaves the default editor handling in place.
                if (actionId == 4 || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Checks the raw text; trimming happens only when the keyword is passed on.
                    if (StringUtils.isEmpty(mTitleSearchCet.getText().toString())) {
                        return false;
                    }
                    getTakeAwayFormItemListByKeyWord(mTitleSearchCet.getText().toString().trim(), true, true);
                }
                return false;
            }
        });

        //历史搜索以及热门搜索
        mHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        mHistroyAdapter = new ProSearchAdapter();
        mFooterView = getLayoutInflater().inflate(R.layout.item_searchclear, null);
        // Footer holding the clear-all control; showSearchResult hides it when there is no
        // history.
        this.mHistroyAdapter.addFooterView(mFooterView);
        mFooterView.findViewById(R.id.ll_searchclear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the list on screen at once. Deleting the stored records below runs only
                // for a logged-in customer.
                mHistroyAdapter.setNewData(null);
                mFooterView.setVisibility(View.GONE);
                //清除当前用户的所有外卖搜索记录
                if (Constants.cust != null) {
                    SqliteUtils.getInstance().clearSearchHistroy(Constants.getCustomerId(), 1);
                }
            }
        });
        this.mHistroyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchHistoryBean searchHistoryBean = (SearchHistoryBean) mHistroyAdapter.getItem(position);
                if (searchHistoryBean != null) {
                    getTakeAwayFormItemListByKeyWord(searchHistoryBean.getSearchText(), true, true);
                }
            }
        });
        mHistoryRv.setAdapter(mHistroyAdapter);

        //RecyclerView
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Blocks touches on the list while a refresh runs.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the first page for the current keyword.
                getTakeAwayFormItemListByKeyWord(mKeyWord, true, false);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mGoodsAdapter = new NewTakeAwayGoodsAdapter(this, null);
        View emptView = LayoutInflater.from(mContext).inflate(R.layout.list_none, null);
        ((ImageView) emptView.findViewById(R.id.image_nogoods)).setImageResource(R.drawable.empty_image_search);
        ((TextView) emptView.findViewById(R.id.textNoneData)).setText("没找到合适的商品，换个其他词试试吧～");
        mGoodsAdapter.setEmptyView(emptView);
        // Keeps the "nothing found" view hidden until the first result arrives;
        // getTakeAwayListByKeyWordResult turns it on.
        mGoodsAdapter.isUseEmpty(false);
        mGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Refresh is disabled during load-more so the two requests don't overlap; the
                // result callback enables it again.
                mRefreshLayout.setEnableRefresh(false);
                getTakeAwayFormItemListByKeyWord(mKeyWord, false, true);
            }
        }, mRecyclerView);
        mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转商品详情H5
                String id = ((GoodsBean) mGoodsAdapter.getItem(position)).getLocalItemId();
                UIHelper.startGoodsDetail(mContext, id);
            }
        });
        mGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean bean = (GoodsBean) mGoodsAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.shopcart_iv:
                    // The cart icon and the plus button both add one unit through the same helper.
                    case R.id.num_add_iv:
                        mTakeAwayBuyingHelper.addNum(view, position, bean);
                        break;
                    case R.id.num_remove_iv:
                        mTakeAwayBuyingHelper.removeNum(view, position, bean);
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mGoodsAdapter);
        // Created after the adapter exists. The child-click listener reads this field only when
        // clicked, so assigning it last is enough.
        this.mTakeAwayBuyingHelper = new TakeAwayBuyingHelper(this, mGoodsAdapter);
    }

    /**
     * Toggles between the two panels. true shows results and hides the keyboard, false shows
     * history and reloads it from the database.
     */
    private void showSearchResult(boolean isShowResult) {
        if (isShowResult) {
            mSearchNsv.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            hideSoftKeyBoard();
        } else {
            mSearchNsv.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            // Without a logged-in customer, the history list and footer keep whatever they last
            // showed.
            if (Constants.cust != null) {
                List<SearchHistoryBean> searchHistoryBeen = SqliteUtils.getInstance().getSearchHistory(Constants.getCustomerId(), 1);
                mHistroyAdapter.setNewData(searchHistoryBeen);
                mFooterView.setVisibility(ListUtils.isEmpty(searchHistoryBeen) ? View.GONE : View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.ibt_back, R.id.tvSearch, R.id.iv_shop_category, R.id.ivDeleteWords})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ibt_back: /*返回*/
                finishAnimation();
                break;
            case R.id.tvSearch:   /*搜索*/
                if (!StringUtils.isEmpty(mTitleSearchCet.getText().toString())) {
                    getTakeAwayFormItemListByKeyWord(mTitleSearchCet.getText().toString().trim(), true, true);
                }
                break;
            case R.id.ivDeleteWords:   /*清除*/
                mTitleSearchCet.setText("");
                break;
            case R.id.iv_shop_category:
                // In visitor mode the cart button logs out instead of opening the cart.
                if (Constants.isVisitorMode(this)) {
                    Constants.logout(mContext, "");
                } else {
                    UIHelper.startShoppingCart(this);
                }
                break;
        }
    }

    @Override
    public void getHotSearchWordList(List<String> hotWordList) {
        // With no hot words, the title, divider and tag layout are all hidden, and the previous
        // word list is kept.
        if (ListUtils.isEmpty(hotWordList)) {
            this.mHotTv.setVisibility(View.GONE);
            this.mLine.setVisibility(View.GONE);
            mSearchTfl.setVisibility(View.GONE);
            return;
        } else {
            this.mHotTv.setVisibility(View.VISIBLE);
            this.mLine.setVisibility(View.VISIBLE);
            mSearchTfl.setVisibility(View.VISIBLE);
        }
        this.mHotSearchWordList = hotWordList;
        // Estimates how many 13dp characters fit across the screen. For a width of 1080 px and
        // dpToPixels returning 39, this gives (1080 - 30) / 39 = 26.
        final int width = (DimensUtil.getDisplayWidth(this) - 30) / DimensUtil.dpToPixels(this, 13);
        mSearchTfl.setAdapter(new TagAdapter<String>(hotWordList) {
            @Override
            public View getView(TagFlowLayout parent, int position, String s) {
                String text = s;
                // A word of at least width characters is cut to width - 1 characters plus "...".
                // With width 26, a 30-character word shows its first 25.
                if (text.length() >= width) {
                    text = text.substring(0, width - 1) + "...";
                }
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_flow_layout, mSearchTfl, false);
                ShapeUtil.getInstance().setInnerTextColorStroke(tv);
                tv.setText(text);
                return tv;
            }
        });
        mSearchTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                getTakeAwayFormItemListByKeyWord(mHotSearchWordList.get(position), true, true);
                return true;
            }
        });

    }

    @Override
    public void getTakeAwayListByKeyWordResult(TakeAwaySearchListBean takeAwaySearchListBean, boolean isNeedRefresh) {
        // From the first response onward, an empty list shows the "nothing found" view.
        mGoodsAdapter.isUseEmpty(true);
        mRefreshLayout.setEnableRefresh(true);
        // Runs before the empty check, so the refresh header is closed on every response.
        mRefreshLayout.finishRefresh();
        if (takeAwaySearchListBean == null || ListUtils.isEmpty(takeAwaySearchListBean.getTakeAwayItemList())) {
            // An empty first page clears the list so the empty view appears. An empty later page
            // returns without touching the list or calling checkLoadMore.
            if (isNeedRefresh) {
                mGoodsAdapter.setNewData(null);
            }
            return;
        }
        if (isNeedRefresh) {
            mGoodsAdapter.setNewData(takeAwaySearchListBean.getTakeAwayItemList());
        } else {
            mGoodsAdapter.addData(takeAwaySearchListBean.getTakeAwayItemList());
        }
        // Compares the loaded count with total and page size to decide whether load-more stays
        // active.
        checkLoadMore(isNeedRefresh, mGoodsAdapter, takeAwaySearchListBean.getTotal(), getPresenter().getPageSize());
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_takeaway_goods_search;
    }
}
