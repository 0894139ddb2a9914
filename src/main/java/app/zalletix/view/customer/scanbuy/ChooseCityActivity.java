/*
 * Shows a two-level province-then-city picker in a single RecyclerView, swapping between a
 * province adapter and a city adapter while a TabLayout serves as a breadcrumb. mType is read from
 * the intent and decides two things: which presenter query loads the area list, and which event
 * type is posted when a city is tapped. After posting, the activity finishes. showData keeps the
 * loaded AreaBean, so selecting the first tab can restore the province list.
 */
package app.zalletix.view.customer.scanbuy;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.Constants;
import app.zalletix.model.event.ScanBuyEvent;
import app.zalletix.model.event.ScanEatEvent;
import app.zalletix.model.javabean.customer.AreaBean;
import app.zalletix.presenter.customer.ChooseCityContract;
import app.zalletix.presenter.customer.ChooseCityPresenter;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

// 扫码购选择城市
public class ChooseCityActivity extends LdyBaseMvpActivity<ChooseCityContract.View, ChooseCityPresenter> implements ChooseCityContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView mChooseCityRv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    /**
     * Both adapters use the same item layout and take turns as the RecyclerView's adapter.
     */
    private ChooseCityAdapter<AreaBean.ProvinceBean> mProvinceAdapter;
    private ChooseCityAdapter<AreaBean.ProvinceBean.CityBean> mCityAdapter;
    public static final String INTENT_TYPE = "ChooseCityType";
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_CATEFING = 1;
    private AreaBean mAreaBean;
    /**
     * Stays TYPE_DEFAULT when the intent has no INTENT_TYPE extra.
     */
    private int mType = TYPE_DEFAULT;

    @Override
    protected void onCreateMvp() {
        initViews();
        // Must run after initViews, because queryData depends on mType read there and showData
        // fills mProvinceAdapter created there.
        queryData();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_choose_city;
    }

    @Override
    public ChooseCityPresenter createPresenter() {
        return new ChooseCityPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    protected void initViews() {
        if (getIntent() != null) {
            mType = getIntent().getIntExtra(INTENT_TYPE, TYPE_DEFAULT);
        }
        setU1cityBaseToolBar(mToolbar, "选择城市");
        setImmersion();
        mChooseCityRv.setLayoutManager(new LinearLayoutManager(this));
        mProvinceAdapter = new ChooseCityAdapter<AreaBean.ProvinceBean>(R.layout.item_choose_city);
        mCityAdapter = new ChooseCityAdapter<AreaBean.ProvinceBean.CityBean>(R.layout.item_choose_city);

        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) itemDecoration).setDrawable(getResources().getDrawable(R.drawable.bg_divider_1_dark));
        mChooseCityRv.addItemDecoration(itemDecoration);

        RecyclerView.RecycledViewPool recycledViewPool = mChooseCityRv.getRecycledViewPool();
        // Caps the pool at 10 recycled views for view type 0.
        recycledViewPool.setMaxRecycledViews(0, 10);
        mChooseCityRv.setRecycledViewPool(recycledViewPool);

        mChooseCityRv.setAdapter(mProvinceAdapter);

        // Adds the "请选择" placeholder tab only when the layout starts with no tabs.
        if (mTabLayout.getTabCount() == 0) {
            mTabLayout.addTab(mTabLayout.newTab().setText("请选择"));
        }

        mProvinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AreaBean.ProvinceBean provinceBean = (AreaBean.ProvinceBean) adapter.getData().get(position);
                // After a province is tapped the tabs become [province name, "请选择"]. Selecting
                // index 1 selects the last tab, so onTabSelected returns early and the list is not
                // reset.
                mTabLayout.removeTabAt(0);
                mTabLayout.addTab(mTabLayout.newTab().setText(provinceBean.getProvinceName()));
                mTabLayout.addTab(mTabLayout.newTab().setText("请选择"));
                mTabLayout.getTabAt(1).select();
                // Clears every province's check flag before marking the tapped one, so exactly one
                // province is checked.
                for (AreaBean.ProvinceBean b : (List<AreaBean.ProvinceBean>) adapter.getData()) {
                    b.setCheck(false);
                }
                provinceBean.setCheck(true);
                mChooseCityRv.setAdapter(mCityAdapter);
                // Shows the tapped province's city list in place of the provinces.
                mCityAdapter.setNewData(provinceBean.getCityList());
            }
        });

        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AreaBean.ProvinceBean.CityBean cityBean = mCityAdapter.getData().get(position);
                sendEventBus(cityBean);
            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the last tab does nothing. Example: with two tabs, position 1 equals
                // count minus one, so it returns.
                if (mTabLayout.getTabCount() == tab.getPosition() + 1) {
                    return;
                }
                // Choosing the province tab resets to a single placeholder tab and reloads the
                // stored province list from mAreaBean.
                if (tab.getPosition() == 0) {
                    mTabLayout.removeAllTabs();
                    mTabLayout.addTab(mTabLayout.newTab().setText("请选择"));
                    List<AreaBean.ProvinceBean> provinceList = mAreaBean.getAreaList();
                    mChooseCityRv.setAdapter(mProvinceAdapter);
                    mProvinceAdapter.setNewData(provinceList);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    protected void queryData() {
        // Any mType other than the two handled values loads no data.
        switch (mType) {
            case TYPE_DEFAULT:
                getPresenter().getScanPurchaseAreaList(Constants.getCustomerId());
                break;
            case TYPE_CATEFING:
                getPresenter().getCatefingAreaList();
                break;
        }
    }

    private void sendEventBus(AreaBean.ProvinceBean.CityBean cityBean) {
        switch (mType) {
            case TYPE_DEFAULT:
                // Both event types carry the city name and its phone area code.
                EventBus.getDefault().post(new ScanBuyEvent()
                        .setEventType(ScanBuyEvent.type_choose_city)
                        .setCityName(cityBean.getCityName())
                        .setCityPhoneCode(cityBean.getPhoneAreaCode()));
                break;
            case TYPE_CATEFING:
                EventBus.getDefault().post(new ScanEatEvent(ScanEatEvent.TYPE_CHOOSE_CITY)
                        .setCityName(cityBean.getCityName())
                        .setCityPhoneCode(cityBean.getPhoneAreaCode()));
                break;
        }
        // Runs for every mType after the switch, closing the picker once a city has been chosen.
        finishAnimation();
    }

    @Override
    public void showData(AreaBean areaBean) {
        // Stored so the province tab can later restore this list without a new query.
        mAreaBean = areaBean;
        mProvinceAdapter.setNewData(areaBean.getAreaList());
    }
}
