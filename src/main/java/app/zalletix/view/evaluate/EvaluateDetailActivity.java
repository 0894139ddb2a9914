/*
 * Shows the review screen for one ordered item and submits the review through the presenter: three
 * star ratings, text, an anonymity flag and up to five gallery images. initView reads an
 * OrderEvaluateBean and the picture-reward settings from the launching Intent, fills the item
 * header, and sets up the picture grid and a promotion list loaded through RequestApi. On commit,
 * each selected file is Base64-encoded and uploaded; postEasyPostImageTwoUrlSuccess collects the
 * returned URLs and submits the review once every file has succeeded, and with no pictures the
 * review is submitted at once with an empty URL string. Both submit outcomes post an
 * EvaluateMessageEvent on EventBus and close the screen. Picture state also lives in the static
 * Bimp lists and the static bmpList, which clearImage empties on entry, after submit and on exit.
 */
package app.zalletix.view.evaluate;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.evaluate.OrderEvaluateBean;
import app.zalletix.utils.Bimp;
import app.zalletix.utils.GridDividerItemDecoration;
import app.zalletix.view.homepage.customadapter.adapter.BaseRecyclerAdapter;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.homepage.customadapter.presenter.CustomDataCallback;
import app.zalletix.view.homepage.customadapter.presenter.CustomDataManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.image.ImageTransfer;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.safe.WeakHandler;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.sylarix.module.common.StandardCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 *评价详情
 */

public class EvaluateDetailActivity extends LdyBaseMvpActivity<EvaluateDetailContract.View, EvaluateDetailPresenter> implements EvaluateDetailContract.View, EvaluationPicAdapter.OnEditorPicListener {
    private static final String TAG = "EvaluateDetailActivity";

    /**
     * Set by the text watcher when the text exceeds 500 characters; the commit handler checks it
     * and refuses to submit while it is true.
     */
    private boolean isWolder;
    private WeakHandler handler;
    /**
     * Reward points for a review with pictures, read from the Intent with a default of 0; it is
     * shown only when isOpenPicComment is non-zero.
     */
    private int picCommentPointNum;
    private int isOpenPicComment;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @BindView(R.id.iv_showicon)
    ImageView showiconIv;
    @BindView(R.id.et_inputTitle)
    EditText inputTitleEt;
    private LayoutInflater inflater;
    //推广广告
    @BindView(R.id.rv_advertise_component)
    RecyclerView mAdvertiseRecyclerView;
    private BaseRecyclerAdapter mBaseRecyclerAdapter;
    private String title;
    @BindView(R.id.serverRatingBar)
    RatingBar serverRatingBar;
    @BindView(R.id.logisticsRatingBar)
    RatingBar logisticsRatingBar;
    @BindView(R.id.goodsRatingBar)
    RatingBar goodsRatingBar;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvGoodsSize)
    TextView tvGoodsSize;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tvServerRatingBarDes)
    TextView tvServerRatingBarDes;
    @BindView(R.id.tvLogisticsRatingBarDes)
    TextView tvLogisticsRatingBarDes;
    @BindView(R.id.tvGoodsRatingBarDes)
    TextView tvGoodsRatingBarDes;
    @BindView(R.id.ivGoodsPic)
    ImageView ivGoodsPic;
    @BindView(R.id.tvHideName)
    TextView tvHideName;
    //上传多图
    @BindView(R.id.recycleview_pic)
    RecyclerView mPicRecyclerView;
    private EvaluationPicAdapter mAdapter;

    /**
     * Toggled by tapping tvHideName and sent to the server as "1" or "0" in submitEvaluate.
     */
    private boolean isHideName;
    private boolean isBack;
    private OrderEvaluateBean orderEvaluateBean;

    /**
     * Static, so it is shared by every instance of this screen and outlives it; clearImage empties
     * it so old bitmaps do not carry over into the next review.
     */
    public static ArrayList<Bitmap> bmpList = new ArrayList();

    public static final int SUCSSER = 8;
    public static final int ADD_ICON = 3;
    private static final int TAKE_PICTURE = 0;
    private String path = "";

    private List<Bitmap> bitmaps;

    private LinkedHashMap<String, Bitmap> comparisonMap = new LinkedHashMap<>();
    /**
     * Holds the text as it was just before the latest edit, captured in beforeTextChanged and
     * measured in afterTextChanged.
     */
    private CharSequence temp = "";
    private ProgressDialog progressDialog;
    private int j = 0;

    private String picUrl = "";
    private String urlPath;
    /**
     * Counts successful uploads for the current commit; it is reset to 0 on each commit and
     * compared with selectFilePath.size() to decide when all uploads are done.
     */
    private int uploadImageCount = 0;
    /**
     * Collects the URLs returned by the uploads, in the order the responses arrive, and is cleared
     * at the start of each commit.
     */
    private ArrayList<String> urlList;

    /**
     * Debounces the commit button so a quick double tap does not start two rounds of uploads and
     * submission.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();
    /**
     * The media list is passed to the grid adapter and to the picture selector as the current
     * selection, and it is read by the commit upload loop; onRemovePic and clearImage shrink it.
     */
    private List<LocalMedia> selectFilePath = new ArrayList<>();

    /**
     * Each onResume/onPause pair marks the start and end of this page for page-view statistics
     * under the same page name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "商品评价");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "商品评价");
    }

    @Override
    public void setImmersion() {
        getImmersion()
                .setImmersionDarkFont(mToolbar, true);
    }

    /**
     * The order matters: initView creates the adapters and reads the Intent before setListener
     * attaches the text watcher to the bound input field.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        initTitle();
        initView();
        setListener();
    }

    private void initTitle() {
        setU1cityBaseToolBar(mToolbar, "商品评价");
        mToolbarRightTv.setVisibility(View.GONE);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_new_evaluate;
    }

    @Override
    public EvaluateDetailPresenter createPresenter() {
        return new EvaluateDetailPresenter(this);
    }

    /**
     * Everything inside the null checks depends on the "orderEvaluate" extra; if it is missing,
     * the header stays empty and orderEvaluateBean stays null, which the commit handler then
     * dereferences.
     */
    public void initView() {
        urlList = new ArrayList<>();
        inflater = LayoutInflater.from(getApplicationContext());
        if (getIntent() != null) {
            orderEvaluateBean = (OrderEvaluateBean) getIntent().getSerializableExtra("orderEvaluate");
            if (orderEvaluateBean != null) {
                isOpenPicComment = getIntent().getIntExtra("isOpenPicComment", 0);
                picCommentPointNum = getIntent().getIntExtra("picCommentPointNum", 0);
                // With rewards switched off (0), a plain prompt is shown; any other value shows
                // the prompt with the point count highlighted.
                if (isOpenPicComment == 0) {
                    StringUtils.setText(tvPoint, "给大家秀秀您买了什么宝贝吧~");
                } else {
                    SpannableStringBuilder builder = new SpannableStringBuilder("给大家秀秀您买了什么宝贝，再领" + picCommentPointNum + "积分");
                    // The fixed prefix is 15 characters long, so the span starts right after it
                    // and covers only the digits; for example, 20 points colours characters 15 to
                    // 17, which is the text "20".
                    builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color)), 15, 15 + ("" + picCommentPointNum).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvPoint.setText(builder);
                }
                WelreVioImageLoader.getInstance().loadImage(orderEvaluateBean.getPicPath(), R.drawable.list_loading_goods2, ivGoodsPic);
                tvGoodsName.setText(orderEvaluateBean.getTitle());
                if (StringUtils.isEmpty(orderEvaluateBean.getSku())) {
                    tvGoodsSize.setVisibility(View.GONE);
                } else {
                    tvGoodsSize.setVisibility(View.VISIBLE);
                    tvGoodsSize.setText(String.format("规格：%s", orderEvaluateBean.getSku()));
                }
            }
        }

        // If the static Bimp bitmap list still holds images from an earlier use, every picture
        // list is emptied so this review starts with no pictures.
        bitmaps = Bimp.bmp;
        if (Bimp.bmp.size() != 0)
            clearImage();

        Debug.e(TAG, "--------开始=" + Bimp.bmp.size());

        // The adapter is given selectFilePath itself, so removals done in onRemovePic show after
        // notifyDataSetChanged without rebuilding the adapter.
        mAdapter = new EvaluationPicAdapter(this, selectFilePath);
        mPicRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mPicRecyclerView.addItemDecoration(new GridDividerItemDecoration(mContext, DensityUtil.dp2px(10), R.color.white));
        mPicRecyclerView.setFocusable(false);
        mPicRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnEditorPicListener(this);

        // On a message with what == 1, the grid replaces the add-picture icon if Bimp holds
        // bitmaps, and the grid is refreshed; returning false leaves the message unmarked as
        // handled.
        handler = new WeakHandler((Handler.Callback) msg -> {
            if (msg.what == 1) {
                if (Bimp.bmp.size() > 0) {
                    showiconIv.setVisibility(View.GONE);
                    mPicRecyclerView.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
            }
            return false;
        });


        //推广广告
        mBaseRecyclerAdapter = new BaseRecyclerAdapter(null, this);
        // Page type 2 is passed to the shared component adapter; it starts with no data until
        // getAdData delivers items.
        mBaseRecyclerAdapter.setPageType(2);
        mAdvertiseRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdvertiseRecyclerView.setAdapter(mBaseRecyclerAdapter);
        getAdData();


        // Each rating bar updates only its own description label; the ratings themselves are read
        // again at submit time.
        goodsRatingBar.setOnRatingBarChangeListener((ratingBar, v, b) -> ratingScoreDes(v, tvGoodsRatingBarDes));
        logisticsRatingBar.setOnRatingBarChangeListener((ratingBar, v, b) -> ratingScoreDes(v, tvLogisticsRatingBarDes));
        serverRatingBar.setOnRatingBarChangeListener((ratingBar, v, b) -> ratingScoreDes(v, tvServerRatingBarDes));

    }

    /**
     * Only whole-star values 0 to 5 change the text; any other value, such as 2.5, leaves the
     * previous description in place.
     */
    private void ratingScoreDes(float v, TextView ratingScoreDesTv) {
        if (v == 0.0f) {
            ratingScoreDesTv.setText("请选择星级");
        } else if (v == 1.0f) {
            ratingScoreDesTv.setText("非常差");
        } else if (v == 2.0f) {
            ratingScoreDesTv.setText("差");
        } else if (v == 3.0f) {
            ratingScoreDesTv.setText("一般");
        } else if (v == 4.0f) {
            ratingScoreDesTv.setText("好");
        } else if (v == 5.0f) {
            ratingScoreDesTv.setText("非常好");
        }
    }

    /**
     * 获取推广广告数据
     */
    private void getAdData() {
        // Requests page 1 with 10 items for the current customer; an error code is ignored, so the
        // promotion list simply stays empty.
        RequestApi.getInstance().getNewPointExchaneList("" + Constants.getCustomerId(), 1, 10, new StandardCallback(EvaluateDetailActivity.this, true, false) {
            @Override
            public void onResult(BaseAnalysis bA) throws Exception {

                // The response's "homeDataList" string is parsed into display beans; an empty
                // result clears the adapter with null rather than leaving stale items.
                CustomDataManager mCustomDataManager = new CustomDataManager(EvaluateDetailActivity.this, new CustomDataCallback() {
                    @Override
                    public void requestSuccess(List<BaseDataBean> dataBeans) {
                        if (!ListUtils.isEmpty(dataBeans)) {
                            mBaseRecyclerAdapter.setNewData(dataBeans);
                        } else {
                            mBaseRecyclerAdapter.setNewData(null);
                        }
                    }

                    @Override
                    public void requestSuccess(boolean refreshData, List<BaseDataBean> dataBeans) {

                    }

                    @Override
                    public void requestError() {

                    }
                });
                mCustomDataManager.parseViewData(bA.getStringFromResult("homeDataList"), "0");
            }

            @Override
            public void onError(BaseAnalysis analysis) {
                super.onError(analysis);
            }

            @Override
            public void onError(int errorType) {
            }
        });
    }

    public void setListener() {
        // The limit check runs after each edit, but it measures temp, the snapshot saved in
        // beforeTextChanged.
        inputTitleEt.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            /**
             * 输入之后的动作
             */
            public void afterTextChanged(Editable s) {

                // For example, a 503-character snapshot shows a toast saying 3 characters over and
                // blocks commit until a later edit brings it to 500 or fewer.
                if (temp.length() > 500) {
                    ToastUtil.showToast(getApplicationContext(),
                            "最多只能输入500个汉字,已超出"
                                    + (temp.length() - 500) + "字");
                    isWolder = true;
                } else {
                    isWolder = false;
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }
        });

    }


    private void uploadImage(Bitmap bitmap) {
        Constants.getCustomer();
        // The upload key joins the customer's mobile number, the current time in milliseconds and
        // a fixed suffix, so two uploads from the same user differ by timestamp.
        String key = Constants.cust.getMobile() + "_" + System.currentTimeMillis() + "_self_photo.jpg";
        getPresenter().postEasyPostImageTwoUrl(ImageTransfer.bitmap2String(bitmap, 75), key);
    }

    private void uploadImage(LocalMedia media) {
        Constants.getCustomer();
        String mobile = Constants.cust.getMobile();
        String key = "";
        // The key's extension follows the media MIME type: ".mp4" for any type containing "video",
        // ".jpg" for everything else.
        if (media.getMimeType().contains("video")) {
            key = mobile + "_" + System.currentTimeMillis() + "_self_video" + ".mp4";
        } else {
            key = mobile + "_" + System.currentTimeMillis() + "_self_photo" + ".jpg";
        }
        // The file at the media path is sent as Base64 text; the result comes back through
        // postEasyPostImageTwoUrlSuccess or postEasyPostImageTwoUrlFail.
        getPresenter().postEasyPostImageTwoUrl(ImageTransfer.file2Base64(media.getPath()), key);
    }

    @Override
    public void postEasyPostImageTwoUrlSuccess(BaseAnalysis baseAnalysis) {
        Log.i("654654", "kkk" + new Gson().toJson(baseAnalysis));
        // A failed response only shows a toast and does not count toward uploadImageCount, so the
        // review is not submitted until the user commits again, which restarts every upload.
        if (baseAnalysis.success()) {
            try {
                // Backslashes are stripped from the returned "all" value before it is stored as
                // the picture URL.
                urlList.add(baseAnalysis.getStringFromResult("all").replace("\\", ""));
                uploadImageCount++;
                // Submission waits until successes equal the number of selected files; for
                // example, with 3 files the third success joins the URLs as "a,b,c" with no
                // trailing comma.
                if (uploadImageCount == selectFilePath.size()) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < urlList.size(); i++) {
                        sb.append(urlList.get(i));
                        if (i != urlList.size() - 1) {
                            sb.append(",");
                        }
                    }
                    String picUrls = sb.toString();

                    submitEvaluate(orderEvaluateBean.getLocalItemId(), orderEvaluateBean.getItemOrderId(), orderEvaluateBean.getEvaluationContent()
                            , picUrls);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            showToast("上传图片失败，请重试");
        }
    }

    /**
     * 提交评价
     */
    private void submitEvaluate(String itemId, String itemOrderId, String commentValue, String picUrl) {
        // Ratings are cast to int, so a 4.5-star rating is sent as "4"; the hide-name flag is sent
        // as "1" or "0".
        getPresenter().submitItemEvaluation(itemId, itemOrderId, commentValue, picUrl,
                String.valueOf((int) goodsRatingBar.getRating()),//goodStar
                String.valueOf((int) logisticsRatingBar.getRating()),
                String.valueOf((int) serverRatingBar.getRating()),
                String.valueOf(isHideName ? 1 : 0));
        // The picture lists are cleared right after the request is made, so the adapter's list is
        // empty by the time the result arrives.
        clearImage();
    }

    @Override
    public void postEasyPostImageTwoUrlFail(String msg) {
        showToast(msg);
    }

    @Override
    public void submitItemEvaluationSuccess(String itemOrderCode) {
        // Success and failure both broadcast the item order code and close the screen, so a
        // listener can refresh its list in either case.
        postRefreshEvaluateList(itemOrderCode);
        showToast("评论成功！");
    }

    @Override
    public void submitItemEvaluationFail(String itemOrderCode, String msg) {
        showToast(msg);
        postRefreshEvaluateList(itemOrderCode);
    }

    @Override
    public void onRemovePic(int pos) {
        // Removes the media at the adapter position from the shared list; the adapter sees the
        // change because it holds the same list.
        selectFilePath.remove(pos);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddPic() {
        selectPhoto();
    }

    /**
     * Posts the event before finishAnimation, so subscribers learn which order code changed as
     * this screen closes.
     */
    private void postRefreshEvaluateList(String code) {
        EvaluateMessageEvent evaluateMessageEvent = new EvaluateMessageEvent();
        evaluateMessageEvent.setCode(code);
        EventBus.getDefault().post(evaluateMessageEvent);
        finishAnimation();
    }

    /**
     * Empties the static Bimp lists, the static bmpList and this screen's own lists; the size
     * checks only skip clearing lists that are already empty.
     */
    private void clearImage() {
        if (Bimp.bmp.size() > 0) {
            Bimp.bmp.clear();
        }
        if (Bimp.drr.size() > 0) {
            Bimp.drr.clear();
        }
        if (Bimp.bmpCamera.size() > 0) {
            Bimp.bmpCamera.clear();
        }
        if (comparisonMap.size() > 0) {
            comparisonMap.clear();
        }
        if (bmpList.size() > 0) {
            bmpList.clear();
        }
        if (selectFilePath.size() > 0) {
            selectFilePath.clear();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back closes the screen and drops all picked pictures; returning false does not
                // consume the key event.
                isBack = true;
                finishAnimation();
                clearImage();
                break;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Debug.e(TAG, "--------requestCode=" + requestCode + ";resultCode=" + resultCode);
        switch (requestCode) {
            case TAKE_PICTURE:
                // A camera result is kept only when the result is RESULT_OK (-1) and Bimp.drr
                // holds fewer than 6 paths.
                if (Bimp.drr.size() < 6 && resultCode == -1) {
                    Bimp.drr.add(path);
                }
                break;

            case ADD_ICON:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (Bimp.bmp.size() > 0) {
                    showiconIv.setVisibility(View.GONE);
                    mPicRecyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case PictureConfig.CHOOSE_REQUEST: {
                // The selector returns the complete current selection, because selectPhoto passes
                // the existing list in, so replacing rather than appending avoids duplicates.
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia localMedia : list) {
                    Log.i("4654564", "原图---->" + localMedia.getPath() + "   type:" + localMedia.getMimeType());
                }
                // Picked media replace the contents of selectFilePath. This list is the one the adapter
                // shows and the one commit uploads.
                selectFilePath.clear();
                selectFilePath.addAll(list);
                Log.i("4654564", "onActivityResult: " + selectFilePath.size());
                // The adapter is handed the same list again and then redrawn; the grid replaces
                // the add icon only when something was picked.
                mAdapter.setResults(selectFilePath);
                mAdapter.notifyDataSetChanged();
                if (selectFilePath.size() > 0) {
                    showiconIv.setVisibility(View.GONE);
                    mPicRecyclerView.setVisibility(View.VISIBLE);
                }
                break;
            }

        }
    }


    @OnClick({R.id.toolbar_iv_left, R.id.tvCommit, R.id.iv_showicon, R.id.tvHideName})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_iv_left:
                clearImage();
                finishAnimation();
                break;
            case R.id.iv_showicon:
                selectPhoto();
                break;
            case R.id.tvCommit:
                // Upload state is reset first so counts and URLs left over from an earlier, partly
                // failed commit do not join this round.
                if (!fastClickAvoider.isFastClick()) {
                    uploadImageCount = 0;
                    urlList.clear();
                    MobclickAgent.onEvent(this, "EvaluateAddViewEvent");
                    title = inputTitleEt.getText().toString().trim();
                    int length = title.length();
                    // Empty or whitespace-only input is replaced with a fixed default text, so the
                    // review is never sent without content.
                    if (StringUtils.isEmpty(title)) {
                        orderEvaluateBean.setEvaluationContent("宝贝不错呦！");
                    } else {
                        orderEvaluateBean.setEvaluationContent(title);
                    }
                    if (isWolder) {
                        showToast("最多只能输入500个汉字,已超出" + (length - 500) + "字");
                        return;
                    } else {
                        // All uploads start at once; submission happens later in
                        // postEasyPostImageTwoUrlSuccess, so this branch returns without
                        // submitting.
                        if (selectFilePath.size() > 0) {
                            for (int x = 0; x < selectFilePath.size(); x++) {
                                uploadImage(selectFilePath.get(x));
                            }
                            return;
                        }
                        // With no pictures selected, the review is submitted directly with an
                        // empty picture string.
                        submitEvaluate(orderEvaluateBean.getLocalItemId(), orderEvaluateBean.getItemOrderId(), orderEvaluateBean.getEvaluationContent(), "");
                    }
                }
                break;
            case R.id.tvHideName:
                // The check-mark icon is swapped to match the new state, which submitEvaluate
                // reads.
                isHideName = !isHideName;
                if (isHideName) {
                    tvHideName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_choose, 0, 0, 0);
                } else {
                    tvHideName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_choose_no, 0, 0, 0);
                }
                break;
        }
    }

    private void selectPhoto() {
        // Opens the image gallery for one to five picks, with a camera button and no crop or
        // compression; passing selectFilePath keeps earlier picks checked, and the result arrives
        // in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)// 主题样式设置
                .maxSelectNum(5)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectFilePath)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code

    }

    /**
     * Carries the item order code to EventBus subscribers after a submit attempt; it is an inner
     * class, so each instance holds a reference to this activity.
     */
    public class EvaluateMessageEvent {
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
