/*
 * Shows the header of a live-show screen: anchor photo and nick, a viewer count, an elapsed-time
 * clock, and close and share buttons. setData stores the LiveBean and fills the views. Unless the
 * status is "4", it also seeds mLiveSeconds from the real start and server times and starts a
 * one-second RxJava ticker, which adds one and redraws the clock on the main thread. share reads
 * the stored bean and posts LiveEventBean events on share results. The host must call destroy or
 * stopTimer to end the ticker, and must call setView before close can finish the screen.
 */
package app.zalletix.view.liveShow.realtime;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ShapeUtil;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.liveShow.LiveBean;
import app.zalletix.model.javabean.liveShow.LiveEventBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.utils.share.ShareUtil;
import app.zalletix.view.liveShow.LiveShowContract;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.ShareCallback;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveShowHeadView extends LinearLayout {

    @BindView(R.id.background_view)
    View mBackgroundView;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.photo_iv)
    ImageView mPhotoIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.num_tv)
    TextView mNumTv;

    private Context mContext;

    private LiveShowContract.View mView;

    private Subscription mTimeSubscribe;
    /**
     * Elapsed live time in seconds, seeded by setData from the two timestamps and raised by one on
     * each tick; it keeps its last value when the timestamps are missing or fail to parse.
     */
    private int mLiveSeconds;
    private LiveBean mLiveBean;

    public LiveShowHeadView(Context context) {
        this(context, null);
    }

    public LiveShowHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveShowHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        inflate(context, R.layout.view_live_show_head, this);
        ButterKnife.bind(this);

        StringUtils.enableTextMarquee(mNameTv);
        StringUtils.enableTextMarquee(mTimeTv);

        ShapeUtil.getInstance().setRawFull(mBackgroundView, SizeUtils.dp2px(2), Color.parseColor("#99000000"));
    }

    public void setView(LiveShowContract.View view) {
        this.mView = view;
    }

    public void setData(LiveBean data) {

        // A null bean is ignored, leaving the previous data, count and timer as they were.
        if (data == null) return;
        mLiveBean = data;

        String photoUrl = PictureSpaceCenter.getHandledUrl(mContext, data.getAnchorLogoUrl(), 100);
        WelreVioImageLoader.getInstance().loadCircleImage(photoUrl, R.drawable.img_default_customer, mPhotoIv);
        StringUtils.setText(mNameTv, data.getAnchorNick());

        // Status "4" hides both the viewer count and the clock and stops the ticker; any other
        // status shows them.
        if ("4".equals(data.getLiveStatus())) {
            mNumTv.setVisibility(GONE);
        } else {
            mNumTv.setVisibility(VISIBLE);
            updateNum(data.getNum());
        }

        if ("4".equals(data.getLiveStatus())) {
            mTimeTv.setVisibility(GONE);
            stopTimer();
        } else {
            mTimeTv.setVisibility(VISIBLE);
            // Worked example: a start of 10:00:00 and a server time of 10:01:30 give 90 seconds,
            // so the first tick a second later shows 00:01:31. Both strings use the same pattern
            // and default time zone, and the millisecond difference is truncated to whole seconds.
            // On a parse failure the previous value is kept.
            if (!StringUtils.isEmpty(data.getRealStartTime()) && !StringUtils.isEmpty(data.getServerTime())) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date startDate = format.parse(data.getRealStartTime());
                    Date currentData = format.parse(data.getServerTime());
                    mLiveSeconds = (int) ((currentData.getTime() - startDate.getTime()) / 1000);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Calling setData again while the ticker runs only re-seeds mLiveSeconds; startTimer
            // sees the live subscription and does not add a second one.
            startTimer();
        }
    }

    /**
     * Counts of one or less, including zero and negatives, are shown as 1. This method makes the
     * view visible regardless of live status.
     */
    public void updateNum(int num) {
        mNumTv.setVisibility(VISIBLE);
        num = num <= 1 ? 1 : num;
        mNumTv.setText(String.format("%d人观看", num));
    }

    private void startTimer() {

        // At most one ticker lives at a time, so repeated setData calls cannot speed up the clock.
        // interval first emits after one second, so the clock text stays unchanged until then.
        // Ticks are observed on the main thread because updateTime writes to a TextView.
        if (mTimeSubscribe == null || mTimeSubscribe.isUnsubscribed()) {
            mTimeSubscribe = Observable.interval(1, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            mLiveSeconds = mLiveSeconds + 1;
                            updateTime(mLiveSeconds);
                        }
                    });
        }
    }

    public void stopTimer() {
        if (mTimeSubscribe != null && !mTimeSubscribe.isUnsubscribed()) {
            mTimeSubscribe.unsubscribe();
        }
    }

    public void destroy() {
        stopTimer();
    }

    /**
     * Formats seconds as hh:mm:ss after a fixed prefix, zero-padding each part to two digits. For
     * example, 3725 gives hour 1, minute 125/60 = 2 and second 5, so 01:02:05. Hours above 99 are
     * printed in full without wrapping.
     */
    private void updateTime(int seconds) {
        StringBuilder sb = new StringBuilder();
        sb.append("已开播 ");
        int hour = seconds / 3600;
        if (hour < 10) {
            sb.append("0");
        }
        sb.append(hour);
        sb.append(":");
        int minute = seconds % 3600 / 60;
        if (minute < 10) {
            sb.append("0");
        }
        sb.append(minute);
        sb.append(":");
        int second = seconds % 60;
        if (second < 10) {
            sb.append("0");
        }
        sb.append(second);
        // mTimeTv is set to null when the binding is unbound, so a late tick skips the write.
        if (mTimeTv != null) {
            mTimeTv.setText(sb.toString());
        }

    }

    @OnClick({R.id.close_iv, R.id.share_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                if (mView != null) {
                    mView.finish();
                }
                break;
            case R.id.share_iv:
                share();
                break;
            default:
                break;
        }
    }

    /**
     * Status "4" builds its content from the current customer's guider nick and the live title;
     * other statuses use the bean's share content. The target URL is the H5 base plus the live id
     * and store id, wrapped with common share parameters.
     */
    private void share() {
        if (mLiveBean == null) {
            ToastUtil.showToast(mContext, "数据获取失败，请稍后再试");
            return;
        }
        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(mLiveBean.getLiveTitle());
        if ("4".equals(mLiveBean.getLiveStatus())) {
            shareBean.setContent("来自\"" + Constants.cust.getGuiderNick() + "\"的直播视频【" + mLiveBean.getLiveTitle() + "】");
        } else {
            shareBean.setContent(mLiveBean.getShareContent());
        }
        shareBean.setImageDesc(mLiveBean.getLivePicUrl());
        shareBean.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(Constants.getLdyH5Url() +
                "/liveRoom?liveId=" + mLiveBean.getLiveId() + "&storeId=" + Constants.cust.getStoreId()));
        Platform[] platforms = SharePlatformCenter.getSharePlatform(0);

        ShareUtil.share(mContext,
                shareBean
                , platforms, null, new ShareCallback() {
                    @Override
                    public void onShareComplete(int shareStatus, Platform platform) {
                        // Success posts code 2 and copy-URL success posts code 3, each with a
                        // toast. Statuses 4 and 5 post code 3 silently, and failure and cancel
                        // only show a toast.
                        switch (shareStatus) {
                            case 0: //SHARE_SUCCESS
                                EventBus.getDefault().post(new LiveEventBean(2, "LIVE_SHARE"));
                                ToastUtil.showToast(mContext, "分享成功");
                                break;
                            case 1: //SHARE_FAILED:
                                ToastUtil.showToast(mContext, "分享失败");
                                break;
                            case 2: //SHARE_CANCEL:
                                ToastUtil.showToast(mContext, "取消分享");
                                break;
                            case 3: //SHARE_COPY_URL_SUCCESS:
                                ToastUtil.showToast(mContext, "链接已复制");
                                EventBus.getDefault().post(new LiveEventBean(3, "LIVE_SHARE"));
                                break;
                            case 4:
                            case 5:
                                EventBus.getDefault().post(new LiveEventBean(3, "LIVE_SHARE"));
                                break;
                            default:
                                break;
                        }
                    }
                });
    }
}
