/*
 * Pulls an inviter code out of a scanned or typed string and reports it, with its kind, to a
 * listener. The checks run in order: a "guideId" query parameter, then "guideCode", then "code",
 * then a bare six-character string. Any other input shows an error toast instead of calling back.
 */
package app.zalletix.model.jsonanalyis.login;

import android.net.Uri;

import app.zalletix.core.App;

import com.sylarix.androidframe.common.toast.ToastUtil;

public class GuiderCodeAnalyis {
    public final static int TYPE_GUIDE_CODE = 1;
    public final static int TYPE_GUIDE_ID = 2;

    /**
     * guiderCode must not be null, since contains is called on it directly. Because of the check
     * order, a string containing both "guideId" and "guideCode" is treated as an id.
     */
    public void getGuiderCode(String guiderCode, GuiderCodeAnalyisListener analyisListener) {
        if (guiderCode.contains("guideId")) {
            Uri uri = Uri.parse(guiderCode);
            // getQueryParameter returns null when the name appears somewhere other than the query,
            // so the listener can receive a null result.
            String codeStr = uri.getQueryParameter("guideId");
            if (analyisListener != null) {
                analyisListener.onGetCode(TYPE_GUIDE_ID, codeStr);
            }
        } else if (guiderCode.contains("guideCode")) {
            Uri uri = Uri.parse(guiderCode);
            String codeStr = uri.getQueryParameter("guideCode");
            if (analyisListener != null) {
                analyisListener.onGetCode(TYPE_GUIDE_CODE, codeStr);
            }
        } else if (guiderCode.contains("code=")) {
            Uri uri = Uri.parse(guiderCode);
            String codeStr = uri.getQueryParameter("code");
            if (analyisListener != null) {
                analyisListener.onGetCode(TYPE_GUIDE_CODE, codeStr);
            }
        } else if (guiderCode.length() == 6) {
            if (analyisListener != null) {
                analyisListener.onGetCode(TYPE_GUIDE_CODE, guiderCode);
            }
        } else {
            // The listener is not called in this case.
            ToastUtil.showToastLong(App.getContext(), "邀请码错误");
        }
    }

    public interface GuiderCodeAnalyisListener {

        void onGetCode(int codeType, String result);
    }
}
