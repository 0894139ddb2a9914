/*
 * Binds promotion tag entries into a dialog list with two kinds of row, chosen by the type each
 * item reports: type 5 uses the gift layout and type 0 the standard layout, and each row hands all
 * drawing to its custom view. The free-shipping note lives in the adapter and is passed to every
 * standard row, so setmFreeShippingMemo has to be called before the data is shown or refreshed to
 * take effect.
 */
package app.zalletix.view.productDetail.ui;

import android.content.Context;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.PromotionTagListBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class PromotionDialogAdapter extends BaseMultiItemQuickAdapter<PromotionTagListBean.PromotionTagInfoBean, BaseViewHolder> {
    private Context mContext;
    private String mFreeShippingMemo;

    public PromotionDialogAdapter(Context context) {
        super(new ArrayList<>());
        mContext = context;
        addItemType(5, R.layout.item_dialog_promotion_gift);
        addItemType(0, R.layout.item_dialog_promotion);
    }

    public void setmFreeShippingMemo(String mFreeShippingMemo) {
        this.mFreeShippingMemo = mFreeShippingMemo;
    }

    @Override
    protected void convert(final BaseViewHolder helper, PromotionTagListBean.PromotionTagInfoBean item) {
        // Item types other than 0 and 5 have no case here, so their rows are left unbound.
        switch (helper.getItemViewType()) {
            case 0:
                ItemPromotionDialogView itemPromotionDialogView = helper.getView(R.id.item_promotion_dialog_view);
                itemPromotionDialogView.setData(mContext,mFreeShippingMemo,item);
                break;
            case 5:
                //满赠
                ItemPromotionDialogGiftView itemPromotionDialogGiftView = helper.getView(R.id.item_promotion_gift_view);
                itemPromotionDialogGiftView.setData(mContext,item);
                break;
        }
    }
}
