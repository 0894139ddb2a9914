/*
 * Shows the guider a user is about to join, using the guide record passed in the launching intent,
 * and lets the user claim that guider. A tap on the join label sends several values to the
 * mobile-login request: the stored mobile number, the password hash (or an empty password for type
 * 2), the business id, the verification code and the area code. On success the callback saves
 * several server settings and parses the result into a user record. Only when that record carries
 * positive business and guider ids does it broadcast a close action, save the user and open the
 * main screen.
 */
package app.zalletix.view.login;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.UserBean;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.sdk.IM.UnifiedCustomerService;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.MainActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.text.encode.MD5Util;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import org.json.JSONException;

public class BrandJoinActivity extends LdyBaseActivity {

    @BindView(R.id.toolbar) androidx.appcompat.widget.Toolbar       toolbar;
    @BindView(R.id.iv_shopLogo) ImageView                           ivShopLogo;
    @BindView(R.id.tv_guideNick) TextView                           tvGuideNick;
    @BindView(R.id.tv_shopName) TextView                            tvShopName;
    @BindView(R.id.tv_shopIntroduction) TextView                    tvShopIntroduction;
    @BindView(R.id.tv_join) TextView                                tvJoin;
    @BindView(R.id.brand_join_sign_tv) TextView                     brandJoinSignTv;

    /**
     * Replaced in onCreate by the parcelable extra, so from then on it is whatever the caller put
     * under that key, and it may be null if the key is absent.
     */
    private GuideBean info = new GuideBean();

    /**
     * Read from the Type extra with 0 as the default; the value 2 makes the request carry an empty
     * password.
     */
    private int type = 0;
    private String verifyCode; //验证码
    /**
     * Filled from SysHelper rather than from the intent, so it holds the area code saved at the
     * time onCreate runs.
     */
    private String phoneAreaCode = "";

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected int setLayoutResId() { return R.layout.activity_brand_join; }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(toolbar, SysHelper.getGuiderAlias(this) + "介绍");
        Intent intent = getIntent();
        info = intent.getParcelableExtra("EXTRA_GUIDE_MESSAGE");
        type = intent.getIntExtra("Type",0);
        verifyCode = getIntent().getStringExtra("verifyCode");
        phoneAreaCode = SysHelper.getPhoneCode(this);
        brandJoinSignTv.setText(SysHelper.getGuiderAlias(this)+"签名");

        StringUtils.setText(tvJoin,"认领专属"+SysHelper.getGuiderAlias(this));
        WelreVioImageLoader.getInstance().loadCircleImage(info.getGuiderLogo(), R.drawable.img_default_guider, ivShopLogo);
        StringUtils.setText(tvGuideNick, info.getGuiderNick());
        String shopSource ;
        // With no business name the label keeps only the prefix, 來自：, instead of being hidden.
        if (!StringUtils.isEmpty(info.getBusinessName())){
            shopSource = "來自：" + info.getBusinessName();
        }else{
            shopSource  = "來自：";
        }
        tvShopName.setText(shopSource);
        // When the notice is empty, the introduction view keeps whatever text the layout gives it.
        if (!StringUtils.isEmpty(info.getGuiderShopNotice())){
            tvShopIntroduction.setText(info.getGuiderShopNotice());
        }
    }

    @OnClick(R.id.tv_join)
    public void onViewClicked() {
        // Does nothing without a guide record or a stored mobile number, since the request needs
        // both.
        if (info == null || StringUtils.isEmpty(Constants.cust.getMobile())) {
            return;
        }

        bindingPhoneAndGuider();
    }

    /**
     * 绑定手机号导购
     */
    private void bindingPhoneAndGuider() {
        String businessId = Constants.getBusinessId();
        String source = Constants.cust.getPassword();
        // The stored password is sent as its MD5 hash, and only type 2 clears it below.
        String pwd = MD5Util.encrypt(source);

        if (type == 2){  //类型为2时，密码传空
            pwd = "";
        }

        // Each callback branch that runs while the activity is alive dismisses the loading
        // indicator shown here.
        showRequestLoading();
        RequestApi.getInstance().getMobileLogin(info.getGuiderCode(), Constants.cust.getMobile(), type, pwd, businessId, verifyCode, phoneAreaCode, new StandardCallback(this, false, false) {
            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                // The response can arrive after the activity is destroyed, and returning early
                // avoids touching its views and dialogs.
                if (isDestroyed()) {
                    return;
                }
                dismissRequestLoading();

                showToast(baseAnalysis.msg());
            }

            @Override
            public void onError(int code) {
                if (isDestroyed()) {
                    return;
                }
                dismissRequestLoading();
                // Only a network-level error shows a toast; any other code just closes the loading
                // indicator.
                if (code == TYPE_VOLLEY_ERROR) {
                    showToast(getErrorToast());
                }
            }

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                if (isDestroyed()) {
                    return;
                }

                dismissRequestLoading();
                showToastLong("绑定成功");

                // These settings are saved before the user record is parsed, so they persist even
                // when parsing yields no user and no navigation follows.
                SysHelper.saveLdyH5Url(baseAnalysis.getStringFromResult("html5Url"));

                //获取并保存客服参数
                UnifiedCustomerService.getAndSaveParams(baseAnalysis);
                SysHelper.saveCurrentBusinessMobile(mContext, baseAnalysis.getStringFromResult("businessMobile"));
                SysHelper.saveOpenBrand(baseAnalysis);
                SysHelper.saveGuiderAlias(mContext, baseAnalysis.getStringFromResult("guiderAlias"));
                // 首页刷新
                int refresh = baseAnalysis.getIntFromResult("homeRefreshMinutes");
                SysHelper.saveHomeRefreshMin(mContext, refresh);

                //IM账号是否已注册过
                if (baseAnalysis.getJson().toString().contains("isExistIMAccount")) {
                    try {
                        int isExistIMAccount = baseAnalysis.getIntFromResult("isExistIMAccount");
                        PreferencesUtils.putIntPreferences(mContext, "IM_ACCOUNT_HAS_CREATE", isExistIMAccount);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                UserBean user = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), UserBean.class);
                if (user == null) {
                    return;
                }

                // The business id arrives as a string and is parsed. Both ids must be above zero,
                // so a result with business id 0 saves the settings but leaves the user on this
                // screen.
                int businessId = BaseParser.parseInt(user.getBusinessId());
                int guiderId = user.getGuiderId();



                if (businessId > 0 && guiderId > 0) {
                    // Qualified with the activity so the call reaches its private no-argument
                    // helper; the broadcast goes out before the user is saved and the main screen
                    // opens.
                    BrandJoinActivity.this.sendBroadcast(); //发送广播
                    Constants.saveUserBean(user);//保存信息
                    //跳转
                    startActivity(new Intent(mContext, MainActivity.class), false);
                    finishAnimation();
                }
            }

        });

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press closes the screen, not key repeats; returning false leaves the
        // event unmarked as handled.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finishAnimation();
        }
        return false;
    }

    /**
     * 发广播
     */
    private void sendBroadcast() {
        Intent intent = new Intent();
        // Any receiver registered for this action string is notified; the intent carries no
        // extras.
        intent.setAction("ACTION_CLOSE_GUIDER_CODE");
        sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
