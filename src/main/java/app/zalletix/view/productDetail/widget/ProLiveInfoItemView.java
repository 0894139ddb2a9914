/*
 * Shows one live-show card for a product page. The constructor inflates the card's layout into
 * this view and binds its child views, so initViewData can only run after construction.
 * initViewData fills the cover image, title, anchor name and round avatar from a LiveBean. The
 * bean's live status then picks one of two looks and one of two tap targets on the card frame.
 * Status "3" shows a twinkling marker and opens the real-time live screen; any other status shows
 * the bean's live-hour text with the go-to-live icon and opens video playback.
 */
package app.zalletix.view.productDetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.liveShow.LiveBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.anim.AnimUtil;
import com.sylarix.androidframe.common.safe.FastClickAvoider;

public class ProLiveInfoItemView extends RelativeLayout {
    @BindView(R.id.live_pic_iv)
    ImageView livePicIv;
    @BindView(R.id.live_title_tv)
    TextView liveTitleTv;
    @BindView(R.id.twinkle_view)
    ImageView twinkleView;
    @BindView(R.id.live_status_tv)
    TextView liveStatusTv;
    @BindView(R.id.status_ll)
    LinearLayout statusLl;
    @BindView(R.id.to_live_iv)
    ImageView toLiveIv;
    @BindView(R.id.live_anchor_circle_logo_iv)
    ImageView liveAnchorCircleLogoIv;
    @BindView(R.id.live_anchor_name_tv)
    TextView liveAnchorNameTv;
    @BindView(R.id.item_live_info_fl)
    FrameLayout itemLiveInfoFl;

    /**
     * Kept so the click listeners can hand it to UIHelper when the card is tapped.
     */
    private Context context;

    /**
     * Built with 2000L in the constructor and consulted only by the live-status branch; the
     * playback branch does not use it.
     */
    private FastClickAvoider mFastClickAvoider;

    public ProLiveInfoItemView(Context context) {
        this(context, null);
    }

    public ProLiveInfoItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProLiveInfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        mFastClickAvoider = new FastClickAvoider(2000L);
        // Inflation has to come before ButterKnife.bind, because binding looks up the child ids
        // inside this view and fails if they are not there yet.
        inflate(context, R.layout.item_live_info_pro, this);
        ButterKnife.bind(this, this);
    }

    public void initViewData(final LiveBean liveInfoBean) {
        WelreVioImageLoader.getInstance().loadImage(liveInfoBean.getLivePicUrl(), R.drawable.list_loading_banner, livePicIv);
        liveTitleTv.setText(liveInfoBean.getLiveTitle());
        liveAnchorNameTv.setText(liveInfoBean.getAnchorNick());
        WelreVioImageLoader.getInstance().loadCircleImage(liveInfoBean.getAnchorLogoUrl(), liveAnchorCircleLogoIv);
        // Drawable alpha runs from 0 to 255, so 70 leaves the status strip's background about 27
        // percent opaque.
        statusLl.getBackground().setAlpha(70);
        // The status is compared as a string, and calling equals on the literal sends a null
        // status to the else branch instead of throwing.
        if ("3".equals(liveInfoBean.getLiveStatus())) {
            liveStatusTv.setText("直播中");
            toLiveIv.setVisibility(GONE);
            twinkleView.setVisibility(VISIBLE);
            AnimUtil.twinkle(twinkleView);
            itemLiveInfoFl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When the avoider reports a fast click the tap is dropped; otherwise the
                    // bean's live id goes to the real-time live screen.
                    if (mFastClickAvoider.isFastClick()) {
                        return;
                    }
                    UIHelper.goLiveShowRealTimeActivity(context, liveInfoBean.getLiveId());
                }
            });
        } else {
            twinkleView.setVisibility(GONE);
            liveStatusTv.setText(liveInfoBean.getLiveHour());
            toLiveIv.setVisibility(VISIBLE);
            // Removes any drawables set around the status text, so only the live-hour string shows
            // in this state.
            liveStatusTv.setCompoundDrawables(null, null, null, null);
            itemLiveInfoFl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This branch has no fast-click check, so every tap opens playback for the
                    // bean's live id.
                    UIHelper.goVODPlayActivity(context, liveInfoBean.getLiveId());
                }
            });
        }
    }
}
