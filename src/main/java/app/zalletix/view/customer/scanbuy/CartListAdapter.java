/*
 * Renders scan-and-buy cart rows in two layouts, chosen by each item's multi-item type: type 1 is
 * an editable normal row and type 2 is a read-only exception row. Each normal row gets an
 * EditNumView whose plus and minus callbacks go through changeCartItemNum. That method does not
 * edit the list data. It posts ScanBuyEvent messages on the default EventBus, and subscribers act
 * on them to delete an item or change its quantity.
 */
package app.zalletix.view.customer.scanbuy;

import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.event.ScanBuyEvent;
import app.zalletix.model.javabean.scan.ScanBuyCartListBean;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.dialog.DefaultDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CartListAdapter extends BaseMultiItemQuickAdapter<ScanBuyCartListBean, BaseViewHolder> {
    public CartListAdapter(List<ScanBuyCartListBean> data) {
        super(data);
        // Item type 1 maps to the normal layout and type 2 to the exception layout. Any other type
        // matches no case in convert, so its row is left unbound.
        addItemType(1, R.layout.item_scan_buy_cart_list_normal);
        addItemType(2, R.layout.item_scan_buy_cart_list_exception);
    }

    @Override
    public void setNewData(List<ScanBuyCartListBean> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ScanBuyCartListBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                setNormalViewData(helper, item);
                break;
            case 2:
                setExceptionViewData(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * 设置正常类型布局的数据
     */
    private void setNormalViewData(BaseViewHolder helper, final ScanBuyCartListBean item) {
        // Clearing the drawable when there is no URL stops a recycled row from showing the
        // previous item's picture.
        if (StringUtils.notBank(item.getPicUrl())) {
            WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), (ImageView) helper.getView(R.id.pic_iv));
        } else {
            ((ImageView) helper.getView(R.id.pic_iv)).setImageDrawable(null);
        }
        // Blank text values leave the view's current text unchanged.
        if (StringUtils.notBank(item.getTitle())) {
            helper.setText(R.id.title_tv, item.getTitle());
        }
        if (StringUtils.notBank(item.getSkuProperty())) {
            helper.setText(R.id.sku_tv, item.getSkuProperty());
        }
        if (StringUtils.notBank(item.getMemberPrice())) {
            // The member price is shown with a yuan prefix as received, with no price formatting,
            // unlike GoodsListAdapter.
            helper.setText(R.id.price_tv, "¥" + item.getMemberPrice());
        }
        EditNumView editNumView = helper.getView(R.id.num_view);
        if (StringUtils.notBank(item.getItemNum())) {
            editNumView.setText(item.getItemNum());
        }
        // A new listener is set on each bind, replacing the old one, so clicks always act on the
        // item currently bound to this row.
        editNumView.setOnNumChangeListener(new EditNumView.OnNumChangeListener() {
            @Override
            public void increase(TextView numTextView) {
                changeCartItemNum(numTextView, false, item);
            }

            @Override
            public void reduce(TextView numTextView) {
                changeCartItemNum(numTextView, true, item);
            }
        });
    }

    /**
     * 购物车项目数量加减
     */
    private void changeCartItemNum(TextView numTextView, boolean reduce, final ScanBuyCartListBean item) {
        // The current quantity is read from the displayed text, not from the item. A value that
        // cannot be parsed is handed to BaseParser.parseInt.
        int num = BaseParser.parseInt(numTextView.getText().toString());
        // Reducing from 1 asks for confirmation to delete the item instead. Only the positive
        // button posts the delete event, and the method returns either way without changing the
        // shown count.
        if (num == 1 && reduce) {
            DefaultDialog.getInstance().getDialog(numTextView.getContext())
                    .content("确定删除该商品？")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            EventBus.getDefault().post(new ScanBuyEvent().setEventType(ScanBuyEvent.type_delete_cart_goods).setItemCartId(item.getItemCartId()));
                        }
                    }).show();
            return;
        }
        if (reduce) {
            --num;
        } else {
            num++;
        }
        String countNum = String.valueOf(num);
        // The shown count is updated only while it stays within getStoreCount, but the change
        // event below is posted in every case. Example: with stock 5 and 5 shown, an increase
        // gives 6, the text stays 5, and the event carries "6".
        if (BaseParser.parseInt(countNum) <= BaseParser.parseInt(item.getStoreCount())) {
            numTextView.setText(countNum);
        }
        EventBus.getDefault().post(new ScanBuyEvent().setEventType(ScanBuyEvent.type_change_cart_num).setItemCartId(item.getItemCartId()).setItemNum(countNum));
    }

    /**
     * 设置异常类型布局的数据
     */
    private void setExceptionViewData(BaseViewHolder helper, final ScanBuyCartListBean item) {
        // The exception layout shows the invalid-reason tip and a read-only "X" quantity, and
        // offers no quantity editor.
        if (StringUtils.notBank(item.getPicUrl())) {
            WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), (ImageView) helper.getView(R.id.pic_iv));
        } else {
            ((ImageView) helper.getView(R.id.pic_iv)).setImageDrawable(null);
        }
        if (StringUtils.notBank(item.getTitle())) {
            helper.setText(R.id.title_tv, item.getTitle());
        }
        if (StringUtils.notBank(item.getInvalidCartTypeTips())) {
            helper.setText(R.id.invalid_cart_type_tips_tv, item.getInvalidCartTypeTips());
        }
        if (StringUtils.notBank(item.getItemNum())) {
            helper.setText(R.id.num_tv, "X" + item.getItemNum());
        }
    }
}
