/*
 * Shows one discount package's items in a list, lets the user tick items, change quantities and
 * pick a SKU per item, keeps running totals on screen, and submits the chosen items for checkout.
 * Loading runs lazyLoadData → presenter → showListData, which fills the adapter. Adapter callbacks
 * and the SKU dialog's buyNow callback adjust selectCount, totalPackagePrice, saveMoney and
 * mItemInfoArray step by step; nothing recomputes them from the whole list. The buy button copies
 * mItemInfoArray into list and sends it to the presenter. goOrderCheck then reads that same list,
 * so it only works after buyNow has run.
 */
package app.zalletix.view.discountpackage;

import android.os.Bundle;
import android.util.Log;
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
import app.zalletix.model.javabean.discountpackage.DiscountPackageBean;
import app.zalletix.model.javabean.discountpackage.PackageItemInfoBean;
import app.zalletix.model.javabean.discountpackage.PackageItemSkuBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.presenter.productDetail.ProSkuContract;
import app.zalletix.presenter.productDetail.ProSkuPresenter;
import app.zalletix.view.productDetail.NewProdetailSkuDialog;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.BaseAnalysis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.litepal.crud.DataSupport;

import rx.functions.Action1;

/**
 * 搭配购套餐fragment
 */
public class MatchingPackageFragment extends LdyBaseMvpFragment<DiscountPackageContract.FragmentView, DiscountPackageFPresenter>
        implements DiscountPackageContract.FragmentView, ProSkuContract, MatchingPackageAdapter.IGoodsCallback {
    /**
     * Bundle keys written by newInstance; only PACKAGE_ID is read back, in onViewCreatedMvp.
     */
    public static final String PACKAGE_ID = "package_id";
    public static final String PACKAGE_POSITION = "package_position";

    @BindView(R.id.empty_view_text_tv)
    TextView mEmptyViewTextTv;
    @BindView(R.id.tvMinSaleMoney)
    TextView tvMinSaleMoney;
    @BindView(R.id.tvSelectCount)
    TextView tvSelectCount;
    @BindView(R.id.tvPackagePrice)
    TextView tvPackagePrice;
    @BindView(R.id.tvSaveMoney)
    TextView tvSaveMoney;
    @BindView(R.id.tvBuyNow)
    TextView tvBuyNow;

    @BindView(R.id.discount_package_empty_view)
    LinearLayout mDiscountPackageEmptyView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private String mPackageId = "";
    private MatchingPackageAdapter mAdapter;

    private DiscountPackageBean discountPackageBean;

    /**
     * Keyed by the item's local id parsed to int, so selecting the same item again replaces its
     * entry instead of adding a second one. buyNow builds the submitted item list from this array.
     */
    private SparseArray<PackageItemSkuBean> mItemInfoArray = new SparseArray<>();   //存储打包购的item信息

    /**
     * 已选商品数
     */
    private int selectCount;
    /**
     * 打包价总价
     */
    private float totalPackagePrice;

    /**
     * 节省金额
     **/
    private float saveMoney;

    /**
     * Built by buyNow from mItemInfoArray and read again by goOrderCheck to build the checkout
     * query; it stays null until buyNow gets past its checks.
     */
    private List<PackageItemSkuBean> list;
    /**
     * Set by showSkuDialog and cleared once the dialog's buyNow callback has applied a SKU, so a
     * later callback with no new tap does nothing.
     */
    private DiscountPackageBean.PackageItem mToSkuItem; //存储点击的skuitem,用于回调显示选中的规格

    /**
     * Kept across calls: if the local lookup in showSkuDialog finds no cached row, the region code
     * from the previous item is sent again.
     */
    private String regionCode;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_matching_package;
    }

    /**
     * Factory that passes the list position and package id through arguments, so they are restored
     * if the fragment is recreated.
     */
    public static MatchingPackageFragment newInstance(int position, String packageId) {
        MatchingPackageFragment fragment = new MatchingPackageFragment();
        Bundle args = new Bundle();
        args.putString(PACKAGE_ID, packageId);
        args.putInt(PACKAGE_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void lazyLoadData() {
        loadData();
    }

    /**
     * The package id must already be read from the arguments, otherwise the request goes out with
     * the initial empty string.
     */
    public void loadData() {
        getPresenter().getPackageItemList(mPackageId, "1", "");
    }

    @Override
    public DiscountPackageFPresenter createPresenter() {
        return new DiscountPackageFPresenter(mContext);
    }

    @Override
    protected void onViewCreatedMvp() {
        // Must run before any load, since loadData sends mPackageId.
        mPackageId = getArguments().getString(PACKAGE_ID);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MatchingPackageAdapter();
        mAdapter.setGoodsCallback(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A tap on the picture opens the goods detail page; a tap on the SKU text starts the SKU
        // selection flow for that row.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivPic:
                        UIHelper.startGoodsDetail(getActivity(), ((DiscountPackageBean.PackageItem) mAdapter.getItem(position)).getLocalItemId());
                        break;
                    case R.id.sku_list_tv:
                        showSkuDialog((DiscountPackageBean.PackageItem) mAdapter.getItem(position));
                        break;
                }
            }
        });

        proSkuPresenter = new ProSkuPresenter(mContext);
        proSkuPresenter.setSkuContract(this);

        skuDialog = new NewProdetailSkuDialog(getActivity());
        skuDialog.setSkuOperationListener(new NewProdetailSkuDialog.SkuOperationListener() {
            @Override
            public void addCart(Map<String, Object> paramsMap, Button v) {

            }

            // Applies the SKU picked in the dialog to mToSkuItem. An item that is already selected
            // is re-priced in place; an unselected one gets its package price from the SKU and is
            // then selected through onCheckGoods.
            @Override
            public void buyNow(Map<String, Object> paramsMap, Button v) {
                Log.i("46544456", "buyNow: " + new Gson().toJson(paramsMap));
                //先记录item 的信息
                if (!StringUtils.isEmpty(paramsMap.get("KEY_SELECT_SKU").toString())
                        && mToSkuItem != null) {

                    //已选中状态，更新存储的sku信息
                    if (mToSkuItem.isSelect()) {
                        // Only for an item that is already selected: update or create its stored
                        // entry with the new SKU id, so the later submission carries it.
                        PackageItemSkuBean skubean = mItemInfoArray.get(BaseParser.parseInt(mToSkuItem.getLocalItemId()));
                        if (skubean == null) {
                            skubean = new PackageItemSkuBean();
                        }
                        skubean.setSkuId(paramsMap.get("SkuId").toString());
                        skubean.setItemId(mToSkuItem.getLocalItemId());
                        mItemInfoArray.put(BaseParser.parseInt(mToSkuItem.getLocalItemId()), skubean);
                    }
                    // Taken before any field changes; indexOf returns -1 if the item is no longer
                    // in the adapter data.
                    int index = mAdapter.getData().indexOf(mToSkuItem);
                    String skuId = paramsMap.get("SkuId").toString();
                    String selectSku = paramsMap.get("KEY_SELECT_SKU").toString();
                    mToSkuItem.setSelectSku(selectSku);
                    mToSkuItem.setSelectSkuId(skuId);
                    //已选中状态,累计计算
                    if (mToSkuItem.isSelect()) {
                        //reset reduce
                        totalPackagePrice = totalPackagePrice - mToSkuItem.getPackagePrice() * mToSkuItem.getSelectCount();
                        // Removes the old contribution first. Example: count 2, packagePrice 10,
                        // price "15" gives total −20 and save −(30−20)=−10. If the new SKU costs
                        // 12, the loop then adds 24 to the total and 30−24=6 to save. When no SKU
                        // id matches, only the removal takes effect.
                        saveMoney = (float) (saveMoney - (BaseParser.parseDouble(mToSkuItem.getPrice()) * mToSkuItem.getSelectCount() - mToSkuItem.getPackagePrice() * mToSkuItem.getSelectCount()));
                        List<DiscountPackageBean.PackageItem.SkuListBean> skuList = mToSkuItem.getSkuList();
                        for (DiscountPackageBean.PackageItem.SkuListBean skuListBean : skuList) {
                            if (skuId.equals(String.valueOf(skuListBean.getId()))) {
                                //add item price
                                totalPackagePrice = totalPackagePrice + skuListBean.getPrice() * mToSkuItem.getSelectCount();
                                saveMoney = (float) (saveMoney + (BaseParser.parseDouble(mToSkuItem.getPrice()) * mToSkuItem.getSelectCount() - skuListBean.getPrice() * mToSkuItem.getSelectCount()));
                                mToSkuItem.setPackagePrice(skuListBean.getPrice());
                            }
                        }
                    } else {
                        // Only sets the package price here; totals are added by onCheckGoods
                        // below, using this new price.
                        List<DiscountPackageBean.PackageItem.SkuListBean> skuList = mToSkuItem.getSkuList();
                        for (DiscountPackageBean.PackageItem.SkuListBean skuListBean : skuList) {
                            if (skuId.equals(String.valueOf(skuListBean.getId()))) {
                                //add item price
                                mToSkuItem.setPackagePrice(skuListBean.getPrice());
                            }
                        }
                        // Selection must be set first, because onCheckGoods branches on isSelect
                        // and would otherwise subtract.
                        mToSkuItem.setSelect(true);
                        onCheckGoods(mToSkuItem);
                    }
                    tvPackagePrice.setText(String.format("¥%s", String.format("%.2f", totalPackagePrice)));
                    tvSaveMoney.setText(String.format("¥%s", String.format("%.2f", saveMoney)));
                    mAdapter.notifyItemChanged(index);
                    // Clearing it keeps a repeated callback from changing the same item again.
                    mToSkuItem = null;
                }
            }
        });
        // throttleFirst ignores further taps for one second after a tap, so a double tap sends a
        // single submission.
        RxView.clicks(tvBuyNow).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                buyNow();
            }
        });
    }

    /**
     * Checks run in order: something must be selected, the total must reach the package minimum,
     * and every required item must be chosen. Only then is the item list built and submitted.
     */
    private void buyNow() {
        //1.判断必须选项
        //2.判断最低金额
        //3.组装数据
        if (discountPackageBean == null) {
            return;
        }
        // Exact float compare; it relies on the total being 0 when nothing is selected.
        if (totalPackagePrice == 0f) {
            ToastUtil.showToast(requireActivity(), "请先选择商品");
            return;
        }
        if (totalPackagePrice < discountPackageBean.getMinPackageSalePrice()) {
            ToastUtil.showToast(requireActivity(), "总金额未到达最低起售金额");
            return;
        }

        // An item whose isBuy is "1" is required; one unselected required item blocks the
        // purchase.
        for (DiscountPackageBean.PackageItem item : mAdapter.getData()) {
            if (item.getIsBuy() != null && item.getIsBuy().equals("1") && !item.isSelect()) {
                ToastUtil.showToast(requireActivity(), "请添加必买商品");
                return;
            }
        }
        //组装商品信息，json
        list = new ArrayList<>();
        // SparseArray keeps its keys in ascending order, so the submitted list is ordered by local
        // item id, not by list position.
        for (int i = 0; i < mItemInfoArray.size(); i++) {
            int key = mItemInfoArray.keyAt(i);
            PackageItemSkuBean packageItemSkuBean = mItemInfoArray.get(key);
            list.add(packageItemSkuBean);
        }

        PackageItemInfoBean packageItemInfoBean = new PackageItemInfoBean();
        packageItemInfoBean.setItemInfo(list);
        Log.i("465464", "buyNow: " + new Gson().toJson(packageItemInfoBean));
        // The fastjson flag true pretty-prints the JSON sent with the request.
        getPresenter().submitBuyPackageItem(discountPackageBean.getPackageId(), String.valueOf(1), JSON.toJSONString(packageItemInfoBean, true));
    }

    private ProSkuPresenter proSkuPresenter;
    private NewProdetailSkuDialog skuDialog;

    /**
     * Remembers the tapped item for the later callbacks and reads a cached region code from the
     * local LitePal table for that item id. The SKU request is sent only when the item reports
     * isHasSku == 1; otherwise nothing opens, but mToSkuItem stays set.
     */
    private void showSkuDialog(DiscountPackageBean.PackageItem item) {
        mToSkuItem = item;
        List<ProSkuInfoBean> itemList = DataSupport.where("localItemId = ?", item.getLocalItemId()).find(ProSkuInfoBean.class);
        if (!ListUtils.isEmpty(itemList)) {
            regionCode = itemList.get(0).getRegionCode();
        }

        Map<String, Object> props = new HashMap<>();
        props.put("CustomerId", Constants.getCustomerId());
        props.put("ItemId", item.getLocalItemId());
        props.put("StockType", 0);
        props.put("RegionCode", StringUtils.isEmpty(regionCode) ? "" : regionCode);
        props.put("PackageId", mPackageId);
        //套餐skuid的请求
        if (item.getIsHasSku() == 1) {
            proSkuPresenter.getItemSkuInfo(props);
        }
    }




    /**
     * Null data is ignored, which leaves the previous list and totals on screen.
     */
    @Override
    public void showListData(DiscountPackageBean data) {
        if (data != null) {
            discountPackageBean = data;
            showEmptyUI(false);
            mAdapter.setNewData(data.getPackageItemList());
            mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                }
            });
            // Shows the package minimum with two decimals, e.g. 99.5 becomes "¥99.50".
            tvMinSaleMoney.setText("最低起售金额：¥" + String.format("%.2f", data.getMinPackageSalePrice()));
        }

    }

    /**
     * Builds a query string from the list prepared by buyNow. Example with package P, store S and
     * two items:
     * "itemPackageNum=1&itemPackageId=P&storeId=S&itemPackageItems[0].itemId=…&itemPackageItems[0].skuId=…&itemPackageItems[0].num=…&itemPackageItems[1]…".
     * This string then opens the order check page.
     */
    @Override
    public void goOrderCheck(BaseAnalysis result) {
        if (result.success()) {
            StringBuilder orderCheckUrl = new StringBuilder();   //拼接跳转数据
            orderCheckUrl.append("itemPackageNum=")
                    .append("1")
                    .append("&itemPackageId=")
                    .append(discountPackageBean.getPackageId())
                    .append("&storeId=")
                    .append(Constants.cust.getStoreId());
            for (int i = 0; i < list.size(); i++) {
                orderCheckUrl.append("&itemPackageItems[" + i + "].itemId=")
                        .append(list.get(i).getItemId())
                        .append("&itemPackageItems[" + i + "].skuId=")
                        .append(list.get(i).getSkuId())
                        .append("&itemPackageItems[" + i + "].num=")
                        .append(list.get(i).getSkuCount());
            }
            Log.i("465464", "goOrderCheck: " + orderCheckUrl.toString());
            UIHelper.startCheckOrder(requireActivity(),orderCheckUrl.toString());
        } else {
            showToast(result.msg());
        }
    }



    /**
     * 切换显示的布局
     */
    private void showEmptyUI(boolean isShowEmpty) {
        mDiscountPackageEmptyView.setVisibility(isShowEmpty ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(isShowEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Only the five listed codes swap the list for the empty view with the message; any other code
     * just shows a toast.
     */
    @Override
    public void showEmptyView(String errCode, String msg) {
        if ("001".equals(errCode) || "002".equals(errCode) || "003".equals(errCode) || "004".equals(errCode) || "005".equals(errCode)) {
            showEmptyUI(true);
            StringUtils.setText(mEmptyViewTextTv, msg);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void getAreaListSuccess(String responseMsg) {

    }

    @Override
    public void getAreaListError() {

    }

    /**
     * Answers the request from showSkuDialog and relies on mToSkuItem still being set. Zero stock
     * shows a toast; otherwise the response is stamped with the row's local item id and business
     * type 2, and the dialog opens in operation type 6, preset with the row's SKU text and item
     * count.
     */
    @Override
    public void itemSkuInfo(ProSkuInfoBean itemSkuInfoBean) {
        //要显示商品的基本信息
        if (itemSkuInfoBean.getStoreCount() == 0) {
            showToast("库存不足");
        } else {
            int count = mToSkuItem.getItemNum();
            //赋值itemid
            itemSkuInfoBean.setLocalItemId(mToSkuItem.getLocalItemId());
            itemSkuInfoBean.setBusinessType(2);
            skuDialog.setDataAndOperationType(itemSkuInfoBean, 6);
            skuDialog.setPackageInfo(new StringBuffer(mToSkuItem.getSkuInfo()), count + "");
            skuDialog.show();
        }
    }

    /**
     * Adds or removes the item's whole contribution: count × packagePrice to the total, and count
     * × (price − packagePrice) to the savings. Example: price "15", packagePrice 10, count 2 gives
     * total +20 and save +10. A missing selected SKU id is stored as "0".
     */
    @Override
    public void onCheckGoods(DiscountPackageBean.PackageItem goods) {
        if (goods.isSelect()) {
            selectCount = selectCount + goods.getSelectCount();
            totalPackagePrice = totalPackagePrice + goods.getPackagePrice() * goods.getSelectCount();
            saveMoney = (float) (saveMoney + (BaseParser.parseDouble(goods.getPrice()) * goods.getSelectCount() - goods.getPackagePrice() * goods.getSelectCount()));
            PackageItemSkuBean iteminfo = new PackageItemSkuBean(goods.getSelectSkuId() == null ? "0" : goods.getSelectSkuId(), goods.getLocalItemId(),goods.getTitle());
            iteminfo.setSkuCount(goods.getSelectCount());
            mItemInfoArray.put(BaseParser.parseInt(goods.getLocalItemId()), iteminfo);
        } else {
            selectCount = selectCount - goods.getSelectCount();
            totalPackagePrice = totalPackagePrice - goods.getPackagePrice() * goods.getSelectCount();
            saveMoney = (float) (saveMoney - (BaseParser.parseDouble(goods.getPrice()) * goods.getSelectCount() - goods.getPackagePrice() * goods.getSelectCount()));
            //清除iteminfo
            mItemInfoArray.remove(BaseParser.parseInt(goods.getLocalItemId()));
        }
        tvSelectCount.setText(String.valueOf(selectCount));
        tvPackagePrice.setText(String.format("¥%s", String.format("%.2f", totalPackagePrice)));
        tvSaveMoney.setText(String.format("¥%s", String.format("%.2f", saveMoney)));
    }

    /**
     * Moves the totals by exactly one unit: total − packagePrice, save − (price − packagePrice).
     * The stored entry copies the item's current count, so the item must already hold the reduced
     * value.
     */
    @Override
    public void onReduceGoods(DiscountPackageBean.PackageItem goods) {
        selectCount -= 1;
        //更新iteminfo
        PackageItemSkuBean skubean = mItemInfoArray.get(BaseParser.parseInt(goods.getLocalItemId()));
        if (skubean != null) {
            skubean.setSkuCount(goods.getSelectCount());
            mItemInfoArray.put(BaseParser.parseInt(goods.getLocalItemId()), skubean);
        }
        tvSelectCount.setText(String.valueOf(selectCount));
        totalPackagePrice -= goods.getPackagePrice();
        saveMoney = (float) (saveMoney - (BaseParser.parseDouble(goods.getPrice()) - goods.getPackagePrice()));
        tvPackagePrice.setText(String.format("¥%s", String.format("%.2f", totalPackagePrice)));
        tvSaveMoney.setText(String.format("¥%s", String.format("%.2f", saveMoney)));
    }

    /**
     * Mirror of onReduceGoods: the totals move by one unit upward, and the stored count is taken
     * from the item.
     */
    @Override
    public void onIncreaseGoods(DiscountPackageBean.PackageItem goods) {
        selectCount += 1;
        //更新iteminfo
        PackageItemSkuBean skubean = mItemInfoArray.get(BaseParser.parseInt(goods.getLocalItemId()));
        if (skubean != null) {
            skubean.setSkuCount(goods.getSelectCount());
            mItemInfoArray.put(BaseParser.parseInt(goods.getLocalItemId()), skubean);
        }
        tvSelectCount.setText(String.valueOf(selectCount));
        totalPackagePrice += goods.getPackagePrice();
        tvPackagePrice.setText(String.format("¥%s", String.format("%.2f", totalPackagePrice)));
        saveMoney = (float) (saveMoney + (BaseParser.parseDouble(goods.getPrice()) - goods.getPackagePrice()));
        tvSaveMoney.setText(String.format("¥%s", String.format("%.2f", saveMoney)));
    }

    /**
     * count is compared with the item's current count, and the totals move by their difference in
     * both branches. Example: count 3 and the item now at 5 gives selectCount +2 and total
     * +2×packagePrice. With count 5 and the item at 3, the same amounts are subtracted.
     */
    @Override
    public void onEditorGoods(DiscountPackageBean.PackageItem goods, int count) {
        if (count < goods.getSelectCount()) {
            selectCount = selectCount + (goods.getSelectCount() - count);
            totalPackagePrice = totalPackagePrice + goods.getPackagePrice() * (goods.getSelectCount() - count);
            saveMoney = (float) (saveMoney + (BaseParser.parseDouble(goods.getPrice()) * (goods.getSelectCount() - count) - goods.getPackagePrice() * (goods.getSelectCount() - count)));
        } else {
            selectCount = selectCount - (count - goods.getSelectCount());
            totalPackagePrice = totalPackagePrice - goods.getPackagePrice() * (count - goods.getSelectCount());
            saveMoney = (float) (saveMoney - (BaseParser.parseDouble(goods.getPrice()) * (count - goods.getSelectCount()) - goods.getPackagePrice() * (count - goods.getSelectCount())));
        }
        //更新iteminfo
        PackageItemSkuBean skubean = mItemInfoArray.get(BaseParser.parseInt(goods.getLocalItemId()));
        if (skubean != null) {
            skubean.setSkuCount(goods.getSelectCount());
            mItemInfoArray.put(BaseParser.parseInt(goods.getLocalItemId()), skubean);
        }
        tvSelectCount.setText(String.valueOf(selectCount));
        tvPackagePrice.setText(String.format("¥%s", String.format("%.2f", totalPackagePrice)));
        tvSaveMoney.setText(String.format("¥%s", String.format("%.2f", saveMoney)));
    }
}
