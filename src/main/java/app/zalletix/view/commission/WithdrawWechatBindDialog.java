/*
 * A centered dialog that shares an authorization link to Platform.WEIXIN so the user can bind a
 * withdrawal account. The listener constructor inflates the layout, wires the share and close
 * buttons and requests auth info from the server. A successful reply may replace the link and the
 * default share title, text and image. setBindUrl supplies a link only while none is set. A share
 * tap sends a ShareBean, notifies the caller's listener and dismisses the dialog.
 */
package app.zalletix.view.commission;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.customer.WechatAuthInfoBean;

import com.sylarix.androidframe.common.data.JsonAnalysis;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.ShareCenter;

public class WithdrawWechatBindDialog extends Dialog implements View.OnClickListener {

    /**
     * Only the listener constructor sets mContext and mClickListener and calls init; the other
     * constructors leave both null and inflate nothing.
     */
    private Context mContext;
    private View view;
    private View.OnClickListener mClickListener;
    private WechatAuthInfoBean mAuthBean;

    /**
     * Empty until setBindUrl or a server reply fills it. A non-empty server value overwrites
     * whatever setBindUrl stored.
     */
    private String wechartAuthUrl;
    /**
     * Default share text and image, each replaced only by a non-empty server value.
     */
    private String shareTitle = "【微信授权】绑定提现账户";
    private String shareContent = "绑定后，返回app即可提现";
    private String shareImage = "http://static.example/resources/images/logo_144.png";


    public WithdrawWechatBindDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected WithdrawWechatBindDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public WithdrawWechatBindDialog(Context context, View.OnClickListener clickListener) {
        this(context, android.R.style.Theme_Dialog);
        mContext = context;
        this.mClickListener = clickListener;
        init();
    }

    private void init() {
        // A transparent window background lets the inflated layout's own shape show instead of the
        // theme's frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_withdraw_wechat_bind, null);
        setContentView(view);
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        // Taps outside do not close the dialog; the share and close buttons both dismiss it.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.share_btn).setOnClickListener(this);
        findViewById(R.id.close_btn).setOnClickListener(this);

        // The request is asynchronous, so a share tap before the reply uses the defaults and any
        // link set through setBindUrl.
        getWechatAuthInfo();
    }

    public void setBindUrl(String bindUrl) {
        // The first non-empty link wins among setBindUrl calls: setBindUrl("a") then
        // setBindUrl("b") keeps "a". Empty or null input is ignored.
        if (StringUtils.isEmpty(wechartAuthUrl) && !StringUtils.isEmpty(bindUrl)) {
            wechartAuthUrl = bindUrl;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_btn:
                // Without a link, the dialog shows a toast and closes, and the caller's listener
                // is not notified.
                if (StringUtils.isEmpty(wechartAuthUrl)) {
                    ToastUtil.showToast(mContext, "绑定链接错误");
                    dismiss();
                    return;
                }
                ShareBean shareBean = new ShareBean();
                shareBean.setTitle(shareTitle);
                shareBean.setContent(shareContent);
                shareBean.setTargetUrl(wechartAuthUrl);
                shareBean.setImageDesc(shareImage);
                // The share starts with no UI and a null callback, so its outcome is not reported
                // back here.
                ShareCenter.getInstance().shareWithoutUI(mContext, Platform.WEIXIN, shareBean, null);
                // The caller is notified once the share has been started, whatever its result, and
                // receives the share button as the clicked view.
                if (mClickListener != null) {
                    mClickListener.onClick(v);
                }
                dismiss();
                break;
            case R.id.close_btn:
                dismiss();
                break;
        }
    }


    private void getWechatAuthInfo() {
        RequestApi.getInstance().getWechatAuthInfo(new StandardCallback(mContext) {
            @Override
            public void onError(int i) {

            }

            @Override
            public void onResult(BaseAnalysis o) throws Exception {
                JsonAnalysis<WechatAuthInfoBean> analysis = new JsonAnalysis<>();
                // Only a successful reply that parses to a bean changes any field; onError leaves
                // the current values untouched.
                if (o.success()) {
                    mAuthBean = analysis.fromJson(o.getResult(), WechatAuthInfoBean.class);
                    if (mAuthBean != null) {
                        // Each value is replaced only when non-empty, so a partial reply keeps the
                        // defaults for the missing parts.
                        if (!StringUtils.isEmpty(mAuthBean.getWechartAuthUrl())) {
                            wechartAuthUrl = mAuthBean.getWechartAuthUrl();
                        }
                        if (!StringUtils.isEmpty(mAuthBean.getShareTitle())) {
                            shareTitle = mAuthBean.getShareTitle();
                        }
                        if (!StringUtils.isEmpty(mAuthBean.getShareSummary())) {
                            shareContent = mAuthBean.getShareSummary();
                        }
                        if (!StringUtils.isEmpty(mAuthBean.getShareImage())) {
                            shareImage = mAuthBean.getShareImage();
                        }
                    }
                }
            }
        });
    }
}
