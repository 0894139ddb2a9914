/*
 * Checks whether the app's system notifications are enabled. If they are off, it shows a confirm
 * dialog that either dismisses or opens the app's system detail page.
 */
package app.zalletix.center;

import android.app.Activity;
import android.view.View;

import app.zalletix.view.customView.ConfirmDialog;

import com.sylarix.androidframe.common.system.NotificationsUtils;

/**
 * 系统相关校验
 */
public class SystemChecker {

    /**
     * 检测系统通知功能是否开启
     */
    public static void checkNotificationEnable(final Activity activity) {
        // Nothing is shown when notifications are enabled, so the method can be called repeatedly
        // without stacking dialogs.
        if (!NotificationsUtils.isNotificationEnabled(activity)) {
            ConfirmDialog confirmDialog = new ConfirmDialog(activity);//弹窗告诉进设置页面
            confirmDialog.getTitleView().setText("系统通知被关闭，将导致无法提示信息，前往设置？");
            // The anonymous listeners need a final reference to dismiss the dialog from inside
            // onClick.
            final ConfirmDialog finalConfirmDialog = confirmDialog;
            confirmDialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finalConfirmDialog.dismiss();
                }
            });
            confirmDialog.getRightButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the app's settings detail page first and then closes the dialog, so
                    // the user returns to the current activity.
                    NotificationsUtils.startApplicationDetail(activity);
                    finalConfirmDialog.dismiss();
                }
            });
            confirmDialog.show();
        }
    }

}
