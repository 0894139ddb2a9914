/*
 * Lets the user choose a store in a bottom sheet with a row of region tabs, a store list and a
 * city label. Tab selections, taps on the city label and taps on a store are reported through
 * CallBack. The caller then loads new data and pushes it back with setNewData, setRegionData and
 * setCityTv. Tab position 0 is the all-regions tab, and any position p above 0 maps to region p-1
 * in mRegionListBean.
 */
package app.zalletix.view.customer.scanbuy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.scan.RegionItem;
import app.zalletix.model.javabean.scan.RegionListBean;
import app.zalletix.model.javabean.scan.ShopItem;
import app.zalletix.model.javabean.scan.ShopListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;

public class ScanShopListDialog extends BottomSheetDialog {

    private Context mContext;
    private TabLayout mRegionTabLayout;
    private TextView mCurrentCityTv;
    private ShopListAdapter mShopListAdapter;
    private ShopListBean mShopListBean;
    /**
     * Kept so that tab positions can be turned back into region codes; setRegionData replaces it.
     */
    private RegionListBean mRegionListBean;
    private CallBack mCallBack;

    public ScanShopListDialog(Context context, RegionListBean regionListBean, ShopListBean shopListBean) {
        super(context);
        mContext = context;
        mRegionListBean = regionListBean;
        mShopListBean = shopListBean;
        setContentView(R.layout.dialog_scan_buy_shop_list);

        initView();
    }

    public ScanShopListDialog setCallBack(CallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    /**
     * A blank name is ignored, so the label keeps its previous text.
     */
    public void setCityTv(String cityName) {
        if (StringUtils.notBank(cityName)) {
            mCurrentCityTv.setText(cityName);
        }
    }

    public void setNewData(ArrayList<ShopItem> storeList) {
        mShopListAdapter.setNewData(storeList);
    }

    /**
     * The new list is stored before the tabs are rebuilt, so later tab positions index into it.
     * Both regionListBean and its region list must be non-null here, since this loop has no check
     * of the kind initView makes.
     */
    public void setRegionData(RegionListBean regionListBean) {
        mRegionListBean = regionListBean;
        mRegionTabLayout.removeAllTabs();
        mRegionTabLayout.addTab(mRegionTabLayout.newTab().setText("全部"));
        mRegionTabLayout.getTabAt(0).select();
        for (RegionItem regionItem : regionListBean.getRegionList()) {
            mRegionTabLayout.addTab(mRegionTabLayout.newTab().setText(regionItem.getRegionName()));
        }
    }

    private void initView() {
        mRegionTabLayout = findViewById(R.id.tab_layout);
        // The "全部" tab goes first at position 0, so tab position minus one gives the region index.
        // For regions [A, B] the tabs are 全部, A, B, and selecting position 2 reads index 1, which
        // is B.
        mRegionTabLayout.addTab(mRegionTabLayout.newTab().setText("全部"));
        if (mRegionListBean != null && ListUtils.notEmpty(mRegionListBean.getRegionList())) {
            for (RegionItem regionItem : mRegionListBean.getRegionList()) {
                mRegionTabLayout.addTab(mRegionTabLayout.newTab().setText(regionItem.getRegionName()));
            }
        }

        RecyclerView shopListRv = findViewById(R.id.shop_list_rv);
        shopListRv.setLayoutManager(new LinearLayoutManager(mContext));
        mShopListAdapter = new ShopListAdapter(mShopListBean != null ? mShopListBean.getStoreList() : null);
        shopListRv.setAdapter(mShopListAdapter);
        shopListRv.setHasFixedSize(true);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.bg_divider_1_dark));
        shopListRv.addItemDecoration(dividerItemDecoration);
        mShopListAdapter.bindToRecyclerView(shopListRv);

        // When the store list is empty, the adapter shows this custom empty view with the shop
        // image and the "暂无门店~" text.
        mShopListAdapter.setEmptyView(R.layout.header_empty_view_custom_default, shopListRv);
        View emptyView = mShopListAdapter.getEmptyView();
        ImageView emptyIv = emptyView.findViewById(R.id.empty_view_iv);
        emptyIv.setImageResource(R.drawable.empty_image_promotion_shop);
        TextView emptyTv = emptyView.findViewById(R.id.empty_view_tv);
        emptyTv.setText("暂无门店~");

        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The listener is added after the first tabs exist, so building them above reports no
        // selection. A selected tab sends its region code, or an empty string for tab 0 or when no
        // region list is held.
        mRegionTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mCallBack != null) {
                    if (tab.getPosition() > 0 && mRegionListBean != null) {
                        RegionItem regionItem = mRegionListBean.getRegionList().get(tab.getPosition() - 1);
                        mCallBack.onTabSelected(regionItem.getRegionCode());
                    } else {
                        mCallBack.onTabSelected("");
                    }
                }
            }

            // Unselect and reselect are ignored, so tapping the tab that is already selected sends
            // nothing.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mCurrentCityTv = findViewById(R.id.choose_city_tv);
        final Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_down_arrow_fill);
        mCurrentCityTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        // A tap on the city label passes the clicked view to onShopListClick, leaving the choice
        // of city to the caller.
        mCurrentCityTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.onShopListClick(v);
                }
            }
        });

        mShopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The sheet closes before the tapped ShopItem is handed on, and it also closes
                // when no callback is set.
                dismiss();
                ShopItem shopItem = (ShopItem) adapter.getData().get(position);
                if (mCallBack != null) {
                    mCallBack.onShopListItemClick(shopItem);
                }
            }
        });

        // The city label starts with the shop bean's city name when that name is present and not
        // blank; otherwise the layout's own text stays.
        String cityName = null;
        if (mShopListBean != null && !StringUtils.isEmpty(mShopListBean.getCityName())) {
            cityName = mShopListBean.getCityName();
        }
        if (StringUtils.notBank(cityName)) {
            mCurrentCityTv.setText(cityName);
        }
    }

    public interface CallBack {
        void onShopListClick(View childView);

        void onTabSelected(String regionCode);

        void onShopListItemClick(ShopItem shopItem);
    }
}
