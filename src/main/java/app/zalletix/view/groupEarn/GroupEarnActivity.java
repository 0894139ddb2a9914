/*
 * Runs the group-buy screen: three swipeable tabs of fragments sit under a header with a sponsor's
 * avatar and member list, a new-user award panel, and a free-group-card countdown. Three
 * presenters feed the header through callbacks. SponDetailPresenter (from the MVP base) supplies
 * the sponsor, NewUserEarnPresent supplies the award, benefit, WeChat-auth and free-card results,
 * and TodaySharePresenter supplies the share content. Claiming a benefit leads to a WeChat auth
 * dialog, an auth-success dialog or a share-template award dialog. WeChat results return as an
 * EventBus WeChatAuthEvent, and the showMp and isAuth fields carry state between these steps.
 */
package app.zalletix.view.groupEarn;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.core.Constants;
import app.zalletix.model.event.WeChatAuthEvent;
import app.zalletix.model.javabean.groupEarn.BenefitsBean;
import app.zalletix.model.javabean.groupEarn.NewUserAwardBean;
import app.zalletix.model.javabean.groupEarn.ReceiveFreeGroupCardBean;
import app.zalletix.model.javabean.groupEarn.ShareTemplate;
import app.zalletix.model.javabean.groupEarn.SponDetailBean;
import app.zalletix.model.javabean.groupEarn.TodayShareInfo;
import app.zalletix.utils.CountDownUtil;
import app.zalletix.utils.RecycleSpaceDecoration;
import app.zalletix.utils.share.ShareUtil;
import app.zalletix.view.commission.NewMyCommissionActivity;
import app.zalletix.view.productDetail.widget.UPMarqueeView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.BaseAnalysis;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Implements the view contracts of all three presenters and both dialog callbacks, so every
 * asynchronous result and dialog action comes back to this one object.
 */
public class GroupEarnActivity extends LdyBaseMvpActivity<SponDetailContract.View, SponDetailPresenter> implements SponDetailContract.View, NewUserEarnContract,
        TodayShareContract, WeChatAuthSuccessDialog.IReceiveCallback, WeChatAuthDialog.IWeChatAuthCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.lnTopView)
    LinearLayout lnTopView;
    @BindView(R.id.ivSponsorAvatar)
    CircleImageView ivSponsorAvatar;
    @BindView(R.id.rvEarnView)
    RecyclerView rvEarnView;
    @BindView(R.id.marqueeView)
    UPMarqueeView marqueeView;
    @BindView(R.id.lnNewUserAward)
    LinearLayout lnNewUserAward;
    @BindView(R.id.tvBdDay)
    TextView tvBdDay;
    @BindView(R.id.tvEarnCount)
    TextView tvEarnCount;
    @BindView(R.id.rvProductContent)
    RecyclerView rvProductContent;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.flFreeGroupCard)
    FrameLayout flFreeGroupCard;
    @BindView(R.id.tvCardCount)
    TextView tvCardCount;
    @BindView(R.id.tvCountDownTimer)
    TextView tvCountDownTimer;

    /**
     * Tab index from the "pageValue" extra, default 0. It picks the starting tab and is checked
     * again when share info arrives.
     */
    private int pageValue;
    private NewUserEarnPresent newUserEarnPresent;
    private NewUserEarnAwardAdapter newUserEarnAwardAdapter;
    /**
     * Null until TodaySharePresenter responds. While null, the share click returns early and
     * onPageChange keeps the share icon hidden.
     */
    private TodayShareInfo todayShareInfo;
    /**
     * Taken from gifView in onCreateMvp. It is started in onResume, stopped in onStop and recycled
     * in onDestroy.
     */
    private GifDrawable gifDrawable;
    private WeChatAuthSuccessDialog weChatAuthSuccessDialog;
    private WeChatAuthDialog weChatAuthDialog;
    /**
     * Last "showMp" value from receiveBenefitsSuccess. "1" means the auth-success dialog is shown
     * instead of fetching a share template, a rule applied in three callbacks.
     */
    private String showMp;
    /**
     * One instance reused for the whole screen. startCountDownTimer cancels it first, so a new
     * free-card result replaces the running countdown rather than adding a second one.
     */
    private final CountDownUtil countDownUtil = new CountDownUtil();
    /**
     * True from the moment an auth code is sent until the presenter reports success or failure.
     * While true, onMessageEvent ignores further WeChat events.
     */
    private boolean isAuth;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_group_earn;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(toolbar, "不白拼");
        toolbarRightIv.setImageResource(R.drawable.ic_title_share);
        boolean isHomeShowMore = getIntent().getBooleanExtra("isHomeShowMore", false);
        pageValue = getIntent().getIntExtra("pageValue", 0);
        weChatAuthSuccessDialog = new WeChatAuthSuccessDialog(this);
        weChatAuthDialog = new WeChatAuthDialog(this);
        weChatAuthSuccessDialog.setiReceiveCallback(this);
        weChatAuthDialog.setChatAuthCallback(this);
        // Both dialogs are created before registering because onMessageEvent dereferences them.
        // The matching unregister happens in onDestroy.
        EventBus.getDefault().register(this);

        // Titles must stay in the same order as the fragments below. Index 1 is the only tab where
        // the share icon can appear.
        String[] pageTabTitle = {"不白拼", "今日必拼", "我的拼购/拼赚"};
        List<Fragment> pageFragments = new ArrayList<>();
        pageFragments.add(new GroupBuyPagerFragment());
        pageFragments.add(new TodayGroupPagerFragment());
        pageFragments.add(new MyGroupEarnFragment());
        GroupEarnPageAdapter groupEarnPageAdapter = new GroupEarnPageAdapter(getSupportFragmentManager(), pageFragments, pageTabTitle);
        viewPager.setAdapter(groupEarnPageAdapter);
        mTabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(pageValue);
        // The cast relies on the layout giving gifView a GIF drawable. Later lifecycle calls
        // null-check the result.
        gifDrawable = (GifDrawable) gifView.getDrawable();
        String sponId = getIntent().getStringExtra("sponId");
        // When opened with isHomeShowMore, the sponsor header is hidden and no sponsor request is
        // made, so getSponDetailSuccess never runs.
        if (isHomeShowMore) {
            lnTopView.setVisibility(View.GONE);
        } else {
            lnTopView.setVisibility(View.VISIBLE);
            getPresenter().getSponDetailData(sponId);
        }
        newUserEarnPresent = new NewUserEarnPresent(mContext);
        newUserEarnPresent.getNewUserEarnAwardData();
        newUserEarnPresent.setNewUserEarnContract(this);
        // Adds 5dp spacing for a two-column grid. The layout manager itself is set in
        // getNewUserEarnSuccess with one or two spans depending on item count.
        rvProductContent.addItemDecoration(new RecycleSpaceDecoration(2, SizeUtils.dp2px(5), false));
        newUserEarnAwardAdapter = new NewUserEarnAwardAdapter(GroupEarnActivity.this, R.layout.item_new_user_award_product);
        rvProductContent.setAdapter(newUserEarnAwardAdapter);
        newUserEarnAwardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each benefit item has two clickable children: clGoods claims the benefit and
                // tvWithdrawNow opens the commission screen. Visitors are logged out instead of
                // doing either.
                if (view.getId() == R.id.clGoods) {
                    if (Constants.isVisitorMode(GroupEarnActivity.this)) {
                        Constants.logout(GroupEarnActivity.this, "");
                        return;
                    }
                    BenefitsBean benefitsBean = newUserEarnAwardAdapter.getData().get(position);
                    // Sends the benefit type as a string. The outcome arrives in
                    // receiveBenefitsSuccess.
                    newUserEarnPresent.receiveBenefits(String.valueOf(benefitsBean.getType()));
                } else if (view.getId() == R.id.tvWithdrawNow) {
                    if (Constants.isVisitorMode(GroupEarnActivity.this)) {
                        Constants.logout(mContext, "");
                        return;
                    }
                    startActivity(new Intent(GroupEarnActivity.this, NewMyCommissionActivity.class), false);
                }
            }
        });
        // The third data source, whose result lands in getTodayShareInfo.
        TodaySharePresenter todaySharePresenter = new TodaySharePresenter(this);
        todaySharePresenter.setTodayShareContract(this);
        todaySharePresenter.getTodayShareInfo();
    }

    @OnClick({R.id.tvBdRecord, R.id.toolbar_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_iv:
                // Sharing needs the title, content and image from today's info. Before that
                // arrives, the tap does nothing.
                if (todayShareInfo == null) {
                    return;
                }
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < 5; i++) {
                    stringBuilder.append(new Random().nextInt(10));
                }
                ShareBean shareBean = new ShareBean();
                shareBean.setTitle(todayShareInfo.getShareTitle());
                shareBean.setContent(todayShareInfo.getShareContent());
                shareBean.setImageDesc(todayShareInfo.getShareImg());
                // The target is the H5 base URL plus a fixed path with dataType=2, whatever tab is
                // showing.
                shareBean.setTargetUrl(Constants.getLdyH5Url() + "/easyPromotionNotWhith?dataType=2");
                shareBean.setLogo(Constants.cust.getCustomerLogo());
                shareBean.setDefaultLogo(R.drawable.img_default_customer);
                Platform[] platforms = SharePlatformCenter.getSharePlatform(0);
                ShareUtil.share(mContext, shareBean, platforms, null, null);
                break;
            case R.id.tvBdRecord:
                // Visitors are sent to logout rather than to the record screen.
                if (Constants.isVisitorMode(GroupEarnActivity.this)) {
                    Constants.logout(mContext, "");
                    return;
                }
                startActivity(new Intent(GroupEarnActivity.this, BdRecordActivity.class), false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same label, so the page time is measured per
        // visible period.
        StatService.onPageStart(this, "不白拼");
        if (newUserEarnPresent != null) {
            // Reloads award data on every resume, so the panel is refreshed whenever the screen
            // returns to view. The null check covers the case where onCreateMvp has not set the
            // presenter.
            newUserEarnPresent.getNewUserEarnAwardData();
        }
        // Restarts the animation that onStop halted.
        if (gifDrawable != null && !gifDrawable.isPlaying()) {
            gifDrawable.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "不白拼");
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (gifDrawable != null && gifDrawable.isPlaying()) {
            gifDrawable.stop();
        }
    }

    @Override
    public SponDetailPresenter createPresenter() {
        return new SponDetailPresenter(this);
    }

    @Override
    public void getSponDetailSuccess(SponDetailBean data) {
        // An empty avatar URL falls back to a fixed default image.
        String ivSpon = StringUtils.isEmpty(data.getSpon().getAvatarUrl()) ? "https://images.shop.example/headImage.png" : data.getSpon().getAvatarUrl();
        WelreVioImageLoader.getInstance().loadImage(ivSpon, ivSponsorAvatar);
        GroupEarnMemberAdapter groupEarnMemberAdapter = new GroupEarnMemberAdapter(data.getDetails());
        rvEarnView.setAdapter(groupEarnMemberAdapter);
    }

    @Override
    public void getNewUserEarnSuccess(NewUserAwardBean newUserAwardBean) {
        // A showSeries of 0 hides the streak panel and any other value shows it. showNewBenefits
        // does the same for the benefit grid.
        if (newUserAwardBean.getShowSeries() == 0) {
            lnNewUserAward.setVisibility(View.GONE);
        } else {
            lnNewUserAward.setVisibility(View.VISIBLE);
        }
        if (newUserAwardBean.getShowNewBenefits() == 0) {
            rvProductContent.setVisibility(View.GONE);
        } else {
            rvProductContent.setVisibility(View.VISIBLE);
        }
        List<View> views = new ArrayList<>();
        // The marquee is rebuilt only when the list is non-null. A null list leaves the previously
        // shown entries in place.
        if (newUserAwardBean.getSuccessSponDetails() != null) {
            for (NewUserAwardBean.SuccessSponDetails details : newUserAwardBean.getSuccessSponDetails()) {
                View view = LayoutInflater.from(this).inflate(R.layout.view_new_user_reward, marqueeView, false);
                CircleImageView ivEarnAvatar = view.findViewById(R.id.ivEarnAvatar);
                TextView avatarEarnInfo = view.findViewById(R.id.tvEarnInfo);
                String ivSpEarnAvatar = StringUtils.isEmpty(details.getAvatarUrl()) ? "https://images.shop.example/headImage.png" : details.getAvatarUrl();
                WelreVioImageLoader.getInstance().loadImage(ivSpEarnAvatar, ivEarnAvatar);
                String nickName = details.getNickName();
                // Names longer than 8 characters are cut to 8 plus "...". For example, a
                // 10-character name becomes its first 8 characters followed by "...", while an
                // 8-character name is unchanged.
                if (nickName.length() > 8) {
                    nickName = nickName.substring(0, 8) + "...";
                }
                avatarEarnInfo.setText(String.format("%s 分到%s元", nickName, details.getCommission()));
                views.add(view);
            }
            marqueeView.setViews(views);
        }
        List<BenefitsBean> benefitsList = newUserAwardBean.getBenefitsList();
        if (benefitsList != null) {
            // A list of 0 or 1 benefits gets one column and anything larger gets two. For example,
            // 3 benefits fill two columns, with one item on the second row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(GroupEarnActivity.this, benefitsList.size() <= 1 ? 1 : 2);
            rvProductContent.setLayoutManager(gridLayoutManager);
            newUserEarnAwardAdapter.setNewData(benefitsList);
        }
        // A bdCompleted of 1 shows fixed completion text at 13sp. Otherwise both lines are built
        // with SpanUtils, coloring NeedBdNum and SeriesBdNum in main_color.
        if (newUserAwardBean.getBdCompleted() == 1) {
            tvBdDay.setText("你已完成连续帮点赚");
            tvEarnCount.setText("要保持帮点分钱喔~");
            tvBdDay.setTextSize(13);
            tvEarnCount.setTextSize(13);
        } else {
            tvBdDay.setText(new SpanUtils().append("连续帮点").append(String.valueOf(newUserAwardBean.getNeedBdNum())).setForegroundColor(ContextCompat.getColor(mContext, R.color.main_color)).append("天赚").create());
            tvEarnCount.setText(new SpanUtils().append("已连续帮点").append(String.valueOf(newUserAwardBean.getSeriesBdNum())).setForegroundColor(ContextCompat.getColor(mContext, R.color.main_color)).append("天").create());
        }
        // The free-card section uses the same path as receiveFreeGroupCardSuccess, so the award
        // refresh also refreshes the card and its countdown.
        updateFreeCardData(newUserAwardBean.getCurrentTime(), newUserAwardBean.getCountdownTime(), newUserAwardBean.getSoloNum());
    }

    /**
     * Chooses the next step. If isWxOAuth is "0", the auth dialog opens. Otherwise, if showMp is
     * "1" and the success dialog is closed, that dialog opens; in every other case a share
     * template is fetched. A JSON error also falls back to the template. Award data is reloaded
     * afterwards in every case.
     */
    @Override
    public void receiveBenefitsSuccess(BaseAnalysis baseAnalysis) {
        try {
            String isWxOAuth = baseAnalysis.getStringFromResult("isWxOAuth");
            // Stored before branching so later WeChat events and refusals can apply the same
            // showMp rule.
            showMp = baseAnalysis.getStringFromResult("showMp");
            if ("0".equals(isWxOAuth)) {
                if (!weChatAuthDialog.isShowing()) {
                    weChatAuthDialog.show();
                }
            } else {
                if ("1".equals(showMp) && !weChatAuthSuccessDialog.isShowing()) {
                    weChatAuthSuccessDialog.show();
                } else {
                    newUserEarnPresent.getCustomShareTemplate();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            newUserEarnPresent.getCustomShareTemplate();
        }
        newUserEarnPresent.getNewUserEarnAwardData();
    }

    @Override
    public void getShareTemplateSuccess(ShareTemplate shareTemplate) {
        // A new award dialog is built for each template result.
        NewUserEarnAwardDialog newUserEarnAwardDialog = new NewUserEarnAwardDialog(GroupEarnActivity.this);
        newUserEarnAwardDialog.setData(shareTemplate);
        newUserEarnAwardDialog.show();
    }

    @Override
    public void wechatAuthSuccess() {
        // Clearing the flag lets the next WeChatAuthEvent be handled. The success dialog then
        // opens whatever showMp holds, unless it is already showing.
        isAuth = false;
        if (weChatAuthSuccessDialog.isShowing()) { return; }
        weChatAuthSuccessDialog.show();
    }

    @Override
    public void wechatAuthFail() {
        // Failure only clears the flag, and no dialog follows.
        isAuth = false;
    }

    @Override
    public void receiveFreeGroupCardSuccess(ReceiveFreeGroupCardBean cardBean) {
        // Reached after onReceive claims a card, so the card count and countdown show the server's
        // new values.
        updateFreeCardData(cardBean.getCurrentTime(), cardBean.getCountdownTime(), cardBean.getSoloNum());
    }

    /**
     * Hides the card when countdownTime is empty or soloNum is 0 or less. Otherwise it shows the
     * count in bold 15dp color_FE9A18 text and starts the countdown. For example, a soloNum of 3
     * displays a highlighted "3".
     */
    private void updateFreeCardData(String currentTime, String countdownTime, int soloNum) {
        if (StringUtils.isEmpty(countdownTime) || soloNum <= 0) {
            flFreeGroupCard.setVisibility(View.GONE);
        } else {
            flFreeGroupCard.setVisibility(View.VISIBLE);
            tvCardCount.setText(new SpanUtils().append("你有").append(String.valueOf(soloNum))
                    .setFontSize(15, true).setTypeface(Typeface.DEFAULT_BOLD)
                    .setForegroundColor(ContextCompat.getColor(this, R.color.color_FE9A18))
                    .append("张免拼卡请尽快使用~").create());
            startCountDownTimer(currentTime, countdownTime);
        }
    }

    private void startCountDownTimer(String currentTime, String countdownTime) {
        // Cancelling before swapping the listener stops ticks from an earlier countdown from
        // writing into the view.
        countDownUtil.cancel();
        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
            @Override
            public void onTick(String day, String hour, String minute, String second, String millisUntilFinished) {
                StringBuilder stringBuilder = new StringBuilder();
                // The day count and its unit appear only when days exceed 0. Hours, minutes and
                // seconds below 10 get a leading zero; for example, 0 days, 5h, 7m and 30s render
                // as "05:07:30", and 2 days prefix that with "2" and the unit.
                if (BaseParser.parseInt(day) > 0) {
                    stringBuilder.append(day);
                    stringBuilder.append("天");
                }
                // The parsed value is used only for the comparison. The original string is what
                // gets appended.
                stringBuilder.append(BaseParser.parseInt(hour) < 10 ? "0" + hour : hour);
                stringBuilder.append(":");
                stringBuilder.append(BaseParser.parseInt(minute) < 10 ? "0" + minute : minute);
                stringBuilder.append(":");
                stringBuilder.append(BaseParser.parseInt(second) < 10 ? "0" + second : second);
                tvCountDownTimer.setText(stringBuilder.toString());
            }

            @Override
            public void onTick(CharSequence time) { }

            @Override
            public void onFinish() {
                // When the countdown ends, the card is hidden, matching the expired case below.
                flFreeGroupCard.setVisibility(View.GONE);
            }
        });

        try {
            // Both times are parsed with the same pattern, and the duration is their difference.
            // The server's currentTime is used rather than the device clock; for example, an end
            // time 90 seconds after currentTime gives 90000 ms.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endDateTime = sdf.parse(countdownTime);
            Date nowDateTime = sdf.parse(currentTime);

            long mills = endDateTime.getTime() - nowDateTime.getTime();
            // An end time at or before the current time hides the card instead of starting a
            // countdown.
            if (mills <= 0) {
                flFreeGroupCard.setVisibility(View.GONE);
                return;
            }
            countDownUtil.startCountdown(mills, 1, 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters to match the register in onCreateMvp. The countdown is also cancelled so no
        // tick touches views of a destroyed screen.
        EventBus.getDefault().unregister(this);
        countDownUtil.cancel();
        if (gifDrawable != null) {
            gifDrawable.recycle();
        }
    }

    @OnPageChange(R.id.viewPager)
    protected void onPageChange(int position) {
        // The share icon is shown only on tab 1, and only after today's share info has loaded.
        if (position == 1 && todayShareInfo != null) {
            toolbarRightIv.setVisibility(View.VISIBLE);
        } else {
            toolbarRightIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void getTodayShareInfo(TodayShareInfo todayShareInfo) {
        this.todayShareInfo = todayShareInfo;
        // Covers the case where the screen opened on tab 1 and info arrived late. On other tabs,
        // onPageChange shows the icon when the user swipes to tab 1.
        if (pageValue == 1 && viewPager.getCurrentItem() == 1) {
            toolbarRightIv.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeChatAuthEvent weChatAuthEvent) {
        if (weChatAuthDialog.isShowing()) {
            weChatAuthDialog.dismiss();
        }
        if (isAuth) { return; }
        if (weChatAuthEvent.getType() == 0) {
            wechatAuth(weChatAuthEvent.getCode());
        } else {
            if ("1".equals(showMp) && !weChatAuthSuccessDialog.isShowing()) {
                weChatAuthSuccessDialog.show();
            } else {
                newUserEarnPresent.getCustomShareTemplate();
            }
        }
    }

    private void wechatAuth(String code) {
        // The flag is set before the request, so duplicate events during the call are ignored
        // until wechatAuthSuccess or wechatAuthFail clears it.
        isAuth = true;
        newUserEarnPresent.wechatAuth(code);
    }

    @Override
    public void onReceive() {
        newUserEarnPresent.receiveFreeGroupCard();
    }

    @Override
    public void onRefuseWeChatAuth() {
        if ("1".equals(showMp) && !weChatAuthSuccessDialog.isShowing()) {
            weChatAuthSuccessDialog.show();
        } else {
            newUserEarnPresent.getCustomShareTemplate();
        }
    }
}
