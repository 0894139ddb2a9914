/*
 * Hosts the order list screen. It sets up an immersive, dark-font toolbar titled 订单列表 and puts a
 * single OrdersOnlineFragment in the container. It also reports page start and end to Baidu mobile
 * statistics as the activity resumes and pauses.
 */
package app.zalletix.view.order.orderList;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;

import butterknife.BindView;

import com.baidu.mobstat.StatService;

public class OrdersListActivity extends LdyBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;



    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_orders_list;
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(toolbar, "订单列表");

        // Falls back to 0 when the launching intent carries no order_type extra.
        int orderType = getIntent().getIntExtra("order_type",0);
        toggleTab(orderType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must use the same page label as onPageEnd in onPause, so the statistics service can pair
        // the two calls into one visit.
        StatService.onPageStart(this, "线上订单/门店消费");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "线上订单/门店消费");
    }

    private OrdersOnlineFragment onLineOrdersFragment;

    private void toggleTab(int orderType) {
        // After recreation the fragment manager has already restored the fragment under its
        // class-name tag. Looking it up here makes the branch below show that copy instead of
        // adding a second fragment over it.
        if (mSavedInstanceState != null) {
            onLineOrdersFragment = (OrdersOnlineFragment) getSupportFragmentManager()
                    .findFragmentByTag(OrdersOnlineFragment.class.getName());
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (onLineOrdersFragment == null) {
            onLineOrdersFragment = new OrdersOnlineFragment();
            // The class name is the tag, so the lookup above can find this fragment after a
            // restore.
            ft.add(R.id.activity_orders_container, onLineOrdersFragment, OrdersOnlineFragment.class.getName());
        } else {
            ft.show(onLineOrdersFragment);
        }
        ft.commit();
    }

}
