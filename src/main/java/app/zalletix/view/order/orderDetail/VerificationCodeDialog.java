/*
 * Shows a verification code in a centered dialog with the code text, a barcode image, a QR code
 * image and an optional tip. Content is either passed in directly through the four-argument show
 * or fetched by order id from RequestApi, and both paths fill the same views before showing. The
 * views are looked up only in init, which only the single-argument constructor runs, so that
 * constructor has to be used before either show method.
 */
package app.zalletix.view.order.orderDetail;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

/**
 * 描述：核销码二维码dialog
 */

public class VerificationCodeDialog extends Dialog {


    /**
     * Used to inflate the layout and for the network callback and toast.
     */
    private Context mContext;
    private View view;

    private TextView codeTv;
    private ImageView barCodeIv;
    private ImageView qrCodeIv;

    public VerificationCodeDialog(Context context) {
        // Delegates to the themed constructor; mContext is set before init because init inflates
        // with it.
        this(context, android.R.style.Theme_Dialog);
        mContext = context;
        init();
    }

    public VerificationCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected VerificationCodeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    private void init() {
        // 将布局设置给Dialog
        Window window = getWindow();
        // Transparent window background so only the layout's own shape shows around the content.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_verification_code, null);
        setContentView(view);

        //获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗口高度为包裹内容
        lp.width = DimensUtil.getDisplayWidth(mContext) - DimensUtil.dpToPixels(mContext, 70);
        // Width is the screen width less 70 dp, set just above, e.g. a 360 dp screen gives 290 dp;
        // height wraps the content.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);

        //设置点击外部不可取消
        setCanceledOnTouchOutside(false);

        //核销码 文字
        codeTv = (TextView) view.findViewById(R.id.code_tv);
        //条形码
        barCodeIv = (ImageView) view.findViewById(R.id.bar_code_iv);
        //二维码
        qrCodeIv = (ImageView) view.findViewById(R.id.qr_code_iv);

        //核销提示 文字
        tipsTv = (TextView) view.findViewById(R.id.tips_tv);

        // The close icon is the dismiss control, since outside touches no longer cancel.
        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private TextView tipsTv;

    /**
     * 显示核销码二维码Dialog
     *
     * @param code
     * @param qrCode
     * @param barCode
     * @param tips
     */
    public void show(String code, String qrCode, String barCode, String tips) {
        // Code and tips are shown as text; the barcode and QR code arguments are image locations
        // handed to the image loader.
        codeTv.setText("核销码：" + code);
        // Empty tips clear the view so an earlier tip is not left over.
        if (StringUtils.isEmpty(tips)) {
            tipsTv.setText("");
        } else {
            tipsTv.setText(tips);
        }
        WelreVioImageLoader.getInstance().loadImage(barCode, barCodeIv);
        WelreVioImageLoader.getInstance().loadImage(qrCode, qrCodeIv);
        show();
    }

    /**
     * 显示核销码二维码Dialog
     *
     * @param orderId 订单id
     */
    public void showWithOrderId(String orderId) {
        // The dialog is shown only after a successful response, so a failed request leaves it
        // hidden unless it was already open.
        RequestApi.getInstance().getScanPurchaseCodeByOrderId(orderId, new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // The result keys give the same four values that show takes, so both paths render
                // alike.
                if (baseAnalysis.success()) {
                    String code = baseAnalysis.getStringFromResult("scanPurchaseCode");
                    String qrCode = baseAnalysis.getStringFromResult("scanPurchaseQrCodeUrl");
                    String barCode = baseAnalysis.getStringFromResult("scanPurchaseBarCodeUrl");
                    String tips = baseAnalysis.getStringFromResult("scanPurchaseSummary");
                    codeTv.setText("核销码：" + code);
                    if (StringUtils.isEmpty(tips)) {
                        tipsTv.setText("");
                    } else {
                        tipsTv.setText(tips);
                    }
                    WelreVioImageLoader.getInstance().loadImage(barCode, barCodeIv);
                    WelreVioImageLoader.getInstance().loadImage(qrCode, qrCodeIv);
                    show();
                }
            }

            @Override
            public void onError(int status) {

            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                // The base handling runs first; error code one then means the order is already
                // verified, which is toasted and closes the dialog if it is open.
                super.onError(baseAnalysis);
                if(baseAnalysis.isErrorCodeOne()){
                    ToastUtil.showToast(mContext,"订单已核销");
                    if(isShowing()){
                        dismiss();
                    }
                }
            }
        });
    }

}
