/*
 * Shows a fixed notice that the installed version is too low, with cancel and confirm buttons.
 * Confirm asks VersionUpgradePresenter for version info, and the presenter answers through the
 * listener callbacks. onUpgrade hands the update info back to the presenter to download the APK.
 * onNormal shows a failure toast, or, when the app is already current, a toast and then closes the
 * dialog.
 */
package app.zalletix.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.presenter.VersionUpgradePresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.download.UpdataInfoModel;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.widget.BaseDialog;

public class CommonUpdateDialog extends BaseDialog implements VersionUpgradePresenter.VersionUpdateListener {
    private Activity activity;
    private VersionUpgradePresenter versionUpgradePresenter;

    @BindView(R.id.content_tv)
    TextView contentTv;

    public CommonUpdateDialog(Activity context) {
        super(context, R.layout.dialog_confirm_and_cancel, R.style.dialog_common);
        this.activity = context;
        // Views are bound before init() so that contentTv exists for any setup init() runs.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void initView() {
        super.initView();
        contentTv.setText("应用版本过低，请升级后查看~");
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter exists only after this runs, so onClick and both callbacks depend on it.
        versionUpgradePresenter = new VersionUpgradePresenter(activity, this);
    }

    @Override
    public void onUpgrade(UpdataInfoModel updataInfo) {
        versionUpgradePresenter.downLoadApk(updataInfo);
    }

    @Override
    public void onNormal(boolean isError) {
        // On error the dialog stays open so the user can press confirm again.
        if (isError) {
            ToastUtil.showToastLong(activity, "获取版本信息失败，请重新操作");
        } else {
            ToastUtil.showToastLong(activity, "当前安装版本已是最新版本");
            dismiss();
        }
    }


    @OnClick({R.id.cancel_tv, R.id.confirm_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.confirm_tv:
                versionUpgradePresenter.getVersionInfo(false);
                break;
        }
    }
}
