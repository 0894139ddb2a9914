/*
 * Full-screen dialog, anchored to the right, that lets the user pick a province, then a city, then
 * a region across the three tabs of an AddressSelector. setAddressData turns the nested province,
 * city and region beans into per-level Province lists and a map of regions keyed by city code. The
 * click listener walks those structures using the remembered province and city positions. Picking
 * a region fills addressMap with the chosen names and region code, passes it to the listener and
 * closes the dialog. setAddressData relies on addressSelector having been assigned in initView.
 */
package app.zalletix.view.productDetail.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.customer.CityBean;
import app.zalletix.model.javabean.customer.ProvinceBean;
import app.zalletix.model.javabean.customer.RegionBean;
import app.zalletix.model.javabean.productDetail.Province;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.customView.addressselector.AddressSelector;
import com.sylarix.androidframe.customView.addressselector.CityInterface;
import com.sylarix.androidframe.customView.addressselector.OnItemClickListener;
import com.sylarix.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddressDialog extends BaseDialog {
    @BindView(R.id.address)
    AddressSelector addressSelector;
    private List<ProvinceBean> provinceBeen = new ArrayList<>();
    private List<Province> provinceList = new ArrayList<>();
    /**
     * Kept parallel to provinceList: cityList.get(i) holds the cities of provinceList.get(i), so a
     * province tab position indexes straight into it.
     */
    private List<List<Province>> cityList = new ArrayList<>();
    /** cityCode 对应的区域列表 */
    private Map<String, List<Province>> regionMap = new LinkedHashMap<>();
    /**
     * Last tapped province and city indices; cityPositon only has meaning inside the province at
     * provincePositon, and both are read again when later tabs are tapped or reselected.
     */
    private int provincePositon;
    private int cityPositon;
    private Context context;
    @BindView(R.id.ibt_back)
    ImageButton ibt_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Collects the keys province, city, region and regionCode in that order. The same instance is
     * handed to the listener on every pick, so values from an earlier pick stay until they are
     * overwritten.
     */
    private Map<String, String> addressMap = new LinkedHashMap<>();
    /**
     * Keyed by region name, so a later region with the same name in another city replaces the
     * earlier code.
     */
    private Map<String, String> regionCodeMap = new LinkedHashMap<>();
    private OnAddressSelectListener onAddressSelectListener;
    public interface  OnAddressSelectListener{
        void onAddress(Map<String, String> addressMap);
    }

    @OnClick(R.id.ibt_back)
    public void viewClick() {
        dismiss();

    }

    /**
     * The window is sized to the full display width and height and gravity is set to the right
     * edge, so the dialog covers the screen.
     */
    public AddressDialog(Activity context) {
        super(context, R.layout.activity_sku_select_address, R.style.dialog_right);
        this.context = context;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.RIGHT);
            WindowManager.LayoutParams lp = window.getAttributes();
            //设置宽度
            lp.width = DimensUtil.getDisplayWidth(context);
            //设置高度
            lp.height = DimensUtil.getDisplayHeight(context);
            window.setAttributes(lp);
        }
        init();
    }

    @Override
    public void initView() {
        super.initView();
        // Binds the annotated views and the back-button click handler that dismisses the dialog.
        ButterKnife.bind(this, this);
        addressSelector = findViewById(R.id.address);
        addressSelector.setTextEmptyColor(context.getResources()
                .getColor(R.color.dark_text_color));
        addressSelector
                .setTextSelectedColor(Color.parseColor("#ff5252"));
        addressSelector.setLineColor(Color.parseColor("#ff5252"));
        TextView  tv_title = findViewById(R.id.tv_title);
        tv_title.setTextSize(20);
        tv_title.setText("选择配送区域");
        // Three tabs, matching the province, city and region cases handled in the click listener
        // below.
        addressSelector.setTabAmount(3);
        addressSelector
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void itemClick(AddressSelector addressSelector,
                                          CityInterface city, int tabPos, int position) {
                        switch (tabPos) {
                            case 0:
                                provincePositon = position;
                                addressMap.put("province",city.getCityName());
                                // The tapped position doubles as the index into cityList, since
                                // cityList follows provinceList order.
                                addressSelector.setCities(cityList.get(position));
                                break;
                            case 1:
                                cityPositon = position;
                                addressMap.put("city",city.getCityName());
                                // Each Province object stores its code in the provinceCode field
                                // even at city level, so this looks up the city's region list in
                                // regionMap by that city code.
                                addressSelector.setCities(regionMap.get(cityList.get(provincePositon).get(cityPositon).getProvinceCode()));
                                break;
                            case 2:
                                addressMap.put("region",city.getCityName());
                                // The region code is read from the same region list at the tapped
                                // position, not from regionCodeMap.
                                addressMap.put("regionCode",regionMap.get(cityList.get(provincePositon).get(cityPositon).getProvinceCode()).get(position).getProvinceCode());
                                // The listener is optional; the dialog dismisses whether or not
                                // one is set.
                                if (onAddressSelectListener != null)
                                    onAddressSelectListener.onAddress(addressMap);
                                dismiss();
                                break;

                        }
                    }
                });
        addressSelector
                .setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(AddressSelector addressSelector,
                                              AddressSelector.Tab tab) {
                        // Going back to tab 0 or 1 reloads that level's list. Tab 2 has no case,
                        // so reselecting it leaves the current list as it is.
                        switch (tab.getIndex()) {
                            case 0:
                                addressSelector.setCities(provinceList);
                                break;
                            case 1:
                                addressSelector.setCities(cityList.get(provincePositon));
                                break;
                        }

                    }

                    @Override
                    public void onTabReselected(AddressSelector addressSelector,
                                                AddressSelector.Tab tab) {
                    }
                });

    }

    @Override
    public void onClick(View view) {

    }

    public void setAddressData(List<ProvinceBean> provinceBeen){
        // Each call appends to the existing lists. For example, one province with two cities of
        // three regions each adds one entry to provinceList, one two-item list to cityList, and
        // two three-item entries to regionMap.
        for (ProvinceBean provinceBean : provinceBeen){
            provinceList.add(new Province().setProvinceId(provinceBean.getProvinceId()).setProvinceCode(provinceBean.getProvinceCode()).setProvinceName(provinceBean.getProvinceName()));
            List<Province> cityProvinceList = new ArrayList<>();
            for (CityBean cityBean : provinceBean.getCityList()){
                cityProvinceList.add(new Province().setProvinceId(cityBean.getCityId()).setProvinceCode(cityBean.getCityCode()).setProvinceName(cityBean.getCityName()));
                List<Province> regionList = new ArrayList<>();
                for (RegionBean regionBean : cityBean.getRegionList()){
                    regionList.add(new Province().setProvinceId(regionBean.getRegionId()).setProvinceCode(regionBean.getRegionCode()).setProvinceName(regionBean.getRegionName()));
                    regionCodeMap.put(regionBean.getRegionName() , regionBean.getRegionCode() );
                }
                regionMap.put(cityBean.getCityCode() , regionList);
            }
            cityList.add(cityProvinceList);

        }
        addressSelector.setCities(provinceList);
    }

    public void setOnAddressSelectListener(OnAddressSelectListener onAddressSelectListener) {
        this.onAddressSelectListener = onAddressSelectListener;
    }
}
