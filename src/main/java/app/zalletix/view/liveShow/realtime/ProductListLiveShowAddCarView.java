/*
 * Adds one product from a live-show product list to the shopping cart, either straight away or
 * through a SKU picker dialog. requestItemSkuInfo reads a stored region code for the product,
 * fetches its SKU info, and then does one of three things: it stops with a toast, it submits a
 * single unit through ProductPresenter, or it opens NewProdetailSkuDialog. The dialog calls back
 * addCart or buyNow, and both submit the dialog's own parameters tagged with mLiveId.
 * ProductPresenter reports success through addCartSuccess, which closes the dialog and broadcasts
 * a cart refresh. The Context passed in must be an Activity.
 */
package app.zalletix.view.liveShow.realtime;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import app.zalletix.center.EventPostCenter;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.liveShow.LiveEventBean;
import app.zalletix.model.javabean.productDetail.NextDayAddressBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.presenter.productDetail.ProSkuDialogContract;
import app.zalletix.presenter.productDetail.ProSkuDialogWork;
import app.zalletix.presenter.productDetail.ProductPresenter;
import app.zalletix.view.productDetail.NewProdetailSkuDialog;

import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class ProductListLiveShowAddCarView implements NewProdetailSkuDialog.SkuOperationListener, ProSkuDialogContract {

    private Context mContext;
    private ProSkuDialogWork mDialogWork;
    private NewProdetailSkuDialog mDialog;
    private ProductPresenter productPresenter;

    /**
     * Rewritten on every requestItemSkuInfo call and read again when the dialog path copies it
     * into the bean, so it always holds the region of the most recent request.
     */
    private String regionCode;

    private String mPromotionId;
    private String mPromotionType;
    private String mLiveId;

    /**
     * Same as the four-argument constructor with an empty live id, so dialog submissions carry no
     * live id.
     */
    public ProductListLiveShowAddCarView(Context context, String promotionId, String promotionType){
        this(context, promotionId, promotionType, "");
    }

    /**
     * Both the dialog and the presenter are built from (Activity) mContext, so any non-Activity
     * Context throws ClassCastException here. Passing this as listener and contract routes dialog
     * actions and cart results back to this object.
     */
    public ProductListLiveShowAddCarView(Context context, String promotionId, String promotionType, String liveId){
        mContext = context;
        mDialogWork = new ProSkuDialogWork();
        mDialog = new NewProdetailSkuDialog((Activity) mContext);
        mDialog.setSkuOperationListener(this);
        productPresenter = new ProductPresenter((Activity) mContext);
        productPresenter.setProDialogContract(this);
        mPromotionId = promotionId;
        mPromotionType = promotionType;
        mLiveId = liveId;
    }

    public void requestItemSkuInfo(Activity activity, View view, String itemId) {

        // The region code comes from the first stored address for this product. When no row
        // matches, the field is cleared.
        List<NextDayAddressBean> addressBeans = DataSupport.where("proId = ?", itemId).find(NextDayAddressBean.class);
        // A null or empty query result clears any region code left over from an earlier product.
        if(addressBeans != null && addressBeans.size() != 0){
            regionCode = addressBeans.get(0).getRegionCode();
        } else {
            regionCode = null;
        }
        // An empty or null region code is sent as "". The callback runs only after the network
        // reply, so a direct add or dialog open happens asynchronously.
        mDialogWork.getItemSkuInfo(itemId, "0", StringUtils.isEmpty(regionCode)?"":regionCode, "", new StandardCallback(activity){

            @Override
            public void onError(int errorStatus) {
            }

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                ProSkuInfoBean bean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), ProSkuInfoBean.class);

                if(!ListUtils.isEmpty(bean.getDeliveryTypeList())){
                    // Only a list whose single entry has delivery type id 6 stops here; a list
                    // mixing 6 with other types goes on.
                    if(bean.getDeliveryTypeList().size()==1 && bean.getDeliveryTypeList().get(0).getDeliveryTypeId()==6){
                        ToastUtil.showToast(mContext, "餐饮商品请前往点餐专区下单");
                        return;
                    }
                }

                // A stock count of zero stops before both the direct add and the dialog.
                if (bean.getStoreCount() == 0){
                    ToastUtil.showToast(mContext, "库存不足");
                    return;
                }

                //立即加购（无多规格无预约服务）
                if(bean.getSkuProps().length == 0 && ListUtils.isEmpty(bean.getProcessingList())){
                    //立即加购
                    Map<String, String> addParams = new HashMap<>();
                    // On the direct path the quantity is 1 and the sku is 0. LiveId is sent empty
                    // here, unlike the dialog path.
                    addParams.put("ItemId", itemId);
                    addParams.put("ItemType", "1");//写死：商品加购
                    addParams.put("ItemCount", "1");
                    addParams.put("SkuId", "0");
                    addParams.put("StockType", "0");
                    addParams.put("CustomerId", Constants.getCustomerId() + "");
                    addParams.put("LiveId", "");
                    addParams.put("LiveType", "");
                    addParams.put("IsVerifyExistGroupOrder", "0");
                    addParams.put("RegionCode", StringUtils.isEmpty(regionCode)?"":regionCode);
                    addParams.put("PromotionId", mPromotionId);//商品列表
                    addParams.put("PromotionType", mPromotionType);//商品列表
                    // No button is passed on the direct path. The result comes back through
                    // addCartSuccess or contractError.
                    productPresenter.submitShopCart(null, addParams);
                }else {
                    //弹出商品属性对话框
                    if (mDialog != null) {
                        // The dialog gets the item id and the current regionCode through the bean,
                        // and operation type 0.
                        bean.setLocalItemId(itemId);
                        bean.setRegionCode(regionCode);
                        mDialog.setDataAndOperationType(bean, 0);
                        mDialog.show();
                    }
                }
            }
        }.setSafeBtn(view));
    }

    @Override
    public void addCart(Map<String, Object> addParams, Button mBtnAdd) {
        // The map handed in by the dialog is ignored; the parameters are rebuilt from the dialog's
        // paramsMap with mLiveId.
        Map<String, String> mAddParams2 = mDialog.paramsMap("1", mLiveId, "1", "0", "0", "0", "");
        productPresenter.submitShopCart(mBtnAdd, mAddParams2);
    }

    @Override
    public void buyNow(Map<String, Object> buyNowParams, Button mBtnAdd) {
        // Buying now goes through the same cart submission as adding to the cart.
        addCart(buyNowParams, mBtnAdd);
    }

    @Override
    public void skipGroupEarn() {

    }

    @Override
    public void buyResult(String result) {

    }

    @Override
    public void addCartSuccess(int cartNum) {
        // Closes the dialog only if it is open, since the direct path never shows it. Then it
        // refreshes the cart badge and posts a LIVE_ADD_CART event for live-show listeners.
        ToastUtil.showToast(mContext, "加入购物车成功");
        if(mDialog!=null && mDialog.isShowing()){
            mDialog.dismiss();
        }
        EventPostCenter.getInstance().refreshShopCartNum();
        EventBus.getDefault().post(new LiveEventBean(0, "LIVE_ADD_CART"));
    }

    @Override
    public void takeAwayCartResult(String takeAwayCartNum, int carNum, int type) {

    }

    /**
     * Cart errors are ignored here, so the dialog stays open on failure.
     */
    @Override
    public void contractError(int status, BaseAnalysis baseAnalysis, String errMsg) {
    }
}
