/*
 * A modal dialog that loads a privacy-policy page into a web view, sized relative to the screen,
 * with deny and allow buttons. Each button reports to an optional callback and then dismisses the
 * dialog. The allow button can be locked behind a 15-second countdown that the caller starts with
 * startCountDownTimer. Dismissing the dialog cancels that countdown.
 */
package app.zalletix.view.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.view.H5.CommonWebView;

import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.widget.BaseDialog;

public class RegisterProtocolDialog extends BaseDialog {

    /**
     * Shared by the countdown and the click handler. It is assigned in initWebView, which the
     * constructor runs, so it is set before the timer can fire.
     */
    private TextView tvAllow;
    private RegisterProtocolCallback registerProtocolCallback;
    /**
     * Runs 15000 ms and ticks every 1000 ms. onTick shows whole seconds left, truncated, so 9500
     * ms shows 9.
     */
    private final CountDownTimer countTimer = new CountDownTimer( 1000 * 15L, 1000 ) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvAllow.setText( String.format( "同意（%s）", millisUntilFinished / 1000 ) );
        }

        @Override
        public void onFinish() {
            // Reverses what startCountDownTimer did: enables the button, restores full opacity and
            // shows the plain label.
            tvAllow.setEnabled( true );
            tvAllow.setAlpha( 1f );
            tvAllow.setText( "同意" );
        }
    };
    private CommonWebView webView;

    /**
     * Optional; when it is null, both buttons only dismiss the dialog.
     */
    public void setRegisterProtocolCallback(RegisterProtocolCallback registerProtocolCallback) {
        this.registerProtocolCallback = registerProtocolCallback;
    }

    public RegisterProtocolDialog(Activity activity) {
        super( activity, R.layout.dialog_register_protocol );
        initWebView();
        // Back presses and outside touches are ignored, so the dialog closes only through its
        // buttons or an explicit dismiss.
        setCancelable( false );
        setCanceledOnTouchOutside( false );

        // 调整dialog背景大小
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Example: a 1080x2340 px screen at density 3 gives 1080 - 180 = 900 px wide and
        // (int)(2340 * 0.7) = 1638 px tall.
        params.width = dm.widthPixels - SizeUtils.dp2px( 60 );
        params.height = (int) (dm.heightPixels * 0.7);
        getWindow().setAttributes( params );
    }

    private void initWebView() {
        webView = findViewById( R.id.webView );

        // The page URL is the base URL plus "/privacyPolicy". In a business pack it also carries a
        // tmallShopId query parameter holding the business id.
        StringBuilder webPageUrl = new StringBuilder( Constants.getLdyH5Url() );
        if (Constants.isBusinessPack()) {
            webPageUrl.append( "/privacyPolicy?tmallShopId=" + StringUtils.nullOrStrToEmpty( Constants.getBusinessId() ) );
        } else {
            webPageUrl.append( "/privacyPolicy" );
        }
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageUrl( webPageUrl.toString() );
        // context is inherited from BaseDialog. The page bean and usage type are set before
        // initWebView and load are called.
        webView.setActivity( context );
        webView.setWebPageBean( pageBean );
        webView.setUsageType( 0 );
        webView.initWebView( "/LDY" );
        webView.load();

        findViewById( R.id.tvDeny ).setOnClickListener( this );
        tvAllow = findViewById( R.id.tvAllow );
        tvAllow.setOnClickListener( this );

        // Cancelling on dismiss stops later ticks from updating tvAllow after the dialog has
        // closed.
        setOnDismissListener( new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                countTimer.cancel();
            }
        } );
    }

    public void startCountDownTimer() {
        tvAllow.setEnabled( false );
        tvAllow.setAlpha( 0.6f );
        // Cancelling before starting restarts the count from 15 even if a countdown is already
        // running.
        countTimer.cancel();
        countTimer.start();
        // Scrolls back to the top so the page shows from its start each time the countdown
        // restarts.
        webView.scrollTo( 0, 0 );
    }

    @Override
    public void onClick(View view) {
        // In both branches the callback runs before dismiss, so the dismiss listener's timer
        // cancel happens after the callback returns.
        switch (view.getId()) {
            case R.id.tvDeny:
                if (null != registerProtocolCallback) {
                    registerProtocolCallback.onDenyAllowRegister();
                }
                dismiss();
                break;
            case R.id.tvAllow:
                if (null != registerProtocolCallback) {
                    registerProtocolCallback.onAllowRegisterProtocol();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface RegisterProtocolCallback {
        void onAllowRegisterProtocol();

        void onDenyAllowRegister();

    }
}
