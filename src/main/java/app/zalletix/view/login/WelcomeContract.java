/*
 * Declares the callbacks the presenter uses to report version-check, ad and phone-area-code
 * results to the welcome screen.
 */
package app.zalletix.view.login;

import app.zalletix.model.javabean.PhoneAreaCodeTypeBean;
import app.zalletix.model.javabean.login.WelcomeAdBean;

import com.sylarix.androidframe.Component.download.UpdataInfoModel;
import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface WelcomeContract {
    /**
     * The welcome activity implements this view; its navigation waits on onUpgrade or onNormal and
     * on onAdShown.
     */
    interface View extends MvpView {
        /**
         * @desc: 检测到有新版
         */
        void onUpgrade(UpdataInfoModel mUpdataInfoModel);

        /**
         * @desc: 版本无更新
         */
        void onNormal(boolean force);

        /**
         * @desc: 显示广告页
         */
        void onAdShown(WelcomeAdBean bean);

        /**
         * @desc: 获取手机区号类型成功
         */
        void getPhoneAreaCodeTypeSuccess(PhoneAreaCodeTypeBean bean);

        /**
         * @desc: 获取手机区号类型失败
         */
        void getPhoneAreaCodeTypeFail();

    }
}
