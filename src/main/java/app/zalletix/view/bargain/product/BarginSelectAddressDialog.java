/*
 * Bottom-sheet dialog for choosing a delivery method and an address for a bargain order. setData
 * stores the delivery options, and showDeliveryView decides which method tabs, panels and title
 * appear and which tab starts checked. The address list is then tagged with an in-range flag and
 * sorted in place before it goes to the express panel. viewClick switches the checked tab and
 * panels, and for the two address-based methods it re-tags and re-sorts the same list. setData
 * must run before any tab is tapped, because the tab handlers read the tip strings and lists it
 * stores.
 */
package app.zalletix.view.bargain.product;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.customer.AddressBean;
import app.zalletix.model.javabean.customer.DeliveryDetailListBean;
import app.zalletix.model.javabean.shopcart.CityDeliveryBean;
import app.zalletix.utils.LocationContain;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BarginSelectAddressDialog
        extends BaseDialog
{

    @BindView(R.id.tv_bargin_dialog_title)
    TextView tvBarginDialogTitle;
    @BindView(R.id.express_view)
    DeliveryTypeView expressView;
    @BindView(R.id.store_view)
    DeliveryTypeView storeView;
    @BindView(R.id.tv_bargin_store_hint)
    TextView tvBarginStoreHint;
    @BindView(R.id.ll_bargin_dialog_delivery)
    LinearLayout llBarginDialogDelivery;
    @BindView(R.id.expressDeliveryView)
    ExpressDeliveryView expressDeliveryView;
    @BindView(R.id.storeDeliveryView)
    StoreDeliveryView storeDeliveryView;
    @BindView(R.id.speed_view)
    DeliveryTypeView speedView;
    /**
     * This is the list object received in setData and passed to the express panel; the sort
     * helpers reorder and re-tag it in place.
     */
    private List<AddressBean> addressBeanList;
    private List<CityDeliveryBean> cityDeliveryBeanList;
    private List<DeliveryDetailListBean.DeliveryStoreBean> deliveryStoreBeanList;
    /**
     * A value of 1 selects the per-store area check in sortMultiStoreSpeedAddress; any other value
     * uses the single city area list.
     */
    private int isOpenReplaceDelivery;
    /**
     * Set in showDeliveryView. Each Hint field is its tip followed by a fixed suffix, so the tip's
     * length marks where the suffix begins.
     */
    private String pickSelfTip;
    private String speedExpressTip;
    private String pickSelfTipHint;
    private String speedExpressTipHint;

    /**
     * The window is pinned to the bottom at full display width and two thirds of the display
     * height; for example, a 1920 px tall display gives 1920 * 2 / 3 = 1280 px.
     */
    public BarginSelectAddressDialog(Activity context) {
        super(context, R.layout.layout_bargin_address_dialog, R.style.dialog_bottom);
        this.context = context;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = DimensUtil.getDisplayWidth(context);
            layoutParams.height = DimensUtil.getDisplayHeight(context) * 2 / 3;
            window.setAttributes(layoutParams);
        }
        init();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initView() {
        super.initView();
        // Binds the annotated fields and click handlers through the generated binding class, using
        // the dialog's window as the source of views.
        ButterKnife.bind(this,this);
    }

    @OnClick({R.id.iv_address_close, R.id.express_view, R.id.speed_view, R.id.store_view})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_address_close:
                this.dismiss();
                break;
            case R.id.express_view:
                // Each case sets all three tabs explicitly, so exactly one tab ends up checked.
                // Plain express has no hint text, so the hint is hidden.
                expressView.setCheck(true);
                storeView.setCheck(false);
                speedView.setCheck(false);
                tvBarginStoreHint.setVisibility(View.GONE);
                expressDeliveryView.setVisibility(View.VISIBLE);
                storeDeliveryView.setVisibility(View.GONE);
                sotrAddress(addressBeanList);
                // The null check skips the refresh when the express panel has no adapter yet.
                if (expressDeliveryView.getmAdapter() != null) {
                    expressDeliveryView.getmAdapter().notifyDataSetChanged();
                }
                break;
            case R.id.speed_view:
                expressView.setCheck(false);
                speedView.setCheck(true);
                storeView.setCheck(false);
                tvBarginStoreHint.setVisibility(View.VISIBLE);
                // The range from 0 to the tip's length covers exactly the tip part of
                // speedExpressTipHint and leaves the appended suffix outside it. speedExpressTip
                // is non-null only after setData has run.
                tvBarginStoreHint.setText(SpannableStringUtil.getColoredText(new SpannableStringBuilder(speedExpressTipHint), "#999999", 0
                        , speedExpressTip.length()));
                expressDeliveryView.setVisibility(View.VISIBLE);
                storeDeliveryView.setVisibility(View.GONE);
                // This is the same choice setData makes: 1 checks each store's area lists, and any
                // other value uses the city-wide list.
                if (1 == isOpenReplaceDelivery) {
                    sortMultiStoreSpeedAddress(addressBeanList, deliveryStoreBeanList);
                } else {
                    sortSpeedAddress(addressBeanList, cityDeliveryBeanList);
                }
                if (expressDeliveryView.getmAdapter() != null) {
                    expressDeliveryView.getmAdapter().notifyDataSetChanged();
                }
                break;
            case R.id.store_view:
                expressView.setCheck(false);
                speedView.setCheck(false);
                storeView.setCheck(true);
                tvBarginStoreHint.setVisibility(View.VISIBLE);
                tvBarginStoreHint.setText(SpannableStringUtil.getColoredText(new SpannableStringBuilder(pickSelfTipHint), "#999999", 0
                        , pickSelfTip.length()));
                // Store pickup only swaps panels and leaves the address list alone, because its
                // panel shows the store list given in setData.
                expressDeliveryView.setVisibility(View.GONE);
                storeDeliveryView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public static final int NEW_STATE=0;
    public static final int EDIT_STATE=1;

    public void setData(String mPsAddress,DeliveryDetailListBean deliveryDetailListBean){
        isOpenReplaceDelivery = deliveryDetailListBean.getIsOpenReplaceDelivery();
        addressBeanList = deliveryDetailListBean.getDeliveryDetailList();
        // The cross-border flag is copied onto each address only when the business flag is 1 and
        // the list is non-null; otherwise the addresses keep the flag they already carry.
        if (deliveryDetailListBean.getIsCrossBorderBusiness()==1 && addressBeanList != null){
            for (int i = 0; i < addressBeanList.size(); i++) {
                addressBeanList.get(i).setIsCrossBorderBusiness("1");// 1是跨境业务 0是非跨境业务
            }
        }
        cityDeliveryBeanList = deliveryDetailListBean.getCityDeliveryList();
        deliveryStoreBeanList = deliveryDetailListBean.getDeliveryStoreBeanList();
        // This runs before the panels are filled because it sets pickSelfTip, which the store
        // panel receives below.
        showDeliveryView(deliveryDetailListBean);
        // Express takes precedence: when it is offered, its sort is used and its tab starts
        // checked, and the speed branch below runs only when express is absent.
        if (deliveryDetailListBean.isShowExpress()) {
            sotrAddress(addressBeanList);
            expressDeliveryView.setData(context,deliveryDetailListBean.getIsCrossBorderBusiness(), addressBeanList,this);
        }
        if (deliveryDetailListBean.isShowSeedExpress() && !deliveryDetailListBean.isShowExpress()) {
            if (1 == isOpenReplaceDelivery) {   //如果是同业切单
                sortMultiStoreSpeedAddress(addressBeanList, deliveryStoreBeanList);
            } else {
                sortSpeedAddress(addressBeanList, deliveryDetailListBean.getCityDeliveryList());
            }
            expressDeliveryView.setData(context,deliveryDetailListBean.getIsCrossBorderBusiness(), addressBeanList,this);
        }
        if (deliveryDetailListBean.isShowStore()) {
            // The store panel is filled whenever pickup is offered, even when it starts hidden
            // because another method is also offered.
            storeDeliveryView.setData(context,pickSelfTip,mPsAddress, deliveryDetailListBean.isShowExpress(), deliveryDetailListBean.getStoreBeanList(),this);
        }

    }

    private void showDeliveryView(DeliveryDetailListBean deliveryDetailListBean) {
        pickSelfTip = deliveryDetailListBean.getPickSelfTip();
        speedExpressTip = deliveryDetailListBean.getSpeedExpressTip();
        pickSelfTipHint = pickSelfTip + "(砍价成功即可到店提货)";
        speedExpressTipHint = speedExpressTip + "(砍价成功即可修改配送时间)";

        expressView.setVisibility(deliveryDetailListBean.isShowExpress() ? View.VISIBLE : View.GONE);
        speedView.setVisibility(deliveryDetailListBean.isShowSeedExpress() ? View.VISIBLE : View.GONE);
        storeView.setVisibility(deliveryDetailListBean.isShowStore() ? View.VISIBLE : View.GONE);
        // The address panel shows for express or speed delivery, while the store panel shows at
        // start only when pickup is the sole method. For example, express plus store shows the tab
        // row and the address panel, and the store panel stays hidden until its tab is tapped.
        expressDeliveryView.setVisibility((deliveryDetailListBean.isShowExpress() || deliveryDetailListBean.isShowSeedExpress()) ? View.VISIBLE : View.GONE);
        storeDeliveryView.setVisibility((!deliveryDetailListBean.isShowExpress() && !deliveryDetailListBean.isShowSeedExpress() && deliveryDetailListBean.isShowStore()) ? View.VISIBLE : View.GONE);
        // When more than one method is offered, the tab row appears, the address panel gets a 10
        // dp top padding and the title switches to the method-choice text; otherwise the
        // address-choice text is used.
        llBarginDialogDelivery.setVisibility(checkShowMultiView(deliveryDetailListBean.isShowExpress(), deliveryDetailListBean.isShowSeedExpress(), deliveryDetailListBean.isShowStore()) ? View.VISIBLE : View.GONE);
        expressView.setText("快递配送");
        speedView.setText(deliveryDetailListBean.getSpeedExpressName());
        storeView.setText("门店自提");
        expressView.setCheck(deliveryDetailListBean.isShowExpress() ? true : false);
        // The starting check matches setData: express if offered, otherwise speed if offered.
        // Store never starts checked, even when it is the only method.
        speedView.setCheck(deliveryDetailListBean.isShowSeedExpress() && !deliveryDetailListBean.isShowExpress() ? true : false);
        storeView.setCheck(false);
        expressDeliveryView.setPadding(0, checkShowMultiView(deliveryDetailListBean.isShowExpress(), deliveryDetailListBean.isShowSeedExpress(), deliveryDetailListBean.isShowStore()) ? DimensUtil.dpToPixels(context,10) : 0, 0, 0);
        tvBarginDialogTitle.setText(checkShowMultiView(deliveryDetailListBean.isShowExpress(), deliveryDetailListBean.isShowSeedExpress(), deliveryDetailListBean.isShowStore()) ? "选择配送方式" : "选择收货地址");
        tvBarginStoreHint.setVisibility(deliveryDetailListBean.isShowSeedExpress() && !deliveryDetailListBean.isShowExpress() ? View.VISIBLE : View.GONE);
        if (deliveryDetailListBean.isShowSeedExpress()){
            tvBarginStoreHint.setText(SpannableStringUtil.getColoredText(new SpannableStringBuilder(speedExpressTipHint), "#999999", 0
                    , speedExpressTip.length()));
        }
    }

    /**
     * Returns true when two or more methods are offered. For example, (true, false, true) collects
     * 2 entries and returns true, while (false, false, true) collects 1 and returns false.
     */
    private boolean checkShowMultiView(boolean isShowExpress, boolean isShowSpeedExpress, boolean isShowStoreTake) {
        List<Boolean> list = new ArrayList<>();
        list.clear();
        if (isShowExpress) {
            list.add(isShowExpress);
        }
        if (isShowSpeedExpress) {
            list.add(isShowSpeedExpress);
        }
        if (isShowStoreTake) {
            list.add(isShowStoreTake);
        }
        return list.size() > 1;
    }

    //快递配送地址排序
    private void sotrAddress(List<AddressBean> mList) {
        // Plain express has no delivery area, so every address is tagged "1" first; the comparator
        // then puts higher parsed in-range values first.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setInRange("1");
        }
        Collections.sort(mList, new Comparator<AddressBean>()
        {
            public int compare(AddressBean o1, AddressBean o2) {
                if (BaseParser.parseInt(o1.getInRange()) > BaseParser.parseInt(o2.getInRange())) {
                    return -1;
                } else if (o1.getInRange() == o2.getInRange()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
    }

    //通用版同城配地址排序
    private void sortSpeedAddress(List<AddressBean> mList, List<CityDeliveryBean> cityDeliveryBeanList) {
        for (int i = 0; i < mList.size(); i++) {
            LatLng latlon = new LatLng(mList.get(i).getLatitude(), mList.get(i).getLongitude());
            // An address is tagged "1" when LocationContain.setPoints places its coordinates
            // inside the city delivery areas, and "0" otherwise.
            boolean inRang = LocationContain.setPoints(latlon, cityDeliveryBeanList);
            mList.get(i).setInRange(inRang ? "1" : "0");
        }
        Collections.sort(mList, new Comparator<AddressBean>()
        {
            public int compare(AddressBean o1, AddressBean o2) {
                // Subtracting o1's value from o2's sorts in descending order, so in-range
                // addresses come first. Collections.sort is stable, so [A:0, B:1, C:0] becomes [B,
                // A, C].
                return (BaseParser.parseInt(o2.getInRange())) - (BaseParser.parseInt(o1.getInRange()));
            }
        });
    }

    /**
     * 同业切单制去同城配地址排序
     *
     * @param mList
     */
    private void sortMultiStoreSpeedAddress(List<AddressBean> mList, List<DeliveryDetailListBean.DeliveryStoreBean> deliveryStoreBeanList) {
        // An address is in range when the area list of any store with a non-empty list contains it.
        for (int i = 0; i < mList.size(); i++) {
            LatLng latlon = new LatLng(mList.get(i).getLatitude(), mList.get(i).getLongitude());
            // The flag starts false for each address and can only turn true, so one matching store
            // is enough.
            boolean anyInRang = false;
            for (int j = 0; j < deliveryStoreBeanList.size(); j++) {
                for (int k = 0; k < deliveryStoreBeanList.get(j).getCityDeliveryBeanList().size(); k++) {
                    boolean inRang = LocationContain.setPoints(latlon, deliveryStoreBeanList.get(j).getCityDeliveryBeanList());
                    anyInRang = anyInRang || inRang;
                    // The tag is written only inside the inner loop, so if every store's area list
                    // is empty, the address keeps its earlier in-range value.
                    mList.get(i).setInRange(anyInRang ? "1" : "0");
                }
            }
        }
        Collections.sort(mList, new Comparator<AddressBean>()
        {
            public int compare(AddressBean o1, AddressBean o2) {
                // This is the same descending order as sortSpeedAddress: in-range addresses first,
                // with the original order kept within each group.
                return (BaseParser.parseInt(o2.getInRange())) - (BaseParser.parseInt(o1.getInRange()));
            }
        });
    }

}
