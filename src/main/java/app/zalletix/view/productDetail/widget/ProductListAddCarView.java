/*
 * Adds a product to the shopping cart straight from a product list. requestItemSkuInfo reads a
 * stored region code for the item, fetches the item's SKU info and then does one of three things.
 * It stops with a toast, or it submits a one-piece cart request directly when there is nothing to
 * choose, or it opens the SKU dialog. The dialog reports back through the SkuOperationListener
 * methods, and the presenter reports cart results through the ProSkuDialogContract methods, of
 * which only addCartSuccess acts. The promotion id and type given to the constructor go into both
 * the direct and the dialog cart requests.
 */
package app.zalletix.view.productDetail.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import app.zalletix.center.EventPostCenter;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.productDetail.DeliveryTypeBean;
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

import org.litepal.crud.DataSupport;

public class ProductListAddCarView implements NewProdetailSkuDialog.SkuOperationListener,ProSkuDialogContract{

    private Context mContext;
    private NewProdetailSkuDialog mDialog;
    private ProSkuDialogWork mDialogWork;

    private ProductPresenter productPresenter;
    /**
     * Passed unchanged into both the direct cart request and the dialog's paramsMap call.
     */
    private String mPromotionId;
    private String mPromotionType;

    /**
     * Set at the start of each requestItemSkuInfo call and read later inside its network callback.
     */
    private String regionCode;

    public ProductListAddCarView(Context context,String promotionId ,String promotionType) {
        mContext = context;
        mDialogWork = new ProSkuDialogWork();
        // The context must be an Activity, because the dialog and the presenter are both built
        // from the cast context.
        mDialog = new NewProdetailSkuDialog((Activity) context);
        // Registers this object with both the dialog and the presenter, so dialog buttons and cart
        // results call back into it.
        mDialog.setSkuOperationListener(this);
        productPresenter = new ProductPresenter((Activity) mContext);
        productPresenter.setProDialogContract(this);
        mPromotionId = promotionId;
        mPromotionType = promotionType;
    }

    public void requestItemSkuInfo(Activity activity,View target,String itemId) {

        // Looks up the region code stored locally for this product id and keeps the first match.
        // When there is no match, the field is cleared.
        List<NextDayAddressBean> regions = DataSupport.where("proId = ?",itemId).find(NextDayAddressBean.class);
        if (regions != null && regions.size() != 0){
            regionCode = regions.get(0).getRegionCode();
        } else {
            regionCode = null;
        }

        // A null or empty region code is sent as "" rather than null.
        mDialogWork.getItemSkuInfo(itemId, "0",StringUtils.isEmpty(regionCode)?"":regionCode, "",new StandardCallback(activity) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                ProSkuInfoBean bean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ProSkuInfoBean.class);

                // The checks run in order. A product whose only delivery type has id 6 is refused
                // first, then one with zero stock. Only products that pass both reach the direct
                // cart path or the dialog.
                if (!ListUtils.isEmpty(bean.getDeliveryTypeList()) && bean.getDeliveryTypeList().size() == 1 &&
                        ((DeliveryTypeBean) bean.getDeliveryTypeList().get(0)).getDeliveryTypeId() == 6) {
                    ToastUtil.showToast(mContext, "餐饮商品请前往点餐专区下单");
                } else if (bean.getStoreCount() == 0) {
                    ToastUtil.showToast(mContext, "库存不足");
                } else if ((bean.getSkuProps().length) == 0 &&
                        ListUtils.isEmpty(bean.getProcessingList())) {

                    // No SKU properties and no processing options leave nothing to choose, so one
                    // unit with SkuId "0" goes to the cart without showing the dialog. The null
                    // first argument means no button is handed to the presenter.
                    Map<String, String> params = new HashMap<>();
                    params.put("ItemId", itemId);
                    params.put("ItemType", "1");
                    params.put("ItemCount", "1");
                    params.put("SkuId", "0");
                    params.put("StockType", "0");
                    params.put("CustomerId", Constants.getCustomerId() + "");
                    params.put("LiveId", "");
                    params.put("LiveType", "");
                    params.put("IsVerifyExistGroupOrder", "0");
                    params.put("RegionCode", StringUtils.isEmpty(regionCode)?"":regionCode);

                    params.put("PromotionId",mPromotionId);
                    params.put("PromotionType",mPromotionType);
                    productPresenter.submitShopCart(null,params);

                } else {
                    if (mDialog != null) {
                        // The bean carries the item id and the region code into the dialog, and
                        // the operation type passed here is always 0.
                        bean.setLocalItemId(itemId);
                        bean.setRegionCode(regionCode);
                        mDialog.setDataAndOperationType(bean, 0);
                        mDialog.show();
                    }
                }
            }

            @Override
            public void onError(int errorNo) {

            }
        }.setSafeBtn(target));

    }

    @Override
    public void addCart(Map<String, Object> params, Button submitButton) {
        // The params argument is not read. The request is rebuilt from the dialog's current
        // selection through paramsMap, with "1" first and the stored promotion id and type.
        productPresenter.submitShopCart(submitButton, mDialog.paramsMap("1","","",mPromotionId,mPromotionType,"0",""));
    }

    @Override
    public void buyNow(Map<String, Object> params, Button submitButton) {
        // The SKU dialog's only button reports through buyNow; from a list it adds to the cart.
        addCart(params, submitButton);
    }

    @Override
    public void takeAwayCartResult(String msg, int storeId, int isTakeOut) {

    }

    @Override
    public void addCartSuccess(int cartCount) {
        // Confirms with a toast and asks EventPostCenter to refresh the shopping-cart count.
        ToastUtil.showToast(mContext, "加入购物车成功");
        EventPostCenter.getInstance().refreshShopCartNum();
    }

    @Override
    public void buyResult(String msg) {

    }

    @Override
    public void skipGroupEarn() {

    }

    @Override
    public void contractError(int errno, BaseAnalysis baseAnalysis, String msg) {

    }
}
