/*
 * Shows cart goods grouped by activity, one row per activity, each with its own nested
 * non-scrolling goods list. The three-argument setNewData stores the cart, the temp bean and the
 * callback, then loads the cart's activity list. convert reads mTempBean without a null check, so
 * rows must be loaded through that method. The adapter implements IShopCartCallBack and passes
 * itself to every child goods adapter. Child events are relayed up to mCallBack, with the stored
 * cart used in place of the cart argument, while clearExceptionGoods and goOrderSuccess stop at
 * this level.
 */
package app.zalletix.view.shopcart.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.shopcart.ShopCartActivityBean;
import app.zalletix.model.javabean.shopcart.ShopCartBean;
import app.zalletix.model.javabean.shopcart.ShopCartGoodsBean;
import app.zalletix.model.javabean.shopcart.ShopCartTempBean;
import app.zalletix.view.shopcart.IShopCartCallBack;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.NoScrollRecyclerView;

import java.util.ArrayList;

public class ShopCartNormalActivityAdapter extends BaseQuickAdapter<ShopCartActivityBean, BaseViewHolder> implements IShopCartCallBack {

    private IShopCartCallBack mCallBack;
    /**
     * This cart is sent upward in place of whatever cart bean a child adapter reports.
     */
    private ShopCartBean mShopCartBean;
    /**
     * Holds the edit mode, delivery type and region code that every child row and click handler
     * reads.
     */
    private ShopCartTempBean mTempBean;

    public ShopCartNormalActivityAdapter() {
        super(R.layout.item_shop_cart_normal_activity, new ArrayList<ShopCartActivityBean>());
    }

    /**
     * The fields are set before the list refresh, so rows bound by that refresh already see the
     * new temp bean and callback.
     */
    public void setNewData(ShopCartBean shopCartBean, ShopCartTempBean tempBean, IShopCartCallBack callBack) {
        mCallBack = callBack;
        mTempBean = tempBean;
        mShopCartBean = shopCartBean;
        setNewData(shopCartBean.getCartActivityItemList());
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartActivityBean item) {
        NoScrollRecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new goods adapter is built on every bind, so a reused row never keeps an earlier
        // activity's goods or listeners.
        ShopCartNormalGoodsAdapter goodsAdapter = new ShopCartNormalGoodsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(goodsAdapter);
        // Passing this as the callback routes child events through the forwarding methods below
        // rather than straight to mCallBack.
        goodsAdapter.setNewData(item, this, mTempBean.isEditStatus(), mTempBean.getDeliveryTypeId(), mTempBean.getRegionCode());

        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String itemId = ((ShopCartGoodsBean) goodsAdapter.getItem(position)).getLocalItemId();
                // map the cart delivery type to the goods detail delivery code
                int deliveryCode;
                // For example, delivery type 4 opens the detail page with code "2", and any type
                // other than 2 or 4 gives "0".
                if (2 == mTempBean.getDeliveryTypeId()) {
                    deliveryCode = 1;
                } else if (4 == mTempBean.getDeliveryTypeId()) {
                    deliveryCode = 2;
                } else {
                    deliveryCode = 0;
                }
                String shareAgentId = ((ShopCartGoodsBean) goodsAdapter.getItem(position)).getShareAgentId();
                // The item id, the current store id, the mapped delivery code, the region code and
                // the share agent id are passed to the detail page, with the last two run through
                // filterNull first.
                UIHelper.startGoodsDetailForNextDayServices(mContext, itemId, Constants.cust.getStoreId(), String.valueOf(deliveryCode), StringUtils.filterNull(mTempBean.getRegionCode()), StringUtils.filterNull(shareAgentId));
            }
        });

        goodsAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                String itemCartId = ((ShopCartGoodsBean) goodsAdapter.getItem(position)).getItemCartId();
                // A long press deletes only goods that have a cart item id. It returns true to
                // consume the press even when no callback is set, and false otherwise.
                if (!StringUtils.isEmpty(itemCartId)) {
                    if (mCallBack != null) {
                        mCallBack.delGoods(itemCartId);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onCheckGoods(ShopCartBean shopCartBean, ShopCartGoodsBean goodsBean) {
        if (mCallBack != null) {
            // The stored mShopCartBean is forwarded and the shopCartBean argument is ignored, so
            // the receiver always gets the cart this adapter was loaded with.
            mCallBack.onCheckGoods(mShopCartBean, goodsBean);
        }
    }

    @Override
    public void delGoods(String cartItemId) {
        if (mCallBack != null) {
            mCallBack.delGoods(cartItemId);
        }
    }

    /**
     * Left empty, so these calls from child rows go no further.
     */
    @Override
    public void clearExceptionGoods(ShopCartBean shopCartBean) {
    }

    @Override
    public void goOrderSuccess(ShopCartBean shopCartBean) {
    }

    @Override
    public void changeCartNum(ShopCartGoodsBean goodsBean, String deliveryTypeId, ShopCartBean shopCartBean) {
        if (mCallBack != null) {
            // As with onCheckGoods, the stored cart replaces the argument, while goodsBean and
            // deliveryTypeId pass through unchanged.
            mCallBack.changeCartNum(goodsBean, deliveryTypeId, mShopCartBean);
        }
    }

    @Override
    public void showPromotionDialog(ShopCartGoodsBean bean) {
        if (mCallBack != null) {
            mCallBack.showPromotionDialog(bean);
        }
    }

    @Override
    public void goActivity(String activityId, String activityType) {
        if (mCallBack != null) {
            mCallBack.goActivity(activityId, activityType);
        }
    }
}
