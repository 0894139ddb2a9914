/*
 * Gates the next button on a phone field and a verification-code field: it is main-coloured and
 * enabled only when both pass, and grey and disabled otherwise. One watcher serves both fields and
 * re-checks both on every edit, so either field can be filled first. init must run before any edit
 * is tracked.
 */
package app.zalletix.view.login;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import app.zalletix.R;
import app.zalletix.center.ShapeUtil;

import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;

public class PhoneAndMsgWatcher implements TextWatcher {
    private EditText phoneCet,verifyCet;
    private Button nextBtn;

    public PhoneAndMsgWatcher(EditText phoneCet, EditText verifyCet, Button nextBtn) {
        this.phoneCet = phoneCet;
        this.verifyCet = verifyCet;
        this.nextBtn = nextBtn;
    }

    public void init(){
         phoneCet.addTextChangedListener(this);
         verifyCet.addTextChangedListener(this);
        nextBtn.setEnabled(false);
        ShapeUtil.getInstance().setRawFull(nextBtn, DimensUtil.dpToPixels(nextBtn.getContext(), 3.0F), Color.parseColor("#cccccc"));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        String phone = phoneCet.getText().toString().trim();
        String verify = verifyCet.getText().toString().trim();
        // The phone must be exactly 11 characters after leading and trailing spaces are removed.
        boolean isPhoneSuccess = !phone.isEmpty() && phone.length() == 11;
        // The code must be exactly 6 characters after trimming, so " 123456 " passes while "12345"
        // and "1234567" fail.
        boolean isVerifySuccess = !StringUtils.isEmpty(verify) && verify.length() == 6;

        if (isPhoneSuccess && isVerifySuccess) {
            ShapeUtil.getInstance().setFull(nextBtn, DimensUtil.dpToPixels(phoneCet.getContext(), 3.0F), R.color.main_color);
        } else {
            ShapeUtil.getInstance().setRawFull(nextBtn, DimensUtil.dpToPixels(phoneCet.getContext(), 3.0F), Color.parseColor("#cccccc"));
        }
        // Both conditions must hold, matching the colour chosen just above.
        nextBtn.setEnabled(isPhoneSuccess && isVerifySuccess);
    }
}
