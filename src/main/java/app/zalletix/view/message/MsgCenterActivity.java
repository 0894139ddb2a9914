/*
 * Shows the member's system messages as a paged list with pull-to-refresh, load-more and a
 * clear-all action. initView sets the toolbar, wires the refresh listener and adapter, then calls
 * autoRefresh. That issues the first getMsgList(true) through the presenter, which answers with
 * getMsgList or onRequestError. Tapping a row opens either the evaluation center or the message
 * detail screen, broadcasts ACTION_REFRESH_ME and marks the row read locally. The toolbar's right
 * text asks for confirmation and then has the presenter delete all messages; deleteSuccess then
 * reloads the first page.
 */
package app.zalletix.view.message;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.message.MySysmessageInfoBean;
import app.zalletix.view.customView.ModifyConfirmDialog;
import app.zalletix.view.evaluate.EvaluatsCenterActivity;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class MsgCenterActivity extends LdyBaseMvpActivity<MsgCenterContract.View, MsgCenterPresenter> implements MsgCenterContract.View {

    @BindView(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @BindView(R.id.toolbar_right_layout)
    LinearLayout toolbarRightLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.system_msg_recy)
    RecyclerView mRecycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private MsgCenterListAdapter mAdapter;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_system_msg;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        initView();
        bindEvent();
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        // Each broadcast delivered through the base class reloads the list from the first page.
        getMsgListData(true);
    }

    public void initView() {
        setU1cityBaseToolBar(mToolbar, "系统消息");
        mToolbarRightTv.setText("清空");
        mToolbarRightTv.setVisibility(View.VISIBLE);
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMsgListData(true);
            }
        });

        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        initAdapter();
        // Runs after initAdapter, so that mAdapter exists when the first response reaches
        // getMsgList.
        mRefreshLayout.autoRefresh();
    }

    private void initAdapter() {
        mAdapter = new MsgCenterListAdapter(R.layout.list_mymessage);
        // The adapter is attached here, before the empty view and the load-more listener are set.
        mAdapter.bindToRecyclerView(mRecycleView);

        //加载动画
        mAdapter.openLoadAnimation();
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());

        //空布局
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        emptyView.setBackgroundResource(R.color.white);
        TextView emptyViewTV = (TextView) emptyView.findViewById(R.id.empty_view_tv);
        ImageView emptyViewIV = (ImageView) emptyView.findViewById(R.id.empty_view_iv);
        emptyViewIV.setImageResource(R.drawable.empty_image_article);
        emptyViewTV.setText("暂无内容,先去别的地方逛逛吧~");
        mAdapter.setEmptyView(emptyView);
        // The empty view stays hidden until getMsgList turns it on, so it does not show before the
        // first response.
        mAdapter.isUseEmpty(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MySysmessageInfoBean item = ((MySysmessageInfoBean) adapter.getItem(position));
                Intent intent = new Intent();
                intent.putExtra("mySysmessageInfo", item);
                // The id is turned into a string by concatenation, so the detail screen receives
                // it as text.
                intent.putExtra("messageId", item.getMessageId() + "");
                // Messages of type 4 open the evaluation center; every other type opens
                // MyMsgDetailActivity.
                if ("4".equals(item.getType())) {
                    intent.setClass(MsgCenterActivity.this, EvaluatsCenterActivity.class);
                } else {
                    intent.setClass(MsgCenterActivity.this, MyMsgDetailActivity.class);
                }
                startActivity(intent, false);
                // The same intent, still carrying the message extras, is then sent as an
                // ACTION_REFRESH_ME broadcast.
                intent.setAction("ACTION_REFRESH_ME");
                sendBroadcast(intent);
                // Only an unread row is changed, locally and with no reload. MsgCenterListAdapter
                // hides the unread tag only when getReaded() is 1, and notifyDataSetChanged
                // redraws the rows.
                if (item.getReaded() == 0) {
                    item.setReaded("1");
                    adapter.notifyDataSetChanged();
                }
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is switched off while a page is loading; getMsgList and
                // onRequestError switch it back on.
                mRefreshLayout.setEnableRefresh(false);
                getMsgListData(false);
            }
        }, mRecycleView);
    }

    /**
     * 获取消息列表
     *
     * @param isRefresh 是否刷新
     */
    private void getMsgListData(boolean isRefresh) {
        getPresenter().getMsgList(isRefresh);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics pause and page-end calls here pair with the page-start and resume calls in
        // onResume.
        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, "系统消息");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests tied to this activity are cancelled, and ACTION_REFRESH_ME is broadcast
        // on every exit from the screen.
        RequestApi.getInstance().cancleAll(this);
        sendBroadcast(new Intent("ACTION_REFRESH_ME"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "系统消息");
        MobclickAgent.onResume(this);
        // Calls Constants.getCustomer() whenever the cached Constants.cust is null on resume.
        if (Constants.cust == null) {
            Constants.getCustomer();
        }
    }

    private void bindEvent() {
        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap opens one dialog.
        RxView.clicks(mToolbarRightTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // With no rows loaded, a toast replaces the dialog and nothing is deleted.
                        if (mAdapter.getData().size() <= 0) {
                            showToast("暂无消息");
                        } else {
                            final ModifyConfirmDialog dialog = new ModifyConfirmDialog(MsgCenterActivity.this);
                            dialog.setCustomTitle("确定清空所有系统消息？");
                            // The button labels are the reverse of their setter names: the confirm
                            // button reads 取消 and only dismisses, while the keep button reads 确认
                            // and does the clearing.
                            dialog.setConfirmText("取消");
                            dialog.setKeepText("确认");
                            dialog.setConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setKeepListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Deletion is requested only for a logged-in user. The dialog
                                    // closes either way, and the result arrives in deleteSuccess
                                    // or deleteFail.
                                    if (Constants.hasLogined()) {
                                        //友盟统计
                                        MobclickAgent.onEvent(MsgCenterActivity.this, "memberMessageClearEvent");
                                        //清空用户消息接口
                                        getPresenter().deleteMsg();
                                    }
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }
                });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // finishAnimation runs before the default back handling, which still receives the key.
            this.finishAnimation();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void deleteSuccess() {
        showToast("清空成功");
        // After a successful clear, the first page is requested again so the list matches the
        // server.
        getMsgListData(true);
    }

    @Override
    public void deleteFail() {
        showToast("清空失败");
    }

    /**
     * A refresh replaces all rows with the response, while load-more appends only a non-empty
     * list. Both paths then pass the total and page size to checkLoadMore.
     */
    @Override
    public void getMsgList(List<MySysmessageInfoBean> list, int total, boolean isRefresh) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            if (!ListUtils.isEmpty(list))
                mAdapter.addData(list);
        }
        checkLoadMore(isRefresh, mAdapter, total, getPresenter().getPageSize());
    }

    @Override
    public MsgCenterPresenter createPresenter() {
        return new MsgCenterPresenter(this);
    }

    /**
     * Unlike getMsgList, this path neither changes the rows nor enables the empty view, and the
     * message text is not shown.
     */
    @Override
    public void onRequestError(String msg) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }
}
