/*
 * Binds each AddressBean to a row showing the receiver, phone, full address and a selection icon.
 * Addresses whose inRange parses to 1 get dark text and a selected or unchecked icon. All others
 * get grey text and a not-in-range icon. Taps on the edit icon are passed on through the adapter's
 * child click listener.
 */
package app.zalletix.view.bargain.product;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.customer.AddressBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;

public class BarginAddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    public static  final  String SER_KEY = "key_addressInfo";
    private int checkPosition = -1;
    private Context context;

    public BarginAddressAdapter(Context context) {
        super(R.layout.item_speed_address);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {

        TextView tvReceiveName = (TextView) helper.getView(R.id.tv_receiver_name);
        TextView tvReceiveMobile = (TextView) helper.getView(R.id.tv_receiver_tel);
        TextView tvRegionDetailAddress=(TextView)helper.getView(R.id.tv_receiver_address);
        ImageView orderTaker = (ImageView) helper.getView(R.id.iv_address_edit);
        ImageView checkBox = (ImageView) helper.getView(R.id.iv_selector);

        StringUtils.setText(tvReceiveName, item.getReceiverName());
        // inRange is a string; for example, "1" parses to 1 and the row counts as in range, while
        // any other value counts as out of range.
        boolean isInAddressRange = (BaseParser.parseInt(item.getInRange()) == 1);

        // In-range addresses use dark text and out-of-range ones grey, so the user can see which
        // can be chosen.
        tvRegionDetailAddress.setTextColor(Color.parseColor(isInAddressRange?"#333333":"#999999"));
        // When a location address exists, it is placed in full-width parentheses between the
        // region and the detail, for example province city region （location） detail.
        if(!StringUtils.isEmpty(item.getLocationAdress())){
            StringUtils.setText(tvRegionDetailAddress, item.getProvinceName() + " " + item.getCityName() + " " + item.getRegionName() + " （" + item.getLocationAdress() +"） "+ item.getDetailAdress() );
        }else{
            StringUtils.setText(tvRegionDetailAddress, item.getProvinceName() + " " + item.getCityName() + " " + item.getRegionName() + " " + item.getDetailAdress() );
        }
        StringUtils.setText(tvReceiveMobile, item.getReceiverMobile());
        // The cross-border block is hidden on every row.
        helper.getView(R.id.rl_crossborder).setVisibility(View.GONE);
        if(BaseParser.parseInt(item.getInRange()) == 1){
            if (helper.getAdapterPosition() == checkPosition) {
                checkBox.setImageResource(R.drawable.ic_address_selected);
            } else {
                checkBox.setImageResource(R.drawable.ic_address_unchecked);
            }
            // For in-range rows, the icon finally shown is decided by isSelected: 1 shows
            // selected, and anything else shows unchecked.
            if(1 == item.getIsSelected()){
                checkBox.setImageResource(R.drawable.ic_address_selected);
            }else{
                checkBox.setImageResource(R.drawable.ic_address_unchecked);
            }
        }else{
            checkBox.setImageResource(R.drawable.ic_not_inrange);
        }

        checkBox.setVisibility(View.VISIBLE);
        // The icon is disabled, so it only displays state and does not take taps itself.
        checkBox.setEnabled(false);
        // The edit icon is registered as a child view, so its taps reach the adapter's item-child
        // click listener rather than the row click.
        helper.addOnClickListener(R.id.iv_address_edit);
    }
}
