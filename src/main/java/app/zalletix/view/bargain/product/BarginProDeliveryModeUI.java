/*
 * Shows a product's delivery modes as one line of names joined by "、". The constructor inflates
 * the layout into this view, binds its three children with ButterKnife and hides the view.
 * setDeliveryModeData later decides visibility: the view stays hidden unless at least one delivery
 * type passes the filter. The quick-delivery entry is always hidden and the mode row is always
 * shown.
 */
package app.zalletix.view.bargain.product;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.List;

public class BarginProDeliveryModeUI extends FrameLayout {

    @BindView(R.id.delivery_mode_content_tv)
    TextView deliveryModeContentTv;
    @BindView(R.id.delivery_mode_ll)
    LinearLayout deliveryModeLl;
    @BindView(R.id.quick_delivery_entry_rl)
    RelativeLayout quickDeliveryEntryRl;

    public BarginProDeliveryModeUI(@NonNull Context context) {
        this(context,null);
    }

    public BarginProDeliveryModeUI(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BarginProDeliveryModeUI(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the layout's children to this FrameLayout. That must
        // happen before ButterKnife.bind, which looks up the child ids inside this view.
        inflate(context, R.layout.pro_detail_delivery_mode_view,this);
        ButterKnife.bind(this,this);
        // The view stays hidden until data arrives, so an empty section never shows.
        setVisibility(GONE);
    }

    /**
     * The fields must already be bound, which the constructor ensures. A null bean or an empty
     * list hides the whole view and returns.
     */
    public void setDeliveryModeData(ProDetailBean proDetailBean){
        if (proDetailBean == null || ListUtils.isEmpty(proDetailBean.getDeliveryTypeList())){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        List<DeliveryTypeBean> deliveryTypeList = proDetailBean.getDeliveryTypeList();
        quickDeliveryEntryRl.setVisibility(GONE);
        deliveryModeLl.setVisibility(VISIBLE);
        // Each accepted name is appended with a trailing separator, which is trimmed at the end.
        StringBuilder typeNAme = new StringBuilder();
        for (DeliveryTypeBean bean : deliveryTypeList){
            // only types 1 and 3 are always listed; other types are skipped
            switch (bean.getDeliveryTypeId()){
                case 1:
                    typeNAme.append(bean.getDeliveryTypeName() + "、");
                    break;
                case 2:
                    // type 2 is listed only when the bargain type is 1
                    if (BaseParser.parseInt(proDetailBean.getBargainType()) == BarginProDetailActivity.BARGIN_FREE_TYPE) {
                        typeNAme.append(bean.getDeliveryTypeName() + "、");
                    }
                    break;
                case 3:
                    typeNAme.append(bean.getDeliveryTypeName() + "、");
                    break;
                 default:
                     break;
            }
        }
        // The view was made visible above, but it is hidden again if no type qualified, for
        // example when only unknown ids or type 2 under another bargain type were present.
        if (StringUtils.isEmpty(typeNAme.toString())){
            setVisibility(GONE);
        } else {
            // This drops the trailing separator: names A (type 1) and B (type 3) build "A、B、",
            // which becomes "A、B".
            deliveryModeContentTv.setText(typeNAme.substring(0,typeNAme.length()-1));
        }
    }
}
