/*
 * Runs the main screen's background data work: each request method hands a StandardCallback to the
 * RequestApi singleton and, on success, writes the parsed result into shared app state through
 * SysHelper, Constants or preferences rather than returning it. Only setShoppingCartNum pushes a
 * value back to the UI, by wrapping its callback in an Rx Observable bound to the activity's
 * lifecycle. getCustomerMineInfo feeds updateCustomerAimInfo, which compares the new guider with
 * the cached customer before replacing it. Most failure callbacks are empty, so a failed request
 * writes nothing.
 */
package app.zalletix.view.homepage.newmain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.center.EventPostCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.UserBean;
import app.zalletix.model.javabean.customer.CustomerCodeBean;
import app.zalletix.model.javabean.customer.NewCustomerMineInfoBean;
import app.zalletix.sdk.rongyun.RongHelper;
import app.zalletix.utils.SysHelper;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class NewMainModel implements NewMainContract.Model {

    /**
     * Fallback tab configuration: five entries with tabType 1 through 5, each with an empty title
     * and empty normal and selected icon URLs.
     */
    private static final String DEFAULT_TAB_JSON = "[{\"title\": \"\",\"iconUrl\": " +
            "{\"normalUrl\": \"\",\"selectedIconUrl\": \"\"},\"tabType\": 1},{\"title\": \"\",\"iconUrl\": " +
            "{\"normalUrl\": \"\",\"selectedIconUrl\": \"\"},\"tabType\": 2},{\"title\": \"\",\"iconUrl\": " +
            "{\"normalUrl\": \"\",\"selectedIconUrl\": \"\"},\"tabType\": 3},{\"title\": \"\",\"iconUrl\": " +
            "{\"normalUrl\": \"\",\"selectedIconUrl\": \"\"},\"tabType\": 4},{\"title\": \"\",\"iconUrl\": " +
            "{\"normalUrl\": \"\",\"selectedIconUrl\": \"\"},\"tabType\": 5}]";

    /**
     * Date-only pattern, so the comparison in updateCustomerLatestInfo ignores the time of day and
     * two checks on the same day compare equal.
     */
    private static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd";

    /**
     * Context kept from construction; getCustomerMineInfo uses it, not the per-call context, for
     * the follow-up profile, IM and preference writes.
     */
    private Context mContext;

    public NewMainModel(Context context) {
        this.mContext = context;
    }

    @Override
    public void updateCustomerLatestInfo(Context context) {
        // String.equals(null) is false, so a stored value that is null or holds any day other than
        // today makes the login-time update below run.
        String strCurrentDate = PreferencesUtils.getStringValue(context, "CUSTOMER_LOGIN_DATE");
        String strToday = new SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.getDefault()).format(new Date());
        if (!strToday.equals(strCurrentDate)) {
            updateCustomerLoginTime(context);
        }
        // Loads the cached customer only when none is held; updateCustomerAimInfo and the
        // presenter's getZipData read Constants.cust directly.
        if (Constants.cust == null) {
            Constants.getCustomer();
        }
    }

    @Override
    public void updateAddress(Context context) {
        RequestApi.getInstance().getAreaList(Constants.getCustomerId(), new StandardCallback(context) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                String result = baseAnalysis.getResult();
                // new JSONObject throws on a malformed result, which leaves onResult through its
                // throws clause; optString gives an empty string when areaList is absent, and that
                // empty string is still saved.
                JSONObject object = new JSONObject(result);
                SysHelper.saveSpeedinessAddress(object.optString("areaList"));
            }

            @Override
            public void onError(int errorType) {

            }
        });
    }

    /**
     * 更新用户最后登录时间
     *
     * @param context 上下文
     */
    @Override
    public void updateCustomerLoginTime(Context context) {
        // A guest gets no request at all.
        if (!Constants.hasLogined()) {
            return;
        }
        RequestApi.getInstance().updateCustomerLoginTime(Integer.toString(Constants.getCustomerId()),
                new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        SysHelper.saveServerTime(baseAnalysis.getStringFromResult("serverTime"));
                    }

                    @Override
                    public void onError(int i) {

                    }
                });
    }

    @Override
    public String getTabItemInfo() {
        String json = getTabJsonDataFromServer();
        // TextUtils.isEmpty treats null and an empty string alike, so either one falls back to
        // DEFAULT_TAB_JSON.
        return TextUtils.isEmpty(json) ? DEFAULT_TAB_JSON : json;
    }

    /**
     * 从服务器获取tab item设置信息
     *
     * @return tab item设置信息的json字符串
     */
    private String getTabJsonDataFromServer() {
        return "";
    }

    @Override
    public void getCustomerMineInfo(Context context) {
        RequestApi.getInstance().getCustomerMineInfo(Constants.getCustomerId(), new StandardCallback(context) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) {
                try {
                    // Any parse or setter failure below jumps to the catch, so every later step,
                    // including saving the user bean, is skipped once an earlier one throws.
                    NewCustomerMineInfoBean bean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), NewCustomerMineInfoBean.class);
                    SysHelper.setIsOpenWallet(bean.getIsOpenWallet());
                    SysHelper.setIsSvip(bean.getIsSVIP());
                    SysHelper.setSvipLabel(bean.getSvipLabel());
                    SysHelper.setSvipName(bean.getSvipName());
                    // The server sends the guide-entry flag as a number; only 1 enables it, while
                    // 0 or any other value disables it.
                    SysHelper.setGuideEntryStatus(bean.getIsShowGuideEntry() == 1);
                    updateCustomerAimInfo(bean, NewMainModel.this.mContext);
                    RongHelper.getInstance().setUserInfoProvider(NewMainModel.this.mContext);
                    PreferencesUtils.putStringPreferences(NewMainModel.this.mContext, "account_password", bean.getPwd());
                } catch (Exception e) {
                    e.printStackTrace();
                    // Routes the failure to the empty onError(int), so a bad payload only leaves a
                    // stack trace.
                    onError(1);
                }
            }

            @Override
            public void onError(int i) {

            }
        });
    }

    private void updateCustomerAimInfo(NewCustomerMineInfoBean bean, Context context) {

        UserBean userBean = new UserBean();
        userBean.setGuiderLogo(bean.getGuiderLogo());
        userBean.setGuiderNick(bean.getGuiderNick());
        userBean.setGuiderBack(bean.getGuiderBack());
        userBean.setBusinessId(bean.getBusinessId());
        userBean.setBusinessName(bean.getBusinessName());
        userBean.setBusinessLogo(bean.getBusinessLogo());
        userBean.setGuiderId(bean.getGuiderIdStr());
        userBean.setStoreId(bean.getStoreIdStr());
        // Compared against Constants.cust before saveUserBean below replaces the stored bean; a
        // guest never triggers the broadcasts because hasLogined() is checked first.
        boolean isReboot = Constants.hasLogined() && userBean.getGuiderId() != Constants.cust.getGuiderId();
        if (isReboot) {
            // Two broadcasts ask listeners to reinitialise IM and to refresh the main activity,
            // the second tagged with from=mefragment.
            context.sendBroadcast(new Intent("ACTION_IM_REINIT"));
            Intent intent = new Intent("ACTION_REFRESH_MAINACTIVITY");
            intent.putExtra("from", "mefragment");
            context.sendBroadcast(intent);
        }
        Constants.saveUserBean(userBean);
    }

    /**
     * context must be an RxAppCompatActivity, because the compose step casts it; any other
     * Activity throws ClassCastException.
     */
    @Override
    public void setShoppingCartNum(final Activity context, final TextView tvCart) {
        RxRequest.rxRequest(context, new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> subscriber) {
                RequestApi.getInstance().getShopCartCount("", "", "", new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        subscriber.onNext(baseAnalysis.getIntFromResult("num"));
                        subscriber.onCompleted();
                    }

                    // A server-side error goes to the Rx error path, where the empty error action
                    // swallows it; onError(int) does not signal the subscriber, so that failure
                    // never emits anything.
                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int errorType) {
                    }
                });
            }
        }).compose(RxSchedulers.<Integer>request((RxAppCompatActivity) context)).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // The count is formatted as text, e.g. 3 becomes "3", and the same number is
                // pushed to other cart views through the event center.
                UIHelper.formatCartNum(tvCart, integer + "");
                EventPostCenter.getInstance().refreshShopCartOtherNum(integer);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    @Override
    public void getCustomerCode(Context context) {
        RequestApi.getInstance().getCustomerCode(new StandardCallback(context) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                CustomerCodeBean customerCodeBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), CustomerCodeBean.class);
                // versionType 0 clears the flag; any non-zero value, e.g. 2, sets it.
                SysHelper.setIsNewUPOS(customerCodeBean.getVersionType() != 0);
            }

            @Override
            public void onError(int errorType) {
            }
        });
    }
}
