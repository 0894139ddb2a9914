/*
 * RecyclerView that shows a product's gifts through ShopCartGiftAdapter and opens a gift's detail
 * page when its row is tapped, passing the current store id, a delivery code and the region code.
 */
package app.zalletix.view.shopcart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.shopcart.ShopCartGiftBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.List;

public class ShopCartGiftLayout extends RecyclerView {


    private Context mContext;

    public ShopCartGiftLayout(Context context) {
        super(context);
        init(context);
    }

    public ShopCartGiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopCartGiftLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }


    /**
     * Each call builds a fresh layout manager and adapter, replacing any previous ones, and the
     * click listener captures deliveryTypeId and regionCode from this call.
     */
    public void setNewData(List<ShopCartGiftBean> data, int deliveryTypeId, String regionCode, int goodsBuyCount) {
        setLayoutManager(new LinearLayoutManager(mContext));
        ShopCartGiftAdapter giftAdapter = new ShopCartGiftAdapter();
        setAdapter(giftAdapter);
        giftAdapter.setNewData(data, goodsBuyCount);
        giftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's bean supplies the id through getLocalItemId.
                String giftId = ((ShopCartGiftBean) adapter.getItem(position)).getLocalItemId();
                // Delivery type 2 maps to "1", 4 to "2" and any other value to "0"; regionCode
                // goes through StringUtils.filterNull before being passed.
                UIHelper.startGoodsDetailForNextDayServices(mContext, giftId, Constants.cust.getStoreId(), String
                        .valueOf(deliveryTypeId == 2 ? 1 : deliveryTypeId == 4 ? 2 : 0), StringUtils.filterNull(regionCode));
            }
        });

    }
}
