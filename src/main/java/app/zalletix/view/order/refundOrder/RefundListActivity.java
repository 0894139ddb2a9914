/*
 * After-sales list screen with two fixed tabs, return goods and refund. Each tab is a
 * RefundOrderFragment built with data type 8 or 9. Two badge TextViews sit over the tab strip;
 * onCreate positions them, and setReturnOrRefundTotal fills or hides them by data type. onCreate
 * also attaches the pager to the tabs and, when the OPEN_REFUND_LIST extra is true, opens the
 * refund tab. The resume and pause hooks report page start and end to the Umeng and Baidu
 * statistics services, and onDestroy cancels requests registered with this activity.
 */
package app.zalletix.view.order.refundOrder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.core.Constants;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.customView.NumTextViewBgHandler;
import com.umeng.analytics.MobclickAgent;

/**
 * 售后
 */
public class RefundListActivity extends LdyBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.activity_refund_list_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.activity_refund_list_return_goods_tv)
    TextView mReturnGoodsTv;
    @BindView(R.id.activity_refund_list_refund_tv)
    TextView refundTv;


    /**
     * The titles and dataTypes arrays are parallel: position i uses both titles[i] and
     * dataTypes[i]. getCount follows titles, so both arrays must stay the same length.
     */
    private String[] titles = {"退货", "退款"};
    private int[] dataTypes = {8, 9};

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "售后");

        // Only layout margins are set here, so this works before the views are measured.
        setReturnOrRefundTotalParams();

        OrderFragmentPagerAdapter adapter = new OrderFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        slidingTabs.setTabMode(TabLayout.MODE_FIXED);
        slidingTabs.setupWithViewPager(mViewPager);

        // Index 1 is the refund tab, which has data type 9.
        if (getIntent().getBooleanExtra("OPEN_REFUND_LIST",false)){
            mViewPager.setCurrentItem(1);
        }
    }


    private void setReturnOrRefundTotalParams() {
        // In fixed mode the two tabs split the width, so their centres sit at width/4 and
        // 3·width/4. Each badge starts one character width plus 5dp to the right of its centre.
        // For example, with width 1080, a character of 40 and padding 15, left8 is 270+40+15=325
        // and left9 is 810+40+15=865.
        int width = DimensUtil.getDisplayWidth(this);

        // A throwaway 15sp TextView is never attached; it is used only to measure the pixel width
        // of one character.
        TextView temp = new TextView(this);
        temp.setTextSize(15);
        int textLength = (int) temp.getPaint().measureText("退");
        int padding = DimensUtil.dpToPixels(this, 5);

        int left8 = width / 4 + textLength + padding;
        int left9 = width * 3 / 4 + textLength + padding;

        // The cast requires both badges to have a RelativeLayout parent, or a ClassCastException
        // is thrown.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mReturnGoodsTv.getLayoutParams();
        layoutParams.leftMargin = left8;
        mReturnGoodsTv.setLayoutParams(layoutParams);

        layoutParams = (RelativeLayout.LayoutParams) refundTv.getLayoutParams();
        layoutParams.leftMargin = left9;
        refundTv.setLayoutParams(layoutParams);
    }

    /**
     * Worked examples: 150 shows "99+", 5 shows "5", and 0 or a negative count leaves the text
     * empty and hides the badge. Data type 8 updates the return-goods badge, and any other value
     * updates the refund badge.
     */
    public void setReturnOrRefundTotal(int dataType, int totalCount) {
        String tempCount = "";
        if (totalCount > 99) {
            tempCount = "99+";
        } else if (totalCount > 0) {
            tempCount = "" + totalCount;
        }

        if (dataType == 8) {// 退货
            if (totalCount > 0) {
                mReturnGoodsTv.setVisibility(View.VISIBLE);
                mReturnGoodsTv.setText(tempCount);
            } else {
                mReturnGoodsTv.setVisibility(View.GONE);
            }
            // The background handler runs even when the badge is hidden; it then receives the
            // empty string.
            NumTextViewBgHandler handler = new NumTextViewBgHandler(mReturnGoodsTv,this);
            handler.handleBackgroundView(tempCount,14,6);
        } else {// 退款
            if (totalCount > 0) {
                refundTv.setVisibility(View.VISIBLE);
                refundTv.setText(tempCount);
            } else {
                refundTv.setVisibility(View.GONE);
            }
            NumTextViewBgHandler handler = new NumTextViewBgHandler(refundTv,this);
            handler.handleBackgroundView(tempCount,14,6);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, "售后");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests registered with this activity are cancelled so their callbacks cannot run after
        // it is destroyed.
        RequestApi.getInstance().cancleAll(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onPageStart(this, "售后");

        // The shared customer is reloaded whenever the static field has been cleared, for example
        // when returning to this screen.
        if (Constants.cust == null) {
            Constants.getCustomer();
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_refund_list;
    }


    /**
     * FragmentPagerAdapter keeps the fragments it creates, so getItem runs only when the manager
     * has no fragment for that position yet.
     */
    private class OrderFragmentPagerAdapter extends FragmentPagerAdapter {

        public OrderFragmentPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return RefundOrderFragment.newInstance(dataTypes[position]);
        }

        @Override
        public int getCount() {
            return titles == null ? 0 : titles.length;
        }
    }
}
