package welrevio.umengcenter.share.engine;

import android.content.Context;

import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.ShareCallback;

/**
 * 一种分享方式的实现，由分享中心按平台选用
 */
public interface IShareEngine {
    /**
     * @param callback 结果回调，状态码见 {@link ShareCallback}
     */
    void share(Context context, ShareBean shareBean, ShareCallback callback);
}
