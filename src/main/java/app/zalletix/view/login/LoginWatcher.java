/*
 * Enables the confirm button only while the phone field holds exactly 11 characters and the
 * password field at least 6, drawing it in the main colour when enabled and grey otherwise. One
 * instance listens to both fields and re-reads both on every edit, so typing order does not
 * matter. init must be called to register the listener and set the starting grey, disabled state.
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

public class LoginWatcher implements TextWatcher {
    private EditText phoneCet,pwdCet;
    private Button confirmBtn;

    public LoginWatcher(EditText phoneCet, EditText pwdCet, Button confirmBtn) {
        this.phoneCet = phoneCet;
        this.pwdCet = pwdCet;
        this.confirmBtn = confirmBtn;
    }

    public void init(){
         phoneCet.addTextChangedListener(this);
         pwdCet.addTextChangedListener(this);
        confirmBtn.setEnabled(false);
        ShapeUtil.getInstance().setRawFull(confirmBtn, DimensUtil.dpToPixels(confirmBtn.getContext(), 3.0F), Color.parseColor("#cccccc"));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        String phone = phoneCet.getText().toString().trim();
        String pwd = pwdCet.getText().toString();
        // Trimming removes only leading and trailing spaces, so "138 0000 0000" with inner spaces
        // is 13 characters and fails.
        boolean isPhoneSuccess = !phone.isEmpty() && phone.length() == 11;
        // The password is not trimmed, so spaces count toward the 6-character minimum.
        boolean isPwdSuccess = !StringUtils.isEmpty(pwd) && pwd.length() >= 6;

        if (isPhoneSuccess && isPwdSuccess) {
            ShapeUtil.getInstance().setFull(confirmBtn, DimensUtil.dpToPixels(phoneCet.getContext(), 3.0F), R.color.main_color);
        } else {
            ShapeUtil.getInstance().setRawFull(confirmBtn, DimensUtil.dpToPixels(phoneCet.getContext(), 3.0F), Color.parseColor("#cccccc"));
        }
        // The enabled state comes from the same two checks as the colour, so the two always agree.
        confirmBtn.setEnabled(isPhoneSuccess && isPwdSuccess);
    }
}
