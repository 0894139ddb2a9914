/*
 * Shows a dialog that cannot be cancelled and offers an app update, picking one of two button rows
 * from the flags in UpdataInfoModel. In update mode the user can cancel (or exit when the update
 * is forced) or start the update. In uninstall mode it checks whether the replacement package is
 * installed and either launches it and opens the app-details settings screen, or starts a
 * download. Every update path first requests storage permission and only then calls
 * OnUpdateListener.onUpdate with the same model.
 */
package app.zalletix.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ShapeUtil;

import com.blankj.utilcode.util.AppUtils;
import com.sylarix.androidframe.Component.download.UpdataInfoModel;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.permission.U1CityPermission;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.module.widget.BaseDialog;

public class VersionUpdateDialog extends BaseDialog {

    /**
     * Source of the force and uninstall flags, version code, description and new package name that
     * init and onClick read; it is assigned before init runs.
     */
    private UpdataInfoModel updateInfoBean;
    /**
     * Optional; when null, the close and cancel buttons only dismiss, even for a forced update,
     * because the exit call sits inside the null check.
     */
    private OnUpdateListener onUpdateListener;
    /**
     * Scheme passed to Uri.fromParts in uninstall, giving a "package:<name>" URI for the
     * app-details settings screen.
     */
    private static final String SCHEME = "package";
    /**
     * Kept as an Activity because U1CityPermission.Builder in onUpdate is built from it.
     */
    private Activity activity;

    public OnUpdateListener getOnUpdateListener() {
        return onUpdateListener;
    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    public VersionUpdateDialog(Activity context, UpdataInfoModel updateInfoBean) {
        super(context, R.layout.dialog_version_update, R.style.dialog_common);
        activity = context;
        this.updateInfoBean = updateInfoBean;
        // Together with setCancelable(false), neither an outside touch nor the back key closes the
        // dialog, so it closes only through onClick.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Runs after updateInfoBean is assigned because init reads it straight away.
        init();
    }

    public UpdataInfoModel getUpdateInfoBean() {
        return updateInfoBean;
    }

    @Override
    public void init() {
        super.init();

        ImageView close = (ImageView) findViewById(R.id.dialog_version_update_close_iv);
        // INVISIBLE keeps the icon's space in the layout, and no click listener is attached in
        // this case.
        if (updateInfoBean.isForceUpdate() || updateInfoBean.isUnInstall()) {
            close.setVisibility(View.INVISIBLE);
        } else {
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(this);
        }

        TextView versionTv = (TextView) findViewById(R.id.dialog_version_update_version_tv);
        // Concatenating with an empty string turns the numeric version code into text.
        versionTv.setText("" + updateInfoBean.getVersionCode());

        TextView contentTv = (TextView) findViewById(R.id.dialog_version_update_content_tv);
        StringUtils.setText(contentTv, updateInfoBean.getDescription());

        LinearLayout updateLl = (LinearLayout) findViewById(R.id.dialog_version_update_ll);
        LinearLayout uninstallLl = (LinearLayout) findViewById(R.id.dialog_version_uninstall_ll);

        // The two button rows are mutually exclusive, and each row's buttons get their own
        // listeners and shapes.
        if (!updateInfoBean.isUnInstall()) {
            updateLl.setVisibility(View.VISIBLE);
            uninstallLl.setVisibility(View.GONE);
            Button cancelBtn = (Button) findViewById(R.id.dialog_version_update_cancel_btn);
            cancelBtn.setOnClickListener(this);
            ShapeUtil.getInstance().setMainColorStroke(cancelBtn, 20);
            // With a forced update the cancel button gets an exit label, and onClick then exits
            // the app instead of calling onCancel.
            if (updateInfoBean.isForceUpdate()) {
                cancelBtn.setText("退出");
            }
            Button updateBtn = (Button) findViewById(R.id.dialog_version_update_btn);
            updateBtn.setOnClickListener(this);
            ShapeUtil.getInstance().setMainColorFull(updateBtn, 20);
        } else {
            updateLl.setVisibility(View.GONE);
            uninstallLl.setVisibility(View.VISIBLE);
            Button cancelBtn = (Button) findViewById(R.id.dialog_version_unintall_cancel_btn);
            cancelBtn.setOnClickListener(this);
            ShapeUtil.getInstance().setMainColorStroke(cancelBtn, 20);

            //设置弹窗的显示
            if(isAppInstalled(context,updateInfoBean.getNewPackageName())){
                cancelBtn.setVisibility(View.GONE);
                contentTv.setText("您已安装升级版来店易");
                View scrollView = findViewById(R.id.dialog_version_update_content_sv);
                // This runs from the constructor before the dialog is shown, so the changed layout
                // params are used at the first layout pass.
                scrollView.getLayoutParams().height =  ViewGroup.LayoutParams.WRAP_CONTENT;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) close.getLayoutParams();
                layoutParams.topMargin = DimensUtil.dpToPixels(context, 42);
            }else {
                cancelBtn.setVisibility(View.VISIBLE);
            }

            Button uninstallBtn = (Button) findViewById(R.id.dialog_version_update_uninstall_btn);
            uninstallBtn.setOnClickListener(this);
            ShapeUtil.getInstance().setMainColorFull(uninstallBtn, 20);

            // A second check of the same package picks the primary button's label and the dialog
            // background.
            if(isAppInstalled(context,updateInfoBean.getNewPackageName())){
                uninstallBtn.setText("卸载并前往新应用");
                findViewById(R.id.dialog_version_update_rl).setBackgroundResource(R.drawable.bg_update_popup_uninstall);
                TextView titleTv = (TextView) findViewById(R.id.dialog_version_update_title_tv);
                titleTv.setVisibility(View.INVISIBLE);
                versionTv.setVisibility(View.INVISIBLE);
                // The title is INVISIBLE rather than GONE, so it still takes space and its 30dp
                // top margin still affects the layout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleTv.getLayoutParams();
                layoutParams.topMargin = DimensUtil.dpToPixels(context, 30);
                // The single-argument setTextSize uses sp units.
                contentTv.setTextSize(15);
                contentTv.setGravity(Gravity.CENTER_HORIZONTAL);

            }else {
                uninstallBtn.setText("立即下载");
                findViewById(R.id.dialog_version_update_rl).setBackgroundResource(R.drawable.bg_update_popup);
            }
        }
    }

    /**
     * 检查目标APP是否安装。
     * 通过包名确定，安装了返回true，没有就返回false
     */
    private boolean isAppInstalled(Context ctx, String packageNameTarget) {
        PackageInfo packageInfo = null;

        try {
            PackageManager packageManager = ctx.getPackageManager();
            // An absent package throws NameNotFoundException, so packageInfo stays null and the
            // method returns false.
            packageInfo = packageManager.getPackageInfo(packageNameTarget, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        // The close icon and the update-mode cancel button share one branch.
        switch (v.getId()) {
            case R.id.dialog_version_unintall_cancel_btn://不升级
                // Ends the process without dismissing the dialog or notifying the listener.
                System.exit(0);
                break;
            case R.id.dialog_version_update_close_iv://取消
            case R.id.dialog_version_update_cancel_btn:
                if (onUpdateListener != null) {
                    // For a forced update the app exits, and dismiss below still runs.
                    if (updateInfoBean.isForceUpdate()) {
                        AppUtils.exitApp();
                    } else {
                        onUpdateListener.onCancel();
                    }
                }
                dismiss();
                break;
            case R.id.dialog_version_update_btn://立即更新
                // true makes the dialog dismiss once permission is granted.
                onUpdate(true);
                break;
            case R.id.dialog_version_update_uninstall_btn:
                //直接跳转新应用
                if (isAppInstalled(context, updateInfoBean.getNewPackageName())) {
                    // Both activities are started before System.exit(0) ends this process.
                    toNewApp();
                    uninstall();
                    System.exit(0);
                } else {
                    // false keeps the dialog showing after the permission is granted, since in
                    // uninstall mode the close icon is hidden.
                    onUpdate(false);
                }
                break;
        }
    }

    //跳转新应用
    private void toNewApp() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(updateInfoBean.getNewPackageName());
        // Lets the launched app start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //跳转应用卸载页面
    private void uninstall() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The details page always targets the fixed package name "app.zalletix", not the
        // context's package.
        Uri uri = Uri.fromParts(SCHEME, "app.zalletix", null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * The listener is called only when the WRITE_EXTERNAL_STORAGE request succeeds. A failure
     * shows a toast and leaves the dialog open. The dismiss flag decides whether the dialog closes
     * after success.
     */
    private void onUpdate(final boolean dismiss) {
        new U1CityPermission.Builder(activity).setListener(new OnPermissionListener() {
            @Override
            public void onPermissionSuccessful() {
                if (onUpdateListener != null) {
                    onUpdateListener.onUpdate(updateInfoBean);
                }
                if (dismiss) {
                    VersionUpdateDialog.this.dismiss();
                }
            }

            @Override
            public void onPermissionFailure() {
                ToastUtil.showToast(context, "权限请求失败");
            }
        }).build().request(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
    }


    /**
     * onCancel is reached only for a cancel that is not forced and only when a listener is set.
     */
    public interface OnUpdateListener {
        void onUpdate(UpdataInfoModel updateInfo);

        void onCancel();
    }

}
