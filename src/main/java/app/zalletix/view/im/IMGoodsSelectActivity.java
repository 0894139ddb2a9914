/*
 * Lets the user choose up to Max_Selectable goods to share in an IM chat, across four tabbed list
 * fragments and a thumbnail strip of current picks. Picks are kept twice and in step:
 * mSelectGoodsCache for lookup by local item id and mSelectedAdapter for display order.
 * onSelectChange updates both, then refreshes the "n/4" counter and the pages. The search button
 * posts a sticky copy of the picks and opens the search screen, whose Receiver_Select event
 * rebuilds both stores. Confirm posts a Receiver_IM event, passes the picks to the Udesk product
 * callback when one is set, and finishes.
 */
package app.zalletix.view.im;

import android.util.ArrayMap;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.model.event.IMGoodsSelectEvent;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.sdk.udesk.LdyUdeskHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.udesk.UdeskSDKManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 成    份:  选择IM要分享的商品
 */
public class IMGoodsSelectActivity extends LdyBaseActivity implements IGoodsSelectListener {

    /**
     * Also the limit the search screen checks before accepting a new pick.
     */
    public static final int Max_Selectable = 4;

    @BindView(R.id.goods_pic_rv)
    RecyclerView mGoodsPicRv;
    @BindView(R.id.amount_tv)
    TextView mAmountTv;
    @BindView(R.id.main_vp)
    ViewPager mMainVp;
    @BindView(R.id.sliding_tabs)
    TabLayout mSlidingTabs;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_right_iv)
    ImageView mToolbarRightIv;

    /**
     * The number of titles sets the page count; page position plus one becomes the fragment's list
     * type and the search screen's dataType.
     */
    private String[] mTitles = new String[]{"已浏览", "已购买", "购物车", "收藏夹"};
    private GoodsSelectedAdapter mSelectedAdapter;
    /**
     * Keyed by local item id and kept equal in content to mSelectedAdapter's data, so isSelected
     * needs no list scan.
     */
    private ArrayMap<String, GoodsBean> mSelectGoodsCache = new ArrayMap<>();
    private GoodsPagerAdapter mPagerAdapter;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_im_goods_select;
    }

    @Override
    protected void onCreate() {
        // Plain registration; this screen only receives the non-sticky Receiver_Select event.
        EventBus.getDefault().register(this);

        setImmersion();

        setU1cityBaseToolBar(mToolbar, "选择商品");

        initViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IMGoodsSelectEvent event) {
        if (event.getReceiver() == IMGoodsSelectEvent.Receiver_Select) {
            ArrayList<GoodsBean> selectedList = event.getDataList();

            boolean needUpdate = false;
            // Stores are rebuilt only when the returned list differs in size or in the id at any
            // position. The same ids in a different order also count as a change.
            if (selectedList.size() != mSelectedAdapter.getData().size()) {
                needUpdate = true;
            } else {
                for (int i = 0; i < selectedList.size(); i++) {
                    if (!selectedList.get(i).getLocalItemId().equals(mSelectedAdapter.getItem(i).getLocalItemId())) {
                        needUpdate = true;
                        break;
                    }
                }
            }

            if (needUpdate) {
                // The adapter takes the received list itself as its data, and the cache is then
                // rebuilt from it.
                mSelectedAdapter.setNewData(selectedList);
                mSelectGoodsCache.clear();
                for (int i = 0; i < selectedList.size(); i++) {
                    GoodsBean selectedGoods = selectedList.get(i);
                    mSelectGoodsCache.put(selectedGoods.getLocalItemId(), selectedGoods);
                }

                refreshAmount();
                mPagerAdapter.refresh();
            }
        }
    }

    private void initViews() {
        mToolbarRightIv.setImageResource(R.drawable.ic_search_b);
        mToolbarRightIv.setVisibility(View.VISIBLE);

        //ViewPager - Tabs
        mMainVp.setOffscreenPageLimit(4);
        mPagerAdapter = new GoodsPagerAdapter(getSupportFragmentManager());
        mMainVp.setAdapter(mPagerAdapter);

        mSlidingTabs.setTabMode(TabLayout.MODE_FIXED);
        mSlidingTabs.setupWithViewPager(mMainVp);

        //已选商品列表
        mGoodsPicRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSelectedAdapter = new GoodsSelectedAdapter(null);
        mGoodsPicRv.setAdapter(mSelectedAdapter);
        // A thumbnail is always a selected item, so tapping it removes that pick.
        mSelectedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean goodsBean = mSelectedAdapter.getItem(position);
                onSelectChange(goodsBean.getLocalItemId(), goodsBean);
            }
        });
    }

    @OnClick({R.id.confirm_tv, R.id.toolbar_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_tv:
                // Confirm is refused while nothing is selected.
                if (mSelectedAdapter.getItemCount() == 0) {
                    showToast("请至少选择一个商品");
                    return;
                }

                // A new list holding the same GoodsBean objects, so receivers do not share the
                // adapter's backing list.
                ArrayList<GoodsBean> selectedList = copyGoodsList();

                IMGoodsSelectEvent event = new IMGoodsSelectEvent();
                event.setReceiver(IMGoodsSelectEvent.Receiver_IM);
                event.setDataList(selectedList);
                EventBus.getDefault().post(event);

                // The Udesk callback is optional; when it is null only the EventBus event carries
                // the picks.
                if(UdeskSDKManager.getInstance().getUdeskConfig().udeskProductSelectCallBack!=null){
                    UdeskSDKManager.getInstance().getUdeskConfig().udeskProductSelectCallBack.selectGoods(LdyUdeskHelper
                            .getInstance().getProducts(selectedList));
                }
                finish();

                break;

            case R.id.toolbar_right_iv:
                IMGoodsSelectEvent event2 = new IMGoodsSelectEvent();
                event2.setReceiver(IMGoodsSelectEvent.Receiver_Search);
                event2.setDataList(copyGoodsList());

                // Posted sticky because the search screen registers only after it starts; its
                // sticky subscriber picks this up then and removes it.
                EventBus.getDefault().postSticky(event2);

                // Passes the current tab index plus one, the same type the matching fragment was
                // created with.
                UIHelper.goIMGoodsSearchActivity(this, mMainVp.getCurrentItem() + 1);
                break;
        }
    }

    //拷贝商品列表
    private ArrayList<GoodsBean> copyGoodsList() {
        ArrayList<GoodsBean> result = new ArrayList<>();
        for(int i = 0; i < mSelectedAdapter.getItemCount(); i++) {
            GoodsBean selectedData = mSelectedAdapter.getItem(i);
            result.add(selectedData);
        }
        return result;
    }

    @Override
    public boolean onSelectChange(String localItemId, GoodsBean goodsBean) {
        // The limit is checked against the cache size; an already selected id is always allowed
        // through so it can be removed.
        if (mSelectGoodsCache.size() == Max_Selectable && !isSelected(localItemId)) {
            showToast("最多选择" + Max_Selectable + "个商品");
            return false;
        }

        if (isSelected(localItemId)) {
            mSelectGoodsCache.remove(localItemId);

            // The strip is searched by local item id so the thumbnail matching the removed cache
            // entry is dropped too.
            List<GoodsBean> selectedGoodsList = mSelectedAdapter.getData();
            if (!ListUtils.isEmpty(selectedGoodsList)) {
                for (int i = 0; i < selectedGoodsList.size(); i++) {
                    GoodsBean selectedGoods = selectedGoodsList.get(i);
                    if (selectedGoods.getLocalItemId().equals(localItemId)) {
                        mSelectedAdapter.remove(i);
                        break;
                    }
                }
            }
        } else {
            // New picks are appended, so the strip shows them in the order they were chosen.
            mSelectGoodsCache.put(localItemId, goodsBean);
            mSelectedAdapter.addData(goodsBean);
        }

        refreshAmount();

        // Every accepted toggle refreshes the pages so their checkboxes match the new selection.
        mPagerAdapter.refresh();

        return true;
    }

    private void refreshAmount() {
        // Shows the count and the limit in two colours, for example "2/4".
        mAmountTv.setText(new SpanUtils().append(mSelectedAdapter.getItemCount() + "/").setForegroundColor(ContextCompat.getColor(mContext, R.color.dark_text_color))
                .append(Max_Selectable + "").setForegroundColor(ContextCompat.getColor(mContext, R.color.main_color)).create());
    }

    @Override
    public boolean isSelected(String localItemId) {
        // An id counts as selected only when it maps to a non-null bean.
        return mSelectGoodsCache.get(localItemId) != null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 商品列表的Fragment适配器
     */
    private class GoodsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Fragments by page position, filled by getItem and instantiateItem; refresh walks this
         * cache.
         */
        private SparseArray<IMGoodsSelectListFragment> mFragmentCache = new SparseArray<>();

        public GoodsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            IMGoodsSelectListFragment goodsSelectListFragment = mFragmentCache.get(position);
            if (goodsSelectListFragment == null) {
                // Fragments are created lazily with list type position plus one and told to report
                // toggles to this activity.
                goodsSelectListFragment = IMGoodsSelectListFragment.newInstance(position + 1);
                goodsSelectListFragment.setGoodsSelectListener(IMGoodsSelectActivity.this);

                mFragmentCache.put(position, goodsSelectListFragment);
            }

            return goodsSelectListFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Restored fragments do not pass through getItem, so the listener and cache are set here.
            IMGoodsSelectListFragment goodsSelectListFragment = (IMGoodsSelectListFragment) super.instantiateItem(container, position);
            goodsSelectListFragment.setGoodsSelectListener(IMGoodsSelectActivity.this);
            mFragmentCache.put(position, goodsSelectListFragment);
            return goodsSelectListFragment;
        }

        @Override
        public int getCount() {
            // Page count follows mTitles; null would give zero pages.
            return mTitles == null ? 0 : mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        /**
         * The visible page refreshes at once; every other cached page is only flagged with
         * setNeedToRefresh(true).
         */
        private void refresh() {
            for (int i = 0; i < mFragmentCache.size(); i++) {
                int key = mFragmentCache.keyAt(i);

                if (key == mMainVp.getCurrentItem()) {
                    IMGoodsSelectListFragment goodsSelectListFragment = mFragmentCache.valueAt(i);
                    goodsSelectListFragment.refresh();
                } else {
                    IMGoodsSelectListFragment goodsSelectListFragment = mFragmentCache.valueAt(i);
                    goodsSelectListFragment.setNeedToRefresh(true);
                }
            }
        }
    }

    /**
     * 已选商品列表适配器
     */
    private class GoodsSelectedAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

        /**
         * 34dp converted to pixels, used as the requested size of the thumbnail image.
         */
        private final int ICON_SIZE = SizeUtils.dp2px(34);

        public GoodsSelectedAdapter(List<GoodsBean> data) {
            super(R.layout.item_im_selected_goods_pic, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsBean item) {
            String processedPicture = PictureSpaceCenter.getHandledUrl(mContext, item.getPicUrl(), ICON_SIZE);
            // The item layout's root view is used directly as the ImageView, with ic_goods_default
            // as the placeholder.
            WelreVioImageLoader.getInstance().loadImage(processedPicture, R.drawable.ic_goods_default, (ImageView) helper.itemView);
        }
    }
}
