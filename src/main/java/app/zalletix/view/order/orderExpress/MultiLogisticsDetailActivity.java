/*
 * Shows the logistics of an order's packages, one pager page per package id. onCreate reads the
 * order id and the package id array from the intent and builds the pager only when both are
 * present. Each page is a MultiLogisticsDetailFragment for one id, titled "包裹" plus its 1-based
 * position. The tab strip is hidden for one package, fixed for two to four, and scrollable for
 * five or more.
 */
package app.zalletix.view.order.orderExpress;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.common.text.StringUtils;

public class MultiLogisticsDetailActivity extends LdyBaseActivity {

    /**
     * Intent extra holding the order id; it is only checked for presence and not passed to the
     * pages.
     */
    public static final String KEY_ORDER_ID = "key_order_id";
    /**
     * Intent extra holding a String array of package ids; its length sets the page count.
     */
    public static final String KEY_LOGISTIC_IDS = "key_logistic_ids";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private MultiLogisticsAdapter mAdapter;

    private String[] mLogisticIds;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(toolbar, "物流详情");
        // When either intent check fails, a toast is shown and the pager is never given an
        // adapter, so the screen stays empty.
        if(initIntentData()){
            initViews();
        }
    }

    private boolean initIntentData() {
        Intent intent = getIntent();
        if(StringUtils.isEmpty(intent.getStringExtra(KEY_ORDER_ID))){
            showToast("订单id错误");
            return false;
        }
        String[] logisticIds = intent.getStringArrayExtra(KEY_LOGISTIC_IDS);
        mLogisticIds = logisticIds;
        if(mLogisticIds == null || mLogisticIds.length == 0){
            showToast("包裹id错误");
            return false;
        }

        return true;
    }

    private void initViews() {
        tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        // Keeps up to two pages on each side of the current one alive, so nearby packages do not
        // reload when swiped back.
        viewPager.setOffscreenPageLimit(2);
        mAdapter = new MultiLogisticsAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);

        // With a single package there is nothing to switch between, so the tabs are hidden and the
        // one page fills the pager.
        if(mLogisticIds.length < 2){
            tabLayout.setVisibility(View.GONE);
        }else {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setupWithViewPager(viewPager);
            // For example, 4 packages give fixed tabs that share the width, while 5 or more scroll
            // horizontally.
            if(mLogisticIds.length < 5){
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }else {
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
        }

    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_common_viewpager;
    }


    /**
     * Reads the activity's mLogisticIds, so it must only be created after initIntentData has set a
     * non-empty array.
     */
    private class MultiLogisticsAdapter extends FragmentPagerAdapter {
        public MultiLogisticsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for positions whose fragment is not already in
            // the fragment manager. Each page gets one id and the multi-package form (false) of
            // newInstance.
            return MultiLogisticsDetailFragment.newInstance(mLogisticIds[position], false);
        }

        @Override
        public int getCount() {
            return mLogisticIds.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles count from 1, so position 0 reads "包裹1".
            return "包裹" + (position + 1);
        }
    }
}
