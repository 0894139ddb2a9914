/*
 * Shows a paged list of records matched against the given WeChat nickname, avatar URL, sex and
 * openId, and lets the user pick one. The choice is reported through
 * WechatNickNameSelectInterface. The constructor takes the first page from the caller, builds the
 * views and calls initListeners. Pull-down reloads page 1 and scrolling to the end appends the
 * next page; both go through queryData, whose callbacks reach setDataFromServer on success or
 * restoreLoadState on failure. Refresh and load-more block each other while a request runs. The
 * last tapped row is kept in checkItemData and handed over by confirm.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.customer.WechatAuthItemBean;
import app.zalletix.view.WechatAuthListAdapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.sylarix.module.common.StandardCallback;
import com.sylarix.module.widget.BaseDialog;

import java.util.List;

public class WechatAuthListDialog extends BaseDialog {

    private View rootView;
    private Context mContext;

    private String wechatNickName;
    private String wechatHeadUrl;
    private String wechatSex;
    private String openId;
    private TextView title;
    private ImageView close;
    private Button cancle;
    private Button confirm;
    private TextView dialogConten;
    /**
     * Rows behind the adapter; it is replaced by the fetched rows on each successful refresh and
     * appended to on load-more.
     */
    List<WechatAuthItemBean> mdataList ;
    private SmartRefreshLayout smartRefreshLayout;

    private WechatAuthListAdapters mWchatAuthListAdapter;
    private RecyclerView mRecyclerView;
    /**
     * 1-based page number for the next request; e.g. after a first page of 10 rows it is 2.
     */
    private int pageIndex = 1;
    /**
     * Rows asked for per request; fewer rows back than this marks the end of the data.
     */
    private int pageSize = 10;
    /**
     * Row picked by the last tap; it stays null until a tap, and confirm needs it set.
     */
    private WechatAuthItemBean checkItemData;

    public WechatNickNameSelectInterface getNickNameSelectInterface() {
        return nickNameSelectInterface;
    }

    public void setNickNameSelectInterface(WechatNickNameSelectInterface nickNameSelectInterface) {
        this.nickNameSelectInterface = nickNameSelectInterface;
    }

    private WechatNickNameSelectInterface nickNameSelectInterface;

    /**
     * Theme-only path: nothing is inflated and no listeners are wired, so the view and adapter
     * fields remain null.
     */
    public WechatAuthListDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    public WechatAuthListDialog(Activity activity, List<WechatAuthItemBean> mDataList, String wechatNickName, String wechatHeadUrl, String wechatSex, String openId) {
        super(activity);
        this.mContext = activity;
        // Neither the back key nor a touch outside dismisses; only the cancel and confirm handlers
        // call dismiss.
        setCancelable(false);
        this.mdataList = mDataList;

        // A caller-supplied page of 10 or more rows counts as page 1 already loaded, so load-more
        // starts at page 2; a shorter list leaves 1 and load-more stops before requesting.
        if(mDataList!=null&&mDataList.size()>=10){
            pageIndex =2;
        }
        this.wechatNickName = wechatNickName;
        this.wechatHeadUrl = wechatHeadUrl;
        this.wechatSex = wechatSex;
        this.openId = openId;
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_wechat_auth_list_confirm, null);
        setContentView(rootView);
        title = rootView.findViewById(R.id.wechat_titleTv);
        close = rootView.findViewById(R.id.wechat_close);
        cancle = rootView.findViewById(R.id.wechat_cancleBtn);
        confirm = rootView.findViewById(R.id.wechat_confirmBtn);

        smartRefreshLayout = rootView.findViewById(R.id.wechart_refresh_layout);
        mRecyclerView = rootView.findViewById(R.id.wechat_recycler_list);

        // mdataList and the adapter start from the same list object, which is why load-more
        // appends only need notifyDataSetChanged.
        mWchatAuthListAdapter = new WechatAuthListAdapters(mdataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mWchatAuthListAdapter);
        WindowManager.LayoutParams areaPickerDialogwm = getWindow().getAttributes();
        // E.g. a 720-pixel display width gives 720*5/6 = 600 and a 1280-pixel screen height gives
        // 1280*2/3 = 853, rounded down by integer division.
        areaPickerDialogwm.width = DimensUtil.getDisplayWidth(mContext) * 5 / 6;
        areaPickerDialogwm.height = DimensUtil.getScreenHeight(mContext) * 2 / 3;
        getWindow().setAttributes(areaPickerDialogwm);

        // Called last because it registers listeners on the views and adapter created above.
        initListeners();
    }


    private void initListeners() {
        title.setText("选择你在不白拼注册的微客信息");
        // Close, cancel and confirm all dispatch through onClick by view id.
        close.setOnClickListener(this);
        cancle.setOnClickListener(this);
        confirm.setOnClickListener(this);

        //添加选择button 点击事件
        mWchatAuthListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any registered child view in a row selects that row.
                toogleSelectItem(position);
            }
        });

        smartRefreshLayout.setEnableHeaderTranslationContent(false);
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        mWchatAuthListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Pull-down is disabled while a page loads so it cannot reset pageIndex
                // mid-request; the response handlers re-enable it.
                smartRefreshLayout.setEnableRefresh(false);
                // A list shorter than pageSize means there is no further page, so the footer is
                // hidden without a request; e.g. 6 rows end here, 10 rows fetch the next page.
                if(mdataList.size()>=pageSize){
                    queryData(false);
                }else{
                    mWchatAuthListAdapter.loadMoreEnd(true);
                }
            }
        },mRecyclerView);

        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is off during a refresh so an append cannot land in the list being
                // replaced.
                mWchatAuthListAdapter.setEnableLoadMore(false);
                queryData(true);
            }
        });

    }

    /**
     * 请求网络数据
     * @param isFresh
     */
    private void queryData(boolean isFresh) {
        if(isFresh) {
            // A refresh always asks for page 1; a load-more uses pageIndex as it stands.
            pageIndex = 1;
        }
        // Sends the stored match fields and paging; its "0" argument is the only value that
        // differs from WechatAuthGuideListDialog's request, which passes "1".
        RequestApi.getInstance().getWechatNickNameMatchList(wechatNickName, wechatHeadUrl, wechatSex, openId, pageIndex, pageSize, "0", new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // Parses the result's "rows" entry into WechatAuthItemBean objects.
                List<WechatAuthItemBean> rows = JsonAnalysis.getInstance().listFromJson(baseAnalysis.getStringFromResult("rows"), WechatAuthItemBean.class);
                setDataFromServer(isFresh, rows,  baseAnalysis.getTotal());
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                // Base handling runs, then the server message is toasted; appending "" guarantees
                // a String argument.
                ToastUtil.showToast(mContext,baseAnalysis.msg()+"");
                restoreLoadState(isFresh);
            }

            @Override
            public void onError(int i) {
                // No toast here; only the loading state is reset.
                restoreLoadState(isFresh);
            }
        });
    }

    /**
     * Undoes the loading state after a failed request. pageIndex is untouched, so a retried
     * load-more asks for the same page. A failed refresh re-enables load-more; a failed load-more
     * shows the retry footer via loadMoreFail.
     */
    private void restoreLoadState(boolean isFresh) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.setEnableRefresh(true);
        if (isFresh) {
            mWchatAuthListAdapter.setEnableLoadMore(true);
        } else {
            mWchatAuthListAdapter.loadMoreFail();
        }
    }

    /**
     * Applies a successful page. Trace: a refresh returning 10 rows sets pageIndex to 1, replaces
     * the list, then sets pageIndex to 2 and calls loadMoreComplete. A later load-more returning 3
     * rows sets pageIndex to 3, appends to 13 rows and calls loadMoreEnd(false).
     */
    private void setDataFromServer(boolean isFresh, List<WechatAuthItemBean> rows, int total) {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.finishRefresh();
        if(isFresh) {
            pageIndex = 1;
        }else{
            smartRefreshLayout.setEnableRefresh(true);
            // Incremented before the row count is known, so an empty page also advances it.
            pageIndex++;
        }
        // A null result is counted as zero rows.
        int size = rows == null ? 0:rows.size();
        if(isFresh){
            // A refresh swaps in the new rows, re-enables load-more that onRefresh turned off, and
            // moves pageIndex to 2 since page 1 is now shown.
            mdataList.clear();
            this.mdataList = rows;
            mWchatAuthListAdapter.setNewData(rows);
            mWchatAuthListAdapter.setEnableLoadMore(true);
            pageIndex ++;
        }else if (size > 0 ){
            this.mdataList.addAll(rows);
            mWchatAuthListAdapter.notifyDataSetChanged();
        }

        // A short page ends paging: after a refresh the end footer is hidden, after a load-more it
        // is shown.
        if(size < pageSize){
            mWchatAuthListAdapter.loadMoreEnd(isFresh);
        }else{
            mWchatAuthListAdapter.loadMoreComplete();
        }
    }


    /**
     * Clears the flag on every other row so at most one row is flagged. It then refreshes the
     * list, stores the row for confirm and changes the confirm button's background.
     */
    private void toogleSelectItem(int position) {
        for (int i = 0; i < mdataList.size(); i++) {
            if(i!=position)
                mdataList.get(i).setSelect(false);
            else {
                mdataList.get(i).setSelect(true);
            }
        }
        mWchatAuthListAdapter.notifyDataSetChanged();
        Debug.e("WechatAuthListDialog", "选择的position 为= "+position + " name = "+mdataList.get(position).getWechatNickName());
        checkItemData = mdataList.get(position);
        confirm.setBackgroundResource(R.drawable.button_round_keep);
    }

    private void initDialogData() {

    }

    @Override
    public void onClick(View v) {
        // Close only notifies. Cancel notifies and always dismisses. Confirm dismisses only when
        // both a listener and a chosen row exist, and otherwise does nothing.
        switch (v.getId()) {
            case R.id.wechat_close:
                if(nickNameSelectInterface!=null){
                    nickNameSelectInterface.wechatNickNameClose();
                }
                break;
            case R.id.wechat_cancleBtn:
                if(nickNameSelectInterface!=null){
                    nickNameSelectInterface.wechatNickNameCancleAll();
                }
                dismiss();
                break;
            case R.id.wechat_confirmBtn:
                if(nickNameSelectInterface!=null) {
                    if(checkItemData!=null){
                        nickNameSelectInterface.wechatNickNameComfirm(checkItemData);
                        dismiss();
                    }
                }
                break;
        }
    }

    /**
     * Host callbacks for close, confirm with the chosen row, and cancel.
     */
    public interface WechatNickNameSelectInterface{
        void wechatNickNameClose();
        void wechatNickNameComfirm(WechatAuthItemBean weChatItemBean);
        void wechatNickNameCancleAll();
    }
}
