/*
 * Search screen for picking goods to share in an IM chat by keyword. It takes the current picks
 * from a sticky Receiver_Search event and sends the edited picks back as a Receiver_Select event
 * when it closes. A submitted keyword calls autoRefresh, whose listener runs queryData(true).
 * Scrolling to the end runs queryData(false). The presenter answers through getGoodsListSuccess or
 * onRequestError. mSelectedList is shared state: onSelectChange edits it and the adapter reads it
 * through isSelected. The result is posted at most once, guarded by mHadSendResult, from
 * finishActivity or onDestroy.
 */
package app.zalletix.view.im;

import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.model.event.IMGoodsSelectEvent;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.IMGoodsListBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.ClearEditText;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 成    份:  IM消息 - 商品选择页面的搜索页面
 */
public class IMGoodsSearchActivity extends LdyBaseActivity implements IGoodsSelectListener, IMGoodsSelectContract.View {

    @BindView(R.id.search_cet)
    ClearEditText mSearchCet;
    @BindView(R.id.top_ll)
    LinearLayout mTopLl;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Set only when the user submits non-empty text, so it stays null until the first search.
     */
    private String mKeyWord;
    /**
     * Read from the "dataType" extra, default 0, and passed unchanged to every query; the select
     * screen sends its current tab index plus one.
     */
    private int mDataType;
    /**
     * Set to the server total on each refresh, then reduced by the shortfall of every short page;
     * it is what checkLoadMore receives.
     */
    private int mTotal = 0;
    /**
     * Holds the picks carried over from the select screen; it is assigned only by onEvent, and
     * every selection check and toggle works on this list.
     */
    private ArrayList<GoodsBean> mSelectedList;
    private IMGoodsSelectAdapter mAdapter;
    private IMGoodsSelectPresenter mPresenter;
    /**
     * Guards finishActivity and onDestroy so the selection is posted back only once.
     */
    private boolean mHadSendResult;  //用户标识是否同步了数据到上个页面了

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mTopLl, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_im_goods_search;
    }

    @Override
    protected void onCreate() {
        // Registering first lets EventBus hand over the pending sticky selection as this
        // subscriber registers, before the user can toggle anything.
        EventBus.getDefault().register(this);

        setImmersion();

        initViews();

        mPresenter = new IMGoodsSelectPresenter(this);
        mPresenter.attachView(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(IMGoodsSelectEvent event) {
        // Events for other receivers are ignored, but they are still removed as sticky below.
        if (event.getReceiver() == IMGoodsSelectEvent.Receiver_Search) {
            mSelectedList = event.getDataList();
        }
        // Removing the sticky event stops a later registration from receiving the same selection
        // again.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The first back press goes through finishActivity so the picks are posted back; other
        // keys return false without calling super.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finishActivity();
            return true;
        }
        return false;
    }

    private void queryData(boolean isRefresh) {
        if (mPresenter != null) {
            // mKeyWord is null here if no search has been submitted yet.
            mPresenter.getGoodsList(mKeyWord, mDataType, isRefresh);
        }
    }

    private void initViews() {
        mDataType = getIntent().getIntExtra("dataType", 0);

        //搜索输入框
        mSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                // IME actions arrive with a null KeyEvent, hence the null check before reading the
                // Enter key code.
                if ((actionId == EditorInfo.IME_ACTION_SEND) || (event != null && event.getKeyCode() == android.view.KeyEvent.KEYCODE_ENTER)) {
                    // Empty input starts no search and keeps the previous keyword, but the
                    // keyboard is still hidden.
                    if (!StringUtils.isEmpty(mSearchCet.getText().toString())) {
                        mKeyWord = mSearchCet.getText().toString().trim();
                        // autoRefresh fires the OnRefreshListener below, which is what actually
                        // runs queryData(true).
                        mRefreshLayout.autoRefresh();
                    }
                    hideSoftKeyBoard();
                }
                // Returning false lets the default editor handling continue.
                return false;
            }
        });

        //列表区域的刷新控件
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });

        //列表区域
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new IMGoodsSelectAdapter(null);
        mAdapter.setListener(this);
        mAdapter.openLoadAnimation();
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText("暂无商品！");
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);

        //加载更多事件
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is switched off while a page is loading so a refresh cannot
                // overlap it; both presenter callbacks switch it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);

        //列表项子控件点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.check_iv:
                        GoodsBean itemData = mAdapter.getItem(position);
                        // The row is redrawn only when the toggle was accepted; a pick refused at
                        // the limit leaves the checkbox as it was.
                        if (onSelectChange(itemData.getLocalItemId(), itemData)) {
                            mAdapter.notifyItemChanged(position);
                        }

                        break;
                }
            }
        });

        //列表项的点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean goodsBean = mAdapter.getItem(position);
                // The store id is passed as a string.
                UIHelper.startGoodsDetail(mContext, goodsBean.getLocalItemId(), String.valueOf(goodsBean.getStoreId()));
            }
        });
    }

    private void finishActivity() {
        // Same guarded post as in onDestroy, so the select screen rebuilds its picks from the list
        // edited here.
        if (!mHadSendResult) {
            mHadSendResult = true;

            IMGoodsSelectEvent event = new IMGoodsSelectEvent();
            event.setReceiver(IMGoodsSelectEvent.Receiver_Select);
            // The list object itself is sent, not a copy.
            event.setDataList(mSelectedList);
            EventBus.getDefault().post(event);
        }

        finishAnimation();
    }

    @OnClick(R.id.top_back_iv)
    public void onViewClicked() {
        finishActivity();
    }

    @Override
    public boolean onSelectChange(String localItemId, GoodsBean goodsBean) {
        // A new item is refused once the list already holds Max_Selectable entries, but an item
        // already selected can always be removed. For example, with 4 picks a fifth is refused,
        // while tapping one of the four leaves 3.
        if (mSelectedList.size() == IMGoodsSelectActivity.Max_Selectable && !isSelected(localItemId)) {
            showToast("最多选择4个商品");
            return false;
        }

        if (isSelected(localItemId)) {
            // Removes only the first entry whose local item id matches.
            for (int i = 0; i < mSelectedList.size(); i++) {
                if (mSelectedList.get(i).getLocalItemId().equals(localItemId)) {
                    mSelectedList.remove(i);
                    break;
                }
            }
        } else {
            mSelectedList.add(goodsBean);
        }
        return true;
    }

    @Override
    public boolean isSelected(String itemId) {
        // Linear scan by local item id; the adapter calls this for every row it binds.
        boolean result = false;
        for (int i = 0; i < mSelectedList.size(); i++) {
            if (mSelectedList.get(i).getLocalItemId().equals(itemId)) {
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    public void getGoodsListSuccess(IMGoodsListBean data, boolean isRefresh) {
        // Undoes the switch-off made when load-more started, and ends any running refresh.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();

        int pageSize = mPresenter.getPageSize();
        // On a null or empty result, a refresh clears the list and resets the count. A load-more
        // keeps the rows already shown, ends load-more and returns before checkLoadMore.
        if (data == null || ListUtils.isEmpty(data.getItemList())) {
            if (isRefresh) {
                mTotal = 0;
                mAdapter.setNewData(null);
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }

        int size = data.getItemList().size();
        if (isRefresh) {
            mTotal = data.getTotal();
            mAdapter.setNewData(data.getItemList());
        } else {
            mAdapter.addData(data.getItemList());
        }
        // A full page leaves mTotal unchanged; a short page lowers it by the missing rows. With
        // pageSize 10 and total 25, pages of 10, 10 and 5 leave mTotal at 25, 25 and then 20.
        mTotal -= pageSize - size;
        checkLoadMore(isRefresh, mAdapter, mTotal, mPresenter.getPageSize());
    }

    @Override
    public void onRequestError(String errStr) {
        super.onRequestError(errStr);
        // A failed request still ends the refresh, or marks the pending load-more as failed.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // Only a pending load-more is marked as failed, which lets the adapter offer a retry.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Repeats the guarded post for the case where the screen is destroyed without going
        // through finishActivity.
        if (!mHadSendResult) {
            mHadSendResult = true;

            IMGoodsSelectEvent event = new IMGoodsSelectEvent();
            event.setReceiver(IMGoodsSelectEvent.Receiver_Select);
            event.setDataList(mSelectedList);
            EventBus.getDefault().post(event);
        }

        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter.detachView();
        }

        // Unregistered last, after the result event has been posted.
        EventBus.getDefault().unregister(this);
    }
}
