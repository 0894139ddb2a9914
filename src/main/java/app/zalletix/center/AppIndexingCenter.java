/*
 * Resolves deep-link intents for AppIndexingManager. It reports login state, connects Rong IM if
 * it is not yet connected, and maps the URI host to an intent for the target activity.
 */
package app.zalletix.center;

import android.content.Intent;
import android.net.Uri;

import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.sdk.rongyun.RongHelper;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.commission.WithdrawNewActivity;
import app.zalletix.view.productDetail.ProDetailActivity;

import com.sylarix.androidframe.Component.AppIndexing.AppIndexingManager;

public class AppIndexingCenter implements AppIndexingManager.AppIndexingHandler {

    public static final String INTENT_TO_Withdraw = "bindSuccess";
    private static final String INTENT_TO_PRO_DETAIL = "itemDetail";
    public static final String EXTRA_ITEM_ID = "itemId";


    @Override
    public boolean isLogin() {
        return Constants.hasLogined();
    }

    @Override
    public void prepare() {
        if (!RongHelper.getInstance().isRongConnected()) {
            RongHelper.getInstance().connRc(SysHelper.getRongIMToken(), null);
        }
    }

    @Override
    public Intent getAppIndexingIntent(Intent callIntent) {
        Uri targetUri = callIntent.getData();
        // The host, not the path, selects the target. For example, a URI whose host is itemDetail
        // with query itemId=42 opens ProDetailActivity with itemId "42". The data URI must be
        // non-null or getHost throws.
        String path = targetUri.getHost();
        Intent intent = new Intent();
        if (INTENT_TO_PRO_DETAIL.equals(path)) {
            intent.putExtra(EXTRA_ITEM_ID, targetUri.getQueryParameter("itemId"));
            intent.setClass(App.getContext(), ProDetailActivity.class);
        } else if (INTENT_TO_Withdraw.equals(path)) {
            intent.setClass(App.getContext(), WithdrawNewActivity.class);
            intent.putExtra("method", 1);
            intent.putExtra(INTENT_TO_Withdraw, true);
        }
        // An unmatched host returns an intent with no component or extras.
        return intent;
    }
}
