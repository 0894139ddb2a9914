/*
 * Bridges page JavaScript to native screens, payments and sharing through one entry point,
 * clickOnAndroid. It takes a numeric action code and a parameter string that is raw text or JSON
 * depending on the code. JavascriptInterface methods are called on a WebView background thread, so
 * each action is posted to a Handler on the constructing thread and runs after the call has
 * already returned. Payment actions keep the latest OrderPayAction so the hosting activity can
 * forward results through onActivityResult. sponId must be set before a payment-success code
 * arrives for it to be passed along.
 */
package app.zalletix.presenter.H5;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.Html;
import android.webkit.JavascriptInterface;

import app.zalletix.R;
import app.zalletix.center.BroadCastManager;
import app.zalletix.center.EventPostCenter;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.sdk.pay.OrderPayAction;
import app.zalletix.sdk.pay.VipPayAction;
import app.zalletix.utils.SysHelper;
import app.zalletix.utils.share.ShareUtil;
import app.zalletix.view.integral.IntegralParadiseActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.common.file.FileOptions;
import com.sylarix.androidframe.common.file.StorageFileManager;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.Debug;

import java.io.File;
import java.util.Random;

import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.view.SingleTipsShareDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidClickJsHandler {

    /**
     * Hosting activity; many actions finish it after launching the next screen, so the web page
     * closes behind them.
     */
    private Activity activity;
    /**
     * Created with no Looper argument, so it binds to the thread that constructs this object; that
     * thread must have a Looper, as the main thread does.
     */
    private Handler mHandler = new Handler();
    /**
     * Holds only the most recent order payment; each orderPay call replaces it, so
     * onActivityResult reaches just that one.
     */
    private OrderPayAction payAction;
    /**
     * Passed to the payment-success screen for codes 6 and 9; it stays null until setSponId is
     * called.
     */
    private String sponId;

    public AndroidClickJsHandler(Activity activity) {
        this.activity = activity;
    }


    public void setSponId(String sponId) {
        this.sponId = sponId;
    }

    @JavascriptInterface
    public int clickOnAndroid(final int type, final String params) {
        // Posting moves the UI work off the JavaScript thread, because activities, dialogs and
        // views must be touched on the main thread.
        mHandler.post(new Runnable() {
            public void run() {
                switch (type) {
                    case 4:
                        activity.finish();
                        break;
                    case 10:
                        if (!StringUtils.isEmpty(params)) {
                            // The flag is written before parsing, so it stays set even when the
                            // JSON is malformed or lacks a key and the cart screen never opens.
                            PreferencesUtils.putBooleanPreferences(activity, "REFRESH_WEB_VIEW", true);
                            try {
                                JSONObject jsonObject = new JSONObject(params);
                                // getString throws when a key is missing, so both businessId and
                                // storeId are required.
                                String businessId = jsonObject.getString("businessId");
                                String storeId = jsonObject.getString("storeId");
                                UIHelper.startShoppingCart(activity, businessId, storeId);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 7:
                        EventPostCenter.getInstance().refreshShopCartList();
                        break;
                    case 8:
                        BroadCastManager.refreshProDetailInfo(activity);
                        break;
                    case 6:
                        // Codes 6 and 9 open the same success screen and differ only in the third
                        // argument: 1 here and 0 for code 9.
                        UIHelper.startPaySucceed(activity, params, 1, true, sponId);
                        activity.finish();
                        break;
                    case 9:
                        UIHelper.startPaySucceed(activity, params, 0, true, sponId);
                        activity.finish();
                        break;
                    case 14:
                        goScanEatActivity(params);
                        break;
                    case 15:
                        memberOrderPay(1, type, params);
                        break;
                    case 16:
                        memberOrderPay(2, type, params);
                        break;
                    case 60:
                        // Saves 60 under cloud_pay_type in shared preferences before the payment
                        // starts.
                        SPUtils.getInstance().put("cloud_pay_type",60);
                        orderPay(60,type, params);
                        break;
                    case 5:
                        // The -1 never reaches the payment, because for code 5 orderPay replaces
                        // it with the payType read from the JSON.
                        orderPay(-1,type,params);
                        break;
                    case 11:
                        UIHelper.startOrderList(activity, 1);
                        activity.finish();
                        break;
                    case 13:
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(activity, IntegralParadiseActivity.class);
                        activity.startActivity(intent);
                        break;
                    case 12:
                        UIHelper.startOrderDetail(activity, params);
                        break;
                    case 19:// 福利中心卡券列表页面 分享有礼
                        welfareStampsShare(params);
                        break;
                    case 1:
                        orderPay(1,type,params);
                        break;
                    case 2:
                        orderPay(2,type,params);
                        break;
                    case 17:
                        memberShare();
                        break;
                    default:
                        break;
                }
            }
        });
        if (type == 10) {
            return 1;
        }
        return -1;
    }

    /**
     * For every code except 5, params is the order number itself and payBusinessType stays 0, so
     * code 1 with "A100" calls orderNewPay(2, 1, "A100", 0, ...). For code 5,
     * {"orderNo":"A100","payBusinessType":3,"payType":2} gives orderNewPay(2, 2, "A100", 3, ...).
     * Empty params does nothing, and a missing JSON key is caught and logged with no payment
     * started.
     */
    private void orderPay(int payType, int type, String params) {
        if (!StringUtils.isEmpty(params)) {
            try {
                String orderNo = params;
                int payBusinessType = 0;
                // type 5 carries the order info as JSON
                if (type == 5) {
                    JSONObject jsonObject = new JSONObject(params);
                    orderNo = jsonObject.getString("orderNo");
                    payBusinessType = jsonObject.getInt("payBusinessType");
                    payType = jsonObject.getInt("payType");
                }
                payAction = new OrderPayAction(activity);
                payAction.orderNewPay(2, payType, orderNo, payBusinessType, "", "", null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The hosting activity must call this from its own onActivityResult; before any order payment
     * payAction is null and results are dropped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (payAction != null) {
            payAction.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Passes params unparsed to VipPayAction, with payType 1 for code 15 or 2 for code 16; empty
     * params starts nothing.
     */
    private void memberOrderPay(int payType, int type, String params) {
        if (!StringUtils.isEmpty(params)) {
            VipPayAction vipPayAction = new VipPayAction(activity);
            vipPayAction.vipPay(params,payType);
        }
    }

    private void startProductDetail(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String proId = jsonObject.optString("itemId");
            String storeId = jsonObject.optString("storeId");
            Debug.i("startProductDetailStoreId", "" + storeId);
            UIHelper.startGoodsDetail(activity, proId, storeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * All four keys are required. If any is missing, the exception is logged and the activity
     * stays open, because finish comes only after the launch.
     */
    private void goScanEatActivity(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String storeId = jsonObject.getString("storeId");
            String storeName = jsonObject.getString("storeName");
            String storeNo = jsonObject.getString("storeNo");
            String isOpenTableManage = jsonObject.getString("isOpenTableManage");
            UIHelper.goScanEatActivity(activity, storeId, storeName, storeNo, isOpenTableManage);
            activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a member invitation share. The bundled member image is written as a JPEG into the
     * share storage file and used as the thumbnail, with the default image URL as a fallback when
     * saving fails.
     */
    private void memberShare() {
        FileOptions fileOptions = new FileOptions();
        fileOptions.setFileType(StorageFileManager.TYPE_SHARE);
        fileOptions.setFileName("share_logo.jpg");
        File mFile = StorageFileManager.findFile(activity, fileOptions);
        FileUtils.createOrExistsFile(mFile);
        Bitmap mSrcBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_member_share);
        boolean status = ImageUtils.save(mSrcBitmap, mFile, Bitmap.CompressFormat.JPEG);
        String defaultImageUrl = Constants.getDefaultImageUrl();
        // Loads the cached customer when absent, because its business and store ids fill the link
        // below.
        if (Constants.cust == null) {
            Constants.getCustomer();
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Five random digits, each 0 to 9, form a path suffix such as home_04817; leading zeros
        // are kept because the digits are appended as text.
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            stringBuilder.append(random.nextInt(10));
        }
        StringBuffer target = new StringBuffer(Constants.getLdyH5Url())
                .append(String.format("/home_" + stringBuilder.toString() + "?tmallShopId=%s&storeId=%s&&fromType=5",
                        StringUtils.nullOrStrToEmpty(Constants.cust.getBusinessId()),
                        StringUtils.nullOrStrToEmpty(Constants.cust.getStoreId())))
                .append(H5UrlCommonParams.getCommonParam());

        String title = "加入【" + activity.getString(R.string.app_name) + SysHelper.getSvipLabel() + "】，享专属会员特权";
        String targetUrl = target.toString();
        // The local file path when the JPEG was saved, otherwise the default remote image URL.
        String thumUrl = status ? mFile.getAbsolutePath() : defaultImageUrl;
        String content = "开通" + SysHelper.getSvipLabel() + "会员，超多专属商品任君挑选，优享尊贵" + SysHelper.getSvipLabel() + "会员权益";

        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(title);
        shareBean.setContent(content);
        shareBean.setImageDesc(thumUrl);
        shareBean.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(targetUrl));
        ShareUtil.share(activity, shareBean, SharePlatformCenter.getSharePlatform(shareBean), null, null);

    }

    private void goMyCardDetail(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String storeId = jsonObject.getString("storeId");
            UIHelper.goMyCardDetail(activity, storeId);
            activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares a coupon link for the couponDetailId in params, together with a tips dialog whose
     * text is the HTML in appShareDialogMsg. All four JSON keys must exist, or the exception is
     * caught and nothing is shared. The values of appShareTitle and appShareContent are then
     * replaced by text built from the business name.
     */
    private void welfareStampsShare(String params) {
        if (!StringUtils.isEmpty(params)) {
            try {
                // The customer must be loaded before its logo and business name are read below.
                if (Constants.cust == null) {
                    Constants.getCustomer();
                }
                JSONObject jsonObject = new JSONObject(params);
                String title = jsonObject.getString("appShareTitle");
                String content = jsonObject.getString("appShareContent");
                String dialogTip = jsonObject.getString("appShareDialogMsg");
                String couponDetailId = jsonObject.getString("couponDetailId");
                // The business logo when present, otherwise the default image URL.
                String thumUrl = StringUtils.isEmpty(Constants.cust.getBusinessLogo()) ? Constants.getDefaultImageUrl() : Constants.cust.getBusinessLogo();

                StringBuffer target = new StringBuffer(Constants.getLdyH5Url())
                        .append(String.format("/coupon/vacToGet?couponDetailId=%s", StringUtils.nullOrStrToEmpty(couponDetailId)))
                        .append(H5UrlCommonParams.getCommonParam());
                title = "快来领取" + Constants.cust.getBusinessName() + "的优惠券吧！";
                content = "领取" + Constants.cust.getBusinessName() + "的优惠券吧，购物直接抵用，快来领取吧~";

                ShareBean shareBean = new ShareBean();
                shareBean.setTitle(title);
                shareBean.setContent(content);
                shareBean.setImageDesc(thumUrl);
                shareBean.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(target.toString()));

                // The dialog is handed to ShareUtil.share along with the platform list;
                // memberShare passes null in that position instead.
                SingleTipsShareDialog centerShareDialog = new SingleTipsShareDialog(activity);
                centerShareDialog.setTip(Html.fromHtml(dialogTip));
                ShareUtil.share(activity, shareBean, SharePlatformCenter.getSharePlatform(shareBean), centerShareDialog, null);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
