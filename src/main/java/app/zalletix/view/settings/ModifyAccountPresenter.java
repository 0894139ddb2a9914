/*
 * Sends the mobile-number change and verification-code requests for the current customer and
 * routes each reply back to the bound view. Both methods read the customer id from Constants and
 * hand a StandardCallback to the RequestApi singleton, which decides when the callbacks run.
 */
package app.zalletix.view.settings;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.toast.U1CityToast;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class ModifyAccountPresenter extends MvpBasePresenter<ModifyAccountContract.View> {

  public ModifyAccountPresenter(Context context) {
    super(context);
  }

  @Override
  public void destroy() {

  }

  public void submitModifyMobile(String oldMobile, String mobile, String mobileVerifyCode,
      String mobileToken) {
    // The customer id is turned into a String by concatenation with an empty string, e.g. 1024
    // becomes "1024", while the code request below passes it as an int.
    RequestApi.getInstance()
        .submitModifyMobile("" + Constants.getCustomerId(), oldMobile, mobile, mobileVerifyCode,
            mobileToken, new StandardCallback(mContext, false, false) {
              @Override
              public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                U1CityToast.showToast("修改成功!");
                // Logging out happens before the view is told, so the view receives
                // submitModifyMobileFinish with the session already ended.
                Constants.logout(mContext, "");
                getView().submitModifyMobileFinish();
              }

              @Override
              public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                getView().submitModifyMobileError(baseAnalysis.msg());
              }

              @Override
              public void onError(int i) {

              }
            });
  }


  public void getModifyMobileVerifyCode2(int type, String oldMobile,String imageCode) {
    RequestApi.getInstance()
        .getModifyMobileVerifyCode(Constants.getCustomerId(), type, oldMobile,imageCode,
            new StandardCallback(mContext) {
              @Override
              public void onResult(BaseAnalysis baseAnalysis) throws Exception {

                // On success the view receives an empty string rather than any field of the reply.
                getView().getVerifyCodeFinish2("");
              }

              @Override
              public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                getView().getVerifyCodeError(baseAnalysis.msg());
              }

              @Override
              public void onError(int i) {

              }
            });
  }

}
