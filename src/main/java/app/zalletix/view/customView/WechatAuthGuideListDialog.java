/*
 * Shows a paged list of records matched against the given WeChat nickname, avatar URL, sex and
 * openId, and lets the user pick one. The choice is reported through
 * WechaGuidetNickNameSelectInterface. The constructor takes the first page from the caller, builds
 * the views, then wires listeners. Pull-to-refresh reloads page 1 and reaching the list end
 * appends the next page; both go through queryData, which passes results to setDataFromServer or
 * failures to restoreAfterFailure. Refresh and load-more switch each other off while running.
 * Tapping a row's child view stores it in checkItemData, which confirm needs before it dismisses.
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

public class WechatAuthGuideListDialog extends BaseDialog {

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
     * Rows behind the adapter; it starts as the caller's list and is replaced by the new rows on
     * each successful refresh, so selection and appends always index the current contents.
     */
    List<WechatAuthItemBean> mdataList ;
    private SmartRefreshLayout smartRefreshLayout;

    private WechatAuthListAdapters mWchatAuthListAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Next page number to request, 1-based; it stays one past the last page loaded, e.g. 2 after a
     * first page of 10 rows.
     */
    private int pageIndex = 1;
    /**
     * Page size sent with every request; a response shorter than this is treated as the last page.
     */
    private int pageSize = 10;
    /**
     * Row picked by the last tap, or null until a row is tapped; confirm does nothing while it is
     * null.
     */
    private WechatAuthItemBean checkItemData;

    public WechaGuidetNickNameSelectInterface getNickNameSelectInterface() {
        return nickNameSelectInterface;
    }

    public void setNickNameSelectInterface(WechaGuidetNickNameSelectInterface nickNameSelectInterface) {
        this.nickNameSelectInterface = nickNameSelectInterface;
    }

    private WechaGuidetNickNameSelectInterface nickNameSelectInterface;

    /**
     * Only passes the theme to the base dialog; no layout, adapter or listeners are set up on this
     * path, so the view fields stay null.
     */
    public WechatAuthGuideListDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    public WechatAuthGuideListDialog(Activity activity, List<WechatAuthItemBean> mDataList,String wechatNickName,String wechatHeadUrl,String wechatSex,String openId) {
        super(activity);
        this.mContext = activity;
        // Back key and outside taps do not close the dialog; only the button handlers in onClick
        // lead to dismiss.
        setCancelable(false);
        this.mdataList = mDataList;

        // The caller already supplied page 1, so a full page (10 or more rows) makes the first
        // load-more ask for page 2; a shorter list keeps 1 and load-more ends at once anyway.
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

        // The adapter is built on the same list object as mdataList, so rows later appended to
        // mdataList appear after notifyDataSetChanged.
        mWchatAuthListAdapter = new WechatAuthListAdapters(mdataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mWchatAuthListAdapter);
        WindowManager.LayoutParams areaPickerDialogwm = getWindow().getAttributes();
        // Multiplication comes before integer division: a 1080-pixel display width gives 1080*5/6
        // = 900, and a 1920-pixel screen height gives 1920*2/3 = 1280.
        areaPickerDialogwm.width = DimensUtil.getDisplayWidth(mContext) * 5 / 6;
        areaPickerDialogwm.height = DimensUtil.getScreenHeight(mContext) * 2 / 3;
        getWindow().setAttributes(areaPickerDialogwm);

        // Must run after the views and adapter exist, since it registers listeners on them.
        initListeners();
    }


    private void initListeners() {
        title.setText("选择你在不白拼的上级推广导购信息");
        // All three buttons route to onClick below, which dispatches on view id.
        close.setOnClickListener(this);
        cancle.setOnClickListener(this);
        confirm.setOnClickListener(this);

        //添加选择button 点击事件
        mWchatAuthListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on any child view the adapter registers in a row selects that row.
                toogleSelectItem(position);
            }
        });

        smartRefreshLayout.setEnableHeaderTranslationContent(false);
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        mWchatAuthListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Refresh is turned off while a page loads so a pull-down cannot reset pageIndex
                // mid-request; setDataFromServer or restoreAfterFailure turn it back on.
                smartRefreshLayout.setEnableRefresh(false);
                // A list shorter than a full page means nothing more exists, so the footer is
                // hidden without a request; e.g. 7 rows stop here, while 10 or 20 rows fetch page
                // pageIndex.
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
                // Load-more is off during a refresh so an append cannot mix with the list being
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
            // A refresh always restarts at page 1; a load-more sends the current pageIndex
            // unchanged.
            pageIndex = 1;
        }
        // The request sends the constructor's match fields plus paging. The "1" argument is the
        // only value that differs from WechatAuthListDialog's call, which passes "0".
        RequestApi.getInstance().getWechatNickNameMatchList(wechatNickName, wechatHeadUrl, wechatSex, openId, pageIndex, pageSize, "1", new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // The result's "rows" entry is parsed into a list of WechatAuthItemBean.
                List<WechatAuthItemBean> rows = JsonAnalysis.getInstance().listFromJson(baseAnalysis.getStringFromResult("rows"), WechatAuthItemBean.class);
                setDataFromServer(isFresh, rows,  baseAnalysis.getTotal());
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                // Base handling runs first, then the message is toasted; appending "" hands the
                // toast a String even if msg() is null.
                ToastUtil.showToast(mContext,baseAnalysis.msg()+"");
                restoreAfterFailure(isFresh);
            }

            @Override
            public void onError(int i) {
                // This error path shows no toast; it only resets the loading state.
                restoreAfterFailure(isFresh);
            }
        });
    }

    /**
     * Ends the running refresh or load-more after a failed request so both can be used again.
     */
    private void restoreAfterFailure(boolean isFresh) {
        // pageIndex is not changed, so retrying a failed load-more asks for the same page.
        // loadMoreFail shows the adapter's retry footer, while after a failed refresh load-more is
        // just re-enabled.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.setEnableRefresh(true);
        if(isFresh){
            mWchatAuthListAdapter.setEnableLoadMore(true);
        }else{
            mWchatAuthListAdapter.loadMoreFail();
        }
    }

    /**
     * Applies a successful page. Trace: with pageIndex 2 and 10 rows, a load-more returning 10
     * rows sets pageIndex 3, grows the list to 20 and calls loadMoreComplete. A following page of
     * 4 rows sets pageIndex 4, grows the list to 24 and calls loadMoreEnd(false).
     */
    private void setDataFromServer(boolean isFresh, List<WechatAuthItemBean> rows, int total) {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.finishRefresh();
        if(isFresh) {
            pageIndex = 1;
        }else{
            smartRefreshLayout.setEnableRefresh(true);
            // Advanced before the row count is checked, so even an empty load-more page moves
            // pageIndex forward.
            pageIndex++;
        }
        // Null rows count as an empty page.
        int size = rows == null ? 0:rows.size();
        if(isFresh){
            // After a refresh the field points at the new rows and load-more, disabled in
            // onRefresh, is re-enabled. pageIndex goes from 1 to 2 because page 1 is now loaded.
            mdataList.clear();
            this.mdataList = rows;
            mWchatAuthListAdapter.setNewData(rows);
            mWchatAuthListAdapter.setEnableLoadMore(true);
            pageIndex ++;
        }else if (size > 0 ){
            this.mdataList.addAll(rows);
            mWchatAuthListAdapter.notifyDataSetChanged();
        }

        // A short page ends paging. After a refresh the end footer is hidden (gone is true); after
        // a load-more the end view is shown.
        if(size < pageSize){
            mWchatAuthListAdapter.loadMoreEnd(isFresh);
        }else{
            mWchatAuthListAdapter.loadMoreComplete();
        }
    }


    /**
     * Every row but position is cleared, so at most one row is flagged at a time. The chosen row
     * is then stored for confirm and the confirm button's background is changed.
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
        // Close only notifies the listener and does not dismiss. Cancel notifies and always
        // dismisses. Confirm dismisses only when a listener is set and a row is chosen; otherwise
        // the tap is ignored.
        switch (v.getId()) {
            case R.id.wechat_close:
                if(nickNameSelectInterface!=null){
                    nickNameSelectInterface.wechatGuideNickNameClose();
                }
                break;
            case R.id.wechat_cancleBtn:
                if(nickNameSelectInterface!=null){
                    nickNameSelectInterface.wechatGuideNickNameCancleAll();
                }
                dismiss();
                break;
            case R.id.wechat_confirmBtn:
                if(nickNameSelectInterface!=null) {
                    if(checkItemData!=null){
                        nickNameSelectInterface.wechatGuideNickNameComfirm(checkItemData);
                        dismiss();
                    }
                }
                break;
        }
    }

    /**
     * Host callbacks for close, confirm with the chosen row, and cancel.
     */
    public interface WechaGuidetNickNameSelectInterface{
        void wechatGuideNickNameClose();
        void wechatGuideNickNameComfirm(WechatAuthItemBean weChatItemBean);
        void wechatGuideNickNameCancleAll();
    }
}
