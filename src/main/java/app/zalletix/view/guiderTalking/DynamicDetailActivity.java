/*
 * Shows one guider post in detail: the id arrives as an intent extra, the presenter loads the
 * post, and getDynamicDetail fills a header (picture banner, linked goods, likes, comment summary)
 * and a footer (recommended posts) around a RecyclerView of comments. onCreateMvp must build the
 * adapter before the header and footer are attached to it, and must attach them before
 * setListener, which uses their views. One input box serves both new comments and replies;
 * replyInputHeader selects the mode, and replyId, parentPosition and replyContentMap hold the
 * reply target and per-target drafts, all set by broadcasts handled in the receiver. Liking is
 * applied locally at once, then sent with RequestApi, whose response redraws the liker avatars.
 */
package app.zalletix.view.guiderTalking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.ReplyBean;
import app.zalletix.model.javabean.comment.CommentBean;
import app.zalletix.model.javabean.customer.EventRefreshBean;
import app.zalletix.model.javabean.guiderTalking.DynamicDetailBean;
import app.zalletix.model.javabean.guiderTalking.DynamicDetailGoodsBean;
import app.zalletix.model.javabean.guiderTalking.DynamicDetailPraiseBean;
import app.zalletix.model.javabean.guiderTalking.RecommDynamicItemBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.sdk.IM.UnifiedCustomerService;
import app.zalletix.utils.SysHelper;
import app.zalletix.utils.share.ShareUtil;
import app.zalletix.view.BannerAdapter;
import app.zalletix.view.comment.DynamicAllCommentContract;
import app.zalletix.view.comment.DynamicAllCommnetPresenter;
import app.zalletix.view.comment.DynamicDetailCommentAdapter;
import app.zalletix.view.comment.NewDynamicAllCommentActivity;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.emojimaster.EmojiconEditText;
import com.sylarix.androidframe.Component.emojimaster.EmojiconGridFragment;
import com.sylarix.androidframe.Component.emojimaster.EmojiconsFragment;
import com.sylarix.androidframe.Component.emojimaster.emoji.Emojicon;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.BannerViewPager;
import com.sylarix.androidframe.customView.ExactlyListView;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.base.U1CityAdapter;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;
import com.sylarix.module.widget.BaseDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import welrevio.umengcenter.share.ShareBean;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * 导购动态详情界面
 */

public class DynamicDetailActivity extends LdyBaseMvpActivity<DynamicAllCommentContract.View, DynamicAllCommnetPresenter>
        implements DynamicAllCommentContract.View, ViewPager.OnPageChangeListener,
        EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener, View.OnTouchListener, View.OnClickListener {

    /**
     * Type codes passed to showDeleteDialog; they choose the dialog text and whether the model is
     * deleted as a comment or as a reply.
     */
    private static final int DELETE_COMMENT = 0;
    private static final int DELETE_REPLY = 1;

    @BindView(R.id.rcv_dynamic_detail)
    RecyclerView rcvDynamicDetail;
    @BindView(R.id.emoji_fl)
    FrameLayout emojiFl;
    @BindView(R.id.emoji_iv)
    ImageView emojiIv;
    @BindView(R.id.dynamic_comment_content_et)
    EmojiconEditText dynamicCommentContentEt;
    @BindView(R.id.send_comment_tv)
    TextView sendCommentTv;
    @BindView(R.id.activity_product_detail_ll)
    LinearLayout activityProductDetailLl;
    @BindView(R.id.dynamic_publish_comment_ll)
    LinearLayout dynamicPublishCommentLl;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;


    /**
     * These views live in the inflated header and footer layouts rather than the activity layout,
     * so initHeadView and initFootView look them up instead of BindView.
     */
    private BannerViewPager bvpDynamicDetail;
    private ExactlyListView elvDynamicProList;

    private ExactlyListView egRecommDynamicList;
    private TextView tvImagePageCount;
    private TextView tvDynamicTitle;
    private TextView tvGuiderName;
    private TextView tvCrerateTime;
    private ImageView rivGuiderImage;
    private Button contactGuiderBtn;
    private ImageView likeView;
    private TextView likeNumView;
    private RelativeLayout pariseTotalLayout;
    private GridView pariseGridView;
    private TextView pariseTotalView;

    private RelativeLayout clickLikeLayout;
    private LinearLayout commentToplayout;
    private TextView commentAllView, totalCommentView;

    private View headerView, footView;
    private DynamicDetailCommentAdapter mAdapter;
    /**
     * Latest post from the presenter, null until the first load; startShare, the like click and
     * initComment read it, so the first two check for null.
     */
    private DynamicDetailBean shopGuideDynamicDetail;

    /**
     * True while the emoji panel is visible; the emoji button toggles it, and showing or hiding
     * the keyboard resets it to false so the panel and keyboard are not on screen together.
     */
    private boolean hasShowEmoji = false;
    /**
     * Null or empty means send posts a new comment; in reply mode it holds the prefix "#回复#" +
     * name + ":", which send strips from the text before submitting.
     */
    private String replyInputHeader = null;

    /**
     * Local like state, set from isPraised == 1 on each load and flipped by every like tap before
     * the server answers.
     */
    private boolean hasLike = false;
    private String dynamicId;
    /**
     * Intent flag; 1 opens the keyboard on the first load, then it is reset to 0 so later reloads
     * do not reopen it.
     */
    private int isComment;
    private BannerAdapter bannerAdapter;

    private int isEnabledComment;//是否可以评论 0-不能评论，1-可以评论
    /**
     * Index in the adapter data of the comment a new reply belongs to; submitDynamicReply appends
     * the returned reply to that comment's list.
     */
    private int parentPosition;
    /**
     * Id of the comment or reply being answered and the key into replyContentMap; while it is 0,
     * onTouch stores no draft.
     */
    private long replyId;//回复id
    private BaseDialog dialog = null;
    /**
     * Unsent reply drafts by reply target: onTouch saves them, showSoftInputWindow puts them back
     * into the input, and a successful reply removes its entry.
     */
    private Map<Long, String> replyContentMap = new HashMap<>();//key为replyId
    /**
     * Keeps register and unregister paired, since unregistering a receiver that is not registered
     * throws IllegalArgumentException.
     */
    private boolean receiverRegistered = false;


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_shop_guide_dynamic_datail;

    }

    /**
     * Order matters: initRcyView creates mAdapter, which initHeadView and initFootView attach
     * views to, and setListener uses contactGuiderBtn, headerView and footView created by those
     * two, so it runs last.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        // Sends the detail request; its result arrives in getDynamicDetail, which fills the header
        // and footer views.
        initData();
        initTitle();
        initRcyView();
        initHeadView();
        initFootView();
        setListener();
    }

    @Override
    public DynamicAllCommnetPresenter createPresenter() {
        return new DynamicAllCommnetPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with StatService.onPageEnd in onPause so the statistics SDK can time this page.
        StatService.onPageStart(this, "动态详情");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DETELE_DYNAMIC_COMMENT");
        intentFilter.addAction("DETELE_DYNAMIC_REPLY");
        intentFilter.addAction("REPLY_DYNAMIC_COMMENT");
        intentFilter.addAction("REPLY_DYNAMIC");
        // Registered on resume when not already registered, and not exported, so only this app's
        // broadcasts reach it. It is unregistered in onDestroy and before opening the all-comments screen.
        if (!receiverRegistered) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            receiverRegistered = true;
        }

    }

    private void initTitle() {
        toolbarTitle.setText("动态详情");
        toolbarRightIv.setImageResource(R.drawable.ic_title_share);
        toolbarRightIv.setVisibility(View.VISIBLE);
        // The toolbar arrow goes through onBackPressed, so it leaves the screen the same way the
        // back key does.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // throttleFirst passes the first tap and drops any further taps within one second, so a
        // double tap opens one share sheet.
        RxView.clicks(toolbarRightIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        startShare();
                    }
                });
    }

    /**
     * Shares a link to the post's H5 page; it does nothing until the detail has loaded, because
     * the text and picture come from shopGuideDynamicDetail.
     */
    private void startShare() {
        //判空
        if (StringUtils.isEmpty(dynamicId) || null == shopGuideDynamicDetail) {
            return;
        }
        MobclickAgent.onEvent(this, "guiderDetailShareEvent");
        //拼接动态详情分享页面
        String ldyShareUrl = String.format("%s/dynamicDetail?id=%s&version=new",
                Constants.getLdyH5Url(),
                dynamicId);
        // The first banner picture is the share image; with no pictures an empty string is passed
        // instead.
        String imageUrl = shopGuideDynamicDetail.getPicUrlList() != null && shopGuideDynamicDetail.getPicUrlList().length > 0 ? shopGuideDynamicDetail.getPicUrlList()[0] : "";

        ShareBean shareBean = new ShareBean();
        shareBean.setTitle("很有意思哟，你也看看~");
        shareBean.setContent(shopGuideDynamicDetail.getDynamicTitle());
        shareBean.setImageDesc(imageUrl);
        shareBean.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(ldyShareUrl));
        shareBean.setReserveCircleText(true);
        ShareUtil.share(this, shareBean, SharePlatformCenter.getSharePlatform(shareBean), null, null);
    }


    private void initRcyView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvDynamicDetail.setLayoutManager(linearLayoutManager);
        mAdapter = new DynamicDetailCommentAdapter(this);
        //初始化recyclerView
        rcvDynamicDetail.setAdapter(mAdapter);
        // ADJUST_PAN moves the window so the focused input stays visible without resizing the
        // layout, and STATE_HIDDEN keeps the keyboard closed on entry; getDynamicDetail opens it
        // when isComment asks for that.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }

    private void initHeadView() {
        // Puts the emoji picker into the emoji_fl container; it stays hidden until the emoji
        // button shows the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.emoji_fl, EmojiconsFragment.newInstance(false))
                .commit();

        // The header is added to the adapter, so the banner, goods and like area scroll together
        // with the comments.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_dynamic_comment, null);
        bvpDynamicDetail = headerView.findViewById(R.id.bvpDynamicDetail);
        tvImagePageCount = headerView.findViewById(R.id.tvImagePageCount);
        elvDynamicProList = headerView.findViewById(R.id.elvDynamicProList);
        tvDynamicTitle = headerView.findViewById(R.id.tvDynamicTitle);
        tvGuiderName = headerView.findViewById(R.id.tvGuiderName);
        tvCrerateTime = headerView.findViewById(R.id.tvCrerateTime);
        rivGuiderImage = headerView.findViewById(R.id.rivGuiderImage);
        clickLikeLayout = headerView.findViewById(R.id.click_like_ll);
        likeView = headerView.findViewById(R.id.dynamic_detail_like_iv);
        likeNumView = headerView.findViewById(R.id.dynamic_detail_like_num_tv);
        pariseTotalLayout = headerView.findViewById(R.id.dynamic_like_users_rl);
        pariseGridView = headerView.findViewById(R.id.like_users_headers_gv);
        pariseTotalView = headerView.findViewById(R.id.like_total_tv);
        commentToplayout = headerView.findViewById(R.id.dynamic_comment_head_ll);
        commentAllView = headerView.findViewById(R.id.comment_all_tv);
        totalCommentView = headerView.findViewById(R.id.total_comment_tv);
        contactGuiderBtn = headerView.findViewById(R.id.btnContactGuider);
        contactGuiderBtn.setText("联系" + SysHelper.getGuiderAlias(DynamicDetailActivity.this));
        // The contact button is not shown either way; INVISIBLE keeps its layout space, while GONE
        // removes it.
        contactGuiderBtn.setVisibility(UnifiedCustomerService.isUseCustomerServiceByDefault() ? View.INVISIBLE : View.GONE);
        mAdapter.addHeaderView(headerView);
    }

    private void initFootView() {
        footView = LayoutInflater.from(this).inflate(R.layout.footer_dynamic_comment, null);
        egRecommDynamicList = footView.findViewById(R.id.egRecommDynamicList);
        mAdapter.addFooterView(footView);

    }

    public void initView() {
        setListener();
    }

    /**
     * Reads the post id and comment flag from the intent extras (isComment defaults to 0), then
     * requests the detail.
     */
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            //动态id
            dynamicId = (String) intent.getExtras().get("dynamicId");
            //是否评论
            isComment = intent.getIntExtra("isComment", 0);
        }
        getPresenter().getDynamicDetail(dynamicId);
    }

    /**
     * Every click goes to the activity's onClick, which switches on the view id; touches on the
     * root layout, list, header and footer all go to onTouch, which closes the keyboard while the
     * input has focus.
     */
    private void setListener() {
        sendCommentTv.setOnClickListener(this);
        emojiIv.setOnClickListener(this);
        contactGuiderBtn.setOnClickListener(this);
        bvpDynamicDetail.setOnPageChangeListener(this);
        likeView.setOnClickListener(this);
        commentAllView.setOnClickListener(this);

        emojiIv.setOnClickListener(this);
        sendCommentTv.setOnClickListener(this);
        activityProductDetailLl.setOnTouchListener(this);
        rcvDynamicDetail.setOnTouchListener(this);
        headerView.setOnTouchListener(this);
        footView.setOnTouchListener(this);

        // When the text is only the reply prefix, a delete key press closes the keyboard;
        // returning false still lets the EditText handle the key.
        dynamicCommentContentEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                //只剩回复前缀时按删除键则收起键盘
                String replContent = dynamicCommentContentEt.getText().toString().trim();
                if (!StringUtils.isEmpty(replyInputHeader)
                        && keyCode == KeyEvent.KEYCODE_DEL
                        && keyEvent.getAction() == KeyEvent.ACTION_DOWN
                        && replContent.equals(replyInputHeader)) {
                    hideSoftInputFromWindow();
                }
                return false;
            }
        });
        // Touching the input opens the keyboard and restores any draft; returning false leaves
        // cursor placement and selection to the EditText.
        dynamicCommentContentEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                showSoftInputWindow();
                return false;
            }
        });

    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInputFromWindow() {
        // Closes the keyboard if the input method is active and also hides the emoji panel, so the
        // user returns to the plain page.
        InputMethodManager imm = (InputMethodManager) dynamicCommentContentEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(dynamicCommentContentEt.getApplicationWindowToken(), 0);
        }

        if (hasShowEmoji) {
            emojiFl.setVisibility(View.GONE);
            hasShowEmoji = false;
        }

    }

    /**
     * Focus is requested first because showSoftInput works on the focused view; the emoji panel is
     * then hidden so it does not sit under the keyboard.
     */
    private void showSoftInputWindow() {
        dynamicCommentContentEt.requestFocus();
        InputMethodManager imm = (InputMethodManager) dynamicCommentContentEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(dynamicCommentContentEt, 0);
        if (hasShowEmoji) {
            emojiFl.setVisibility(View.GONE);
            hasShowEmoji = false;
        }

        // Puts back the draft for the current target and moves the cursor to its end; for a saved
        // draft "thanks" the selection becomes 6.
        if (replyContentMap.containsKey(replyId) && !StringUtils.isEmpty(replyContentMap.get(replyId))) {
            dynamicCommentContentEt.setText(replyContentMap.get(replyId));
            dynamicCommentContentEt.setSelection(replyContentMap.get(replyId).length());
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_comment_tv:
                String replyContent = dynamicCommentContentEt.getText().toString().trim();
                // Comment mode: empty text and text over 140 characters are rejected with a toast;
                // String.length counts UTF-16 units, so an emoji outside the basic plane uses 2 of
                // the 140.
                if (StringUtils.isEmpty(replyInputHeader)) { // 评论
                    if (StringUtils.isEmpty(replyContent)) {
                        ToastUtil.showToastLong(this, "评论内容不能为空~");
                        return;
                    } else if (replyContent.length() > 140) {
                        ToastUtil.showToastLong(this, "评论最多可输入140个汉字~");
                        return;
                    }
                    hideSoftInputFromWindow();
                    //提交评论
                    getPresenter().submitDynamicComment(dynamicId, replyContent);
                } else { // 回复
                    // Pattern.quote treats the prefix literally, so characters such as "." or "("
                    // in a name are not read as regex; "#回复#name:thanks" becomes "thanks", and the
                    // length check applies to the text after stripping.
                    String commentContent = replyContent.replaceFirst(Pattern.quote(replyInputHeader), "");
                    if (StringUtils.isEmpty(commentContent)) {
                        ToastUtil.showToastLong(this, "回复内容不能为空~");
                        return;
                    } else if (commentContent.length() > 140) {
                        ToastUtil.showToastLong(this, "回复内容不能超过140个汉字");
                        return;
                    }
                    hideSoftInputFromWindow();
                    //提交回复
                    getPresenter().submitDynamicReply(replyId, 1, commentContent);
                }
                break;
            case R.id.dynamic_detail_like_iv:
                // Liking needs the loaded post, because updatePraiseView reads and writes its
                // praise total.
                if (shopGuideDynamicDetail != null) {
                    updatePraiseView(true);
                }
                break;
            case R.id.emoji_iv:
                // The keyboard is hidden before the panel is shown, so the panel takes the
                // keyboard's place instead of both being open.
                if (!hasShowEmoji) {
                    InputMethodManager imm = (InputMethodManager) dynamicCommentContentEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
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

            case R.id.comment_all_tv:
                //注销广播
                unregisterReceiverIfRegistered();
                Intent intent = new Intent(DynamicDetailActivity.this, NewDynamicAllCommentActivity.class);
                intent.putExtra("dynamicId", dynamicId);
                intent.putExtra("isEnabledComment", isEnabledComment);
                // Request code 1; onActivityResult reloads the post when this screen returns
                // result code 2.
                startActivityForResult(intent, 1, false);
                break;
        }
    }

    /**
     * With true, flips the like state at once, moves the shown and stored total by one and sends
     * the new state; with false, only redraws from hasLike and the stored total. For a total of 5
     * not yet liked, a tap shows 6 and sends 1, and a second tap shows 5 and sends 0.
     */
    private void updatePraiseView(boolean isSubmitPraise) {
        if (isSubmitPraise) {  //提交点赞/取消点赞
            if (!hasLike) {//提交点赞
                hasLike = true;
                likeView.setImageResource(R.drawable.guider_dynamic_collection_selected_ic);
                likeNumView.setText("" + (shopGuideDynamicDetail.getPraiseTotal() + 1));
                shopGuideDynamicDetail.setPraiseTotal((shopGuideDynamicDetail.getPraiseTotal() + 1));
                likeNumView.setTextColor(Color.WHITE);
                submitDynamicPraise(1);

            } else {  //提交取消赞
                hasLike = false;
                likeView.setImageResource(R.drawable.guider_dynamic_collection_unselected_ic);
                likeNumView.setText("" + (shopGuideDynamicDetail.getPraiseTotal() - 1));
                shopGuideDynamicDetail.setPraiseTotal((shopGuideDynamicDetail.getPraiseTotal() - 1));
                likeNumView.setTextColor(getResources().getColor(R.color.light_text_color));
                submitDynamicPraise(0);
            }
        } else { //更新赞状态和总数
            if (hasLike) {
                likeView.setImageResource(R.drawable.guider_dynamic_collection_selected_ic);
                likeNumView.setTextColor(Color.WHITE);
            } else {
                likeView.setImageResource(R.drawable.guider_dynamic_collection_unselected_ic);
                likeNumView.setTextColor(getResources().getColor(R.color.light_text_color));
            }
            likeNumView.setText("" + (shopGuideDynamicDetail.getPraiseTotal()));
        }
        //通知刷新动态收藏
        EventRefreshBean eventRefreshBean = new EventRefreshBean();
        eventRefreshBean.setRefreshDynamicCollection(true);
        EventBus.getDefault().post(eventRefreshBean);
    }

    /**
     * Wraps each picture URL in a BaseModel for the banner at a fixed height of 265dp; a null or
     * empty array gives an empty banner.
     */
    private void initBannerData(String[] picUrlList) {
        ArrayList<BaseModel> bannerList = new ArrayList<>();
        if (null != picUrlList && picUrlList.length > 0) {
            for (int i = 0; i < picUrlList.length; i++) {
                BaseModel temp = new BaseModel();
                temp.setPicUrl(picUrlList[i]);
                bannerList.add(temp);
            }
        }
        int bannerHight = DimensUtil.dpToPixels(this, 265);
        bannerAdapter = new BannerAdapter(DynamicDetailActivity.this, bannerList, bannerHight, ImageView.ScaleType.FIT_CENTER, 1);
        bvpDynamicDetail.setAdapter(bannerAdapter);

        // The counter is shown only with more than one picture and starts at page one; for 3
        // pictures it reads "1/3", and onPageSelected updates it.
        if (bannerAdapter.getCount() > 1) {
            tvImagePageCount.setText("1/" + bannerAdapter.getCount());
            tvImagePageCount.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 关联商品列表项
     */
    private static class proListViewHolder {
        TextView tvProName, tvPrice;
        ImageView ivProPic;
    }

    /**
     * Fills the linked goods list; with a null or empty array nothing changes, and any adapter set
     * by an earlier load stays in place.
     */
    private void initProList(DynamicDetailGoodsBean[] localItemList) {
        if (null != localItemList && localItemList.length > 0) {
            List<DynamicDetailGoodsBean> goodsBeanList = new ArrayList<>();
            for (int i = 0; i < localItemList.length; i++) {
                goodsBeanList.add(localItemList[i]);
            }
            final U1CityAdapter<DynamicDetailGoodsBean> adapter = new U1CityAdapter<>();
            adapter.addData(goodsBeanList);
            adapter.setOnGetViewListener(new U1CityAdapter.OnGetViewListener() {
                @Override
                public View onGetView(int position, View convertView, ViewGroup parent) {
                    proListViewHolder holder = null;
                    // A null convertView means a new row is inflated and its holder stored;
                    // otherwise the recycled row's holder is reused and only the data is rebound.
                    if (null == convertView) {
                        holder = new proListViewHolder();
                        convertView = LayoutInflater.from(DynamicDetailActivity.this).inflate(R.layout.list_item_shopguide_dynamic_pro, null);
                        holder.tvProName = convertView.findViewById(R.id.tvProName);
                        holder.tvPrice = convertView.findViewById(R.id.tvPrice);
                        holder.ivProPic = convertView.findViewById(R.id.ivProPic);
                        convertView.setTag(holder);
                    } else {
                        holder = (proListViewHolder) convertView.getTag();
                    }
                    DynamicDetailGoodsBean b = adapter.getItem(position);
                    StringUtils.setText(holder.tvProName, b.getTitle());
                    StringUtils.setText(holder.tvPrice, "¥" + b.getPrice());
                    WelreVioImageLoader.getInstance().loadImage(b.getPicUrl(), R.drawable.list_loading_goods2, holder.ivProPic);
                    return convertView;
                }
            });
            elvDynamicProList.setAdapter(adapter);
            elvDynamicProList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    DynamicDetailGoodsBean b = adapter.getItem(i);
                    // A tap opens the goods detail for that item's local item id.
                    UIHelper.startGoodsDetail(DynamicDetailActivity.this, b.getLocalItemId());
                }
            });
        }
    }

    /**
     * 表情面板的删除键
     */
    @Override
    public void onEmojiconBackspaceClicked(View view) {
        // The emoji panel's delete key removes text from the comment input.
        EmojiconsFragment.backspace(dynamicCommentContentEt);
    }

    /**
     * 监听emoji点击后插入edittext
     *
     * @param emojicon
     */
    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // An emoji picked in the panel is inserted into the comment input.
        EmojiconsFragment.input(dynamicCommentContentEt, emojicon);
    }


    /**
     * 触摸其他区域时保存回复草稿并收起键盘
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only acts while the input has focus; returning false lets the touched view still scroll
        // or click. In plain comment mode replyId is 0, so no draft is stored.
        if (dynamicCommentContentEt.isFocused()) {
            if (0 != replyId) {
                replyContentMap.put(replyId, dynamicCommentContentEt.getText().toString().trim());
            }
            hideSoftInputFromWindow();
        }
        return false;
    }

    @Override
    public void getDynamicDetail(DynamicDetailBean shopGuideDynamicDetail) {
        if (null != shopGuideDynamicDetail) {
            this.shopGuideDynamicDetail = shopGuideDynamicDetail;
            StringUtils.setText(tvDynamicTitle, shopGuideDynamicDetail.getDynamicTitle());
            StringUtils.setText(tvGuiderName, shopGuideDynamicDetail.getGuiderName());
            StringUtils.setText(tvCrerateTime, shopGuideDynamicDetail.getCreated());
            WelreVioImageLoader.getInstance().loadCircleImage(shopGuideDynamicDetail.getGuiderLogo(), R.drawable.img_default_guider, rivGuiderImage);
            //初始化多图轮播
            initBannerData(shopGuideDynamicDetail.getPicUrlList());
            //关联商品
            initProList(shopGuideDynamicDetail.getLocalItemList());
            //相关动态列表
            initRecommDynamicList(shopGuideDynamicDetail.getRecommDynamicList());
            //评论
            initComment(shopGuideDynamicDetail.getCommentTotal());
            //点赞信息
            initPraise(shopGuideDynamicDetail.getPraiseList(), shopGuideDynamicDetail.getPraiseTotal());
            //是否点赞
            hasLike = shopGuideDynamicDetail.getIsPraised() == 1;
            //点赞信息ui刷新
            updatePraiseView(false);

            // 显示或隐藏评论框
            isEnabledComment = shopGuideDynamicDetail.getIsEnabledComment();
            // A value of 0 hides the input bar; otherwise it is shown, and the keyboard opens only
            // on the first load that asked for it through the intent.
            if (isEnabledComment == 0) {
                dynamicPublishCommentLl.setVisibility(View.GONE);
            } else {
                dynamicPublishCommentLl.setVisibility(View.VISIBLE);
                if (isComment == 1) {
                    isComment = 0;
                    showSoftInputWindow();
                } else {
                    hideSoftInputFromWindow();
                }
            }
        }
    }

    /**
     * Shows the footer's recommended section only when the list has entries, using each post's
     * title and first picture.
     */
    private void initRecommDynamicList(RecommDynamicItemBean[] recommDynamicList) {
        if (null != recommDynamicList && recommDynamicList.length > 0) {
            View recommTitleView = footView.findViewById(R.id.llRecommDynamicList);
            recommTitleView.setVisibility(View.VISIBLE);
            List<RecommDynamicItemBean> recommDynamicItemBeanList = new ArrayList<>();
            for (int i = 0; i < recommDynamicList.length; i++) {
                recommDynamicItemBeanList.add(recommDynamicList[i]);
            }
            final U1CityAdapter<RecommDynamicItemBean> adapter = new U1CityAdapter<>();
            adapter.addData(recommDynamicItemBeanList);
            adapter.setOnGetViewListener(new U1CityAdapter.OnGetViewListener() {
                @Override
                public View onGetView(int position, View convertView, ViewGroup parent) {
                    recommDynamicViewHolder holder = null;
                    if (null == convertView) {
                        holder = new recommDynamicViewHolder();
                        convertView = LayoutInflater.from(DynamicDetailActivity.this).inflate(R.layout.list_item_shopguide_dynamic_recommpro, null);
                        holder.tvRocommProName = convertView.findViewById(R.id.tvRocommProName);
                        holder.ivRecommProPic = convertView.findViewById(R.id.ivRecommProPic);
                        convertView.setTag(holder);
                    } else {
                        holder = (recommDynamicViewHolder) convertView.getTag();
                    }
                    RecommDynamicItemBean b = adapter.getItem(position);
                    StringUtils.setText(holder.tvRocommProName, b.getDynamicTitle());
                    WelreVioImageLoader.getInstance().loadImage(b.getDynamicPicUrl()[0], R.drawable.list_loading_goods2, holder.ivRecommProPic);
                    return convertView;
                }
            });
            egRecommDynamicList.setAdapter(adapter);
            egRecommDynamicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    RecommDynamicItemBean b = adapter.getItem(i);
                    // A tap opens another detail screen for the recommended post, passing its id
                    // and -1.
                    UIHelper.startDynamicDetail(DynamicDetailActivity.this, b.getDynamicId(), -1);
                }
            });
        }
    }


    /**
     * Row view cache for recommended posts, stored in the row's tag like proListViewHolder.
     */
    private static class recommDynamicViewHolder {
        TextView tvRocommProName;
        ImageView ivRecommProPic;
    }

    /**
     * 监听viewpager滑动事件
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {


    }

    /**
     * 滑动变化监听
     *
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        // The page index starts at 0 and "+" is evaluated left to right, so position + 1 is added
        // before the string is built; page 0 of 4 reads "1/4".
        tvImagePageCount.setText(position + 1 + "/" + bannerAdapter.getCount());
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Hides the like area when the total is 0 or less; the "等N人收藏" label appears only above 6
     * likes, and otherwise INVISIBLE keeps its space. Called on each load and after each like
     * response.
     */
    private void initPraise(List<DynamicDetailPraiseBean> praiseList, int praiseTotal) {
        if (praiseTotal <= 0) {
            pariseTotalLayout.setVisibility(View.GONE);
        } else {
            pariseTotalLayout.setVisibility(View.VISIBLE);
            if (praiseTotal > 6) {
                pariseTotalView.setVisibility(View.VISIBLE);
                pariseTotalView.setText("等" + praiseTotal + "人收藏");
            } else {
                pariseTotalView.setVisibility(View.INVISIBLE);
            }

            DynamicDetailPraiseAdapter dynamicDetailPraiseAdapter = new DynamicDetailPraiseAdapter(this, praiseList);
            pariseGridView.setAdapter(dynamicDetailPraiseAdapter);
        }
    }

    /**
     * The header label always shows the total; the summary row is hidden for 0 comments, and the
     * "all comments" link appears only above 6, so 7 comments show it.
     */
    private void initComment(int commentTotal) {
        totalCommentView.setText("全部评论(" + commentTotal + ")");
        if (commentTotal == 0) {
            commentToplayout.setVisibility(View.GONE);
        } else {
            commentToplayout.setVisibility(View.VISIBLE);
            if (commentTotal <= 6) {
                commentAllView.setVisibility(View.GONE);
            } else {
                commentAllView.setVisibility(View.VISIBLE);
            }
        }
        //设置评论数据
        mAdapter.setNewData(shopGuideDynamicDetail.getCommentList());
    }

    @Override
    public void getDynamicCommentList(boolean isRefresh, List<CommentBean> commentList, int total) {
    }

    /**
     * After a delete the whole post is reloaded instead of removing the row locally, so totals and
     * lists come from the server.
     */
    @Override
    public void deleteDynamicComment() {
        // 刷新动态详情
        ToastUtil.showToastLong(this, "删除成功");
        getPresenter().getDynamicDetail(dynamicId);
    }

    @Override
    public void deleteDynamicReply() {
    }

    @Override
    public void submitDynamicComment() {
        ToastUtil.showToastLong(this, "评论成功");
        //重新请求接口
        getPresenter().getDynamicDetail(dynamicId);

        //广播更新第一条评论内容
        Intent intent = new Intent();
        intent.setAction("UPDATE_FIRST_COMMENT");
        // The text is read for the broadcast before the input is cleared below; clearing first
        // would send an empty comment.
        intent.putExtra("comment",dynamicCommentContentEt.getText().toString());
        sendBroadcast(intent);
        //清空editText
        dynamicCommentContentEt.setText("");

        // 隐藏软件盘
        hideSoftInputFromWindow();
    }

    /**
     * Appends the server's reply to the comment at parentPosition and redraws, then returns the
     * input to comment mode by clearing the prefix, focus and this target's draft.
     */
    @Override
    public void submitDynamicReply(ReplyBean replyBean) {
        // 将新增的回复加入到评论
        mAdapter.getData().get(parentPosition).getReplyList().add(replyBean);
        mAdapter.notifyDataSetChanged();

        //清空editText
        dynamicCommentContentEt.setText("");
        dynamicCommentContentEt.clearFocus();
        replyInputHeader = null;
        // 隐藏软件盘
        hideSoftInputFromWindow();
        replyContentMap.put(replyId, null);
        replyContentMap.remove(replyId);

    }

    @Override
    public void onSubmitCommentError() {

    }

    @Override
    public void onSubmitReplyError() {
    }

    @Override
    public void onError() {
        // On a load error every child of the root layout is removed, leaving a blank page.
        activityProductDetailLl.removeAllViews();
    }

    /**
     * Sends the like state (1 like, 0 unlike) for this customer and post; on success the
     * response's praiseList and praiseTotal redraw the avatar grid, while the count label keeps
     * the value set locally in updatePraiseView.
     */
    private void submitDynamicPraise(int isPraise) {
        RequestApi.getInstance().submitDynamicPraise("" + Constants.getCustomerId(), dynamicId, isPraise, new StandardCallback(this, true) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                List<DynamicDetailPraiseBean> priseList = JsonAnalysis.getInstance().listFromJson(baseAnalysis.getStringFromResult("praiseList"), DynamicDetailPraiseBean.class);
                int praiseTotal = baseAnalysis.getIntFromResult("praiseTotal");
                //更新点赞view
                initPraise(priseList, praiseTotal);
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
            }

            @Override
            public void onError(int i) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result with code 2 reloads the post, whatever the request code; other results are
        // ignored.
        if (resultCode == 2) {
            //重新加载动态详情
            getPresenter().getDynamicDetail(dynamicId);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page timing started in onResume.
        StatService.onPageEnd(this, "动态详情");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the guarded unregister, because the receiver may already be unregistered after
        // opening the all-comments screen.
        unregisterReceiverIfRegistered();
    }

    private void unregisterReceiverIfRegistered() {
        if (receiverRegistered) {
            unregisterReceiver(receiver);
            receiverRegistered = false;
        }
    }

    /**
     * Builds a confirm dialog for deleting a comment or a reply; the model is cast to CommentBean
     * or ReplyBean by type, and its id is sent to the presenter as a string.
     */
    private void showDeleteDialog(final Object model, final int type) {
        dialog = new BaseDialog(this, R.layout.dialog_dynamic_detele, R.style.dialog_common) {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dialog_cancel_btn:
                        // Dismisses through the activity field, which holds the dialog most
                        // recently built, not the one passed in.
                        DynamicDetailActivity.this.dialog.dismiss();
                        break;
                    case R.id.dialog_submit_btn:
                        if (type == DELETE_COMMENT) {
                            CommentBean commentBean = (CommentBean) model;
                            DynamicDetailActivity.this.getPresenter().deleteDynamicComment("" + commentBean.getCommentId());
                        } else {
                            ReplyBean replyBean = (ReplyBean) model;
                            DynamicDetailActivity.this.getPresenter().deleteDynamicReply("" + replyBean.getReplyId());
                        }
                        DynamicDetailActivity.this.dialog.dismiss();
                        break;
                }
            }

            @Override
            public void initView() {
                super.initView();
                TextView dialog_detele_message_tv = findViewById(R.id.dialog_detele_message_tv);
                if (type == DELETE_COMMENT) {
                    dialog_detele_message_tv.setText("确定要删除该条评论吗，\n删除后将无法找回。");
                } else {
                    dialog_detele_message_tv.setText("确定要删除该条回复吗，\n删除后将无法找回。");
                }
                findViewById(R.id.dialog_cancel_btn).setOnClickListener(this);
                findViewById(R.id.dialog_submit_btn).setOnClickListener(this);
            }
        };
        dialog.init();
        // Sets the dialog width to the display width minus 60 pixels and lets its height wrap the
        // content.
        dialog.getWindow().setLayout(DimensUtil.getDisplayWidth(this) - 60, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    /**
     * Handles the four actions registered in onResume: the two delete actions open the confirm
     * dialog, and the two reply actions put the input into reply mode for the comment or reply
     * carried in the "model" extra.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("DETELE_DYNAMIC_COMMENT")) {
                CommentBean commentBean = (CommentBean) intent.getSerializableExtra("model");
                showDeleteDialog(commentBean, DELETE_COMMENT);

            } else if (intent.getAction().equals("DETELE_DYNAMIC_REPLY")) {
                ReplyBean replyBean = (ReplyBean) intent.getSerializableExtra("model");
                showDeleteDialog(replyBean, DELETE_REPLY);

            } else if (intent.getAction().equals("REPLY_DYNAMIC_COMMENT")) {
                CommentBean commentBean = (CommentBean) intent.getSerializableExtra("model");
                // Replies to a comment are allowed only when commenting is enabled; a comment with
                // type 0 only closes the keyboard.
                if (isEnabledComment == 1) {
                    // 评论
                    if (commentBean.getCommentType() == 0) {
                        hideSoftInputFromWindow();
                    } else {
                        replyInputHeader = "#回复#" + commentBean.getCommentName() + ":";
                        dynamicCommentContentEt.setHint(replyInputHeader);
                        replyId = commentBean.getCommentId();
                        // Finds the adapter index of the comment being answered; with no match,
                        // parentPosition keeps its earlier value.
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (mAdapter.getData().get(i).getCommentId() == replyId) {
                                parentPosition = i;
                                break;
                            }
                        }
                        // Opens the keyboard, which also restores any draft saved for this
                        // replyId.
                        showSoftInputWindow();
                    }
                }
            } else if (intent.getAction().equals("REPLY_DYNAMIC")) {
                ReplyBean replyBean = (ReplyBean) intent.getSerializableExtra("model");
                // For a reply, the parent comment's index comes from the extra (0 if missing), and
                // replyId becomes the answered reply's id, which keys its draft.
                parentPosition = intent.getIntExtra("parentPosition", 0);
                //改变回复布局
                replyInputHeader = "#回复#" + replyBean.getFromName() + ":";
                dynamicCommentContentEt.setHint(replyInputHeader);
                replyId = replyBean.getReplyId();
                showSoftInputWindow();

            }
        }
    };
}
