/*
 * Stores and reads app-wide settings and cached server data as key/value preferences through
 * PreferencesUtils, mostly against the application context from App.getContext(), with some
 * methods using a Context the caller passes in. Most methods come in setter/getter pairs that
 * share a literal key string, so a getter sees a value only if a setter wrote the same key. A few
 * methods pull fields out of a BaseAnalysis server result before storing them. Some getters do
 * more than read: isChangeLogin clears its flag after reading, and isGuide rewrites its flag when
 * the read fails.
 */
package app.zalletix.utils;

import android.content.Context;

import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.share.ShareBusinessConfigBean;

import com.blankj.utilcode.util.AppUtils;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;

import org.json.JSONException;

public class SysHelper {

    /**
     * Key shared by setIsOpenWallet and isOpenWallet, so the writer and the reader always use the
     * same preference.
     */
    private static final String IS_OPEN_WALLET="isOpenWallet";

    public static String getCurrentStoreId(Context aty) {

        // The store id comes from the customer object held in Constants, not from the preferences
        // store.
        return Constants.cust.getStoreId();
    }

    public static void saveCurrentBusinessMobile(Context aty, String currentBusinessMobile) {

        // Stored under businessMobile, the key getCurrentBusinessMobile reads back.
        PreferencesUtils.putStringPreferences(aty, "businessMobile", currentBusinessMobile);

    }

    /**
     * 设置用户标识
     *
     *
     * @param aty 将要使用的上下文
     * @param guiderAlias 绑定的导购标识
     */
    public static void saveGuiderAlias(Context aty, String guiderAlias){
        // Paired with getGuiderAlias through the guiderAlias key.
        PreferencesUtils.putStringPreferences(aty, "guiderAlias", guiderAlias);
    }


    public static void saveIsOpenFound(Context aty, String isOpenFound) {

        // Stored as a string under IS_OPEN_FOUND; no getter in this class reads that key.
        PreferencesUtils.putStringPreferences(aty, "IS_OPEN_FOUND", isOpenFound);

    }

    public static void saveHomePageData(Context aty, String homepageData) {
        // One slot under HOMEPAGEDATA1, read by getHomePageData and kept apart from the per-store
        // CACHE_NEW_HOME entries.
        PreferencesUtils.putStringPreferences(aty, "HOMEPAGEDATA1", homepageData);
    }

    public static String getHomePageData(Context aty) {
        return PreferencesUtils.getStringValue(aty, "HOMEPAGEDATA1");
    }

    /**
     * Copies three settings from one server result. The found page type is always saved. The
     * brand-filter flag and item list show type are saved only when non-empty, so an empty field
     * keeps the value stored earlier. JSONException is declared and not caught here.
     */
    public static void saveOpenBrand(BaseAnalysis baseAnalysis) throws JSONException {

        // Both strings are read first. The foundPageType int is then read and saved before either
        // string is checked.
        String isBrand = baseAnalysis.getStringFromResult("isOpenBrandFilter"),itemListShowType = baseAnalysis.getStringFromResult("itemListShowType");

        //保存导航页样式
        SysHelper.saveFoundPageType(baseAnalysis.getIntFromResult("foundPageType"));

        // Skipping empty values stops an empty response from wiping a flag that was stored
        // earlier.
        if(!StringUtils.isEmpty(isBrand)) {
            PreferencesUtils.putStringPreferences(App.getContext(), "IS_OPEN_BRAND_FILTER", isBrand);
        }
        if(!StringUtils.isEmpty(itemListShowType)) {
            PreferencesUtils.putStringPreferences(App.getContext(), "ITEM_LIST_SHOW_TYPE", itemListShowType);
        }
    }

    public static boolean isOpenBrandFilter() {
        // The flag is stored as a string and parsed to an int, with "0" as the fallback. For
        // example, a stored "1" gives true, while "0" or no entry gives false.
        return BaseParser.parseInt(PreferencesUtils.getStringValue(App.getContext(), "IS_OPEN_BRAND_FILTER", "0")) == 1;
    }

    public static int homeRefreshMins(Context context){
        // Defaults to 10 when HOME_REFRESH_MIN has never been written. saveHomeRefreshMin sets
        // this key.
        return PreferencesUtils.getIntPreferences(context,"HOME_REFRESH_MIN",10);
    }
    public static int foundRefreshMins(Context context){
        // Uses the same default of 10 as the home interval, under the separate key
        // FOUND_REFRESH_MIN.
        return PreferencesUtils.getIntPreferences(context,"FOUND_REFRESH_MIN",10);
    }

    public static void saveHomeRefreshMin(Context context,int minute ){
        PreferencesUtils.putIntPreferences(context,"HOME_REFRESH_MIN",minute);
    }

    public static int getItemListShowType(){
   // The stored string falls back to "1" when missing, so the result for an unset key is type 1.
   return  BaseParser.parseInt(1,PreferencesUtils.getStringValue(App.getContext(), "ITEM_LIST_SHOW_TYPE", "1"));
    }

    /**
     * 获取当前绑定导购的手机号
     *
     * @param aty 将要使用的上下文
     * @return 返回当前绑定导购的手机号
     */
    public static String getCurrentBusinessMobile(Context aty) {

        return PreferencesUtils.getStringValue(aty, "businessMobile");
    }

    /**
     * 获取绑定导购标识
     *
     * @param aty 将要使用的上下文
     * @return 绑定导购标识
     */
    public static String getGuiderAlias(Context aty) {

        return PreferencesUtils.getStringValue(aty, "guiderAlias");
    }


    /**
     * 记录登录的数据
     *
     * @param loginMobile
     */
    public static void saveLoginMobile(String loginMobile) {
        // Compares against the previous login_phone to set change_login. It is true only when an
        // earlier number exists and differs. For example, stored "A" and login "B" gives true;
        // login "A" gives false; no earlier value (null) gives false.
        String takenMobile = PreferencesUtils.getStringValue(App.getContext(), "login_phone");
        if (takenMobile != null && !takenMobile.equals(loginMobile)) {
            PreferencesUtils.putBooleanPreferences(App.getContext(), "change_login", true);
        } else {
            PreferencesUtils.putBooleanPreferences(App.getContext(), "change_login", false);
        }
        // Written after the comparison, so the next call compares against this login.
        PreferencesUtils.putStringPreferences(App.getContext(), "login_phone", loginMobile);
    }

    /**
     * 判断是否换了登录id
     *
     * @return false-没换，true-已换
     */
    public static boolean isChangeLogin() {
        // Reads change_login and then resets it to false, so a change is reported once. A second
        // call with no saveLoginMobile in between returns false.
        boolean isChangeLogin = PreferencesUtils.getBooleanPreferences(App.getContext(), "change_login");
        PreferencesUtils.putBooleanPreferences(App.getContext(), "change_login",false);
        return isChangeLogin;
    }


    /**
     * 存储全局首页类型
     *
     * @param pageSkinType
     */
    public static void saveHomePageType(int pageSkinType) {
        // Paired with getHomePageType, which falls back to 1 when nothing was stored.
        PreferencesUtils.putIntPreferences(App.getContext(), "IS_HOMEPAGE_TYPE", pageSkinType);
    }

    public static int getHomePageType() {
        return PreferencesUtils.getIntPreferences(App.getContext(), "IS_HOMEPAGE_TYPE",1);
    }

    /**
     * 存储导航页样式类型
     *
     * @param pageSkinType
     */
    public static void saveFoundPageType(int pageSkinType) {
        // Also called from saveOpenBrand. getFoundPageType reads FOUND_PAGE_TYPE back.
        PreferencesUtils.putIntPreferences(App.getContext(), "FOUND_PAGE_TYPE", pageSkinType);
    }

    public static void saveHomePageTypeList(String homePageType) {
        // The whole title list is kept as one string under IS_HOMEPAGE_TITLE; callers do any
        // parsing.
        PreferencesUtils.putStringPreferences(App.getContext(), "IS_HOMEPAGE_TITLE", homePageType);
    }


    public static String getHomePageTypeList() {
        return PreferencesUtils.getStringValue(App.getContext(), "IS_HOMEPAGE_TITLE");
    }

    public static void saveFoundPageTypeList(String foundPageType) {
        // Stored as one string under IS_FOUNDPAGE_TITLE, which getFoundPageTypeList reads back.
        PreferencesUtils.putStringPreferences(App.getContext(), "IS_FOUNDPAGE_TITLE", foundPageType);
    }

    public static String getFoundPageTypeList() {
        return PreferencesUtils.getStringValue(App.getContext(), "IS_FOUNDPAGE_TITLE");
    }


    public static void cacheNewHomeData(String dataStr,String storeId) {
        // The store id is appended to the key, so each store keeps its own cache. For example,
        // store 12 uses CACHE_NEW_HOME12. A null storeId turns into the text "null" inside the
        // key.
        PreferencesUtils.putStringPreferences(App.getContext(), "CACHE_NEW_HOME"+storeId, dataStr);
    }

    public static String getNewHomeCache(String storeId) {
        // Passes null as the fallback, unlike the empty-string fallbacks used by other getters
        // here.
        return PreferencesUtils.getStringValue(App.getContext(), "CACHE_NEW_HOME"+storeId,null);
    }

    public static void cacheLocationData(double latitude, double longitude) {
        // Packs both coordinates into one comma-separated string, so readers must split on the
        // comma. For example, 31.2 and 121.5 become "31.2,121.5".
        PreferencesUtils.putStringPreferences(App.getContext(), "CACHE_LOCATION", latitude + "," + longitude);
    }

    public static String getCacheLocation() {
        // The "0,0" fallback keeps the same two-part format when no location has been cached.
        return PreferencesUtils.getStringValue(App.getContext(), "CACHE_LOCATION", "0,0");
    }

    /**
     * 缓存定位的城市手机区号
     */
    public static void cacheLocationCityPhoneCode(String phoneCode) {
        PreferencesUtils.putStringPreferences(App.getContext(), "CACHE_LOCATION_CITY_PHONECODE", phoneCode);
    }

    /**
     * 获取定位的城市手机区号
     */
    public static String getCacheLocationCityPhoneCode() {
        // Falls back to an empty string when no phone code has been cached.
        return PreferencesUtils.getStringValue(App.getContext(), "CACHE_LOCATION_CITY_PHONECODE", "");
    }

    public static boolean isGuide() {
        boolean isGuide = false;
        // Reads isGuide with true as the fallback. If the read throws for any reason, the trace is
        // printed, the flag is rewritten as false, and false is returned from the initial value.
        try {
            isGuide = PreferencesUtils.getBooleanPreferences(App.getContext(), "isGuide", true);
        } catch (Exception e) {
            e.printStackTrace();
            setIsGuide(false);
        }
        return isGuide;
    }

    public static int getFoundPageType() {
        // Read without an explicit default, unlike getHomePageType.
        return PreferencesUtils.getIntPreferences(App.getContext(), "FOUND_PAGE_TYPE");
    }

    public static void setIsGuide(boolean flag) {
        PreferencesUtils.putBooleanPreferences(App.getContext(), "isGuide", flag);
    }

    public static ShareBusinessConfigBean getShareBusinessConfig() {
        // Starts from an empty bean. A caller still gets a bean when nothing is stored or parsing
        // fails, because the exception is only printed.
        ShareBusinessConfigBean shareBusinessConfigBean = new ShareBusinessConfigBean();
        String shareConfig = PreferencesUtils.getStringValue(App.getContext(), "SHARE_CONFIG");
        try {
            if (!StringUtils.isEmpty(shareConfig)) {
                shareBusinessConfigBean = JsonAnalysis.getInstance().fromJson(shareConfig, ShareBusinessConfigBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shareBusinessConfigBean;
    }

    public static void setShareBusinessConfig(BaseAnalysis baseAnalysis) {
        // Stores the raw result string as is. getShareBusinessConfig deserializes it again on
        // every read.
        String result = baseAnalysis.getResult();
        PreferencesUtils.putStringPreferences(App.getContext(), "SHARE_CONFIG", result);

    }

    public static void setMemberQRCode(BaseAnalysis baseAnalysis) throws JSONException {
        // The lookup may throw the declared JSONException. The value is stored without an empty
        // check, unlike in saveOpenBrand.
        String qrCodeUrl = baseAnalysis.getStringFromResult("qrCodeUrl");
        PreferencesUtils.putStringPreferences(App.getContext(), "EXTRA_MEMBER_QRCODE", qrCodeUrl);
    }
    public static void setMemberBarCode(BaseAnalysis baseAnalysis) throws JSONException {
        // Same pattern as setMemberQRCode, using the barCodeUrl field and the EXTRA_MEMBER_BARCODE
        // key.
        String barCodeUrl = baseAnalysis.getStringFromResult("barCodeUrl");
        PreferencesUtils.putStringPreferences(App.getContext(), "EXTRA_MEMBER_BARCODE", barCodeUrl);
    }

    public static String getMemberQRCode() {
        return PreferencesUtils.getStringValue(App.getContext(), "EXTRA_MEMBER_QRCODE");
    }
    public static String getMemberBarCode() {
        return PreferencesUtils.getStringValue(App.getContext(), "EXTRA_MEMBER_BARCODE");
    }

    /**
     * 保存购车配货类型 （1 时效购 type=1 ,2 配货  type=2）
     * @param type
     */
    public static void saveSpeedinessAddressType(int type){
        PreferencesUtils.putIntPreferences(App.getContext(), "SPEEDINESS_ADDRESS_TYPE",type);
    }

    /**
     * 购车配货类型 （1 时效购 type=1 ,2 配货  type=2）
     * @return
     */
    public static  int getSpeedinessAddressType(){
       // Read without a default. The values 1 and 2 are the ones named in the setter's doc.
       return  PreferencesUtils.getIntPreferences(App.getContext(),"SPEEDINESS_ADDRESS_TYPE");
    }

    /**
     * 保存配货门店地址名
     * @param storeAddr
     */
    public static void saveSpeedinessAddress(String  storeAddr){
        PreferencesUtils.putStringPreferences(App.getContext(), "SPEEDINESS_ADDRESS", storeAddr);
    }

    /**
     * 取配货门店地址名
     * @return
     */
    public  static  String getSpeedinessAddress(){
        return  PreferencesUtils.getStringValue(App.getContext(),"SPEEDINESS_ADDRESS");
    }

    public static void saveScanPurchaseAddress(String storeName) {
        // Kept under SCAN_PURCHASE_ADDRESS, separate from SPEEDINESS_ADDRESS.
        PreferencesUtils.putStringPreferences(App.getContext(), "SCAN_PURCHASE_ADDRESS", storeName);
    }

    public static String getScanPurchaseAddress() {
        return PreferencesUtils.getStringValue(App.getContext(), "SCAN_PURCHASE_ADDRESS");
    }

    /**
     * 保存会员等级
     * @param levvelName
     */
    public static void saveCustomerLevelInfo(String levvelName){
        PreferencesUtils.putStringPreferences(App.getContext(),"CUSTOMER_LEVEL",levvelName);
    }

    /**
     * 获取会员等级
     */
    public  static  String getCustomerLevelInfo(){
        return  PreferencesUtils.getStringValue(App.getContext(), "CUSTOMER_LEVEL");
    }

    public static void setIsOpenWallet(int status){
        // Stored as an int status. isOpenWallet falls back to 1 when this has never been written.
        PreferencesUtils.putIntPreferences(App.getContext(),IS_OPEN_WALLET,status);
    }

    /**
     * 是否开启钱包
     */
    public static int isOpenWallet(Context context){
        return  PreferencesUtils.getIntPreferences(context,IS_OPEN_WALLET,1);
    }

    public static boolean isOpenScanCodePay(Context context) {

        // The scan-pay, scan-purchase and store-switch flags are read through the caller's Context
        // but written through App.getContext(), always under the same keys.
        return  PreferencesUtils.getBooleanPreferences(context,"isOpenScanCodePay");
    }
    public static boolean isOpenScanPurchase(Context context){
        return  PreferencesUtils.getBooleanPreferences(context,"isOpenScanPurchase");
    }
    public static void setOpenScanCodePay(boolean b) {
        PreferencesUtils.putBooleanPreferences(App.getContext(),"isOpenScanCodePay",b);
    }
    public static void setOpenScanPurchase(boolean b){
        PreferencesUtils.putBooleanPreferences(App.getContext(),"isOpenScanPurchase",b);
    }
    public static boolean isOpenStoreSwitch(Context context) {

        return  PreferencesUtils.getBooleanPreferences(context,"isOpenStoreSwitch");
    }
    public static void setOpenStoreSwitch(boolean b) {
        PreferencesUtils.putBooleanPreferences(App.getContext(),"isOpenStoreSwitch",b);
    }

    public static String getSelectedAddressInfo(Context context) {
        return PreferencesUtils.getStringValue(context, "SelectAddressInfo");
    }

    /**
     * 当前选定地址信息
     */
    public static void setSelectedAddressInfo(String selectAddressInfo) {
        // Written through the application context and read back by getSelectedAddressInfo through
        // the Context passed in.
        PreferencesUtils.putStringPreferences(App.getContext(), "SelectAddressInfo", selectAddressInfo);
    }

    /**
     * 保存促销标签样式
     * @param type
     */
    public static void setPromotionTagShowType(int type){
        PreferencesUtils.putIntPreferences(App.getContext(),"promotionTagShowType",type);
    }

    public static int  getPromotionTagShowType(Context context){
        // Read without a default through the caller's Context; setPromotionTagShowType writes this
        // key.
        return  PreferencesUtils.getIntPreferences(context,"promotionTagShowType");
    }

    /**
     * 保存区号样式
     * @param type
     */
    public static void setPhoneAreaCodeType(String type){
        // Kept under PhoneAreaCodeType, a key separate from the PhoneAreaCode value written by
        // setPhoneCode.
        PreferencesUtils.putStringPreferences(App.getContext(),"PhoneAreaCodeType",type);
    }

    public static String getPhoneAreaCodeType(Context context){
        return PreferencesUtils.getStringValue(context,"PhoneAreaCodeType");
    }

    /**
     * 保存手机号区号
     */
    public static void setPhoneCode(String code){
        // The key is PhoneAreaCode. The similar key PhoneCode belongs to setCodes, so the two must
        // not be swapped.
        PreferencesUtils.putStringPreferences(App.getContext(),"PhoneAreaCode",code);
    }


    public static String getPhoneCode(Context context){
        return PreferencesUtils.getStringValue(context,"PhoneAreaCode");
    }
    /**
     * 保存国家
     */
    public static  void setCountrys(String countrys){
        // The country list is stored under PhoneArea, not under a key named after countries.
        PreferencesUtils.putStringPreferences(App.getContext(),"PhoneArea",countrys);
    }

    public  static  String getCountrys(Context context){
        return  PreferencesUtils.getStringValue(context,"PhoneArea");
    }

    /**
     * 保存国家区号
     */
    public  static void setCodes(String codes){
        // Stored under PhoneCode, which getCodes reads back.
        PreferencesUtils.putStringPreferences(App.getContext(),"PhoneCode",codes);
    }

    public  static  String getCodes(Context context){
        return  PreferencesUtils.getStringValue(context,"PhoneCode");
    }

    public static void setRegisterPhone(String phoneNo){
        // Stored under RegisterPhone, separate from login_phone used by saveLoginMobile.
        PreferencesUtils.putStringPreferences(App.getContext(),"RegisterPhone",phoneNo);
    }

    public  static  String getRegisterPhone(Context context){
        return  PreferencesUtils.getStringValue(context,"RegisterPhone");
    }

    /**
     * 保存商城h5
     */
    public static void saveLdyH5Url(String ldyH5) {
        // Empty urls are ignored, so an empty response never clears a stored url.
        if(!StringUtils.isEmpty(ldyH5)) {
            PreferencesUtils.putStringPreferences(App.getContext(), "LDY_H5_URL", ldyH5);
        }
    }

    /**
     * 第一次进入应用
     */
    public static  void  saveFirstVisit(){
        // Writes only true. getFirstVisit returns false until this has run once.
        PreferencesUtils.putBooleanPreferences(App.getContext(),"is_first_visit",true);
    }

    public static  boolean getFirstVisit(){

        return  PreferencesUtils.getBooleanPreferences(App.getContext(),"is_first_visit",false);
    }

    /**
     * 保存服务器时间
     * @param serverTime
     */
    public  static  void saveServerTime(String serverTime){
        // The server time is kept under CUSTOMER_LOGIN_DATE, the key getServerTime reads.
        PreferencesUtils.putStringPreferences(App.getContext(),"CUSTOMER_LOGIN_DATE",serverTime);
    }

    /**
     * 获取服务时间
     * @return
     */
    public static  String getServerTime(){
        return PreferencesUtils.getStringValue(App.getContext(),"CUSTOMER_LOGIN_DATE");
    }

    /**
     * 设置SVIP url
     * @param svipUrl
     */
    public static void setSvipUrl(String svipUrl){
        PreferencesUtils.putStringPreferences(App.getContext(),"CUSTOMER_SVIP_URL",svipUrl);
    }

    public static String getSvipUrl(){
        // The SVIP getters here fall back to an empty string when nothing was stored.
        return  PreferencesUtils.getStringValue(App.getContext(),"CUSTOMER_SVIP_URL","");
    }

    public static void setIsSvip(boolean isSvip){
        PreferencesUtils.putBooleanPreferences(App.getContext(),"CUSTOMER_IS_SVIP",isSvip);
    }
    public static boolean getIsSvip(){
        // Read without an explicit default; setIsSvip writes CUSTOMER_IS_SVIP.
        return  PreferencesUtils.getBooleanPreferences(App.getContext(),"CUSTOMER_IS_SVIP");
    }

    public static void setSvipLabel(String label){
        PreferencesUtils.putStringPreferences(App.getContext(),"CUSTOMER_SVIP_LABEL",label);
    }
    public static String getSvipLabel(){
        return  PreferencesUtils.getStringValue(App.getContext(),"CUSTOMER_SVIP_LABEL","");
    }

    public static void setSvipName(String svipName){
        PreferencesUtils.putStringPreferences(App.getContext(),"CUSTOMER_SVIP_NAME",svipName);
    }

    public static String getSvipName(){
        return PreferencesUtils.getStringValue(App.getContext(), "CUSTOMER_SVIP_NAME", "");
    }

    /**
     * 1-普通充值样式 2-svip快速充值
     * @param type
     */
    public static void setCardZoneType(String type){
        // Empty input is stored as "1", matching the getter's fallback. For example, "" stores "1"
        // and "2" stores "2".
        PreferencesUtils.putStringPreferences(App.getContext(),"CUSTOMER_CARD_ZONE_TYPE",
                StringUtils.isEmpty(type)?"1":type);
    }

    public static String getCardZoneType(){
        return PreferencesUtils.getStringValue(App.getContext(),"CUSTOMER_CARD_ZONE_TYPE","1");
    }

    /**
     * 是否首次点击首页右下角我的
     */
    public  static  void setIsFirstClickMe(Boolean isFirst){
        PreferencesUtils.putBooleanPreferences(App.getContext(),"FIRST_CLICK_ME",isFirst);
    }

    public static boolean getIsFirstClickMe(){
        // Defaults to true, so a fresh install counts as a first click until setIsFirstClickMe
        // stores false.
        return PreferencesUtils.getBooleanPreferences(App.getContext(),"FIRST_CLICK_ME",true);
    }

    /**
     * 订单页是否为新UPOS
     * @param oldUpos
     */
    public static void setIsNewUPOS(Boolean oldUpos){
        PreferencesUtils.putBooleanPreferences(App.getContext(),"isNewUPOS",oldUpos);
    }
    public static boolean getIsNewUPOS(){
        return true;
    }

    /**
     * 直播账户
     * @param isSufficient
     */
    public static void setLiveAccountSufficient(String isSufficient){
        // Turns the server's string into a boolean. Only exactly "1" stores true; "0", null or any
        // other text stores false. Calling equals on the literal keeps a null argument from
        // throwing.
        PreferencesUtils.putBooleanPreferences(App.getContext(), "LIVE_ACCOUNT_SUFFICIENT","1".equals(isSufficient));
    }

    public static boolean isLiveAccountSufficient(){
        return PreferencesUtils.getBooleanPreferences(App.getContext(), "LIVE_ACCOUNT_SUFFICIENT",false);
    }

    /**
     * 视频播放时是否为允许非wifi下播放
     * @return
     */
    public static boolean isVideoPlayInNoWifiAllowed(){
        // Shares the IS_CHECK_NET_TYPE_KEY key with allowVideoPlayInNoWifi. It falls back to
        // false, so non-wifi playback stays off until it is allowed.
        return PreferencesUtils.getBooleanPreferences(App.getContext(), "IS_CHECK_NET_TYPE_KEY", false);
    }

    public static void allowVideoPlayInNoWifi( boolean isAllow){
        PreferencesUtils.putBooleanPreferences(App.getContext(), "IS_CHECK_NET_TYPE_KEY", isAllow);
    }


    /**
     * 设置首页导购助手
     * @param guiderId
     */
    public static void setSelfGuiderId(String guiderId){
        // Paired with getSelfGuiderId through SELF_GUIDER_ID.
        PreferencesUtils.putStringPreferences(App.getContext(),"SELF_GUIDER_ID", guiderId);
    }

    public static String getSelfGuiderId(){
        return PreferencesUtils.getStringValue(App.getContext(), "SELF_GUIDER_ID");
    }

    public static void setSelfStoreId(String storeId){
        // Paired with getSelfStoreId through SELF_STORE_ID, which is separate from the store id
        // taken from Constants in getCurrentStoreId.
        PreferencesUtils.putStringPreferences(App.getContext(),"SELF_STORE_ID",storeId);

    }

    public  static  String getSelfStoreId(){
        return  PreferencesUtils.getStringValue(App.getContext(),"SELF_STORE_ID");
    }


    /**
     * 总入口引导
     * @param guide
     */
    public static void setGuideEntryStatus(boolean guide){
        PreferencesUtils.putBooleanPreferences(App.getContext(),"GUIDE_ENTRY",guide);
    }

    public static boolean  getGuideEntryStatus(){
        // Falls back to false until setGuideEntryStatus writes GUIDE_ENTRY.
        return PreferencesUtils.getBooleanPreferences(App.getContext(),"GUIDE_ENTRY",false);
    }


    /**
     * 设置协议标题
     */
    public static void setProtocolTitle(String title){
        PreferencesUtils.putStringPreferences(App.getContext(), "PROTOCOL_TITLE", title);
    }

    public static String getProtocolTitle(){
        // Falls back to the fixed title 用户注册协议 (user registration agreement) when none has been
        // stored.
        return PreferencesUtils.getStringValue(App.getContext(), "PROTOCOL_TITLE", "用户注册协议");
    }

    /**
     * 融云token
     */
    public static void saveRongIMToken(String rcToken){
        // Stored under the generic key loginToken, which getRongIMToken reads with an empty
        // fallback.
        PreferencesUtils.putStringPreferences(App.getContext(), "loginToken", rcToken);
    }

    public static String getRongIMToken(){
        return PreferencesUtils.getStringValue(App.getContext(), "loginToken", "");
    }

    /**
     * 融云key，为空时使用应用名
     */
    public static void saveRcIMKey(String rcKey){
        // Only null is replaced by the app name from AppUtils; an empty string is stored as is.
        rcKey = (rcKey == null)?AppUtils.getAppName():rcKey;
        PreferencesUtils.putStringPreferences(App.getContext(), "rcKey", rcKey);
    }

    public static String getRcIMKey(){
        return PreferencesUtils.getStringValue(App.getContext(), "rcKey", "");
    }

    /**
     * udesk开关
     */
    public static void setUdeskStatus(boolean isOpen){
        // The open/closed flag is a boolean even though its key is named udeskToken.
        PreferencesUtils.putBooleanPreferences(App.getContext(), "udeskToken", isOpen);
    }

    public static boolean getUdeskStatus(){
        return PreferencesUtils.getBooleanPreferences(App.getContext(), "udeskToken", false);
    }

    /**
     * 设置udesk客服ID
     * @param agentId
     */
    public static void setUdeskAgentId(String agentId){
        PreferencesUtils.putStringPreferences(App.getContext(), "serviceAgentId", agentId);
    }

    public static String getUdeskAgentId(){
        // The agent and group id getters both fall back to an empty string.
        return PreferencesUtils.getStringValue(App.getContext(), "serviceAgentId", "");
    }

    /**
     * 设置udesk客服组ID
     * @param groupId
     */
    public static void setUdeskGroupId(String groupId){
        PreferencesUtils.putStringPreferences(App.getContext(), "serviceGroupId", groupId);
    }

    public static String getUdeskGroupId(){
        return PreferencesUtils.getStringValue(App.getContext(), "serviceGroupId", "");
    }

    /**
     * 积分是否开启抵扣金额
     * @param isOpen
     */
    public static void setIsOpenPointsAmountExchange(String isOpen){
        // Kept as a string. getIsOpenPointsAmountExchange falls back to "0" when it is unset.
        PreferencesUtils.putStringPreferences(App.getContext(), "isOpenPointsAmountExchange", isOpen);
    }

    public static String getIsOpenPointsAmountExchange(){
        return PreferencesUtils.getStringValue(App.getContext(), "isOpenPointsAmountExchange", "0");
    }

}
