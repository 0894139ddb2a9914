/*
 * Hosts the shopping-cart screen by placing one ShopCartFragment, tagged with its class name, in
 * the layout's root view.
 */
package app.zalletix.view.shopcart;

import androidx.fragment.app.FragmentTransaction;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;

/**
 * @desc 购物车界面container
 */
public class ShopCartActivity extends LdyBaseActivity {
    @Override
    protected void onCreate() {
        getImmersion();
        // If a fragment with this tag is already present, as after the activity is recreated,
        // adding again would stack a duplicate, so setup stops here.
        if (getSupportFragmentManager().findFragmentByTag(ShopCartFragment.class.getName()) != null) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.root, ShopCartFragment.newInstance(), ShopCartFragment.class.getName());
        ft.commit();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_shop_cart;
    }
}
