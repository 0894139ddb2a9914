/*
 * Shows the outcome of a sign-up. It reads the detail id from the Intent and asks the presenter
 * for the activity detail, passing the customer coordinates held in App, then fills in the QR
 * code, barcode, start time and entry code when showResultData is called back. A location request
 * also runs and stores the new longitude and latitude in App. A throttled link opens
 * MyOfflineActivityDetailActivity for the same detail id. Leaving with back posts an
 * ActivitySignUpEvent of type 0, which the sign-up form listens for so that it closes as well.
 */
package app.zalletix.view.offlineActivities;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.ActivitySignUpEvent;
import app.zalletix.core.App;
import app.zalletix.model.javabean.offlineActivities.OffLineActivityBean;
import app.zalletix.sdk.lbs.LdyLBSCallback;
import app.zalletix.sdk.lbs.LdyLBSHelper;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.concurrent.TimeUnit;

import welrevio.amapcenter.BaseMapLocation;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class ActivitySignUpResultActivity extends LdyBaseMvpActivity<ActivitySignUpResultContract.View, ActivitySignUpResultPresenter>
        implements ActivitySignUpResultContract.View {
    /**
     * Extra key for the detail id, filled in by ActivitySignUpActivity.toResultPage.
     */
    public static final String ActivityDetailId = "ActivityDetailId";
    @BindView(R.id.to_activity_detail_tv)
    TextView mToActivityDetailTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.barcode_iv)
    ImageView mBarcodeIv;
    @BindView(R.id.qrcode_iv)
    ImageView mQrcodeIv;
    @BindView(R.id.activity_start_time_tv)
    TextView mActivityStartTimeTv;
    @BindView(R.id.code_tv)
    TextView mCodeTv;
    private String mActivityDetailId;


    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        mToolbarTitle.setText("报名成功");
        // Toolbar navigation goes through onBackPressed, so the close event is posted on this path
        // too.
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        mActivityDetailId = getIntent().getStringExtra(ActivityDetailId);
        bindEvent();
        // The callback writes the coordinates into App's shared fields, where later requests read
        // them.
        LdyLBSHelper.getLocation(this, new LdyLBSCallback() {
            @Override
            public void locationData(BaseMapLocation baseMapLocation) {
                App.getContext().customerLng = baseMapLocation.getLongitude();
                App.getContext().customerLat = baseMapLocation.getLatitude();
            }
        });
        // Coordinates become strings by concatenation with an empty string; a longitude of 120.5,
        // for example, is sent as "120.5".
        getPresenter().getCustomerActivityDetail(mActivityDetailId, "" + App.getContext().customerLng, "" + App.getContext().customerLat);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_sign_up_result;
    }

    private void bindEvent() {
        RxView.clicks(mToActivityDetailTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent();
                        // The detail screen receives the id under the key ACTIVITY_DETAIL_ID, not
                        // under this class's ActivityDetailId key.
                        intent.putExtra("ACTIVITY_DETAIL_ID", mActivityDetailId);
                        intent.setClass(mContext, MyOfflineActivityDetailActivity.class);
                        startActivity(intent);
                    }
                });
    }

    @Override
    public ActivitySignUpResultPresenter createPresenter() {
        return new ActivitySignUpResultPresenter(mContext);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is posted after super has handled back, and ActivitySignUpActivity finishes
        // when it receives type 0.
        EventBus.getDefault().post(new ActivitySignUpEvent(0));
    }

    @Override
    public void showResultData(OffLineActivityBean bean) {
        //二维码
        if (StringUtils.notBank(bean.getQrCodeUrl())) {
            WelreVioImageLoader.getInstance().loadImage(bean.getQrCodeUrl(), R.drawable.list_loading_goods2, mQrcodeIv);
        }
        //条形码
        if (StringUtils.notBank(bean.getBarCodeUrl())) {
            WelreVioImageLoader.getInstance().loadImage(bean.getBarCodeUrl(), R.drawable.list_loading_goods2, mBarcodeIv);
        }
        //活动开始时间
        String activityStartTime = StringUtils.format(bean.getStartTime(), "yyyy-MM-dd HH:mm");
        mActivityStartTimeTv.setText(new SpanUtils()
                .append("活动将于")
                .append(activityStartTime)
                .setForegroundColor(getResources().getColor(R.color.main_color))
                .append("开始").create());
        //活动码
        if (StringUtils.notBank(bean.getCode())) {
            mCodeTv.setText("我的入场券：" + bean.getCode());
        }

    }
}
