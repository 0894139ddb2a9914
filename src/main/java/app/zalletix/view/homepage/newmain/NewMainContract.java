/*
 * Declares the two roles of the main screen's MVP split: a model that starts customer, address,
 * cart and login-time requests and supplies the tab layout JSON, and a view that receives the
 * combined home dialog data.
 */
package app.zalletix.view.homepage.newmain;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import app.zalletix.model.javabean.homepage.HomeDialogBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface NewMainContract {

    interface Model {
        void updateCustomerLatestInfo(Context context);

        void getCustomerCode(Context context);

        void getCustomerMineInfo(Context context);

        String getTabItemInfo();

        void setShoppingCartNum(Activity context, TextView tvCart);

        void updateAddress(Context context);

        void updateCustomerLoginTime(Context context);

    }

    interface View extends MvpView {
        void getHomeDialogBean(HomeDialogBean mHomeDialogBean);
    }


}
