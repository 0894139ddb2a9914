/*
 * Does no sharing itself. It reports status 8 with Platform.QR_POSTER to the callback, or logs a
 * debug line when no callback is given.
 */
package welrevio.umengcenter.share.engine;

import android.content.Context;

import com.sylarix.androidframe.utils.log.U1CityLog;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.ShareCallback;

/**
 * 描述: 二维码海报分享引擎.
 */
public class QrPosterEngine implements IShareEngine {
    @Override
    public void share(final Context context, ShareBean shareBean, final ShareCallback callback) {

        if(null!=callback){
            callback.onShareComplete(8, Platform.QR_POSTER);
        }else{
            U1CityLog.debug("error:ShareCallback is null");
        }
    }
}
