/*
 * Screen listing all comments of one dynamic, with a bottom bar for writing a comment or a reply
 * and an emoji panel. List loads go through the presenter, where a refresh replaces the rows and a
 * load-more appends them, and results come back through contract callbacks such as
 * getDynamicCommentList. Row taps become in-package broadcasts that this activity's own receiver
 * handles: they open a delete dialog or switch the input bar into reply mode by setting
 * replyInputHeader, replyId and parentPosition. Sending then branches on replyInputHeader: when it
 * is empty a new comment is posted, otherwise a reply to replyId is posted and its result is
 * appended to the comment at parentPosition.
 */
package app.zalletix.view.comment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.ReplyBean;
import app.zalletix.model.javabean.comment.CommentBean;
import app.zalletix.model.javabean.guiderTalking.DynamicDetailBean;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.emojimaster.EmojiconEditText;
import com.sylarix.androidframe.Component.emojimaster.EmojiconGridFragment;
import com.sylarix.androidframe.Component.emojimaster.EmojiconsFragment;
import com.sylarix.androidframe.Component.emojimaster.emoji.Emojicon;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.widget.BaseDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class NewDynamicAllCommentActivity extends LdyBaseMvpActivity<DynamicAllCommentContract.View,DynamicAllCommnetPresenter>
        implements DynamicAllCommentContract.View, EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    @BindView(R.id.srl_dynamic)
    SmartRefreshLayout srlDynamic;
    @BindView(R.id.rcv_dynamic)
    RecyclerView rcvDynamic;

    @BindView(R.id.dynamic_publish_comment_ll)
    LinearLayout dynamicPublishCommentLl;
    @BindView(R.id.dynamic_comment_content_et)
    EmojiconEditText dynamicCommentContentEt;
    @BindView(R.id.emoji_iv)
    ImageView emojiIv;
    @BindView(R.id.send_comment_tv)
    TextView sendCommentTv;
    @BindView(R.id.emoji_fl)
    FrameLayout emojiFl;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_product_detail_ll)
    LinearLayout activityProductDetailLl;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private NewDynamicDetailCommentAdapter mAdapter;
    private String dynamicId;
    /**
     * Read from the launching intent, with a default of 1; only the value 1 shows the input bar
     * and allows reply mode from REPLY_DYNAMIC_COMMENT.
     */
    private int isEnabledComment;
    /**
     * Index into the adapter's data of the comment a reply belongs to; submitDynamicReply appends
     * the new reply at this index, so it must be set before a reply is sent.
     */
    private int parentPosition;
    /**
     * Id of the comment or reply being answered, passed to the presenter when a reply is
     * submitted.
     */
    private long replyId;
    private final static int DELETE_COMMENT = 0;
    private final static int DELETE_REPLY = 1;
    /**
     * Null or empty means the input bar composes a top-level comment; non-empty switches send and
     * backspace handling to reply mode. It is reset to null after a successful reply.
     */
    private String replyInputHeader = null;
    /**
     * Tracks whether the emoji panel is visible; the show/hide helpers and the emoji button keep
     * it in step with emojiFl's visibility.
     */
    private boolean hasShowEmoji = false;
    BaseDialog dialog = null;

    private Map<Long,String> replyContentMap = new HashMap<>();
    private String cacheReplyContent = "";
    /**
     * Last reply target. When a new target differs, the input text is cleared, so returning to the
     * same target keeps the typed draft: reply to 5, type "ok", tap 5 again and "ok" stays; tap 7
     * and the field is cleared.
     */
    private long cacheReplyId = 0;

    /**
     * Handles the four actions registered in initData; every branch reads the "model" extra, so
     * senders must attach a CommentBean or ReplyBean that matches the action.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("DETELE_DYNAMIC_COMMENT")) { //删除评论
                CommentBean item = (CommentBean) intent.getSerializableExtra("model");
                showDeleteDialog(item.getCommentId(), DELETE_COMMENT);
            } else if (intent.getAction().equals("DETELE_DYNAMIC_REPLY")) { //删除回复
                ReplyBean item = (ReplyBean) intent.getSerializableExtra("model");
                parentPosition = intent.getIntExtra("parentPosition", 0);
                showDeleteDialog(item.getReplyId(), DELETE_REPLY);
            } else if (intent.getAction().equals("REPLY_DYNAMIC_COMMENT")) { //回复评论
                CommentBean item = (CommentBean) intent.getSerializableExtra("model");
                // Replying to a comment works only when commenting is enabled, and comments with
                // commentType 0 are skipped entirely.
                if(isEnabledComment==1){
                    if(item.getCommentType()==0){
                        return;
                    }

                    replyInputHeader = "#回复#" + item.getCommentName() + ":";
                    dynamicCommentContentEt.setHint(replyInputHeader);
                    replyId = item.getCommentId();
                    // A linear search finds the row index of the target comment; if no row
                    // matches, parentPosition keeps its previous value.
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (mAdapter.getData().get(i).getCommentId() == replyId) {
                            parentPosition = i;
                            break;
                        }
                    }
                    if(cacheReplyId!=replyId){
                        dynamicCommentContentEt.setText("");
                    }
                    cacheReplyId = replyId;
                    showSoftInputWindow();
                }
            } else if (intent.getAction().equals("REPLY_DYNAMIC")) { //回复动态
                // Replying to a reply takes the parent row from the extra (default 0) instead of
                // searching, and does not check isEnabledComment.
                ReplyBean item = (ReplyBean) intent.getSerializableExtra("model");
                parentPosition = intent.getIntExtra("parentPosition", 0);
                replyInputHeader = "#回复#" + item.getFromName() + ":";
                dynamicCommentContentEt.setHint(replyInputHeader);
                replyId = item.getReplyId();
                if(cacheReplyId!=replyId){
                    dynamicCommentContentEt.setText("");
                }
                cacheReplyId = replyId;
                showSoftInputWindow();
            }
        }
    };

    @Override
    protected void onCreateMvp() {
        // Order matters: views are bound before initData hides the input bar, and initData reads
        // dynamicId before initRecycleView's autoRefresh triggers the first load.
        ButterKnife.bind(this);
        setImmersion();
        initData();
        initView();
        setListener();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "评论列表");
    }

    @Override
    public DynamicAllCommnetPresenter createPresenter() {
        return new DynamicAllCommnetPresenter(this);
    }

    private void initView() {
        initTittle();
        initRecycleView();
        // Pan mode shifts the window instead of resizing it, and the keyboard starts hidden; the
        // emoji grid fragment is placed into emoji_fl.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getSupportFragmentManager().beginTransaction().replace(R.id.emoji_fl, EmojiconsFragment.newInstance(false)).commit();
    }

    private void setListener() {
        dynamicCommentContentEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                String content = dynamicCommentContentEt.getText().toString().trim();
                // In reply mode, a backspace press while the trimmed text equals exactly the
                // header closes the keyboard; returning false still lets the key edit the text.
                if (!StringUtils.isEmpty(replyInputHeader) && keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (content.equals(replyInputHeader)) {
                        hideSoftInputFromWindow();
                    }
                }
                return false;
            }
        });

        dynamicCommentContentEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false keeps normal touch handling, such as focus and cursor placement,
                // after the keyboard is opened.
                showSoftInputWindow();
                return false;
            }
        });

        activityProductDetailLl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the outer layout closes the keyboard and the emoji panel only while the
                // input has focus.
                if (dynamicCommentContentEt.isFocused()) {
                    hideSoftInputFromWindow();
                }
                return false;
            }
        });
    }

    private void initData() {
        IntentFilter intent = new IntentFilter();
        intent.addAction("DETELE_DYNAMIC_COMMENT");
        intent.addAction("DETELE_DYNAMIC_REPLY");
        intent.addAction("REPLY_DYNAMIC_COMMENT");
        intent.addAction("REPLY_DYNAMIC");
        // Registered as not exported, so only this app's own broadcasts of these actions reach it;
        // it is unregistered in onDestroy.
        registerReceiver(receiver, intent, Context.RECEIVER_NOT_EXPORTED);
        dynamicId = getIntent().getStringExtra("dynamicId");
        isEnabledComment = getIntent().getIntExtra("isEnabledComment", 1);
        dynamicPublishCommentLl.setVisibility(isEnabledComment==1 ? View.VISIBLE : View.GONE);
    }

    private void initTittle() {
        toolbarTitle.setText("评论列表");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // Result code 2 with an empty intent is returned to the caller before the screen
                // finishes.
                setResult(2,intent);
                finishAnimation();
            }
        });
    }

    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvDynamic.setLayoutManager(linearLayoutManager);

        mAdapter = new NewDynamicDetailCommentAdapter(this);
        rcvDynamic.setAdapter(mAdapter);

        DividerItemDecoration decoration = new DividerItemDecoration(this,LinearLayoutManager.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.bg_divider_1_dark));
        rcvDynamic.addItemDecoration(decoration);

        // The header does not push the content down, and the content is not touchable while a
        // refresh runs.
        srlDynamic.setEnableHeaderTranslationContent(false);
        srlDynamic.setDisableContentWhenRefresh(true);
        srlDynamic.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // true asks the presenter for a fresh first page; the load-more listener below
                // passes false to fetch the next one.
                getPresenter().getDynamicCommentList(true,dynamicId);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().getDynamicCommentList(false,dynamicId);
            }
        });

        // Child-view taps use the same broadcast path as the row adapter, but comments with
        // commentType 1 are ignored. For example, a type 2 comment by another user sends
        // REPLY_DYNAMIC_COMMENT, and the user's own type 0 comment sends DETELE_DYNAMIC_COMMENT.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommentBean item = mAdapter.getData().get(position);

                //commentType 为 1 的评论不响应点击
                if (item.getCommentType() != 1) {
                    Intent intent = new Intent();
                    intent.setPackage(getPackageName());
                    intent.putExtra("model", item);
                    if (item.getCommenterId() == Constants.getCustomerId()) {
                        intent.setAction("DETELE_DYNAMIC_COMMENT");
                    } else {
                        intent.setAction("REPLY_DYNAMIC_COMMENT");
                    }
                    sendBroadcast(intent);
                }
            }
        });

        // Called after all listeners are set, so the first load runs through onRefresh.
        srlDynamic.autoRefresh();
    }

    @Override
    public void getDynamicCommentList(boolean b, List<CommentBean> list, int count) {
        // Stops the refresh indicator for both refresh and load-more results.
        srlDynamic.finishRefresh();
        if (b) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }

        checkLoadMore(b, mAdapter, count, 10);
        // The empty view is installed only when the adapter has no rows after the merge, so an
        // empty load-more page on a non-empty list changes nothing visible.
        if (ListUtils.isEmpty(mAdapter.getData())) {
            showEmptyView();
        }
    }

    private void showEmptyView() {
        mAdapter.isUseEmpty(true);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_custom_default, null);
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public void getDynamicDetail(DynamicDetailBean bean) {

    }

    @Override
    public void deleteDynamicComment() {
        // After a deletion the whole list is reloaded from the first page instead of the row being
        // removed locally; deleteDynamicReply does the same.
        ToastUtil.showToast(this, "删除成功");
        getPresenter().getDynamicCommentList(true,dynamicId);
    }

    @Override
    public void deleteDynamicReply() {
        ToastUtil.showToast(this, "删除成功");
        getPresenter().getDynamicCommentList(true,dynamicId);
    }

    @Override
    public void submitDynamicComment() {
        ToastUtil.showToast(this,"评论成功");

        // The text is read into the UPDATE_FIRST_COMMENT broadcast before the field is cleared;
        // swapping these steps would send an empty comment. Unlike the row broadcasts, this one
        // sets no package.
        Intent intent = new Intent();
        intent.setAction("UPDATE_FIRST_COMMENT");
        intent.putExtra("comment",dynamicCommentContentEt.getText().toString());
        sendBroadcast(intent);
        dynamicCommentContentEt.setText("");

        getPresenter().getDynamicCommentList(true,dynamicId);
    }

    @Override
    public void submitDynamicReply(ReplyBean bean) {
        // Appends the returned reply to the comment at parentPosition without reloading, so that
        // row's reply list must be non-null. The header is then cleared, so the next send is a
        // top-level comment again.
        mAdapter.getData().get(parentPosition).getReplyList().add(bean);
        mAdapter.notifyDataSetChanged();
        dynamicCommentContentEt.setText("");
        dynamicCommentContentEt.clearFocus();
        replyInputHeader = null;

        replyContentMap.put(replyId,null);
        replyContentMap.remove(replyId);
    }

    @Override
    public void onError() {
        srlDynamic.finishRefresh();
        ToastUtil.showToast(this, "动态已被删除！");
    }

    @Override
    public void onSubmitCommentError() {
        ToastUtil.showToast(this,"评论失败或商家已关闭评论功能");
    }

    @Override
    public void onSubmitReplyError() {

    }

    private void hideSoftInputFromWindow(){
        InputMethodManager imm = ( InputMethodManager )dynamicCommentContentEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the keyboard only if the input method is active, then hides the emoji panel if it
        // was showing.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(dynamicCommentContentEt.getApplicationWindowToken(), 0);
        }
        if(hasShowEmoji) {
            emojiFl.setVisibility(View.GONE);
            hasShowEmoji = false;
        }
    }

    private void showSoftInputWindow(){

        // Focus is requested first so the keyboard attaches to this field, and the emoji panel is
        // closed so only the keyboard shows. A non-empty cacheReplyContent is restored into the
        // field with the cursor at its end.
        dynamicCommentContentEt.requestFocus();
        InputMethodManager imm = ( InputMethodManager )dynamicCommentContentEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(dynamicCommentContentEt, 0);

        if(hasShowEmoji) {
            emojiFl.setVisibility(View.GONE);
            hasShowEmoji = false;
        }

        if(!StringUtils.isEmpty(cacheReplyContent)){
            dynamicCommentContentEt.setText(cacheReplyContent);
            dynamicCommentContentEt.setSelection(cacheReplyContent.length());
        }
    }

    private void showDeleteDialog(final long id, final int type) {
        // A new dialog is built on each call and stored in dialog, which the click handler uses to
        // dismiss itself; id and type are captured to choose between deleting a comment and
        // deleting a reply.
        dialog = new BaseDialog(this, R.layout.dialog_dynamic_detele, R.style.dialog_common) {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dialog_cancel_btn:
                        dialog.dismiss();
                        break;
                    case R.id.dialog_submit_btn:
                        dialog.dismiss();
                        if (type == DELETE_COMMENT) {
                            getPresenter().deleteDynamicComment(id + "");
                        } else {
                            getPresenter().deleteDynamicReply(id + "");
                        }
                        break;
                }
            }

            @Override
            public void initView() {
                super.initView();
                TextView messageTv = (TextView) findViewById(R.id.dialog_detele_message_tv);
                if (type == DELETE_COMMENT) {
                    messageTv.setText("确定要删除该条评论吗，\n删除后将无法找回。");
                } else {
                    messageTv.setText("确定要删除该条回复吗，\n删除后将无法找回。");
                }
                findViewById(R.id.dialog_cancel_btn).setOnClickListener(this);
                findViewById(R.id.dialog_submit_btn).setOnClickListener(this);
            }
        };

        // init runs before the window is sized; the width is the display width minus 60 and the
        // height wraps the content.
        dialog.init();
        dialog.getWindow().setLayout(DimensUtil.getDisplayWidth(this) - 60, WindowManager.LayoutParams.WRAP_CONTENT);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @OnClick({R.id.emoji_iv, R.id.send_comment_tv})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.emoji_iv:
                    // The emoji button toggles the panel: the first tap hides the keyboard and
                    // shows the panel, and the second tap hides the panel without reopening the
                    // keyboard.
                    if (!hasShowEmoji) {
                        InputMethodManager imm = ( InputMethodManager )dynamicCommentContentEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(dynamicCommentContentEt.getApplicationWindowToken(), 0);
                        }
                        emojiFl.setVisibility(View.VISIBLE);
                        hasShowEmoji = true;
                    } else {
                        hasShowEmoji = false;
                        emojiFl.setVisibility(View.GONE);
                    }
                break;
            case R.id.send_comment_tv:
                    String reply = dynamicCommentContentEt.getText().toString().trim();
                    // In comment mode the trimmed text must be non-empty and at most 140
                    // characters, so 141 characters shows the limit toast; the keyboard is hidden
                    // before submitting.
                    if (StringUtils.isEmpty(replyInputHeader)) {
                        if(StringUtils.isEmpty(reply)){
                            ToastUtil.showToastLong(this, "评论内容不能为空~");
                        } else if(reply.length()>140){
                            ToastUtil.showToastLong(this, "评论最多可输入140个汉字~");
                        } else {
                            hideSoftInputFromWindow();
                            getPresenter().submitDynamicComment(dynamicId,reply);
                        }
                    } else {
                        // Strips the first occurrence of the header if it was typed into the text.
                        // The header is quoted so replaceFirst matches it literally.
                        String content = reply.replaceFirst(Pattern.quote(replyInputHeader),"");
                        // The same empty and length checks apply to the text after header removal.
                        // Reply mode submits without hiding the keyboard and passes 1 as the
                        // second argument.
                        if (StringUtils.isEmpty(content)) {
                            ToastUtil.showToastLong(this, "回复内容不能为空~");
                            return;
                        } else if (content.length()>140){
                            ToastUtil.showToastLong(this, "回复内容不能超过140个汉字");
                            return;
                        }
                        getPresenter().submitDynamicReply(replyId,1,content);
                    }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume for the same page name.
        StatService.onPageEnd(this, "评论列表");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(receiver!=null){
            unregisterReceiver(receiver);
        }
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // The emoji grid and its backspace key edit the comment field through EmojiconsFragment
        // helpers.
        EmojiconsFragment.input(dynamicCommentContentEt, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(dynamicCommentContentEt);
    }
}
