/*
 * Shows a dialog with three linked wheels for province, city and region, built from a list of
 * ProvinceBean trees. initProvinceDatas flattens that tree into parallel name and code arrays plus
 * lookup maps keyed by province name or city code, then updateData fills the wheels. Wheel
 * movements reach onChanged, which rebuilds the adapters below the wheel that moved and refreshes
 * the current name and code fields. The update flag makes onChanged ignore events while update()
 * moves all wheels to preset codes, and confirm or cancel clicks are passed to CityChooseListener
 * with the six current values.
 */
package app.zalletix.view.customView;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.customer.CityBean;
import app.zalletix.model.javabean.customer.ProvinceBean;
import app.zalletix.model.javabean.customer.RegionBean;

import com.sylarix.androidframe.Component.wheelview.ArrayWheelAdapter;
import com.sylarix.androidframe.Component.wheelview.OnWheelChangedListener;
import com.sylarix.androidframe.Component.wheelview.WheelView;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 省市区三级联动选择Dialog
 */
public class PaddingDataCityChoose extends Dialog implements View.OnClickListener, OnWheelChangedListener {

	private static final String TAG = "PaddingDataCityChoose";

	private final Context context;

	private final View contentView;

	/**
	 * Each wheel registers this dialog as its changing listener, so all three report to onChanged.
	 */
	private WheelView provinceWv;
	private WheelView cityWv;
	private WheelView RegionWv;
	/**
	 * Adapters are replaced rather than edited whenever a column is rebuilt; pAdapter is created
	 * once in updateData, and update() needs it to be set.
	 */
	private ArrayWheelAdapter cAdapter;
	private ArrayWheelAdapter pAdapter;
	private ArrayWheelAdapter rAdapter;
	public Button cancelBtn;
	public Button confirmBtn;
	public TextView titleView;

	/**
	 * Parallel arrays: index i in both is the same province and the same row of the province
	 * wheel.
	 */
	public String[] provinceDatas;
	public String[] provinceDataCodes;
	/**
	 * While true, onChanged does nothing, so update() can set all three wheels without each move
	 * resetting the columns below it.
	 */
	public boolean update; // 是否在更新全部
	private int visibleItems = 7;
	/**
	 * provinceCodeMap, cityCodeMap and regionCodeMap each map a code to its display name.
	 */
	public Map<String, String> provinceCodeMap = new HashMap<>();
	/**
	 * citiesMap and mCitieCodesMap are keyed by province name; their values are parallel arrays of
	 * city names and city codes in list order.
	 */
	public Map<String, String[]> citiesMap = new HashMap<>();
	public Map<String, String[]> mCitieCodesMap = new HashMap<>();
	public Map<String, String> cityCodeMap = new HashMap<>();
	/**
	 * Maps a city's phone area code to its city code; when two cities share an area code, the one
	 * put last wins.
	 */
	public Map<String, String> cityZipMap = new HashMap<>();
	/**
	 * regionsMap and mRregionCodesMap are keyed by city code and hold parallel arrays of region
	 * names and codes.
	 */
	public Map<String, String[]> regionsMap = new HashMap<>();
	public Map<String, String[]> mRregionCodesMap = new HashMap<>();
	/**
	 * Hashtable rejects null keys and values, so a region with a null code or name throws inside
	 * initProvinceDatas, and that method's catch stops the parse.
	 */
	public Map<String, String> regionCodeMap = new Hashtable<>();
	/**
	 * 当前选择的省名
	 */
	public String currentProvince = "";
	/**
	 * These fields start as empty strings; initProvinceDatas seeds them with the first province,
	 * city and region, and later wheel moves overwrite them.
	 */
	public String currentProvinceCode = "";
	/**
	 * 当前选择城市的显示市名
	 */
	public String currentCity = "";
	public String currentCityCode = "";
	/**
	 * 当前选择的地区名
	 */
	public String currentRegion = "";
	public String currentRegionCode = "";

	/**
	 * May be null, in which case onClick ignores both buttons.
	 */
	private CityChooseListener cityChooseListener;

	public PaddingDataCityChoose(Context context, int themeResId, CityChooseListener cityChooseListener, List<ProvinceBean> pblist) {
		super(context, themeResId);
		this.context = context;
		// All wheels and buttons must be looked up from contentView before initProvinceDatas runs,
		// because updateData reads the wheels.
		this.contentView = LayoutInflater.from(context).inflate(R.layout.layout_city_choose_select, null);
		this.provinceWv = (WheelView) contentView.findViewById(R.id.layout_city_choose_province_wv);
		this.provinceWv.addChangingListener(this);
		this.cityWv = (WheelView) contentView.findViewById(R.id.layout_city_choose_city_wv);
		this.cityWv.addChangingListener(this);
		this.RegionWv = (WheelView) contentView.findViewById(R.id.layout_city_choose_region_wv);
		this.RegionWv.addChangingListener(this);
		provinceWv.setShadowColor(0XF0F0F0, 0XF0F0F0, 0XF0F0F0);
		cityWv.setShadowColor(0XF0F0F0, 0XF0F0F0, 0XF0F0F0);
		RegionWv.setShadowColor(0XF0F0F0, 0XF0F0F0, 0XF0F0F0);
		// Called only after all three wheels are found, because it sets the row count on each of
		// them.
		this.setVisibleItems(visibleItems);

		cancelBtn = (Button) contentView.findViewById(R.id.layout_city_choose_cancel_btn);
		confirmBtn = (Button) contentView.findViewById(R.id.layout_city_choose_confirm_btn);
		cancelBtn.setOnClickListener(this);
		confirmBtn.setOnClickListener(this);
		titleView = (TextView) contentView.findViewById(R.id.layout_city_choose_title_tv);
		this.setContentView(contentView);

		// Runs last, because parsing ends in updateData, which needs the wheels and the context.
		initProvinceDatas(pblist);
	}

	/**
	 * 根据地区编码更新 地区数据
	 */
	private void updateData() {
		// The province adapter is built only when the wheel has none, so a later initProvinceDatas
		// call keeps the first province list on the wheel.
		if (provinceWv.getViewAdapter() == null) {
			pAdapter = new ArrayWheelAdapter<String>(context, provinceDatas, provinceDataCodes);
			provinceWv.setViewAdapter(pAdapter);
		}
		// Cities are rebuilt first, because updateRegion reads currentProvince and the city row
		// that updateCities sets.
		updateCities();
		updateRegion();

	}

	/**
	 * 用编码的map更新所有弹窗数据
	 */
	public void update() {
		// On entry, currentProvinceCode and currentRegionCode must hold codes, and currentCityCode
		// must hold a phone area code, which is converted below.
		update = true;

		// pAdapter must already exist, so this works only after province data has been loaded.
		provinceWv.setCurrentItem(pAdapter.getItemId(currentProvinceCode));
		// cityZipMap 以电话区号为键，更新时将其转换成城市编码

		currentCityCode = cityZipMap.get(currentCityCode);

		// The province name is read back from the wheel's actual row, so name and row agree even
		// if the wheel adjusted the position it was given.
		int pCurrent = provinceWv.getCurrentItem();
		currentProvince = provinceDatas[pCurrent];
		String[] cities = citiesMap.get(currentProvince);
		String[] citiesCode = mCitieCodesMap.get(currentProvince);

		cAdapter = new ArrayWheelAdapter<String>(context, cities, citiesCode);
		cityWv.setViewAdapter(cAdapter);
		cityWv.setCurrentItem(cAdapter.getItemId(currentCityCode));

		int cCurrent = cityWv.getCurrentItem();
		if (cities == null) {
			return;
		}
		currentCity = cities[cCurrent];
		// Regions are looked up by the converted city code, not by the city name.
		String[] regions = regionsMap.get(currentCityCode);
		String[] regionsCode = mRregionCodesMap.get(currentCityCode);

		// An empty region list becomes a single blank row, so the wheel shows one row and index 0
		// stays valid.
		if (regions != null && regions.length == 0) {
			regions = new String[] { "" };
			regionsCode = new String[] { "" };
		}
		rAdapter = new ArrayWheelAdapter<String>(context, regions, regionsCode);
		RegionWv.setViewAdapter(rAdapter);
		RegionWv.setCurrentItem(rAdapter.getItemId(currentRegionCode));
		if (regions != null) {
			currentRegion = regions[RegionWv.getCurrentItem()];
		}
		Log.e(TAG, "update: " + currentProvince + "------" + currentCity + "=-------" + currentRegion);

		// Cleared so that user scrolling cascades again through onChanged.
		update = false;

	}

	/**
	 * 根据当前的省, 更新市WheelView的信息
	 */
	private void updateCities() {
		// Takes name and code from the same row index of the two parallel province arrays.
		int pCurrent = provinceWv.getCurrentItem();
		currentProvince = provinceDatas[pCurrent];
		currentProvinceCode = provinceDataCodes[pCurrent];

		String[] cities = citiesMap.get(currentProvince);
		String[] codess = mRregionCodesMap.get(currentProvince);
		// A province that is missing or has no cities gets one blank row, so the wheel is never
		// empty.
		if (cities == null || cities.length == 0) {
			cities = new String[] { "" };
			codess = new String[] { "" };
		}

		cAdapter = new ArrayWheelAdapter<String>(context, cities, codess);
		cityWv.setViewAdapter(cAdapter);
		// The city wheel always restarts at its first row after a province change.
		cityWv.setCurrentItem(0);
	}

	/**
	 * 根据当前的市, 更新地区WheelView的信息
	 */
	private void updateRegion() {
		// The city wheel row indexes both city arrays of currentProvince; when that province has
		// no cities, the method returns and the region fields keep their old values.
		int pCurrent = cityWv.getCurrentItem();
		String[] cities = citiesMap.get(currentProvince);
		if (cities == null || cities.length == 0) {
			return;
		}
		currentCity = (cities)[pCurrent];
		currentCityCode = (mCitieCodesMap.get(currentProvince))[pCurrent];
		String[] areas = regionsMap.get(currentCityCode);
		String[] areasCode = mRregionCodesMap.get(currentCityCode);
		// A city with no regions gets one blank row, so currentRegion and currentRegionCode below
		// become empty strings.
		if (areas.length == 0) {
			areas = new String[] { "" };
			areasCode = new String[] { "" };
		}
		rAdapter = new ArrayWheelAdapter<String>(context, areas, areasCode);
		RegionWv.setViewAdapter(rAdapter);
		// The region wheel restarts at its first row, and that row is recorded as the selection.
		RegionWv.setCurrentItem(0);
		currentRegion = areas[0];
		currentRegionCode = areasCode[0];
	}

	public int getVisibleItems() {
		return visibleItems;
	}

	/**
	 * Stores the count and applies it to all three wheels.
	 */
	public void setVisibleItems(int visibleItems) {
		this.visibleItems = visibleItems;
		provinceWv.setVisibleItems(visibleItems);
		cityWv.setVisibleItems(visibleItems);
		RegionWv.setVisibleItems(visibleItems);
	}

	public CityChooseListener getCityChooseListener() {
		return cityChooseListener;
	}

	public void setCityChooseListener(CityChooseListener cityChooseListener) {
		this.cityChooseListener = cityChooseListener;
	}

	public View getContentView() {
		return contentView;
	}

	/**
	 * 获取选中的省
	 * 
	 * @return String 省的名字
	 */
	public String getCurrentProvince() {
		return currentProvince;
	}

	/**
	 * 获取选中的市
	 * 
	 * @return String 市的名字
	 */
	public String getCurrentCity() {
		return currentCity;
	}

	/**
	 * 获取选中的该地区
	 * 
	 * @return String 地区的名字
	 */
	public String getCurrentRegion() {
		return currentRegion;
	}

	/**
	 * 获取选中的地区Code
	 * 
	 * @return String 地区的Code
	 */
	public String getCurrentRegionCode() {
		return currentRegionCode;
	}

	/**
	 * 获取选中的省份Code
	 *
	 * @return String 省的Code
	 */
	public String getCurrentProvinceCode() {
		return currentProvinceCode;
	}

	/**
	 * 获取选中的城市Code
	 * 
	 * @return String 市的code
	 */
	public String getCurrentCityCode() {
		return currentCityCode;
	}

	public interface CityChooseListener {

		void onConfirm(String currentProvince, String currentCity, String currentRegion, String getCurrentProvinceCode, String getCurrentCityCode, String currentRegionCode);

		void onCancel();

	}

	/**
	 * 解析省市区数据
	 */

	public void initProvinceDatas(List<ProvinceBean> list) {

		// Parsing runs inside a catch for Throwable: any exception is printed, parsing stops at
		// that point, and updateData is not reached.
		try {

			// A null list skips this block, but list.size() below then throws and the catch ends
			// the parse.
			if (list != null && !list.isEmpty()) {

				currentProvince = list.get(0).getProvinceName();
				currentProvinceCode = list.get(0).getProvinceCode();

				List<CityBean> cityBeanList = list.get(0).getCityList();
				if (cityBeanList != null && !cityBeanList.isEmpty()) {
					currentCity = cityBeanList.get(0).getCityName();
					currentCityCode = cityBeanList.get(0).getCityCode();
					List<RegionBean> regionBeanList = cityBeanList.get(0).getRegionList();

					// The first city's region list must be non-empty and non-null here; otherwise
					// this throws and the catch skips the remaining parse.
					currentRegion = regionBeanList.get(0).getRegionName();
					currentRegionCode = regionBeanList.get(0).getRegionCode();
				}

			}

			// 遍历省份
			provinceDatas = new String[list.size()];
			provinceDataCodes = new String[list.size()];

			// Example: province P with cities A (regions r1, r2) and B gives citiesMap[P] = [A,
			// B], mCitieCodesMap[P] = [codeA, codeB] and regionsMap[codeA] = [r1, r2].
			for (int i = 0; i < list.size(); i++) {
				provinceDatas[i] = list.get(i).getProvinceName();
				provinceDataCodes[i] = list.get(i).getProvinceCode();

				provinceCodeMap.put(list.get(i).getProvinceCode(), provinceDatas[i]);

				List<CityBean> cityBeanList = list.get(i).getCityList();
				String[] cityColumn = new String[cityBeanList.size()];
				String[] columnCitiesCode = new String[cityBeanList.size()];
				for (int j = 0; j < cityBeanList.size(); j++) {
					cityColumn[j] = cityBeanList.get(j).getCityName();
					columnCitiesCode[j] = cityBeanList.get(j).getCityCode();

					cityCodeMap.put(cityBeanList.get(j).getCityCode(), cityColumn[j]);
					cityZipMap.put(cityBeanList.get(j).getPhoneAreaCode(), cityBeanList.get(j).getCityCode());

					List<RegionBean> regionBeanList = cityBeanList.get(j).getRegionList();
					String[] regionColumn = new String[regionBeanList.size()];
					String[] regionCodeColumn = new String[regionBeanList.size()];

					for (int k = 0; k < regionBeanList.size(); k++) {
						regionColumn[k] = regionBeanList.get(k).getRegionName();
						regionCodeColumn[k] = regionBeanList.get(k).getRegionCode();
						regionCodeMap.put(regionBeanList.get(k).getRegionCode(), regionColumn[k]);
					}

					// Region arrays are keyed by city code, so two cities with the same code leave
					// only the last one's regions.
					regionsMap.put(columnCitiesCode[j], regionColumn);
					mRregionCodesMap.put(columnCitiesCode[j], regionCodeColumn);
				}
				// City arrays are keyed by province name, so provinces with the same name share
				// the last one's cities.
				citiesMap.put(list.get(i).getProvinceName(), cityColumn);
				mCitieCodesMap.put(list.get(i).getProvinceName(), columnCitiesCode);
			}

			// The wheels are filled only after every map is complete, because updateCities and
			// updateRegion read the maps.
			updateData();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		// With no listener, both buttons do nothing, and this method never dismisses the dialog.
		if (cityChooseListener == null) {
			return;
		}
		if (view == cancelBtn) {
			cityChooseListener.onCancel();
		} else if (view == confirmBtn) {
			cityChooseListener.onConfirm(getCurrentProvince(), getCurrentCity(), getCurrentRegion(), getCurrentProvinceCode(), getCurrentCityCode(), getCurrentRegionCode());
		}
	}

	@Override
	public void onChanged(WheelView wv, int oldValue, int newValue) {
		// A province change rebuilds cities and then regions, in that order; a city change
		// rebuilds only regions.
		if (!update) {
			if (wv == provinceWv) {
				updateCities();
				updateRegion();
				// The region code becomes the first code of the new city, or "" when that city has
				// no regions.
				currentRegionCode = mRregionCodesMap.get(currentCityCode).length > 0 ? mRregionCodesMap.get(currentCityCode)[0] : "";

			} else if (wv == cityWv) {
				updateRegion();
				currentRegionCode = mRregionCodesMap.get(currentCityCode).length > 0 ? mRregionCodesMap.get(currentCityCode)[0] : "";
			} else if (wv == RegionWv) {
				// newValue indexes the city's region arrays directly; for example, moving to the
				// third row gives 2 and takes element 2 of both the name and code arrays.
				currentRegion = regionsMap.get(currentCityCode)[newValue];
				currentRegionCode = mRregionCodesMap.get(currentCityCode)[newValue];
			}
		}

	}

	public WheelView getProvinceWv() {
		return provinceWv;
	}

	public WheelView getCityWv() {
		return cityWv;
	}

	public WheelView getRegionWv() {
		return RegionWv;
	}
}
