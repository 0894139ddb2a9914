/*
 * Compound view showing a cart icon with an item count that opens the cart on tap. Its own onClick
 * starts ShopCartActivity with the business id, store id and a flag derived from the delivery type
 * id set through setData; without that id it hands off to UIHelper.startShoppingCart. Calling
 * setCarBtnOnClick replaces this navigation with a caller-supplied callback.
 */
package app.zalletix.view.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.modelWork.ShopCartViewNumModel;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.shopcart.ShopCartActivity;

public class ShoppingCarView extends RelativeLayout implements View.OnClickListener {
    private Context mContext;
    private ImageView mCarImg;
    private TextView mCarNumTv;
    private OnCarBtnClick listener;
    private String deliveryTypeId;

    public interface OnCarBtnClick {
        public void onCarBtnClick();
    }

    public ShoppingCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public ShoppingCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public ShoppingCarView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    private void init() {
        View.inflate(mContext, R.layout.view_shoppingcar, this);
        mCarImg = (ImageView) findViewById(R.id.iv_shopping_cart);
        mCarNumTv = (TextView) findViewById(R.id.tv_cart_proCount);
        // The view listens to its own taps, so the default behaviour is the navigation in onClick.
        setOnClickListener(this);
    }

    public void getShopingCar(final Activity context) {
        // Filling the count is delegated to the model, which writes into mCarNumTv.
        ShopCartViewNumModel.setShoppingCartNum(context, mCarNumTv);
    }

    public TextView getCarNumText() {
        return mCarNumTv;
    }

    public void setCarNumText(int number) {
        // The number is turned into a string before the shared cart-count formatting is applied.
        UIHelper.formatCartNum(mCarNumTv, number + "");
    }

    public void setCarImgBackgroundResource(int id) {
        mCarImg.setBackgroundResource(id);
    }

    @Override
    public void onClick(View v) {
        // With no delivery type set, the fallback casts mContext to Activity, so this view must
        // then be inflated with an Activity context.
        if (deliveryTypeId != null) {
            Intent intent = new Intent();
            intent.setClass(mContext, ShopCartActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("businessId", Constants.cust.getBusinessId());
            // Appending "" makes the store id a string whatever type the helper returns.
            bundle.putString("storeId", SysHelper.getCurrentStoreId(mContext) + "");
            // Maps "1" to "4" onto 0 to 3; any other string leaves -1 and adds no flag, e.g. "3"
            // gives 2 and sets isFromArriveShopPage.
            int key = -1;
            switch (deliveryTypeId) {
                case "1":
                    key = 0;
                    break;
                case "2":
                    key = 1;
                    break;
                case "3":
                    key = 2;
                    break;
                case "4":
                    key = 3;
                    break;
                default:
                    break;
            }

            switch (key) {
                // Type "1" adds no flag, the same bundle as an unknown id.
                case 0:
                    break;
                case 1:
                    bundle.putBoolean("isFromFastSendPage", true);
                    break;
                case 2:
                    bundle.putBoolean("isFromArriveShopPage", true);
                    break;
                case 3:
                    bundle.putBoolean("isFromNextDayPage", true);
                    break;
                default:
                    break;
            }
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        } else {
            UIHelper.startShoppingCart((Activity) (mContext));
        }
    }

    public void setData(String deliveryTypeId) {
        this.deliveryTypeId = deliveryTypeId;
    }

    /**
     * Replaces the view as its own click listener, so taps no longer run the cart navigation in
     * onClick; the callback is read from the field at tap time.
     */
    public void setCarBtnOnClick(OnCarBtnClick listener) {
        this.listener = listener;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ShoppingCarView.this.listener.onCarBtnClick();
            }
        });
    }
}
