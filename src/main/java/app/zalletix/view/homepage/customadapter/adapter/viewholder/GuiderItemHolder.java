/*
 * Shows the customer's guide in a home module and keeps the chat button's unread badge current.
 * setData fills the avatar, nick, store and distance from a HomeHeadBean and then recounts unread
 * messages, and both EventBus handlers recount when a message arrives. UnifiedCustomerService
 * decides where the count comes from: LdyUdeskHelper when the default customer service is used,
 * otherwise the RongCloud private conversation with the guide. The chat tap follows the same
 * choice. The avatar tap, like the chat, reads Constants.cust at tap time.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.homepage.HomeHeadBean;
import app.zalletix.sdk.IM.IMEvent;
import app.zalletix.sdk.IM.IMUnReadView;
import app.zalletix.sdk.IM.UnifiedCustomerService;
import app.zalletix.sdk.rongyun.RongConstants;
import app.zalletix.sdk.rongyun.RongHelper;
import app.zalletix.sdk.udesk.LdyUdeskHelper;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.rongcloud.RongMsgManager;
import com.sylarix.rongcloud.event.PrivateChatMsgReceiveEvent;
import com.sylarix.rongcloud.listener.IUnReadMsgCountListener;

import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 导购专区: the customer's guide (avatar, nick name, store and distance) with a chat button that
 * shows the unread messages; the avatar opens the guide's page. The holder listens on the EventBus
 * for new messages (the page unregisters it when it goes).
 */
public class GuiderItemHolder {

    private final Context mContext;
    private final ImageView mAvatarIv;
    private final TextView mNickTv;
    private final TextView mStoreTv;
    private final TextView mDistanceTv;
    /**
     * A single badge with separate setters for the service count and the guide count.
     * refreshUnReadCount's branch decides which setter runs.
     */
    private final IMUnReadView mUnReadView;

    public GuiderItemHolder(View itemView) {
        mContext = itemView.getContext();
        mAvatarIv = itemView.findViewById(R.id.guider_avatar_iv);
        mNickTv = itemView.findViewById(R.id.guider_nick_tv);
        mStoreTv = itemView.findViewById(R.id.guider_store_tv);
        mDistanceTv = itemView.findViewById(R.id.guider_distance_tv);
        mUnReadView = itemView.findViewById(R.id.guider_unread_view);
        mAvatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.cust == null) {
                    return;
                }
                UIHelper.goGuideTalkingActivity(mContext, String.valueOf(Constants.cust.getGuiderId()), Constants.cust.getStoreId(),
                        Constants.cust.getGuiderNick(), Constants.cust.getGuiderAlias(), Constants.cust.getBusinessName(), false);
            }
        });
        itemView.findViewById(R.id.guider_chat_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visitor check runs on every tap, not at bind time; a visitor is logged out
                // and no chat opens.
                if (Constants.isVisitorMode(mContext)) {
                    Constants.logout(mContext, "");
                    return;
                }
                // With the default service enabled, the chat opens only when SysHelper reports its
                // status as on; otherwise the tap does nothing. The guide chat needs a loaded
                // customer to supply the guide id.
                if (UnifiedCustomerService.isUseCustomerServiceByDefault()) {
                    if (SysHelper.getUdeskStatus()) {
                        LdyUdeskHelper.getInstance().entryChat();
                    }
                } else if (Constants.cust != null) {
                    RongHelper.getInstance().startPrivateChat(mContext, String.valueOf(Constants.cust.getGuiderId()));
                }
            }
        });
        EventBus.getDefault().register(this);
    }

    /**
     * @param distance the customer's distance to the store, as shown
     */
    public void setData(BaseDataBean<HomeHeadBean> data, String distance) {
        // Null input keeps the previous contents and also skips the unread refresh.
        HomeHeadBean bean = data == null ? null : data.getData();
        if (bean == null) {
            return;
        }
        WelreVioImageLoader.getInstance().loadCircleImage(bean.getGuiderLogo(), R.drawable.img_default_guider, mAvatarIv);
        StringUtils.setText(mNickTv, bean.getGuiderNick());
        StringUtils.setText(mStoreTv, bean.getStoreName());
        // A non-empty distance argument takes precedence over the bean's own value. For example,
        // an empty argument with bean distance "1.2km" shows 1.2km, and if both are empty the view
        // is hidden.
        String shownDistance = StringUtils.isEmpty(distance) ? bean.getDistance() : distance;
        mDistanceTv.setVisibility(StringUtils.isEmpty(shownDistance) ? View.GONE : View.VISIBLE);
        StringUtils.setText(mDistanceTv, shownDistance);
        // The badge is recounted on every bind, so a reused holder shows the current count.
        refreshUnReadCount();
    }

    private void refreshUnReadCount() {
        if (UnifiedCustomerService.isUseCustomerServiceByDefault()) {
            // When the status is off, the service badge is set to 0 instead of keeping its old
            // value.
            mUnReadView.setServiceCount(SysHelper.getUdeskStatus() ? LdyUdeskHelper.getInstance().getUnReadMsgCount() : 0, false);
            return;
        }
        // Without a customer, or before the chat client is initialised, the badge keeps its
        // previous value.
        if (Constants.cust == null || !RongHelper.getInstance().isRcInit()) {
            return;
        }
        // The target id is the guide id with RongConstants.DG_PREFIX in front. The count comes
        // back through the listener rather than as a return value.
        RongMsgManager.getInstance().getUnreadCountWithTargetId(Conversation.ConversationType.PRIVATE,
                RongConstants.DG_PREFIX + Constants.cust.getGuiderId(), new IUnReadMsgCountListener() {
                    @Override
                    public void getUnReadMsgCount(int unReadMsgCount) {
                        mUnReadView.setGuiderCount(unReadMsgCount, false);
                    }
                });
    }

    /**
     * A chat message arrived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PrivateChatMsgReceiveEvent event) {
        // Any received chat message triggers a full recount rather than an increment, so the badge
        // reflects the stored count for the guide's conversation.
        refreshUnReadCount();
    }

    /**
     * A customer-service message arrived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IMEvent event) {
        refreshUnReadCount();
    }
}
