/*
 * Overlay for on-demand video playback that inflates its control layout, hands the play buttons,
 * seek bar and time labels to the app-wide live show manager, and routes taps either to that
 * manager or to the LiveShowContract.View passed in. setData fills the header and gift icon from a
 * LiveBean, and the stored bean later supplies the guider id for goInviteShopOwner. hideViews and
 * showViews share mChildViewsVisualCache, so showViews restores the visibility saved by the most
 * recent hideViews call.
 */
package app.zalletix.view.liveShow.vod;

import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.model.javabean.liveShow.LiveBean;
import app.zalletix.view.liveShow.LiveShowContract;
import app.zalletix.view.liveShow.realtime.LiveShowHeadView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.safe.FastClickAvoider;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class VODPlayingView extends LinearLayout {

    @BindView(R.id.base_cl)
    ConstraintLayout mBaseCl;
    @BindView(R.id.head_view)
    LiveShowHeadView mHeadView;
    @BindView(R.id.play_center_iv)
    ImageView mPlayCenterIv;
    @BindView(R.id.play_bottom_iv)
    ImageView mPlayBottomIv;
    @BindView(R.id.goods_collection_iv)
    ImageView mGoodsCollectionIv;
    @BindView(R.id.seeker_sb)
    SeekBar mSeekerSb;
    @BindView(R.id.current_time_tv)
    TextView mCurrentTimeTv;
    @BindView(R.id.total_time_tv)
    TextView mTotalTimeTv;
    @BindView(R.id.gift_iv)
    ImageView giftIv;

    private Context mContext;
    private LiveShowContract.View mView;

    private Badge mGoodsBadge;

    /**
     * Maps each child view id to whether that child was on screen at the last hideViews call. It
     * is empty until then, so calling showViews before any hideViews makes every child invisible.
     */
    private SparseArray<Boolean> mChildViewsVisualCache = new SparseArray<>();
    private LiveBean mLiveBean;
    /**
     * Throttles onViewClicked; it is built with 1000 and checked before any click is handled.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider(1000);

    public VODPlayingView(Context context, LiveShowContract.View iView) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContext = context;
        mView = iView;
        // Inflation must come before ButterKnife.bind, and binding must come before mHeadView is
        // used, or the lookups and setView would find no views.
        inflate(context, R.layout.view_vod_playing, this);
        ButterKnife.bind(this);
        mHeadView.setView(mView);
        // The bottom button starts with the pause drawable, which is also the first drawable given
        // to the manager in setControlViews.
        mPlayBottomIv.setImageResource(R.drawable.ic_pause);
    }

    public void destroy() {
        if (mHeadView != null) {
            mHeadView.destroy();
        }
    }

    public LiveShowHeadView getHeadView() {
        return mHeadView;
    }

    /**
     * The manager drives these views from here on. The bottom button gets both the pause and the
     * play drawables, while the center button gets -1 and the play image only.
     */
    public void setControlViews() {
        App.getContext().getLiveShowManager()
                .addPauseButton(mPlayBottomIv, R.drawable.ic_pause,
                        R.drawable.ic_player, false);
        App.getContext().getLiveShowManager().addPauseButton(
                mPlayCenterIv, -1, R.drawable.img_vod_play_btn, false);
        App.getContext().getLiveShowManager().setProBar(mSeekerSb);
        App.getContext().getLiveShowManager()
                .setLiveProgress(mCurrentTimeTv);
        App.getContext().getLiveShowManager()
                .setLiveAllTotal(mTotalTimeTv);
    }

    public void setData(LiveBean liveBean) {

        // A null bean is ignored and keeps the previous bean and header data.
        if (liveBean == null) {
            return;
        }

        mLiveBean = liveBean;
        mHeadView.setData(mLiveBean);

        // The gift icon is shown only when the bean reports the store gift as open; otherwise GONE
        // removes it from the layout.
        if (mLiveBean.getIsOpenStoreGift()) {
            giftIv.setVisibility(VISIBLE);
        } else {
            giftIv.setVisibility(GONE);
        }
    }

    public void showViews() {
        if (mBaseCl == null) {
            return;
        }
        // A child becomes VISIBLE only when its cached flag is true. Children with no entry, such
        // as ones added after hideViews, become INVISIBLE.
        for (int i = 0; i < mBaseCl.getChildCount(); i++) {
            View childAt = mBaseCl.getChildAt(i);
            Boolean visual = mChildViewsVisualCache.get(childAt.getId());
            if (visual != null && visual) {
                childAt.setVisibility(VISIBLE);
            } else {
                childAt.setVisibility(INVISIBLE);
            }
        }
    }

    public void hideViews(int exceptId) {
        if (mBaseCl == null) {
            return;
        }
        for (int i = 0; i < mBaseCl.getChildCount(); i++) {
            View childAt = mBaseCl.getChildAt(i);
            // isShown is cached before hiding and also reflects the visibility of ancestors, so a
            // child inside a hidden parent is stored as false. The excepted child keeps its
            // current visibility but still has its state cached.
            mChildViewsVisualCache.put(childAt.getId(), childAt.isShown());
            if (childAt.getId() != exceptId) {
                childAt.setVisibility(INVISIBLE);
            }
        }
    }

    public void updateGoodsCount(int goodsCount) {
        // The badge is created on the first call, bound to the goods icon at its top end corner,
        // and reused afterwards.
        if (mGoodsBadge == null) {
            mGoodsBadge = new QBadgeView(mContext)
                    .bindTarget(mGoodsCollectionIv)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setBadgeTextSize(8, true);
        }
        // Zero hides the badge; any other value, including a negative one, is passed to
        // setBadgeNumber.
        if (goodsCount == 0) {
            mGoodsBadge.hide(false);
        } else {
            mGoodsBadge.setBadgeNumber(goodsCount);
        }
    }

    @OnClick({R.id.play_center_iv, R.id.play_bottom_iv, R.id.goods_collection_iv,
            R.id.container_cl, R.id.window_iv, R.id.gift_iv})
    public void onViewClicked(View view) {

        // Taps that the avoider judges too close to the previous handled tap are dropped here.
        if (mFastClickAvoider.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.play_center_iv:
                App.getContext().getLiveShowManager().onVideoPlay();
                break;
            case R.id.play_bottom_iv:
                App.getContext().getLiveShowManager().onPauseAndResume();
                break;
            case R.id.goods_collection_iv:
                mView.showGoodsLayout(true);
                break;
            case R.id.container_cl:
                break;
            case R.id.window_iv:
                // If the video has completed, onVideoPlay is called before the window opens;
                // window_iv passes 0 and gift_iv passes 1 to showWindow.
                if (App.getContext().getLiveShowManager().isVodComplete()) {
                    App.getContext().getLiveShowManager().onVideoPlay();
                }
                mView.showWindow(null, 0);
                break;
            case R.id.gift_iv:
                if (App.getContext().getLiveShowManager().isVodComplete()) {
                    App.getContext().getLiveShowManager().onVideoPlay();
                }
                mView.showWindow(null, 1);
                break;
            default:
                break;
        }
    }

    public void goInviteShopOwner() {
        // Before setData has stored a bean, the guider id argument is an empty string; otherwise
        // the id is turned into a string by concatenation.
        UIHelper.goInviteShopOwner(mContext, "", mLiveBean != null ? mLiveBean.getGuiderId() + "" : "");
    }

}
