/*
 * Hosts the screen for choosing which services of an order to cancel. It reads the order ID from
 * the launching intent and adds one RefundServiceCodeSelectFragment, built with that ID, into the
 * fragment container. When no intent is present, it shows a toast and closes.
 */
package app.zalletix.view.storeService.refund;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;

import butterknife.BindView;

/**
 * @Describe 选择要退款的服务
 */
public class RefundServiceCodeSelectActivity extends LdyBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;

    // 订单ID
    private String orderId;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "选择取消的服务");

        Intent intent = getIntent();
        if (intent != null) {
            // The ID is null when the extra is absent, and it is passed on to the fragment
            // unchanged.
            orderId = intent.getStringExtra("orderId");

            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            RefundServiceCodeSelectFragment fragment = RefundServiceCodeSelectFragment.newInstance(orderId);
            // The fragment is tagged with its class name, so it can be looked up by that tag
            // later.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment, RefundServiceCodeSelectFragment.class.getName()).commit();

        } else {
            // Reached only when getIntent returns null.
            showToast("服务Id为空");
            finish();
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_refund_service_code_select;
    }

}
