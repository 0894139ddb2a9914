/*
 * Shows the item list of one discount package, one instance per tab, and keeps a shared
 * DiscountBottomBean in step with it. loadData asks the presenter for items using the package id,
 * the bean's current count and its SKU JSON. showListData rebuilds the chosen-SKU SparseArray,
 * clamps the count to the package maximum and passes the bean to the host DiscountPackageActivity
 * under this tab's position. Tapping an item's SKU view fetches SKU info through ProSkuPresenter
 * and opens a dialog, whose buyNow callback records the choice and reloads the list. Several
 * methods cast getActivity() to DiscountPackageActivity, so that activity must host this fragment.
 */
package app.zalletix.view.discountpackage;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.discountpackage.DiscountBottomBean;
import app.zalletix.model.javabean.discountpackage.DiscountPackageBean;
import app.zalletix.model.javabean.discountpackage.PackageItemSkuBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.presenter.productDetail.ProSkuContract;
import app.zalletix.presenter.productDetail.ProSkuPresenter;
import app.zalletix.view.productDetail.NewProdetailSkuDialog;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.log.U1CityLog;
import com.sylarix.module.common.BaseAnalysis;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * 优惠套装列表界面
 */
public class NewDiscountPackageFragment extends LdyBaseMvpFragment<DiscountPackageContract.FragmentView, DiscountPackageFPresenter>
        implements DiscountPackageContract.FragmentView, ProSkuContract {
    /**
     * Argument keys written by newInstance and read back in onViewCreatedMvp.
     */
    public static final String PACKAGE_ID = "package_id";
    public static final String PACKAGE_POSITION = "package_position";
    private String mPackageId = "";//套装id
    /**
     * Stays -1 until the arguments are read; every hand-off to the activity passes it as the tab
     * key.
     */
    private int mPosition = -1;//标识是第几个Fragment
    /**
     * Holds this tab's bottom-bar state: current count, maximum, whether increase is disabled,
     * package data and the SKU map set in setGoodsInfo.
     */
    private DiscountBottomBean mDiscountBottomBean = new DiscountBottomBean();

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.discount_package_empty_view)
    LinearLayout mDiscountPackageEmptyView;
    @BindView(R.id.empty_view_text_tv)
    TextView mEmptyViewTextTv;

    private DiscountPackageListAdapter mAdapter;

    /*选中sku商品缓存数组*/
    private SparseArray<PackageItemSkuBean> mItemInfoArray = new SparseArray<>();


    private ProSkuPresenter proSkuPresenter;
    private NewProdetailSkuDialog skuDialog;
    private String regionCode;//区域code
    /**
     * Set by showSkuDialog and read later by itemSkuInfo and buyNow, since the SKU reply and the
     * dialog choice arrive asynchronously.
     */
    private DiscountPackageBean.PackageItem mToSkuItem; //选择sku的商品
    //选中的sku商品 key itemId
    private HashMap<String, Boolean> mChosedSkuMap = new HashMap<>();


    /**
     * @param discountPos 第几个tab
     * @param packageId   套装id
     */
    public static NewDiscountPackageFragment newInstance(int discountPos, String packageId) {
        // Stores the package id and tab index as arguments so onViewCreatedMvp can read them back.
        NewDiscountPackageFragment fragment = new NewDiscountPackageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PACKAGE_ID, packageId);
        bundle.putInt(PACKAGE_POSITION, discountPos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_discount_package;
    }

    @Override
    protected void onViewCreatedMvp() {
        mPackageId = getArguments().getString(PACKAGE_ID);
        mPosition = getArguments().getInt(PACKAGE_POSITION, -1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DiscountPackageListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Both SKU views open the SKU dialog for the tapped item, and the picture opens that
        // item's goods detail page.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.has_sku_tv:
                    case R.id.sku_list_tv:
                        showSkuDialog(mAdapter.getItem(position));
                        break;
                    case R.id.pic_iv:
                        UIHelper.startGoodsDetail(getActivity(), mAdapter.getItem(position).getLocalItemId());
                        break;
                }
            }
        });

        proSkuPresenter = new ProSkuPresenter(mContext);
        proSkuPresenter.setSkuContract(this);

        skuDialog = new NewProdetailSkuDialog(getActivity());
        // Only buyNow reacts to the dialog; addCart is left empty.
        skuDialog.setSkuOperationListener(new NewProdetailSkuDialog.SkuOperationListener() {
            @Override
            public void addCart(Map<String, Object> skuMaps, Button addShopCart) {

            }

            @Override
            public void buyNow(Map<String, Object> skuMaps, Button buyNow) {
                // Acts only when the dialog reports a non-empty selected SKU and an item is still
                // waiting for its choice.
                if (!StringUtils.isEmpty(skuMaps.get("KEY_SELECT_SKU").toString()) && mToSkuItem != null) {
                    // Reuses any entry already stored under the parsed item id and only overwrites
                    // its SKU id and item id.
                    PackageItemSkuBean packageItemSkuBean = mItemInfoArray.get(BaseParser.parseInt(mToSkuItem.getLocalItemId()));
                    if (packageItemSkuBean == null) {
                        packageItemSkuBean = new PackageItemSkuBean();
                    }
                    packageItemSkuBean.setSkuId(skuMaps.get("SkuId").toString());
                    packageItemSkuBean.setItemId(mToSkuItem.getLocalItemId());
                    //套装存放SKUid
                    mItemInfoArray.put(BaseParser.parseInt(mToSkuItem.getLocalItemId()), packageItemSkuBean);
                    //已选择
                    mChosedSkuMap.put(mToSkuItem.getLocalItemId(), true);
                    // Recomputes the bottom state first, then reloads the list, whose reply
                    // rebuilds mItemInfoArray through setGoodsInfo.
                    onSkuNotify();
                    loadData();
                    // Clearing the pending item makes a later buyNow without a new showSkuDialog
                    // do nothing.
                    mToSkuItem = null;

                }
            }
        });
        // Each newly created view starts with no items marked as chosen in this fragment.
        mChosedSkuMap.clear();
    }


    @Override
    public DiscountPackageFPresenter createPresenter() {
        return new DiscountPackageFPresenter(mContext);
    }


    @Override
    protected void lazyLoadData() {
        loadData();
    }


    public void loadData() {
        /*刷新item*/
        String skuJson = mDiscountBottomBean.getSkuJson();
        U1CityLog.debug("maxNum json:" + skuJson);
        // The current package count is sent as a string together with the SKU JSON, so the reply
        // reflects the chosen quantity and SKUs.
        getPresenter().getPackageItemList(mPackageId, String.valueOf(mDiscountBottomBean.getCurrentNum()), skuJson);

    }


    /**
     * 设置套装里面 SkuId以及 对应的商品id 、
     *
     * @param discountPackageBean 套装数据
     */
    private void setGoodsInfo(DiscountPackageBean discountPackageBean) {
        // Rebuilt from scratch on every reply, so entries for items no longer in the package
        // disappear.
        mItemInfoArray.clear();
        for (DiscountPackageBean.PackageItem packageItem : discountPackageBean.getPackageItemList()) {
            if (packageItem.getIsHasSku() == 1) {

                // A spec item lacking SKU info or a SKU id gets moreSku and no array entry, which
                // leaves it counted as unselected.
                if (StringUtils.isEmpty(packageItem.getSkuInfo()) || StringUtils.isEmpty(packageItem.getSkuId())) {
                    /*有规格SKU 且SkuId为空 说明队数据从未编辑过*/
                    packageItem.setMoreSku(true);
                    continue;
                }
                /*缓存里面有之前选择的记录 上次选择过*/
                if (mChosedSkuMap.containsKey(packageItem.getLocalItemId())) {
                    packageItem.setMoreSku(true);
                }

                PackageItemSkuBean packageItemSkuBean = new PackageItemSkuBean(packageItem.getSkuId(), packageItem.getLocalItemId());
                mItemInfoArray.put(BaseParser.parseInt(packageItem.getLocalItemId()), packageItemSkuBean);
            } else {
                // Items without specs always count as selected, stored with SKU id "0".
                PackageItemSkuBean packageItemSkuBean = new PackageItemSkuBean("0", packageItem.getLocalItemId());
                mItemInfoArray.put(BaseParser.parseInt(packageItem.getLocalItemId()), packageItemSkuBean);
            }
        }
        // Hands the rebuilt array to the bottom bean, where hasNoSelectedSku and getSkuJson read
        // SKU state.
        mDiscountBottomBean.setSkuBeen(mItemInfoArray);


    }

    @Override
    public void showListData(DiscountPackageBean discountPackageBean) {
        // A null reply leaves the list and bottom state as they were.
        if (discountPackageBean == null) {
            return;
        }
        showEmptyUI(false);
        /*刷新缓存 item*/
        setGoodsInfo(discountPackageBean);

        /*展示数据*/
        mAdapter.setNewData(discountPackageBean.getPackageItemList());

        /*数据变更 刷新全局变量数据*/
        mDiscountBottomBean.setDiscountPackageBean(discountPackageBean);

        // Clamps the count to the package maximum, e.g. current 5 with max "3" becomes 3 and
        // further increase is disabled.
        if (mDiscountBottomBean.getCurrentNum() > BaseParser.parseInt(discountPackageBean.getMaxPackageNum())) {
            mDiscountBottomBean.setCurrentNum(BaseParser.parseInt(discountPackageBean.getMaxPackageNum()));
            mDiscountBottomBean.setDisIncrease(true);
        }

        mDiscountBottomBean.setMaxNum(BaseParser.parseInt(discountPackageBean.getMaxPackageNum()));
        //监听recycleView 布局变化后 刷新底部数据
        mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                onSkuNotify();

            }
        });

        ((DiscountPackageActivity) getActivity()).setDiscountBottomBean(mPosition, mDiscountBottomBean);


    }

    /**
     * Codes "001" to "005" all show the empty view with the server message; any other code only
     * shows a toast and leaves the visible list untouched.
     */
    @Override
    public void showEmptyView(String code, String msg) {
        /*显示空状态页面*/
        if ("001".equals(code)) {
            showEmptyUI(true);
            StringUtils.setText(mEmptyViewTextTv, msg);
        } else if ("002".equals(code)) {
            showEmptyUI(true);
            StringUtils.setText(mEmptyViewTextTv, msg);
        } else if ("003".equals(code)) {
            showEmptyUI(true);
            StringUtils.setText(mEmptyViewTextTv, msg);
        } else if ("004".equals(code)) {
            showEmptyUI(true);
            StringUtils.setText(mEmptyViewTextTv, msg);
        } else if ("005".equals(code)) {
            showEmptyUI(true);
            StringUtils.setText(mEmptyViewTextTv, msg);
        } else {
            showToast(msg);
        }

        // Dropping the package data makes onSkuNotify skip its maximum update until a new list
        // arrives.
        mDiscountBottomBean.setDiscountPackageBean(null);

        ((DiscountPackageActivity) getActivity()).setDiscountBottomBean(mPosition, mDiscountBottomBean);
    }

    /**
     * The empty view and the list are never visible together.
     */
    private void showEmptyUI(boolean isShow) {
        mDiscountPackageEmptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * 刷新数据 选择商品以后 重新刷新数据
     */
    public void onSkuNotify() {
        // With any item unselected, count and maximum are both forced to 1 and increase is
        // disabled.
        if (mDiscountBottomBean.hasNoSelectedSku()) {
            mDiscountBottomBean.setCurrentNum(1);
            mDiscountBottomBean.setMaxNum(1);
            mDiscountBottomBean.setDisIncrease(true);
        } else if (mDiscountBottomBean.getDiscountPackageBean() != null) {
            // Restores the maximum from the package; increase is re-enabled only when maximum
            // exceeds the count, e.g. max 3 and count 1 enables it, while count 3 leaves the flag
            // as it was.
            mDiscountBottomBean.setMaxNum(BaseParser.parseInt(mDiscountBottomBean.getDiscountPackageBean().getMaxPackageNum()));
            if (mDiscountBottomBean.getMaxNum() > mDiscountBottomBean.getCurrentNum()) {
                mDiscountBottomBean.setDisIncrease(false);
            }
        }

        ((DiscountPackageActivity) getActivity()).setDiscountBottomBean(mPosition, mDiscountBottomBean);
    }


    /**
     * Remembers the tapped item, then requests its SKU info; the reply arrives in itemSkuInfo.
     */
    private void showSkuDialog(DiscountPackageBean.PackageItem packageItem) {
        mToSkuItem = packageItem;
        // Looks up a cached SKU row for this item in the local LitePal table; if none is found,
        // regionCode keeps its value from an earlier item.
        List<ProSkuInfoBean> proSkuInfoBeans = DataSupport.where("localItemId = ?", packageItem.getLocalItemId()).find(ProSkuInfoBean.class);
        if (!ListUtils.isEmpty(proSkuInfoBeans)) {
            regionCode = proSkuInfoBeans.get(0).getRegionCode();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("CustomerId", Constants.getCustomerId());
        map.put("ItemId", packageItem.getLocalItemId());
        map.put("StockType", 0);

        // An absent region code is sent as an empty string rather than null.
        map.put("RegionCode", StringUtils.isEmpty(regionCode) ? "" : regionCode);
        map.put("PackageId", mPackageId);//套装id

        // Items without specs send no request, so no dialog opens for them, though mToSkuItem is
        // still set.
        if (packageItem.getIsHasSku() == 1) {
            proSkuPresenter.getItemSkuInfo(map);
        }
    }

    @Override
    public void itemSkuInfo(ProSkuInfoBean itemSkuInfo) {
        // A store count of zero shows an insufficient-stock toast instead of the dialog.
        if (itemSkuInfo.getStoreCount() != 0) {
            int pack_num = mToSkuItem.getItemNum();
            itemSkuInfo.setLocalItemId(mToSkuItem.getLocalItemId());
            itemSkuInfo.setBusinessType(2);//立即购买
            // Opens the dialog in operation type 1 with the item's current SKU text and its
            // quantity within the package.
            skuDialog.setDataAndOperationType(itemSkuInfo, 1);
            skuDialog.setPackageInfo(new StringBuffer(mToSkuItem.getSkuInfo()), pack_num + "");
            skuDialog.show();
        } else {
            showToast("库存不足");
        }
    }

    /**
     * The other ProSkuContract callbacks have no work on this screen.
     */
    @Override
    public void goOrderCheck(BaseAnalysis baseAnalysis) {

    }


    @Override
    public void getAreaListSuccess(String json) {

    }

    @Override
    public void getAreaListError() {

    }

    /**
     * Returns the live bean rather than a copy, so the caller sees later updates.
     */
    public DiscountBottomBean getDiscountBottomBean() {
        return mDiscountBottomBean;
    }
}
