/*
 * Screen for adding or editing a delivery address. onCreateMvp reads the launching intent to
 * choose add, edit or temporary-address mode and to fill the form, then loads the
 * province/city/region list that feeds the picker popup. The shared mAddressBean collects values
 * from the intent, the picker, the map-search result and the form. On save, the form is validated,
 * the full address is geocoded into coordinates, and the bean goes to the presenter. The success
 * callback broadcasts a list refresh and closes the screen.
 */
package app.zalletix.view.customer.addressmanage.addressedit;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.EventPostCenter;
import app.zalletix.center.StringConstantUtils;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.address.CityData;
import app.zalletix.model.javabean.customer.AddressBean;
import app.zalletix.model.javabean.found.MapInfoBean;
import app.zalletix.model.javabean.productList.SpeedinessBean;
import app.zalletix.model.javabean.shopcart.DeliveryTypeBean;
import app.zalletix.utils.LdyRegexUtil;
import app.zalletix.utils.LocationContain;
import app.zalletix.view.customer.addressmanage.mapviewsearch.MapViewSearchDisplayActivity;

import butterknife.BindView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.blankj.utilcode.util.ScreenUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.EmojiFilter;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.androidframe.view.switchview.OnToggleListener;
import com.sylarix.androidframe.view.switchview.WeChatSwitchBtn;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

/**
 * 编辑收货地址
 */

public class AddressEditActivity extends LdyBaseMvpActivity<AddressEditContract.View, AddressEditPresenter> implements AddressEditContract.View,OnGetPoiSearchResultListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.address_edit_receiver_name_et)
    EditText mEtReceiverName;
    @BindView(R.id.address_edit_receiver_phone_et)
    EditText mEtPhone;
    @BindView(R.id.address_edit_location_edit_tv)
    TextView mTvLocate;
    @BindView(R.id.address_edit_detail_et)
    EditText mEtLocationDetail;
    @BindView(R.id.address_detail_set_default_btn)
    WeChatSwitchBtn mBtnSetDefault;
    @BindView(R.id.address_edit_set_default_rl)

    RelativeLayout mRlSetDefault;
    @BindView(R.id.toolbar_right_tv)
    TextView mTvSave;
    @BindView(R.id.address_edit_out_of_range_tip_tv)
    TextView mTvOutOfRangeTip;


    /**
     * The layout is returned from setLayoutResId. GET_MAP_ADD_ACTIVITY is the request code that
     * onActivityResult matches for the map-search result.
     */
    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_address_edit;
    private static final int GET_MAP_ADD_ACTIVITY = 0;
    private static final String PAGE_TITLE_OF_ADD_ADDRESS = "新增收货地址";
    private static final String PAGE_TITLE_OF_EDIT_ADDRESS = "编辑收货地址";
    private static final String TOAST_TIP_TXT_OF_ADD_ADDRESS = "保存成功";
    private static final String TOAST_TIP_TXT_OF_EDIT_ADDRESS = "修改成功";
    /**
     * String flags stored in AddressBean.isDefault: "1" marks the default address and "0" any
     * other.
     */
    private static final String DEFAULT_ADDRESS_FLAG = "1";
    private static final String NOT_DEFAULT_ADDRESS_FLAG = "0";

    /**
     * Region name from the last map-search result, passed back into the map search by
     * goMapSearchView.
     */
    private String mSelectedRegionName;

    private static final float MAX_CHECK_DISTANCE = 3000;//地址2次定位间相差的最大范围
    /**
     * Public keys so that callers launching this screen can pass the mode, the area coordinate
     * list and the selected-address flag.
     */
    public static final String INTENT_IS_NEW_ADD_MODE_KEY = "isNewAddMode";
    public static final String INTENT_ALL_APOINT_LATLNG_KEY = "APointLatLng";
    public static final String INTENT_ADDRESS_IS_SELECTED_KEY = "isAddressSelected";
    /**
     * 表示地址是地图获取选中的
     */
    private static final int ADDRESS_SELECTED = 1;
    /**
     * 表示地址通过逐项选取所获得的
     */
    private static final int ADDRESS_NOT_SELECTED = 0;

    /**
     * First POI location found by onGetPoiResult; isDistanceTooFar measures from it. It keeps its
     * previous value when a POI search returns an empty list.
     */
    private LatLng mTempLatLng;
    private DeliveryTypeBean delivery;
    private SpeedinessBean speedinessBean;
    private MapInfoBean mapInfoBean ;

    private String mTemplatitude;
    private String mTemplongitude;

    /**
     * Stays null until getAreaCodeListData succeeds, and while it is empty the region row ignores
     * taps.
     */
    private List<CityData> cityResults;
    private PopupWindow popup;


    /**
     * Area coordinate list used when the screen is opened with a nonzero isFromHomeAddressSwitch
     * flag; goMapSearchView falls back to it when neither delivery nor speedinessBean is set.
     */
    private List<MapInfoBean.APointLatLng> mLatlngListFromHomeOrProfile;

    private AddressBean mAddressBean;
    private boolean isNewAddMode;//是否是新增地址,不是就是更新地址
    private boolean isAddressSelected;//地址是否是通过选定获取的
    private boolean isOutSide;
    private boolean isTempAddress; //是否为临时添加
    private boolean isFromCar;

    private String mTempAddressStr;


    private PoiSearch poiSearch;

    private GeoCoder mCoder;
    private int isCrossBorder;
    private Intent mFromIntent;
    private String mSaveTip;
    /**
     * Matches only whole strings of ASCII letters or CJK ideographs in U+4E00 to U+9FA5: "李明" and
     * "Tom" pass, while "Li Ming" (space) and "Tom2" (digit) fail.
     */
    private Pattern mPattern = Pattern.compile("^[A-Za-z\u4E00-\u9FA5]+$");
    private AlertDialog mDistanceTooFarTipDialog;


    /**
     * Read from the isFromHomeAddressSwitch extra, defaulting to 0. Zero means the delivery area
     * arrives as a "region" bean, and any other value means it arrives as a coordinate list.
     */
    private int mFormAddressSwitchFlag;
    private String mQuickDeliveryAlias;
    @BindView(R.id.address_edit_gone_mv)
    MapView mMapViewGone;
    private String mCurLocCityName;
    private String mCurLocCityCode;

    @Override
    public AddressEditPresenter createPresenter() {
        return new AddressEditPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        // getIntentData must run before initView, because the toggle listener set in initView
        // writes into mAddressBean, which getIntentData creates or restores.
        setImmersion();
        initToolbar();
        getIntentData();
        initView();
        getAreaCodeListData();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    private void initToolbar() {
        // The toolbar's right-hand text view serves as the Save button.
        mTvSave.setVisibility(View.VISIBLE);
        mTvSave.setText("保存");
        mTvSave.setTextColor(ContextCompat.getColor(this, R.color.main_color));
        // throttleFirst passes the first click and drops further clicks for one second. A double
        // tap therefore starts a single save and a single geocode request.
        RxView.clicks(mTvSave).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                saveAddress();
            }
        });
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
    }


    /**
     * Sets mode, title, toast text and the initial bean in one pass. It also runs
     * initWhenNotFromHome, whose isOutSide and isTempAddress values are needed by the out-of-range
     * tip check further down.
     */
    private void getIntentData() {
        mapInfoBean=new MapInfoBean();
        mFromIntent = getIntent();
        // A missing extra gives ADDRESS_NOT_SELECTED, so isAddressSelected is true only when the
        // caller passes exactly 1.
        isAddressSelected = ADDRESS_SELECTED == mFromIntent.getIntExtra(INTENT_ADDRESS_IS_SELECTED_KEY, ADDRESS_NOT_SELECTED);
        mFormAddressSwitchFlag = mFromIntent.getIntExtra("isFromHomeAddressSwitch", 0);
        isFromCar = mFromIntent.getBooleanExtra("fromCar", false);
        // With no extra the screen opens in add mode.
        isNewAddMode = mFromIntent.getBooleanExtra(INTENT_IS_NEW_ADD_MODE_KEY, true);
        if (!isNewAddMode) {
            setU1cityBaseToolBar(mToolbar, PAGE_TITLE_OF_EDIT_ADDRESS);
            mSaveTip = TOAST_TIP_TXT_OF_EDIT_ADDRESS;
            // Edit mode needs the key_addressInfo extra. Every line below dereferences it, so a
            // missing bean fails here.
            mAddressBean = (AddressBean) mFromIntent.getSerializableExtra("key_addressInfo");
            mEtReceiverName.setText(mAddressBean.getReceiverName());
            mEtPhone.setText(mAddressBean.getReceiverMobile());
            mEtLocationDetail.setText(mAddressBean.getDetailAdress());
            isCrossBorder = mAddressBean.getIsCrossBorderBusiness();
            // Parts are joined with no separator, while the picker later writes them with single
            // spaces. The text saved as locationAdress therefore differs depending on which one
            // filled the row.
            mTvLocate.setText(mAddressBean.getProvinceName() + mAddressBean.getCityName() + mAddressBean.getRegionName());
            if (DEFAULT_ADDRESS_FLAG.equals(mAddressBean.getIsDefault())) {
                mBtnSetDefault.setChecked(true);
                // 默认地址不让取消
                mRlSetDefault.setVisibility(View.GONE);
            } else {
                mBtnSetDefault.setChecked(false);
            }
            getLatlngByLocation(false);
        } else {

            setU1cityBaseToolBar(mToolbar, PAGE_TITLE_OF_ADD_ADDRESS);
            mSaveTip = TOAST_TIP_TXT_OF_ADD_ADDRESS;
            // A fresh bean starts with deliveryId "0" and is not the default unless the caller
            // passes addressDefault = "default". In that case the toggle is also locked on.
            mAddressBean = new AddressBean();
            isCrossBorder = getIntent().getIntExtra("isCrossBorder", 0);
            mAddressBean.setDeliveryId("0");
            mAddressBean.setIsDefault(NOT_DEFAULT_ADDRESS_FLAG);
            if ("default".equals(getIntent().getStringExtra("addressDefault"))) {
                mBtnSetDefault.setChecked(true);
                mAddressBean.setIsDefault(DEFAULT_ADDRESS_FLAG);
                //获取并强制设置为默认地址时，不可取消
                mBtnSetDefault.setEnabled(false);
            } else {
                mBtnSetDefault.setChecked(false);
            }
            getLatlngByLocation(true);

        }

        // Only a zero flag reads the "region" area bean and temporary-address extras. Any other
        // value takes the coordinate list instead.
        if (mFormAddressSwitchFlag==0) {
            mQuickDeliveryAlias=mFromIntent.getStringExtra("quickDeliveryAlias");
            initWhenNotFromHome();
        } else {
            mLatlngListFromHomeOrProfile = (List<MapInfoBean.APointLatLng>) mFromIntent.getSerializableExtra(INTENT_ALL_APOINT_LATLNG_KEY);
        }

        // Worked case: isOutSide false and isTempAddress true skips both branches, so the tip
        // stays visible with the text set in initWhenNotFromHome.
        if (isOutSide) {
            mTvOutOfRangeTip.setVisibility(View.VISIBLE);
        } else if (!isTempAddress) {
            mTvOutOfRangeTip.setVisibility(View.GONE);
        }
        mCurLocCityName = mFromIntent.getStringExtra("cityName");
        mCurLocCityCode =mFromIntent.getStringExtra("cityCode");
    }
    private void initView() {
        // Emoji are blocked, and input is capped at 15 characters for the name and 50 for the
        // detail address.
        mEtReceiverName.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(15)});
        mEtLocationDetail.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(50)});
        mBtnSetDefault.setOnToggleListener(new OnToggleListener() {
            @Override
            public void onSwitchChangeListener(boolean state) {
                mBtnSetDefault.setChecked(state);
                // Keeps the bean's flag in step with the switch so that the save sends "1" or "0"
                // as shown.
                mAddressBean.setIsDefault(state ? DEFAULT_ADDRESS_FLAG : NOT_DEFAULT_ADDRESS_FLAG);
            }
        });
        mTvLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The region list loads asynchronously and its error callback does nothing. Until
                // a successful response arrives, tapping the row opens nothing.
                if (ListUtils.isEmpty(cityResults)) {
                    return;
                }
                showCityChoosePopWindow();
            }
        });
    }

    private void getAreaCodeListData() {
        RequestApi.getInstance().getAreaCodeList(new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                // A successful response replaces the whole list that the picker uses.
                cityResults = JsonAnalysis.getInstance().listFromJson(analysis.getResult(), CityData.class);
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }


    public void showCityChoosePopWindow(){
        // Returns early so a second tap cannot stack another popup over an open one.
        if(popup != null && popup.isShowing()){
            return;
        }
        final CityChooseView view = new CityChooseView(this);
        view.setResults(cityResults);
        view.setCityChooseListener(new CityChooseView.CityChooseListener() {

            @Override
            public void onCancel() {
                popupWinDismiss();
            }

            @Override
            public void onConfirm(String provinceName, String cityName, String regionName,
                                  String provinceCode, String cityCode, String regionCode) {
                // Picker text is "province city region" with spaces. Codes and names go into the
                // bean separately, and the geocode query is later built from them.
                mTvLocate.setText(String.format("%s %s %s", provinceName, cityName, regionName));
                popupWinDismiss();
                mAddressBean.setProvinceName(provinceName);
                mAddressBean.setCityName(cityName);
                mAddressBean.setRegionName(regionName);
                mAddressBean.setProvinceCode(provinceCode);
                mAddressBean.setCityCode(cityCode);
                mAddressBean.setRegionCode(regionCode);
            }
        });
        // The final true makes the popup focusable. Together with setOutsideTouchable, a touch
        // outside it dismisses it.
        popup = new PopupWindow(view.getContentView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(getResources().getDrawable(R.color.viewfinder_mask));
        // INPUT_METHOD_NEEDED lets the soft keyboard be shown while the popup has focus.
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popup.setAnimationStyle(R.style.PopupAnimation);
        popup.showAtLocation(mTvLocate, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void popupWinDismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            // Clearing the reference makes the next showCityChoosePopWindow build a new popup with
            // the current cityResults.
            popup =null;
        }
    }

    private void initWhenNotFromHome() {
        //通过intent的key为"region"的序列化数据得到外送到家的集合
        if (isFromCar) {
            // The same "region" extra is read as a DeliveryTypeBean when fromCar is set and as a
            // SpeedinessBean otherwise, so at most one of the two fields is filled here.
            delivery = (DeliveryTypeBean) getIntent().getSerializableExtra("region");
            mapInfoBean.setLatLngs(delivery);
        } else {
            speedinessBean = (SpeedinessBean) getIntent().getSerializableExtra("region");
            mapInfoBean.setLatLngs(speedinessBean);
        }
        isOutSide = getIntent().getBooleanExtra("OutSide", false);
        isTempAddress = getIntent().getBooleanExtra("TempAddress", false);
        mTempAddressStr = getIntent().getStringExtra("TempAddressStr");
        mTemplatitude = getIntent().getStringExtra("TempLatitude");
        mTemplongitude = getIntent().getStringExtra("TempLongitude");
        if (isTempAddress) {
            mTvOutOfRangeTip.setVisibility(View.VISIBLE);
            mTvOutOfRangeTip.setText("完善该地址后将自动保存为默认地址");
            mRlSetDefault.setVisibility(View.GONE);

            //如果为临时添加，则右上角操作为保存，不是新增。是修改不是添加
            setU1cityBaseToolBar(mToolbar, PAGE_TITLE_OF_EDIT_ADDRESS);
            mSaveTip = TOAST_TIP_TXT_OF_EDIT_ADDRESS;

            mTvLocate.setText(mTempAddressStr);
            // Replaces the bean built in getIntentData, so the deliveryId and default flag set
            // there are not carried over. submitAddressInfo sets the default flag again for
            // temporary addresses.
            mAddressBean = new AddressBean();
            mAddressBean.setLocationAdress(mTempAddressStr);
            mAddressBean.setLongitude(mTemplongitude);
            mAddressBean.setLatitude(mTemplatitude);
        }
        // Locks the toggle whenever it is already on, for example when the caller passed
        // addressDefault = "default".
        if (mBtnSetDefault.getSwitchState()) {
            //获取并强制设置为默认地址时，不可取消
            mBtnSetDefault.setEnabled(false);
        }
    }

    /**
     * 获取经纬度
     *
     * @param isNew 是否为新增
     */
    private void getLatlngByLocation(boolean isNew) {

    }


    /**
     * Worked example: region row "A B C" and detail "No. 5" give locationAdress "A B CNo. 5",
     * while detailAdress stays "No. 5".
     */
    private void saveAddress() {
        if (!isAddressInfoCompleted()) {
            return;
        }
        String locationAddress = mTvLocate.getText().toString() + mEtLocationDetail.getText().toString();
        mAddressBean.setLocationAdress(locationAddress);
        mAddressBean.setDetailAdress(mEtLocationDetail.getText().toString());
        checkCurInputAddress();
    }

    /**
     * 地址信息是否完善，如若不完整发送toast,提示用户
     *
     * @return 若不完整，返回false,否则为true
     */
    private boolean isAddressInfoCompleted() {
        // Checks run in order and stop at the first failure, so the user sees one toast per tap.
        // Name and detail are trimmed, so whitespace-only input counts as empty.
        if (TextUtils.isEmpty(mEtReceiverName.getText().toString().trim())) {
            ToastUtil.showToast(this, "请填写收货人信息！");
            return false;
        }

        if (!filterChineseLetter(mEtReceiverName.getText().toString().trim())) {
            ToastUtil.showToast(this, "收货人姓名只能输入中文和字母！");
            return false;
        }

        // This emptiness check uses the untrimmed text. A phone field of spaces passes here, but
        // its trimmed value then fails the format check below.
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastUtil.showToast(this, "请填写手机号码！！");
            return false;
        }

        if (!LdyRegexUtil.isPhoneInputValid(mEtPhone.getText().toString().trim())) {
            ToastUtil.showToast(this, "手机号码格式不正确！");
            return false;
        }

        if (TextUtils.isEmpty(mTvLocate.getText())) {
            ToastUtil.showToast(this, "请选择省市区！");
            return false;
        }
        if (TextUtils.isEmpty(mEtLocationDetail.getText().toString().trim())) {
            ToastUtil.showToast(this, "请填写详细地址！");
            return false;
        }
        return true;
    }

    /**
     * 直接提交当前输入的地址
     */
    private void checkCurInputAddress() {
        submitAddressInfo();
    }

    /**
     * 根据填写的地址解析经纬度后提交
     */
    private void submitAddressInfo() {
        // Name and phone are saved trimmed, while the detail address is saved as typed.
        mAddressBean.setDetailAdress(mEtLocationDetail.getText().toString());
        mAddressBean.setReceiverMobile(mEtPhone.getText().toString().trim());
        mAddressBean.setReceiverName(mEtReceiverName.getText().toString().trim());
        if (isTempAddress) {
            mAddressBean.setIsDefault(DEFAULT_ADDRESS_FLAG);
        }
        //Geo搜索服务
        mCoder = GeoCoder.newInstance();
        //设置地址编码查询的监听器
        OnGetGeoCoderResultListener geoCoderResultListener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                Log.i("4654465465", "onGetGeoCodeResult: ");
                // On a failed or missing geocode result the address is not submitted, and a toast
                // asks for the address again.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    //未能正确获取
                    Log.i("4654465465", "onGetGeoCodeResult: No Result");
                    ToastUtil.showToast(AddressEditActivity.this, "地址解析失败，请重新选择地址！");
                } else {
                    double latitude = result.getLocation().latitude;
                    double longitude = result.getLocation().longitude;
                    mAddressBean.setLatitude(String.valueOf(latitude));
                    mAddressBean.setLongitude(String.valueOf(longitude));

                    // The bean goes to the presenter carrying the geocoded coordinates. The last
                    // argument sends 1 or 0 depending on isAddressSelected.
                    getPresenter().submitDeliveryDetail(mAddressBean,NOT_DEFAULT_ADDRESS_FLAG,0, isAddressSelected ? ADDRESS_SELECTED : ADDRESS_NOT_SELECTED);

                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Fills codes and coordinates from a reverse geocode result. The province code is
                // looked up by name in Constants.getProvinceCode, so a name missing from that map
                // leaves provinceCode null.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    //未能正确获取
                    Log.i("4654465465", "onGetReverseGeoCodeResult: No Result");
                } else {
                    String province = result.getAddressDetail().province;
                    int cityCode = result.getCityCode();
                    int adcode = result.getAdcode();
                    String areaCode = Constants.getProvinceCode().get(province);
                    double latitude = result.getLocation().latitude;
                    double longitude = result.getLocation().longitude;
                    mAddressBean.setProvinceCode(areaCode);
                    mAddressBean.setCityCode(String.valueOf(cityCode));
                    mAddressBean.setRegionCode(String.valueOf(adcode));
                    mAddressBean.setLatitude(String.valueOf(latitude));
                    mAddressBean.setLongitude(String.valueOf(longitude));


                    Log.i("4654465465", "address: " + province + "   " + cityCode + "   " + adcode + "  " + areaCode + "   " + latitude + "   " + longitude);

                    getPresenter().submitDeliveryDetail(mAddressBean,NOT_DEFAULT_ADDRESS_FLAG,0, isAddressSelected ? ADDRESS_SELECTED : ADDRESS_NOT_SELECTED);

                }
            }
        };
        mCoder.setOnGetGeoCodeResultListener(geoCoderResultListener);
        // Worked example: province "P", city "C", region "R" and detail "D" give the query "PCRD",
        // and the city option narrows the search to "C".
        String addressStr = String.format("%s%s%s%s", mAddressBean.getProvinceName(), mAddressBean.getCityName(),
            mAddressBean.getRegionName(), mAddressBean.getDetailAdress());
        mCoder.geocode(new GeoCodeOption().city(mAddressBean.getCityName()).address(addressStr));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the map-search request code is handled, and the result code is not checked, so any
        // returned intent with data is applied.
        if (data != null && requestCode == GET_MAP_ADD_ACTIVITY) {
            // This local result bean is separate from the mapInfoBean field that goMapSearchView
            // sends out.
            MapInfoBean mapInfoBean = (MapInfoBean) data.getSerializableExtra("mapList");
            if (!TextUtils.isEmpty(mapInfoBean.getLocationAddress())) {
                mTvLocate.setText(mapInfoBean.getLocationAddress());
            }
            String locationDetailAddress = mapInfoBean.getLocationDetailAddress();
            mEtLocationDetail.setText(locationDetailAddress);
            mAddressBean.setLatitude(String.valueOf(mapInfoBean.getLatitude()));
            mAddressBean.setLongitude(String.valueOf(mapInfoBean.getLongitude()));
            mAddressBean.setLocationAdress(mapInfoBean.getLocationAddress());
            mAddressBean.setDetailAdress(locationDetailAddress);
            mAddressBean.setCityName(mapInfoBean.getCurrentCity());
            mAddressBean.setCityCode(mapInfoBean.getCityCode());
            mAddressBean.setProvinceName(mapInfoBean.getProvince());
            mAddressBean.setProvinceCode(mapInfoBean.getProvinceCode());
            mAddressBean.setRegionName(mapInfoBean.getSelectedRegionName());
            mAddressBean.setRegionCode(mapInfoBean.getRegionCode());
            mSelectedRegionName=mapInfoBean.getSelectedRegionName();

            // The new point is tested against the speediness area first, then the delivery area.
            // If neither was set, the tip keeps its current visibility.
            if (speedinessBean != null){
                boolean contains = LocationContain.contains(mMapViewGone, new LatLng(mapInfoBean.getLatitude(), mapInfoBean.getLongitude()), speedinessBean);
                if (contains) {
                    mTvOutOfRangeTip.setVisibility(View.GONE);
                } else {
                    mTvOutOfRangeTip.setVisibility(View.VISIBLE);
                }
            }else if (delivery != null){
                boolean contains = LocationContain.contains(mMapViewGone, new LatLng(mapInfoBean.getLatitude(), mapInfoBean.getLongitude()), delivery);
                if (contains) {
                    mTvOutOfRangeTip.setVisibility(View.GONE);
                } else {
                    mTvOutOfRangeTip.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * 新增收货地址成功
     *
     * @param analysis
     */
    @Override
    public void submitAddressSuccess(BaseAnalysis analysis) {
        // The refresh broadcast is sent for every successful save, before any caller-specific
        // result is set.
        sendBroadcast(new Intent("ACTION_REFRESH_DELIVERYLIST"));
        if (isFromCar) {
            //判断是不是从管理地址页面过来的
            if (getIntent().getBooleanExtra("fromManage", false)) {
                Intent manage = new Intent();
                manage.putExtra("address", mAddressBean);
                setResult(1, manage);
            } else {
                EventPostCenter.getInstance().refreshShopCart();
            }
        }

        // The toast shows the text chosen for the mode: "saved successfully" when adding and
        // "modified successfully" when editing or completing a temporary address.
        showToast(mSaveTip);
        finishAnimation();
    }

    /**
     * 新增收货地址失败
     */
    @Override
    public void submitAddressFail(String errMsg) {
        ToastUtil.showToast(this, errMsg);
    }


    /**
     * 过滤中文和字母
     *
     * @param s
     * @return
     */
    private boolean filterChineseLetter(String s) {
        Matcher m = mPattern.matcher(s);
        return m.matches();
    }

    /**
     * 计算2次定位的距离
     *
     * @return
     */
    private boolean isDistanceTooFar() {
        // Compares the saved coordinates with mTempLatLng from the POI search. Worked numbers: a
        // distance of 3000.5 returns true, and exactly 3000 returns false.
        LatLng latLng = new LatLng(mAddressBean.getLatitude(), mAddressBean.getLongitude());
        double distance = DistanceUtil.getDistance(mTempLatLng, latLng);
        return distance > MAX_CHECK_DISTANCE;
    }

    /**
     * 显示提升弹窗
     */
    private void showDistanceTooFarTipDialog() {
        // One dialog is built lazily and reused. The content view and click listeners are set
        // again on every show.
        if (mDistanceTooFarTipDialog == null) {
            mDistanceTooFarTipDialog = new AlertDialog.Builder(this).create();
        }
        //noinspection ConstantConditions
        mDistanceTooFarTipDialog.show();
        mDistanceTooFarTipDialog.setCanceledOnTouchOutside(false);
        Window window = mDistanceTooFarTipDialog.getWindow();
        window.setContentView(R.layout.dialog_confirm_and_cancel);
        //noinspection ConstantConditions
        WindowManager.LayoutParams params = mDistanceTooFarTipDialog.getWindow().getAttributes();
        // The width leaves DIALOG_PADDING_24DP on each side of the screen.
        params.width = ScreenUtils.getScreenWidth() - 2 * StringConstantUtils.DIALOG_PADDING_24DP;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //noinspection ConstantConditions
        mDistanceTooFarTipDialog.getWindow().setAttributes(params);
        //noinspection ConstantConditions
        mDistanceTooFarTipDialog.getWindow().setGravity(Gravity.CENTER);
        TextView contentTv = (TextView) window.findViewById(R.id.content_tv);
        contentTv.setText(String.format("您填写的详细地址：%s与您选择的定位地点坐标差异较大，可能会影响配送，是否确认该地址无误并继续保存", mEtLocationDetail.getText().toString()));
        TextView confirmTv = (TextView) window.findViewById(R.id.confirm_tv);
        TextView cancelTv = (TextView) window.findViewById(R.id.cancel_tv);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming re-runs the geocode-and-submit path with the current form values.
                submitAddressInfo();
                if (mDistanceTooFarTipDialog.isShowing()) {
                    mDistanceTooFarTipDialog.dismiss();
                }
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDistanceTooFarTipDialog.isShowing()) {
                    mDistanceTooFarTipDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    private void goMapSearchView() {
        // Sends the customer's stored coordinates, the current city and the last selected region
        // to the map search. onActivityResult later receives the chosen point under request code
        // 0.
        mapInfoBean.setEditingLatitude(App.context.customerLat);
        mapInfoBean.setEditingLongitude(App.context.customerLng);
        mapInfoBean.setCurrentCity(mCurLocCityName);
        mapInfoBean.setCurrentCity(true);
        mapInfoBean.setSelectedRegionName(mSelectedRegionName);
        // The area passed on is chosen in this order: delivery area, then speediness area, then
        // the coordinate list from the intent.
        if (delivery != null){
            mapInfoBean.setLatLngs(delivery);
        }else if (speedinessBean != null){
            mapInfoBean.setLatLngs(speedinessBean);
        }else {
            mapInfoBean.setaPointLatLngs(mLatlngListFromHomeOrProfile);
        }



        Intent getMap = new Intent(AddressEditActivity.this, MapViewSearchDisplayActivity.class);
        getMap.putExtra("isFromHomeAddressSwitch", mFormAddressSwitchFlag);
        getMap.putExtra("mapInfo", mapInfoBean);
        getMap.putExtra("fromDetail", true);
        getMap.putExtra("quickDeliveryAlias",mQuickDeliveryAlias);


        getMap.putExtra("fromCar", isFromCar);
        getMap.putExtra("cityName", mCurLocCityName);
        getMap.putExtra("cityCode", mCurLocCityCode);

        startActivityForResult(getMap, GET_MAP_ADD_ACTIVITY, false);
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A failed search returns without submitting. A null POI list also returns before any
        // submit.
        if (poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Log.i("4654645645", "POI搜索失败，返回码：" + poiResult.error);
            return;
        }

        if (poiResult.getAllPoi() == null) {
            Log.i("4654645645", "POI搜索失败,搜索结果为空");
            return;
        }
        if (!ListUtils.isEmpty(poiResult.getAllPoi())) {

            // Only the first POI is used, as the reference point for the distance check.
            PoiInfo poiInfo = poiResult.getAllPoi().get(0);
            mTempLatLng = poiInfo.getLocation();
        }

        if (mTempLatLng == null) {
            submitAddressInfo();
            return;
        }

        // These coordinates are set first, but submitAddressInfo then geocodes again and, on
        // success, replaces them with the geocoded ones.
        mAddressBean.setLatitude(String.valueOf(mTempLatLng.latitude));
        mAddressBean.setLongitude(String.valueOf(mTempLatLng.longitude));
        submitAddressInfo();
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each search object is released only if it was created, because either can still be null
        // when the screen closes.
        if(poiSearch != null) {
            poiSearch.destroy();
        }
        if (mCoder != null) {
            mCoder.destroy();
        }

    }
}
