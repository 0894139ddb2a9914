/*
 * Shows a toolbar with a default title above a tab strip and a ViewPager of FoundFragment pages,
 * with one page per tab returned by the presenter. lazyLoadData and each SwitchStoreEvent call
 * FoundFragmentPresenter.getFoundData for the current customer. getDataSuccess copies the tabs
 * into PagerAdapter, sets the title, hides the strip when there is one tab, and puts image views
 * on tabs that have a picture URL. getDataError instead installs one unnamed tab with template id
 * 0. onViewCreatedMvp must run first, because it creates the adapter that both results fill and
 * registers on the event bus that onDestroyView leaves.
 */
package app.zalletix.view.homepage.custompage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.core.Constants;
import app.zalletix.model.event.SwitchStoreEvent;
import app.zalletix.model.javabean.custompage.TabListBean;
import app.zalletix.model.javabean.custompage.TemplateTabListBean;
import app.zalletix.utils.VideoHelper;
import app.zalletix.view.found.FoundFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.IOSDisplayTransfer;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoundCustomPageFragment extends LdyBaseMvpFragment<FoundFragmentContract.View,FoundFragmentPresenter> implements FoundFragmentContract.View {

    /**
     * Up to this many tabs share the strip width in fixed mode, and more tabs make it scroll: 4
     * tabs are fixed and 5 scroll.
     */
    private static final int TAB_MAX_FIXED_SIZE=4;
    public static final String  PAGE="page";
    private static final String DEFAULT_PAGE_TITLE = "分钱";

    @BindView(R.id.sliding_tabs)
    TabLayout mSlidingTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;




    /**
     * Page type sent with every tab-list request; nothing in this class changes it, so it stays 1.
     */
    private int pageType = 1;


    /**
     * Viewpager的适配器
     */
    private PagerAdapter pagerAdapter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreatedMvp, so store-switch events stop reaching a
        // fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar,true);
    }

    @Override
    public FoundFragmentPresenter createPresenter() {
        return new FoundFragmentPresenter(mContext);
    }

    @Override
    protected void lazyLoadData() {
        getPresenter().getFoundData(Constants.getCustomerId(),pageType);
    }

    @Override
    protected void onViewCreatedMvp() {
        // Built on the child fragment manager, so the tab pages belong to this fragment rather
        // than to its activity.
        pagerAdapter = new PagerAdapter(getChildFragmentManager(), getActivity());
        mViewpager.setAdapter(pagerAdapter);
        // Ties the tabs to the adapter, so the tab strip is rebuilt from getPageTitle whenever the
        // adapter's data changes.
        mSlidingTabs.setupWithViewPager(mViewpager);
        mSlidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        mSlidingTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stops any playing video when the user moves to another tab.
                VideoHelper.stopVideo();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initTitle();
        // Registered after the adapter exists, because onEvent reloads data that getDataSuccess
        // pushes into pagerAdapter.
        EventBus.getDefault().register(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchStoreEvent event){
        // Fetches the tab list again for the current customer id after a store switch, with the
        // same page type.
        getPresenter().getFoundData(Constants.getCustomerId(),pageType);
    }

    @Override
    public void getDataSuccess(TemplateTabListBean bean) {
        // Keeps the current title when the response carries none.
        if (!StringUtils.isEmpty(bean.getTitle())){
            mToolbarTitle.setText(bean.getTitle());
        }
        // setData ignores null, so a null tab list leaves the previous tabs in place and the sizes
        // below count those tabs.
        pagerAdapter.setData(bean.getTemplateTabList());
        int templateSize = pagerAdapter.getList().size();
        if (templateSize==1){
            mSlidingTabs.setVisibility(View.GONE);
        }else {
            mSlidingTabs.setVisibility(View.VISIBLE);
            // Two to four tabs get fixed widths, and five or more scroll.
            mSlidingTabs.setTabMode(templateSize>TAB_MAX_FIXED_SIZE?TabLayout.MODE_SCROLLABLE:TabLayout.MODE_FIXED);
        }
        // Keeps every other page alive off screen: with 3 tabs the limit is 2, so all three
        // fragments stay loaded.
        mViewpager.setOffscreenPageLimit(templateSize - 1);
        int size = pagerAdapter.getList().size();
        for (int i = 0; i < size; i++) {
            // Only tabs with a picture URL get an image view; the others keep the text title from
            // getPageTitle.
            if (!StringUtils.isEmpty(pagerAdapter.getList().get(i).getTabPicUrl())) {
                final TabListBean tabBean = pagerAdapter.getList().get(i);
                final ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The width converts the tab's picWidth through IOSDisplayTransfer, and the height
                // fills the tab.
                iv.setLayoutParams(new ViewGroup.LayoutParams(IOSDisplayTransfer.caculateWidthFromApple(getContext(), BaseParser.parseInt(tabBean.getPicWidth())), ViewGroup.LayoutParams.MATCH_PARENT));
                iv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Loads the image from the layout listener, so the view already has its
                        // bounds when the loader runs.
                        WelreVioImageLoader.getInstance().loadImage(tabBean.getTabPicUrl(), iv);
                    }
                });
                // Runs after setData has rebuilt the tabs, so getTabAt(i) is the tab for list
                // position i.
                mSlidingTabs.getTabAt(i).setCustomView(iv);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Sets the @BindView fields from this inflated view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void getDataError() {
        // Falls back to one page for template id 0, so the pager still shows content after a
        // failed load.
        addSingleTab(0);
    }

    /**
     * Replaces all tabs with one nameless tab for the given template id and hides the strip, the
     * same as the single-tab case in getDataSuccess.
     */
    private void addSingleTab(int templateId) {
        List<TabListBean> list=new ArrayList<>();
        TabListBean tabListBean = new TabListBean();
        tabListBean.setTabName("");
        tabListBean.setTemplateId(String.valueOf(templateId));
        list.add(tabListBean);
        pagerAdapter.setData(list);
        mSlidingTabs.setVisibility(View.GONE);
    }

    private void initTitle() {
        mToolbarTitle.setText(DEFAULT_PAGE_TITLE);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_found_custom_page;
    }


    /**
     * Turns the tab list into FoundFragment pages and tab titles. getItemPosition returns
     * POSITION_NONE, so each notifyDataSetChanged recreates every page instead of keeping the old
     * ones.
     */
    class PagerAdapter extends FragmentStatePagerAdapter {
        private List<TabListBean> list = new ArrayList<>();
        private int pageType;

        public PagerAdapter(FragmentManager fragManager, Context context) {
            super(fragManager);
        }

        public List<TabListBean> getList() {
            return list;
        }

        /**
         * 复制一份数据
         */

        public void setData(List<TabListBean> tabPagerPagerTemplates) {
            // A null list is ignored and the current tabs stay.
            if (tabPagerPagerTemplates == null) return;
            // Copies the entries into its own list, so later changes to the caller's list do not
            // alter the pages.
            this.list.clear();
            this.list.addAll(tabPagerPagerTemplates);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is a new FoundFragment for that tab's template id.
            return FoundFragment.newInstance(list.get(position).getTemplateId());
        }

        @Override
        public int getCount() {
            // An empty list gives zero pages.
            return ListUtils.isEmpty(list) ? 0 : list.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position).getTabName();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
