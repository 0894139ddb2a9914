/*
 * Shows a bottom popup that lets the user open a target point in an installed external map app.
 * getMapCenter keeps one shared instance and replaces the static context on every call, so
 * inflating the popup and launching intents use the most recently passed context. showThirdPartMap
 * stores the title, content, coordinates and names in fields, closes any open popup, and builds a
 * new one. The click handlers read those fields when they are clicked. While the popup is shown
 * the activity window is dimmed to 0.6 alpha, and it returns to 1 on dismiss.
 */
package welrevio.amapcenter.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import welrevio.amapcenter.R;

public class Map2dBusinessCenter {
	private static Map2dBusinessCenter mapCenter;
	private static Context context;
	private PopupWindow thirdpartMapPopWindow;
	private String thirdPartMapTitle;
	private String thirdPartMapContent;
	private String targetPointLatitude;
	private String targetPointLongitude;
	private String companyName;
	private String appName;

	public static Map2dBusinessCenter getMapCenter(Context c) {
		if (mapCenter == null) {
			mapCenter = new Map2dBusinessCenter();
		}
		// The context is replaced even when the instance already exists.
		context = c;
		return mapCenter;
	}

	/**
	 *
	 * @param v
	 *            点击位置
	 * @param appName
	 *            如果调起高德地图仅起到展示功能，则应用名称必须为：sourceApplication=appname
	 * @param companyName
	 * @param TargetPointLatitude
	 * @param TargetPointLongitude
	 * @param title
	 * @param content
	 */
	public void showThirdPartMap(final Activity activity,
                                 View v, String appName, String companyName,
                                 String TargetPointLatitude, String TargetPointLongitude,
                                 String title, String content) {
		thirdPartMapTitle = title;
		thirdPartMapContent = content;
		targetPointLatitude = TargetPointLatitude;
		targetPointLongitude = TargetPointLongitude;
		this.appName = appName;
		this.companyName = companyName;
		// Dismissing fires the old popup's dismiss listener, which restores the window alpha
		// before the new popup dims it again.
		if (thirdpartMapPopWindow != null && thirdpartMapPopWindow.isShowing()) {
			thirdpartMapPopWindow.dismiss();
		}
		showThirdpartMapPopWindow(activity, v);
	}

	/**
	 * Returns true only when it actually closed a showing popup; closing is a side effect of the
	 * check.
	 */
	public boolean mapPopWindowIsShowing() {
		if (thirdpartMapPopWindow != null && thirdpartMapPopWindow.isShowing()) {
			thirdpartMapPopWindow.dismiss();
			return true;
		}
		return false;
	}

	private void showThirdpartMapPopWindow(final Activity activity, View v) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.dialog_thirdpart_map, null);
		thirdpartMapPopWindow = new PopupWindow(convertView,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The background drawable is set so that taps outside the popup dismiss it.
		thirdpartMapPopWindow.setOutsideTouchable(true);
		thirdpartMapPopWindow.setBackgroundDrawable(new BitmapDrawable());
		thirdpartMapPopWindow.setAnimationStyle(R.style.pop_anim_style);
		thirdpartMapPopWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
		// 添加pop窗口关闭事件
		thirdpartMapPopWindow
				.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						backgroundAlpha(activity, 1f);
					}
				});
		// Dimming happens after showAtLocation; the dismiss listener undoes it.
		backgroundAlpha(activity, 0.6f);
		TextView bai = (TextView) convertView.findViewById(R.id.baidu_map);
		TextView gao = (TextView) convertView.findViewById(R.id.gaode_map);
		TextView no = (TextView) convertView.findViewById(R.id.no_thirdpart_map);
		View l1 = convertView.findViewById(R.id.line_1);
		View l2 = convertView.findViewById(R.id.line_2);
		View l3 = convertView.findViewById(R.id.line_3);

		// 是否安装了百度地图
		if (isAppInstalled(context, "com.baidu.BaiduMap")) {
			bai.setVisibility(View.VISIBLE);
			l1.setVisibility(View.VISIBLE);
		} else {
			bai.setVisibility(View.GONE);
			l1.setVisibility(View.GONE);
		}
		// 是否安装了高德地图
		if (isAppInstalled(context, "com.autonavi.minimap")) {
			gao.setVisibility(View.VISIBLE);
			l2.setVisibility(View.VISIBLE);
		} else {
			gao.setVisibility(View.GONE);
			l2.setVisibility(View.GONE);
		}
		// 是否什么地图都没有
		if (!isAppInstalled(context, "com.autonavi.minimap") && !isAppInstalled(context, "com.baidu.BaiduMap")) {
			no.setVisibility(View.VISIBLE);
			l3.setVisibility(View.VISIBLE);
		} else {
			no.setVisibility(View.GONE);
			l3.setVisibility(View.GONE);
		}
		TextView cancel = (TextView) convertView.findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (thirdpartMapPopWindow.isShowing()) {
					thirdpartMapPopWindow.dismiss();
				}
			}
		});
		bai.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The popup is closed before the launch, so it stays closed even if the URI fails
				// to parse.
				if (thirdpartMapPopWindow.isShowing()) {
					thirdpartMapPopWindow.dismiss();
				}
				try {
					// The fields are joined as-is into the URI; for example, latitude 24.48 and
					// longitude 118.08 give location=24.48,118.08, and src becomes
					// companyName|appName.
					Intent i1 = Intent
							.getIntent("intent://map/marker?location="
									+ targetPointLatitude
									+ ","
									+ targetPointLongitude
									+ "&title="
									+ thirdPartMapTitle
									+ "&content="
									+ thirdPartMapContent
									+ "&src="+companyName+"|"+appName
									+"#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
					context.startActivity(i1);
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}
			}
		});
		gao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (thirdpartMapPopWindow.isShowing()) {
					thirdpartMapPopWindow.dismiss();
				}
				try {
					// This URI puts the coordinates in separate lat and lon parameters and names
					// the caller with sourceApplication.
					Intent i2 = Intent
							.getIntent("androidamap://viewMap?sourceApplication="
									+ appName
									+ "&poiname="
									+ thirdPartMapTitle
									+ "&lat="
									+ targetPointLatitude
									+ "&lon="
									+ targetPointLongitude + "&dev=0");
					context.startActivity(i2);
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void backgroundAlpha(Activity activity, float bgAlpha) {
		// Sleeps 200 ms on the calling thread before changing alpha; it runs both when the popup
		// shows and when it is dismissed.
		SystemClock.sleep(200);
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		activity.getWindow().setAttributes(lp);
	}

	/**
	 * Collects every installed package name and checks for an exact match; a null package list
	 * gives false.
	 */
	public boolean isAppInstalled(Context context, String appname) {
		final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
		List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
		// 从pinfo中将包名字逐一取出，压入pName list中
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				pName.add(pn);
			}
		}
		return pName.contains(appname);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
	}
}
