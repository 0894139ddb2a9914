/*
 * Shows a tabbed screen titled "我的砍价" in which a ViewPager holds one MyBargainListFragment per
 * tab. On create it sets the toolbar title, gets the tab titles from the presenter, builds the
 * pager adapter and links the tabs to it. Its lifecycle callbacks then start, stop or release the
 * countdown timer of every fragment that adapter holds, so the list countdowns run only while the
 * screen is in the foreground.
 */
package app.zalletix.view.bargain.productlist;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.common.baseData.ListUtils;

import java.util.List;

public class MyBargainListActivity extends LdyBaseMvpActivity<MyBargainListContract.View, MyBargainListPresenter> {
    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_my_bargin_list;

    private static final String ACTIVITY_TITLE = "我的砍价";

    /**
     * Restricts the argument of ctrlCountDownTimer to the three timer commands below, so lint
     * flags any other int.
     */
    @IntDef(value = {START_TIME, STOP_TIMER, RELEASE_TIMER})
    @interface CtrTimeState {

    }

    private static final int START_TIME = 0;

    private static final int STOP_TIMER = 1;

    private static final int RELEASE_TIMER = 2;

    @BindView(R.id.my_bargin_list_tl)
    TabLayout slidingTabs;

    @BindView(R.id.my_bargin_list_vp)
    ViewPager viewpager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private MyBargainListFragmentPageAdapter mAdapter;

    private String[] mTabTitleArray;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar,true);
    }

    /**
     * Order matters here, because initView loops over mTabTitleArray and would read a null array
     * if initTabData had not run first.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        initTitle();
        initTabData();
        initView();
    }

    private void initView() {
        mAdapter = new MyBargainListFragmentPageAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        int length = mTabTitleArray.length;
        for (int i = 0; i < length; i++) {
            TabLayout.Tab tab = slidingTabs.newTab();
            tab.setText(mTabTitleArray[i]);
            slidingTabs.addTab(tab);
        }
        // Links tabs and pages so that swiping selects the tab and tapping switches the page.
        // MODE_FIXED spreads all tabs over the width without scrolling.
        slidingTabs.setupWithViewPager(viewpager);
        slidingTabs.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public MyBargainListPresenter createPresenter() {
        return new MyBargainListPresenter(this);
    }



    private void initTitle() {
        setU1cityBaseToolBar(toolbar, ACTIVITY_TITLE);
    }


    private void initTabData() {
        mTabTitleArray = getPresenter().getMyBarginTypeTitleList();
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }



    /**
     * This only cancels each fragment's timer, and onResume restarts it, so countdowns pause while
     * the screen is hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();
        ctrlCountDownTimer(STOP_TIMER);
    }


    @Override
    protected void onResume() {
        super.onResume();
        ctrlCountDownTimer(START_TIME);
    }

    /**
     * Unlike onStop, this cancels each timer and also drops it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ctrlCountDownTimer(RELEASE_TIMER);
    }

    /**
     * Sends one command to every fragment the pager adapter created, whether its page is on screen
     * or not. An empty list makes this a no-op.
     */
    private void ctrlCountDownTimer(@CtrTimeState int countTime) {
        List<MyBargainListFragment> allFragmentList = mAdapter.getAllFragment();
        if (ListUtils.isEmpty(allFragmentList)) {
            return;
        }
        int size = allFragmentList.size();
        for (int i = 0; i < size; i++) {
            switch (countTime) {
                case STOP_TIMER:
                    allFragmentList.get(i).stopTimer();
                    break;
                case START_TIME:
                    allFragmentList.get(i).startTimer();
                    break;
                case RELEASE_TIMER:
                    allFragmentList.get(i).releaseTimer();
                    break;
                default:
            }
        }
    }
}
