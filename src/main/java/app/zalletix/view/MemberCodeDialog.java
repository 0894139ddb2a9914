/*
 * Shows one shared member-code dialog with a QR code and a barcode of the customer's payment code,
 * plus the member's mobile number. showCodeDialog binds the dialog to a live activity held in a
 * static weak reference and shows it. It raises screen brightness to 200 after saving the old
 * value, fills the chosen layout, and calls getCustomerCode, which requests the payment code and
 * draws both images when it arrives. Dismissing restores the saved brightness. The close button
 * and closeCodeDialog also drop the dialog and the weak reference, so the next call starts fresh.
 */
package app.zalletix.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.pay.ScanPayCodeBean;
import app.zalletix.utils.SysHelper;

import com.blankj.utilcode.util.SizeUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.Component.ZXingScanner.CreateZxingImage;
import com.sylarix.androidframe.common.system.SystemBrightUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.sylarix.module.common.StandardCallback;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class MemberCodeDialog {

    private volatile static MemberCodeDialog instance;

    private MemberCodeDialog() {

    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock keeps two threads from creating two instances.
     */
    public static MemberCodeDialog getInstance() {

        if (instance == null) {
            synchronized (MemberCodeDialog.class) {
                if (instance == null) {
                    instance = new MemberCodeDialog();
                }
            }
        }
        return instance;
    }

    private Context mContext;
    private AlertDialog dialogCode;
    private ImageView codeImage;//默认二维码
    private String customerCode; //用户Code
    private ImageView braCode;
    private static WeakReference<Activity> mWeakReference;
    /**
     * System brightness read when the dialog is shown, and restored on dismiss.
     */
    private int brightness = 0;

    /**
     * An activity counts as living when it is non-null and not finishing.
     */
    private static boolean isLiving(Activity a) {
        if (null == a) {
            Debug.d("member_code", "activity == null");
            return false;
        } else if (a.isFinishing()) {
            Debug.d("member_code", "activity is finishing");
            return false;
        } else {
            return true;
        }
    }

    private static boolean isShowing(AlertDialog dialog) {
        boolean isShow = null != dialog && dialog.isShowing();
        Debug.d("member_code", ">------isShow:" + isShow);
        return isShow;

    }

    //判断弱引用的
    private static boolean isExist_Living(WeakReference<Activity> mWeakReference) {
        if (mWeakReference != null) {
            Activity mActivit = mWeakReference.get();
            if (mActivit == null) {
                return false;
            } else {
                if (mActivit.isFinishing()) {
                    return false;
                }
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Acts only when the dialog is showing and isCustmoer is true; otherwise the dialog and its
     * bound activity are kept for reuse.
     */
    public void closeCodeDialog(boolean isCustmoer) {
        if (isShowing(dialogCode) && isCustmoer) {
            dialogCode.dismiss();
            dialogCode = null;
            // Nulling the reference makes the next showCodeDialog bind to whichever activity calls
            // it.
            mWeakReference.clear();
            mWeakReference = null;
        }
    }

    public void showCodeDialog(Context context, boolean isIntegralRecord, final OnPayListener onPayListener) {
        mContext = context;
        // context must be an Activity, and an RxAppCompatActivity for getCustomerCode, or the
        // casts throw ClassCastException.
        if (!isLiving((Activity) context)) {
            return;
        }
        // Set when empty or when the held activity is gone, so a later call from another activity
        // still uses the first one while it is alive and until the dialog is closed.
        if (!isExist_Living(mWeakReference)) {
            mWeakReference = new WeakReference<>((Activity) context);
            // A dialog built on the old activity cannot be reused, so it is dropped and rebuilt
            // below.
            dialogCode = null;
        }

        // the dialog stays bound to the activity held by the weak reference
        Activity finalContext = mWeakReference.get();

        if (dialogCode == null) {
            // Reused across calls until a close, or a gone activity, resets it to null.
            dialogCode = new AlertDialog.Builder(finalContext).create();
        }
        // Brightness is read and raised only when the dialog goes from hidden to shown, so a
        // repeat call on a showing dialog keeps the first saved value.
        if (!dialogCode.isShowing()) {
            dialogCode.dismiss();
            if (isLiving(finalContext)) {
                dialogCode.show();
                brightness = SystemBrightUtil.getSystemBrightness(finalContext);
                SystemBrightUtil.setBrightness(finalContext, 200);
            }
        }

        // Only the integral-record layout has a pay button, which forwards its click to
        // onPayListener; the other branch never touches the listener.
        if (isIntegralRecord) {
            // The window's content is replaced on every call, so the views looked up below come
            // from this call's layout.
            dialogCode.getWindow().setContentView(R.layout.dialog_integral_record_code);
            dialogCode.getWindow().setBackgroundDrawableResource(R.drawable.integral_exchange_dialog_bg);
            TextView tvPay = (TextView) dialogCode.getWindow().findViewById(R.id.tv_pay);
            tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPayListener.onPayListener();
                }
            });
        } else {
            dialogCode.getWindow().setContentView(R.layout.dialog_voucher_code);
        }

        // Kept in fields because getCustomerCode draws into them later, after the request returns.
        codeImage = (ImageView) dialogCode.getWindow().findViewById(R.id.iv_dialog_code_image);
        braCode = (ImageView) dialogCode.getWindow().findViewById(R.id.iv_dialog_code2_image);
        TextView tv_dialog_code_title = (TextView) dialogCode.getWindow().findViewById(R.id.dialog_code_title_tv);
        tv_dialog_code_title.setText("我的会员码");

        TextView tf_dialog_exchange_code = (TextView) dialogCode.getWindow().findViewById(R.id.tv_dialog_exchange_code);
        tf_dialog_exchange_code.setPadding(0, 20, 0, 0);

        ((TextView) dialogCode.getWindow().findViewById(R.id.tv_dialog_tag)).setText("结算时向店员出示二维码，立即享受会员权益");

        ImageView mImageView = (ImageView) dialogCode.getWindow().findViewById(R.id.iv_dialog_close);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike closeCodeDialog this needs no flag, but the bound activity must still be
                // alive for the reset to happen.
                if (isShowing(dialogCode) && isExist_Living(mWeakReference)) {
                    dialogCode.dismiss();
                    dialogCode = null;
                    mWeakReference.clear();
                    mWeakReference = null;
                }
            }
        });

        // Area code type "1" puts the stored phone code in parentheses before the mobile number
        // when that code is non-empty; every other case shows only the mobile number from
        // Constants.cust.
        if ("1".equals(SysHelper.getPhoneAreaCodeType(finalContext))) {
            String phoneCode = SysHelper.getPhoneCode(finalContext);
            if (StringUtils.isEmpty(phoneCode)) {
                tf_dialog_exchange_code.setText("会员码：" + Constants.cust.getMobile());
            } else {
                tf_dialog_exchange_code.setText("会员码：(" + phoneCode + ")" + Constants.cust.getMobile());

            }
        } else {
            tf_dialog_exchange_code.setText("会员码：" + Constants.cust.getMobile());
        }

        // The listener is replaced on each call; it uses the activity bound at this call and reads
        // brightness when the dismiss happens.
        dialogCode.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SystemBrightUtil.setBrightness(finalContext, brightness);
            }
        });

        getCustomerCode();
    }

    public interface OnPayListener {
        void onPayListener();
    }

    /**
     * Needs showCodeDialog to have run first, since it casts mContext to RxAppCompatActivity and
     * draws into codeImage and braCode.
     */
    public void getCustomerCode() {
        rx.Observable.create(new rx.Observable.OnSubscribe<ScanPayCodeBean>() {
            @Override
            public void call(final Subscriber<? super ScanPayCodeBean> subscriber) {
                // Emits only on a successful response; on a failed result or either onError the
                // subscriber gets neither an item nor an error, so no images are drawn.
                RequestApi.getInstance().getCustomerPaymentCode(App.getContext().deviceUniqueIndentify, new StandardCallback(mContext, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        if (baseAnalysis.success()) {
                            ScanPayCodeBean data = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), ScanPayCodeBean.class);
                            subscriber.onNext(data);
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onError(int type) {
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                    }

                });
            }

        }).compose(RxSchedulers.<ScanPayCodeBean>request((RxAppCompatActivity) mContext))
                .subscribe(new Action1<ScanPayCodeBean>() {
                    @Override
                    public void call(ScanPayCodeBean scanPayCodeBean) {
                        // The same payment code feeds both images: the QR code goes into codeImage
                        // and the barcode into braCode, which becomes visible only now.
                        customerCode = scanPayCodeBean.getPaymentCode();
                        braCode.setVisibility(View.VISIBLE);

                        CreateZxingImage zxingImage = new CreateZxingImage();
                        // The QR code is 144 dp square, converted to pixels by screen density,
                        // e.g. 432 px at density 3.
                        zxingImage.setQR_LENGTH(SizeUtils.dp2px(144), SizeUtils.dp2px(144));
                        zxingImage.createQRImageWithHint(customerCode, codeImage);
                        zxingImage.createBarCode(customerCode, braCode);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }
}
