/*
 * Account security screen with rows for changing the password, changing the login phone number and
 * deleting the account. onCreate registers with EventBus, shows a masked copy of the customer's
 * mobile number and routes the three rows to onClick. onClick opens ModifyPwdActivity, opens
 * ModifyAccountActivity, or starts the deletion page through WebPageHandlePresenter. An ExitEvent
 * closes the screen, and the subscription is removed in onDestroy. onResume and onPause report the
 * page start and end to StatService under the same page name.
 */
package app.zalletix.view.settings;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.core.Constants;
import app.zalletix.model.event.ExitEvent;
import app.zalletix.presenter.H5.WebPageHandlePresenter;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.customer.ModifyPwdActivity;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.text.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountSecurityActivity extends LdyBaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_modify_pwd)
    RelativeLayout mRlModifyPwd;
    @BindView(R.id.rl_account)
    RelativeLayout mRlAccount;
    @BindView(R.id.my_setting_modify_account)
    TextView mMySettingModifyAccount;
    private String mPhoneText;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar,true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "账号安全");
        EventBus.getDefault().register(this);
        // Requires Constants.cust to be set before this screen opens.
        String mobile = Constants.cust.getMobile();
        // Without a stored phone code, keeps the first three characters and everything from index
        // 8 on, e.g. 13812345678 becomes 138*****678.
        if (StringUtils.isEmpty(SysHelper.getPhoneCode(mContext))) {
            int lenght = mobile.length();
            mPhoneText = mobile.substring(0, 3) + "*****" + mobile.substring(8, lenght);
        } else {
            // With a stored phone code, hides the four middle characters, e.g. a 10-character
            // 1234567890 becomes 123****890.
            int lenght = mobile.length();
            mPhoneText = mobile.substring(0, lenght / 2 - 2) + "****" + mobile.substring(lenght / 2 + 2, lenght);
        }
        mMySettingModifyAccount.setText(mPhoneText);
        mRlModifyPwd.setOnClickListener(this);
        mRlAccount.setOnClickListener(this);
        findViewById(R.id.rl_delete_account).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_modify_pwd:
                Intent intent = new Intent(mContext, ModifyPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_account:
                startActivity(new Intent(mContext, ModifyAccountActivity.class));
                break;
            case R.id.rl_delete_account:
                String deleteActionTitle = "注销账号";
                new WebPageHandlePresenter(this).startDeleteAccountPage(deleteActionTitle);
                break;
            default:
                break;
        }
    }

    /**
     * ModifyAccountActivity posts ExitEvent after a successful number change, so this screen
     * closes as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitEvent event) {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(mContext, "账号安全");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(mContext, "账号安全");
    }


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_account_security;
    }
}
