/*
 * Screen with five tabs of service orders. initTabs builds one ServiceOrderListFragment per tab,
 * passing indexes 0 to 4 in the same order as the titles, and binds them to the ViewPager and
 * TabLayout. A sticky ServiceOrderEvent, posted before or after the screen opens, selects the
 * matching tab and is then removed.
 */
package app.zalletix.view.storeService.order;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceOrderListActivity extends LdyBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_service_order_list;
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "服务订单");

        // Tabs are set up before registering with EventBus because a waiting sticky event is
        // delivered during register, and the pager needs its adapter in place by then.
        initTabs();

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Balances the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    private void initTabs() {
        String[] tabTitle = {"全部", "待付款", "可使用", "已完成", "退款"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ServiceOrderListFragment.newInstance(0));
        fragments.add(ServiceOrderListFragment.newInstance(1));
        fragments.add(ServiceOrderListFragment.newInstance(2));
        fragments.add(ServiceOrderListFragment.newInstance(3));
        fragments.add(ServiceOrderListFragment.newInstance(4));

        ServiceOrderListPageAdapter adapter = new ServiceOrderListPageAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabTitle));
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Types outside 0–4 match no tab and are ignored. The event is still removed, so it is not
     * delivered again on a later register.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ServiceOrderEvent event) {
        //跳转到指定页面
        if (event.getType() >= 0 && event.getType() <= 4) mViewPager.setCurrentItem(event.getType(), false);
        EventBus.getDefault().removeStickyEvent(event);
    }

}
