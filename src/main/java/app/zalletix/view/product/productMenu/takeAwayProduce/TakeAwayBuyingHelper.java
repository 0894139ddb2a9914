/*
 * Carries out add and remove taps from take-away goods rows. Each request is first checked against
 * the local stock and cart count, then handed to ProSkuDialogPresenter. Items with SKUs first
 * fetch their SKU info and open NewProdetailSkuDialog, whose add-to-cart and buy-now actions both
 * end in a cart change. Results come back through the contract callbacks, which update the
 * remembered GoodsBean's count and refresh its adapter row. The item, position, region and
 * pick-store id of the latest action sit in shared fields, so a second action started before the
 * first result arrives redirects that result to the newer row.
 */
package app.zalletix.view.product.productMenu.takeAwayProduce;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import app.zalletix.R;
import app.zalletix.center.EventPostCenter;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.model.javabean.productDetail.NextDayAddressBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.presenter.productDetail.ProSkuContract;
import app.zalletix.presenter.productDetail.ProSkuDialogContract;
import app.zalletix.presenter.productDetail.ProSkuDialogPresenter;
import app.zalletix.view.productDetail.NewProdetailSkuDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.BaseAnalysis;

import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class TakeAwayBuyingHelper implements NewProdetailSkuDialog.SkuOperationListener
        , ProSkuDialogContract, ProSkuContract {

    /**
     * Parsed with Integer.valueOf on every cart change, so it must hold a number; the short
     * constructor sets "0".
     */
    private String mStockType;
    private Context mContext;
    private BaseQuickAdapter mAdapter;

    private int mPosition;
    private ProSkuDialogPresenter mSkuDialogPresenter;
    private NewProdetailSkuDialog mSkuDialog;

    private GoodsBean mGoodsBean;
    private String mRegionCode;
    private String mPickStoreId;
    /**
     * @param context 上下文
     * @param adapter 使用本辅助类的适配器
     */
    public TakeAwayBuyingHelper(Activity context, BaseQuickAdapter adapter) {
        this(context, adapter, "0");
    }

    /**
     * Builds one dialog and one presenter per helper and registers itself as the dialog listener
     * and as both presenter contracts, so every result comes back to this object.
     */
    public TakeAwayBuyingHelper(Activity context, BaseQuickAdapter adapter, String stockType) {
        this.mContext = context;
        this.mAdapter = adapter;
        this.mStockType = stockType;
        mSkuDialog = new NewProdetailSkuDialog(context);
        mSkuDialog.setSkuOperationListener(this);
        mSkuDialogPresenter = new ProSkuDialogPresenter(context);
        mSkuDialogPresenter.setDialogContract(this);
        mSkuDialogPresenter.setSkuContract(this);

    }

    public void addNum(View view, int position, GoodsBean item) {
        addNum(view, position, item, "", "");
    }

    /**
     * Region and pick-store id are stored before any check, so even a rejected call replaces the
     * earlier values. With stock 5 and count 5 the out-of-range toast stops the add. Position and
     * item are saved only once both checks pass.
     */
    public void addNum(View view, int position, GoodsBean item, String pickStoreId, String regionCode) {
        this.mPickStoreId = pickStoreId;
        this.mRegionCode = regionCode;
        if (item == null) {
            return;
        }
        if (item.getStoreCount() == 0) {
            ToastUtil.showToast(mContext, mContext.getString(R.string.under_stock));
            return;
        }
        if (item.getItemNum() >= item.getStoreCount()) {
            ToastUtil.showToast(mContext, mContext.getString(R.string.out_of_range));
            return;
        }
        this.mPosition = position;
        mGoodsBean = item;
        if (item.isHasSku()) {
            skuGoodsAdding(view);
        } else {
            goodsAdding(view);
        }
    }

    public void removeNum(View view, int position, GoodsBean item) {
        removeNum(view, position, item, "", "");
    }

    /**
     * Counts of zero or less, and any item with SKUs, are refused with a toast and leave position
     * and item unchanged.
     */
    public void removeNum(View view, int position, GoodsBean item, String pickStoreId, String regionCode) {
        this.mPickStoreId = pickStoreId;
        this.mRegionCode = regionCode;
        if (item.getItemNum() <= 0) {
            ToastUtil.showToast(mContext, mContext.getString(R.string.cannot_reduce_more));
            return;
        }
        if (item.isHasSku()) {
            ToastUtil.showToast(mContext, mContext.getString(R.string.mul_commodity_can_only_be_removed_from_cart_tip));
            return;
        }
        this.mPosition = position;
        mGoodsBean = item;
        goodsRemoving(view);
    }

    /**
     * A locally stored NextDayAddressBean for this item overrides the passed region code with its
     * first row's code. The SKU info request then answers in itemSkuInfo.
     */
    private void skuGoodsAdding(View view) {
        List<NextDayAddressBean> addressDatas = DataSupport
                .where("proId = ?", mGoodsBean.getLocalItemId())
                .find(NextDayAddressBean.class);
        if (addressDatas != null && addressDatas.size() != 0) {
            mRegionCode = addressDatas.get(0).getRegionCode();
        }
        mSkuDialogPresenter.getItemSkuInfo(mGoodsBean.getLocalItemId(), mStockType,
                StringUtils.isEmpty(mRegionCode) ? "" : mRegionCode, "", mPickStoreId, view);

    }

    /**
     * Adds one unit: the fifth argument 1 marks an add, and "0" sits in the slot that addCart
     * fills with the chosen SkuId.
     */
    private void goodsAdding(View view) {
        mSkuDialogPresenter.changeCartNum(
                Integer.toString(Constants.getCustomerId())
                , mGoodsBean.getLocalItemId(), "1", "0", 1, "", Integer.valueOf(mStockType), mRegionCode, mPickStoreId, view);
    }

    /**
     * Same request as goodsAdding, except that the fifth argument 0 marks a removal.
     */
    private void goodsRemoving(View view) {
        mSkuDialogPresenter.changeCartNum(
                Integer.toString(Constants.getCustomerId())
                , mGoodsBean.getLocalItemId(), "1", "0", 0, "", Integer.valueOf(mStockType), mRegionCode, mPickStoreId, view);
    }


    @Override
    public void addCart(Map<String, Object> map, Button addCarBtn) {
        mSkuDialogPresenter.changeCartNum(
                Integer.toString(Constants.getCustomerId())
                , map.get("KEY_SELECT_PRO_ID").toString()
                , map.get("ItemCount").toString(), map.get("SkuId").toString()
                , 1, map.get("ProcessingId").toString(), Integer.valueOf(mStockType)
                , map.get("RegionCode").toString(), mPickStoreId, addCarBtn);
    }

    @Override
    public void addCartSuccess(int itemCount) {
        EventPostCenter.getInstance().refreshShopCartNum();
        mGoodsBean.setItemNum(Integer.toString(mGoodsBean.getItemNum() + itemCount));
        mAdapter.notifyItemChanged(mPosition);
    }

    @Override
    public void takeAwayCartResult(String pickStoreId, int proNum, int shopNum) {
        EventPostCenter.getInstance().refreshShopCartNum();
        mGoodsBean.setItemNum(Integer.toString(proNum));
        mAdapter.notifyItemChanged(mPosition);
    }

    @Override
    public void itemSkuInfo(ProSkuInfoBean proSkuInfoBean) {
        if (proSkuInfoBean.getStoreCount() == 0) {
            ToastUtil.showToast(mContext, mContext.getString(R.string.under_stock));
            return;
        }
        List<DeliveryTypeBean> deliveryTypeBeen = proSkuInfoBean.getDeliveryTypeList();
        if (!ListUtils.isEmpty(deliveryTypeBeen)) {
            if (deliveryTypeBeen.size() == 1) {
                if ("6".equals(deliveryTypeBeen.get(0).getDeliveryBusinessType())) {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.please_go_to_special_meal_place_orders));
                    return;
                }
            }
        }
        proSkuInfoBean.setLocalItemId(mGoodsBean.getLocalItemId());
        proSkuInfoBean.setRegionCode(mRegionCode);
        if ("1".equals(mStockType) || "2".equals(mStockType)) {
            proSkuInfoBean.setStockType(Integer.valueOf(mStockType));
        }
        mSkuDialog.setDataAndOperationType(proSkuInfoBean, 0);
        if (mSkuDialog.isShowing()) {
            return;
        }
        mSkuDialog.show();
    }


    @Override
    public void buyNow(Map<String, Object> map, Button buyNowBtn) {
        addCart(map, buyNowBtn);
    }


    @Override
    public void buyResult(String orderId) {
    }

    @Override
    public void getAreaListSuccess(String json) {

    }

    @Override
    public void getAreaListError() {

    }

    @Override
    public void contractError(int endLoading, BaseAnalysis mAnalysis, String code) {

    }

    @Override
    public void skipGroupEarn() {
    }
}
