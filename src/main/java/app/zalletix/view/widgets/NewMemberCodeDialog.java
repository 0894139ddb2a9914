/*
 * Shows a single shared dialog with the user's member code as a QR image and a barcode, fetches
 * that code from the server, and while scan-to-pay is open keeps asking whether the code has been
 * paid. showCodeDialog builds or reuses the dialog window, finds its views, then calls bindEvent
 * and getCustomerCode in that order, so the click handlers and the drawn codes always target the
 * current views. A successful code fetch with both pay flags on starts getCustomerPaymentInfo,
 * which re-schedules itself every 2 seconds through the subscribe timer while isContinue stays
 * true. The payment result opens the success screen and force-closes the dialog. Dismissal cancels
 * the timer, clears isContinue, posts CloseScanPayEvent and restores the saved brightness.
 */
package app.zalletix.view.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.center.StringConstantUtils;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.customer.CustomerCodeBean;
import app.zalletix.view.pay.scanPay.BarCodeActivity;
import app.zalletix.view.pay.scanPay.CloseScanPayEvent;
import app.zalletix.view.pay.scanPay.QrCodeActivity;
import app.zalletix.view.pay.scanPay.ScanPaySuccessActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.Component.ZXingScanner.CreateZxingImage;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.system.SystemBrightUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.sylarix.module.common.StandardCallback;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 会员码弹窗
 */
public class NewMemberCodeDialog {
    /**
     * Activity the dialog was built on, held weakly so it can still be collected; isExist_Living
     * checks it before reuse, and closing or dismissing sets it to null so the next show captures
     * the new Activity.
     */
    private static WeakReference<Activity> mWeakReference;

    private TextView tvPay;
    private TextView tag;
    private ImageView capitalImage;
    private ImageView closeImage;
    private ImageView tvMyCode;
    private TextView tvCheckNumberTips;
    private TextView customerCodeTips;
    private AlertDialog dialogCode;
    private String customerCode;
    /**
     * Tip text from the last fetched bean, passed on to BarCodeActivity; stays empty until the
     * first fetch succeeds.
     */
    private String paymentCodeTips = "";
    /**
     * System brightness read when the dialog is shown, written back by the dismiss listener after
     * it was raised to 200.
     */
    private int brightness = 0;
    private Context mContext;
    /**
     * 1000 ms guard checked on top of the 1-second throttleFirst on the two code images.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider(1000);
    /**
     * Pending 2-second poll timer; kept so dismissal and status "001" can cancel it before it
     * fires.
     */
    private Subscription subscribe;
    /**
     * Read by the poll timer's filter when it fires; getCustomerPaymentInfo sets it from whether
     * the dialog is showing, and dismissal sets it false, so a tick after dismissal sends no
     * request.
     */
    private boolean isContinue = true;

    public boolean isContinue() {
        return isContinue;
    }

    public void setContinue(boolean aContinue) {
        isContinue = aContinue;
    }

    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile NewMemberCodeDialog instance = null;
    private NewMemberCodeDialog() {
    }
    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both passed the first check from each creating one.
     */
    public static NewMemberCodeDialog getInstance(){
        if(instance==null){
            synchronized (NewMemberCodeDialog.class){
                if(instance==null){
                    instance = new NewMemberCodeDialog();
                }
            }
        }
        return instance;
    }

    /**
     * 本地判断当前Activity是否存活
     * true 该Activity存在
     * false 该 Activity 不存在
     */
    private static boolean isLiving(Activity activity) {
        // Null and finishing Activities both count as not alive; callers cast a Context to
        // Activity first, so they must pass an Activity.
        if (activity == null) {
            Debug.d("zzj", "activity == null");
            return false;
        }
        if (activity.isFinishing()) {
            Debug.d("zzj", "activity is finishing");
            return false;
        }
        return true;
    }

    /**
     * 判断当前Dialog 是否显示 true：真显示 false:未显示
     */
    private static boolean isShowing(AlertDialog betaDialog) {
        boolean isShow = false;
        if (betaDialog != null && betaDialog.isShowing()) {
            isShow = true;
        }
        Debug.d("zzj", ">------isShow:" + isShow);

        return isShow;
    }
    //判断 弱对象中的 activity 是否存在
    private static boolean isExist_Living(WeakReference<Activity> wrf) {
        // A null reference, a collected Activity and a finishing Activity all count as not alive.
        if (wrf == null) {
            return false;
        } else {
            Activity rawActy = wrf.get();
            if (rawActy == null) {
                return false;
            } else {
                return !rawActy.isFinishing();
            }

        }
    }

    /**
     * Acts only when force is true and the dialog is showing; clearing both fields makes the next
     * showCodeDialog build a fresh dialog on the caller's Activity.
     */
    public void closeCodeDialog(boolean force) {
        if (isShowing(dialogCode) && force) {
            dialogCode.dismiss();
            dialogCode = null;
            mWeakReference.clear();
            mWeakReference = null;
        }
    }

    /**
     * context must be an Activity, and getCustomerCode also casts it to RxAppCompatActivity.
     */
    public void showCodeDialog(final Context context) {
        mContext = context;
        if (!isLiving((Activity) context)) {
            return;
        }
        Context tempContext = null;
        // If a still-living Activity survives from an earlier show, the dialog is built on that
        // earlier Activity. mContext still takes the new context, and it is used for navigation and
        // requests.
        if (!isExist_Living(mWeakReference)) {
            // Drops a dialog tied to a dead Activity so a new one is built below on the new
            // Activity.
            dialogCode = null;
            mWeakReference = new WeakReference<>((Activity) context);//mweakReference 就是该对象的弱引用了
            tempContext = mWeakReference.get();
        } else {
            tempContext = mWeakReference.get();//调取一开始创建的 activity context上下文
        }

        if (dialogCode == null) {
            dialogCode = new AlertDialog.Builder(tempContext).create();

        }
        // Brightness is saved before it is raised so dismissal can restore it; when the dialog is
        // already showing, neither show nor the brightness change happens again.
        if (!dialogCode.isShowing()) {
            dialogCode.dismiss();
            if (isLiving((Activity) tempContext)) {
                dialogCode.show();
                brightness = SystemBrightUtil.getSystemBrightness(tempContext);
                SystemBrightUtil.setBrightness((Activity) tempContext, 200);
            }
        }
        // Set after show(), since AlertDialog installs its own layout when first shown; each call
        // replaces the views, so they are looked up and bound again below.
        dialogCode.getWindow().setContentView(R.layout.dialog_my_customer_code);
        WindowManager.LayoutParams layoutParams = dialogCode.getWindow().getAttributes();
        // Leaves the padding on both sides; with a screen 1080 px wide and the constant at 60, the
        // width is 1080 - 120 = 960 px.
        layoutParams.width = ScreenUtils.getScreenWidth() - StringConstantUtils.DIALOG_PADDING_24DP * 2;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 宽高可设置具体大小
        dialogCode.getWindow().setAttributes(layoutParams);
        dialogCode.getWindow().setGravity(Gravity.CENTER);
        dialogCode.getWindow().setBackgroundDrawableResource(R.drawable.integral_exchange_dialog_bg);

        tag = (TextView) dialogCode.getWindow().findViewById(R.id.tv_dialog_tag);
        capitalImage = (ImageView) dialogCode.getWindow().findViewById(R.id.iv_dialog_code_image);//二维码
        tvMyCode = (ImageView) dialogCode.getWindow().findViewById(R.id.iv_dialog_code2_image);//条形码

        tvPay = (TextView) dialogCode.getWindow().findViewById(R.id.tv_pay);
        customerCodeTips = (TextView) dialogCode.getWindow().findViewById(R.id.tv_dialog_exchange_code);
        tvCheckNumberTips = (TextView) dialogCode.getWindow().findViewById(R.id.tv_check_number_tips);


        TextView dialogTitle = (TextView) dialogCode.getWindow().findViewById(R.id.dialog_code_title_tv);
        dialogTitle.setText("我的会员码");
        closeImage = (ImageView) dialogCode.getWindow().findViewById(R.id.iv_dialog_close);
        // Captures the Activity the dialog was built on, so brightness is restored on that window
        // even if mContext changes later.
        final Context finalContext = tempContext;
        dialogCode.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                // Cancels a waiting poll, and the false flag makes a timer that is already firing
                // skip its request.
                if (subscribe != null) {
                    subscribe.unsubscribe();
                }
                setContinue(false);

                EventBus.getDefault().post(new CloseScanPayEvent());
                SystemBrightUtil.setBrightness((Activity) finalContext, brightness);
                // Clearing these makes the next showCodeDialog build a new dialog instead of
                // reusing the dismissed one.
                dialogCode = null;
                mWeakReference = null;
            }
        });

        bindEvent();
        getCustomerCode();
    }

    /**
     * Runs on every show because setContentView created new views; all four handlers drop further
     * taps within 1 second.
     */
    private void bindEvent() {
        RxView.clicks(capitalImage).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the full-screen code only after a code has been fetched and both the
                // throttle and the fast-click guard pass.
                if (StringUtils.notBank(customerCode) && !fastClickAvoider.isFastClick()) {
                    Intent intent = new Intent(mContext, QrCodeActivity.class);
                    intent.putExtra("code", customerCode);
                    mContext.startActivity(intent);
                }
            }
        });
        RxView.clicks(tvMyCode).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (StringUtils.notBank(customerCode) && !fastClickAvoider.isFastClick()) {
                    Intent intent = new Intent(mContext, BarCodeActivity.class);
                    intent.putExtra("code", customerCode);
                    intent.putExtra("isNewPosMember", true);
                    intent.putExtra("paymentCodeTips", paymentCodeTips);
                    mContext.startActivity(intent);
                }
            }
        });

        RxView.clicks(closeImage).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Closes only while the dialog shows and its Activity is alive; dismiss also fires
                // the dismiss listener's cleanup.
                if (isShowing(dialogCode) && isExist_Living(mWeakReference)) {
                    dialogCode.dismiss();
                    dialogCode = null;
                    mWeakReference.clear();
                    mWeakReference = null;
                }
            }
        });
        RxView.clicks(tvPay).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens scan pay with mContext, with no check that a code was fetched.
                UIHelper.goScanPay(mContext);
            }
        });

    }

    /**
     * 获取会员码
     */
    public void getCustomerCode() {
        // Wraps the callback request in an Observable that emits one bean and completes only when
        // the response reports success; otherwise nothing is emitted and the empty error action is
        // not reached.
        rx.Observable.create(new Observable.OnSubscribe<CustomerCodeBean>() {


            @Override
            public void call(final Subscriber<? super CustomerCodeBean> subscriber) {
                RequestApi.getInstance().getCustomerCode(new StandardCallback(mContext, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        if (baseAnalysis.success()) {
                            CustomerCodeBean bean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), CustomerCodeBean.class);
                            subscriber.onNext(bean);
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                    }

                    @Override
                    public void onError(int errorType) {
                    }
                });
            }
        }).compose(RxSchedulers.<CustomerCodeBean>request((RxAppCompatActivity) mContext)).subscribe(new Action1<CustomerCodeBean>() {
            @Override
            public void call(CustomerCodeBean bean) {

                // Draws the same code as a 144 dp square QR image and as a barcode, and fills the
                // label and tip text.
                customerCode = bean.getCustomerCode();
                Debug.d("zzj", "bean.getCustomerCode()= " + customerCode);

                paymentCodeTips = bean.getPaymentCodeTips();
                CreateZxingImage createZxingImage = new CreateZxingImage();
                createZxingImage.setQR_LENGTH(SizeUtils.dp2px(144), SizeUtils.dp2px(144));
                createZxingImage.createQRImageWithHint(customerCode, capitalImage);
                createZxingImage.createBarCode(customerCode, tvMyCode);
                tag.setText(bean.getBottomLabel());
                customerCodeTips.setText("我的会员名码:" + customerCode);
                //如果状态 不满足条件则做 点击删除事件 同时消失 扫码支付按钮
                if (bean.getIsOpenScanCodePay() && bean.getIsOpenAccountBalance()) {
                    // Hands the bean to EventBus subscribers before polling starts.
                    EventBus.getDefault().post(bean);
                    getCustomerPaymentInfo(customerCode);
                    tvPay.setVisibility(View.VISIBLE);
                } else {
                    tvPay.setVisibility(View.GONE);
                    tvCheckNumberTips.setVisibility(View.GONE);
                    tvMyCode.setOnClickListener(null);
                    capitalImage.setOnClickListener(null);
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });

    }

    /**
     * 轮询检查用户是否扫码支付 成功
     */
    public void getCustomerPaymentInfo(final String paymentCode) {

        // Each call recomputes isContinue from the dialog state, so a call made after dismissal
        // still sends this request but schedules no further one.
        Debug.d("zzj", "paymentCode= " + paymentCode);
        if (dialogCode != null && dialogCode.isShowing()) {
            setContinue(true);
        } else {
            setContinue(false);
        }

        RequestApi.getInstance().getCustomerCodePaymentInfo(paymentCode, new StandardCallback(mContext, false, false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // Ignores a result that arrives after the dialog is gone; otherwise it opens the
                // success screen with the payment text and force-closes the dialog.
                if (dialogCode != null) {
                    String payment = baseAnalysis.getStringFromResult("payment");
                    Intent intent = new Intent(mContext, ScanPaySuccessActivity.class);
                    intent.putExtra("payment", payment);
                    mContext.startActivity(intent);
                    EventBus.getDefault().post(new CloseScanPayEvent());
                    closeCodeDialog(true);
                }
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);

                // Any status other than the three cases ends the polling loop, since nothing new
                // is scheduled.
                String status = baseAnalysis.getStatus();
                switch (status) {
                    // Stops the current loop and fetches a fresh code; that fetch restarts polling
                    // with the new code when both flags are still on.
                    case "001": //重新获取会员码
                        if (subscribe != null) {
                            subscribe.unsubscribe();
                        }
                        setContinue(false);
                        getCustomerCode();
                        break;
                    case "002":
                        // One-shot 2-second timer that replaces subscribe; the filter drops the
                        // tick when isContinue is false at fire time, otherwise the same code is
                        // polled again.
                        subscribe = Observable.timer(2l, TimeUnit.SECONDS).filter(new Func1<Long, Boolean>() {
                            @Override
                            public Boolean call(Long aLong) {
                                return isContinue();
                            }
                        }).subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                getCustomerPaymentInfo(paymentCode);

                            }
                        });
                        //轮询请求
                        break;
                    case "003":
                        // Same 2-second re-poll as "002".
                        subscribe = Observable.timer(2l, TimeUnit.SECONDS).filter(new Func1<Long, Boolean>() {
                            @Override
                            public Boolean call(Long aLong) {
                                return isContinue();
                            }
                        }).subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                getCustomerPaymentInfo(paymentCode);

                            }
                        });
                        //轮询请求
                        break;
                }
            }

            @Override
            public void onError(int errorType) {
            }
        });


    }


}
