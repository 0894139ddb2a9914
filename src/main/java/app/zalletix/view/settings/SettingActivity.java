/*
 * Builds the settings screen. It links to system messages, feedback, account security, terms and
 * privacy pages, shows the app version and the image cache size, and offers cache clearing, an
 * update check, a merchant service call and logout. onCreate starts GetImageCacheSize, which adds
 * up the internal and external image_manager_disk_cache folders and stores the formatted total in
 * cacheSize; deleteImageCache later shows that total beside its running count. Version checks go
 * through VersionUpgradePresenter, which calls back onUpgrade or onNormal. The activity registers
 * with EventBus in onCreate, unregisters in onDestroy, and closes itself when an ExitEvent
 * arrives.
 */
package app.zalletix.view.settings;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.core.Constants;
import app.zalletix.model.event.ExitEvent;
import app.zalletix.presenter.H5.WebPageHandlePresenter;
import app.zalletix.presenter.VersionUpgradePresenter;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.VersionUpdateDialog;
import app.zalletix.view.message.SystemMsgActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.Component.download.UpdataInfoModel;
import com.sylarix.androidframe.common.file.FileDetailHandler;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.system.SystemUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.dialog.DefaultDialog;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.androidframe.utils.U1CityOutdateUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements VersionUpdateListener so that the presenter created in onCreate can report the result
 * of each version query back to this screen.
 */
public class SettingActivity extends LdyBaseActivity implements VersionUpgradePresenter.VersionUpdateListener {

    /**
     * The view fields below are assigned by SettingActivity_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rl_opinion)
    TextView mRlOpinion;
    @BindView(R.id.my_setting_account_security)
    TextView mMySettingAccountSecurity;
    @BindView(R.id.cache_size)
    TextView mCacheSize;
    @BindView(R.id.my_setting_clear_cache)
    RelativeLayout mMySettingClearCache;
    @BindView(R.id.my_setting_version)
    TextView mMySettingVersion;
    @BindView(R.id.my_setting_version_update)
    RelativeLayout mMySettingVersionUpdate;
    @BindView(R.id.tv_callcenter)
    TextView mTvCallcenter;
    @BindView(R.id.my_setting_csphone)
    TextView mMySettingCsphone;
    @BindView(R.id.rl_my_setting_csphone)
    RelativeLayout mRlMySettingCsphone;
    @BindView(R.id.tv_about_me)
    TextView mTvAboutMe;
    @BindView(R.id.btn_loginout)
    Button mBtnLoginout;
    @BindView(R.id.terms_of_service_tv)
    TextView mTermsOfServiceTv;
    @BindView(R.id.agreement_tv)
    TextView mAgreementTv;

    /**
     * Stays null until the first update offer; each onUpgrade call replaces it, and
     * onActivityResult reads it for request code 999.
     */
    private VersionUpdateDialog versionUpdateDialog;//版本更新
    private VersionUpgradePresenter versionUpgradePresenter;//版本更新

    private GetImageCacheSize getSizeTask;// 获取缓存大小
    /**
     * Formatted total cache size from GetImageCacheSize, or empty when unknown or zero; the delete
     * progress label uses it as the total after the slash.
     */
    private String cacheSize = "";
    /**
     * Built on the first tap of the phone row and reused after that, so its phone text is the
     * number shown when it was built.
     */
    private MaterialDialog mCallPhoneDialog;


    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    /**
     * Closes this screen on the main thread whenever an ExitEvent is posted while the activity is
     * registered, that is, between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; without it, EventBus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "更多");
        Constants.getCustomer();
        // The activity serves as both the context and the listener, so version results come back
        // to onUpgrade or onNormal.
        versionUpgradePresenter = new VersionUpgradePresenter(this, this);

        //获取图片缓存
        getSizeTask = new GetImageCacheSize();
        // Sizes are read off the main thread; the cache label is filled in later by the task's
        // onPostExecute.
        getSizeTask.execute();

        // The service phone row appears only when a business mobile number is stored; otherwise it
        // is removed from the layout with GONE.
        if (!StringUtils.isEmpty(SysHelper.getCurrentBusinessMobile(this))) {
            showCallCenter();
        } else {
            mRlMySettingCsphone.setVisibility(View.GONE);
        }

        EventBus.getDefault().register(this);
        // Starts as the installed version name; onUpgrade and onNormal overwrite it after a
        // version check.
        mMySettingVersion.setText(SystemUtil.getVersionName(this));

        String appName = getString(R.string.app_name);
        mTvAboutMe.setText(appName);
    }

    /**
     * Used only by the version-update row, so that rapid repeat taps do not send several version
     * queries.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();

    @Override
    protected void onResume() {
        super.onResume();
        getData();
        // Paired with onPageEnd in onPause under the same page label, so the analytics service can
        // time visits to this screen.
        StatService.onPageStart(mContext, "更多");
    }


    /**
     * Repeats the cache-size and phone-row steps of onCreate, starting a new size task each time
     * it is called.
     */
    public void initData() {
        //获取图片缓存
        getSizeTask = new GetImageCacheSize();
        getSizeTask.execute();
        if (!StringUtils.isEmpty(SysHelper.getCurrentBusinessMobile(this))) {
            showCallCenter();
        } else {
            mRlMySettingCsphone.setVisibility(View.GONE);
        }

    }

    /**
     * The dialog and the call intent later read the number back from mMySettingCsphone, so this
     * text is the number that gets dialled.
     */
    private void showCallCenter() {
        mRlMySettingCsphone.setVisibility(View.VISIBLE);
        StringUtils.setText(mMySettingCsphone, SysHelper.getCurrentBusinessMobile(this));// 默认拨打商家电话
        mTvCallcenter.setText("商家客服电话");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 999 is handled. If no update dialog or update info exists, it returns
        // at once; if the info reports isUnInstall, the dialog is reset through init().
        switch (requestCode) {
            case 999:
                if (versionUpdateDialog == null || versionUpdateDialog.getUpdateInfoBean() == null) {
                    return;
                }
                if (versionUpdateDialog.getUpdateInfoBean().isUnInstall()) {
                    versionUpdateDialog.init();
                }
                return;
            default:
                return;
        }
    }

    /**
     * 更新处理
     *
     * @param updataInfoModel
     */
    @Override
    public void onUpgrade(final UpdataInfoModel updataInfoModel) {
        //开始更新
        versionUpdateDialog = new VersionUpdateDialog(this, updataInfoModel);
        // Choosing update hands the model to the presenter's downLoadApk; cancelling does nothing
        // further.
        versionUpdateDialog.setOnUpdateListener(new VersionUpdateDialog.OnUpdateListener() {
            @Override
            public void onUpdate(UpdataInfoModel model) {
                versionUpgradePresenter.downLoadApk(model);
            }

            @Override
            public void onCancel() {
            }
        });
        if (!versionUpdateDialog.isShowing()) {
            versionUpdateDialog.show();
        }
        // The version label then shows the offered version code instead of the installed version
        // name.
        mMySettingVersion.setText("新版本" + updataInfoModel.getVersionCode());
    }

    /**
     * 无更新处理
     *
     * @param isError
     */
    @Override
    public void onNormal(boolean isError) {
        // A failed query only shows a toast and leaves the label as it was; an up-to-date result
        // also rewrites the version label.
        if (isError) {
            ToastUtil.showToastLong(mContext, "获取版本信息失败，请重新操作");
        } else {
            ToastUtil.showToastLong(mContext, "当前安装版本已是最新版本");
            mMySettingVersion.setText("当前已为最新版本");
        }
    }


    @OnClick({R.id.rl_sysmsg, R.id.my_setting_account_security, R.id.my_setting_clear_cache, R.id.my_setting_version_update, R.id.rl_opinion
            , R.id.rl_my_setting_csphone, R.id.tv_about_me, R.id.btn_loginout, R.id.terms_of_service_tv, R.id.agreement_tv})
    public void onViewClicked(View view) {
        // Each id here matches one of the click listeners set up in SettingActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.rl_sysmsg://系统消息
                startActivity(new Intent(mContext, SystemMsgActivity.class));
                break;
            case R.id.rl_opinion:
                startActivity(new Intent(mContext, OpinionActivity.class));
                break;
            case R.id.my_setting_account_security:
                startActivity(new Intent(mContext, AccountSecurityActivity.class));
                break;
            case R.id.my_setting_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.my_setting_version_update:
                // A tap that the avoider flags as too quick returns before any query is sent.
                if (fastClickAvoider.isFastClick()) {
                    return;
                }
                // The answer arrives asynchronously in onUpgrade or onNormal.
                versionUpgradePresenter.getVersionInfo(false);
                break;

            case R.id.rl_my_setting_csphone:
                showPhoneCallDialog();
                break;

            case R.id.tv_about_me:
                // The version name travels to AboutActivity as the "version" extra; any exception
                // while reading it or starting the activity is printed, and the tap does nothing
                // else.
                try {
                    String versionName = SystemUtil.getVersionName(mContext);
                    Intent intent = new Intent(mContext, AboutActivity.class);
                    intent.putExtra("version", versionName);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_loginout:
                // The analytics event is logged before the confirmation dialog, so it is counted
                // even when the user cancels.
                MobclickAgent.onEvent(mContext, "memberSignOutEvent");
                loginOutDialog();
                break;
            case R.id.terms_of_service_tv:
                new WebPageHandlePresenter(this).startRegisterIntroductionPage("服务条款");
                break;
            case R.id.agreement_tv:
                new WebPageHandlePresenter(this).startPrivacyPolicyPage("隐私政策");
                break;
        }
    }

    protected void getData() {
        if (!Constants.hasLogined()) {
        }
    }

    //清除缓存
    private void showClearCacheDialog() {
        // Deletion starts only from the positive button; dismissing the dialog leaves the cache
        // untouched.
        DefaultDialog.getInstance().getDialog(mContext).title("提示").content("确定删除数据？").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                deleteImageCache();
            }
        }).show();
    }

    // 删除缓存
    protected void deleteImageCache() {
        // A horizontal bar whose maximum is set once the task has counted both folders; touching
        // outside the dialog does not close it.
        final ProgressDialog pd = new ProgressDialog(this);

        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在删除...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        new AsyncTask<Void, String, String>() {

            @Override
            protected String doInBackground(Void... params) {
                int serCount = 0;
                int exterCount = 0;
                boolean hasSchFiles = false;
                boolean hasExterFiles = false;
                long fileLen = 0;

                // listFiles returns null when the folder is missing or unreadable, and that case
                // is treated as having no files.
                File serFile = new File(getCacheDir() + "/image_manager_disk_cache");
                hasSchFiles = serFile.listFiles() != null;

                if (hasSchFiles) {
                    serCount = serFile.listFiles().length;
                }

                File exterFile = new File(getExternalCacheDir() + "/image_manager_disk_cache");
                hasExterFiles = exterFile.listFiles() != null;
                if (hasExterFiles) {
                    exterCount = exterFile.listFiles().length;
                }
                // The maximum is the number of entries in both folders together.
                int sumCount = serCount + exterCount;
                pd.setMax(sumCount);

                // One counter runs across both loops, so the progress continues from the internal
                // folder into the external one.
                int deleteCount = 0;
                if (hasSchFiles) {
                    for (File item : serFile.listFiles()) {
                        if (item.isFile()) {
                            // A file's length is added before its delete is tried. For example,
                            // after files of 1024 and 2048 bytes, fileLen is 3072 whatever the
                            // delete outcome.
                            fileLen += (int) item.length();
                            if (item.delete()) {
                                deleteCount++;
                                pd.setProgress(deleteCount);

                                // publishProgress hands the formatted running size to
                                // onProgressUpdate on the main thread.
                                publishProgress(FileDetailHandler.formatFileSize(fileLen));
                            }
                        }
                    }
                }

                if (hasExterFiles) {
                    // The external folder is cleared in the same way, and its progress is added on
                    // top of the internal folder's.
                    for (File item : exterFile.listFiles()) {
                        if (item.isFile()) {
                            fileLen += (int) item.length();
                            if (item.delete()) {
                                deleteCount++;
                                pd.setProgress(deleteCount);

                                publishProgress(FileDetailHandler.formatFileSize(fileLen));
                            }
                        }
                    }
                }

                // The result is not used; onPostExecute only closes the dialog and clears the
                // label.
                return null;
            }

            @Override
            protected void onProgressUpdate(String... progress) {
                super.onProgressUpdate(progress);
                // The label becomes the running deleted size, a slash, and the total held in
                // cacheSize; an empty update leaves it unchanged.
                if (!StringUtils.isEmpty(progress[0])) {
                    pd.setProgressNumberFormat(progress[0] + "/" + cacheSize);
                }
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                pd.dismiss();
                // The size label is cleared without recounting the folders, and cacheSize keeps
                // its old value.
                mCacheSize.setText("");
            }

        }.execute();

    }


    // 获取缓存大小
    private class GetImageCacheSize extends AsyncTask<Void, Integer, String> {

        @Override
        protected String doInBackground(Void... params) {
            File exterFile = new File(getExternalCacheDir() + "/image_manager_disk_cache");
            File serFile = new File(getCacheDir() + "/image_manager_disk_cache");
            // The total is the external folder's size plus the internal folder's size, formatted
            // as text by FileDetailHandler.
            long sire = FileDetailHandler.getDirSize(
                    new File(getExternalCacheDir() + "/image_manager_disk_cache"))
                    + FileDetailHandler.getDirSize(new File(getCacheDir() + "/image_manager_disk_cache"));
            return FileDetailHandler.formatFileSize(sire);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A blank result leaves both cacheSize and the label unchanged.
            if (StringUtils.isBlank(result)) {
            } else {
                cacheSize = result;
                // The text ".00B" is turned into an empty string, so the label shows nothing for
                // it.
                if (".00B".equals(cacheSize)) {
                    cacheSize = "";
                }
                mCacheSize.setText(cacheSize);
            }
        }

    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_setting;
    }

    private void loginOutDialog() {
        // Only the positive button logs out, through Constants.logout with an empty second
        // argument.
        DefaultDialog.getInstance().getDialog(mContext).title("确定退出登录？")
                .icon(U1CityOutdateUtils.getDrawable(R.drawable.ic_app_logo_small)).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                Constants.logout(mContext, "");
            }
        }).show();
    }


    private void showPhoneCallDialog() {
        if (mCallPhoneDialog == null) {
            // A dialog with no buttons of its own; cancel and confirm come from the
            // dialog_callphone custom layout.
            mCallPhoneDialog = DefaultDialog.getInstance().getDialogNoBtn(mContext).customView(R.layout.dialog_callphone, false).build();

            TextView tvTitle = (TextView) mCallPhoneDialog.getCustomView().findViewById(R.id.tv_title);
            TextView tvCallphone = (TextView) mCallPhoneDialog.getCustomView().findViewById(R.id.tv_phone);
            TextView btnCencal = (TextView) mCallPhoneDialog.getCustomView().findViewById(R.id.btn_cancel);
            TextView btnConfirm = (TextView) mCallPhoneDialog.getCustomView().findViewById(R.id.btn_ok);

            tvTitle.setText("拨打商家客服电话");
            // The number is copied from the settings row once, when the dialog is built.
            StringUtils.setText(tvCallphone, mMySettingCsphone.getText().toString());

            btnCencal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallPhoneDialog.dismiss();

                }
            });
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm asks for permission first; the call itself is placed only in the
                    // success callback.
                    getPermission();
                }
            });
        }
        mCallPhoneDialog.show();

    }

    /*拨打电话*/
    private void getPermission() {
        // ACTION_CALL dials without further user action, which is why Android requires the
        // CALL_PHONE permission before it.
        String[] permission_photo = {Manifest.permission.CALL_PHONE};
        OnPermissionListener permissionListener = new OnPermissionListener() {
            @Override
            public void onPermissionSuccessful() {
                // Dials the number shown in the row, then closes the dialog; on failure, the
                // dialog is only closed.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mMySettingCsphone.getText()));
                toCallPhone(intent);
                if (mCallPhoneDialog != null && mCallPhoneDialog.isShowing())
                    mCallPhoneDialog.dismiss();
            }

            @Override
            public void onPermissionFailure() {
                if (mCallPhoneDialog != null && mCallPhoneDialog.isShowing())
                    mCallPhoneDialog.dismiss();
            }
        };
        requestPermission(permissionListener, permission_photo);
    }


    private void toCallPhone(Intent intent) {
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page timing that onResume started under the same label.
        StatService.onPageEnd(mContext, "更多");
    }
}
