/*
 * Binds map search results, showing each place's name and detail address, and can label the first
 * row with a colored [当前] prefix. With the range check on, each result's coordinates are tested
 * against the delivery polygons. A result outside them can still count as deliverable if
 * LdyLBSHelper places it in a substitute store's range. The outcome is stored as a Boolean tag on
 * the row view and drives an out-of-range label; with the check off every row is tagged true.
 */
package app.zalletix.view.customer.addressmanage;

import android.text.SpannableStringBuilder;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.model.javabean.found.MapInfoBean;
import app.zalletix.model.javabean.shopcart.QuicklyDeliveryShopBean;
import app.zalletix.sdk.lbs.LdyLBSHelper;
import app.zalletix.utils.LocationContain;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.SpannableStringUtil;

import java.util.List;

public abstract class AbsMapSearchAdapter extends BaseQuickAdapter<MapInfoBean, BaseViewHolder> {

    private static final boolean DEFAULT_SET = false;
    /**
     * Off by default; enableOutOnRangeCheck turns on the polygon and substitute-store checks in
     * convert.
     */
    private boolean isOutOnRangeCheck = false;
    private boolean isShowFirstItemDefaultLabel = DEFAULT_SET;
    private MapView mMapView;
    private List<Polygon> mPolygonList;
    /**
     * Used only when isBottomFrag is true; otherwise LdyLBSHelper is called without a store list.
     */
    private List<QuicklyDeliveryShopBean> mSubstituteStoreList;
    private boolean isBottomFrag;

    public AbsMapSearchAdapter(int layoutResId, List<Polygon> list, MapView mapView) {
        super(layoutResId);
        this.mPolygonList = list;
        this.mMapView = mapView;
    }

    @Override
    protected void convert(BaseViewHolder helper, MapInfoBean item) {
        helper.setText(R.id.item_poi_detail_tv, item.getLocationDetailAddress());

        //是否要判断第一个item时要显示为当前地址。
        if (isShowFirstItemDefaultLabel && isFirstItem(helper.getLayoutPosition())) {
            // The color spans characters 0 to 4, which cover exactly the four characters of [当前].
            helper.setText(R.id.item_poi_name_tv,
                    SpannableStringUtil.getColoredText(new SpannableStringBuilder("[当前]  " + item.getLocationAddress()),
                            ContextCompat.getColor(mContext, R.color.main_color), 0, 4));
        } else {

            helper.setText(R.id.item_poi_name_tv, item.getLocationAddress());
        }

        if (isOutOnRangeCheck) {
            LatLng locationPoint = new LatLng(item.getLatitude(), item.getLongitude());
            //没有配送范围多边形时视为在范围内
            boolean isInDeliveryRange = mPolygonList == null;
            if (mPolygonList != null) {
                for (Polygon polygon : mPolygonList) {
                    if (LocationContain.PtInPolygon(locationPoint, polygon.getPoints())) {
                        isInDeliveryRange = true;
                        break;
                    }
                }
            }

            // Same as OR-ing with the substitute check, which runs only when no polygon contains
            // the point.
            if (!isInDeliveryRange && !isInSubstituteRange(item)) {
                isInDeliveryRange = false;
            } else {
                isInDeliveryRange = true;
            }
            helper.setGone(R.id.item_poi_out_off_range_tv, isInDeliveryRange == false);
            // Click handlers can read this Boolean tag from the row view to tell whether the place
            // is deliverable.
            helper.setTag(R.id.item_poi_search_rl, isInDeliveryRange);
        } else {
            helper.setTag(R.id.item_poi_search_rl, true);
            helper.setGone(R.id.item_poi_out_off_range_tv, false);
        }
    }

    /**
     * 是否在替代门店配送范围内
     */
    private boolean isInSubstituteRange(MapInfoBean mapInfoBean) {
        // Without a map view or item the substitute check reports out of range.
        if (mMapView == null || mapInfoBean == null) {
            return false;
        }
        return isInSubstituteStoreDeliveryRange(mapInfoBean);
    }

    /**
     * 是否在替代门店配送范围内
     */
    private boolean isInSubstituteStoreDeliveryRange(MapInfoBean mapInfoBean) {
        if (isBottomFrag) {
            return LdyLBSHelper.isInSubstituteStoreDeliveryRange(mMapView, mapInfoBean, mSubstituteStoreList, mapInfoBean.getLatitude(), mapInfoBean.getLongitude());
        } else {
            return LdyLBSHelper.isInSubstituteStoreDeliveryRange(mMapView, mapInfoBean, mapInfoBean.getLatitude(), mapInfoBean.getLongitude());
        }
    }

    public void enableOutOnRangeCheck(boolean isCheck) {
        this.isOutOnRangeCheck = isCheck;
    }

    //是否在第一条数据上显示默认标签。
    public void enableShowFirstItemDefaultLabel(boolean isShow) {
        this.isShowFirstItemDefaultLabel = isShow;
    }

    /**
     * Package-private accessor to the polygons the range check uses.
     */
    List<Polygon> getPolygonList() {
        return mPolygonList;
    }

    public void setPolygonList(List<Polygon> polygonList) {
        this.mPolygonList = polygonList;
    }

    //第一个条数据位置为0.
    private boolean isFirstItem(int position) {
        return position == 0;
    }

    /**
     * Both values are read only during convert, so rows already bound keep their old range result
     * until rebound.
     */
    public void setSubstituteStore(List<QuicklyDeliveryShopBean> list, boolean isBottomFrag) {
        this.mSubstituteStoreList = list;
        this.isBottomFrag = isBottomFrag;
    }
}
