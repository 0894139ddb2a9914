/*
 * Runs a product search screen in two modes. Typing, tapping a suggestion, a hot-word tag or a
 * history entry shows the history/suggestion panel or starts a search, and startSearch is the one
 * path for every query. startSearch stores the keyword, saves history, switches to the result
 * panel and asks the presenter for a page. Results come back through the ProSearchContract.View
 * callbacks, which fill the card header and goods grid. Sort buttons, pull-to-refresh and
 * load-more all call startSearch again with the stored keyword, so keyWord, orderType and
 * orderTypeIndex are the shared state that shapes every request.
 */
package app.zalletix.view.product.productSearch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.ShapeUtil;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.core.SqliteUtils;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.cache.SearchHistoryBean;
import app.zalletix.model.javabean.customer.SearchWordBean;
import app.zalletix.model.javabean.storeService.SearchCardBean;
import app.zalletix.utils.CustomLinearLayoutManager;
import app.zalletix.utils.ViewHelper;
import app.zalletix.view.product.productArea.brand.BrandAreaAdapter;
import app.zalletix.view.productList.FlowLayout;
import app.zalletix.view.productList.TagAdapter;
import app.zalletix.view.productList.TagFlowLayout;
import app.zalletix.view.shopStore.ShopStoreActivity;
import app.zalletix.view.shopcart.event.ShopCartOtherEvent;
import app.zalletix.view.widgets.ShoppingCarView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.imageLoader.listener.ImageBitmapListener;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.system.KeyBoardUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.androidframe.permission.U1CityPermission;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import rx.functions.Action1;

/**
 * Acts as the presenter's view. It also handles clicks on the inflated card header, which is not
 * bound by ButterKnife, through View.OnClickListener.
 */
public class NewProSearchActivity extends LdyBaseMvpActivity<ProSearchContract.View, ProSearchPresenter>
        implements ProSearchContract.View, View.OnClickListener {
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.title_search_focus_cet)
    ClearEditText titleSearchFocusCet;
    @BindView(R.id.title_search_cet)
    EditText titleSearchCet;
    @BindView(R.id.title_search_cancel_tv)
    TextView titleSearchCancelTv;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tvPhoneNum)
    TextView tvPhoneNum;
    @BindView(R.id.tvPhoneMobil)
    TextView tvPhoneMobil;
    @BindView(R.id.shop_cart_view)
    ShoppingCarView shopCartView;
    @BindView(R.id.search_tag_tv)
    TextView searchTagTv;
    @BindView(R.id.hot_tv)
    TextView hotTv;
    @BindView(R.id.search_flow_layout)
    TagFlowLayout searchFlowLayout;
    @BindView(R.id.search_scrollView)
    ScrollView searchScrollView;
    @BindView(R.id.rcv_search_record)
    RecyclerView rcvSearchRecord;
    @BindView(R.id.tv_clear_record)
    TextView tvClearRecord;
    @BindView(R.id.ivBrandPriceSort)
    ImageView ivBrandPriceSort;
    @BindView(R.id.scroll_top_iv)
    ImageView scrollTopIv;
    @BindView(R.id.head_search_sort_type_ll)
    LinearLayout headSearchSortTypeLl;
    @BindView(R.id.head_search_ordinary_sort_btn)
    TextView headSearchOrdinarySortBtn;
    @BindView(R.id.head_search_saling_sort_btn)
    TextView headSearchSalingSortBtn;
    @BindView(R.id.head_search_like_sort_btn)
    TextView headSearchLikeSortBtn;
    @BindView(R.id.head_search_price_sort_btn)
    TextView headSearchPriceSortBtn;
    @BindView(R.id.head_search_category_sort_btn)
    TextView headSearchCategorySortBtn;
    @BindView(R.id.rcv_search)
    RecyclerView rcvSearch;
    @BindView(R.id.srl_search)
    SmartRefreshLayout srlSearch;
    @BindView(R.id.ll_brand_details_top)
    LinearLayout llBrandDetailsTop;
    @BindView(R.id.rvSearchWords)
    RecyclerView rvSearchWords;
    @BindView(R.id.ivDeleteWords)
    ImageView ivDeleteWords;
    @BindView(R.id.svGuiderEmpty)
    NestedScrollView svGuiderEmpty;
    @BindView(R.id.ivGuider1)
    ImageView ivGuider1;
    @BindView(R.id.ivGuider2)
    ImageView ivGuider2;
    @BindView(R.id.ivGuider4)
    ImageView ivGuider4;

    /**
     * Adapter for the saved search history list shown in the history panel.
     */
    private ProSearchAdapter proSearchAdapter;
    /**
     * Last keyword passed to startSearch; refresh, load-more and sort changes search with it
     * again.
     */
    private String keyWord;
    /**
     * Adapter for the two-column goods grid; the card list may be attached to it as a header view.
     */
    private BrandAreaAdapter mAdapter;
    /**
     * When true, the next startSearch shows the loading dialog and clears the flag, so refresh and
     * load-more requests run without it. It starts true, so an automatic search at launch shows
     * the dialog.
     */
    private boolean isShowLoading = true;
    private boolean isAutoSearch;
    /**
     * Sort code sent with each search; changeTextViewState sets it from orderTypes.
     */
    private int orderType = 0;
    /**
     * Price direction sent only when price sorting is active: 0 after a toggle to falling, 1 after
     * a toggle to ascending.
     */
    private int orderTypeIndex = 0;
    private boolean isPriceUp;
    /**
     * Parallel to sortBtnIds: the button at index i sets orderType to orderTypes[i]. For example,
     * the sales button at index 1 gives orderType 2, and the price button at index 3 gives 1.
     */
    private int[] orderTypes = {0, 2, 3, 1};
    private int[] sortBtnIds = {R.id.head_search_ordinary_sort_btn, R.id.head_search_saling_sort_btn, R.id.head_search_like_sort_btn, R.id.head_search_price_sort_btn};
    /**
     * Inflated on first use by showEmptyView and reused after that.
     */
    private View emptyView;
    /**
     * Time of the last non-empty text change, in milliseconds.
     */
    private long inputTime;
    private CardSearchAdapter cardSearchAdapter;
    /**
     * Header view with the card list, the "more" link and the goods title row. It is added to or
     * removed from mAdapter depending on whether the response has cards.
     */
    private View cardView;
    private LinearLayout goodsTitleLl;
    private SearchWordsAdapter searchWordsAdapter;

    @Override
    protected void onCreateMvp() {
        // initView must run before initData, because initData may call startSearch, which uses the
        // adapters and views set up here.
        initView();
        initData();
        setListener();
    }

    private void initView() {
        setImmersion();
        // Registered here and unregistered in onDestroy, so cart count events reach onEvent while
        // the screen is alive.
        EventBus.getDefault().register(this);
        initRecordRecyclerView();
        initGoodsRecycleView();

        rvSearchWords.setLayoutManager(new LinearLayoutManager(this));
        searchWordsAdapter = new SearchWordsAdapter(R.layout.item_search_words);
        rvSearchWords.setAdapter(searchWordsAdapter);
        searchWordsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchWordBean.SearchWordList searchItem = searchWordsAdapter.getItem(position);
                if (searchItem == null) return;
                // Suggestions pass false so the entry's title, not its name, becomes the keyword
                // or history text.
                handlerRecommendSearch(searchItem, false);
            }
        });

        titleSearchCet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box returns to the history panel, hides the empty-result guide and
                // clears the suggestions. The suggestion list is left visible but empty.
                if (editable.length() == 0) {
                    ivDeleteWords.setVisibility(View.GONE);
                    showSearchView(true);
                    svGuiderEmpty.setVisibility(View.GONE);
                    searchWordsAdapter.setNewData(new ArrayList<SearchWordBean.SearchWordList>());
                    rvSearchWords.setVisibility(View.VISIBLE);
                } else {
                    // Any non-empty text asks the presenter for suggestions; the answer arrives in
                    // getSearchWordListSuccess.
                    ivDeleteWords.setVisibility(View.VISIBLE);
                    getSearchWordData();
                    if (System.currentTimeMillis() - inputTime >= 300) {
                        getSearchWordData();
                    }
                    // The timestamp is updated after the check, so the 300 ms comparison is always
                    // against the previous keystroke.
                    inputTime = System.currentTimeMillis();
                }
            }
        });

        loadBitmap("https://images.store.example/qn/zs1.jpg", ivGuider1);
        loadBitmap("https://images.store.example/qn/zs2.jpg", ivGuider2);
        WelreVioImageLoader.getInstance().loadImage("https://images.store.example/qn/zs4.jpg", ivGuider4);
    }

    /**
     * Sizes the image view to the bitmap's aspect ratio once it has loaded. A load error leaves
     * the view as it is.
     */
    private void loadBitmap(String url, final ImageView ivView) {
        WelreVioImageLoader.getInstance().getBitmap(this, url, new ImageBitmapListener() {
            @Override
            public void getBitmapSuccess(String s, Bitmap bitmap) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                ConstraintLayout.LayoutParams cmp = (ConstraintLayout.LayoutParams) ivView.getLayoutParams();
                // With a height of 0 and a dimension ratio, ConstraintLayout derives the height
                // from the width. A 750x1200 bitmap gives the ratio "750:1200", so a view 375 px
                // wide becomes 600 px tall.
                cmp.height = 0;
                cmp.dimensionRatio = width + ":" + height;
                ivView.setLayoutParams(cmp);
                ivView.setImageBitmap(bitmap);
            }

            @Override
            public void getBitmapError(String s) {

            }
        });
    }

    private void getSearchWordData() {
        // The presenter receives the trimmed text, so leading and trailing spaces do not change
        // the query.
        getPresenter().getSearchWordList(titleSearchCet.getText().toString().trim());
    }

    /**
     * 初始化商品列表
     */
    private void initGoodsRecycleView() {
        // The category sort button is never shown here; only the four buttons in sortBtnIds take
        // part in sorting.
        headSearchCategorySortBtn.setVisibility(View.GONE);
        final GridLayoutManager gridlayoutManager = new GridLayoutManager(this, 2);
        rcvSearch.setLayoutManager(gridlayoutManager);
        mAdapter = new BrandAreaAdapter(this);
        mAdapter.setIsBrandPrefecture(true);
        rcvSearch.setAdapter(mAdapter);
        // Shows the scroll-to-top button by the grid's scroll position. A tap jumps to the top,
        // and throttleFirst ignores further taps within one second.
        ViewHelper.showScrollTopRec(rcvSearch, scrollTopIv, gridlayoutManager);
        RxView.clicks(scrollTopIv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gridlayoutManager.scrollToPosition(0);
                scrollTopIv.setVisibility(View.GONE);
            }
        });

        // The card header is inflated once and reused, which lets mAdapter remove it by reference
        // later.
        cardView = getLayoutInflater().inflate(R.layout.card_search, null);
        cardView.findViewById(R.id.card_more_ll).setOnClickListener(this);
        goodsTitleLl = cardView.findViewById(R.id.goods_title_ll);
        RecyclerView rcvCard = cardView.findViewById(R.id.head_recyclerview);
        rcvCard.setLayoutManager(new CustomLinearLayoutManager(this));
        cardSearchAdapter = new CardSearchAdapter(this);
        rcvCard.setAdapter(cardSearchAdapter);
        cardSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchCardBean.cardListBean item = cardSearchAdapter.getData().get(position);
                UIHelper.goCardDetail(NewProSearchActivity.this, item.getCardId());
            }
        });

        // The refresh header does not push the content down, and the content cannot be touched
        // while a refresh is running.
        srlSearch.setEnableHeaderTranslationContent(false);
        srlSearch.setDisableContentWhenRefresh(true);
        srlSearch.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling down reloads page one with the current keyword and sort, replacing the
                // list.
                startSearch(keyWord, true);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more requests the next page with the same keyword; the response is appended
                // instead of replacing the list.
                startSearch(keyWord, false);
            }
        });


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A storeId of 0 opens the detail screen without a store id; any other value is
                // passed on as a string.
                if (mAdapter.getData().get(position).getStoreId() == 0) {
                    UIHelper.startGoodsDetail(NewProSearchActivity.this, mAdapter.getData().get(position).getLocalItemId());
                } else {
                    UIHelper.startGoodsDetail(NewProSearchActivity.this, mAdapter.getData().get(position).getLocalItemId(), String.valueOf(mAdapter.getData().get(position).getStoreId()));
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean goods = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.llyt_add_car:
                        // Items with a member price label are skipped entirely by the add-to-cart
                        // button.
                        if (!StringUtils.isEmpty(mAdapter.getData().get(position).getMemberPriceLabel())) {
                            return;
                        }
                        // Adding to the cart needs both flags to be 0. Otherwise the toast reports
                        // low stock when itemStatus is non-zero, or a pre-sale item when
                        // itemStatus is 0 and isPreSale is not.
                        if (goods.getIsPreSale() == 0 && goods.getItemStatus() == 0) {
                            mAdapter.getProductListAddCarView().requestItemSkuInfo((Activity) mContext, view, "" + goods.getLocalItemId());
                        } else {
                            if (goods.getItemStatus() != 0) {
                                ToastUtil.showToast(NewProSearchActivity.this, "商品库存不足");
                            } else {
                                ToastUtil.showToast(NewProSearchActivity.this, "预售商品暂无法加入购物车");
                            }
                        }
                        break;
                    default:
                        // Any other child view opens the goods detail screen, but only when the
                        // item has a local id.
                        if (goods != null && !StringUtils.isEmpty(goods.getLocalItemId())) {
                            UIHelper.startGoodsDetail(NewProSearchActivity.this, goods.getLocalItemId(), String.valueOf(goods.getStoreId()));
                        }
                        break;
                }
            }
        });
    }

    private void initRecordRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvSearchRecord.setLayoutManager(manager);
        proSearchAdapter = new ProSearchAdapter();
        rcvSearchRecord.setAdapter(proSearchAdapter);
        proSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a history entry counts as a user search, so the loading dialog is shown.
                isShowLoading = true;
                SearchHistoryBean bean = proSearchAdapter.getData().get(position);
                // An entry with an empty itemId or a linkId of 0 is replayed as a keyword search;
                // otherwise it opens the store screen for that supplier and item.
                if (StringUtils.isEmpty(bean.getItemId()) || bean.getLinkId() == 0) {
                    startSearch(proSearchAdapter.getData().get(position).getSearchText(), true);
                } else {
                    Intent intent = new Intent(NewProSearchActivity.this, ShopStoreActivity.class);
                    intent.putExtra("supplierId", bean.getLinkId());
                    intent.putExtra("itemId", bean.getItemId());
                    startActivity(intent);
                }
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        keyWord = intent.getStringExtra("keyWord");
        // A missing extra defaults to true, so a passed keyword is searched at once unless the
        // caller passes false.
        isAutoSearch = intent.getBooleanExtra("isAutoSearch", true);
        if (!StringUtils.isEmpty(keyWord)) {
            if (isAutoSearch) {
                startSearch(keyWord, true);
            } else {
                // Without an automatic search the keyword is only placed in the box, and the hot
                // words load for the history panel.
                titleSearchCet.setText(keyWord);
                titleSearchFocusCet.requestFocus();
                // The keyboard opens after a 500 ms delay.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        KeyBoardUtils.openKeybord(titleSearchCet, NewProSearchActivity.this);
                    }
                }, 500);
                getPresenter().getHotSearchWordList();
            }

        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    KeyBoardUtils.openKeybord(titleSearchCet, NewProSearchActivity.this);
                }
            }, 500);
            getPresenter().getHotSearchWordList();
        }
    }

    @Override
    public void setImmersion() {
        super.setImmersion();
        // Uses dark status bar text over the search bar.
        getImmersion().setImmersionDarkFont(llSearch, true);
    }

    private void setListener() {
        titleSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Both the IME send action and an Enter key event start a fresh search. Returning
                // false leaves the event to the default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode())) {
                    isShowLoading = true;
                    startSearch(titleSearchCet.getText().toString(), true);
                    KeyBoardUtils.closeKeybord(titleSearchCet, NewProSearchActivity.this);
                }

                return false;
            }
        });
        titleSearchCet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On the first touch the history panel appears, and the cart and scroll-top
                // buttons are hidden until results return. Returning false lets the EditText
                // handle the touch normally.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showSearchView(true);
                    shopCartView.setVisibility(View.GONE);
                    scrollTopIv.setVisibility(View.GONE);
                    titleSearchCet.setFocusableInTouchMode(true);
                    titleSearchCet.setFocusable(true);
                }
                return false;
            }
        });
        titleSearchCet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus shows the history panel and reloads history from the database, so
                // entries saved by the last search appear.
                if (hasFocus) {
                    showSearchView(true);
                    showSearchContent();
                }
            }
        });
    }

    @Override
    public ProSearchPresenter createPresenter() {
        return new ProSearchPresenter(this);
    }

    @Override
    public void getHotSearchWordList(SearchWordBean result) {
        // A null result leaves the hot-word section as it is.
        if (result == null) return;
        setFlowLayoutData(result.getHotWordList());
    }

    @Override
    public void getNewSearchProductListByKeyword(boolean isSetNewData, BaseAnalysis result) {
        try {
            // The loading dialog and the refresh indicator are cleared before parsing, so they
            // stop even if parsing throws.
            dismissRequestLoading();
            srlSearch.finishRefresh();
            showSearchView(false);
            // Only a first-page response rebuilds the card header. Load-more responses keep the
            // cards already shown.
            if (isSetNewData) {
                String cardListStr = result.getStringFromResult("cardList");
                List<SearchCardBean.cardListBean> cardList = JsonAnalysis.getInstance().listFromJson(cardListStr,
                        SearchCardBean.cardListBean.class);
                cardSearchAdapter.setNewData(cardList);
                cardView.setVisibility(ListUtils.isEmpty(cardList) ? View.GONE : View.VISIBLE);
                goodsTitleLl.setVisibility(result.getTotal() > 0 ? View.VISIBLE : View.GONE);
                if (!ListUtils.isEmpty(cardList)) {
                    // The header is added only when none is attached, so repeated searches never
                    // stack duplicate card headers.
                    if (mAdapter.getHeaderLayoutCount() == 0) {
                        mAdapter.addHeaderView(cardView);
                    }
                } else {
                    if (mAdapter.getHeaderLayoutCount() > 0) mAdapter.removeHeaderView(cardView);
                }
            }
            String listStr = result.getStringFromResult("localItems");
            // The cart button and the per-item cart controls appear only when the server sends 1;
            // a missing or unparsable value parses to 0 and hides them.
            int isShowCar = BaseParser.parseInt(0, result.getStringFromResult("isShowShoppingCart"));
            boolean isShowShoppingCart = 1==isShowCar;
            mAdapter.setShowShoppingCart(isShowShoppingCart);
            List<GoodsBean> list = JsonAnalysis.getInstance().listFromJson(listStr, GoodsBean.class);
            if (isSetNewData) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            // view2 is hidden only when goods exist and no card header is attached; it stays
            // visible when results are empty or cards are shown.
            view2.setVisibility(!ListUtils.isEmpty(mAdapter.getData()) && mAdapter.getHeaderLayoutCount() <= 0 ? View.GONE : View.VISIBLE);
            // The inherited checkLoadMore receives the response total to settle the grid's
            // load-more state for this page.
            checkLoadMore(isSetNewData, mAdapter, result.getTotal(), 10);
            // The empty view and the guide appear only when both goods and cards are empty.
            if (ListUtils.isEmpty(mAdapter.getData()) && ListUtils.isEmpty(cardSearchAdapter.getData())) {
                showEmptyView();
                svGuiderEmpty.setVisibility(View.VISIBLE);
            } else {
                svGuiderEmpty.setVisibility(View.GONE);
            }
            if (isShowShoppingCart) {
                shopCartView.setVisibility(View.VISIBLE);
            } else {
                shopCartView.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
        // Failed requests stop the dialog and the refresh indicator so the screen does not stay
        // locked.
        dismissRequestLoading();
        srlSearch.finishRefresh();
    }

    @Override
    public void getSearchWordListSuccess(List<SearchWordBean.SearchWordList> result) {
        searchWordsAdapter.setNewData(result);
        // An empty or null suggestion result hides the suggestion list instead of showing an empty
        // one.
        if (ListUtils.isEmpty(result)) {
            rvSearchWords.setVisibility(View.GONE);
        } else {
            rvSearchWords.setVisibility(View.VISIBLE);
        }
    }

    private void showEmptyView() {
        // The view is inflated once and reconfigured on each call before being set as the grid's
        // empty view.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(this).inflate(R.layout.brand_all_layout, null);
        }
        ImageView iconimageView = emptyView.findViewById(R.id.empty_view_iv);
        iconimageView.setImageResource(R.drawable.empty_image_product_list);
        TextView textView = emptyView.findViewById(R.id.empty_view_tv);
        textView.setText("暂无相关商品");
        textView.setTextSize(12);
        textView.setTextColor(getResources().getColor(R.color.light_text_color));
        mAdapter.setEmptyView(emptyView);
    }

    private void startSearch(String keyWord, boolean isSetNewData) {
        // An empty keyword does nothing, so refresh or load-more before any search sends no
        // request.
        if (StringUtils.isEmpty(keyWord)) return;
        if (Constants.cust != null) {
            // History is saved only while a customer object exists, under that customer's id.
            SqliteUtils.getInstance().saveSearchHistroy(keyWord, Constants.getCustomerId(), 1);
        }
        titleSearchCet.setText(keyWord);
        // Focus moves to the other edit text, so a later return to the search box fires its focus
        // listener and reopens the history panel.
        titleSearchFocusCet.requestFocus();
        KeyBoardUtils.closeKeybord(titleSearchCet, NewProSearchActivity.this);
        this.keyWord = keyWord;
        showSearchView(false);
        // When not logged in, the screen still switches to the result panel, but no request is
        // sent.
        if (Constants.hasLogined()) {
            // The price direction is sent only while orderType equals the price sort code
            // orderTypes[3]. With any other sort it is 0, for example when orderType is 2.
            int priceIndex = (orderType == orderTypes[3]) ? orderTypeIndex : 0;
            if (isShowLoading) {
                showRequestLoading();
                isShowLoading = false;
            }
            shopCartView.getShopingCar(this);
            getPresenter().getNewSearchProductListByKeyword(isSetNewData, keyWord, priceIndex, orderType);
        }
    }

    /**
     * 展示搜索内容
     */
    private void showSearchView(boolean isShow) {
        // The history panel and the results (list plus sort header) are shown in turn, never
        // together.
        searchScrollView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        srlSearch.setVisibility(isShow ? View.GONE : View.VISIBLE);
        llBrandDetailsTop.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置热门搜索
     */
    private void setFlowLayoutData(final List<SearchWordBean.SearchWordList> hotTitleList) {
        if (!ListUtils.isEmpty(hotTitleList)) {
            hotTv.setVisibility(View.VISIBLE);
            searchFlowLayout.setVisibility(View.VISIBLE);
            // Finds the longest tag length to show in full: screen width minus 30, divided by the
            // pixel size of 13 dp. For example, 1080 px with 13 dp at 39 px gives 1050 / 39 = 26
            // in integer division.
            int width = (DimensUtil.getDisplayWidth(this) - 15 * 2) / DimensUtil.dpToPixels(this, 13);
            if (hotTitleList.size() > 0) {
                searchFlowLayout.setAdapter(new TagAdapter<SearchWordBean.SearchWordList>(hotTitleList) {
                    @Override
                    public View getView(TagFlowLayout parent, int position, SearchWordBean.SearchWordList sysTagBean) {
                        TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_flow_layout, searchFlowLayout, false);
                        ShapeUtil.getInstance().setInnerTextColorStroke(textView);
                        // A name of at least that many characters is cut to the first width-1
                        // characters plus "...". With width 26, a 30-character name shows 25
                        // characters and the dots.
                        if (sysTagBean.getName().length() >= width) {
                            textView.setText(sysTagBean.getName().substring(0, width - 1) + "...");
                        } else {
                            textView.setText(sysTagBean.getName());
                        }
                        return textView;
                    }
                });
                searchFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        SearchWordBean.SearchWordList item = hotTitleList.get(position);
                        // Hot tags pass true so the entry's name, not its title, is used as the
                        // keyword or history text.
                        handlerRecommendSearch(item, true);
                        return true;
                    }
                });
            }
        } else {
            hotTv.setVisibility(View.GONE);
            searchFlowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 处理搜索link
     */
    private void handlerRecommendSearch(SearchWordBean.SearchWordList data, boolean isAutoCompleteTitle) {
        // Type 1 entries open the store screen and are saved to history with their item and link
        // ids, so a later tap on that history entry reopens the store. Every other type becomes a
        // keyword search.
        if (data.getType() == 1) {
            if (Constants.cust != null) {
                SqliteUtils.getInstance().saveSearchHistroy((isAutoCompleteTitle ? data.getName() : data.getTitle()), Constants.getCustomerId(), 1, ""+data.getItemId(), data.getLinkId());
            }
            Intent intent = new Intent(this, ShopStoreActivity.class);
            intent.putExtra("supplierId", data.getLinkId());
            intent.putExtra("itemId", String.valueOf(data.getItemId()));
            startActivity(intent);
        } else {
            startSearch((isAutoCompleteTitle ? data.getName() : data.getTitle()), true);
        }
    }

    /**
     * 显示搜索历史记录
     */
    private void showSearchContent() {
        if (Constants.cust != null) {
            // Only the first 10 saved entries are shown.
            List<SearchHistoryBean> list = SqliteUtils.getInstance().getSearchHistory(Constants.getCustomerId(), 1);
            if (!ListUtils.isEmpty(list) && list.size() > 10) {
                list = list.subList(0, 10);
            }
            proSearchAdapter.setNewData(list);
            // The title, list and clear button are hidden together when there is no history.
            searchTagTv.setVisibility(ListUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
            rcvSearchRecord.setVisibility(ListUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
            tvClearRecord.setVisibility(ListUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
        }
    }

    @OnClick({R.id.tvSearch
            , R.id.title_search_cancel_tv
            , R.id.tv_clear_record
            , R.id.ivDeleteWords
            , R.id.head_search_ordinary_sort_btn
            , R.id.head_search_saling_sort_btn
            , R.id.head_search_like_sort_btn
            , R.id.lnFilterPrice
            , R.id.tvFreeJoin
            , R.id.tvPhoneNum
            , R.id.tvPhoneMobil
    })
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                isShowLoading = true;
                startSearch(titleSearchCet.getText().toString(), true);
                KeyBoardUtils.closeKeybord(titleSearchCet, NewProSearchActivity.this);
                break;
            case R.id.title_search_cancel_tv:
                finishAnimation();
                break;
            case R.id.tv_clear_record:
                // History is cleared only for a known customer; showSearchContent then refreshes
                // the panel.
                if (Constants.cust != null) {
                    SqliteUtils.getInstance().clearSearchHistroy(Constants.getCustomerId(), 1);
                }
                showSearchContent();
                break;
            case R.id.ivDeleteWords:
                // Emptying the text fires afterTextChanged, which returns the screen to the
                // history panel.
                titleSearchCet.setText("");
                break;
            case R.id.head_search_ordinary_sort_btn:
                changeTextViewState(view);
                break;
            case R.id.head_search_saling_sort_btn:
                changeTextViewState(view);
                break;
            case R.id.head_search_like_sort_btn:
                changeTextViewState(view);
                break;
            case R.id.lnFilterPrice:
                // Each tap flips the price direction and its arrow icon, then selects the price
                // sort and searches again.
                if (isPriceUp) {
                    isPriceUp = false;
                    orderTypeIndex = 0;
                    ivBrandPriceSort.setImageResource(R.drawable.btn_falling);
                } else {
                    isPriceUp = true;
                    orderTypeIndex = 1;
                    ivBrandPriceSort.setImageResource(R.drawable.btn_ascending);
                }
                changeTextViewState(headSearchPriceSortBtn);
                break;
            case R.id.tvFreeJoin:
                UIHelper.startSettledThirdPager(this, "https://supplier.store.example/client/appPhopSupplierApply");
                break;
            case R.id.tvPhoneNum:
                callPhone(tvPhoneNum.getText().toString());
                break;
            case R.id.tvPhoneMobil:
                callPhone(tvPhoneMobil.getText().toString());
                break;
        }
    }

    /**
     * The call intent starts only after the CALL_PHONE permission is granted; a refusal only shows
     * a toast.
     */
    private void callPhone(final String phoneNum) {
        new U1CityPermission.Builder(this).setListener(new OnPermissionListener() {
            @Override
            public void onPermissionSuccessful() {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                startActivity(intent);
            }

            @Override
            public void onPermissionFailure() {
                ToastUtil.showToast(NewProSearchActivity.this, "权限请求失败");
            }
        }).build().request(new String[]{android.Manifest.permission.CALL_PHONE});
    }

    @Override
    public void onClick(View v) {
        // Click handler for the card header's "more" link.
        if (v.getId() == R.id.card_more_ll)
            UIHelper.goCardArea(this);
    }

    /**
     * Highlights the chosen button, sets orderType from the matching orderTypes entry and greys
     * the other three. It then restarts the search from page one with the stored keyword.
     */
    private void changeTextViewState(final View view) {
        ((TextView) view).setTextColor(Color.parseColor("#f94d4d"));
        for (int i = 0; i < sortBtnIds.length; i++) {
            if (view.getId() == sortBtnIds[i])
                orderType = orderTypes[i];
            else
                ((TextView) findViewById(sortBtnIds[i])).setTextColor(getResources().getColor(R.color.normal_text_color));
        }
        // Any sort other than price resets the price arrow to its neutral icon. isPriceUp is kept,
        // so the next price tap continues the same toggle.
        if (view.getId() != R.id.head_search_price_sort_btn) {
            ivBrandPriceSort.setImageResource(R.drawable.btn_same);
        }
        startSearch(keyWord, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopCartOtherEvent event) {
        if (event == null) {
            return;
        }
        // Only type 0 events update the cart badge count; other types are ignored.
        if (event.getType() == 0) {
            if (shopCartView != null) {
                shopCartView.setCarNumText(event.getNum());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Ends the analytics page timing for this screen.
        StatService.onPageEnd(this, "商品搜索");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tied to this activity, so callbacks do not reach views after
        // destruction.
        RequestApi.getInstance().cancleAll(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_new_search;
    }
}
