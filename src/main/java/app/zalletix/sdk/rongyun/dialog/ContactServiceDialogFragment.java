/*
 * While the guide is offline, offers the customer a choice between leaving a message in this chat
 * and switching to the customer-service chat. The dialog is built fresh in onCreateDialog, and
 * showDialog guards against a second or late show.
 */
package app.zalletix.sdk.rongyun.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.zalletix.sdk.udesk.LdyUdeskHelper;

/**
 * 导购离线时的联系客服弹窗: the guide is not online; the customer may go to the shop's customer
 * service instead.
 */
public class ContactServiceDialogFragment extends DialogFragment {

    private static final String TAG = "ContactServiceDialogFragment";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The negative button has no listener, so tapping it only dismisses the dialog and nothing
        // else happens.
        return new AlertDialog.Builder(requireContext())
                .setTitle("导购暂时不在线")
                .setMessage("您可以先联系在线客服，导购上线后会第一时间回复您")
                .setNegativeButton("继续留言", null)
                .setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the customer-service chat through the helper singleton;
                        // AlertDialog dismisses itself after the button click.
                        LdyUdeskHelper.getInstance().entryChat();
                    }
                })
                .create();
    }

    /**
     * Shows the dialog unless it shows already.
     */
    public void showDialog(FragmentManager fragmentManager) {
        // isAdded stops a second show of the same instance. show() after the host has saved its
        // state would fail when the transaction commits, so the call is skipped then.
        if (isAdded() || fragmentManager.isStateSaved()) {
            return;
        }
        show(fragmentManager, TAG);
    }
}
