/*
 * Sets up the one-click phone number page of the gateway auth helper, working through the
 * inherited mActivity and mAuthHelper. It first clears earlier custom layouts and view configs. It
 * then adds a layout whose switch control opens the registration screen. Finally it builds the
 * page's UI config with a registration agreement link, colours, offsets, button text, animations
 * and screen orientation.
 */
package app.zalletix.view.login;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import app.zalletix.R;
import app.zalletix.core.Constants;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.sylarix.androidframe.common.text.StringUtils;

public class CustomXmlConfig extends BaseUIConfig {
    /**
     * configAuthPage reaches the activity and helper through the inherited mActivity and
     * mAuthHelper fields.
     */
    public CustomXmlConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    /**
     * The privacy checkbox stays visible and starts unticked. The number field and login button
     * are placed by bottom offsets of 300 and 200, so the number sits above the button.
     */
    @Override
    public void configAuthPage() {
        //清除自定义布局
        mAuthHelper.removeAuthRegisterXmlConfig();
        // Together with the call above, this clears both kinds of earlier custom config, so a
        // repeated call starts from an empty set instead of adding to it.
        mAuthHelper.removeAuthRegisterViewConfig();
        int screenOrientation;
        // On API level 26 only, the page follows the orientation of the activity behind it; on
        // every other level it is locked to portrait using the sensor.
        if (Build.VERSION.SDK_INT == 26) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        // 添加授权页的自定义布局
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.activity_auth_register, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // findViewById here searches the inflated custom layout. The click starts
                        // the registration screen from the hosting activity, and the listener
                        // itself does not close the auth page.
                        findViewById(R.id.tv_switch).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击自定义按钮跳转到注册页面
                                Intent intent = new Intent(mActivity, RegisterActivity.class);
                                mActivity.startActivity(intent);
                            }
                        });
                    }
                })
                .build());
        String registerUrl;
        // For business packages the shop id is appended as a query value, and a null id becomes
        // empty. For example, with no stored id the link is the H5 base plus
        // /ldyUserRegister?tmallShopId= with nothing after it.
        if (Constants.isBusinessPack()){
            registerUrl = Constants.getLdyH5Url() + "/ldyUserRegister?tmallShopId=" +
                    StringUtils.nullOrStrToEmpty(Constants.getBusinessId());
        }else{
            registerUrl = Constants.getLdyH5Url() + "/ldyUserRegister";
        }

        //自定义授权界面UI
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《用户注册协议》", registerUrl)
                .setAppPrivacyColor(Color.parseColor("#797878"), Color.parseColor("#EC5F58"))
                .setUncheckedImgDrawable(mActivity.getDrawable(R.drawable.img_not_selected))
                .setCheckedImgDrawable(mActivity.getDrawable(R.drawable.img_checkbox_select))
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setSwitchAccHidden(true)
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setLightColor(true)
                //WebView状态栏颜色
                .setWebViewStatusBarColor(0)
                //WebView状态栏颜色
                .setWebViewStatusBarColor(Color.WHITE)
                //文字标题颜色
                .setWebNavTextColor(Color.BLACK)
                //返回按钮图标
                .setWebNavReturnImgDrawable(mActivity.getDrawable(R.drawable.ic_back))
                //导航栏颜色
                .setWebNavColor(Color.WHITE)
                //状态栏颜色
                .setStatusBarColor(0)
                //状态栏UI标志
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                //导航栏文字大小
                .setWebNavTextSizeDp(20)
                .setNumberSizeDp(20)
                .setNumberColor(Color.BLACK)
                .setNumFieldOffsetY_B(300)
                .setLogBtnOffsetY_B(200)
                .setLogBtnText("本机号码一键注册")
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath("page_background_color")
                .setLogoImgPath("mytel_app_launcher")
                //修改按钮图片背景
                .setLogBtnBackgroundDrawable(mActivity.getDrawable(R.drawable.shape_bg_red_circle))
                .setScreenOrientation(screenOrientation)
                .create());
    }
}
