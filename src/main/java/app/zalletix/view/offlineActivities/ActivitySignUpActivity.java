/*
 * Collects a name and phone number to sign up for the activity whose id arrives in the launching
 * Intent, prefilling both fields from Constants.cust. The sign-up button is throttled and checked
 * locally before the presenter sends the request. On success the presenter calls toResultPage,
 * which opens ActivitySignUpResultActivity with the returned detail id. The screen stays
 * registered on EventBus from onCreateMvp until onDestroy, so an ActivitySignUpEvent of type 0,
 * posted when the result screen is left with back, closes it.
 */
package app.zalletix.view.offlineActivities;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.ActivitySignUpEvent;
import app.zalletix.core.Constants;
import app.zalletix.utils.LdyRegexUtil;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.text.EmojiUtils;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ActivitySignUpActivity extends LdyBaseMvpActivity<ActivitySignUpContract.View, ActivitySignUpPresenter>
        implements ActivitySignUpContract.View {
    /**
     * Intent extra key under which callers pass the activity id; it is read once in onCreateMvp.
     */
    public static final String ActivityId = "ActivityId";
    /**
     * getStringExtra replaces this empty default, so it becomes null if the extra was not
     * supplied.
     */
    private String mActivityId = "";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.sign_up_tv)
    TextView mSignUpTv;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivery on the main thread means finish() runs on the UI thread whatever thread posted the
     * event; only type 0 closes the screen and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivitySignUpEvent event) {
        if (event.getType() == 0)
            finish();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "填写报名信息");
        mActivityId = getIntent().getStringExtra(ActivityId);
        // Each field is filled only when the stored value is not blank, so otherwise the field
        // keeps its layout content.
        if (StringUtils.notBank(Constants.cust.getCustomerRealName()))
            mNameEt.setText(Constants.cust.getCustomerRealName());
        if (StringUtils.notBank(Constants.cust.getMobile()))
            mPhoneEt.setText(Constants.cust.getMobile());
        bindEvent();
        // This registration is paired with the unregister in onDestroy; without it the close event
        // from the result screen would never arrive.
        EventBus.getDefault().register(this);

    }

    @Override
    public ActivitySignUpPresenter createPresenter() {
        return new ActivitySignUpPresenter(mContext);
    }

    private void bindEvent() {
        // throttleFirst passes the first click and drops any further clicks within one second, so
        // a double tap sends one request; observeOn keeps the handler on the main thread, where
        // the EditTexts are read.
        RxView.clicks(mSignUpTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String phone = mPhoneEt.getText().toString().trim();
                        // Emoji are stripped before the blank check, so a name made only of emoji
                        // counts as empty.
                        String name = EmojiUtils.filterEmoji(mNameEt.getText().toString().trim());
                        // Checks run in order: name present, phone present, phone format; the
                        // first failure shows its toast and nothing is sent.
                        if (StringUtils.isBlank(name)) {
                            showToast("请输入姓名");
                        } else if (StringUtils.isBlank(phone)) {
                            showToast("请输入手机号");
                        } else if (!LdyRegexUtil.isPhoneInputValid(phone)) {
                            showToast("请输入正确手机号码");
                        } else {
                            getPresenter().submitBusinessActivitySignUp(mActivityId, name, phone);
                        }
                    }
                });
    }

    /**
     * Called by the presenter with the id from the server response; this screen is not finished
     * here and is closed later by the event from the result screen.
     */
    @Override
    public void toResultPage(String activityDetailId) {
        Intent intent = new Intent();
        intent.setClass(mContext, ActivitySignUpResultActivity.class);
        intent.putExtra(ActivitySignUpResultActivity.ActivityDetailId, activityDetailId);
        startActivity(intent);
    }

}
