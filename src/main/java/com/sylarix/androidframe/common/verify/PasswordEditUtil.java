/*
 * Filters a password field as the user types, and checks password length. When attached to the
 * field as a TextWatcher, it scans each edit. If any character falls outside printable ASCII, it
 * rewrites the field with only the kept characters, moves the cursor to the end and shows a toast.
 * The length check is static and does not depend on the watcher.
 */
package com.sylarix.androidframe.common.verify;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.sylarix.androidframe.common.toast.ToastUtil;

/**
 * Password input rules: a watcher that keeps spaces and non-ASCII characters (e.g. Chinese) out
 * of a password field, and the length check of login passwords.
 */
public class PasswordEditUtil implements TextWatcher {
    /**
     * Inclusive bounds used by verifiedPwdLength.
     */
    public static final int MIN_LENGTH = 6;
    public static final int MAX_LENGTH = 16;

    private final EditText mEditText;
    private final Context mContext;

    public PasswordEditUtil(EditText editText, Context context) {
        this.mEditText = editText;
        this.mContext = context;
    }

    /**
     * 密码长度是否在 6 到 16 位之间
     */
    public static boolean verifiedPwdLength(String password) {
        // Null fails; for example 6 and 16 characters pass, while 5 and 17 fail.
        return password != null && password.length() >= MIN_LENGTH && password.length() <= MAX_LENGTH;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        StringBuilder allowed = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Keeps only 0x21 to 0x7E, so space, control characters and anything beyond ASCII,
            // such as Chinese, are dropped.
            if (c > ' ' && c < 0x7F) {
                allowed.append(c);
            }
        }
        // If this watcher is on mEditText, setText re-enters afterTextChanged. That second pass
        // finds nothing to drop, so the recursion stops after one round and the toast shows once.
        if (allowed.length() != text.length()) {
            mEditText.setText(allowed.toString());
            mEditText.setSelection(allowed.length());
            ToastUtil.showToast(mContext, "密码不能包含空格或中文");
        }
    }
}
