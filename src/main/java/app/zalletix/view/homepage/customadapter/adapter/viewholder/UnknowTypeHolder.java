/*
 * Makes an item view's image a trigger for a version check and shows the outcome. The holder is
 * passed to its own VersionUpgradePresenter as the listener, so the presenter's answer comes back
 * here. When an update is offered, onUpgrade shows a VersionUpdateDialog, and confirming that
 * dialog hands the model back to the presenter to download the APK. When there is no update,
 * onNormal shows a long toast saying either that the lookup failed or that the installed version
 * is current.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.presenter.VersionUpgradePresenter;
import app.zalletix.view.VersionUpdateDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.download.UpdataInfoModel;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.toast.ToastUtil;

public class UnknowTypeHolder implements VersionUpgradePresenter.VersionUpdateListener{
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();
    private Activity activity;
    @BindView(R.id.un_know_type_iv)
    ImageView unKnowView;
    protected View itemView;
    private VersionUpgradePresenter versionUpgradePresenter;

    public UnknowTypeHolder(View view, Activity activity){
        this.activity = activity;
        this.itemView = view;
        // Binding must happen before the click listener below, because unKnowView is only filled
        // in by this call.
        ButterKnife.bind(this ,itemView);
        versionUpgradePresenter = new VersionUpgradePresenter(activity, this);
        unKnowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick reports true the tap is dropped, so a quick second tap does not
                // start another version request.
                if (fastClickAvoider.isFastClick())return;
                versionUpgradePresenter.getVersionInfo(false);
            }
        });
    }

    @Override
    public void onUpgrade(final UpdataInfoModel updataInfo) {
        VersionUpdateDialog versionUpdateDialog = new VersionUpdateDialog(activity, updataInfo);
        versionUpdateDialog.setOnUpdateListener(new VersionUpdateDialog.OnUpdateListener() {
            @Override
            public void onUpdate(UpdataInfoModel updataInfoModel) {
                versionUpgradePresenter.downLoadApk(updataInfoModel);
            }

            @Override
            public void onCancel() {

            }
        });
        // The dialog is shown only when it is not already showing.
        if (!versionUpdateDialog.isShowing()) versionUpdateDialog.show();
    }

    @Override
    public void onNormal(boolean isFailed) {
        // isFailed picks the toast: true gives the lookup-failed message, false gives the
        // already-latest message.
        if (isFailed) {
            ToastUtil.showToastLong(activity, "获取版本信息失败，请重新操作");
        } else {
            ToastUtil.showToastLong(activity, "当前安装版本已是最新版本");
        }
    }

    public View getItemView(){
        return itemView;
    }
}
