/*
 * Shows the feedback screen, checks the typed opinion and passes it with device details to
 * OpinionPresenter for submission. Clicks on the submit button are throttled, then saveData
 * validates the text; the presenter later calls submitCustomerAdviseSuccess or
 * submitCustomerAdviseFail back on this activity. Page start and end events are reported to Baidu
 * statistics while the screen is visible.
 */
package app.zalletix.view.settings;

import android.os.Build;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.Constants;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.system.SystemUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.text.EmojiUtils;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class OpinionActivity extends LdyBaseMvpActivity<OpinionContract.View, OpinionPresenter> implements OpinionContract.View {


    @BindView(R.id.et_opinion_content)
    EditText content;

    @BindView(R.id.bt_submit)
    Button btSubmit;

  @BindView(R.id.toolbar)
  Toolbar mToolbar;

    @Override
    public void setImmersion() {
      getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
      setImmersion();
      setU1cityBaseToolBar(mToolbar, "意见反馈");
      bindEvent();
    }
  @Override
    protected int setLayoutResId() {
        return R.layout.activity_opinion;
    }


    private void bindEvent() {
        // throttleFirst passes the first click and drops the rest for one second, so a double tap
        // sends one request.
        RxView.clicks(btSubmit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        saveData();
                    }
                });
    }

   @Override
    public OpinionPresenter createPresenter() {
        return new OpinionPresenter(this);
    }

    private void saveData() {
        String contentStr = content.getText().toString().trim();
        int customerId = Constants.getCustomerId();

        if (StringUtils.isEmpty(contentStr)) {
            showToast("请输入您的宝贵意见");
            return;
        }
        // The limit counts UTF-16 chars of the trimmed text before emoji are filtered, so an emoji
        // usually counts as two; 199 letters plus one emoji is 201 and is rejected.
        if (contentStr.length() > 200) {
            showToast("意见描述已超过200字");
            return;
        }

        contentStr = EmojiUtils.filterEmoji(contentStr);
        String deviceModel = Build.MODEL;
        String deviceSysName = "android";
        String deviceSysVersion = Build.VERSION.RELEASE;
        String version = SystemUtil.getVersionName(this);

        getPresenter().submitCustomerAdvise(customerId, contentStr, deviceModel, deviceSysName, deviceSysVersion, version);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The page name here must match the one in onPause so Baidu can pair the start and end
        // events.
        StatService.onPageStart(this,"意见反馈");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"意见反馈");
    }

    @Override
    public void submitCustomerAdviseSuccess() {
        showToast("提交成功!");
        // Closes the screen only after a successful submit; on failure the user stays and can
        // retry.
        finishAnimation();
    }

    @Override
    public void submitCustomerAdviseFail() {
        showToast("提交失败!");
    }
}
