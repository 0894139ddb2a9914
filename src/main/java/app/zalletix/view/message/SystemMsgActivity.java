/*
 * Shows the customer's private RongCloud conversations as a list of guides and keeps that list
 * current. Every reload goes through loadData to getConversations, triggered by onResume,
 * pull-to-refresh or an IMEvent. When RongCloud is not initialised or has no conversations,
 * getConversations calls getGuiderInfoByGuiderId directly with an empty list; otherwise it hands
 * the conversations to the presenter. getGuiderInfoByGuiderId fills the adapter and toggles the
 * empty view, while onError only stops the spinner. Row taps open a chat through RongHelper, and a
 * row's delete button removes the conversation through RcManage and then drops the row; EventBus
 * registration lasts from onCreateMvp to onDestroy.
 */
package app.zalletix.view.message;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.App;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.sdk.IM.IMEvent;
import app.zalletix.sdk.rongyun.RongConstants;
import app.zalletix.sdk.rongyun.RongHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.rongcloud.RcManage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息中心: the chats with the guides, each with its latest message, time and unread count. Tapping a
 * chat opens it; its delete button removes the chat.
 */
public class SystemMsgActivity extends LdyBaseMvpActivity<SystemMsgContract.View, SystemMsgPresenter> implements SystemMsgContract.View {

    private Toolbar mToolbar;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Visible only while the adapter holds no rows; updated after every load and after every
     * successful delete.
     */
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
        // Uses mToolbar, so onCreateMvp calls this only after the toolbar lookup; before that the
        // field is still null.
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        mToolbar = findViewById(R.id.toolbar);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mNoConversationTv = findViewById(R.id.tv_no_conversation);
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "消息中心");
        // Paired with unregister in onDestroy; while registered, each IMEvent reloads the list on
        // the main thread.
        EventBus.getDefault().register(this);

        RecyclerView recyclerView = findViewById(R.id.rv_conversation);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new ConversationListAdapter(mContext);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for a position outside the data, so a stale tap opens
                // nothing.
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

        // The conversation list arrives in one call with no paging, so only pull-to-refresh is
        // enabled.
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
        // Chats change while another screen is on top.
        loadData();
    }

    /**
     * Single entry point for every reload, whether from onResume, pull-to-refresh or an IMEvent.
     */
    private void loadData() {
        getConversations();
    }

    /**
     * 导购会话列表: the private chats kept by RongCloud, completed with each guide's info.
     */
    private void getConversations() {
        // Without an initialised RongCloud client there is nothing to query, so the list is
        // cleared, the spinner stopped and the empty view shown at once.
        if (!RongHelper.getInstance().isRcInit()) {
            getGuiderInfoByGuiderId(new ArrayList<GuideBean>());
            return;
        }
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // Null and empty results take the same empty path, so the presenter is only called
                // with at least one conversation.
                if (conversations == null || conversations.isEmpty()) {
                    getGuiderInfoByGuiderId(new ArrayList<GuideBean>());
                    return;
                }
                // The presenter gets the conversations together with the customerLng and
                // customerLat kept on the App context.
                getPresenter().GetGuiderInfoByGuiderId(conversations, App.getContext().customerLng, App.getContext().customerLat);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Qualified because the callback's own onError(ErrorCode) hides the activity's
                // onError() by name; the call only ends the refresh animation.
                SystemMsgActivity.this.onError();
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    private void deleteConversation(final int position) {
        // A stale position yields null here, and then nothing is removed.
        GuideBean bean = mAdapter.getItem(position);
        if (bean == null) {
            return;
        }
        // The conversation's target id is RongConstants.DG_PREFIX followed by the guide id.
        RcManage.getInstance().removeConversation(Conversation.ConversationType.PRIVATE,
                RongConstants.DG_PREFIX + bean.getGuiderId(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean success) {
                        // A reload may replace the list while the removal runs, so the captured
                        // position is checked against the current size before removing.
                        if (position < mAdapter.getData().size()) {
                            mAdapter.remove(position);
                        }
                        // Deleting the last row switches to the empty view.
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
        // Ends any running refresh animation; every load path ends either here or in onError.
        mRefreshLayout.finishRefresh();
        mAdapter.setNewData(guideBeanList);
        // A null list counts as empty for the empty view.
        mNoConversationTv.setVisibility(guideBeanList == null || guideBeanList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError() {
        mRefreshLayout.finishRefresh();
    }

    /**
     * New messages arrived: reload the chats.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IMEvent event) {
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration from onCreateMvp so no IMEvent reaches the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
