/*
 * Card for one replay entry in a list. It inflates its own layout into this FrameLayout and binds
 * the child views, then setData fills them from a LiveBean. Tapping the content area opens the
 * on-demand player for that bean's live id, and the header block is shown only when the bean asks
 * for it.
 */
package app.zalletix.view.liveShow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.liveShow.LiveBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;

/**
 * 直播回看 item
 */
public class LiveBackItemView extends FrameLayout {

    @BindView(R.id.iv_play_back_live)
    ImageView ivPlayBackLive;
    @BindView(R.id.v_live_play_back_devices)
    View vLivePlayBackDevices;
    @BindView(R.id.iv_play_back_anchor_logo)
    ImageView ivPlayBackAnchorLogo;
    @BindView(R.id.tv_play_back_title)
    TextView tvPlayBackTitle;
    @BindView(R.id.llyt_play_back_head)
    RelativeLayout llytPlayBackHead;
    @BindView(R.id.iv_live_play_back_live_pic)
    ImageView ivLivePlayBackLivePic;
    @BindView(R.id.tv_play_back_nick)
    TextView tvPlayBackNick;
    @BindView(R.id.tv_play_back_live_hour)
    TextView tvPlayBackLiveHour;
    @BindView(R.id.rlyt_live_play_back_content)
    RelativeLayout rlytLivePlayBackContent;

    public LiveBackItemView(Context context) {
        this(context, null);
    }

    public LiveBackItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so every instance inflates the layout with itself
     * as parent before binding. Binding first would throw, because the required children would not
     * exist yet.
     */
    public LiveBackItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_live_playback, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Each call overwrites the text, images, header visibility and click listener. On a reused
     * view, a tap therefore uses the bean passed most recently.
     */
    public void setData(final LiveBean liveBean, int position) {
        WelreVioImageLoader.getInstance().loadImage(liveBean.getLivePicUrl(), R.drawable.ic_img_default, ivLivePlayBackLivePic);
        StringUtils.setText(tvPlayBackTitle, liveBean.getLiveTitle());
        StringUtils.setText(tvPlayBackNick, liveBean.getAnchorNick());
        StringUtils.setText(tvPlayBackLiveHour, liveBean.getLiveHour());
        WelreVioImageLoader.getInstance().loadRoundImage(liveBean.getAnchorLogoUrl(), R.drawable.img_default_customer, ivPlayBackAnchorLogo, 13);
        // Visibility is set both ways because a reused view may still carry the previous bean's
        // state.
        llytPlayBackHead.setVisibility(liveBean.isShowHead() ? VISIBLE : GONE);
        rlytLivePlayBackContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.goVODPlayActivity(getContext(), liveBean.getLiveId());
            }
        });
    }
}
