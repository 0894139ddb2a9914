/*
 * Full-width dialog that shows an order's pickup code as text, plus a barcode and a QR code image
 * fetched from the server. show(OrderBean) checks the order, saves the current system brightness,
 * raises it, fills the text and placeholders, starts the image request and then displays the
 * dialog. The dismiss listener set in init puts the saved brightness back, so every successful
 * show is paired with a restore. Only the single-argument constructor sets mContext and runs init.
 * The view bindings, window sizing and dismiss listener therefore exist only for dialogs built
 * that way.
 */
package app.zalletix.view.order.offlineOrder;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.order.OrderBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.system.SystemBrightUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class OrderOffGoodsCodeDialog extends Dialog {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.qr_code_iv)
    ImageView qrCodeIv;
    @BindView(R.id.bar_code_iv)
    ImageView barCodeIv;
    @BindView(R.id.goods_code_tv)
    TextView goodsCodeTv;
    private Context mContext;
    /**
     * 系统屏幕亮度值
     */
    private int brightness;

    public OrderOffGoodsCodeDialog(@NonNull Context context) {
        this(context, R.style.dialog_fullscreen);
        mContext = context;
        init();
    }

    public OrderOffGoodsCodeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected OrderOffGoodsCodeDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }



    private void init() {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_offline_goods_code, null);
        setContentView(inflate);
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The dialog is 32dp narrower than the screen, e.g. on a 1080px-wide screen at density 3,
        // 32dp is 96px, giving a width of 984px.
        int paddingSize = SizeUtils.dp2px(32);
        params.width = ScreenUtils.getScreenWidth()-paddingSize;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        this.setCanceledOnTouchOutside(true);

        // Binding must follow setContentView because ButterKnife looks the ids up in the content
        // view that was just set.
        ButterKnife.bind(this);
        titleTv.setText("我的提货码");

        // Runs on every dismissal, whether from the close icon, a touch outside or back, so
        // brightness is restored on each path.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //恢复系统亮度
                SystemBrightUtil.setBrightness(mContext,brightness);
            }
        });
    }

    public void show(OrderBean orderBean) {
        // Returning while already showing keeps the saved brightness from being overwritten by the
        // already raised level.
        if (isShowing()) {
            return;
        }
        if (orderBean == null) {
            return;
        }
        // An empty pickup code shows a toast and returns before brightness is touched, so nothing
        // needs restoring.
        if (StringUtils.isEmpty(orderBean.getStorePickedUpCode())) {
            ToastUtil.showToast(mContext,"提货码为空");
            return;
        }
        //亮度增大
        brightness = SystemBrightUtil.getSystemBrightness(mContext);
        // Raises brightness to the fixed level 200 while the codes are on screen.
        SystemBrightUtil.setBrightness(mContext,200);

        //初始化数据
        goodsCodeTv.setText("提货码："+orderBean.getStorePickedUpCode());
        // Placeholders are set first so images from an earlier order are not shown while the new
        // request runs.
        barCodeIv.setImageResource(R.drawable.list_loading_goods2);
        qrCodeIv.setImageResource(R.drawable.list_loading_goods2);
        getQRCodeUrl(orderBean.getStorePickedUpCode());
        show();
    }

    /**
     * Asks the server for barcode and QR code image URLs for the pickup code. The request is
     * skipped when no user is logged in, and the placeholders then stay in place.
     */
    private void getQRCodeUrl (String pickCode){
        if (!Constants.hasLogined()) {
            return;
        }
        RequestApi.getInstance().getQRCodeUrl(pickCode, new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // Both URLs come from the same response and are loaded with the same placeholder,
                // so each image falls back independently.
                String barCodeUrl = baseAnalysis.getStringFromResult("barCodeUrl");
                String qrCodeUrl = baseAnalysis.getStringFromResult("qrCodeUrl");
                WelreVioImageLoader.getInstance().loadImage(barCodeUrl,R.drawable.list_loading_goods2,barCodeIv);
                WelreVioImageLoader.getInstance().loadImage(qrCodeUrl,R.drawable.list_loading_goods2,qrCodeIv);

            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    /**
     * Dismissing here also fires the brightness-restoring listener.
     */
    @OnClick(R.id.close_iv)
    public void onViewClicked() {
        dismiss();
    }


    public void destroy() {

    }
}
