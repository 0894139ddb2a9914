/*
 * Shows a centered confirmation dialog for turning on sign-in reminders. It cannot be cancelled by
 * the back key or an outside tap, and only a click on its confirm view closes it.
 */
package app.zalletix.view.integral;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.zalletix.R;

import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.module.widget.BaseDialog;

public class SignInPushTipDialog extends BaseDialog {

	/**
	 * 自定义dialog
	 */
	private View customView;


	public SignInPushTipDialog(Activity context) {
		super(context);
		setCancelable(false);
		customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_signinpushtip,
				null);
		setContentView(customView);

		getWindow().setGravity(Gravity.CENTER);
		getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		int screenWidth = DimensUtil.getDisplayWidth(context);
		// The width is the screen width minus 110dp. For example, a 1080px screen at density 3
		// gives 1080 - 330 = 750px.
		lp.width = screenWidth - DimensUtil.dpToPixels(context, 110);
		getWindow().setAttributes(lp);
		customView.findViewById(R.id.llytSureTip).setOnClickListener(this);
	}



	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Dismisses the dialog, the only way to close it since it is not cancelable.
		case R.id.llytSureTip://确定关闭
			dismiss();
			break;
		default:
			break;
		}
	}
}
