/*
 * Presenter behind the customer info screen that makes three network requests and hands the
 * results to its MyInfoContract view: loading the profile, saving edited fields and uploading a
 * bitmap. Each request goes through RequestApi with a callback bound to mContext. Successful
 * responses are parsed or wrapped in BaseAnalysis and passed to a view method. No state is kept
 * between calls.
 */
package app.zalletix.view.customer;

import android.content.Context;
import android.graphics.Bitmap;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customer.MyInfoBean;

import com.android.volley.VolleyError;
import com.sylarix.androidframe.common.image.ImageTransfer;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.HttpCallBack;
import com.sylarix.module.common.StandardCallback;

import org.json.JSONObject;

public class MyInfoPresenter extends MvpBasePresenter<MyInfoContract.View> {


    public MyInfoPresenter(Context mContext) {
        super(mContext);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfoFromNet() {
        // The request keys come from Constants: the customer id and the guider id of
        // Constants.cust, which must be set before this call.
        RequestApi.getInstance().getCustomerInfo(Constants.getCustomerId(), Constants.cust.getGuiderId(), new StandardCallback(mContext) {
            @Override
            public void onError(int msgCode) {

            }

            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                // The result payload is parsed into MyInfoBean before it reaches the view.
                MyInfoBean infoBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), MyInfoBean.class);
                getView().getUserInfoFinish(infoBean);
            }

        });

    }


    /**
     * 更新个人信息
     */
    public void updateCustomerInfo(String nickName, String realName, String birthday, String sex, String address, String states) {
        // The mobile number comes from Constants.cust, not from a parameter, and the customer id
        // is turned into a string by concatenation.
        RequestApi.getInstance().updateCustomerInfo(Constants.getCustomerId() + "", nickName, "1", "1", "1", Constants.cust.getMobile(), realName, birthday, sex, address, states, new HttpCallBack(mContext) {

            @Override
            public void onSuccess(JSONObject arg0) {
                BaseAnalysis analysis = new BaseAnalysis(arg0);
                getView().updateCustomerInfoFinish(analysis);
            }

            @Override
            public void onFailure(VolleyError arg0) {
                // A failure only shows a toast; the view is not told, so updateCustomerInfoFinish
                // never comes in that case.
                ToastUtil.showToast(mContext, "保存失败!");
            }
        });
    }


    /**
     * 上传图片
     */
    public void postEasyPostImageTwoUrl(Bitmap bitmap, final String filename) {
        // ImageTransfer turns the bitmap into a string before it is sent with the file name.
        String imgStr = ImageTransfer.bitmap2String(bitmap, 75);
        RequestApi.getInstance().postEasyPostImageTwoUrl(imgStr, filename, new HttpCallBack(mContext) {

            @Override
            public void onSuccess(JSONObject arg0) {
                BaseAnalysis analysis = new BaseAnalysis(arg0);
                getView().postEasyPostImageTwoUrlFinish(analysis);
            }

            @Override
            public void onFailure(VolleyError arg0) {
                // Unlike the profile calls, a failed upload does reach the view.
                getView().postEasyPostImageTwoUrlError();
            }
        });
    }


    /**
     * Holds nothing to release.
     */
    @Override

    public void destroy() {

    }


}
