/*
 * Shows a takeaway catalogue. On the left is an expandable list of first- and second-level
 * categories. On the right are sort buttons, a collapsible grid of third-level labels and a paged
 * goods list with pull-to-refresh and load-more. lazyLoadData asks the presenter for the category
 * tree, and loadAllTakeAwayItemSuccess fills the left list, picks default positions and requests
 * goods. Sort clicks, refreshes, load-more and TakeAwayLevelIdEvent selections all update the
 * shared position and sort fields, then go through loadSpecialLevelItemData. That method turns
 * positions into ids for the presenter, which answers through loadSpecialLevelDataSuccess or
 * loadSpecialLevelDataFail.
 */
package app.zalletix.view.classification.takeaway;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.model.event.TakeAwayLevelIdEvent;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.productList.GoodsClassBean;
import app.zalletix.model.javabean.productList.TakeAwayConfigBean;
import app.zalletix.utils.EmptyViewHelper;
import app.zalletix.view.product.productMenu.takeAwayProduce.NewTakeAwayGoodsAdapter;
import app.zalletix.view.product.productMenu.takeAwayProduce.TakeAwayBuyingHelper;
import app.zalletix.view.product.productSearch.TakeAwayGoodsSearchActivity;
import app.zalletix.view.productList.DrawableCenterTextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import rx.functions.Action1;

public class TakeAwayFragment extends LdyBaseMvpFragment<TakeAwayContract.View, TakeAwayPresenter> implements TakeAwayContract.View {

    private static final int PAGE_LAYOUT_RES_ID = R.layout.fragment_take_away;
    private static final int LIGHT_TEXT = R.color.light_text_color;
    private static final int DARK_TEXT = R.color.dark_text_color;
    // 右侧3级标签Rv的最大显示高度
    private static final float THIRD_LEVEL_LABEL_SHOW_MAX_HEIGHT = 135.0F;
    // rx组件点击防抖时间：毫秒
    private static final long RX_THROTTLE_TIME = 500L;
    // 右侧菜单列表无数据空页面背景图资源id
    private static final int RIGHT_EMPTY_VIEW_BG = R.drawable.empty_image_product_list;
    private static final int RIGHT_3RD_ITEM_LAYOUT_RES_ID = R.layout.item_take_away_right_3rd_level_label;
    private static final int THIRD_LEVEL_LABEL_BORDER_NUM = 8;
    /**
     * Used as the span count of the third-level label grid in init3rdLevelLabelRv, not of the
     * goods list.
     */
    private static final int RIGHT_ITEM_COLUMN = 3;
    private static final int RIGHT_ITEM_DECORATION = 10;
    /**
     * Indexed directly by mCurOrderType in updateCurFilterTv, so the entry order must follow the
     * numeric ORDER_BY_* values.
     */
    private static final String[] SORT_TYPE_TEXT = {"综合排序", "销量排序", "价格排序"};

    @BindView(R.id.take_away_top_search_rl)
    TextView mRlTopSearch;
    @BindView(R.id.take_away_right_abl)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.take_away_right_ctl)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.take_away_left_rv)
    RecyclerView mRvLeft;
    @BindView(R.id.take_away_comprehensive_sort_tv)
    DrawableCenterTextView mTvSortByComprehension;
    @BindView(R.id.take_away_sale_sort_tv)
    DrawableCenterTextView mTvSortBySale;
    @BindView(R.id.take_away_price_sort)
    DrawableCenterTextView mTvSortByPrice;
    @BindView(R.id.take_away_right_current_check_level_tv)
    DrawableCenterTextView mTvCurFilter;
    @BindView(R.id.take_away_split_line_2)
    View mViewSpiltLine;
    @BindView(R.id.take_away_right_3rd_level_title_rv)
    RecyclerView mRvRight3rdLevelLabels;
    @BindView(R.id.take_away_right_rv)
    RecyclerView mRvRight;
    @BindView(R.id.take_away_right_srl)
    SmartRefreshLayout mRightSrl;

    private int mCurOrderType = TakeAwayConfigBean.ORDER_BY_DEFAULT;// 0 = 综合排序（默认）;1 = 销量排序;2 = 价格排序
    private int mCurOrderTypeIndex = TakeAwayConfigBean.ORDER_INDEX_DESC;// 0 = 降序/高至低（默认）;1 = 升序/低至高
    /**
     * Stays null until the first category load succeeds; loadSpecialLevelItemData treats null or
     * empty as "nothing to request" and shows the empty page instead.
     */
    private List<GoodsClassBean.FirstLevelList> mFirstLevelList;// Adapter的数据源
    /**
     * These three ids are rebuilt from the current positions by updateLevelIds right before every
     * goods request; a position of -1 yields an empty string.
     */
    private String mFirstLevelId;
    private String mSecondLevelId;
    private String mThirdLevelId;
    // 左侧一级列表当前展开项的positon
    private int mCurFirstLevelPosition;
    // 左侧二级列表当前展开项的positon
    private int mCurSecondLevelPosition;
    // 展开的三级列表项的positon
    private int mCurThirdLevelPosition;
    /**
     * Re-measured on every app bar offset change, as the height of the bar's first child, and used
     * as the fully collapsed threshold.
     */
    private int mCollapsingHeight;
    // 三级标签rv的高度显隐
    private boolean is3rdLevelLabelNotShow;
    private LeftExpandableItemAdapter mLeftExpandableItemAdapter;
    private NewTakeAwayGoodsAdapter mRightItemAdapter;
    private TakeAwayRight3rdLabelItemAdapter mRight3rdLabelItemAdapter;
    /**
     * Created at the end of initRightRvAndSrl around the goods adapter; the cart click handlers
     * use it, and they can only fire after that.
     */
    private TakeAwayBuyingHelper mTakeAwayBuyingHelper;

    @Override
    public TakeAwayPresenter createPresenter() {
        return new TakeAwayPresenter(mContext);
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    /**
     * Registers for TakeAwayLevelIdEvent here and unregisters in onDestroy. initRight must have
     * run before any load callback or event, because it creates both right-side adapters that
     * those handlers touch.
     */
    @Override
    protected void onViewCreatedMvp() {
        EventBus.getDefault().register(this);
        setImmersion();
        initTopSearch();
        initLeft();
        initRight();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont2(mRlTopSearch, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the goods search screen when the top search bar is tapped.
     */
    private void initTopSearch() {
        mRlTopSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TakeAwayGoodsSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initLeft() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRvLeft.setLayoutManager(manager);
        mRvLeft.setHasFixedSize(true);
        // Starts empty; loadAllTakeAwayItemSuccess later replaces the data with the first-level
        // list.
        mLeftExpandableItemAdapter = new LeftExpandableItemAdapter(Collections.emptyList());
        mRvLeft.setAdapter(mLeftExpandableItemAdapter);
    }

    private void initRight() {
        // The app bar listener set up in initShrink reads mRight3rdLabelItemAdapter, which
        // init3rdLevelLabelRv creates afterwards; this is fine because the listener only fires
        // once layout and scrolling begin.
        initSortTvs();
        initShrink();
        init3rdLevelLabelRv();
        initRightRvAndSrl();
    }

    private void initSortTvs() {
        // throttleFirst passes the first click and drops any further clicks within 500 ms, so fast
        // taps do not send duplicate requests. Comprehensive sort always resets to the descending
        // index.
        RxView.clicks(mTvSortByComprehension).throttleFirst(RX_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mCurOrderType = TakeAwayConfigBean.ORDER_BY_DEFAULT;
                        mCurOrderTypeIndex = TakeAwayConfigBean.ORDER_INDEX_DESC;
                        updateSortTxtColor();
                        loadSpecialLevelItemData(true);
                        updateCurFilterTv();
                    }
                });
        RxView.clicks(mTvSortBySale).throttleFirst(RX_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Tapping the active sort again flips the direction with XOR, so 0 becomes
                        // 1 and 1 becomes 0. Switching from another sort always starts at
                        // descending.
                        if (mCurOrderType == TakeAwayConfigBean.ORDER_BY_SALES) {
                            mCurOrderTypeIndex ^= 1;
                        } else {
                            mCurOrderType = TakeAwayConfigBean.ORDER_BY_SALES;
                            mCurOrderTypeIndex = TakeAwayConfigBean.ORDER_INDEX_DESC;
                        }
                        updateSortTxtColor();
                        loadSpecialLevelItemData(true);
                        updateCurFilterTv();
                    }
                });
        RxView.clicks(mTvSortByPrice).throttleFirst(RX_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mCurOrderType == TakeAwayConfigBean.ORDER_BY_PRICE) {
                            mCurOrderTypeIndex ^= 1;
                        } else {
                            mCurOrderType = TakeAwayConfigBean.ORDER_BY_PRICE;
                            mCurOrderTypeIndex = TakeAwayConfigBean.ORDER_INDEX_DESC;
                        }
                        updateSortTxtColor();
                        loadSpecialLevelItemData(true);
                        updateCurFilterTv();
                    }
                });
    }

    /**
     * The active option gets the dark colour and the others the light colour. Inactive sort arrows
     * are reset to the descending icon, so only the active one shows its real direction. An order
     * type outside the three cases leaves the views unchanged.
     */
    private void updateSortTxtColor() {
        switch (mCurOrderType) {
            case TakeAwayConfigBean.ORDER_BY_SALES: {
                mTvSortByComprehension.setTextColor(ContextCompat.getColor(mContext, LIGHT_TEXT));
                mTvSortBySale.setTextColor(ContextCompat.getColor(mContext, DARK_TEXT));
                mTvSortByPrice.setTextColor(ContextCompat.getColor(mContext, LIGHT_TEXT));
                updateSortIcon(mTvSortBySale, mCurOrderTypeIndex);
                updateSortIcon(mTvSortByPrice, TakeAwayConfigBean.ORDER_INDEX_DESC);
            }
            break;
            case TakeAwayConfigBean.ORDER_BY_PRICE: {
                mTvSortByComprehension.setTextColor(ContextCompat.getColor(mContext, LIGHT_TEXT));
                mTvSortBySale.setTextColor(ContextCompat.getColor(mContext, LIGHT_TEXT));
                mTvSortByPrice.setTextColor(ContextCompat.getColor(mContext, DARK_TEXT));
                updateSortIcon(mTvSortBySale, TakeAwayConfigBean.ORDER_INDEX_DESC);
                updateSortIcon(mTvSortByPrice, mCurOrderTypeIndex);
            }
            break;
            case TakeAwayConfigBean.ORDER_BY_DEFAULT: {
                mTvSortByComprehension.setTextColor(ContextCompat.getColor(mContext, DARK_TEXT));
                mTvSortBySale.setTextColor(ContextCompat.getColor(mContext, LIGHT_TEXT));
                mTvSortByPrice.setTextColor(ContextCompat.getColor(mContext, LIGHT_TEXT));
                updateSortIcon(mTvSortBySale, TakeAwayConfigBean.ORDER_INDEX_DESC);
                updateSortIcon(mTvSortByPrice, TakeAwayConfigBean.ORDER_INDEX_DESC);
            }
        }
    }

    /**
     * Only the right-hand compound drawable is set: descending shows btn_falling, and any other
     * index shows btn_ascending.
     */
    private void updateSortIcon(DrawableCenterTextView textView, int sortTypeIndex) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, sortTypeIndex == TakeAwayConfigBean.ORDER_INDEX_DESC ? R.drawable.btn_falling : R.drawable.btn_ascending, 0);
    }

    /**
     * 收缩
     */
    private void initShrink() {

        mRvRight3rdLevelLabels.setFocusable(true);
        // Drives the collapse behaviour. At full collapse the toolbar area and labels are hidden
        // and the one-line filter summary is shown. Scrolling partly back restores them once.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout ab, int verticalOffset) {
                // Offset 0 means fully expanded, and only the flag is cleared here. The views were
                // already restored either on the way down from full collapse or by
                // set3rdLevelLabelRvVisible.
                if (verticalOffset == 0) {
                    // 展开状态
                    is3rdLevelLabelNotShow = false;
                } else {
                    mCollapsingHeight = ab.getChildAt(0).getMeasuredHeight();
                    // 完全收缩，隐藏三级标签，显示当前筛选条件
                    if (Math.abs(verticalOffset) >= mCollapsingHeight) {
                        mViewSpiltLine.setVisibility(View.GONE);
                        mRvRight3rdLevelLabels.setVisibility(View.GONE);
                        mCollapsingToolbarLayout.setVisibility(View.GONE);
                        mTvCurFilter.setVisibility(View.VISIBLE);
                        is3rdLevelLabelNotShow = true;
                    } else {
                        // The flag makes the restore run only on the first partial offset after a
                        // full collapse, not on every scroll step. Labels and the split line come
                        // back only when the label adapter has data.
                        if (is3rdLevelLabelNotShow) {
                            // 重新显示三级标签
                            is3rdLevelLabelNotShow = false;
                            mViewSpiltLine.setVisibility(isThirdLevelNotEmpty() ? View.VISIBLE : View.GONE);
                            mRvRight3rdLevelLabels.setVisibility(isThirdLevelNotEmpty() ? View.VISIBLE : View.GONE);
                            mTvCurFilter.setVisibility(View.GONE);
                            mCollapsingToolbarLayout.setVisibility(View.VISIBLE);
                            mRvRight3rdLevelLabels.setFocusableInTouchMode(true);
                        }
                    }
                }
            }
        });

        // The summary starts hidden with the default text. Tapping it expands the app bar and
        // brings the label grid back.
        mTvCurFilter.setVisibility(View.GONE);
        mTvCurFilter.setText("综合排序 - 全部");
        mTvCurFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                set3rdLevelLabelRvVisible();
            }
        });
    }

    /**
     * Despite the name, this checks the goods list adapter, not the label adapter.
     * loadSpecialLevelDataSuccess uses it to decide whether nested scrolling is enabled.
     */
    private boolean is3rdLevelDataEmpty() {
        return ListUtils.isEmpty(mRightItemAdapter.getData());
    }

    private boolean isThirdLevelNotEmpty() {
        return !ListUtils.isEmpty(mRight3rdLabelItemAdapter.getData());
    }

    /**
     * Makes the toolbar area visible before the animated expand so the expanded bar has content.
     * Labels and split line are shown only when third-level labels exist.
     */
    private void set3rdLevelLabelRvVisible() {
        // 上划状态，点击，展开，显示全部
        mCollapsingToolbarLayout.setVisibility(View.VISIBLE);
        mAppBarLayout.setExpanded(true, true);
        mRvRight3rdLevelLabels.setVisibility(isThirdLevelNotEmpty() ? View.VISIBLE : View.GONE);
        mViewSpiltLine.setVisibility(!isThirdLevelNotEmpty() ? View.GONE : View.VISIBLE);
        mTvCurFilter.setVisibility(View.GONE);
    }

    private void init3rdLevelLabelRv() {
        // A vertical grid with RIGHT_ITEM_COLUMN columns. The adapter is created here, before
        // isThirdLevelNotEmpty or updateCurFilterTv can read it.
        GridLayoutManager manager = new GridLayoutManager(mContext, RIGHT_ITEM_COLUMN, RecyclerView.VERTICAL, false);
        mRvRight3rdLevelLabels.setLayoutManager(manager);
        mRvRight3rdLevelLabels.setHasFixedSize(true);

        mRight3rdLabelItemAdapter = new TakeAwayRight3rdLabelItemAdapter(RIGHT_3RD_ITEM_LAYOUT_RES_ID);
        mRvRight3rdLevelLabels.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = RIGHT_ITEM_DECORATION;
                outRect.bottom = RIGHT_ITEM_DECORATION;
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
        mRvRight3rdLevelLabels.setAdapter(mRight3rdLabelItemAdapter);
    }

    private void initRightRvAndSrl() {
        // 禁用头布局平移效果
        mRightSrl.setEnableHeaderTranslationContent(false);
        // 刷新时执行，禁止点击内容
        mRightSrl.setDisableContentWhenRefresh(true);
        // If the category tree never loaded, a pull re-requests it. The goods reload below then,
        // with an empty tree, just ends the refresh and shows the empty page; the tree's own
        // success callback triggers the real goods load.
        mRightSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (ListUtils.isEmpty(mFirstLevelList)) {
                    getPresenter().getTakeAwayAll();
                }
                loadSpecialLevelItemData(true);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRvRight.setLayoutManager(manager);
        mRightItemAdapter = new NewTakeAwayGoodsAdapter(mContext, Collections.emptyList());
        // Passes isRefresh as false so the next page is appended in loadSpecialLevelDataSuccess
        // rather than replacing the list.
        mRightItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadSpecialLevelItemData(false);
            }
        }, mRvRight);

        // item view的childView点击事件监听
        mRightItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cart icon and the plus button both add one item, and the minus button
                // removes one. The view and position are passed to the buying helper together with
                // the clicked bean.
                GoodsBean bean = (GoodsBean) mRightItemAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.shopcart_iv:
                    case R.id.num_add_iv: {
                        mTakeAwayBuyingHelper.addNum(view, position, bean);
                    }
                    break;
                    case R.id.num_remove_iv: {
                        mTakeAwayBuyingHelper.removeNum(view, position, bean);
                    }
                    break;
                }
            }
        });

        // GoodsDetail page jump
        mRightItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean bean = (GoodsBean) mRightItemAdapter.getItem(position);
                // getItem may return null for a position outside the data, so the detail page
                // opens only for a real bean.
                if (bean != null) {
                    UIHelper.startGoodsDetail(mContext, bean.getLocalItemId());
                }
            }
        });
        mRvRight.setHasFixedSize(true);
        // The empty view is attached now but disabled, so the initial empty list does not flash
        // "no related goods" before the first response. It is re-enabled in the success, fail and
        // empty-tree paths.
        EmptyViewHelper emptyViewHelper = new EmptyViewHelper(mContext)
                .setImage(RIGHT_EMPTY_VIEW_BG)
                .setTitle(getString(R.string.no_related_goods));
        mRightItemAdapter.setEmptyView(emptyViewHelper.getEmptyView());
        // 首次加载隐藏空页面
        mRightItemAdapter.isUseEmpty(false);

        mRvRight.setAdapter(mRightItemAdapter);
        mTakeAwayBuyingHelper = new TakeAwayBuyingHelper(getActivity(), mRightItemAdapter);
    }

    /**
     * Entry point of the data flow: fetches the full category tree, whose success handler then
     * loads the first goods page.
     */
    @Override
    protected void lazyLoadData() {
        getPresenter().getTakeAwayAll();
    }

    @Override
    public void loadAllTakeAwayItemSuccess(GoodsClassBean bean) {
        // A null bean or a null first-level list is ignored, leaving the current screen and
        // positions untouched.
        if (bean == null || bean.getFirstLevelList() == null) {
            return;
        }
        mFirstLevelList = bean.getFirstLevelList();
        GoodsClassBean.FirstLevelList item;
        int size = mFirstLevelList.size();
        // Each first-level item gets its second-level list as sub-items so the expandable left
        // adapter can open them.
        for (int i = 0; i < size; i++) {
            item = mFirstLevelList.get(i);
            item.setSubItems(item.getSecondLevelList());
        }
        // Positions are reset before the adapter gets the data and before showRight3rdLevelLabels
        // and the goods load, both of which read these positions.
        initLevelPosition(mFirstLevelList);
        mLeftExpandableItemAdapter.setNewData(mFirstLevelList);
        mLeftExpandableItemAdapter.expandFirstWhenInit();

        showRight3rdLevelLabels();
        loadSpecialLevelItemData(true);
    }

    /**
     * Picks the first entry at each level, or -1 where a level is empty. For example, a first
     * category with second levels [A, B] where A has no third levels gives positions 0, 0, -1. The
     * value -1 later becomes an empty id in updateLevelIds.
     */
    private void initLevelPosition(List<GoodsClassBean.FirstLevelList> list) {
        mCurFirstLevelPosition = 0;
        if (ListUtils.isEmpty(list)) {
            mCurSecondLevelPosition = -1;
            mCurThirdLevelPosition = -1;
            return;
        }
        List<GoodsClassBean.SecondLevelList> levelList = list.get(mCurFirstLevelPosition).getSecondLevelList();
        if (ListUtils.isEmpty(levelList)) {
            mCurSecondLevelPosition = -1;
        } else {
            mCurSecondLevelPosition = 0;
            if (ListUtils.isEmpty(levelList.get(mCurSecondLevelPosition).getThirdLevelList())) {
                mCurThirdLevelPosition = -1;
            } else {
                mCurThirdLevelPosition = 0;
            }
        }
    }

    @Override
    public void loadSpecialLevelDataSuccess(boolean isRefresh, BaseAnalysis baseAnalysis) {
        // 放开下拉刷新锁——响应滑动
        mRightSrl.setEnableRefresh(true);
        mRightSrl.finishRefresh();
        // 显示空页面
        mRightItemAdapter.isUseEmpty(true);

        // A null result clears the list and turns off nested scrolling, so the empty page does not
        // drive the app bar collapse.
        if (baseAnalysis == null) {
            mRightItemAdapter.setNewData(Collections.emptyList());
            mRvRight.setNestedScrollingEnabled(false);
            return;
        }

        List<GoodsBean> list = null;
        try {
            // A parse error is only logged; list stays null and is handled like an empty page
            // below.
            list = JsonAnalysis.getInstance().listFromJson(baseAnalysis.getStringFromResult("itemList"), GoodsBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty page during load-more keeps the loaded goods and ends load-more with the footer
        // gone. An empty page on refresh clears the list.
        if (ListUtils.isEmpty(list)) {
            if (!isRefresh) {
                mRightItemAdapter.loadMoreEnd(true/*gone*/);
                return;
            }
            mRightItemAdapter.setNewData(Collections.emptyList());
            mRvRight.setNestedScrollingEnabled(false);
            return;
        }

        if (isRefresh) {
            mRightItemAdapter.setNewData(list);
        } else {
            mRightItemAdapter.addData(list);
        }

        // For example, with a total of 45 and 20 goods loaded after the first page, more pages
        // remain and checkLoadMore handles the footer; once the size reaches 45, load-more ends.
        if (baseAnalysis.getTotal() > mRightItemAdapter.getData().size()) {
            checkLoadMore(isRefresh, mRightItemAdapter, baseAnalysis.getTotal(), getPresenter().getPageSize());
        } else {
            // 数据已全部加载
            mRightItemAdapter.loadMoreEnd(true/*gone*/);
        }

        // 商品列表有数据时才开启嵌套滚动
        mRvRight.setNestedScrollingEnabled(!is3rdLevelDataEmpty());
    }

    /**
     * Keeps the current goods and only unlocks refresh and the empty page. A pending load-more is
     * marked as failed.
     */
    @Override
    public void loadSpecialLevelDataFail() {
        // 下拉刷新锁——放开，响应滑动
        mRightSrl.setEnableRefresh(true);
        mRightSrl.finishRefresh();
        mRightItemAdapter.isUseEmpty(true);
        if (mRightItemAdapter.isLoading()) {
            mRightItemAdapter.loadMoreFail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLevelIdEvent(TakeAwayLevelIdEvent event) {
        // A left-side change resets the sort type to comprehensive, rebuilds the label grid for
        // the new second level and expands the app bar. A third-level change skips this and only
        // updates the third position.
        if (event.isLeftItemChange()) {
            mCurFirstLevelPosition = event.getFirstLevelPosition();
            mCurSecondLevelPosition = event.getSecondLevelPosition();
            mCurOrderType = TakeAwayConfigBean.ORDER_BY_DEFAULT;
            updateSortTxtColor();
            // 更新右侧标题三级Rv内容数据
            showRight3rdLevelLabels();
            set3rdLevelLabelRvVisible();
        }
        // The summary text takes its label from the label adapter's current label, not from
        // mCurThirdLevelPosition, which is assigned only after this call.
        updateCurFilterTv();
        mCurThirdLevelPosition = event.getThirdLevelPosition();
        // Every event reloads goods from the first page, using the positions just taken from the
        // event.
        loadSpecialLevelItemData(true);
    }

    /**
     * 实现右侧展开的三级标签rv
     */
    private void showRight3rdLevelLabels() {
        List<GoodsClassBean.ThirdLevelList> list;
        // A second-level position of -1 means there are no second levels, so an empty list is
        // shown and the split line is hidden. The height is reset to WRAP_CONTENT on every call so
        // the grid fits the new label count.
        if (mCurSecondLevelPosition != -1) {
            list = mFirstLevelList.get(mCurFirstLevelPosition).getSecondLevelList().get(mCurSecondLevelPosition).getThirdLevelList();
        } else {
            list = new ArrayList<>();
        }

        mViewSpiltLine.setVisibility(ListUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = mRvRight3rdLevelLabels.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mRvRight3rdLevelLabels.setLayoutParams(layoutParams);

        mRight3rdLabelItemAdapter.show3rdLevelLabels(list);
    }

    /**
     * 请求右侧特殊分类页面数据
     */
    private void loadSpecialLevelItemData(boolean isRefresh) {
        // The single path for goods requests: sort clicks, pull-to-refresh, load-more, level
        // events and the category load all call it. Without a category tree it ends the refresh
        // and shows the empty page instead of calling the presenter.
        if (ListUtils.isEmpty(mFirstLevelList)) {
            mRightSrl.finishRefresh();
            mRightItemAdapter.isUseEmpty(true);
            mRightItemAdapter.setNewData(Collections.emptyList());
            return;
        }
        // Ids are recomputed just before the request so they always match the latest positions and
        // the current tree.
        updateLevelIds();
        getPresenter().loadTakeAwaySpecialLevel(isRefresh, mCurOrderType, mCurOrderTypeIndex, mFirstLevelId, mSecondLevelId, mThirdLevelId);
    }

    private void updateLevelIds() {
        // For example, positions 0, 1, -1 give the id of first item 0, the id of its second child
        // and an empty third id. Only the sign of a position is checked, not the list size.
        mFirstLevelId = isPositionValid(mCurFirstLevelPosition) ? mFirstLevelList.get(mCurFirstLevelPosition).getFirstLevelId() : "";
        mSecondLevelId = isPositionValid(mCurSecondLevelPosition) &&
                !ListUtils.isEmpty(mFirstLevelList.get(mCurFirstLevelPosition).getSecondLevelList()) ?
                mFirstLevelList.get(mCurFirstLevelPosition).getSecondLevelList().get(mCurSecondLevelPosition).getSecondLevelId() : "";
        mThirdLevelId = isPositionValid(mCurThirdLevelPosition) &&
                !ListUtils.isEmpty(mFirstLevelList.get(mCurFirstLevelPosition).getSecondLevelList()) &&
                !ListUtils.isEmpty(mFirstLevelList.get(mCurFirstLevelPosition).getSecondLevelList().get(mCurSecondLevelPosition).getThirdLevelList()) ?
                mFirstLevelList.get(mCurFirstLevelPosition).getSecondLevelList().get(mCurSecondLevelPosition).getThirdLevelList().get(mCurThirdLevelPosition).getThirdLevelId() : "";

    }

    private void updateCurFilterTv() {
        // For example, if mCurOrderType is 1 the text begins with the second entry of
        // SORT_TYPE_TEXT, followed by " - " and the current third-level label.
        mTvCurFilter.setText(String.format("%s - %s", SORT_TYPE_TEXT[mCurOrderType], mRight3rdLabelItemAdapter.getCur3rdLabel()));
    }

    /**
     * Only rejects negative values, since -1 is the "no selection" marker set by
     * initLevelPosition.
     */
    private boolean isPositionValid(int position) {
        return position >= 0;
    }

}
