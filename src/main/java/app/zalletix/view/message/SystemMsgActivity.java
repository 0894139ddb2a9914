package app.zalletix.view.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.sdk.IM.IMEvent;
import app.zalletix.sdk.rongyun.RongConstants;
import app.zalletix.sdk.rongyun.RongHelper;
import app.zalletix.sdk.udesk.LdyUdeskHelper;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.comment.CommentReplyActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;
import com.sylarix.rongcloud.RcManage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息中心: entries for the system messages, the comment replies and (when switched on) the online
 * customer service, each with its unread count, above the chats with the guides. Tapping a chat
 * opens it; its delete button removes the chat.
 */
public class SystemMsgActivity extends LdyBaseMvpActivity<SystemMsgContract.View, SystemMsgPresenter> implements SystemMsgContract.View {

    private Toolbar mToolbar;
    private SmartRefreshLayout mRefreshLayout;
    private TextView mSystemMsgCountTv;
    private TextView mCommentReplyCountTv;
    private View mOnlineServiceRl;
    private TextView mOnlineServiceCountTv;
    private View mNoConversationTv;
    private ConversationListAdapter mAdapter;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_message_center;
    }

    @Override
    public SystemMsgPresenter createPresenter() {
        return new SystemMsgPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        mToolbar = findViewById(R.id.toolbar);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mSystemMsgCountTv = findViewById(R.id.tv_system_msg_count);
        mCommentReplyCountTv = findViewById(R.id.tv_comment_reply_count);
        mOnlineServiceRl = findViewById(R.id.rl_online_service);
        mOnlineServiceCountTv = findViewById(R.id.tv_online_service_count);
        mNoConversationTv = findViewById(R.id.tv_no_conversation);
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "消息中心");
        EventBus.getDefault().register(this);

        findViewById(R.id.rl_system_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, MsgCenterActivity.class), false);
            }
        });
        findViewById(R.id.rl_comment_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, CommentReplyActivity.class), false);
            }
        });
        mOnlineServiceRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LdyUdeskHelper.getInstance().entryChat();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.rv_conversation);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new ConversationListAdapter(mContext);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GuideBean bean = mAdapter.getItem(position);
                if (bean != null) {
                    RongHelper.getInstance().startPrivateChat(mContext, String.valueOf(bean.getGuiderId()));
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_item_message_delete) {
                    deleteConversation(position);
                }
            }
        });

        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts and chats change while another screen is on top.
        loadData();
    }

    private void loadData() {
        getMessageCenter();
        getConversations();
    }

    /**
     * 未读数: system messages, comment replies and customer service.
     */
    private void getMessageCenter() {
        RequestApi.getInstance().getMessageCenter(String.valueOf(Constants.getCustomerId()), new StandardCallback(this) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                showCount(mSystemMsgCountTv, analysis.getIntFromResult("unReadSystemMsg"));
                showCount(mCommentReplyCountTv, analysis.getIntFromResult("unReadCommentReplyNum"));
                boolean isOpenService = "1".equals(analysis.getStringFromResult("isOpenIMService"));
                SysHelper.setUdeskStatus(isOpenService);
                mOnlineServiceRl.setVisibility(isOpenService ? View.VISIBLE : View.GONE);
                showCount(mOnlineServiceCountTv, isOpenService ? LdyUdeskHelper.getInstance().getUnReadMsgCount() : 0);
            }

            @Override
            public void onError(int statusCode) {

            }
        });
    }

    private void showCount(TextView countTv, int count) {
        countTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        countTv.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    /**
     * 导购会话列表: the private chats kept by RongCloud, completed with each guide's info.
     */
    private void getConversations() {
        if (!RongHelper.getInstance().isRcInit()) {
            getGuiderInfoByGuiderId(new ArrayList<GuideBean>());
            return;
        }
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations == null || conversations.isEmpty()) {
                    getGuiderInfoByGuiderId(new ArrayList<GuideBean>());
                    return;
                }
                getPresenter().GetGuiderInfoByGuiderId(conversations, App.getContext().customerLng, App.getContext().customerLat);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                SystemMsgActivity.this.onError();
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    private void deleteConversation(final int position) {
        GuideBean bean = mAdapter.getItem(position);
        if (bean == null) {
            return;
        }
        RcManage.getInstance().removeConversation(Conversation.ConversationType.PRIVATE,
                RongConstants.DG_PREFIX + bean.getGuiderId(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean success) {
                        if (position < mAdapter.getData().size()) {
                            mAdapter.remove(position);
                        }
                        mNoConversationTv.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        showToast("删除失败");
                    }
                });
    }

    @Override
    public void getGuiderInfoByGuiderId(List<GuideBean> guideBeanList) {
        mRefreshLayout.finishRefresh();
        mAdapter.setNewData(guideBeanList);
        mNoConversationTv.setVisibility(guideBeanList == null || guideBeanList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError() {
        mRefreshLayout.finishRefresh();
    }

    /**
     * New messages arrived: reload counts and chats.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IMEvent event) {
        loadData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
