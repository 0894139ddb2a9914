/*
 * Turns each received broadcast into a small network code and passes it to the one registered
 * listener, if any: 0 for none, 1 for wifi, 2 for 2G and 3 for 4G. Any other network type keeps
 * the previous code, so the listener is sent the last recognized state again.
 */
package app.zalletix.view.homepage.newmain.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.NetworkUtils;

/**
 *    desc   : 网络状态监听
 */
public class NetStatusReceiver extends BroadcastReceiver {

	private int netStatus = 0;
	private INetStatusListener mINetStatusListener;

	@Override
	public void onReceive(Context context, Intent intent) {
		switch (NetworkUtils.getNetworkType()) {
			case NETWORK_WIFI:
				netStatus = 1;
				break;
			case NETWORK_4G:
				netStatus = 3;
				break;
			case NETWORK_2G:
				netStatus = 2;
				break;
			case NETWORK_NO:
				netStatus = 0;
				break;
			default:
				break;
		}
		if (mINetStatusListener != null) {
			mINetStatusListener.getNetState(netStatus);
		}
	}

	public void setNetStateListener(INetStatusListener mINetStatusListener) {
		this.mINetStatusListener = mINetStatusListener;
	}

	public interface INetStatusListener {
		void getNetState(int netStatus);
	}
}
