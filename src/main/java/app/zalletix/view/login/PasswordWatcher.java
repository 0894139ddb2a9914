/*
 * Applies the same gating to a single password field: the button is main-coloured and enabled once
 * the text reaches 6 characters, and grey and disabled otherwise. init registers the listener and
 * resets the button to grey and disabled.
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

public class PasswordWatcher implements TextWatcher {
    private EditText pwdCet;
    private Button confirmBtn;

    public PasswordWatcher(EditText pwdCet, Button confirmBtn) {
        this.pwdCet = pwdCet;
        this.confirmBtn = confirmBtn;
        // The button is already disabled here, so it stays off even if init is never called.
        confirmBtn.setEnabled(false);
    }

    public void init(){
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
        String pwd = pwdCet.getText().toString();
        // The length is counted without trimming, so five letters plus a trailing space make 6 and
        // pass, while an empty field fails.
        boolean isPwdSuccess = !StringUtils.isEmpty(pwd) && pwd.length() >= 6;
        if (isPwdSuccess) {
            ShapeUtil.getInstance().setFull(confirmBtn, DimensUtil.dpToPixels(confirmBtn.getContext(), 3.0F), R.color.main_color);
        } else {
            ShapeUtil.getInstance().setRawFull(confirmBtn, DimensUtil.dpToPixels(confirmBtn.getContext(), 3.0F), Color.parseColor("#cccccc"));
        }
        confirmBtn.setEnabled(isPwdSuccess);
    }
}
