/*
 * Dialog that shows a coupon's exchange code as text, a QR code image and a barcode image. The
 * constructor inflates dialog_voucher_code as the content view. setStandCode fills the title by
 * coupon type and sets the code text and tag line, shows the dialog, then asks the server for both
 * image URLs and loads them when the reply arrives. The close icon dismisses the dialog.
 */
package app.zalletix.view.coupon;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.center.StringConstantUtils;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;
import com.sylarix.module.widget.BaseDialog;

import org.json.JSONException;

/**
 * 券码对话框，展示券号、二维码和条形码
 */
public class StandardCodeDialog extends BaseDialog {
    private View customView;

    public StandardCodeDialog(Activity activity) {
        super(activity);
        // Cancelable, so back press or an outside touch can also dismiss it.
        this.setCancelable(true);
        this.customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_voucher_code, null);
        this.setContentView(this.customView);
    }

    public View getCustomView() {
        return this.customView;
    }

    /**
     * Each known coupon type gets its own QR title; any other value falls back to the generic
     * title.
     */
    public void setStandCode(int couponType, String exchangeCode) {

        ImageView standardCode = (ImageView) this.customView.findViewById(R.id.iv_dialog_code_image);
        ImageView standardCode2 = (ImageView) this.customView.findViewById(R.id.iv_dialog_code2_image);
        TextView standardTitle = (TextView) this.customView.findViewById(R.id.dialog_code_title_tv);

        switch (couponType) {
            case StringConstantUtils.COUPON_TYPE_DAIJIN:
                standardTitle.setText("代金券二维码");
                break;
            case StringConstantUtils.COUPON_TYPE_YOUHUI:
                standardTitle.setText("优惠券二维码");
                break;
            case StringConstantUtils.COUPON_TYPE_LIPIN:
                standardTitle.setText("礼品券二维码");
                break;
            case StringConstantUtils.COUPON_TYPE_FULI:
                standardTitle.setText("增值券二维码");
                break;
            default:
                standardTitle.setText("二维码");
                break;
        }

        TextView standardCodeContent = (TextView) this.customView.findViewById(R.id.tv_dialog_exchange_code);
        // setPadding takes pixels and also sets left, right and bottom padding to 0.
        standardCodeContent.setPadding(0, 20, 0, 0);
        standardCodeContent.setText("券号：" + exchangeCode);
        TextView goodCode = (TextView) this.customView.findViewById(R.id.tv_dialog_tag);
        goodCode.setText("线下消费时，请向门店出示该二维码");
        // The dialog is shown before the image request, so the text appears at once and the images
        // fill in when the reply comes back.
        this.show();
        // The QR ImageView becomes parameter zxingPic and the barcode ImageView becomes the
        // parameter named standardCode.
        setQRCodeUrl(exchangeCode, standardCode, standardCode2);

        ImageView iv = (ImageView) this.customView.findViewById(R.id.iv_dialog_close);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StandardCodeDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Empty URLs are skipped, and the barcode view is made visible only when a barcode URL is
     * returned.
     */
    private void setQRCodeUrl(String exchangeCode, final ImageView zxingPic, final ImageView standardCode) {
        RequestApi.getInstance().getQRCodeUrl(exchangeCode, new StandardCallback(context) {
            @Override
            public void onResult(BaseAnalysis analysis) {
                try {
                    String qrCodeUrl = analysis.getStringFromResult("qrCodeUrl");
                    String barCodeUrl = analysis.getStringFromResult("barCodeUrl");
                    if (!StringUtils.isEmpty(qrCodeUrl))
                        WelreVioImageLoader.getInstance().loadImage(qrCodeUrl, R.drawable.list_loading_goods2, zxingPic);
                    if (!StringUtils.isEmpty(barCodeUrl)) {
                        standardCode.setVisibility(View.VISIBLE);
                        WelreVioImageLoader.getInstance().loadImage(barCodeUrl, R.drawable.list_loading_goods2, standardCode);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int i) {

            }
        });
    }
}
