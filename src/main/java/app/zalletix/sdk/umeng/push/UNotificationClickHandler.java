/*
 * Routes taps on custom-action push notifications to app screens. dealWithCustomAction reads the
 * message's "extra" object and reports its instruction id through getNotificationStatistics. It
 * then tests payload keys in a fixed priority order and opens the screen of the first match, so
 * the order of the checks decides which screen wins when a payload carries several keys. The two
 * private helpers build intents from the context given to the constructor, while
 * dealWithCustomAction uses the context passed in by the push library. A JSONException during
 * routing is logged and leaves the user where they are.
 */
package app.zalletix.sdk.umeng.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.zalletix.api.RequestApi;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.presenter.H5.WebPageHandlePresenter;
import app.zalletix.sdk.rongyun.RongHelper;
import app.zalletix.sdk.udesk.LdyUdeskHelper;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.MainActivity;
import app.zalletix.view.bargain.BargainDetailActivity;
import app.zalletix.view.commission.NewMyCommissionActivity;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.coupon.VoucherDetailNewActivity;
import app.zalletix.view.group.GroupOnActivity;
import app.zalletix.view.groupEarn.GroupEarnActivity;
import app.zalletix.view.integral.IntegralDetailActivity;
import app.zalletix.view.integral.IntegralParadiseActivity;
import app.zalletix.view.integral.SignInActivity;
import app.zalletix.view.liveShow.NewLiveShowChannelListViewActivity;
import app.zalletix.view.liveShow.realtime.LiveShowRealTimeActivity;
import app.zalletix.view.login.WelcomeActivity;
import app.zalletix.view.message.MyMsgDetailActivity;
import app.zalletix.view.offlineActivities.MyOfflineActivityDetailActivity;
import app.zalletix.view.offlineActivities.OffLineActivitiesListActivity;
import app.zalletix.view.order.refundOrder.RefundGoodsOrderDetailsActivity;
import app.zalletix.view.product.productList.NewNationalPavilionActivity;
import app.zalletix.view.product.productList.goodsCategoryLevel.NewGoodsCategoryLevelActivity;
import app.zalletix.view.storeService.MyServiceActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;
import com.sylarix.udesk.PreferenceHelper;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

import udesk.core.UdeskConst;

public class UNotificationClickHandler extends UmengNotificationClickHandler {
    /**
     * Set once by the constructor. Only intentCouponDetail and intentGoodsSecondary use it;
     * dealWithCustomAction uses its own context parameter instead.
     */
    private Context context;

    public UNotificationClickHandler(Context context) {
        this.context = context;
    }


    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        JSONObject json = msg.getRaw();
        Log.i("push_action_deal",json.toString());
        try {
            // getJSONObject throws when "extra" is missing or is not an object. The catch at the
            // end then ends handling before statistics are sent or any screen opens.
            JSONObject jsonObject = json.getJSONObject("extra");
            // optString returns an empty string for an absent key. Each isEmpty test below
            // therefore means "the key is present with a non-empty value".
            String type = jsonObject.optString("noti_type");//通知类型
            String integralPage  = jsonObject.optString("noti_integralPage");//跳转到积分页面
            String cityPartnerPage  = jsonObject.optString("noti_cityPartnerPage");//跳转到城市合伙人页面
            String agentRechargePage = jsonObject.optString("noti_agentRechargePage");//跳转到代理充值页面
            String gqIndexPage = jsonObject.optString("noti_gqIndexPage");//跳转到共创页面
            String inegralTaskPage = jsonObject.optString("noti_inegralTaskPage");//跳转到积分任务页面
            String liveRoomPage = jsonObject.optString("noti_liveRoomPage");//跳转到直播间页面
            String withdrawPage = jsonObject.optString("noti_withdrawPage");//跳转到提现到微信页面
            String gwhb = jsonObject.optString("noti_gwhb");//购物红包
            String pushSound = jsonObject.optString("push_sound");//push_sound
            String freeAmount = jsonObject.optString("free_amount");//free_amount
            String pushInstructionId = jsonObject.optString("push_instruction_id");//push统对外调取的后端指令Id
            String bbpPage = jsonObject.optString("noti_bbpPage");//爆爆赚页面

            // Runs before any routing, so the tap is reported even for payloads stopped by the
            // push_sound check or matching no key.
            getNotificationStatistics(context,pushInstructionId);

            // A non-empty push_sound ends handling right after the statistics call, even if the
            // payload also names a page.
            if (!StringUtils.isEmpty(pushSound)) {
                return;
            }

            // From here most branches open one screen and return, so the first matching key wins.
            // For example, a payload with both noti_gwhb and noti_bbpPage opens MainActivity with
            // the wallet extras and never reaches the bbpPage check.
            if (!StringUtils.isEmpty(gwhb)){
                Intent intent = new Intent();
                intent.setClass(context, MainActivity.class);
                intent.putExtra("isShowWallet",true);
                // freeAmount is forwarded as text and is an empty string when the payload has no
                // free_amount.
                intent.putExtra("freeAmount",freeAmount);
                // The supplied context is not guaranteed to be an Activity, and starting an
                // activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. Each intent
                // built in this class sets it for that reason.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }

            if (!StringUtils.isEmpty(bbpPage)){
                Intent intent = new Intent();
                intent.setClass(context, GroupEarnActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isHomeShowMore",true);
                context.startActivity(intent);
                return;
            }

            if (!StringUtils.isEmpty(withdrawPage)){
                Intent intent = new Intent();
                intent.setClass(context, NewMyCommissionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }

            if (!StringUtils.isEmpty(cityPartnerPage)){
                // The three page keys handled here pass their raw value to
                // UIHelper.startThirdPartFunPage. Because of the check order, cityPartnerPage wins
                // over gqIndexPage, and gqIndexPage wins over inegralTaskPage.
                UIHelper.startThirdPartFunPage(context,cityPartnerPage);
                return;
            }

            if (!StringUtils.isEmpty(gqIndexPage)){
                UIHelper.startThirdPartFunPage(context,gqIndexPage);
                return;
            }

            if (!StringUtils.isEmpty(inegralTaskPage)){
                UIHelper.startThirdPartFunPage(context,inegralTaskPage);
                return;
            }

            if (!StringUtils.isEmpty(integralPage)){
                Intent intent = new Intent();
                intent.setClass(context, IntegralParadiseActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }

            if (!StringUtils.isEmpty(agentRechargePage)){
                //会员开通模块
                Intent intent = new Intent();
                intent.setClass(context, MainActivity.class);
                intent.putExtra("isChangeVip",true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }

            if (!StringUtils.isEmpty(liveRoomPage)){
                // Any live room already in the stack is finished first, so the room named by
                // liveId replaces it instead of stacking a second live screen on top.
                if (ActivityUtils.isActivityExistsInStack(LiveShowRealTimeActivity.class)){
                    ActivityUtils.finishActivity(LiveShowRealTimeActivity.class);
                }
                Intent intent = new Intent(context,LiveShowRealTimeActivity.class);
                intent.putExtra("liveId",liveRoomPage);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }

            if (type != null && "sendCoupon".equals(type)) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, MainActivity.class);
                context.startActivity(intent);
            }

            if (type != null && "couponExipre".equals(type)) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, NewCouponActivity.class);
                context.startActivity(intent);
            }
            // Type checks are exact, case-sensitive string matches against noti_type.
            if (type != null && "signTips".equals(type)) {
                Intent intent = new Intent(context,SignInActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
            if(!StringUtils.isEmpty(jsonObject.optString("noti_hotActiveInfo"))){
                // The value is tested with optString and then read with getString. Once optString
                // is non-empty, getString finds the key and does not throw.
                UIHelper.startArticleDetail(context,jsonObject.getString("noti_hotActiveInfo"));
                        return;
            }
            if (!StringUtils.isEmpty(jsonObject.optString("noti_customUrl"))){
                //自定义页的跳转发送为一个字符串，其中包含pageId和title。然而需要将其进行分割
                String url = jsonObject.getString("noti_customUrl");
                // split takes a regex, but "!@#" contains no special characters, so it splits on
                // that literal text. For example, "A!@#B" gives parts ["A","B"], and the call
                // becomes startSelfCustomPage("B","A").
                String[] parts = url.split("!@#");
                // A value without the delimiter yields one part, so no page opens. The return
                // still ends handling.
                if (parts.length > 1) {
                    new WebPageHandlePresenter(context).startSelfCustomPage(parts[1], parts[0]);
                }
                return;
            }
            if (!StringUtils.isEmpty(jsonObject.optString("noti_sysMessage"))) {
                //我的消息点
                String msgId = jsonObject.getString("noti_sysMessage");
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("messageId", BaseParser.parseInt(msgId));
                intent.setClass(context, MyMsgDetailActivity.class);
                context.startActivity(intent);
                return;
            }

            if (!StringUtils.isEmpty(jsonObject.optString("noti_sendCoupon"))) {
                //领取成功
                int couponType = jsonObject.optInt("noti_sendCoupon");
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("CouponType", couponType);
                intent.setClass(context, NewCouponActivity.class);
                context.startActivity(intent);
                return;
            }
            if (!StringUtils.isEmpty(jsonObject.optString("noti_sendGoods"))) {
                //订单发货
                String[] array = jsonObject.optString("noti_sendGoods").split(",");
                // Only the text before the first comma becomes the order id. For example,
                // "1001,A77" opens order 1001, and a value with no comma is used whole.
                String orderId = array[0];
                String orderNo = array.length > 1 ? array[1] : "";
                UIHelper.startOrderDetail(context,orderId);
                return;
            }
            if (!StringUtils.isEmpty(jsonObject.optString("noti_returnGoods"))) {
                //退货进展
                String id  = jsonObject.optString("noti_returnGoods");
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isPush",true);
                // The return id is passed on as the raw payload string, alongside isPush=true.
                intent.putExtra("return_goods_id",id);
                intent.setClass(context, RefundGoodsOrderDetailsActivity.class);
                context.startActivity(intent);
                return;
            }
            if ( !StringUtils.isEmpty(jsonObject.optString("noti_refundMoney"))) {
                //退款进展
                UIHelper.startRefundDetail(context,jsonObject.optString("noti_refundMoney"));
                return;
            }
            if ( !StringUtils.isEmpty(type) && "getIntegral".equals(type)){
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, IntegralDetailActivity.class);
                context.startActivity(intent);
                return;
            }

            if (!StringUtils.isEmpty(type) && "birthday".equals(type)){
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context,MainActivity.class);
                context.startActivity(intent);
                return;
            }

            if (!StringUtils.isEmpty(jsonObject.optString("noti_walfareCoupon"))) {
                //社群福利
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // This key (noti_walfareCoupon) opens the coupon list filtered to type 5. The
                // similarly spelled noti_welfareCoupon further down opens a single coupon record
                // instead.
                intent.putExtra("CouponType", 5);
                intent.setClass(context, NewCouponActivity.class);
                context.startActivity(intent);
                return;
            }
            if (!StringUtils.isEmpty(jsonObject.optString("noti_expireService"))) {
                //服务到期
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, MyServiceActivity.class);
                context.startActivity(intent);
                return;
            }
            if (!StringUtils.isEmpty(jsonObject.optString("noti_orderPickedUp"))) {
                //订单取货
                String id = jsonObject.optString("noti_orderPickedUp");
                UIHelper.startOrderDetail(context,id);
                return;
            }

            if (!StringUtils.isEmpty(jsonObject.optString("noti_cashCoupon"))) {
                //代金券
                intentCouponDetail(jsonObject.optString("noti_cashCoupon"),1);
                return;
            }
            if (!StringUtils.isEmpty(jsonObject.optString("noti_disCountCoupon"))) {
                //折扣券
                intentCouponDetail(jsonObject.optString("noti_disCountCoupon"),3);
                return;
            }
            if (!StringUtils.isEmpty(jsonObject.optString("noti_giftCoupon"))) {
                //兑换券
                intentCouponDetail(jsonObject.optString("noti_giftCoupon"),4);
                return;
            }
            if (!StringUtils.isEmpty(jsonObject.optString("noti_welfareCoupon"))) {
                //福利券
                intentCouponDetail(jsonObject.optString("noti_welfareCoupon"),5);
                return;
            }
            if (!StringUtils.isEmpty(jsonObject.optString("noti_expireCashCoupon"))) {
                //代金券过期
                intentCouponDetail(jsonObject.optString("noti_expireCashCoupon"),1);
                return;
            }
            if (!StringUtils.isEmpty(jsonObject.optString("noti_expireDisCountCoupon"))) {
                //折扣券过期
                intentCouponDetail(jsonObject.optString("noti_expireDisCountCoupon"),3);
                return;
            }
            if (!StringUtils.isEmpty(jsonObject.optString("noti_expireGiftCoupon"))) {
                //兑换券过期
                intentCouponDetail(jsonObject.optString("noti_expireGiftCoupon"),4);
                return;
            }
            if (!StringUtils.isEmpty(jsonObject.optString("noti_expireWelfareCoupon"))) {
                //福利券过期
                intentCouponDetail(jsonObject.optString("noti_expireWelfareCoupon"),5);
                return;
            }
            if (!StringUtils.isEmpty(jsonObject.optString("noti_failGroupActivity"))) {
                //拼团失败
               UIHelper.startGroupOnDetail(context,jsonObject.optString("noti_failGroupActivity"),3);
                return;
            }
            if (!StringUtils.isEmpty(jsonObject.optString("noti_successGroupActivity"))) {
                //拼团成功
                UIHelper.startOrderDetail(context,jsonObject.optString("noti_successGroupActivity"));
                return;
            }


            // From here on the checks form one else-if chain, so at most one branch runs. Several
            // branches search the whole JSON text for the key name rather than reading the key. A
            // key matched this way with an empty value still takes its branch and blocks every
            // later one. For example, {"noti_allCustomer":"","noti_msgGroup":"1"} opens nothing.
            if (jsonObject.toString().contains("noti_allCustomer")
                    )
            {   //进入APP
                if (!StringUtils.isEmpty(jsonObject.optString("noti_allCustomer"))) {
                    // When the app is already started the tap is absorbed. Otherwise the app is
                    // entered through WelcomeActivity.
                    if(App.getContext().isAppStart()) {
                        return;
                    }
                    Intent intent =  new Intent(context,
                            WelcomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else if (jsonObject.toString().contains("noti_msgHome")) {
                if (!StringUtils.isEmpty(jsonObject.optString("noti_msgHome"))) {
                    Intent intent =  new Intent(context,
                            MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else if (!StringUtils.isEmpty(jsonObject.optString("noti_msgBrandZone"))) {
                // The zone id comes from the payload and the store id from Constants.cust. Both
                // are converted with BaseParser.parseInt.
                UIHelper.startBrandPrefecture(context, BaseParser.parseInt(jsonObject.getString("noti_msgBrandZone")), BaseParser.parseInt(Constants.cust.getStoreId()),"");
            } else if (!StringUtils.isEmpty(jsonObject.optString("noti_msgNationHall"))) {
                String countryID = jsonObject.getString("noti_msgNationHall");
                Intent intent = new Intent(context, NewNationalPavilionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The store id comes from SysHelper rather than the payload and is sent as a
                // string together with the country id.
                intent.putExtra("storeId", String.valueOf(SysHelper.getCurrentStoreId(context)));
                intent.putExtra("CountryId", countryID);
                context.startActivity(intent);
            } else if (!StringUtils.isEmpty(jsonObject.optString("noti_msgPromotion"))) {
            	//跳转到单页活动页面
            	String activityId = jsonObject.getString("noti_msgPromotion");
                UIHelper.startPromotionItemActivity(context, activityId, Constants.cust.getStoreId());
            } else if (jsonObject.toString().contains("noti_msgGroup")) {
                //跳转拼团活动页面
            	Intent intent =  new Intent(context, GroupOnActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (jsonObject.toString().contains("noti_msgItemDetail") && !StringUtils.isEmpty(jsonObject.optString("noti_msgItemDetail"))) {
                //商品详情
                UIHelper.startGoodsDetail(context, jsonObject.getString("noti_msgItemDetail"));

            } else if(jsonObject.toString().contains("noti_msgArticleDetail") && !StringUtils.isEmpty(jsonObject.optString("noti_msgArticleDetail"))) {
            	UIHelper.startArticleDetail(context, jsonObject.getString("noti_msgArticleDetail")+"");
            }else if (jsonObject.toString().contains("noti_msgFirstCategory") && !StringUtils.isEmpty(jsonObject.optString("noti_msgFirstCategory"))) {
            	String msgFirstCategory = jsonObject.getString("noti_msgFirstCategory");
            	// The category value must itself be JSON text. If it is not valid JSON, this
            	// throws into the catch and nothing opens.
            	JSONObject jsonObjects = new JSONObject(msgFirstCategory);
            	intentGoodsSecondary(jsonObjects,1);
            } else if (jsonObject.toString().contains("noti_msgSecondCategory")  && !StringUtils.isEmpty(jsonObject.optString("noti_msgSecondCategory"))) {
            	String msgSecondCategory = jsonObject.getString("noti_msgSecondCategory");
            	JSONObject jsonObjects = new JSONObject(msgSecondCategory);
            	intentGoodsSecondary(jsonObjects,2);
            } else if (jsonObject.toString().contains("noti_msgThirdCategory")  && !StringUtils.isEmpty(jsonObject.optString("noti_msgThirdCategory"))) {
            	String msgThirdCategory = jsonObject.getString("noti_msgThirdCategory");
            	JSONObject jsonObjects = new JSONObject(msgThirdCategory);
            	intentGoodsSecondary(jsonObjects,3);
            } else if (jsonObject.toString().contains("noti_msgLiveTrailer")  && !StringUtils.isEmpty(jsonObject.optString("noti_msgLiveTrailer"))) {
                //noti_msgLiveTrailer:直播预告消息点击跳转
                String liveTrailerId = jsonObject.optString("noti_msgLiveTrailer");
            	context.startActivity(new Intent(context, NewLiveShowChannelListViewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (jsonObject.toString().contains("noti_quickDelivery")) {
            	
            	// noti_quickDelivery, noti_nextDayService, noti_customPage and noti_activityList
            	// match on the key text alone, so an empty value still opens their screens.
            	UIHelper.startSpess(context);
            } else if (!StringUtils.isEmpty(jsonObject.optString("noti_package"))) {
            	
            	UIHelper.startOneOfferPage(context, BaseParser.parseInt(jsonObject.getString("noti_package")));
            } else if (jsonObject.toString().contains("noti_nextDayService")) {
            	
            	UIHelper.startNextDay(context);
            } else if (!StringUtils.isEmpty(jsonObject.optString("noti_fullReduce"))) {
            	
            	UIHelper.startProFullCut(context, jsonObject.optString("noti_fullReduce"));
            } else if (jsonObject.toString().contains("noti_customPage")) {
            	
            	// If the key appears only inside some other value, optString returns empty and the
            	// custom page is started with an empty id.
            	UIHelper.startCustomPage(context, jsonObject.optString("noti_customPage"),"");
            } else if (jsonObject.toString().contains("noti_activityList")) {
                //活动列表
            	context.startActivity(new Intent(context,OffLineActivitiesListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if(!StringUtils.isEmpty(jsonObject.optString("noti_activityDetail"))){
            	//活动详情
            	UIHelper.startActivityDetail(context,jsonObject.getString("noti_activityDetail"));
            }else if(!StringUtils.isEmpty(jsonObject.optString("noti_customerActivityDetail"))){//下线活动详情
                Intent intent = new Intent(context, MyOfflineActivityDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("ACTIVITY_DETAIL_ID", jsonObject.getString("noti_customerActivityDetail"));
                context.startActivity(intent);
            }else if (!StringUtils.isEmpty(jsonObject.optString("noti_bargainDetail"))){//砍价详情
                String bargainDetailId = jsonObject.optString("noti_bargainDetail");
               Intent intent = new Intent(context,BargainDetailActivity.class);
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               intent.putExtra("bargainDetailId",bargainDetailId);
               context.startActivity(intent);
            }else if(!StringUtils.isEmpty(jsonObject.optString("noti_bargainOrderDetail"))) {
                UIHelper.startOrderDetail(context,jsonObject.optString("noti_bargainOrderDetail"));
            }else if ( !StringUtils.isEmpty(jsonObject.optString("noti_udesk"))) {
                //进入udesk聊天页面
                String udesk_Domain = PreferenceHelper.readString(context,UdeskConst.SharePreParams.Udesk_Domain, UdeskConst.SharePreParams.Udesk_Domain);
                String udesk_Key = PreferenceHelper.readString(context,UdeskConst.SharePreParams.Udesk_App_Key, UdeskConst.SharePreParams.Udesk_App_Key);
                String udesk_Id = PreferenceHelper.readString(context,UdeskConst.SharePreParams.Udesk_App_Id, UdeskConst.SharePreParams.Udesk_App_Id);
                LdyUdeskHelper.getInstance().setAppInfo(context, udesk_Domain, udesk_Key, udesk_Id);
                LdyUdeskHelper.getInstance().entryChat();
            }else if ( !StringUtils.isEmpty(jsonObject.optString("noti_customerOffilineMsg"))) {
                RongHelper.getInstance().startPrivateChat(context, jsonObject.optString("noti_customerOffilineMsg"), true);
            }
        } catch (JSONException e1) {
            // Only JSONException is caught. Other runtime exceptions raised while starting screens
            // propagate to the caller.
            e1.printStackTrace();
        }

    }

    /**
     * Opens VoucherDetailNewActivity for one coupon record using the constructor's context.
     * setFlags replaces all flags, leaving only FLAG_ACTIVITY_NEW_TASK, and couponCode is always
     * sent as an empty string.
     */
    private void intentCouponDetail(String recordId, int couponType) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, VoucherDetailNewActivity.class);
        intent.putExtra("recordId", recordId);
        intent.putExtra("CouponType", couponType);
        intent.putExtra("couponCode", "");
        context.startActivity(intent);
    }

    /**
     * Opens the category screen from an object whose CategoryInfo value is JSON text, for example
     * {"CategoryInfo":"{\"FirstCategoryId\":\"3\",\"FirstCategoryName\":\"Food\",\"SecondCategoryName\":\"Snacks\"}"}.
     * The level i, from 1 to 3, decides the single extra added beyond the two ids. Any other value
     * adds none.
     */
    private void intentGoodsSecondary(JSONObject jsonObject,int i){
    	try {
    		// getString also returns the JSON text of a nested object, so CategoryInfo can arrive
    		// either as a string or as an embedded object.
    		String categoryInfoStr = jsonObject.getString("CategoryInfo");
        	JSONObject categoryInfoJson = new JSONObject(categoryInfoStr);
        	// FirstCategoryId and both names are required: a missing one throws into the catch and
        	// the screen stays closed. The second and third ids fall back to "0".
        	String FirstCategoryId = categoryInfoJson.getString("FirstCategoryId");
        	String SecondCategoryId = categoryInfoJson.optString("SecondCategoryId","0");
        	String FirstCategoryName = categoryInfoJson.getString("FirstCategoryName");
        	String SecondCategoryName = categoryInfoJson.getString("SecondCategoryName");
        	String ThreeCategoryId = categoryInfoJson.optString("ThirdCategoryId","0");//三级id
        	Intent intent = new Intent(context, NewGoodsCategoryLevelActivity.class);
        	intent.putExtra("firstLevelId", FirstCategoryId);
        	intent.putExtra("secondLevelId", SecondCategoryId);
        	// The first-level id and second-level id are always sent. Level 1 adds only the first
        	// name, level 2 only the second name, and level 3 only the third id.
        	switch (i) {
    		case 1://一级
    			intent.putExtra("firstLevelName", FirstCategoryName);
    			break;
    		case 2://二级
    			intent.putExtra("secondLevelName", SecondCategoryName);
    			break;
    		case 3://三级
    			intent.putExtra("threeLevelId", ThreeCategoryId);
    			break;

    		}
        	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	context.startActivity(intent);
		}catch (JSONException e) {
			e.printStackTrace();
		}
    }


    /**
     * Reports a notification tap to the backend by its instruction id. An empty id sends nothing.
     * The callback only logs the result or the error code, so the outcome never changes which
     * screen the tap opens.
     */
    public void getNotificationStatistics(Context context,String instructionId){

        if (StringUtils.isEmpty(instructionId)){
            return;
        }

        RequestApi.getInstance().getNotificationStatistics(instructionId, new StandardCallback(context,false,false){

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                Log.i("fjweajfi", "onResult: " + new Gson().toJson(baseAnalysis));
            }

            @Override
            public void onError(int i) {
                Log.i("fjweajfi", "onError: " + i);
            }
        });
    }
}
