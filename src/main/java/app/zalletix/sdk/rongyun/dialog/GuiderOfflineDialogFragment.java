/*
 * Tells the customer the guide is offline, naming the guide when known and showing the guide's
 * automatic reply or a default text. showDialog stores the name and reply in fields, and
 * onCreateDialog reads them when the dialog is built, so they must be set before show().
 */
package app.zalletix.sdk.rongyun.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.zalletix.model.javabean.login.GuideBean;

/**
 * 导购离线弹窗: the guide is not online; shows the guide's automatic reply.
 */
public class GuiderOfflineDialogFragment extends DialogFragment {

    private static final String TAG = "GuiderOfflineDialogFragment";
    private static final String DEFAULT_REPLY = "您好，我暂时不在线，稍后会尽快回复您~";

    private String mGuiderName;
    private String mAutoReplyMessage;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null or empty name gives the generic title. A null or empty reply gives DEFAULT_REPLY.
        return new AlertDialog.Builder(requireContext())
                .setTitle(TextUtils.isEmpty(mGuiderName) ? "导购暂时不在线" : mGuiderName + " 暂时不在线")
                .setMessage(TextUtils.isEmpty(mAutoReplyMessage) ? DEFAULT_REPLY : mAutoReplyMessage)
                .setPositiveButton("知道了", null)
                .create();
    }

    /**
     * Shows the guide's automatic reply unless the dialog shows already.
     */
    public void showDialog(FragmentManager fragmentManager, GuideBean guideBean, String autoReplyMessage) {
        // Same guard as the contact dialog: no second show of this instance and no show after the
        // host saved its state.
        if (isAdded() || fragmentManager.isStateSaved()) {
            return;
        }
        // A null guideBean leaves the name null, which makes onCreateDialog fall back to the
        // generic title.
        mGuiderName = guideBean == null ? null : guideBean.getGuiderNick();
        mAutoReplyMessage = autoReplyMessage;
        show(fragmentManager, TAG);
    }
}
