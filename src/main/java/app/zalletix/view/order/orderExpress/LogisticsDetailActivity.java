/*
 * Hosts one MultiLogisticsDetailFragment under a toolbar titled "物流详情", adding it into base_ll in
 * onCreate. It reports page start and end to Baidu mobile statistics as the screen resumes and
 * pauses.
 */
package app.zalletix.view.order.orderExpress;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;

import butterknife.BindView;

import com.baidu.mobstat.StatService;

public class LogisticsDetailActivity extends LdyBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        // Immersion is set before the toolbar so the dark status bar font is applied to the same
        // toolbar.
        setU1cityBaseToolBar(toolbar, "物流详情");

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Built with newInstance's single-package form (true), adding the one fragment directly
        // instead of using a pager.
        transaction.add(R.id.base_ll, MultiLogisticsDetailFragment.newInstance("", true), MultiLogisticsDetailFragment.class.getName());
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page label is used in onPause, so the start and end events pair up into one
        // page visit.
        StatService.onPageStart(this, "物流详情");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "物流详情");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_logistics_detail;
    }

}
