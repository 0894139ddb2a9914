/*
 * Shows the brands of one brand class as a pull-to-refresh list, grouped by first letter under
 * sticky headers, with a side letter bar for jumping to a group. Startup reads the class id and
 * title from the intent, sets up the toolbar, refresh layout, list and letter bar, and then starts
 * an automatic refresh. Each refresh asks the presenter for the list. The presenter reports back
 * through getBrandsListSuccess or getBrandsListFail and keeps the letter-to-position map that the
 * letter bar queries. Tapping a brand opens the brand area screen for that brand and the current
 * store.
 */
package app.zalletix.view.product.productArea.allbrands;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.productList.GoodsAllBrandBean;
import app.zalletix.view.customizedView.AllBrandsStickyHeadItemDecoration;
import app.zalletix.view.product.productArea.brand.BrandPrefectureRcyActivity;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.customView.alphabeticalList.AlphabeticalBar;

import java.util.List;

/**
 * 所有品牌页
 */
public class AllBrandsActivity extends LdyBaseMvpActivity<AllBrandsContract.View, AllBrandsPresenter> implements AllBrandsContract.View {
    /**
     * Row layout handed to the adapter and page layout returned by setLayoutResId.
     */
    private static final int BRAND_ITEM_LAYOUT_RES_ID = R.layout.item_all_brands;
    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_all_brands;

    /**
     * Used when the intent carries no title or class id, so the toolbar and the request always get
     * a non-empty value.
     */
    private static final String DEFAULT_BRAND_NAME = "全部品牌";
    private static final String DEFAULT_BRAND_CLASS_ID = "0";

    /**
     * Extra keys a caller uses to choose the brand class and the page title.
     */
    public static final String INTENT_KEY_BRAND_NAME = "BrandName";
    public static final String INTENT_KEY_BRAND_CLASS_ID = "BrandClassId";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.all_brands_srl)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.all_brands_rv)
    RecyclerView mRvAllBrands;

    @BindView(R.id.all_brands_alphabar)
    AlphabeticalBar mAlphabeticalBar;

    @BindView(R.id.all_brands_center_tv)
    TextView mTvCenter;

    //品牌分类id
    private String mBrandClassId;

    private String mBrandName;

    /**
     * Holds the sorted list from the presenter, and its indexes are shared by row clicks, the
     * sticky decoration and letter-bar jumps.
     */
    private AllBrandsItemAdapter mBrandsItemAdapter;

    /**
     * The order matters: mBrandName must be read before initView sets the toolbar title, and
     * initData must come last because autoRefresh fires the listener set up in initView.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        getIntentData();
        initView();
        initData();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        mBrandClassId = intent.getStringExtra(INTENT_KEY_BRAND_CLASS_ID);
        mBrandName = intent.getStringExtra(INTENT_KEY_BRAND_NAME);

        // A missing extra gives null, and TextUtils.isEmpty catches both null and "", so either
        // case falls back to the defaults.
        if (TextUtils.isEmpty(mBrandClassId)) {
            mBrandClassId = DEFAULT_BRAND_CLASS_ID;
        }
        if (TextUtils.isEmpty(mBrandName)) {
            mBrandName = DEFAULT_BRAND_NAME;
        }
    }

    private void initView() {
        initToolbar();
        initSrlAndRv();
    }

    private void initToolbar() {
        setU1cityBaseToolBar(mToolbar, mBrandName);
    }

    private void initSrlAndRv() {
        //刷新时禁止操作内容
        mRefreshLayout.setDisableContentWhenRefresh(true);
        //下拉时内容不跟随 Header 移动
        mRefreshLayout.setEnableHeaderTranslationContent(false);

        // Both the automatic first refresh and a user pull reload with the same class id; the
        // spinner is stopped only in the success or fail callback.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadAllBrandsData();
            }
        });

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvAllBrands.setLayoutManager(linearLayoutManager);

        //初始化adapter
        mBrandsItemAdapter = new AllBrandsItemAdapter(BRAND_ITEM_LAYOUT_RES_ID);
        mBrandsItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //条目点击监听
                go2BrandPrefectureAct(position);
            }
        });

        //添加吸附头部条目分隔线
        mRvAllBrands.addItemDecoration(new AllBrandsStickyHeadItemDecoration(this, new AllBrandsStickyHeadItemDecoration.DecorationCallback() {
            // Rows are grouped by their sort letter; a row whose letter is empty falls into group
            // "-1" with a blank header line instead of failing.
            @Override
            public String getGroupId(int position) {
                String sortLetters = mBrandsItemAdapter.getData().get(position).getSortLetters();
                return TextUtils.isEmpty(sortLetters) ? "-1" : sortLetters;
            }

            @Override
            public String getGroupFirstLine(int position) {
                String sortLetters = mBrandsItemAdapter.getData().get(position).getSortLetters();
                return TextUtils.isEmpty(sortLetters) ? "" : sortLetters;
            }
        }));

        mRvAllBrands.setAdapter(mBrandsItemAdapter);

        //字母索引点击回调监听
        mAlphabeticalBar.setOnTouchingLetterChangedListener(new AlphabeticalBar.OnTouchingLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                mTvCenter.setText(letter);
                mTvCenter.setVisibility(View.VISIBLE);
                // The presenter gives the index of the first brand with this letter, or -1 when no
                // brand has it, in which case the list stays put; e.g. sorted letters A, A, B give
                // 2 for B.
                int position = getPresenter().getLetterPosition(letter);
                if (position >= 0) {
                    mRvAllBrands.scrollToPosition(position);
                    // With offset 0 the target row is placed at the very top, whereas
                    // scrollToPosition alone only brings it into view somewhere on screen.
                    linearLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onLetterChangeEnd() {
                // Hides the big centre letter shown while the finger is on the bar.
                mTvCenter.setVisibility(View.GONE);
            }
        });

    }

    private void loadAllBrandsData() {
        getPresenter().getAllBrandList(mBrandClassId);
    }

    /**
     * 跳转品牌专区
     */
    private void go2BrandPrefectureAct(int position) {
        Intent intent = new Intent(this, BrandPrefectureRcyActivity.class);
        intent.putExtra("isBrand", "brand");
        // The position indexes the adapter's sorted data, the same order the user sees; the brand
        // id and the store id from Constants.cust are sent as ints parsed from strings.
        intent.putExtra("CURRENT_BRAND_ID", BaseParser.parseInt(mBrandsItemAdapter.getData().get(position).getBrandId()));
        intent.putExtra("CURRENT_BRAND_STOREID", BaseParser.parseInt(Constants.cust.getStoreId()));
        startActivity(intent);
    }

    private void initData() {
        // Shows the refresh header and triggers the OnRefreshListener, which performs the first
        // load.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    public AllBrandsPresenter createPresenter() {
        return new AllBrandsPresenter(this);
    }

    @Override
    public void getBrandsListSuccess(List<GoodsAllBrandBean> brands) {
        // Both outcomes re-enable pulling and stop the spinner, so the user can always retry.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();

        // Turns on the adapter's empty view so an empty result shows it; loadMoreEnd marks that
        // there are no further pages to load.
        mBrandsItemAdapter.isUseEmpty(true);
        mBrandsItemAdapter.setNewData(brands);
        mBrandsItemAdapter.loadMoreEnd();
    }

    @Override
    public void getBrandsListFail() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // On failure the adapter keeps whatever data it already had.
        mBrandsItemAdapter.isUseEmpty(true);
    }

}
