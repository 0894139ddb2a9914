/*
 * Shows a screen of cities grouped under sticky letter headers, with an alphabet bar for jumping
 * between groups. On creation it sets up the toolbar, the current-location line from the launching
 * intent and the list, then asks the presenter to load cities. The presenter hands back an already
 * sorted list through getCityListSuccess. Tapping a city posts a CityListSelectEvent on the
 * default EventBus and closes the screen. The alphabet bar scrolls to positions the presenter
 * computed, so the adapter must hold exactly the list the presenter sorted.
 */
package app.zalletix.view.customer.addressmanage.citychoose;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.model.event.CityListSelectEvent;
import app.zalletix.model.javabean.address.CityListBean;
import app.zalletix.view.customizedView.AllBrandsStickyHeadItemDecoration;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.customView.alphabeticalList.AlphabeticalBar;
import com.sylarix.androidframe.utils.log.U1CityLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityListActivity extends LdyBaseMvpActivity<CityListContract.View,CityListPresenter> implements  CityListContract.View{

    private static final int PAGE_RES_ID = R.layout.activity_city_list;
    private static final int CITY_ITEM_RES_ID = R.layout.item_city_list;
    private static final String PAGE_TITLE = "城市列表";
    /**
     * Intent extra read by setCurCityName for the current-location line.
     */
    public static final String INTENT_KEY_CUR_CITY_NAME ="curCityName" ;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.city_list_cur_location_tv)
    TextView mTvCurCity;
    @BindView(R.id.city_list_rv)
    RecyclerView mRvCityList;
    @BindView(R.id.city_list_alphabar)
    AlphabeticalBar mAlphabeticalBar;
    @BindView(R.id.city_list_center_tv)
    TextView mTvCenter;

    private CityListItemAdapter mCityListItemAdapter;


    @Override
    public CityListPresenter createPresenter() {
        return new CityListPresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_RES_ID;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        initView();
        initData();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar,true);
    }

    private void initView(){
       setToolbar();
       setCurCityName();
       setCityListRvAndAlphaBar();
    }

    private void setToolbar(){
        setU1cityBaseToolBar(mToolbar,PAGE_TITLE);
    }


    private void setCurCityName(){
        String curCityName = getIntent().getStringExtra(INTENT_KEY_CUR_CITY_NAME);
        // Covers both a missing extra (null) and an empty string; either shows the
        // location-failure text.
        if(TextUtils.isEmpty(curCityName)){
            mTvCurCity.setText(R.string.location_fail);
        }else {
            mTvCurCity.setText(String.format("当前定位城市：%s",curCityName));
        }
    }

    private void setCityListRvAndAlphaBar(){
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvCityList.setLayoutManager(linearLayoutManager);
        mCityListItemAdapter = new CityListItemAdapter(CITY_ITEM_RES_ID);
        mCityListItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the posted entity is the one in
                // the tapped row.
                sendCitySelectedEvent( mCityListItemAdapter.getData().get(position));
            }
        });
        // Rows are keyed by their sort letter; an empty letter maps to group "-1" with blank
        // header text. The presenter gives every city a non-empty letter, so these fallbacks only
        // apply to data set some other way.
        mRvCityList.addItemDecoration(new AllBrandsStickyHeadItemDecoration(
                this, new AllBrandsStickyHeadItemDecoration.DecorationCallback() {
            @Override
            public String getGroupId(int position) {
                String sortLetter = mCityListItemAdapter.getData().get(position).getSortLetters();
                return TextUtils.isEmpty(sortLetter)?"-1":sortLetter;
            }

            @Override
            public String getGroupFirstLine(int position) {
                String sortLetter = mCityListItemAdapter.getData().get(position).getSortLetters();
                return TextUtils.isEmpty(sortLetter)?"":sortLetter;
            }
        }));
        mRvCityList.setAdapter(mCityListItemAdapter);
        mAlphabeticalBar.setOnTouchingLetterChangedListener(new AlphabeticalBar.OnTouchingLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // The centre overlay echoes the touched letter until onLetterChangeEnd hides it
                // again.
                mTvCenter.setText(letter);
                mTvCenter.setVisibility(View.VISIBLE);
                int position = getPresenter().getLetterPosition(letter);
                // getLetterPosition returns -1 for a letter with no cities, and for every letter
                // before any data has loaded, so such touches only show the overlay.
                if (position >= 0) {
                    mRvCityList.scrollToPosition( position);
                    // An offset of 0 aligns the group's first city with the top edge of the list,
                    // which scrollToPosition alone does not guarantee.
                    linearLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onLetterChangeEnd() {
                mTvCenter.setVisibility(View.GONE);
            }
        });
    }

    private void sendCitySelectedEvent(CityListBean.ProvinceEntity.CityEntity cityEntity){
        CityListSelectEvent cityListSelectEvent = new CityListSelectEvent();
        cityListSelectEvent.setCityEntity(cityEntity);
        // Any subscriber registered on the default bus receives the chosen entity; the screen then
        // closes.
        EventBus.getDefault().post(cityListSelectEvent);
        finishAnimation();
    }

    private void initData(){
        getPresenter().getQuickDeliveryCityList();
    }


    @Override
    public void getCityListSuccess(List<CityListBean.ProvinceEntity.CityEntity> cityEntities) {
        // Replaces the adapter's whole data set; when the presenter got a null bean this is an
        // empty list and the screen stays blank.
        mCityListItemAdapter.setNewData(cityEntities);
    }

    @Override
    public void getCityListFail(String errMsg) {
        // Failures are only logged, so the list stays empty and the user sees no message.
        U1CityLog.debug(errMsg);
    }
}
