/*
 * Shows either the user's bound bank card or a prompt to bind one, refreshing from the server on
 * every resume. The shared callback switches between the two layouts depending on whether a
 * recordId came back, and fills the holder name, masked card number, bank name and images.
 * Changing the card takes three steps: a confirm dialog, then a VerifyDialog for code entry, then
 * validateCode. A successful check opens BindBankCardActivity with isChangeCard set and closes
 * this screen.
 */
package app.zalletix.view.commission;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.dialog.BaseConfirmDialog;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定银行卡信息页
 */
public class MyBindBankActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = MyBindBankActivity.class.getSimpleName();

    private LinearLayout noBindBankLayout,//未绑定
            hasBankBindLayout;//已绑定
    private TextView bankRealNameView,// 持卡人名字
            bankNoView,// 银行卡号
            bankNameView,// 银行名字
            myTips;

    private ImageView bankCardBgView,// 银行卡背景
            bankLogoView;// 银行logo

    /**
     * Kept as a field so the verification callback can dismiss the dialog once the code is
     * accepted.
     */
    private VerifyDialog verifyDialog;

    /**
     * One callback instance serves every bank-info request. Non-success responses are ignored, so
     * the layouts keep whatever they showed before.
     */
    StandardCallback callback = new StandardCallback(this) {
        @Override
        public void onResult(BaseAnalysis baseAnalysis) throws Exception {
            if (baseAnalysis.success()) {
                try {
                    String getResult = baseAnalysis.getResult();
                    JSONObject json = new JSONObject(getResult);
                    // optString yields an empty string for a missing key, so a missing or empty
                    // recordId both mean no card is bound.
                    if (StringUtils.isEmpty(json.optString("recordId"))) {
                        noBindBankLayout.setVisibility(View.VISIBLE);
                        hasBankBindLayout.setVisibility(View.GONE);
                    } else {
                        hasBankBindLayout.setVisibility(View.VISIBLE);
                        noBindBankLayout.setVisibility(View.GONE);
                        // 持卡人名字
                        bankRealNameView.setText(json.optString("bankRealName"));
                        // 银行卡号
                        bankNoView.setText("" + bankCardNoReplace(json.optString("bankCardNo")));
                        // 银行卡卡名
                        bankNameView.setText(json.optString("bankName"));
                        //银行logo
                        WelreVioImageLoader.getInstance().loadImage(json.optString("bankPic"), R.drawable.img_default02, bankLogoView);
                        //银行背景
                        WelreVioImageLoader.getInstance().loadImage(json.optString("bankBackPic"), R.drawable.img_background_0, bankCardBgView);
                    }
                } catch (JSONException e) {
                    // A malformed result only logs, leaving the layout visibility as it was.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onError(int i) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_my_bankcard_list, R.layout.title_default2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume so Umeng analytics can track this screen's session.
        MobclickAgent.onPause(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The back, change-card and bind buttons all route to this activity's onClick switch.
        findViewById(R.id.ibt_back).setOnClickListener(this);
        findViewById(R.id.change_bank_card_btn).setOnClickListener(this);
        findViewById(R.id.go_to_bind_btn).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("绑定银行卡");
        // The callback writes into these views, so they must be assigned before the first
        // bank-info response arrives.
        noBindBankLayout = findViewById(R.id.no_bankcard_bind_ll);
        hasBankBindLayout = findViewById(R.id.has_bank_bind_ll);
        bankCardBgView = findViewById(R.id.bank_card_bg_iv);
        bankLogoView = findViewById(R.id.bank_logo_iv);
        bankRealNameView = findViewById(R.id.bank_username_tv);
        bankNameView = findViewById(R.id.bank_name_tv);
        bankNoView = findViewById(R.id.bank_no_tv);
        myTips = findViewById(R.id.my_tips);

    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * 获取绑定的银行卡信息
     */
    private void getBindBankInfo() {
        // Reuses the shared callback field, so every refresh renders through the same handler.
        RequestApi.getInstance().GetGuiderBankInfo(callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.go_to_bind_btn:// 去绑定
                startActivity(new Intent(this, BindBankCardActivity.class), false);
                break;
            case R.id.change_bank_card_btn:// 更换银行卡
                // A fresh confirm dialog is built on each tap, with a centred text view as its
                // body.
                final BaseConfirmDialog confirmDialog = new BaseConfirmDialog(this);
                confirmDialog.setCancelText("取消");
                confirmDialog.setConfirmText("确定");
                TextView tvBankCardTips = new TextView(this);
                tvBankCardTips.setTextSize(14);
                tvBankCardTips.setTextColor(getResources().getColor(R.color.dark_text_color));
                tvBankCardTips.setText("确定解绑当前的银行卡吗？\n解绑后将不再展示该银行卡的信息");
                tvBankCardTips.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                // The text view fills the dialog's width and has a fixed height of 92 dp,
                // converted to pixels.
                tvBankCardTips.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DimensUtil.dpToPixels(this, 92)));
                confirmDialog.setBaseDialogContentView(tvBankCardTips);
                confirmDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Confirming opens the code-verification dialog and then closes the
                        // confirm dialog; cancelling only closes it.
                        showVerifyDialog();

                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
                break;
            default:
                break;
        }
    }

    private void showVerifyDialog() {
        // Each call creates a new dialog and replaces the field, so the verification callback
        // dismisses the most recent one.
        verifyDialog = new VerifyDialog(this);
        verifyDialog.setOnCheckFunctionCallback(new VerifyDialog.OnCheckFunctionCallback() {
            @Override
            public void onVerifyCode(String code) {
                // Loading starts before the request, and both onResult and onError stop it.
                startLoading();
                verifyCode(code);
            }
        });
        verifyDialog.show();
    }

    private void verifyCode(String code) {
        RequestApi.getInstance().validateCode(code, new StandardCallback(this,
                true,
                true) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                Log.i("54645445", "onResult: "+baseAnalysis.getResult());
                stopLoading();
                // On success the verify dialog is dismissed if still showing. The bind screen then
                // opens in change mode, and finish removes this screen from the back stack.
                if (baseAnalysis.success()) {
                    if (verifyDialog != null && verifyDialog.isShowing()) {
                        verifyDialog.dismiss();
                    }
                    Intent intent = new Intent(MyBindBankActivity.this, BindBankCardActivity.class);
                    intent.putExtra("isChangeCard", true);
                    startActivity(intent, false);
                    finish();
                } else {
                    // A non-success response keeps the verify dialog open so the user can enter
                    // another code.
                    ToastUtil.showToast(MyBindBankActivity.this,"验证失败");
                }
            }

            @Override
            public void onError(int i) {
                stopLoading();
                ToastUtil.showToast(MyBindBankActivity.this,"验证失败");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Fetching on every resume means the card shown is current after returning from
        // BindBankCardActivity.
        getBindBankInfo();
    }

    /**
     * 隐藏银行卡号，只保留末尾几位
     */
    private String bankCardNoReplace(String replace) {
        // 去除空格
        replace = replace.replace(" ", "");
        // Spaces are stripped first, so "6222 0000 1111 2222" counts as 16 digits and becomes
        // "**** **** **** 2222".
        if (!StringUtils.isEmpty(replace)) {
            // A 19-digit number shows four masked groups plus its last 3 digits, for example "****
            // **** **** **** 333".
            if (replace.length() == 19) {
                return "**** **** **** **** " + replace.substring(replace.length() - 3, replace.length());
            } else if (replace.length() == 16) {
                return "**** **** **** " + replace.substring(replace.length() - 4, replace.length());
            } else if (replace.length() > 14) {
                return "**** **** **** " + replace.substring(replace.length() - 3, replace.length());
            }
        }
        // Null is returned for an empty number or one of 14 digits or fewer.
        return null;
    }

}
