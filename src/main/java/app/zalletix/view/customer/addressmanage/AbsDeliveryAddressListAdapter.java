/*
 * Binds each saved delivery address to a list row with name, phone and an address made of
 * province, city, region and detail. Default addresses get a red [默认] prefix. Each row is classed
 * as in or out of delivery range; subclasses switch the check off through enableCheckInRange, and
 * then every row counts as in range. That class sets the address color and the select icon. It
 * also drives a section header: an in-range tip on the row at position 0 and one out-of-range tip
 * over a run of out-of-range rows.
 */
package app.zalletix.view.customer.addressmanage;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.model.javabean.customer.AddressBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class AbsDeliveryAddressListAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    private static final String DEFAULT_FLAG = "1";
    private static final int SELECTED = 1;
    private static final String IN_RANGE_TIP = "我的收货地址";
    private static final String OUT_OF_RANGE_TIP = "以下地址超出配送范围";

    public AbsDeliveryAddressListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {

        String inRangeTip = "";

        //当前地址是否为配送范围内的地址。
        boolean isParentInRange = true;

        //是否为第一个数据。
        boolean isFirstPosition = helper.getLayoutPosition() == 0;

        // inRange "1" means in range; any other value, including null, counts as out of range
        // unless the check is disabled.
        if ("1".equals(item.getInRange()) || !enableCheckInRange()
                ) {

            //如果状态为1（在配送范围内）则为true
            isParentInRange = true;
        } else {

            isParentInRange = false;
        }

        helper.setText(R.id.item_speed_delivery_receiver_name, item.getReceiverName())
                .setText(R.id.item_speed_delivery_receiver_phone_tv, item.getReceiverMobile());

        String addressStr = String.format("%s%s%s%s", item.getProvinceName(), item.getCityName(),
                item.getRegionName(), item.getDetailAdress());

        if ("1".equals(item.getIsDefault())) {
            helper.setText(R.id.item_speed_delivery_receiver_address_tv,
                    Html.fromHtml(String.format("<font color='#FF5252'>[默认]  </font>%s", addressStr)));
        } else {
            helper.setText(R.id.item_speed_delivery_receiver_address_tv, addressStr);
        }

        helper.setTextColor(R.id.item_speed_delivery_receiver_address_tv, ContextCompat.getColor(mContext,
                isParentInRange ? R.color.dark_text_color : R.color.light_text_color));
        ImageView ivSelect = helper.getView(R.id.item_speed_delivery_select_iv);

        // setGone shows the view when passed true and hides it with GONE when false; incomplete
        // info also clears the name and card texts.
        if (isCrossBorderInfoComplete(item)) {
            helper.setGone(R.id.item_speed_delivery_crossborder_rl, true)
                    .setText(R.id.item_speed_delivery_real_name_tv, item.getRealName())
                    .setText(R.id.item_speed_delivery_card_tv, item.getCardNo());
        } else {
            helper.setGone(R.id.item_speed_delivery_crossborder_rl, false)
                    .setText(R.id.item_speed_delivery_real_name_tv, "")
                    .setText(R.id.item_speed_delivery_card_tv, "");
        }

        if (isParentInRange) {
            ivSelect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_speed_address_selector));
            ivSelect.setSelected(item.getIsSelected() == SELECTED);
            // In-range rows show the header only at position 0; inRangeTip is empty but only ever
            // set on rows whose header is hidden.
            helper.setGone(R.id.item_speed_delivery_is_in_range_tip_tv, isFirstPosition)
                    .setText(R.id.item_speed_delivery_is_in_range_tip_tv, isFirstPosition ? IN_RANGE_TIP : inRangeTip);
        } else {
            // Out-of-range rows get a fixed icon and no selected state.
            ivSelect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_not_inrange));
            helper.setGone(R.id.item_speed_delivery_is_in_range_tip_tv, true)
                    .setText(R.id.item_speed_delivery_is_in_range_tip_tv, OUT_OF_RANGE_TIP);

            //上一个item也超出配送范围时，不再重复显示"以下地址超出配送范围"
            int lastListItemPosition = helper.getLayoutPosition() - 1;
            // Only the first of a run of out-of-range rows keeps the header: for inRange values
            // "1","0","0", row 1 shows the tip and row 2 hides it, since row 1 is "0"; a row at
            // position 0 always keeps it.
            if (lastListItemPosition >= 0 && ("0".equals(mData.get(lastListItemPosition).getInRange()))) {
                helper.setGone(R.id.item_speed_delivery_is_in_range_tip_tv, false);
            }
        }
        // Registers the edit icon so item-child click listeners on the adapter receive its taps.
        helper.addOnClickListener(R.id.item_speed_delivery_address_edit_iv);
    }

    /**
     * Returning false treats every address as in range, skipping the inRange flag.
     */
    public abstract boolean enableCheckInRange();

    //判断跨境是不是完整信息。
    private boolean isCrossBorderInfoComplete(AddressBean item) {
        // Cross-border must be 1 and then either a real name that is neither empty nor the literal
        // "null", or a non-empty card number; && binds tighter than || here.
        if (item.getIsCrossBorderBusiness() == 1 && (!TextUtils.isEmpty(item.getRealName()) && !"null".equals(item.getRealName()) ||
                !TextUtils.isEmpty(item.getCardNo())))
            return true;
        else
            return false;
    }
}
