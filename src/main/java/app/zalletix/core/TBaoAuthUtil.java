/*
 * Turns a login response into a stored user and a result code, then routes the app according to
 * that code. loadCustomerInfo saves the parsed UserBean through Constants.saveUserBean and reports
 * -1, 1 or -2 based on the guide activation flag. loginMainOrLoginGuiderCode takes that code and
 * opens either the guide code screen or the main screen. outLogTBao signs out of the TAE SDK on a
 * new thread.
 */
package app.zalletix.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.zalletix.model.javabean.UserBean;
import app.zalletix.view.MainActivity;
import app.zalletix.view.login.GuiderCodeActivity;

import com.taobao.tae.sdk.TaeSDK;
import com.taobao.tae.sdk.callback.LogoutCallback;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;

import org.json.JSONObject;

public class TBaoAuthUtil {

	public interface TAuthCallBack {
		public void onSucess(int type);

		public void onFailure();
	}

	public static final String TAG = "TBaoAuthUtil";

	public static void loadCustomerInfo(final Context context, TAuthCallBack callBack,
										final String authenticated, JSONObject jsonObject, final String mobile, final String password) {
		BaseAnalysis customerAnalysis = new BaseAnalysis(jsonObject);
		if (customerAnalysis.success()) {

			if (!StringUtils.isEmpty(customerAnalysis.getResult())) {
				int type = 0;

				UserBean user = JsonAnalysis.getInstance()
						.fromJson(customerAnalysis.getResult(), UserBean.class);
				user.setAuthenticated(authenticated);
				user.setMobile(mobile);
				user.setPassword(password);
				// The user is stored before the callback runs, so the callback can already read
				// the new user from Constants.
				Constants.saveUserBean(user);// 入库并写入缓存

				// isGuiderActive 0 maps to -1 (guide binding needed), 1 maps to 1 (active), and
				// any other value maps to -2, which loginMainOrLoginGuiderCode reports as a data
				// error.
				if (user.getIsGuiderActive() == 0) {
					type = -1;
				} else if (user.getIsGuiderActive() == 1) {
					type = 1;
					Debug.d(TAG, "update sql");
				} else {
					type = -2;
				}
				if (callBack != null) {
					callBack.onSucess(type);
				}
				return;
			}

		}
		// Reached on a failed response or an empty result; a null callback is skipped here, as it
		// is on success.
		if (callBack != null) {
			callBack.onFailure();
		}
	}

	/**
	 * 退出淘宝登录
	 */
	public static void outLogTBao(final Activity activity) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				TaeSDK.logout(activity, new LogoutCallback() {

					@Override
					public void onSuccess() {
						ToastUtil.showToast(activity, "退出成功");
					}

					@Override
					public void onFailure(int code, String message) {

					}
				});
			}
		}).start();
	}

	public static void loginMainOrLoginGuiderCode(int type, Activity ctx, int guiderType, String currentVerifyCode) {
		if (type == -1) {// 需要绑定导购员
			startLoginActivity(ctx, guiderType, currentVerifyCode);
			// The close broadcast is sent only after the next screen has been started.
			ctx.sendBroadcast(new Intent("ACTION_CLOSE_LOGIN_TAOBAO"));// 关闭陶宝登陆页面
		} else if (type == 1) {
			Constants.setVisitorMode(ctx,false);
			startMainActivity(ctx);
			ctx.sendBroadcast(new Intent("ACTION_CLOSE_LOGIN_TAOBAO"));// 关闭陶宝登陆页面
			ctx.sendBroadcast(new Intent("ACTION_REFRESH_MAINACTIVITY"));
			ctx.finish();
		} else {
			// Covers -2 and any other unexpected code.
			ToastUtil.showToast(ctx, "数据出错");
		}
	}

	/**
	 * 跳转到主页
	 */
	private static void startMainActivity(Activity ctx) {
		ctx.startActivity(new Intent(ctx, MainActivity.class));
		ctx.finish();
	}

	/**
	 * 跳转到导购员
	 */
	private static void startLoginActivity(Activity ctx, int type, String guiderCode) {
		Intent in = new Intent(ctx, GuiderCodeActivity.class);
		in.putExtra("Type", type);
		in.putExtra("verifyCode", guiderCode);
		ctx.startActivity(in);
		ctx.finish();
	}
}
