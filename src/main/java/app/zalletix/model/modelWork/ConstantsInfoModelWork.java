/*
 * Loads the current customer's detail info from the server and spreads it across app-wide state
 * held by SysHelper, Constants and preferences. In the success callback the fields are saved in
 * turn inside one try block, which also may start the Rong IM connection or log out of Udesk
 * depending on server flags. The result is then parsed into a UserBean; if its store differs from
 * the one in Constants.cust, a SwitchStoreEvent is posted before the new bean is saved. Success
 * and error both end by posting a sticky CustomerInfoEvent, so screens learn the outcome whenever
 * they subscribe.
 */
package app.zalletix.model.modelWork;

import android.app.Activity;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.event.CustomerInfoEvent;
import app.zalletix.model.event.SwitchStoreEvent;
import app.zalletix.model.javabean.UserBean;
import app.zalletix.model.javabean.custompage.TabListBean;
import app.zalletix.model.modelWork.productList.GoodsTagModelWork;
import app.zalletix.sdk.IM.UnifiedCustomerService;
import app.zalletix.sdk.rongyun.RongHelper;
import app.zalletix.sdk.udesk.LdyUdeskHelper;
import app.zalletix.utils.SysHelper;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 作用：获取常量信息
 */

public class ConstantsInfoModelWork {
    private static final String UNREAD_RC_MSG = "1";

    /**
     * 获取用户详细信息-等同于获取用户信息
     */
    public void getConstantsInfo(Activity mActivity, PageTypeCallback pageTypeCallback) {
        // Created before the request so the callback can hand it the whole result for the goods
        // tags.
        final GoodsTagModelWork goodsTagModelWork = new GoodsTagModelWork(mActivity);
        // Requests details for the customer id held in Constants; either onResult or onError(int)
        // below handles the response.
        RequestApi.getInstance().getCustomerDetailInfo(Constants.getCustomerId(), new StandardCallback(mActivity, false, false) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                //保存URL
                SysHelper.saveLdyH5Url(analysis.getStringFromResult("html5Url"));
                // 保存信息

                try {
                // Every save from here to the catch is guarded together: an exception in one skips
                // the remaining saves, is printed, and the store check and success event below
                // still run.
                SysHelper.saveCurrentBusinessMobile(mActivity,analysis.getStringFromResult("businessMobile"));
                SysHelper.saveGuiderAlias(mActivity,analysis.getStringFromResult("guiderAlias"));
                SysHelper.saveIsOpenFound(mActivity,analysis.getStringFromResult("isOpenFound"));

                //保存品牌名称、logo
                SysHelper.saveOpenBrand(analysis);
                // 保存品牌分享配置
                SysHelper.setShareBusinessConfig(analysis);
                // 页面刷新间隔配置
                SysHelper.saveHomeRefreshMin(mActivity,analysis.getIntFromResult("homeRefreshMinutes"));
                // 是否开启扫码支付
                SysHelper.setOpenScanCodePay(analysis.getIntFromResult("isOpenScanCodePay") == 1);
                //    是否开启店铺开关
                SysHelper.setOpenStoreSwitch(analysis.getIntFromResult("isOpenStoreSwitch") == 1);
                //    是否开启扫码购买
                SysHelper.setOpenScanPurchase(analysis.getIntFromResult("isOpenScanPurchase") == 1);
                // Only logged here; the same four fields are read again below to build the address
                // string.
                Debug.i("selectedCityPhoneCode", analysis.getStringFromResult("selectedCityPhoneCode"));
                Debug.i("selectedDetailAddress", analysis.getStringFromResult("selectedDetailAddress"));
                Debug.i("selectedLongitude", analysis.getStringFromResult("selectedLongitude"));
                Debug.i("selectedLatitude", analysis.getStringFromResult("selectedLatitude"));
                String addressIndoProduct = "";
                String selectedCityPhoneCode = analysis.getStringFromResult("selectedCityPhoneCode");
                String selectedDetailAddress = analysis.getStringFromResult("selectedDetailAddress");
                String selectedLongitude = analysis.getStringFromResult("selectedLongitude");
                String selectedLatitude = analysis.getStringFromResult("selectedLatitude");
                // Joins city code, detail address, longitude and latitude with commas, in that
                // order; for example 021, Main Road, 121.47 and 31.23 give "021,Main
                // Road,121.47,31.23".
                addressIndoProduct = selectedCityPhoneCode + "," + selectedDetailAddress;
                addressIndoProduct = addressIndoProduct + "," + selectedLongitude;
                addressIndoProduct = addressIndoProduct + "," + selectedLatitude;
                SysHelper.setSelectedAddressInfo(addressIndoProduct);
                PreferencesUtils.putStringPreferences(mActivity, "currentLoginPhone", analysis.getStringFromResult("mobilePhone"));
                SysHelper.setPromotionTagShowType(analysis.getIntFromResult("promotionTagShowType"));
                SysHelper.setSvipUrl(analysis.getStringFromResult("svipUrl"));
                // isSVIP arrives as a string and is parsed; only 1 marks the customer as SVIP.
                SysHelper.setIsSvip(BaseParser.parseInt(analysis.getStringFromResult("isSVIP")) == 1);
                SysHelper.setCardZoneType(analysis.getStringFromResult("cardZoneType"));
                SysHelper.setLiveAccountSufficient(analysis.getStringFromResult("isLiveAccountSufficient"));
                SysHelper.setSelfGuiderId(analysis.getStringFromResult("selfGuiderId"));
                SysHelper.setSelfStoreId(analysis.getStringFromResult("selfStoreId"));

                //设置商品标签
                goodsTagModelWork.setGoodsTag(analysis.getResult());

                //保存会话信息
                if("1".equals(analysis.getStringFromResult("messageStatus"))&&(!RongHelper.getInstance().isRcInit()||!RongHelper.getInstance().isRongConnected()))
                    RongHelper.getInstance().initAndConnRc(SysHelper.getRongIMToken(), SysHelper.getRcIMKey(),null);

                SysHelper.setUdeskAgentId(analysis.getStringFromResult("serviceAgentId"));
                SysHelper.setUdeskGroupId(analysis.getStringFromResult("serviceGroupId"));
                // Only "1" turns the IM service on; the stored flag is read back at once to decide
                // on logout.
                SysHelper.setUdeskStatus(BaseParser.parseInt(analysis.getStringFromResult("isOpenIMService")) == 1);
                // With the service off and the Udesk API already initialised, the current Udesk
                // session is logged out; an uninitialised client is left alone.
                if (!SysHelper.getUdeskStatus() && LdyUdeskHelper.getInstance().isInitApiFinish()){
                    LdyUdeskHelper.getInstance().logoutUdesk();
                }
                //IM统一入口数据保存
                UnifiedCustomerService.getAndSaveParams(analysis);

                // 积分兑换金额配置
                SysHelper.setIsOpenPointsAmountExchange(analysis.getStringFromResult("isOpenPointsAmountExchange"));
                }catch (Exception e){
                    // Caught errors are only printed, so a partial save still ends in the success
                    // event below.
                    e.printStackTrace();
                }

                //该接口是检查应用状态的 如有切换店铺处理 店铺id在请求实体里面 故在此判断
                UserBean userBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), UserBean.class);

                // When parsing gives no bean, the stored user and store stay as they were.
                if(userBean != null){

                    // Starts true so that, with no saved customer in Constants.cust, no switch
                    // event is posted; otherwise it is true only when both store ids are equal.
                    boolean isNeedSwitch = true;
                    if(Constants.cust != null) {
                        // 店铺id相同时无需切换
                        isNeedSwitch = StringUtils.isEquals(Constants.cust.getStoreId(), userBean.getStoreId()) ;
                    }

                    // Posted only when the stored and returned store ids differ, for example
                    // stored S1 and returned S2; the event carries the new store, the H5 switch
                    // flag and the selected city code and coordinates.
                    if(!isNeedSwitch){
                        SwitchStoreEvent event = new SwitchStoreEvent();
                        event.setStoreId(userBean.getStoreId());
                        event.setStoreName(userBean.getStoreName());
                        event.setH5Switch(true);

                        event.setCityCode(analysis.getStringFromResult("selectedCityPhoneCode"));
                        event.setLatitude(analysis.getStringFromResult("selectedLatitude"));
                        event.setLongitude(analysis.getStringFromResult("selectedLongitude"));

                        EventBus.getDefault().post(event);
                    }

                    // Saved after the comparison, because the check above needs the previous store
                    // still in Constants.cust.
                    Constants.saveUserBean(userBean);
                }


                // Posted sticky so a subscriber that registers after the response still receives
                // the outcome.
                CustomerInfoEvent event = new CustomerInfoEvent();
                event.setGetCustomerDetailInfoSuccess(true);
                EventBus.getDefault().postSticky(event);
            }

            @Override
            public void onError(int errorCode) {
                // An error code ends in the same sticky event with the flag false, so screens
                // waiting on customer info still get an answer.
                CustomerInfoEvent event = new CustomerInfoEvent();
                event.setGetCustomerDetailInfoSuccess(false);
                EventBus.getDefault().postSticky(event);
            }
        });
    }


    /**
     * Callbacks for the tab lists and int page types of the found page and the home page.
     */
    public interface PageTypeCallback {

        void foundPageTabs(List<TabListBean> tabListBeans);

        void foundPageType(int type);

        void homePageTabs(List<TabListBean> tabListBeans);

        void homePageType(int type);
    }
}
