/*
 * Adapts a flat list of cities and a name-keyed map of regions to an ExpandableListView. Group
 * positions index the city list, and child positions index the region list found under that city's
 * name. Both structures must therefore be filled consistently before the adapter is attached.
 * Recycled views get only their texts and the indicator rotation rebound.
 */
package app.zalletix.view.product.productArea.nextDayService;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.productList.NextDayServiceAddressBean;
import app.zalletix.model.javabean.productList.TempAddress;

import java.util.List;
import java.util.Map;

/**
 * 次日达服务地区: the cities served (groups) with their regions (children). The regions of a city
 * are looked up in the map by the city's name.
 */
public class NextDaySerAddressSelectAdapter extends BaseExpandableListAdapter {

    private final List<TempAddress> mCityAddressList;
    private final Map<String, List<NextDayServiceAddressBean.CityAddress.RegionDate>> mAddressMap;

    public NextDaySerAddressSelectAdapter(List<TempAddress> cityAddressList,
                                          Map<String, List<NextDayServiceAddressBean.CityAddress.RegionDate>> addressMap) {
        mCityAddressList = cityAddressList;
        mAddressMap = addressMap;
    }

    /**
     * Two cities with the same name share one region list; a city whose name is not a map key
     * yields null.
     */
    private List<NextDayServiceAddressBean.CityAddress.RegionDate> getRegions(int groupPosition) {
        return mAddressMap.get(mCityAddressList.get(groupPosition).getCityName());
    }

    @Override
    public int getGroupCount() {
        return mCityAddressList == null ? 0 : mCityAddressList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<NextDayServiceAddressBean.CityAddress.RegionDate> regions = getRegions(groupPosition);
        // A null lookup counts as zero children, so a city without regions appears as a group that
        // expands to nothing.
        return regions == null ? 0 : regions.size();
    }

    @Override
    public TempAddress getGroup(int groupPosition) {
        return mCityAddressList.get(groupPosition);
    }

    @Override
    public NextDayServiceAddressBean.CityAddress.RegionDate getChild(int groupPosition, int childPosition) {
        // Reached only for child positions below getChildrenCount, which is zero whenever the
        // lookup returns null.
        return getRegions(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; because hasStableIds() returns false, the list does not expect
        // them to survive data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_next_day_address_group, parent, false);
        }
        TextView cityNameTv = convertView.findViewById(R.id.tv_city_name);
        ImageView indicatorIv = convertView.findViewById(R.id.iv_group_indicator);
        cityNameTv.setText(getGroup(groupPosition).getCityName());
        // 180 degrees turns the indicator upside down for an open group. It is set on every bind
        // because a reused view may carry the other state.
        indicatorIv.setRotation(isExpanded ? 180 : 0);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_next_day_address_child, parent, false);
        }
        TextView regionNameTv = convertView.findViewById(R.id.tv_region_name);
        regionNameTv.setText(getChild(groupPosition, childPosition).getRegionName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets taps on a region reach the list's child click listener.
        return true;
    }
}
