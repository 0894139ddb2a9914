/*
 * Fetches phone area codes from the server and returns the row the user taps. onCreate builds the
 * RecyclerView and adapter before starting the request, so the callback always finds mAdapter
 * ready. The response's phoneAreaCodeList is parsed into PhoneAreaBean rows and replaces the
 * adapter data. A tap copies that row's name and code into the result intent and closes the
 * screen.
 */
package app.zalletix.view.phoneArea;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.core.Constants;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

/**
 * 选择国家/地区: the countries and regions whose mobile numbers the shop accepts, with their area
 * codes (GetPhoneAreaCodeList). Picking one returns RESULT_OK with "CountryName" and "AreaCode"
 * (without "+").
 */
public class ChoiceCountryActivity extends LdyBaseActivity {

    private Toolbar mToolbar;
    private CountryAdapter mAdapter;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_choice_country;
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreate() {
        mToolbar = findViewById(R.id.toolbar);
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "选择国家/地区");

        RecyclerView recyclerView = findViewById(R.id.rv_country);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new CountryAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PhoneAreaBean bean = mAdapter.getItem(position);
                // getItem gives null for a position with no row; returning here leaves the screen
                // open with no result set.
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("CountryName", bean.getCountryName());
                intent.putExtra("AreaCode", bean.getAreaCode());
                setResult(RESULT_OK, intent);
                finishAnimation();
            }
        });
        getPhoneAreaList();
    }

    private void getPhoneAreaList() {
        // With no logged-in customer the request carries an empty business id; otherwise the id is
        // turned into text with String.valueOf.
        String businessId = Constants.cust == null ? "" : String.valueOf(Constants.cust.getBusinessId());
        RequestApi.getInstance().getPhoneArea(businessId, new StandardCallback(this, true) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                // Only the phoneAreaCodeList entry of the result is read, parsed as a list of
                // PhoneAreaBean.
                List<PhoneAreaBean> list = JsonAnalysis.getInstance().listFromJson(
                        analysis.getStringFromResult("phoneAreaCodeList"), PhoneAreaBean.class);
                // setNewData replaces whatever the adapter held, so a repeated request does not
                // append duplicate rows.
                mAdapter.setNewData(list);
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    /**
     * 国家/地区 with its mobile area code.
     */
    public static class PhoneAreaBean {

        private String countryName;
        /**
         * Held without the plus sign; the adapter adds it only for display.
         */
        private String areaCode;

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }
    }

    /**
     * Binds each PhoneAreaBean to one item_choice_country row, showing the country name and its
     * area code.
     */
    private static class CountryAdapter extends BaseQuickAdapter<PhoneAreaBean, BaseViewHolder> {

        CountryAdapter() {
            super(R.layout.item_choice_country);
        }

        @Override
        protected void convert(BaseViewHolder helper, PhoneAreaBean item) {
            // The "+" exists only on screen: a code of "86" is shown as "+86" but returned to the
            // caller as "86".
            helper.setText(R.id.tv_country_name, item.getCountryName())
                    .setText(R.id.tv_area_code, "+" + item.getAreaCode());
        }
    }
}
