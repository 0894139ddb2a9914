/*
 * Shows a full-width dialog at the bottom of the screen with a close row and two fulfilment rows:
 * delivery and in-store pickup. init makes the dialog itself the click handler for all three rows.
 * onClick then either dismisses the dialog or passes a mode code to the listener set through
 * setSelectExchangeModeListener. Choosing a mode does not dismiss the dialog, so the listener has
 * to close it if that is wanted.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import app.zalletix.R;

import com.sylarix.module.widget.BaseDialog;

//选择兑换方式（到店自取or配送）
public class IntegralExchangeModeDialog extends BaseDialog
{

	private iSelectExchangeModeListener listener;

	public IntegralExchangeModeDialog(Activity context)
	{
		super(context, R.layout.dialog_integral_exchange_mode, R.style.dialog_bottom);
		getWindow().setGravity(Gravity.BOTTOM);

		Display d = getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = getWindow().getAttributes();
		// Copies the default display's width so the dialog spans the whole screen.
		p.width = d.getWidth();
		getWindow().setAttributes(p);
		this.context = context;
		// init uses findViewById, so it must run after super has set the layout.
		init();
	}

	@Override
	public void init()
	{
		findViewById(R.id.ll_CloseExchangeModelDialog).setOnClickListener(this);
		findViewById(R.id.ll_ExpressDelivery).setOnClickListener(this);
		findViewById(R.id.ll_ToShop).setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.ll_CloseExchangeModelDialog:
				dismiss();
				break;
			case R.id.ll_ExpressDelivery:
				// With no listener set, taps on either mode row do nothing.
				if(listener != null)
				{
					//配送
					listener.selectExchangeModeListener(0);
				}
				break;
			case R.id.ll_ToShop:
				if(listener != null)
				{
					//到店自取
					listener.selectExchangeModeListener(1);
				}
				break;
		}
	}

	public interface iSelectExchangeModeListener
	{

		/**
		 * exchangeMode is 0 for delivery and 1 for in-store pickup, as sent by onClick.
		 */
		void selectExchangeModeListener(int exchangeMode);
	}

	public void setSelectExchangeModeListener(iSelectExchangeModeListener listener)
	{
		this.listener = listener;
	}

}
