/*
 * A FrameLayout header for a bargain product detail page: setUIData takes a ProDetailBean and
 * fills an image or video banner pager, the prices and label, a start time or countdown,
 * cross-border tax tips and an estimated-income area. When the bean has a video URL the pager uses
 * BannerVideoImageAdapter with a new VideoLayout; otherwise it uses BannerAdapter. The page
 * listener added in the constructor reads mProDetailBean and the adapter of the chosen path, so
 * setUIData must run with non-null data before any page change. Video playback is started, paused
 * and resumed through mVideoLayout from the page listener, the play icon, the cover image and the
 * volume keys.
 */
package app.zalletix.view.bargain.product;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.BannerAdapter;
import app.zalletix.view.BannerVideoImageAdapter;
import app.zalletix.view.product.productList.NewNationalPavilionActivity;
import app.zalletix.view.video.OnCoverImageClickListener;
import app.zalletix.view.video.VideoLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pili.pldroid.player.PlayerState;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.dialog.CommentTipDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BarginProHeadUI extends FrameLayout {
    //轮播banner
    @BindView(R.id.bargin_detail_banner_rl)
    RelativeLayout barginDetailBannerRl;
    @BindView(R.id.bargin_detail_img_vp)
    ViewPager barginDetailImgVp;
    @BindView(R.id.bargin_img_page_tv)
    TextView barginImgPageTv;
    @BindView(R.id.id_video_pro_detail)      //视频
    ImageView proDetailVideoView;
    //跨境
    @BindView(R.id.flag_icon_iv)
    ImageView flagIconIv;
    @BindView(R.id.country_name_tv)
    TextView countryNameTv;
    @BindView(R.id.cross_border_tips_ll)
    LinearLayout crossBorderTipsLl;
    @BindView(R.id.cross_border_info_tips_two_tv)
    TextView crossBorderInfoTipsTwoTv;
    @BindView(R.id.cross_border_info_tips_tv)
    TextView crossBorderInfoTipsTv;
    //倒计时
    @BindView(R.id.barginTimeCountView)
    BarginTimeCountView barginTimeCountView;
    //描述区域
    @BindView(R.id.tv_bargin_start_time)
    TextView tvBarginStartTime;
    @BindView(R.id.tv_bargin_num)
    TextView tvBarginNum;
    @BindView(R.id.tv_bargin_value)
    TextView tvBarginValue;
    @BindView(R.id.tv_bargin_price)
    TextView tvBarginPrice;
    @BindView(R.id.tv_bargin_member_price)
    TextView tvBarginMemberPrice;
    @BindView(R.id.tv_bargin_describe)
    TextView tvBarginDescribe;
    @BindView(R.id.tv_bargin_title)
    TextView tvBarginTitle;
    @BindView(R.id.tv_bargin_label)
    TextView tvBarginLabel;
    //预计收益
    @BindView(R.id.rl_income)
    RelativeLayout rlIncome;
    @BindView(R.id.tv_income_hint)
    TextView tvIncomeHint;
    @BindView(R.id.tv_income_price)
    TextView tvIncomePrice;
    @BindView(R.id.tv_income_percent)
    TextView tvIncomePercent;
    @BindView(R.id.tv_income_close)
    TextView tvIncomeClose;
    @BindView(R.id.btn_share)
    Button btnShare;
    /**
     * Kept from the constructor and used for sizes, adapters, the dialog and starting activities.
     */
    private Context context;
    /**
     * Null until setUIData gets non-null data; a later null call keeps the previous value. onClick
     * checks it for null, but the page listener reads it without a check.
     */
    private ProDetailBean mProDetailBean;
    /**
     * Created only on the video path of showBannerPager, so the null checks around it mean "no
     * video".
     */
    private VideoLayout mVideoLayout;
    /**
     * Built on the first tap of the income hint and reused after that.
     */
    private CommentTipDialog mCommissionIntroDialog;
    /**
     * Set only on the video path; the page listener and getBannerVideoAdapter rely on it being set
     * when the bean has a video URL.
     */
    private BannerVideoImageAdapter bannerVideoAdapter;
    private BannerAdapter bannerAdapter;
    /**
     * The main picture is always first, followed by the extra pictures that differ from it.
     */
    private ArrayList<BaseModel> banners;


    public BarginProHeadUI(Context context) {
        this(context, null);
    }

    public BarginProHeadUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated into this view and bound before setListener runs, so the bound views
     * are non-null when the listener is attached.
     */
    public BarginProHeadUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.layout_bargin_pro_head_ui, this);
        ButterKnife.bind(this, this);
        // The banner box gets a height equal to the display width.
        ViewGroup.LayoutParams imgLp = barginDetailBannerRl.getLayoutParams();
        imgLp.height = DimensUtil.getDisplayWidth(context);
        barginDetailBannerRl.setLayoutParams(imgLp);
        setListener();
    }

    /**
     * Returns null when the current product has no video.
     */
    public VideoLayout getVideoLayout() {
        return mVideoLayout;
    }

    public ArrayList<BaseModel> getBanners() {
        return banners;
    }

    public ViewPager getBarginDetailImgVp() {
        return barginDetailImgVp;
    }

    public BannerVideoImageAdapter getBannerVideoAdapter() {
        return bannerVideoAdapter;
    }

    /**
     * Only onPageSelected does work; the other two callbacks are empty.
     */
    private void setListener() {
        barginDetailImgVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On the video path page 0 holds the video, so it gets its own handling.
                if (StringUtils.notBank(mProDetailBean.getVideoUrl())) {
                    bannerVideoAdapter.setCurrentposition(position);
                    // Returning to the video page resumes a paused video. The counter and play
                    // icon stay visible only when there is no player or it is idle, so they don't
                    // cover a playing video.
                    if (position == 0) {
                        if (mVideoLayout != null) {
                            PlayerState playerState = mVideoLayout.getPlayerState();
                            if (playerState == PlayerState.PAUSED) {
                                mVideoLayout.restartCurVideoView();
                            }
                        }
                        if (mVideoLayout == null || mVideoLayout.getPlayerState() == PlayerState.IDLE) {
                            // Positions are 0-based, so selecting index 2 shows "3/" followed by
                            // the adapter count.
                            barginImgPageTv.setText((position + 1) + "/" + bannerVideoAdapter.getCount());
                            barginImgPageTv.setVisibility(VISIBLE);
                            proDetailVideoView.setVisibility(VISIBLE);
                        } else {
                            barginImgPageTv.setVisibility(GONE);
                            proDetailVideoView.setVisibility(GONE);
                        }
                    } else {
                        // Leaving the video page hides the play icon and pauses a playing video,
                        // so sound does not continue behind an image.
                        proDetailVideoView.setVisibility(GONE);
                        if (mVideoLayout != null) {
                            PlayerState playerState = mVideoLayout.getPlayerState();
                            if (playerState == PlayerState.PLAYING) {
                                mVideoLayout.pauseCurVideoView();
                            }
                        }
                        barginImgPageTv.setText((position + 1) + "/" + bannerVideoAdapter.getCount());
                        barginImgPageTv.setVisibility(VISIBLE);
                    }

                } else {
                    // On the image-only path only the counter text changes; its visibility is left
                    // as it is.
                    barginImgPageTv.setText((position + 1) + "/" + bannerAdapter.getCount());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * The view is hidden first, so null data leaves it hidden while the earlier bean and adapters
     * stay in place.
     */
    public void setUIData(ProDetailBean data) {
        setVisibility(GONE);
        if (data == null) {
            return;
        }
        this.mProDetailBean = data;
        setVisibility(VISIBLE);
        showBannerPager(data);
        // The start time shows only when it is non-empty and checkTime finds it still ahead of the
        // server time.
        tvBarginStartTime.setVisibility(StringUtils.isEmpty(data.getBargainStartTime()) ? GONE : checkTime(data) ? VISIBLE : GONE);
        tvBarginDescribe.setVisibility(StringUtils.isEmpty(data.getSellPointTips()) ? GONE : VISIBLE);
        tvBarginLabel.setVisibility(StringUtils.isEmpty(data.getBargainLabel()) ? GONE : VISIBLE); //是否展示标签
        // setFlags replaces all paint flags, so only strike-through and anti-aliasing remain on
        // the original price.
        tvBarginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线
        //判断是否展示原价
        checkPriceandMemberPrice(data.getBargainPrice(), data.getPrice());
        //特惠价
        String s = "¥" + data.getBargainPrice();
        // The size span runs from index 1, just after the currency sign, to just past the dot. For
        // "¥19.90" that is indices 1 to 4, covering "19.", so "90" keeps its default size; without
        // a dot it runs to the end.
        if (s.contains(".")) {
            SpannableStringBuilder gotoCtStyle1 = SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(s), DimensUtil.dpToPixels(context, 24), 1, s.indexOf(".") + 1);
            tvBarginMemberPrice.setText(gotoCtStyle1);
        } else {
            SpannableStringBuilder gotoCtStyle1 = SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(s), DimensUtil.dpToPixels(context, 24), 1, s.length());
            tvBarginMemberPrice.setText(gotoCtStyle1);
        }
        String defaultTag = "";
        // The free-order bargain type gets its own default tag; other types choose between two
        // tags by isBottomPrice.
        if (BaseParser.parseInt(data.getBargainType()) == BarginProDetailActivity.BARGIN_FREE_TYPE) {
            defaultTag = "助力免单";
        } else {
            defaultTag = data.isBottomPrice() ? "砍后价" : "最低砍后价";
        }
        // A non-empty label from the bean always wins over the default tag.
        StringUtils.setText(tvBarginLabel, StringUtils.isEmpty(data.getBargainLabel()) ? defaultTag : data.getBargainLabel());//显示标签类型默认类型
        StringUtils.setText(tvBarginTitle, data.getTitle());
        StringUtils.setText(tvBarginTitle, data.getTitle());
        StringUtils.setText(tvBarginDescribe, data.getSellPointTips());
        // The start-time text is set even when the view is hidden.
        StringUtils.setText(tvBarginStartTime, String.format("开始时间\n%s", data.getBargainStartTime()));
        //开始时间未到时不启动倒计时
        if (StringUtils.isEmpty(data.getBargainStartTime()) || !checkTime(data)) {
            barginTimeCountView.setTimeData(data);
        }
        //判断是否跨境
        if (BaseParser.parseInt(data.getBargainType()) == 2 && BaseParser.parseDouble(data.getBargainPrice()) != 0) {
            setCrossBorderData(data);
        }

        //设置收益因子
        rlIncome.setVisibility(BaseParser.parseInt(mProDetailBean.getCommissionShowMode()) == 0 ? View.GONE : View.VISIBLE);
        tvIncomeHint.setVisibility(BaseParser.parseInt(mProDetailBean.getCommissionShowMode()) == 1 ? View.VISIBLE : View.GONE);
        tvIncomePrice.setVisibility(BaseParser.parseInt(mProDetailBean.getCommissionShowMode()) == 1 ? View.VISIBLE : View.GONE);
        tvIncomePercent.setVisibility(BaseParser.parseInt(mProDetailBean.getCommissionShowMode()) == 1 ? View.VISIBLE : View.GONE);
        tvIncomeClose.setVisibility(BaseParser.parseInt(mProDetailBean.getCommissionShowMode()) == 2 ? View.VISIBLE : View.GONE);
        StringUtils.setText(tvIncomeClose, mProDetailBean.getCommissionTips());
        if (!StringUtils.isEmpty(mProDetailBean.getCommissionTips())) {
            // The tip is split at the first full-width parenthesis and the parenthesis is added
            // back to the second part. "¥5.20（10%）" gives "¥5.20" and "（10%）".
            if (mProDetailBean.getCommissionTips().contains("（")) {
                String[] splitStr = mProDetailBean.getCommissionTips().split("（");
                StringUtils.setText(tvIncomePrice, splitStr[0]);
                StringUtils.setText(tvIncomePercent, "（" + splitStr[1]);
            } else {
                StringUtils.setText(tvIncomePrice, mProDetailBean.getCommissionTips());
            }
        }
        //分享
        btnShare.setText(BaseParser.parseInt(data.getCommissionShowMode()) == 1 ? "分享赚" : "回到归属店");
    }

    /**
     * Trade type 0 hides the tips box. For other types nothing changes unless the tax tips are
     * non-empty.
     */
    private void setCrossBorderData(ProDetailBean data) {
        if (data.getItemTradeType() == 0) {
            crossBorderTipsLl.setVisibility(GONE);
        } else {
            if (!StringUtils.isEmpty(data.getItemTaxTips())) {
                if (!StringUtils.isEmpty(data.getFlagIconUrl()))
                    WelreVioImageLoader.getInstance().loadImage(data.getFlagIconUrl(), R.drawable.ic_no_picture, flagIconIv);

                if (!StringUtils.isEmpty(data.getCountry())) {
                    StringUtils.setText(countryNameTv, data.getCountry());
                    // Country names longer than 6 characters switch to the second tips view. One
                    // of the two views is visible whenever the tips are non-empty.
                    if (data.getCountry().length() > 6) {
                        crossBorderInfoTipsTwoTv.setVisibility(VISIBLE);
                        crossBorderInfoTipsTv.setVisibility(GONE);
                    } else {
                        crossBorderInfoTipsTwoTv.setVisibility(GONE);
                        crossBorderInfoTipsTv.setVisibility(VISIBLE);
                    }
                } else {
                    crossBorderInfoTipsTwoTv.setVisibility(GONE);
                    crossBorderInfoTipsTv.setVisibility(VISIBLE);
                }
                crossBorderTipsLl.setVisibility(VISIBLE);
                // A tax fee that parses above zero is highlighted inside the tip text; otherwise
                // both views get the plain tip.
                if (BaseParser.parseDouble(0, data.getTaxFee()) > 0) {
                    taxFreeInfo(data.getItemTaxTips(), data.getTaxFee());
                } else {
                    StringUtils.setText(crossBorderInfoTipsTv, data.getItemTaxTips());
                    StringUtils.setText(crossBorderInfoTipsTwoTv, data.getItemTaxTips());
                }
            }
        }
    }

    /**
     * Looks for the first place the fee text appears in the tip, and both tips views get the same
     * styled text.
     */
    private void taxFreeInfo(String itemTaxTips, String taxFee) {
        String text = itemTaxTips;
        int position = text.indexOf(taxFee); //初始化开始的高亮
        if (position != -1) {
            // The end is one past the fee text, capped at the text length, so the character after
            // the fee is highlighted too when there is one.
            // For "税费12.5元" with fee "12.5", position 2 and end 7 cover "12.5元".
            int positionEnd = Math.min(position + taxFee.length() + 1, text.length());
            SpannableStringBuilder style = SpannableStringUtil.getColoredText(text, getResources().getColor(R.color.main_color), position, positionEnd);
            crossBorderInfoTipsTv.setText(style);
            crossBorderInfoTipsTwoTv.setText(style);
        } else {
            StringUtils.setText(crossBorderInfoTipsTv, itemTaxTips);
            StringUtils.setText(crossBorderInfoTipsTwoTv, itemTaxTips);
        }
    }

    /**
     * Rebuilds the banner list and adapter on each call. Copies of the main picture are skipped,
     * but repeats among the extras are kept: main "a" with extras ["a","b","b"] gives
     * ["a","b","b"].
     */
    private void showBannerPager(ProDetailBean data) {
        String[] picsPathList = data.getPicsPathList();
        banners = new ArrayList<>();
        BaseModel baseModelMain = new BaseModel();
        baseModelMain.setPicUrl(data.getPicUrl());
        banners.add(baseModelMain);
        if (!(picsPathList == null || picsPathList.length <= 0)) {
            for (int i = 0; i < picsPathList.length; i++) {
                if (!StringUtils.isEquals(picsPathList[i], data.getPicUrl())) {
                    BaseModel baseModel = new BaseModel();
                    baseModel.setPicUrl(picsPathList[i]);
                    banners.add(baseModel);
                }
            }
        }
        int displayWidth = DimensUtil.getDisplayWidth(context);
        // The video path creates a new VideoLayout on each call and sets the counter from the
        // banner list size.
        if (StringUtils.notBank(data.getVideoUrl())) {
            mVideoLayout = new VideoLayout(context);
            proDetailVideoView.setVisibility(VISIBLE);
            barginImgPageTv.setText("1/" + banners.size());
            setVideoViewClick();
            mVideoLayout.setOnCoverImageClickListener(new OnCoverImageClickListener() {
                @Override
                public void onCoverImageClickListener() {
                    coverImageClick();
                }
            });
            bannerVideoAdapter = new BannerVideoImageAdapter(context, banners, displayWidth, ImageView.ScaleType.FIT_CENTER, 1, R.drawable.ic_default_pro_bg, data.getVideoUrl(), mVideoLayout);
            barginDetailImgVp.setAdapter(bannerVideoAdapter);
            // Playback starts right away, which hides the play icon and counter just made visible
            // above.
            coverImageClick();
        } else {
            // Without a video the counter starts at "1/" plus the adapter count.
            bannerAdapter = new BannerAdapter(context, banners, displayWidth, ImageView.ScaleType.FIT_CENTER, 1, R.drawable.ic_default_pro_bg);
            barginDetailImgVp.setAdapter(bannerAdapter);
            barginImgPageTv.setText("1/" + bannerAdapter.getCount());
        }
    }

    /**
     * A tap on the play icon goes through the same start as a tap on the video cover.
     */
    private void setVideoViewClick() {
        if (proDetailVideoView != null) {
            proDetailVideoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    coverImageClick();
                }
            });
        }
    }

    /**
     * Returns true only when the start time is strictly after the server time, both read as
     * "yyyy-MM-dd HH:mm:ss". A start one minute ahead gives a difference of 60000 ms and true; a
     * parse failure leaves the difference at 0 and gives false.
     */
    private boolean checkTime(ProDetailBean data) {
        boolean isRight = false;
        long timeDifference = 0;
        try {
            if (StringUtils.isEmpty(data.getBargainStartTime())) {
                return isRight;
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date startTime = sdf.parse(data.getBargainStartTime());
            Date currentTime = sdf.parse(data.getServerTime());
            timeDifference = startTime.getTime() - currentTime.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (timeDifference > 0)
            isRight = true;

        return isRight;
    }

    /**
     * Does nothing when there is no video; otherwise it starts playback and hides the overlays.
     */
    private void coverImageClick() {
        if (mVideoLayout != null) {
            mVideoLayout.startCurVideoView();
            proDetailVideoView.setVisibility(GONE);
            barginImgPageTv.setVisibility(GONE);
        }
    }

    /**
     * 判断是否展示划线价
     *
     * @param bargainPrice
     * @param price
     */
    private void checkPriceandMemberPrice(String bargainPrice, String price) {
        if (StringUtils.isEmpty(price)) {
            tvBarginPrice.setVisibility(GONE);
            return;
        }
        if (!StringUtils.isEquals(bargainPrice, price)) {
            tvBarginPrice.setVisibility(VISIBLE);
            if (price.contains("~")) {
                String[] s = price.split("~");
                StringUtils.setText(tvBarginPrice, "¥" + s[0] + " - " + "¥" + s[1]);
            } else {
                StringUtils.setText(tvBarginPrice, "¥" + price);
            }
        } else {
            tvBarginPrice.setVisibility(GONE);
        }
    }

    /**
     * Volume keys also change the video's sound, and every key event is still passed to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                changeVoice();
                break;

        }
        return super.onKeyDown(keyCode, event);
    }

    public void changeVoice() {
        if (mVideoLayout != null) {
            mVideoLayout.changeVoice();
        }
    }

    /**
     * A tap on the flag or the country name opens the country pavilion with the current store id
     * and the product's country id. A null bean, or a country id that is empty or "0", does
     * nothing.
     */
    @OnClick({R.id.tv_income_hint, R.id.flag_icon_iv, R.id.country_name_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flag_icon_iv:
            case R.id.country_name_tv:
                if (mProDetailBean == null) {
                    return;
                }
                if (StringUtils.isEmpty(mProDetailBean.getCountryId()) || TextUtils.equals("0", mProDetailBean.getCountryId())) {
                    return;
                }
                context.startActivity(new Intent(context, NewNationalPavilionActivity.class)
                        .putExtra("storeId", String.valueOf(SysHelper.getCurrentStoreId(context)))
                        .putExtra("CountryId", mProDetailBean.getCountryId()));
                break;
            case R.id.tv_income_hint:
                showTipsDialog();
                break;
        }
    }

    /**
     * The dialog's button only dismisses it, so the same instance is shown again on the next tap.
     */
    private void showTipsDialog() {
        if (mCommissionIntroDialog == null) {
            mCommissionIntroDialog = new CommentTipDialog(context, 1);
            mCommissionIntroDialog.setOkStr("我知道了");
            mCommissionIntroDialog.setDialogTitle("预计收益是根据您当前享受的最优价佣金比例计算，实际收益的计算会以订单最终成交金额为准");
            mCommissionIntroDialog.setOnCommonDialogClickListener(new CommentTipDialog.OnCommonDialogClickListener() {
                @Override
                public void commonDialogClick(View v) {
                    mCommissionIntroDialog.dismiss();
                }
            });
        }

        mCommissionIntroDialog.show();
    }

    /**
     * Stops the countdown view's timer.
     */
    public void cancelCountDown() {
        barginTimeCountView.cancel();
    }
}
