/*
 * Shows the result of a scan-purchase payment: a summary text, the verification code with a fixed
 * label, and barcode and QR images loaded from URLs. setData fills these views and remembers the
 * order id. The order button then opens that order's detail screen. The bulletin and destroy hooks
 * of the shared success-view interface do nothing here.
 */
package app.zalletix.view.pay.paysuccess;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.pay.PaySuccessBean;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;

import java.util.List;

/**
 * 描述 扫码购支付成功页面
 */
public class PaySuccessScanPurchaseView extends LinearLayout implements IPaySucceedView {

    @BindView(R.id.tv_scan_summary)
    TextView scanSummaryTv;
    @BindView(R.id.iv_bar_code)
    ImageView barCodeIv;
    @BindView(R.id.iv_qr_code)
    ImageView qrCodeIv;
    @BindView(R.id.tv_scan_code)
    TextView scanCodeTv;

    private Context mContext;

    /**
     * Starts empty, so a click before setData passes "" rather than null to the order-detail call.
     */
    private String orderId = "";

    public PaySuccessScanPurchaseView(Context context) {
        this(context, null);
    }

    public PaySuccessScanPurchaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaySuccessScanPurchaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks the ids up among the children.
        inflate(context, R.layout.view_pay_success_scan_purchase, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.scan_order_btn)
    public void onViewClicked() {
        // Uses whatever order id the most recent setData stored.
        UIHelper.startOrderDetail(mContext,orderId);
    }

    @Override
    public void setData(PaySuccessBean payBean) {

        // A null bean throws NullPointerException here, before any view is touched.
        orderId = payBean.getOrderId();

        scanSummaryTv.setText(payBean.getScanPurchaseSummary());
        scanCodeTv.setText("核销码：" + payBean.getScanPurchaseCode());
        // The images are loaded through the shared loader singleton, so each one depends on its
        // URL from the bean.
        WelreVioImageLoader.getInstance().loadImage(payBean.getScanPurchaseBarCodeUrl(), barCodeIv);
        WelreVioImageLoader.getInstance().loadImage(payBean.getScanPurchaseQrCodeUrl(), qrCodeIv);
    }

    @Override
    public void setCustomBulletinData(List<BaseDataBean> list) {
    }

    @Override
    public void destroy() {
    }
}
