/*
 * Goods menu screen with a top switch bar that swaps a classification child fragment and a brands
 * child fragment in one shared container, plus a search area that opens the product search
 * activity. onViewCreated sets the bar's visibility from the item list show type, registers this
 * fragment as the indicator's listener, styles the search area and makes sure a
 * ClassificationFragment is in the container. typeTopListener then hides both children and shows
 * or creates the chosen one, so the two child fragment fields are the state those transactions
 * share. Page start and end statistics wrap onResume and onPause.
 */
package app.zalletix.view.product.productMenu;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.zalletix.R;
import app.zalletix.base.LdyBaseFragment;
import app.zalletix.center.ShapeUtil;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.classification.classificationandbrands.BrandsFragment;
import app.zalletix.view.classification.classificationandbrands.ClassificationFragment;
import app.zalletix.view.product.productSearch.NewProSearchActivity;
import app.zalletix.view.productList.GoodsCategoryIndicator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

public class GoodsClassFragment
        extends LdyBaseFragment
        implements GoodsCategoryIndicator.TopIndicatorListener {

    /**
     * Created once and reused if onViewCreated runs again; the listener is set again each time.
     */
    private GoodsCategoryIndicator topIndicator;

    @BindView(R.id.goods_search_layout)
    LinearLayout mGoodsSearchLayout;

    private static final String TAG = "GoodsClassFragment";
    @BindView(R.id.fragment_goods_operate_ll)
    View operateLl;
    @BindView(R.id.fragment_goods_new_type_rl)
    View categoryIndicatorRl;
    @BindView(R.id.fragment_goods_new_type_Tv)
    TextView typeTv;
    @BindView(R.id.fragment_goods_new_type_indicator_v)
    View typeIndicator;
    @BindView(R.id.fragment_goods_new_brand_rl)
    View brandIndicatorRl;
    @BindView(R.id.fragment_goods_new_brand_Tv)
    TextView brandTv;
    @BindView(R.id.fragment_goods_new_brand_indicator_v)
    View brandIndicator;
    @BindView(R.id.fragment_goods_supplier_rl)
    View supplierIndicatorRl;
    @BindView(R.id.fragment_goods_supplier_Tv)
    TextView supplierTv;
    @BindView(R.id.fragment_goods_supplier_indicator_v)
    View supplierIndicator;

    @BindView(R.id.title_search_btn)
    Button searchBtn;
    @BindView(R.id.title_search_rl)
    View searchRl;

    /**
     * Both child fields are looked up again from the child fragment manager in onViewCreated, so
     * restored instances are reused instead of duplicated.
     */
    private ClassificationFragment mClassificationFragment;
    private BrandsFragment brandsFragment;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_goods_class;
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    protected void onViewCreated() {
        initTopIndicator();
        initTitle();
        // The transaction is begun before the scan and committed even when nothing is added.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // After a state restore the child manager may already hold these fragments; picking them
        // up keeps the fields pointing at the live instances.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof ClassificationFragment) {
                mClassificationFragment = (ClassificationFragment) fragment;
            } else if (fragment instanceof BrandsFragment) {
                brandsFragment = (BrandsFragment) fragment;
            }
        }

        // The classification fragment is created at once unless one already exists. The brands
        // fragment is only added the first time its tab is picked.
        if (mClassificationFragment == null) {
            transaction.add(R.id.fragment_goods_content, mClassificationFragment = new ClassificationFragment());
        }
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end use the same page label so the two events pair up; onPause closes it.
        StatService.onPageStart(getActivity(), "商品分类");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "商品分类");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mGoodsSearchLayout, true);
    }

    @Override
    protected void butterKnifeBind(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected void butterKnifeUnBind() {
        super.butterKnifeUnBind();
    }

    private void initTitle() {
        // The plain search button is hidden and the rounded search area is shown and filled with a
        // light grey.
        searchBtn.setVisibility(View.GONE);
        searchRl.setVisibility(View.VISIBLE);
        ShapeUtil.getInstance().setLightViewColorFull(searchRl, Color.parseColor("#ececec"), 100);
    }

    // 按商品列表展示类型显示顶部切换栏
    private void initTopIndicator() {
        // Only show types 2, 3, 5 and 6 change visibility; any other value leaves the layout
        // defaults. Type 2 hides the whole bar, 3 shows category and brand, 5 shows category and
        // supplier, and 6 shows all three.
        switch (SysHelper.getItemListShowType()) {
            case 2:
                operateLl.setVisibility(View.GONE);
                break;
            case 3:
                operateLl.setVisibility(View.VISIBLE);
                categoryIndicatorRl.setVisibility(View.VISIBLE);
                brandIndicatorRl.setVisibility(View.VISIBLE);
                supplierIndicatorRl.setVisibility(View.GONE);
                break;
            case 5:
                operateLl.setVisibility(View.VISIBLE);
                categoryIndicatorRl.setVisibility(View.VISIBLE);
                brandIndicatorRl.setVisibility(View.GONE);
                supplierIndicatorRl.setVisibility(View.VISIBLE);
                break;
            case 6:
                operateLl.setVisibility(View.VISIBLE);
                categoryIndicatorRl.setVisibility(View.VISIBLE);
                brandIndicatorRl.setVisibility(View.VISIBLE);
                supplierIndicatorRl.setVisibility(View.VISIBLE);
                break;
        }

        if (topIndicator == null) {
            // All three tab views are handed over even when some are hidden by the switch above.
            topIndicator = new GoodsCategoryIndicator(getActivity(), typeTv, typeIndicator, brandTv,
                    brandIndicator, categoryIndicatorRl, brandIndicatorRl, supplierIndicatorRl, supplierTv, supplierIndicator);
        }
        topIndicator.setTopIndicatorListener(this);
    }

    @Override
    public void typeTopListener(String type) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Both children are hidden first, so at most one is visible after the commit.
        hideFragment(transaction);
        // The type string is matched against literal labels; any other string leaves both children
        // hidden.
        if ("分类".equals(type)) {
            if (mClassificationFragment != null) {
                transaction.show(mClassificationFragment);
            }
        } else if ("品牌".equals(type)) {
            if (brandsFragment != null) {
                transaction.show(brandsFragment);
            } else {
                // The brands fragment is created the first time its tab is picked and added to the
                // same container; later picks only show it.
                transaction.add(R.id.fragment_goods_content, brandsFragment = new BrandsFragment());
            }
        }
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        // The null checks cover a brands fragment not yet created and a classification field not
        // yet set.
        if (mClassificationFragment != null) {
            transaction.hide(mClassificationFragment);
        }
        if (brandsFragment != null) {
            transaction.hide(brandsFragment);
        }
    }

    @OnClick({R.id.title_search_rl})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_search_rl:
                // The search event is logged before the search activity is opened.
                MobclickAgent.onEvent(getActivity(), "goodsSearchEvent");
                startActivity(new Intent(getActivity(), NewProSearchActivity.class), false);
                break;

        }
    }
}
