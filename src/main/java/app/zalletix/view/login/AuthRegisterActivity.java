/*
 * Runs one-tap phone registration: it asks the server for an SDK secret, starts the phone-number
 * auth SDK with it, shows the SDK's authorization page, and sends the token the SDK returns back
 * to the server to register the phone. Control goes from onCreateMvp to the presenter's
 * getAuthToken, then to getAuthToken here, which calls sdkInit, BaseUIConfig.init and oneKeyLogin
 * in turn; the token listener then calls getResultWithToken, the presenter's registerPhone, and
 * finally authRegisterPhone. The helper, listener and UI config are fields shared along that
 * chain, and each step needs the field set by the step before it. A failed token request sends the
 * user to RegisterActivity instead.
 */
package app.zalletix.view.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.BaseAnalysis;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthRegisterActivity extends LdyBaseMvpActivity<AuthRegisterContract.View, AuthRegisterPresenter> implements AuthRegisterContract.View {
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private BaseUIConfig mUIConfig;

    private ProgressDialog mProgressDialog;

    @Override
    public void setImmersion() {
        getImmersion()
                .statusBarDarkFont(true);
    }


    @Override
    protected void onCreateMvp() {
        setImmersion();
        // Starts the chain; nothing here touches the SDK before getAuthToken(BaseAnalysis) runs
        // with the server's answer.
        getPresenter().getAuthToken();
    }


    /**
     * Built in sdkInit and handed to the SDK twice, once there and again in oneKeyLogin, so
     * sdkInit must run first or oneKeyLogin passes null.
     */
    private TokenResultListener mTokenResultListener;

    public void sdkInit(String secret) {
        //创建sdk实例
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                Log.i("4654645", "onTokenSuccess: " + ret);
                if (mPhoneNumberAuthHelper != null) {
                    mPhoneNumberAuthHelper.hideLoginLoading();
                }
                AuthRegisterActivity.this.hideLoadingDialog();
                TokenRet tokenRet = null;
                try {
                    // Code 600001 only logs that the page opened; 600000 carries the token, which
                    // goes to the server, after which the listener is removed from the helper.
                    tokenRet = TokenRet.fromJson(ret);
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("TAG", "唤起授权页成功：" + ret);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i("TAG", "获取token成功：" + ret);
                        // 获取 sdk 返回的加密 token
                        getResultWithToken(tokenRet.getToken());
                        // 获取到 token 后, 您的业务后台就可以开始走服务端号码校验了
                        mPhoneNumberAuthHelper.setAuthListener(null);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                TokenRet tokenRet = null;
                Log.i("4654645", "获取token失败：" + ret);
                if (mPhoneNumberAuthHelper != null) {
                    mPhoneNumberAuthHelper.hideLoginLoading();
                }
                AuthRegisterActivity.this.hideLoadingDialog();
                try {
                    // Code 700000 closes the screen with no message; any other failure code shows
                    // a toast and switches to RegisterActivity. If the text cannot be parsed, the
                    // exception is only printed and the screen stays open.
                    tokenRet = TokenRet.fromJson(ret);
                    if ("700000".equals(tokenRet.getCode())) {
                        finish();
                    }else {
                        Toast.makeText(getApplicationContext(), "一键注册失败切换到其它注册方式", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(AuthRegisterActivity.this, RegisterActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mPhoneNumberAuthHelper.setAuthListener(null);

            }
        };
        // Registers the listener and the server-supplied secret with the SDK; the helper must be
        // set here before BaseUIConfig.init receives it in getAuthToken.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(secret);
    }

    /**
     * 一键登录
     */
    private void oneKeyLogin() {

        //创建sdk实例
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);
        //检测当前环境是否支持认证
        mPhoneNumberAuthHelper.checkEnvAvailable();

        // mUIConfig must already be set; getAuthToken builds it right before calling this method.
        mUIConfig.configAuthPage();

        int timeout = 5000;
        getLoginToken(timeout);
    }

    public void getLoginToken(int timeout) {
        mPhoneNumberAuthHelper.getLoginToken(this, timeout);
        // The dialog opens after the request is sent; both token callbacks and both server
        // responses close it again.
        showLoadingDialog("正在唤起授权页");
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_auth_register;
    }

    @Override
    public AuthRegisterPresenter createPresenter() {
        return new AuthRegisterPresenter(this);
    }

    @Override
    public void authRegisterPhone(BaseAnalysis baseAnalysis) {
        hideLoadingDialog();
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.hideLoginLoading();
        }
        try {
            // authStatus "1" opens the password screen with the phone number; "3" shows the server
            // message and returns the number to the caller as a RESULT_OK extra named phoneNum;
            // any other value still finishes with no result set.
            JSONObject json = new JSONObject(baseAnalysis.getResult());
            String authStatus = json.optString("authStatus");
            String phoneNum = json.optString("phone");
            String message = json.optString("message");
            if ("1".equals(authStatus)) {
                Intent intent = new Intent(AuthRegisterActivity.this, AuthRegisterPasswordActivity.class);
                intent.putExtra("phone", phoneNum);
                startActivity(intent);
                if (mPhoneNumberAuthHelper != null) {
                    mPhoneNumberAuthHelper.quitLoginPage();
                }
            } else if ("3".equals(authStatus)) {
                ToastUtil.showToastLong(this, message);
                Intent intent = new Intent();
                intent.putExtra("phoneNum", phoneNum);
                setResult(RESULT_OK, intent);
                if (mPhoneNumberAuthHelper != null) {
                    mPhoneNumberAuthHelper.quitLoginPage();
                }
            }
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAuthToken(BaseAnalysis baseAnalysis) {
        hideLoadingDialog();
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.hideLoginLoading();
        }
        try {
            JSONObject json = new JSONObject(baseAnalysis.getResult());
            Log.i("4654645", "getAuthToken");
            // getString throws if "secret" is absent, so such a reply leaves the SDK uninitialised
            // and mUIConfig null; sdkInit, then init, then oneKeyLogin is the order each needs
            // from the one before.
            sdkInit(json.getString("secret"));
            mUIConfig = BaseUIConfig.init(this, mPhoneNumberAuthHelper);
            oneKeyLogin();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAuthTokenFail(String msg) {
        Log.i("46445454", "getAuthTokenFail: " + msg);
        hideLoadingDialog();
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.hideLoginLoading();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null until the secret arrives, since onResume can run before the server reply.
        if (mUIConfig != null) {
            mUIConfig.onResume();
        }
    }

    public void showLoadingDialog(String text) {
        // One dialog is created lazily and reused; each call only changes its message, and the
        // user can cancel it with back.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(text);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }


    public void hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


    public void getResultWithToken(final String token) {
        // Hands off to ExecutorManager and then back to the UI thread, so the presenter call and
        // the view work happen on the main thread.
        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                AuthRegisterActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Log.i("4654645", "结果：result: " + token);
                        dismissRequestLoading();
                        getPresenter().registerPhone(token);
                    }
                });

            }
        });
    }

}
