/*
 * Hosts the online-order tabs in a ViewPager, each page an OrdersOnlineChildFragment for the data
 * type at the same index. The starting tab comes from the activity intent's EXTRA_ORDER_TAB_ID.
 * Later ACTION_CHANGE_ORDER_TAB broadcasts switch tabs while the view exists.
 */
package app.zalletix.view.order.orderList;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.base.LdyBaseFragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

/**
 * 线上订单列表
 */
public class OrdersOnlineFragment extends LdyBaseFragment {

    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.main_vp)
    ViewPager mainVp;

    /**
     * Created and registered in onViewCreated, then unregistered and cleared in onDestroyView, so
     * each view lifetime has exactly one registration.
     */
    private BroadcastReceiver broadcastReceiver;
    private String[] titles = new String[]{"全部", "待付款", "待发货", "已发货", "待评价"};
    /**
     * Parallel to titles: index i gives both the tab label and the data type handed to that tab's
     * child fragment.
     */
    private int[] dataTypes = new int[]{0, 1, 3, 5, 13};//0全部 1待付款 3待发货 5已发货 13待评价

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_online_orders;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (broadcastReceiver != null) {
            mContext.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    @Override
    protected void onViewCreated() {
        registerReceiver();
        initViewPage();
    }

    private void registerReceiver() {
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if ("ACTION_CHANGE_ORDER_TAB".equals(action)) {
                        int intExtra = intent.getIntExtra("EXTRA_ORDER_TAB_ID", -1);
                        // The bound is the titles length, and a missing extra yields -1, so
                        // out-of-range or absent tab ids are ignored.
                        if (intExtra >= 0 && intExtra < titles.length) {
                            mainVp.setCurrentItem(intExtra);
                        }
                    }

                }
            };
            mContext.registerReceiver(broadcastReceiver, new IntentFilter("ACTION_CHANGE_ORDER_TAB"));
        }
    }

    private void initViewPage() {
        // A limit of 5 keeps every tab alive, so each child keeps its loaded list and broadcast
        // handling when another tab is shown.
        mainVp.setOffscreenPageLimit(5);
        OrderFragmentPagerAdapter adapter = new OrderFragmentPagerAdapter(getChildFragmentManager());
        mainVp.setAdapter(adapter);
        slidingTabs.setTabMode(TabLayout.MODE_FIXED);
        slidingTabs.setupWithViewPager(mainVp);
        // Defaults to index 0, the first tab, when the activity was started without a tab id.
        int selectId = getActivity().getIntent().getIntExtra("EXTRA_ORDER_TAB_ID", 0);
        mainVp.setCurrentItem(selectId);
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * FragmentPagerAdapter calls getItem only when the child is not already in the fragment
     * manager. A restored child gets its data type back from its arguments.
     */
    private class OrderFragmentPagerAdapter extends FragmentPagerAdapter {

        public OrderFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
             return OrdersOnlineChildFragment.newInstance(dataTypes[position]);
        }

        @Override
        public int getCount() {
            return titles == null ? 0 : titles.length;
        }
    }
}
