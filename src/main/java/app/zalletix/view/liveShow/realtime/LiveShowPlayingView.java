/*
 * Drives the overlay shown while a live show plays: a header, a scrolling chat list, a
 * recommended-goods card and badge, a gift button and a chat or emoji input panel, all inflated
 * from one layout and bound by ButterKnife. Outside code feeds it through setData, updateChat,
 * updateGoodsCount and showFloatGoods, and clicks go through onViewClicked back to the owning
 * LiveShowContract.View. showFloatGoods, hideViews and showViews share mRecommendGoodsBean,
 * mIsShowGoodsLayout and a lazily built Handler: a new goods item first appears as a floating
 * card, and after 20 seconds shrinks to a small image and price.
 */
package app.zalletix.view.liveShow.realtime;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.ShapeUtil;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.liveShow.LiveBean;
import app.zalletix.view.liveShow.LiveShowContract;
import app.zalletix.view.liveShow.LiveShowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.emojimaster.EmojiconTextView;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.rongcloud.customview.LiveShowChattingBarFragment;
import com.sylarix.rongcloud.message.CustomizeLiveMsg;
import com.sylarix.rongcloud.widget.EmojiManager;

import java.util.List;
import java.util.regex.Pattern;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class LiveShowPlayingView extends LinearLayout {

    @BindView(R.id.top_view)
    LiveShowHeadView mTopView;

    @BindView(R.id.base_cl)
    ConstraintLayout mBaseCl;
    @BindView(R.id.goods_float_title_tv)
    TextView mGoodsFloatTitleTv;
    @BindView(R.id.goods_float_price_tv)
    TextView mGoodsFloatPriceTv;
    @BindView(R.id.goods_float_rl)
    RelativeLayout mGoodsFloatRl;
    @BindView(R.id.goods_iv)
    ImageView mGoodsIv;
    @BindView(R.id.goods_price_tv)
    TextView mGoodsPriceTv;
    @BindView(R.id.chat_rv)
    RecyclerView mChatRv;
    @BindView(R.id.goods_float_iv)
    ImageView mGoodsFloatIv;
    @BindView(R.id.options_ll)
    ConstraintLayout mOptionsLl;
    @BindView(R.id.face_fl)
    FrameLayout mFaceFl;
    @BindView(R.id.goods_collection_iv)
    ImageView mGoodsCollectionIv;
    @BindView(R.id.gift_iv)
    ImageView giftIv;


    private Context mContext;
    private LiveShowContract.View mView;
    /**
     * One instance serves every target handled in onViewClicked, so its fast-click check spans all
     * buttons rather than each one separately.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider(1000);
    /**
     * Visibility of each ConstraintLayout child, keyed by view id, as recorded by hideViews;
     * showViews makes a child INVISIBLE when its entry is missing or false.
     */
    private SparseArray<Boolean> mChildViewsVisualCache = new SparseArray<>();

    private LiveShowChattingBarFragment mReplyBarFragment;
    private ChatAdapter mChatAdapter;
    /**
     * Created by the first showFloatGoods; only message what 0 is sent, the timer that collapses
     * the floating card.
     */
    private Handler mFloatGoodsHandler;

    /**
     * Last goods passed to showFloatGoods, kept even while the goods layout is open so showViews
     * and the timer can redraw it; while null, the goods clicks do nothing.
     */
    private GoodsBean mRecommendGoodsBean;
    /**
     * True from hideViews until showViews; while set, showFloatGoods only stores its argument and
     * shows nothing.
     */
    private boolean mIsShowGoodsLayout;
    private Badge mGoodsBadge;
    /**
     * Mirrors the last changeFaceViewVisible call: false only after GONE, true for any other
     * visibility.
     */
    private boolean mIsShowFaceView;
    private LiveBean mLiveBean;

    public LiveShowPlayingView(Context context, LiveShowContract.View view) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.mContext = context;
        this.mView = view;

        // Inflate must come before ButterKnife.bind, and bind before mTopView is used, because the
        // bound fields are null until then.
        inflate(context, R.layout.view_live_show_playing, this);
        ButterKnife.bind(this);


        mTopView.setView(view);

        // The chat list takes two thirds of the screen width, e.g. 720 px on a 1080 px screen; its
        // height is fixed later by updateChat.
        mChatRv.getLayoutParams().width = ScreenUtils.getScreenWidth() * 2 / 3;
        mChatRv.setLayoutManager(new LinearLayoutManager(context));
        mChatAdapter = new ChatAdapter(null);
        mChatRv.setAdapter(mChatAdapter);
    }

    /**
     * Removes every pending message, not just the collapse timer, so no delayed callback runs
     * after teardown; the header is torn down separately.
     */
    public void destroy() {
        if (mTopView != null) {
            mTopView.destroy();
        }
        if(mFloatGoodsHandler != null) {
            mFloatGoodsHandler.removeCallbacksAndMessages(null);
        }
    }

    public LiveShowHeadView getTopView() {
        return mTopView;
    }

    public boolean isShowFaceView() {
        return mIsShowFaceView;
    }

    /**
     * A null argument is ignored and keeps the previous bean; otherwise the header is refreshed
     * and the gift button is shown only when the bean reports the store gift as open.
     */
    public void setData(LiveBean data) {
        if (data == null) {
            return;
        }
        mLiveBean = data;
        mTopView.setData(data);
        if(mLiveBean.getIsOpenStoreGift()){
            giftIv.setVisibility(VISIBLE);
        }else {
            giftIv.setVisibility(GONE);
        }
    }

    /**
     * 显示所有view
     */
    public void showViews() {
        if (mBaseCl == null) {
            return;
        }
        // Clearing the flag lets later showFloatGoods calls display again, and the small
        // recommendation is redrawn from the stored bean because it may have changed while hidden.
        mIsShowGoodsLayout = false;
        showRecommendGoods(mRecommendGoodsBean);
        for (int i = 0; i < mBaseCl.getChildCount(); i++) {
            View childAt = mBaseCl.getChildAt(i);
            // The three goods views are skipped: the two small ones were just set by
            // showRecommendGoods, and the floating card stays GONE until the next showFloatGoods.
            if (childAt.getId() != R.id.goods_float_rl && childAt.getId() != R.id.goods_iv && childAt.getId() != R.id.goods_price_tv) {
                Boolean visualCache = mChildViewsVisualCache.get(childAt.getId());
                // A child with no snapshot, such as one added after hideViews, ends INVISIBLE
                // rather than VISIBLE.
                if (visualCache != null && visualCache) {
                    childAt.setVisibility(VISIBLE);
                } else {
                    childAt.setVisibility(INVISIBLE);
                }
            }
        }
    }

    /**
     * 隐藏所有view，保留指定的view
     */
    public void hideViews(int visibleViewId) {
        if (mBaseCl == null) {
            return;
        }
        mIsShowGoodsLayout = true;
        // The collapse timer is cancelled because it would otherwise make the small goods views
        // visible while everything is meant to be hidden.
        if (mFloatGoodsHandler != null) {
            mFloatGoodsHandler.removeMessages(0);
        }
        for (int i = 0; i < mBaseCl.getChildCount(); i++) {
            View childAt = mBaseCl.getChildAt(i);

            // The floating card is hidden outright and never snapshotted, so showViews does not
            // bring it back.
            if (childAt.getId() == R.id.goods_float_rl) {
                childAt.setVisibility(GONE);
            } else {
                // Every other child is snapshotted, the kept one included, so showViews also
                // returns the kept view to its earlier state.
                mChildViewsVisualCache.put(childAt.getId(), childAt.getVisibility() == VISIBLE);
                if (childAt.getId() != visibleViewId) {
                    childAt.setVisibility(INVISIBLE);
                }
            }
        }
    }

    /**
     * The list grows freely up to five messages; when the sixth arrives its height is frozen to
     * fit those five rows, a fading edge is enabled, and from then on new messages scroll into
     * view.
     */
    public void updateChat(CustomizeLiveMsg msg) {
        if (mChatAdapter.getItemCount() == 5) {
            int totalHeight = 0;
            for (int i = 0; i < 5; i++) {
                // Rows not yet laid out count as 36dp; laid-out rows are measured unconstrained
                // and padded by 10dp. Example: five rows measuring 26dp each give 5 × (26 + 10) =
                // 180dp.
                View childAt = mChatRv.getChildAt(i);
                int h = SizeUtils.dp2px(36);
                if (childAt != null) {
                    childAt.measure(0, 0);
                    h = childAt.getMeasuredHeight() + SizeUtils.dp2px(10);
                }
                totalHeight += h;
            }
            ViewGroup.LayoutParams layoutParams = mChatRv.getLayoutParams();
            layoutParams.height = totalHeight;

            mChatRv.setVerticalFadingEdgeEnabled(true);
            mChatRv.setFadingEdgeLength(100);
        }
        mChatAdapter.addData(msg);
        // From six items on the content is taller than the frozen height, so the list scrolls to
        // the newest message.
        if (mChatAdapter.getItemCount() >= 6) {
            mChatRv.smoothScrollToPosition(mChatAdapter.getItemCount() - 1);
        }
    }


    public void updateGoodsCount(int goodsSize) {
        // The badge is built once and bound to the goods collection icon; a count of zero hides
        // it, any other count is passed straight to the badge.
        if (mGoodsBadge == null) {
            mGoodsBadge = new QBadgeView(mContext)
                    .bindTarget(mGoodsCollectionIv)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setBadgeTextSize(8, true);
        }

        if (goodsSize == 0) {
            mGoodsBadge.hide(false);
        } else {
            mGoodsBadge.setBadgeNumber(goodsSize);
        }
    }

    /**
     * Each call restarts the 20-second timer and replaces the stored bean. A member price above
     * zero wins, e.g. member price 0 and price 59 shows the normal price text.
     */
    public void showFloatGoods(GoodsBean favoriteGoods) {
        if (mFloatGoodsHandler != null) {
            mFloatGoodsHandler.removeMessages(0);
        }

        mRecommendGoodsBean = favoriteGoods;
        // While the goods layout is open the bean is only stored; showViews later shows it as the
        // small recommendation, without the floating card.
        if (mIsShowGoodsLayout) {
            return;
        }

        // Null clears both the small recommendation and the floating card.
        if (favoriteGoods == null) {
            showRecommendGoods(null);
            mGoodsFloatRl.setVisibility(GONE);
            return;
        }
        mGoodsFloatRl.setVisibility(VISIBLE);
        String url = PictureSpaceCenter.getHandledUrl(mContext, favoriteGoods.getPicUrl(), 100);
        WelreVioImageLoader.getInstance().loadRoundImage(url, mGoodsFloatIv, 2);
        StringUtils.setText(mGoodsFloatTitleTv, favoriteGoods.getTitle());
        if (favoriteGoods.getMemberPrice() > 0) {
            mGoodsFloatPriceTv.setText("¥" + favoriteGoods.getMemberPriceText());
        } else {
            mGoodsFloatPriceTv.setText("¥" + favoriteGoods.getPriceText());
        }

        // Built once with the no-argument constructor, so it runs on the looper of the first
        // calling thread; when the timer fires it swaps the card for the small image and price of
        // whatever bean is current then.
        if (mFloatGoodsHandler == null) {
            mFloatGoodsHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // The views may already be unbound when the delayed message runs.
                    if (mGoodsFloatRl == null) {
                        return;
                    }
                    mGoodsFloatRl.setVisibility(GONE);
                    showRecommendGoods(mRecommendGoodsBean);
                }
            };
        }
        mFloatGoodsHandler.sendEmptyMessageDelayed(0, 20 * 1000);
    }

    /**
     * Null hides the small image and price but keeps their space, since they become INVISIBLE, not
     * GONE.
     */
    private void showRecommendGoods(GoodsBean goodsBean) {
        if (goodsBean == null) {
            mGoodsIv.setVisibility(INVISIBLE);
            mGoodsPriceTv.setVisibility(INVISIBLE);
            return;
        }
        mGoodsIv.setVisibility(VISIBLE);
        mGoodsPriceTv.setVisibility(VISIBLE);

        String url = PictureSpaceCenter.getHandledUrl(mContext, goodsBean.getPicUrl(), 100);
        WelreVioImageLoader.getInstance().loadRoundImage(url, mGoodsIv, 2);
        if (goodsBean.getMemberPrice() > 0) {
            mGoodsPriceTv.setText("¥" + goodsBean.getMemberPriceText());
        } else {
            mGoodsPriceTv.setText("¥" + goodsBean.getPriceText());
        }
        // The price label background is reapplied through ShapeUtil on every call, with a 2dp size
        // and a fixed translucent color.
        ShapeUtil.getInstance().setRawFull(mGoodsPriceTv, SizeUtils.dp2px(2), Color.parseColor("#80000000"));
    }

    /**
     * The fragment is added to face_fl only on the first call, tagged with its class name; later
     * calls just show it and switch between emoji and keyboard input. For keyboard input the soft
     * keyboard is requested after the commit, and in both cases the panel opens and the option bar
     * hides.
     */
    private void showFaceView(boolean isShowEmoji) {


        FragmentTransaction fragmentTransaction = mView.getSupportFragmentManager().beginTransaction();


        if (mReplyBarFragment == null) {// 实例化
            mReplyBarFragment = LiveShowChattingBarFragment.newInstance(isShowEmoji);
            fragmentTransaction.add(R.id.face_fl, mReplyBarFragment, LiveShowChattingBarFragment.class.getName());
        } else {// 切换
            mReplyBarFragment.showEmojiView(isShowEmoji);
            fragmentTransaction.show(mReplyBarFragment);
        }

        fragmentTransaction.commit();
        if (!isShowEmoji) {
            KeyboardUtils.showSoftInput(this);
        }

        changeFaceViewVisible(VISIBLE);
    }

    public void changeFaceViewVisible(int visible) {
        mFaceFl.setVisibility(visible);
        // Only GONE counts as closing: it resets the emoji view, hides the keyboard and restores
        // the option bar; VISIBLE or INVISIBLE counts as open and focuses the input.
        if (visible == GONE) {
            mIsShowFaceView = false;
            // Before the first showFaceView there is no fragment, so closing then only swaps the
            // two containers.
            if (mReplyBarFragment != null) {
                mReplyBarFragment.showEmojiView(false);
                KeyboardUtils.hideSoftInput(this);
            }
            mOptionsLl.setVisibility(VISIBLE);
        } else {
            mIsShowFaceView = true;
            mOptionsLl.setVisibility(GONE);
            if (mReplyBarFragment != null) {
                mReplyBarFragment.inputRequestFocus();
            }
        }
    }

    @OnClick({R.id.goods_iv, R.id.goods_float_rl, R.id.goods_collection_iv, R.id.gift_iv, R.id.emoji_iv, R.id.chat_enter_iv, R.id.window_iv})
    public void onViewClicked(View view) {
        if (mFastClickAvoider.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.window_iv:
                // Opens the window with no listener and a second argument of 0; the gift button
                // passes 1.
                mView.showWindow(null, 0);
                break;
            case R.id.gift_iv:
                // When isVodComplete reports true, onVideoPlay is called before the window opens.
                if(App.getContext().getLiveShowManager().isVodComplete()){
                    App.getContext().getLiveShowManager().onVideoPlay();
                }
                mView.showWindow(null,1);
                break;
            case R.id.emoji_iv:
                showFaceView(true);
                break;
            case R.id.chat_enter_iv:
                showFaceView(false);
                break;
            case R.id.goods_iv:
            case R.id.goods_float_rl:
                // Does nothing until a recommended goods is set. The goods detail opens only when
                // the window reports it is shown.
                if(mRecommendGoodsBean==null)return;
                mView.showWindow( new LiveShowManager.OnShowWindowListener() {
                    @Override
                    public void onShow(boolean isShowFloatingWindow) {
                        if(!isShowFloatingWindow)return;
                        // The live id is read from mLiveBean, so setData must have run before this
                        // listener fires; the store id is passed as text.
                        UIHelper.startGoodsDetail(mContext,mLiveBean.getLiveId(),"1",mRecommendGoodsBean.getLocalItemId(),mRecommendGoodsBean.getStoreId()+"");
                    }
                },0);

                break;
            case R.id.goods_collection_iv:
                // Only asks the owning screen to show the goods layout; nothing here changes
                // visibility.
                mView.showGoodsLayout(true);
                break;
        }
    }

    public void goInviteShopOwner() {
        // Passes an empty string as the second argument, and the guider id as text, or an empty
        // string when setData has not run.
        UIHelper.goInviteShopOwner(mContext, "", mLiveBean != null ? mLiveBean.getGuiderId()+"":"");
    }

    /**
     * Renders each message into one EmojiconTextView: an anchor icon for sender type 1, the
     * colored nick, then the content, colored and backed by a rounded translucent shape chosen by
     * message type.
     */
    private class ChatAdapter extends BaseQuickAdapter<CustomizeLiveMsg, BaseViewHolder> {

        public ChatAdapter(@Nullable List<CustomizeLiveMsg> data) {
            super(R.layout.item_live_show_chat, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CustomizeLiveMsg item) {
            EmojiconTextView msgEtv = helper.getView(R.id.msg_etv);
            SpanUtils builder = new SpanUtils();
            if (item.getSenderType() == 1) {
                builder.appendImage(R.drawable.ic_anchor, SpanUtils.ALIGN_CENTER);
                builder.appendSpace(SizeUtils.dp2px(3));
            }

            // The nick is displayed through mobileEncrypt, while filterContent below receives the
            // raw nick.
            String nick = StringUtils.mobileEncrypt(item.getNick());
            if (!StringUtils.isEmpty(nick)) {
                builder.append(nick).setForegroundColor(ContextCompat.getColor(mContext, item.getSenderType() == 1 ? R.color.color_80E9FF : R.color.color_FDFF2B));
            }

            // Only type 0 keeps the content as sent; every other type has the sender's nick
            // removed from it, since the nick is already shown in front.
            String content;
            if (item.getMessageType() == 0) {
                content = item.getContent();
            } else {
                content = filterContent(item.getNick(), item.getContent());
            }
            switch (item.getMessageType()) {
                case 0://聊天
                    // Only this branch adds a separator and parses emoji codes at the text view's
                    // size.
                    builder.append("：").setForegroundColor(ContextCompat.getColor(mContext, item.getSenderType() == 1 ? R.color.color_80E9FF : R.color.color_FDFF2B));
                    builder.append(EmojiManager.parse(content, msgEtv.getTextSize()));
                    msgEtv.setText(builder.create());
                    ShapeUtil.getInstance().setRawFull(helper.itemView, SizeUtils.dp2px(10), Color.parseColor("#4d000000"));
                    break;
                case 1:
                    builder.append(content);
                    msgEtv.setText(builder.create());
                    ShapeUtil.getInstance().setRawFull(helper.itemView, SizeUtils.dp2px(10), Color.parseColor("#80ff5252"));
                    break;
                case 6:
                    builder.append(content).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_FF96C2));
                    msgEtv.setText(builder.create());
                    ShapeUtil.getInstance().setRawFull(helper.itemView, SizeUtils.dp2px(10), Color.parseColor("#4d000000"));
                    break;
                case 7:
                    builder.append(content);
                    msgEtv.setText(builder.create());
                    ShapeUtil.getInstance().setRawFull(helper.itemView, SizeUtils.dp2px(10), Color.parseColor("#80ff5252"));
                    break;
                case 8:
                    builder.append(content).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_80E9FF));
                    msgEtv.setText(builder.create());
                    ShapeUtil.getInstance().setRawFull(helper.itemView, SizeUtils.dp2px(10), Color.parseColor("#4d000000"));
                    break;

                default://其他类型直接展示
                    builder.append(content);
                    msgEtv.setText(builder.create());
                    ShapeUtil.getInstance().setRawFull(helper.itemView, SizeUtils.dp2px(10), Color.parseColor("#4d000000"));
                    break;

            }
        }

        /**
         * A plain nick is removed at its first literal occurrence, quoted so regex characters in
         * it match as text. For a nick that looks like a mobile number, its last three characters
         * are searched in the content, and if found at index 1 to 8 the first 11 characters are
         * cut. Example: nick 138****5678 in "138****5678 joined" is found at 8, leaving " joined".
         * Empty nick or content returns the content unchanged.
         */
        private String filterContent(String nick, String content) {

            if (!StringUtils.isEmpty(nick) && !StringUtils.isEmpty(content)) {

                if (!isMobileNO(nick)) {
                    return content.replaceFirst(Pattern.quote(nick), "");
                }
                // 昵称是手机号时，内容开头带有11位的号码，将其去掉
                int index = content.indexOf(nick.substring(nick.length() - 3, nick.length()));
                if (index > 0 && index < (4 + 5)) {
                    content = content.substring(3 + 8, content.length());
                }
            }

            return content;
        }

        private boolean isMobileNO(String mobiles) {
            if (StringUtils.isEmpty(mobiles))
                return false;
            // Matches a 1 followed by exactly ten digits or asterisks, so masked numbers like
            // 138****5678 count too.
            String strPattern = "^1[\\*\\d]{10}$";
            return mobiles.matches(strPattern);
        }
    }
}
