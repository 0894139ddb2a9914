/*
 * Collects an invitation code, either typed on a custom keypad or scanned, looks it up on the
 * server and moves on. The "flag" extra chooses the route: 100 sends the resolved code to
 * RegisterActivity. Any other value requires Constants.cust before a typed or scanned code is
 * looked up, and opens BrandJoinActivity when the returned guider and business ids are positive.
 * Both lookup requests share one callback, which also writes the returned code into the keypad and
 * shows the invalid-code message on failure. An "ACTION_CLOSE_GUIDER_CODE" broadcast closes the
 * screen.
 */
package app.zalletix.view.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.model.jsonanalyis.login.GuiderCodeAnalyis;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.productList.ScanDefaultActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.KeyboardUtil;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;
import com.umeng.analytics.MobclickAgent;

public class GuiderCodeActivity extends LdyBaseActivity {

	/**
	 * Key of the extra read into mFrom; onCreate reads the same literal.
	 */
	public static final String FROM = "flag";

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	@BindView(R.id.toolbar_right_iv)
	ImageView toolbarRightIv;
	@BindView(R.id.tv_info)
	TextView tvInfo;
	@BindView(R.id.tv_msg)
	TextView tvMsg;
	@BindView(R.id.llyt_input)
	LinearLayout llytInput;

	private int mFrom;
	private String mVerifyCode;
	private KeyboardUtil mKeyBoard;
	/**
	 * Not used here except to be passed on unchanged to BrandJoinActivity as "Type".
	 */
	private int mType  = 0 ;

	@Override
	public void setImmersion() {
		getImmersion().setImmersionDarkFont(toolbar,true);
	}

	@Override
	protected void onCreate() {
		Intent intent = getIntent();
		mFrom = intent.getIntExtra("flag",-1);
		mType = intent.getIntExtra("Type",0) ;
		mVerifyCode = intent.getStringExtra("verifyCode");
		initTitle();
		initViews();

		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_CLOSE_GUIDER_CODE");
		// The filter is handed to the base class; matching broadcasts arrive in onReceiveBroadCast
		// below.
		setIntentFilter(filter);
	}

	@Override
	protected void onReceiveBroadCast(Context context, Intent intent) {
		super.onReceiveBroadCast(context, intent);
		if ("ACTION_CLOSE_GUIDER_CODE".equalsIgnoreCase(intent.getAction())) {
			finishAnimation();
		}
	}

	private void initTitle() {
		setImmersion();
		toolbar.setNavigationIcon(null);
		toolbarTitle.setText("邀请码");
		// The scan icon is hidden in the registration flow (flag 100).
		if (mFrom != 100) {
			toolbarRightIv.setImageResource(R.drawable.ic_title_scan);
			toolbarRightIv.setVisibility(View.VISIBLE);
		} else {
			toolbarRightIv.setVisibility(View.GONE);
		}
	}

	private void initViews() {
		tvInfo.setText("请输入邀请码");
		tvMsg.setText("输入的邀请码无效");

		// When the keypad reports complete input, the code is looked up. Outside flag 100 nothing
		// happens unless Constants.cust is set.
		mKeyBoard = new KeyboardUtil(this, llytInput, new KeyboardUtil.InputListener() {
			@Override
			public void inputHasOver(String content) {
				if (mFrom == 100) {
					getGuiderInfoByGuiderCode();
				} else {
					if (Constants.cust != null) {
						getGuiderInfoByGuiderCode();
					}
				}
			}
			@Override
			public void inputIng(String content) {
			}
		});
		mKeyBoard.showKeyboard();

		// Touching the input row reopens the keypad; returning false lets other touch handling
		// continue.
		llytInput.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mKeyBoard.showKeyboard();
				return false;
			}
		});
	}

	private StandardCallback callback = new StandardCallback(this,false,false) {
		@Override
		public void onError(int errorType) {
		}

		@Override
		public void onResult(BaseAnalysis analysis) throws Exception {
			SysHelper.saveGuiderAlias(mContext, analysis.getStringFromResult("guiderAlias"));
			String businessId = "";
			int guiderId = 0;
			String guiderCode = "";
			// If parsing yields null, the defaults stay at 0 and empty. With flag 100 an empty
			// code is sent on; otherwise the invalid-code message shows.
			GuideBean message = JsonAnalysis.getInstance().fromJson(analysis.getResult(),GuideBean.class);
			if (message != null) {
				guiderId = message.getGuiderId();
				businessId = message.getBusinessId();
				guiderCode = message.getGuiderCode();
				// Writes the server's code into the keypad, so a code resolved from a scanned QR
				// id also appears there.
				mKeyBoard.setTvsText(guiderCode.trim());
			}
			if (mFrom == 100) {
				Intent intent = new Intent(mContext,RegisterActivity.class);
				intent.putExtra("flag", 100);
				// The "guiderId" extra carries the code string, not the numeric guider id.
				intent.putExtra("guiderId",guiderCode);
				startActivity(intent);
				finishAnimation();
			} else {
				// For example, businessId "12" with guiderId 5 opens BrandJoinActivity, while "0",
				// an empty id or guiderId 0 shows the message and clears the input.
				if (BaseParser.parseInt(businessId) > 0 && guiderId > 0) {
					startBrandJoinActivity(message);
				} else {
					tvMsg.setVisibility(View.VISIBLE);
					mKeyBoard.setTvxTextEmpty();
				}
			}
		}

		@Override
		public void onError(BaseAnalysis analysis) {
			super.onError(analysis);
			// A status of "000" shows no message; any other status shows the invalid-code message
			// and clears the input.
			if (!"000".equals(analysis.getStatus())) {
				tvMsg.setVisibility(View.VISIBLE);
				mKeyBoard.setTvxTextEmpty();
			}
		}
	};

	/**
	 * 获取导购信息
	 */
	private void getGuiderInfoByGuiderCode() {
		String guiderCode = mKeyBoard.getInputText().trim().toString();
		// Hides any earlier error before the new request.
		tvMsg.setVisibility(View.GONE);
		RequestApi.getInstance().getGuiderInfoByGuiderCode(guiderCode, callback);
	}

	private void startBrandJoinActivity(GuideBean guiderMessage) {
		Intent intentAdd = new Intent(mContext,BrandJoinActivity.class)
				.putExtra("Type",mType)
				.putExtra("EXTRA_GUIDE_MESSAGE",guiderMessage)
				.putExtra("verifyCode",mVerifyCode);
		startActivity(intentAdd);
	}

	@OnClick(R.id.toolbar_right_iv)
	public void onViewClicked() {
		if (tvMsg.getVisibility() == View.VISIBLE) {
			tvMsg.setVisibility(View.GONE);
		}
		// Clears a visible error, then opens the scanner with request code 0.
		Intent intent = new Intent(mContext,ScanDefaultActivity.class);
		intent.putExtra("activityTag","activityTag");
		startActivityForResult(intent,0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			GuiderCodeAnalyis analyis = new GuiderCodeAnalyis();
			// Only RESULT_OK results are handled; the scanned "code" extra is classified by
			// GuiderCodeAnalyis, which reports its type.
			analyis.getGuiderCode(data.getStringExtra("code"), new GuiderCodeAnalyis.GuiderCodeAnalyisListener() {
				@Override
				public void onGetCode(int type,String code) {   // 1,导购码 2，二维码
					if (!StringUtils.isEmpty(code)) {
						// 统计二维码使用次数
						MobclickAgent.onEvent(mContext,"codeLoginByCode");
						// Type 1 is placed in the keypad and looked up like typed input, still
						// gated by Constants.cust. Type 2 is looked up by guider id directly,
						// without that check.
						if (type ==1) {  // 导购码
							mKeyBoard.setTvsText(code.trim());
							if (Constants.cust != null) {
								getGuiderInfoByGuiderCode();
							}
						} else if (type == 2) {  // 二维码
							RequestApi.getInstance().GetGuiderInfoByGuiderId("", code, "", "", callback);
						}
						
					}
				}
			});
		}
	}

	@Override
	public void onBackPressed() {
			// Gives the caller an explicit RESULT_CANCELED when the user backs out.
			setResult(RESULT_CANCELED,new Intent());
			super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected int setLayoutResId() {
		return R.layout.activity_guider_code;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page name matches the onPageEnd call in onPause, so the two statistics calls pair
		// up.
		StatService.onPageStart(this,"邀请码");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this,"邀请码");
	}
}
