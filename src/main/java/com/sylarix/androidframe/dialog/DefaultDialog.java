/*
 * Stateless lazy singleton that hands out fresh material-dialogs builders. `getDialog` builds on
 * `getDialogNoBtn`, so both share the button colours.
 */
package com.sylarix.androidframe.dialog;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylarix.androidframe.R;

/**
 * The app's standard alert dialogs (material-dialogs builders in the app's colours).
 */
public class DefaultDialog {

    private DefaultDialog() {
    }

    public static DefaultDialog getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is created when `getInstance` first loads this class, and the JVM's
     * class initialisation makes that thread-safe.
     */
    private static class Holder {
        private static final DefaultDialog INSTANCE = new DefaultDialog();
    }

    /**
     * 带“确定”“取消”按钮的对话框，调用方再设置内容与回调
     */
    public MaterialDialog.Builder getDialog(Context context) {
        // Only the button texts are added here; the colours come from `getDialogNoBtn`.
        return getDialogNoBtn(context)
                .positiveText("确定")
                .negativeText("取消");
    }

    /**
     * 不带按钮的对话框，需要按钮时由调用方设置
     */
    public MaterialDialog.Builder getDialogNoBtn(Context context) {
        // A new builder on every call, so one caller's settings never reach another dialog.
        return new MaterialDialog.Builder(context)
                .positiveColor(ContextCompat.getColor(context, R.color.main_color))
                .negativeColor(ContextCompat.getColor(context, R.color.dark_text_color));
    }
}
