/*
 * Hosts a two-tab evaluation screen. A TabLayout bound to a ViewPager shows one EvaluateFragment
 * per entry of dataTypes, and a count label sits beside each tab title. The labels' left margins
 * are computed from the display width, and their colours follow the selected page. A broadcast or
 * EventBus event carrying code "000" moves the pager to the second page. EventBus registration
 * happens in onCreate and is undone in onDestroy, which also cancels this activity's requests
 * through RequestApi.
 */
package app.zalletix.view.evaluate;

import android.content.Context;
import android.content.Intent;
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
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluatsCenterActivity extends LdyBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.activity_evaluate_viewpager)
    ViewPager viewPager;
    @BindView(R.id.activity_to_evaluate_tv)
    TextView noEvaluateTv;
    @BindView(R.id.activity_evaluated_tv)
    TextView evaluatedTv;
    /**
     * titles and dataTypes are index-aligned: pager position i shows titles[i] and builds its
     * fragment with dataTypes[i]. getCount reads only titles, so the two arrays must keep the same
     * length.
     */
    private String[] titles = new String[]{"待评价", "已评价"};
    private int[] dataTypes = new int[]{0, 1};

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // When the shared customer in Constants is null, Constants.getCustomer() is called each
        // time the screen resumes.
        if (Constants.cust == null) Constants.getCustomer();
        //百度统计
        StatService.onPageStart(this, "评价管理");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        RequestApi.getInstance().cancleAll(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(toolbar, "评价管理");
        initTitle();
        initViewPage();
        // Registration comes last, after the pager exists, because onEvent calls
        // viewPager.setCurrentItem; it is balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initTitle() {
        noEvaluateTv = (TextView) findViewById(R.id.activity_to_evaluate_tv);
        evaluatedTv = (TextView) findViewById(R.id.activity_evaluated_tv);
        // Only the first label is highlighted here, matching page 0; the second keeps its layout
        // colour until onPageSelected runs.
        noEvaluateTv.setTextColor(getResources().getColor(R.color.main_color));
        setEvaluateTotalParams();
    }

    private void setEvaluateTotalParams() {

        int fullWidth = DimensUtil.getDisplayWidth(this);
        // The TextView is never shown. It is made only so its Paint, sized at 13, can measure the
        // width of one character.
        TextView null_tv = new TextView(this);
        null_tv.setTextSize(13);
        //获取单个文字宽度
        int everyWidth = (int) null_tv.getPaint().measureText("评");
        int spaceWidth = DimensUtil.dpToPixels(this, 5);

        // Each label starts one character width plus 5dp past the quarter or three-quarter point
        // of the screen. Example: with width 1080px, character 40px and 5dp as 15px, the margins
        // are 40+15+270=325 and 40+15+810=865.
        int noEvaluateLeftMargin = everyWidth + spaceWidth + fullWidth / 4;
        int evaluatedLeftMargin = everyWidth + spaceWidth + fullWidth * 3 / 4;

        // The cast requires the label's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams noEvaluateParams = (RelativeLayout.LayoutParams) noEvaluateTv.getLayoutParams();
        noEvaluateParams.leftMargin = noEvaluateLeftMargin;
        noEvaluateTv.setLayoutParams(noEvaluateParams);

        RelativeLayout.LayoutParams evaluatedParams = (RelativeLayout.LayoutParams) evaluatedTv.getLayoutParams();
        evaluatedParams.leftMargin = evaluatedLeftMargin;
        evaluatedTv.setLayoutParams(evaluatedParams);

    }

    /**
     * type 0 updates the first label and every other value updates the second. A total of 150
     * shows "(99+)", 7 shows "(7)", and 0 or a negative total hides the label with GONE.
     */
    public void setEvaluateTotal(int type, int total) {
        String total_str = "";
        if (total > 99) {
            total_str = "99+";
        } else if (total > 0) {
            total_str = total + "";
        }
        if (type == 0) {
            if (total > 0) {
                noEvaluateTv.setVisibility(View.VISIBLE);
                noEvaluateTv.setText("(" + total_str + ")");
            } else {
                noEvaluateTv.setVisibility(View.GONE);
            }
        } else {
            if (total > 0) {
                evaluatedTv.setVisibility(View.VISIBLE);
                evaluatedTv.setText("(" + total_str + ")");
            } else {
                evaluatedTv.setVisibility(View.GONE);
            }
        }
    }

    private void initViewPage() {
        viewPager = (ViewPager) findViewById(R.id.activity_evaluate_viewpager);
        EvaluateFragmentPagerAdapter pagerAdapter = new EvaluateFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist, so any non-zero position is the second page and
                // reverses the two colours.
                if (position == 0) {
                    noEvaluateTv.setTextColor(getResources().getColor(R.color.main_color));
                    evaluatedTv.setTextColor(getResources().getColor(R.color.dark_text_color));
                } else {
                    noEvaluateTv.setTextColor(getResources().getColor(R.color.dark_text_color));
                    evaluatedTv.setTextColor(getResources().getColor(R.color.main_color));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tab texts come from the adapter's getPageTitle, so the tabs follow the titles array.
        mTabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        //参数为Activity页面名称,可自定义
        StatService.onPageEnd(this, "评价中心");
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        // A "000" Code extra moves the pager to index 1, the page built from dataTypes[1]; any
        // other code only reaches the superclass handling.
        if ("000".equals(intent.getStringExtra("Code"))) {
            //评价后切换到已评价页
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which setCurrentItem needs; it does
     * the same switch as onReceiveBroadCast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvaluateDetailActivity.EvaluateMessageEvent event) {
        if ("000".equals(event.getCode())) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_evaluate_center;
    }

    /**
     * FragmentPagerAdapter calls getItem only when the fragment manager has no fragment for that
     * position yet, so a new EvaluateFragment is created once per page, not on every swipe.
     */
    private class EvaluateFragmentPagerAdapter extends FragmentPagerAdapter {

        public EvaluateFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return EvaluateFragment.newInstance(dataTypes[position]);
        }

        @Override
        public int getCount() {
            return titles != null ? titles.length : 0;
        }
    }

}
