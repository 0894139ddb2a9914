/*
 * Hosts the courier-location map screen. It sets up the toolbar, creates a CourierMapFragment,
 * copies the "orderId" and "deliveryInfo" extras from the launching intent into the fragment's
 * arguments, and adds the fragment into the base_ll container.
 */
package app.zalletix.view.order.orderDetail;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;

import butterknife.BindView;

public class CourierMapActivity extends LdyBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "配送员位置");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        CourierMapFragment fragment = new CourierMapFragment();
        Intent intent = getIntent();
        // Without an intent the fragment gets no arguments, so it has no order id and shows no
        // initial markers.
        if (null != intent) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", intent.getStringExtra("orderId"));
            bundle.putSerializable("deliveryInfo", intent.getSerializableExtra("deliveryInfo"));
            fragment.setArguments(bundle);
        }
        // The class-name tag lets the fragment be looked up again by tag.
        transaction.add(R.id.base_ll, fragment, CourierMapFragment.class.getName());
        transaction.commit();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_courier_map;
    }
}
