/*
 * Shows a product category screen with one tab per sub-category, and each tab has its own list
 * fragment. On creation it registers with EventBus, reads category ids from the launching intent
 * and picks the deepest valid one as the query level. It then asks the presenter to load that
 * category tree. When the tree arrives, the parse method for that level fills parallel title and
 * id lists, and an "All" tab is put at the front. One fragment is then built per id, and the pager
 * and tab strip are bound with the chosen tab selected. Shop cart events update the cart badge on
 * the main thread until onDestroy unregisters.
 */
package app.zalletix.view.product.productList.goodsCategoryLevel;

import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.productList.GoodsClassBean;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.shopcart.event.ShopCartOtherEvent;
import app.zalletix.view.widgets.ShoppingCarView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.utils.log.U1CityLog;
import com.sylarix.module.common.BaseAnalysis;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品分类页面（包含2、3级）
 */
public class NewGoodsCategoryLevelActivity extends LdyBaseMvpActivity<NewGoodsCategoryLevelActivityContract.View, NewGoodsCategoryActivityLevelPresenter>
        implements NewGoodsCategoryLevelActivityContract.View {

    public static final String COME_FROM = "comeFrom";
    public static final int ADVERTISEMENT = 12;
    public static final int GOODS_CATEGORY = 13;
    public static final int NOTIFY = 14;
    /**
     * Compared with the server's isThirdLevel flag, and also reused in prepareFragments as branch
     * codes for category levels "1" and "2".
     */
    private static final int HASNOT_THIRD_LEVEL = 0;
    private static final int HAS_THIRD_LEVEL = 1;
    /**
     * Marks an absent id: isLevelIdValid rejects it, the "All" tab uses it as its id, and
     * prepareFragments passes it for levels that a tab does not filter on.
     */
    private static final String UNVALID_LEVEL_ID = "0";
    private static final String TAG = NewGoodsCategoryLevelActivity.class.getSimpleName();


    @BindView(R.id.new_goods_category_level_tb)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTvPageTitle;
    @BindView(R.id.new_goods_category_level_tl)
    TabLayout mTlGoodsCategoryMain;
    @BindView(R.id.new_goods_category_level_vp)
    ViewPager mVpGoodsCategoryMain;
    @BindView(R.id.new_goods_category_shop_cart_view)
    ShoppingCarView mShoppingCarView;

    /**
     * Tab selected after binding; 0 is the "All" tab, so a matched sub-category at response index
     * i sets it to i + 1.
     */
    private int mTabPosition = 0;
    /**
     * Parallel lists: index i of the titles and of the ids describe tab i, and prepareFragments
     * adds one fragment per id in the same order.
     */
    private List<String> mTabCategoryLevelIdList;
    private List<NewGoodsCategoryLevelFragment> mTabFragmentList;
    private List<String> mTabTitlesList;
    private Map<String, NewGoodsCategoryLevelFragment> mArrayMap;


    /**
     * Read from the intent, except m4rdLevelId, which holds the "supplierId" extra and goes to the
     * presenter and to every fragment; the level 2 and level 3 parsers overwrite the first and
     * second ids with ids from the response.
     */
    private String m1stLevelId, m2ndLevelId, m3rdLevelId, m4rdLevelId;
    /**
     * mCategoryCode is "1", "2" or "3" for the deepest valid intent id, or stays null if none is
     * valid; mCategoryLevelId holds that id.
     */
    private String mCategoryCode, mCategoryLevelId;

    /**
     * isShowNextLevel turns true when the response supplies sub-categories for the tabs;
     * isShowBrand comes from SysHelper.isOpenBrandFilter() and is handed to every fragment.
     */
    private boolean isShowNextLevel, isShowBrand;

    private int mFromType;

    @Override
    public NewGoodsCategoryActivityLevelPresenter createPresenter() {
        return new NewGoodsCategoryActivityLevelPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        EventBus.getDefault().register(this);
        // Must run before initData, because the presenter request uses mCategoryCode and
        // mCategoryLevelId.
        initParamsFromIntent();
        initView();
        initData();
    }

    private void initParamsFromIntent() {
        isShowBrand = SysHelper.isOpenBrandFilter();

        Intent intent = getIntent();
        m1stLevelId = intent.getStringExtra("firstLevelId");
        m2ndLevelId = intent.getStringExtra("secondLevelId");
        m3rdLevelId = intent.getStringExtra("threeLevelId");
        m4rdLevelId = intent.getStringExtra("supplierId");

        // The deepest valid id wins: with first "5", second "0" and third null, the third and
        // second ids are both rejected, so the code is "1" with id "5".
        if (isLevelIdValid(m3rdLevelId)) {
            mCategoryCode = "3";
            mCategoryLevelId = m3rdLevelId;
        } else if (isLevelIdValid(m2ndLevelId)) {
            mCategoryCode = "2";
            mCategoryLevelId = m2ndLevelId;
        } else if (isLevelIdValid(m1stLevelId)) {
            mCategoryCode = "1";
            mCategoryLevelId = m1stLevelId;
        }
    }

    private void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAnimation();
            }
        });
    }

    /**
     * The lists are created before the request so that the success callback can append to them.
     */
    private void initData() {
        mTabTitlesList = new ArrayList<>();
        mTabCategoryLevelIdList = new ArrayList<>();
        mTabFragmentList = new ArrayList<>();
        mArrayMap = new ArrayMap<>();
        getChildFragmentData();
    }

    private void getChildFragmentData() {
        getPresenter().getAllChildFragmentData(this, Constants.getCustomerId(), mCategoryCode, mCategoryLevelId, m4rdLevelId);
    }


    /**
     * 页面初始化沉浸式
     */
    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_new_goods_category_level;
    }


    /**
     * Valid means not empty and not "0"; StringUtils.isEmpty treats null as empty.
     */
    private boolean isLevelIdValid(String id) {
        return !StringUtils.isEmpty(id) && !UNVALID_LEVEL_ID.equals(id);
    }

    @Override
    public void getChildFragmentDataSuccess(GoodsClassBean bean) {
        // A null result builds nothing, so the pager stays without an adapter.
        if (null == bean) return;

        parseResult(bean);
        // Inserting "All" at index 0 of both lists shifts every parsed tab by one, which is why
        // matched positions are i + 1.
        mTabTitlesList.add(0, "全部");
        mTabCategoryLevelIdList.add(0, "0");
        prepareFragments();
        bindViewPage();
    }

    private void bindViewPage() {
        GoodsCategoryViewPageAdapter adapter = new GoodsCategoryViewPageAdapter(getSupportFragmentManager(), mTabTitlesList, mTabFragmentList);
        mVpGoodsCategoryMain.setAdapter(adapter);
        // The tabs take their titles from the adapter, so the adapter is set before the tabs are
        // linked; then the current item is set from mTabPosition.
        mTlGoodsCategoryMain.setupWithViewPager(mVpGoodsCategoryMain);
        mVpGoodsCategoryMain.setCurrentItem(mTabPosition);
        mTlGoodsCategoryMain.setTabMode(TabLayout.MODE_SCROLLABLE);
    }


    /**
     * Only the first entry of the first-level list is used. With an empty list nothing is parsed,
     * and only the "All" tab is built.
     */
    private void parseResult(GoodsClassBean categoryBean) {
        //解析是几级分类
        if (ListUtils.isEmpty(categoryBean.getFirstLevelList()))
            return;

        List<GoodsClassBean.FirstLevelList> firstLevelArray = categoryBean.getFirstLevelList();
        GoodsClassBean.FirstLevelList level1Bean = firstLevelArray.get(0);

        switch (mCategoryCode) {
            case "1":
                parseFirstLevelData(level1Bean);
                break;
            case "2":
                parseSecondLevelData(level1Bean);
                break;
            case "3":
                parseThirdLevelData(level1Bean);
                break;
        }
    }


    /**
     * 解析一级分类的数据（点击一级分类进入的是二级分类页面）
     */
    private void parseFirstLevelData(GoodsClassBean.FirstLevelList level1Bean) {
        // A total above zero makes the second-level categories the tabs; otherwise the tab strip
        // is hidden and only "All" remains.
        if (BaseParser.parseInt(-1, level1Bean.getTotal()) > 0) {
            mTlGoodsCategoryMain.setVisibility(View.VISIBLE);
            //有二级分类
            List<GoodsClassBean.SecondLevelList> secondLevelArray = level1Bean.getSecondLevelList();
            for (GoodsClassBean.SecondLevelList level2Bean : secondLevelArray) {
                isShowNextLevel = true;
                mTabTitlesList.add(level2Bean.getSecondLevelName());
                mTabCategoryLevelIdList.add(level2Bean.getSecondLevelId());
            }
        } else {
            //没有二级分类
            mTlGoodsCategoryMain.setVisibility(View.GONE);
        }
        mTvPageTitle.setText(level1Bean.getFirstLevelName());
    }

    /**
     * 解析二级分类数据
     */
    private void parseSecondLevelData(GoodsClassBean.FirstLevelList level1Bean) {

        mTlGoodsCategoryMain.setVisibility(View.VISIBLE);

        m1stLevelId = level1Bean.getFirstLevelId();
        List<GoodsClassBean.SecondLevelList> secondLevelArray = level1Bean.getSecondLevelList();
        // With a third level, the tabs are the third-level children of the first second-level
        // entry, titled by that entry. Without one, the tabs are the second-level siblings, and
        // the intent's second-level id picks the tab: with ids [a, b, c] and intent id b, i = 1
        // gives mTabPosition 2.
        if (level1Bean.getIsThirdLevel() == HAS_THIRD_LEVEL) {
            //有三级分类
            isShowNextLevel = true;
            GoodsClassBean.SecondLevelList level2Bean = secondLevelArray.get(0);
            mTvPageTitle.setText(level2Bean.getSecondLevelName());
            m2ndLevelId = level2Bean.getSecondLevelId();
            List<GoodsClassBean.ThirdLevelList> level3ListBean = level2Bean.getThirdLevelList();
            for (GoodsClassBean.ThirdLevelList level3Bean : level3ListBean) {
                mTabTitlesList.add(level3Bean.getThirdLevelName());
                mTabCategoryLevelIdList.add(level3Bean.getThirdLevelId());
            }
        } else {
            //没有三级分类
            mTvPageTitle.setText(level1Bean.getFirstLevelName());
            int total = secondLevelArray.size();
            for (int i = 0; i < total; i++) {
                mTabTitlesList.add(secondLevelArray.get(i).getSecondLevelName());
                mTabCategoryLevelIdList.add(secondLevelArray.get(i).getSecondLevelId());
                if (m2ndLevelId.equals(secondLevelArray.get(i).getSecondLevelId())) {
                    mTabPosition = i + 1;
                }
            }
        }
    }

    /**
     * 解析三级分类数据（点击三级分类进入的是三级分类所在的二级分类页面）
     */
    private void parseThirdLevelData(GoodsClassBean.FirstLevelList level1Bean) {
        // The tabs are third-level siblings under the response's first second-level entry, and the
        // one that equals the intent's third-level id is preselected at i + 1.
        mTlGoodsCategoryMain.setVisibility(View.VISIBLE);

        m1stLevelId = level1Bean.getFirstLevelId();
        //找到二级分类
        GoodsClassBean.SecondLevelList level2Bean = level1Bean.getSecondLevelList().get(0);
        m2ndLevelId = level2Bean.getSecondLevelId();
        mTvPageTitle.setText(level2Bean.getSecondLevelName());
        List<GoodsClassBean.ThirdLevelList> level3ListBean = level2Bean.getThirdLevelList();
        int total = level3ListBean.size();
        for (int i = 0; i < total; i++) {
            mTabTitlesList.add(level3ListBean.get(i).getThirdLevelName());
            mTabCategoryLevelIdList.add(level3ListBean.get(i).getThirdLevelId());
            if (m3rdLevelId.equals(level3ListBean.get(i).getThirdLevelId())) {
                mTabPosition = i + 1;
            }
        }
    }


    /**
     * Gives each tab its filter ids. For level "1", the tab id is the second-level id when
     * sub-categories were parsed, else "0". For level "2", it is the third-level id under
     * m2ndLevelId when a third level exists, else the second-level id. For level "3", it is always
     * the third-level id. The "All" tab's id "0" leaves its deepest filter unset.
     */
    private void prepareFragments() {

        String fisrtLevelId = UNVALID_LEVEL_ID;
        String secondLevelId = UNVALID_LEVEL_ID;
        String thirdLevelId = UNVALID_LEVEL_ID;

        int categoryCode;
        int total = mTabCategoryLevelIdList.size();
        for (int i = 0; i < total; i++) {
            switch (mCategoryCode) {
                case "1":
                    categoryCode = HASNOT_THIRD_LEVEL;
                    break;
                case "2":
                    categoryCode = HAS_THIRD_LEVEL;
                    break;
                case "3":
                    categoryCode = 2;
                    break;
                default:
                    categoryCode = -1;
            }

            switch (categoryCode) {
                case HASNOT_THIRD_LEVEL:
                    fisrtLevelId = m1stLevelId;
                    secondLevelId = isShowNextLevel ? mTabCategoryLevelIdList.get(i) : UNVALID_LEVEL_ID;
                    thirdLevelId = UNVALID_LEVEL_ID;
                    break;
                case HAS_THIRD_LEVEL:
                    fisrtLevelId = m1stLevelId;
                    secondLevelId = isShowNextLevel ? m2ndLevelId : mTabCategoryLevelIdList.get(i);
                    thirdLevelId = isShowNextLevel ? mTabCategoryLevelIdList.get(i) : UNVALID_LEVEL_ID;
                    break;
                case 2:
                    fisrtLevelId = m1stLevelId;
                    secondLevelId = m2ndLevelId;
                    thirdLevelId = mTabCategoryLevelIdList.get(i);
                    break;
                default:
                    break;
            }
            // Every fragment also gets the tab count, the selected position, the brand flag and
            // m4rdLevelId.
            NewGoodsCategoryLevelFragment fragment = NewGoodsCategoryLevelFragment.newInstance(isShowBrand, fisrtLevelId, secondLevelId, thirdLevelId, mTabCategoryLevelIdList.size(), mTabPosition, m4rdLevelId);
            mTabFragmentList.add(fragment);
        }
    }

    public void showShopCartView(boolean isShow) {
        // mShoppingCarView is null once the view binding is unbound, so calls made after that do
        // nothing. Showing it also calls getShopingCar with this activity.
        if (null != mShoppingCarView) {
            mShoppingCarView.setVisibility(isShow ? View.VISIBLE : View.GONE);
            if (isShow) {
                mShoppingCarView.getShopingCar(this);
            }
        }

    }


    @Override
    public void getChildFragmentDataError(BaseAnalysis response) {
        // A failure is only logged; no tabs or fragments are built.
        U1CityLog.i("获取页面数据失败");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateMvp, so no events reach the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopCartOtherEvent event) {
        if (null == event) return;
        // Only type 0 is handled, which sets the cart count; every other type is ignored.
        switch (event.getType()) {
            case 0:
                if (null != mShoppingCarView)
                    mShoppingCarView.setCarNumText(event.getNum());
                break;
        }
    }

}
