package app.zalletix.view.message;

import android.content.Context;
import android.text.TextUtils;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.login.GuideBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.system.DateUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;
import com.sylarix.rongcloud.message.CustomizeGoodsMsg;
import com.sylarix.rongcloud.message.CustomizeInfoMsg;
import com.sylarix.rongcloud.message.CustomizePaidMemberInvitationMsg;
import com.sylarix.rongcloud.message.CustomizeVoucherMsg;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class SystemMsgPresenter extends MvpBasePresenter<SystemMsgContract.View> {
    private Context context;

    public SystemMsgPresenter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void destroy() {

    }

    /**
     * Fetches guide info only for conversations whose target id contains "dg_". Requests run one
     * at a time in list order, and the view gets the whole list once, when every request has
     * finished.
     */
    public void GetGuiderInfoByGuiderId(List<Conversation> conversations, final double longitude, final double latitude) {
        final List<GuideBean> guideBeanList = new ArrayList<>();
        Observable.from(conversations)
                .filter(conversation -> {
                    // A null or empty target id becomes "", so that conversation is filtered out
                    // instead of failing on contains().
                    String mTargetId = StringUtils.isEmpty(conversation.getTargetId())?"":conversation.getTargetId();
                    return mTargetId.contains("dg_");
                })
                .concatMap(conversation -> Observable.create((Observable.OnSubscribe<GuideBean>) subscriber -> {
                    String mTargetId = conversation != null ? StringUtils.isEmpty(conversation.getTargetId())?"":conversation.getTargetId() : null;
                    // Removes every "dg_" from the id before sending, e.g. "dg_123" becomes "123".
                    // A coordinate of exactly 0 is sent as an empty string, not "0.0".
                    RequestApi.getInstance().GetGuiderInfoByGuiderId(String.valueOf(Constants.getCustomerId()), mTargetId.contains("dg_") ? (mTargetId.replace("dg_", "")) : mTargetId, longitude == 0 ? "" : longitude + "", latitude == 0 ? "" : latitude + "", new StandardCallback(context, false, false) {
                        @Override
                        public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                            GuideBean guideBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), GuideBean.class);
                            subscriber.onNext(getGuideBean(guideBean, conversation));
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onError(int responeCode) {
                            // A response-code failure emits null and completes, so one failed
                            // guide does not stop the rest. onNext drops the null.
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onError(BaseAnalysis baseAnalysis) {
                            super.onError(baseAnalysis);
                        }
                    });
                }))
                .compose(RxSchedulers.request((RxAppCompatActivity) mContext))
                .subscribe(new Subscriber<GuideBean>() {
                    @Override
                    public void onCompleted() {
                        // Runs once, after the last request. The list is empty when no
                        // conversation matched "dg_" or every request failed.
                        getView().getGuiderInfoByGuiderId(guideBeanList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the chain. Guides already collected are not delivered to
                        // the view.
                        getView().onError();
                    }

                    @Override
                    public void onNext(GuideBean guideBean) {
                        if (guideBean != null)
                            guideBeanList.add(guideBean);
                    }
                });

    }

    /**
     * Fills the given bean with a preview of the latest message, the chat time and the unread
     * count, then returns the same bean.
     */
    private GuideBean getGuideBean(GuideBean bean, Conversation conversation) {
        /**
         * 消息类型
         * */
        MessageContent content = conversation.getLatestMessage();
        if (conversation != null) {
            // The preview is chosen by the message object name. Any name not listed here leaves
            // the preview empty.
            switch (conversation.getObjectName()) {
                case "RC:TxtMsg":
                    //文本消息
                    TextMessage textMessage = (TextMessage) content;
                    if (textMessage != null) {
                        bean.setLatestContent(StringUtils.isEmpty(textMessage.getContent()) ? "暂无消息" : textMessage.getContent());
                    } else {
                        bean.setLatestContent("");
                    }
                    break;

                case "RC:ImgMsg":
                    //图片消息
                    bean.setLatestContent("[图片]");
                    break;
                case "RC:FileMsg":
                    //文件消息
                    bean.setLatestContent("[文件]");
                    break;
                // These three object names all show the location label.
                case "RC:RLStart":
                case "RC:LBSMsg":
                case "RC:InfoNtf":
                    //位置消息
                    bean.setLatestContent("[位置]");
                    break;
                case "RC:VcMsg":
                    //语音消息
                    bean.setLatestContent("[语音]");
                    break;
                case "RC:SightMsg":
                    //视频消息
                    bean.setLatestContent("[视频]");
                    break;
                case "UC:ItemMessage":
                    //商品消息
                    CustomizeGoodsMsg customizeGoodsMsg = (CustomizeGoodsMsg) content;
                    if (customizeGoodsMsg != null) {
                        bean.setLatestContent(StringUtils.isEmpty(customizeGoodsMsg.getTitle()) ? "[商品]" : customizeGoodsMsg.getTitle());
                    } else {
                        bean.setLatestContent("[商品]");
                    }
                    break;
                case "UC:ArticleMessage":
                    //资讯消息
                    CustomizeInfoMsg customizeInfoMsg = (CustomizeInfoMsg) content;
                    if (customizeInfoMsg != null) {
                        bean.setLatestContent(StringUtils.isEmpty(customizeInfoMsg.getTitle()) ? "[资讯]" : customizeInfoMsg.getTitle());
                    } else {
                        bean.setLatestContent("[资讯]");
                    }
                    break;
                case "UC:BlackCardMessage":
                    //会员付费邀请
                    CustomizePaidMemberInvitationMsg customizePaidMemberInvitationMsg = (CustomizePaidMemberInvitationMsg) content;
                    if (customizePaidMemberInvitationMsg != null) {
                        bean.setLatestContent(StringUtils.isEmpty(customizePaidMemberInvitationMsg.getTitle()) ? "[会员邀请]" : customizePaidMemberInvitationMsg.getTitle());
                    } else {
                        bean.setLatestContent("[会员邀请]");
                    }
                    break;
                case "UC:CouponMessage":
                    //优惠卷
                    CustomizeVoucherMsg customizeVoucherMsg = (CustomizeVoucherMsg) content;
                    if (customizeVoucherMsg != null) {
                        // With a coupon name, the name is placed inside the sentence. Otherwise
                        // the generic coupon sentence is used.
                        bean.setLatestContent(StringUtils.isEmpty(customizeVoucherMsg.getCouponName()) ? "送您一张券，快去看看吧~" : String.format("送您一张%s，快去看看吧~", customizeVoucherMsg.getCouponName()));
                    } else {
                        bean.setLatestContent("送您一张券，快去看看吧~");
                    }
                    break;

                default:
                    bean.setLatestContent("");
                    break;
            }

            // Chat time is set only when the conversation has a latest message. Otherwise it keeps
            // the value the bean already had.
            if (content != null) {
                String targetId = conversation.getLatestMessage().getUserInfo() != null && !StringUtils.isEmpty(conversation.getLatestMessage().getUserInfo().getUserId()) ? conversation.getLatestMessage().getUserInfo().getUserId() : "";
                // If the sender id, with "dg_" removed, is the current customer, the customer sent
                // the message and the sent time is shown. Otherwise the received time is shown.
                if (TextUtils.equals(targetId.replace("dg_", ""), String.valueOf(Constants.cust.getCustomerId()))) {
                    bean.setChatTime(!StringUtils.isEmpty(conversation.getSentTime() + "") ? DateUtil.ldyFormatTime(conversation.getSentTime()) : "");
                } else
                    bean.setChatTime(!StringUtils.isEmpty(conversation.getReceivedTime() + "") ? DateUtil.ldyFormatTime(conversation.getReceivedTime()) : "");
            }
            // The unread count is stored as text, e.g. 3 becomes "3".
            bean.setUnreadCount(String.valueOf(conversation.getUnreadMessageCount()));
        }
        return bean;
    }
}
