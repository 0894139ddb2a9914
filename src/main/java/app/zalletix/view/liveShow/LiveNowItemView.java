/*
 * Card for one broadcast that is currently running. It inflates its layout into itself and binds
 * the child views, then setData fills the picture, anchor avatar, viewer count, title and nickname
 * from a LiveBean. Header and footer blocks appear only when the bean flags them. A tap on the
 * content area opens the real-time live screen, throttled by a per-view click guard.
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
import com.sylarix.androidframe.common.anim.AnimUtil;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.text.StringUtils;

public class LiveNowItemView extends FrameLayout {

    @BindView(R.id.iv_live_room_live)
    ImageView ivLiveRoomLive;
    @BindView(R.id.v_live_room_type_devices)
    View vLiveRoomTypeDevices;
    @BindView(R.id.item_live_room_live_pic)
    ImageView itemLiveRoomLivePic;
    @BindView(R.id.item_live_room_mask_iv)
    ImageView itemLiveRoomMaskIv;
    @BindView(R.id.tv_live_looking_num)
    TextView tvLiveLookingNum;
    @BindView(R.id.iv_live_room_anchor_logo)
    ImageView ivLiveRoomAnchorLogo;
    @BindView(R.id.tv_live_room_title)
    TextView tvLiveRoomTitle;
    @BindView(R.id.tv_live_room_anchor_nick)
    TextView tvLiveRoomAnchorNick;
    @BindView(R.id.anchor_info_rl)
    RelativeLayout anchorInfoRl;
    @BindView(R.id.llyt_live_room_head)
    RelativeLayout llytLiveRoomHead;
    @BindView(R.id.llyt_live_room_content)
    RelativeLayout llytLiveRoomContent;
    @BindView(R.id.latest_footer)
    View latestFooter;
    /**
     * The avoider is held per item view, so its throttle state survives rebinding with a different
     * bean.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider(2000L);

    /**
     * The other constructors funnel into this one, so inflation always happens before binding.
     */
    public LiveNowItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_live_liveroom, this);
        ButterKnife.bind(this, this);
    }

    public LiveNowItemView(Context context) {
        this(context, null);
    }

    public LiveNowItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setData(final LiveBean liveBean, int position) {

        WelreVioImageLoader.getInstance().loadImage(liveBean.getLivePicUrl(), R.drawable.ic_img_default, itemLiveRoomLivePic);
        WelreVioImageLoader.getInstance().loadCircleImage(liveBean.getAnchorLogoUrl(), R.drawable.img_default_guider, ivLiveRoomAnchorLogo);
        AnimUtil.twinkle(itemLiveRoomMaskIv);
        // The count is turned into a string first, so for a num of 25 the label reads 直播中25人观看.
        StringUtils.setText(tvLiveLookingNum, String.format("直播中%s人观看", "" + liveBean.getNum()));
        StringUtils.setText(tvLiveRoomTitle, liveBean.getLiveTitle());
        StringUtils.setText(tvLiveRoomAnchorNick, liveBean.getAnchorNick());
        // Visibility is set both ways because a reused view may still show the last bean's header
        // or footer.
        llytLiveRoomHead.setVisibility(liveBean.isShowHead() ? VISIBLE : GONE);
        latestFooter.setVisibility(liveBean.isShowFoot() ? VISIBLE : GONE);

        // Drawable alpha runs from 0 to 255, so 90 leaves the anchor info background at roughly a
        // third opacity.
        anchorInfoRl.getBackground().setAlpha(90);

        llytLiveRoomContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that the avoider reports as too soon is dropped, so repeated taps do not
                // open the screen twice.
                if (mFastClickAvoider.isFastClick()) {
                    return;
                }
                UIHelper.goLiveShowRealTimeActivity(getContext(), liveBean.getLiveId());
            }
        });

    }
}
