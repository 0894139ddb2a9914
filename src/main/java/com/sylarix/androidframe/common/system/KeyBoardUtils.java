/*
 * Shows or hides the soft keyboard for one EditText through the InputMethodManager system service;
 * a null view or context makes either call do nothing.
 */
package com.sylarix.androidframe.common.system;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的打开与关闭
 */
public class KeyBoardUtils {

    private KeyBoardUtils() {
    }

    /**
     * 让输入框获得焦点并弹出软键盘
     */
    public static void openKeybord(EditText editText, Context context) {
        if (editText == null || context == null) {
            return;
        }
        // The input method shows for the focused view, so focus is requested first.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as not coming from an explicit user action, and the
            // system may decline it.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 收起输入框的软键盘
     */
    public static void closeKeybord(EditText editText, Context context) {
        if (editText == null || context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding goes by the view's window token, so it closes the keyboard for that whole
            // window.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
