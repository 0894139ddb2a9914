/*
 * Collects an account number, a verified name and a partner number, and sends them to the
 * presenter to be bound. On creation it sets up immersion and the toolbar, builds the success
 * dialog, and requests the guide's details so that a returned mobilePhone pre-fills the partner
 * field. Submitting trims and checks the three inputs in order, applies a location check for two
 * fixed login phone values, and only then calls getBindZfb. The presenter reports back through
 * bindZfbSuccess or bindZfbError. Closing the success dialog returns RESULT_OK and finishes the
 * activity.
 */
package app.zalletix.view.commission;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.App;
import app.zalletix.presenter.commission.BindZfbContract;
import app.zalletix.presenter.commission.BindZfbPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;
import com.sylarix.module.widget.BaseDialog;

import org.json.JSONObject;

/**
 * 绑定支付宝信息
 */

public class BindZfbActivity extends LdyBaseMvpActivity<BindZfbContract.View, BindZfbPresenter> implements BindZfbContract.View {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.zfb_no_et)
    EditText zfbNumEt;
    @BindView(R.id.zfb_name_et)
    EditText zfbNameEt;
    @BindView(R.id.partner_num_et)
    EditText partnerNumEt;

    /**
     * Built once in initSuccessDialog and shown by bindZfbSuccess when the server reports success.
     */
    private BaseDialog bindSuccessDialog;


    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar,true);
        getImmersion().keyboardEnable();
    }

    @Override
    public BindZfbPresenter createPresenter() {
        return new BindZfbPresenter(this);
    }

    @Override
    protected void onCreateMvp() {

        setImmersion();
        setU1cityBaseToolBar(mToolbar, "支付信息");
        // The dialog is built here, during creation, before any submit can lead to bindZfbSuccess.
        initSuccessDialog();
        getGuiderDetailInfo();
    }


    private void getGuiderDetailInfo() {
        // Each path of the callback below dismisses this loading indicator, whether the request
        // succeeds or fails.
        showRequestLoading();
        RequestApi.getInstance().getGuiderDetailInfo(new StandardCallback(this, true, true) {
            @Override
            public void onResult(BaseAnalysis result) throws Exception {
                dismissRequestLoading();
                // optString returns an empty string when mobilePhone is absent, so the empty check
                // leaves the field as it was.
                JSONObject jsonObject = new JSONObject(result.getResult());
                String guiderPhone = jsonObject.optString("mobilePhone");
                if (!StringUtils.isEmpty(guiderPhone)) {
                    partnerNumEt.setText(guiderPhone);
                }
            }

            @Override
            public void onError(int errorCode) {
                dismissRequestLoading();
                // After a failed lookup the partner field is enabled so the value can be typed by
                // hand.
                partnerNumEt.setEnabled(true);
            }
        });
    }


    @OnClick(R.id.submit_btn)
    public void onClick() {
        bindZfbInfo();

    }

    private void bindZfbInfo() {
        // Inputs are trimmed, so a value made only of spaces fails the empty checks below.
        String zfbNum = zfbNumEt.getText().toString().trim();
        String zfbName = zfbNameEt.getText().toString().trim();
        String partnerNum = partnerNumEt.getText().toString().trim();
        // Checks run in field order and stop at the first empty one; for example, with the account
        // filled and the name blank, only the name toast appears and no request is sent.
        if (StringUtils.isEmpty(zfbNum)) {
            showToast("支付宝账号不能为空~");
            return;
        }
        if (StringUtils.isEmpty(zfbName)) {
            showToast("认证姓名不能为空~");
            return;
        }
        if (StringUtils.isEmpty(partnerNum)) {
            showToast( "合伙人端账号不能为空~");
            return;
        }
        // An empty string is the default, so equals below is never called on null.
        String currentLoginPhone = PreferencesUtils.getStringValue(App.getContext(), "currentLoginPhone", "");
        // Submission stops only when customerAddress is empty and the stored login phone equals
        // one of these two values; every other account skips this check.
        if (StringUtils.isEmpty(App.getContext().customerAddress) && (currentLoginPhone.equals("10000000001") || currentLoginPhone.equals("10000000002"))) {
            ToastUtil.showToast(this, "未获取地理位置");
            return;
        }
        getPresenter().getBindZfb(zfbNum, zfbName, partnerNum);
    }


    @Override
    public void bindZfbSuccess(BaseAnalysis baseAnalysis) {
        // A response can arrive here and still report failure, in which case its message is shown
        // instead of the dialog.
        if (baseAnalysis.success()) {
            bindSuccessDialog.show();
        } else {
            // The long toast shows the server's message text.
            showToastLong(baseAnalysis.msg());
        }
    }

    @Override
    public void bindZfbError(String error) {
        showToastLong(error);
    }


    private void initSuccessDialog() {
        (bindSuccessDialog = new BaseDialog(this, R.layout.dialog_bind_bank_success) {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dialog_bind_success_btn:
                        bindSuccessDialog.dismiss();
                        // RESULT_OK is set before finishing so the calling screen receives the
                        // success result.
                        setResult(RESULT_OK);
                        finishAnimation();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void initView() {
                super.initView();
                // Only the success button is wired, so no other view in this dialog reaches the
                // handler above.
                findViewById(R.id.dialog_bind_success_btn).setOnClickListener(this);
            }
        }).init();
        // Outside touches cannot close the dialog, so leaving the screen goes through the button
        // and its RESULT_OK.
        bindSuccessDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_bind_zfb;
    }



}
