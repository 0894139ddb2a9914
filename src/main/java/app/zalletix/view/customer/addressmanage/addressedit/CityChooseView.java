/*
 * Builds a three-wheel picker for province, city and district from a nested CityData tree and
 * reports the chosen names and codes. setResults fills the wheels and selects the first entry at
 * each level. Moving a wheel updates the remembered names and codes. For a higher level, it also
 * reloads the lower wheels from the new parent and resets them to their first entry. Confirm
 * passes the six remembered values to the listener, while cancel only notifies it. The caller
 * takes the inflated view from getContentView and places it.
 */
package app.zalletix.view.customer.addressmanage.addressedit;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.address.CityData;

import com.sylarix.androidframe.Component.wheelview.OnWheelChangedListener;
import com.sylarix.androidframe.Component.wheelview.WheelView;

import java.util.List;

/**
 * 三联动城市选择
 */

public class CityChooseView implements OnWheelChangedListener, View.OnClickListener {

    private Context context;
    private View contentView;

    private WheelView provinceWv;
    private WheelView cityWv;
    private WheelView districtWv;

    /**
     * Row count shown on each wheel, applied to all three in initView.
     */
    private int visibleItems = 7;

    private List<CityData> results;
    /**
     * After setResults, these names and the codes below describe one path down the tree, province
     * then city then district, and onChanged updates them together.
     */
    private String currentProvince;
    private String currentCity;
    private String currentDistrict;

    private String provinceCode;
    private String cityCode;
    private String areaCode;


    public CityChooseView(Context context) {
        this.context = context;
        initView();
    }

    /**
     * Requires a non-empty list whose first province has at least one city with at least one
     * district, otherwise get(0) throws. Sub-lists are untyped and cast to CityData. Must run
     * before any wheel moves, because onChanged reads results.
     */
    public void setResults(List<CityData> results) {
        this.results = results;
        currentProvince = results.get(0).getName();
        provinceCode = results.get(0).getCode();
        currentCity = ((CityData) results.get(0).getSub().get(0)).getName();
        cityCode = ((CityData) results.get(0).getSub().get(0)).getCode();
        currentDistrict = ((CityData) ((CityData) results.get(0).getSub().get(0)).getSub().get(0)).getName();
        areaCode = ((CityData) ((CityData) results.get(0).getSub().get(0)).getSub().get(0)).getCode();
        Log.i("CityChooseView", currentProvince + ": " + provinceCode + "   " + currentCity + ": " + cityCode + "   " + currentDistrict + ": " + areaCode);
        // The city and district wheels start with the first province's cities and that city's
        // districts, matching the values set above.
        provinceWv.setViewAdapter(new CityChooseAdapter(context, results));
        cityWv.setViewAdapter(new CityChooseAdapter(context, results.get(0).getSub()));
        districtWv.setViewAdapter(new CityChooseAdapter(context, ((CityData) results.get(0).getSub().get(0)).getSub()));
    }

    private CityChooseListener cityChooseListener;

    public interface CityChooseListener {
        void onCancel();

        void onConfirm(String province, String city, String district, String provinceCode, String cityCode, String areaCode);
    }

    public void setCityChooseListener(CityChooseListener cityChooseListener) {
        this.cityChooseListener = cityChooseListener;
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_city_choose_select,null);
        provinceWv = (WheelView) contentView.findViewById(R.id.layout_city_choose_province);
        provinceWv.addChangingListener(this);

        cityWv = (WheelView) contentView.findViewById(R.id.layout_city_choose_city);
        cityWv.addChangingListener(this);

        districtWv = (WheelView) contentView.findViewById(R.id.layout_city_choose_district);
        districtWv.addChangingListener(this);
        // Runs after all three wheels are found, since it sets every one of them.
        setVisibleItems(visibleItems);

        TextView cancelSelectTv = (TextView) contentView.findViewById(R.id.tvCancelSelect);
        TextView confirmSelectTv = (TextView) contentView.findViewById(R.id.tvConfirmSelect);
        cancelSelectTv.setOnClickListener(this);
        confirmSelectTv.setOnClickListener(this);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        provinceWv.setVisibleItems(visibleItems);
        cityWv.setVisibleItems(visibleItems);
        districtWv.setVisibleItems(visibleItems);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // All three positions are read before branching. The city index is used only in the city
        // and district branches, and the district index only in the last.
        int province = provinceWv.getCurrentItem();
        int city = cityWv.getCurrentItem();
        int district = districtWv.getCurrentItem();

        // Example: moving the province wheel to index 2 selects results[2], its first city and
        // that city's first district, so the city and district codes reset with it.
        if (wheel == provinceWv) {
            currentProvince = results.get(province).getName();
            provinceCode = results.get(province).getCode();
            currentCity = ((CityData) results.get(province).getSub().get(0)).getName();
            cityCode = ((CityData) results.get(province).getSub().get(0)).getCode();
            currentDistrict = ((CityData) ((CityData) results.get(province).getSub().get(0)).getSub().get(0)).getName();
            areaCode = ((CityData) ((CityData) results.get(province).getSub().get(0)).getSub().get(0)).getCode();
            // Lower wheels go back to row 0 and get the new parent's children, so their positions
            // stay inside the new lists.
            cityWv.setCurrentItem(0);
            districtWv.setCurrentItem(0);
            cityWv.setViewAdapter(new CityChooseAdapter(context, results.get(province).getSub()));
            districtWv.setViewAdapter(new CityChooseAdapter(context, ((CityData) results.get(province).getSub().get(0)).getSub()));
        } else if (wheel == cityWv) {
            currentCity = ((CityData) results.get(province).getSub().get(city)).getName();
            cityCode = ((CityData) results.get(province).getSub().get(city)).getCode();
            currentDistrict = ((CityData) ((CityData) results.get(province).getSub().get(city)).getSub().get(0)).getName();
            areaCode = ((CityData) ((CityData) results.get(province).getSub().get(city)).getSub().get(0)).getCode();
            districtWv.setCurrentItem(0);
            districtWv.setViewAdapter(new CityChooseAdapter(context, ((CityData) results.get(province).getSub().get(city)).getSub()));
        } else if (wheel == districtWv) {
            currentDistrict = ((CityData) ((CityData) results.get(province).getSub().get(city)).getSub().get(district)).getName();
            areaCode = ((CityData) ((CityData) results.get(province).getSub().get(city)).getSub().get(district)).getCode();
        }
    }

    View getContentView() {
        return contentView;
    }

    @Override
    public void onClick(View v) {

        // With no listener set, taps on both buttons are ignored.
        if (null == cityChooseListener) {
            return;
        }
        if (v.getId() == R.id.tvCancelSelect) {
            cityChooseListener.onCancel();
        } else if (v.getId() == R.id.tvConfirmSelect) {
            Log.i("CityChooseView", currentProvince + ": " + provinceCode + "   " + currentCity + ": " + cityCode + "   " + currentDistrict + ": " + areaCode);
            cityChooseListener.onConfirm(currentProvince, currentCity, currentDistrict, provinceCode, cityCode, areaCode);
        }
    }
}
