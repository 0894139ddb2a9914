/*
 * Shows a live show's trailer, filled from the LiveBean passed in the launching Intent, with its
 * start time, and lets the user ask for a reminder when it begins. onCreate reads the bean once
 * into a field, and both onClick and the reminder request use that same field. The request also
 * switches which of two views, the set-notice button or the underlined has-notice text, is
 * visible. The request goes through RequestApi wrapped in an Observable whose scheduling and
 * lifecycle come from RxSchedulers.request.
 */
package app.zalletix.view.liveShow;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.model.javabean.liveShow.LiveBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class LiveTrailerActivity extends LdyBaseActivity {

    @BindView(R.id.trailer_title_tv)
    TextView mTrailerTitleTv;
    @BindView(R.id.trailer_anchor_header_iv)
    ImageView mTrailerAnchorHeaderIv;
    @BindView(R.id.trailer_anchor_nick_tv)
    TextView mTrailerAnchorNickTv;
    @BindView(R.id.trailer_live_cover_iv)
    ImageView mTrailerLiveCoverIv;
    @BindView(R.id.trailer_begin_time_tv)
    TextView mTrailerBeginTimeTv;
    @BindView(R.id.trailer_set_notice_btn)
    ImageButton mTrailerSetNoticeBtn;
    @BindView(R.id.trailer_has_notice_tv)
    TextView mTrailerHasNoticeTv;

    /**
     * Null when the Intent lacks the LiveBean extra, in which case onCreate leaves the views as
     * laid out and the set-notice click returns early.
     */
    private LiveBean liveBean;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionTransparentDarkFont(false);
    }


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_live_trailer;
    }

    @Override
    protected void onCreate() {
        setImmersion();

        // setFlags replaces every paint flag with the underline flag alone, which clears
        // anti-aliasing, so setAntiAlias must come after it.
        Paint paint = mTrailerHasNoticeTv.getPaint();
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        paint.setAntiAlias(true);

        // The launcher must put a Serializable LiveBean under the key "LiveBean". Any other
        // Serializable under that key makes this cast throw ClassCastException.
        liveBean = (LiveBean) getIntent().getSerializableExtra("LiveBean");
        if (liveBean != null) {
            mTrailerTitleTv.setText(liveBean.getLiveTitle());
            mTrailerAnchorNickTv.setText(liveBean.getAnchorNick());
            WelreVioImageLoader.getInstance().loadCircleImage(liveBean.getAnchorLogoUrl(), R.drawable.img_default_guider, mTrailerAnchorHeaderIv);
            WelreVioImageLoader.getInstance().loadImage(liveBean.getLivePicUrl(), mTrailerLiveCoverIv);
            mTrailerBeginTimeTv.setText(StringUtils.format(liveBean.getStartTime(), "yyyy-MM-dd HH:mm") + " 开始");
            // Exactly one of the two notice views is visible: the text when a reminder is already
            // set, the button when it is not.
            if (liveBean.isOpenTips()) {
                mTrailerHasNoticeTv.setVisibility(View.VISIBLE);
                mTrailerSetNoticeBtn.setVisibility(View.GONE);
            } else {
                mTrailerHasNoticeTv.setVisibility(View.GONE);
                mTrailerSetNoticeBtn.setVisibility(View.VISIBLE);
            }
        }

    }

    @OnClick({R.id.trailer_close_iv, R.id.trailer_set_notice_btn, R.id.trailer_has_notice_tv, R.id.trailer_anchor_info_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.trailer_close_iv:
                finishAnimation();
                break;
            case R.id.trailer_set_notice_btn:
                if (liveBean == null) return;
                submitLiveAdvanceNoticePush(liveBean.getLiveId());
                break;
            case R.id.trailer_has_notice_tv:
                startActivity(new Intent(mContext, NewLiveShowChannelListViewActivity.class));
                break;
        }
    }

    /**
     * 提交开播提醒
     */
    private void submitLiveAdvanceNoticePush(String liveId) {
        // The button stays disabled until the request ends, and both _onNext and _onError
        // re-enable it, so repeated taps cannot stack requests.
        mTrailerSetNoticeBtn.setEnabled(false);
        // mContext is cast to RxAppCompatActivity for RxSchedulers.request, so any other Context
        // type throws ClassCastException here.
        Observable.unsafeCreate(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().submitLiveAdvanceNoticePush(liveId, 1, new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }

                    @Override
                    public void onError(int i) {
                        if (i == TYPE_VOLLEY_ERROR) {
                            subscriber.onError(new Throwable(getErrorToast()));
                        }
                    }
                });
            }
        }).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext, this))
                .subscribe(new RxSubscriber<BaseAnalysis>(this) {
                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        // An emitted response can still report success() as false, in which case
                        // its msg() is shown and the button stays visible.
                        if (baseAnalysis.success()) {
                            // The flag is stored as text and flipped, so a bean whose isOpenTips()
                            // was false gets "1", and one whose isOpenTips() was true gets "0".
                            liveBean.setIsOpenTips(liveBean.isOpenTips() ? "0" : "1");
                            mTrailerHasNoticeTv.setVisibility(View.VISIBLE);
                            mTrailerSetNoticeBtn.setVisibility(View.GONE);
                        } else {
                            showToast(baseAnalysis.msg());
                        }
                        mTrailerSetNoticeBtn.setEnabled(true);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // The text shown is the server message or the network error text passed
                        // by the onError callbacks above.
                        showToast(e.getMessage());
                        mTrailerSetNoticeBtn.setEnabled(true);
                    }
                });
    }
}
