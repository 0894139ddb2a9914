/*
 * Runs a group-earning screen: a tabbed pager of group-buy pages, a bulletin list per page, a
 * new-user reward panel with a marquee and reward grid, a free group card countdown, and a WeChat
 * authorization flow. onViewCreatedMvp wires the dialogs, the customer-service button, EventBus
 * and the bulletin list. lazyLoadData then creates the new-user presenter and requests the reward
 * data and tab data, and the presenter reports back through the NewUserEarnContract callbacks.
 * Claiming a reward reads two flags from the response, isWxOAuth and showMp; an unauthorized user
 * gets the auth dialog, and the resulting WeChatAuthEvent either sends a code to the presenter or
 * moves on to the follow dialog or share template. showMp and isAuth are shared across these
 * callbacks, and the EventBus registration and countdown live only between view creation and
 * onDestroyView.
 */
package app.zalletix.view.groupEarn;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.event.BackHomeEvent;
import app.zalletix.model.event.WeChatAuthEvent;
import app.zalletix.model.javabean.groupEarn.BenefitsBean;
import app.zalletix.model.javabean.groupEarn.GroupEarnTabBean;
import app.zalletix.model.javabean.groupEarn.NewUserAwardBean;
import app.zalletix.model.javabean.groupEarn.ReceiveFreeGroupCardBean;
import app.zalletix.model.javabean.groupEarn.ShareTemplate;
import app.zalletix.sdk.IM.UnifiedCustomerService;
import app.zalletix.sdk.rongyun.RongHelper;
import app.zalletix.sdk.udesk.LdyUdeskHelper;
import app.zalletix.utils.CountDownUtil;
import app.zalletix.utils.RecycleSpaceDecoration;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.commission.NewMyCommissionActivity;
import app.zalletix.view.customer.addressmanage.homeaddressswitch.HomeAddressSwitchActivity;
import app.zalletix.view.customer.scanbuy.ScanBuyActivity;
import app.zalletix.view.homepage.customadapter.adapter.BaseRecyclerAdapter;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.productDetail.widget.UPMarqueeView;
import app.zalletix.view.productList.ScanDefaultActivity;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.network.NetUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.NoScrollViewPager;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import rx.functions.Action1;

/**
 * 组团赚
 */

public class GroupEarnPagerFragment extends LdyBaseMvpFragment<SponDetailContract.View, SponDetailPresenter> implements NewUserEarnContract, WeChatAuthSuccessDialog.IReceiveCallback, WeChatAuthDialog.IWeChatAuthCallback {
    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.viewDiv)
    View viewDiv;

    @BindView(R.id.ad_recyclerview)
    RecyclerView adRecycle;
    /**
     * Created with no data; its contents are swapped by updateBulletinData and onPageChange from
     * the lists stored per pager position.
     */
    private BaseRecyclerAdapter mAdAdapter;
    //轮播集合，保存轮播的数据
    private SparseArray<List<BaseDataBean>> sparseArray = new SparseArray<>();

    /**
     * Replaced by a new instance each time setPageAdapter runs, so it is null until the first tab
     * response or error arrives.
     */
    private GroupBuyPagerAdapter todayGroupEarnAdapter;

    @BindView(R.id.clTitleBar)
    ConstraintLayout clTitleBar;
    @BindView(R.id.ivFloatChart)
    ImageView ivFloatChart;

    /*新人专享*/
    @BindView(R.id.lnNewUserAward)
    LinearLayout lnNewUserAward;
    @BindView(R.id.tvEarnCount)
    TextView tvEarnCount;
    @BindView(R.id.marqueeView)
    UPMarqueeView marqueeView;
    @BindView(R.id.rvProductContent)
    RecyclerView rvProductContent;
    private NewUserEarnAwardAdapter newUserEarnAwardAdapter;
    /**
     * Null until lazyLoadData runs; onResume checks for that before refreshing.
     */
    private NewUserEarnPresent newUserEarnPresent;
    @BindView(R.id.tvBdDay)
    TextView tvBdDay;
    @BindView(R.id.tvCountDownTimer)
    TextView tvCountDownTimer;
    @BindView(R.id.tvCardCount)
    TextView tvCardCount;
    @BindView(R.id.flFreeGroupCard)
    FrameLayout flFreeGroupCard;
    /**
     * One timer instance is reused for every free-card countdown; startCountDownTimer cancels it
     * before restarting, and onDestroyView cancels it for good.
     */
    private final CountDownUtil countDownUtil = new CountDownUtil();

    private WeChatAuthSuccessDialog weChatAuthSuccessDialog;
    private WeChatAuthDialog weChatAuthDialog;
    /**
     * True from the moment an auth code is sent until wechatAuthSuccess or wechatAuthFail clears
     * it; while it is set, further WeChatAuthEvent deliveries are ignored.
     */
    private boolean isAuth;
    /**
     * Holds the showMp value from the latest receiveBenefits response, or null before any. Only
     * the value "1" leads to the follow dialog, in all three places that check it.
     */
    private String showMp;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_group_earn_pager;
    }

    @Override
    protected void onViewCreatedMvp() {
        setImmersion();
        weChatAuthSuccessDialog = new WeChatAuthSuccessDialog(requireActivity());
        weChatAuthDialog = new WeChatAuthDialog(requireActivity());
        weChatAuthSuccessDialog.setiReceiveCallback(this);
        weChatAuthDialog.setChatAuthCallback(this);
        // throttleFirst keeps the first tap and drops any others within one second, so a burst of
        // taps opens one chat.
        RxView.clicks(ivFloatChart)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Visitors are logged out instead of reaching customer service.
                        if (Constants.isVisitorMode(getActivity())) {
                            Constants.logout(mContext, "");
                            return;
                        }
                        // With a network connection, the default-service setting picks the Udesk
                        // chat or a Rong private chat with the customer's guider; the guider id is
                        // turned into a string by concatenation.
                        if (NetUtil.hasNet(App.getContext())) {
                            if(UnifiedCustomerService.isUseCustomerServiceByDefault()){
                                LdyUdeskHelper.getInstance().entryChat();
                            }else {
                                RongHelper.getInstance().startPrivateChat(mContext, "" + Constants.getCust().getGuiderId());
                            }
                        } else {
                            ToastUtil.showNotNetToast(App.getContext());
                        }
                    }
                });

        // Registered once per view, and balanced by the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        adRecycle.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Nested scrolling is turned off so the list moves with its scrolling parent rather than
        // scrolling on its own.
        adRecycle.setNestedScrollingEnabled(false);
        mAdAdapter = new BaseRecyclerAdapter(null, requireActivity());
        adRecycle.setAdapter(mAdAdapter);
    }

    //保存当前页的公告数据并展示
    public void updateBulletinData(List<BaseDataBean> list) {
        // The list is stored under the current page before it is shown, so onPageChange can
        // restore it when the user comes back to that page. An empty list hides the bulletin area.
        sparseArray.put(viewPager.getCurrentItem(), list);
        if (ListUtils.isEmpty(list)) {
            adRecycle.setVisibility(View.GONE);
        } else {
            adRecycle.setVisibility(View.VISIBLE);
            mAdAdapter.setNewData(list);
        }
    }

    @OnPageChange(R.id.viewPager)
    protected void onPageChange(int position) {
        // Shows the list stored for the newly selected page; a page whose stored list is empty
        // hides the bulletin area.
        List<BaseDataBean> list = sparseArray.get(position);
        if (ListUtils.isEmpty(list)) {
            adRecycle.setVisibility(View.GONE);
        } else {
            adRecycle.setVisibility(View.VISIBLE);
            mAdAdapter.setNewData(list);
        }
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(clTitleBar, false);
    }

    @Override
    protected void lazyLoadData() {
        // The presenter is created on the first lazy load, not in onViewCreatedMvp, so onResume
        // skips its refresh until this has run.
        newUserEarnPresent = new NewUserEarnPresent(mContext);
        newUserEarnPresent.getNewUserEarnAwardData();
        newUserEarnPresent.setNewUserEarnContract(this);
        // Spacing decoration for the two-column reward grid, with a 5dp gap.
        rvProductContent.addItemDecoration(new RecycleSpaceDecoration(2, SizeUtils.dp2px(5), false));
        newUserEarnAwardAdapter = new NewUserEarnAwardAdapter(requireContext(), R.layout.item_new_user_award_product);
        rvProductContent.setAdapter(newUserEarnAwardAdapter);
        // Both clickable children turn visitors away with a logout. A goods card claims the
        // benefit by its numeric type sent as a string, so type 3 becomes "3"; the answer arrives
        // in receiveBenefitsSuccess. The withdraw button opens the commission screen.
        newUserEarnAwardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.clGoods) {
                    if (Constants.isVisitorMode(mContext)) {
                        Constants.logout(mContext, "");
                        return;
                    }
                    BenefitsBean benefitsBean = newUserEarnAwardAdapter.getData().get(position);
                    newUserEarnPresent.receiveBenefits(String.valueOf(benefitsBean.getType()));
                } else if (view.getId() == R.id.tvWithdrawNow) {
                    if (Constants.isVisitorMode(mContext)) {
                        Constants.logout(mContext, "");
                        return;
                    }
                    startActivity(new Intent(getActivity(), NewMyCommissionActivity.class), false);
                }
            }
        });
        getTodayGroupEarnTabData();
    }


    private void getTodayGroupEarnTabData() {
        // The loading indicator is dismissed in both onResult and onError.
        showRequestLoading();
        RequestApi.getInstance().getTodayGroupEarnTabData(new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                dismissRequestLoading();
                Gson gson = new Gson();
                // The result is parsed as a JSON array of tab beans.
                List<GroupEarnTabBean> dataBean = gson.fromJson(baseAnalysis.getResult(), new TypeToken<List<GroupEarnTabBean>>() {
                }.getType());
                // A fresh adapter is installed before the data is set, so the new tabs never mix
                // with the old ones.
                setPageAdapter();
                todayGroupEarnAdapter.setData(dataBean);
                // A single tab hides the tab strip and divider. More than four tabs make the strip
                // scrollable, which overrides the default set in setPageAdapter, and two to four
                // make it fixed; for example, 5 tabs scroll and 3 tabs are fixed. An empty list
                // takes the else branch and shows a fixed strip with no tabs.
                if (dataBean.size() == 1) {
                    tabLayout.setVisibility(View.GONE);
                    viewDiv.setVisibility(View.GONE);
                } else {
                    tabLayout.setVisibility(View.VISIBLE);
                    viewDiv.setVisibility(View.VISIBLE);
                    if (dataBean.size() > 4) {
                        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    } else {
                        tabLayout.setTabMode(TabLayout.MODE_FIXED);
                    }
                }
            }

            @Override
            public void onError(int status) {
                // On failure, the pager is still rebuilt, but with an empty list and a hidden tab
                // strip, so no earlier pages stay on screen.
                ToastUtil.showToast(getContext(), "暂无相关内容~");
                dismissRequestLoading();
                setPageAdapter();
                if (tabLayout != null) {
                    tabLayout.removeAllTabs();
                    tabLayout.setVisibility(View.GONE);
                }
                todayGroupEarnAdapter.setData(new ArrayList<>());
            }
        });
    }

    private void setPageAdapter() {
        // Clears the tabs and attaches a new adapter built on the child fragment manager. It
        // re-links the tab strip to the pager and enables swiping, and the scrollable mode set
        // here is only a default that the success callback may change.
        tabLayout.removeAllTabs();
        todayGroupEarnAdapter = new GroupBuyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(todayGroupEarnAdapter);
        viewPager.setCanScroll(true);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (newUserEarnPresent != null) {
            // Refreshes the reward panel each time the fragment resumes, using the overload that
            // takes false.
            newUserEarnPresent.getNewUserEarnAwardData(false);
        }
    }

    @Override
    public SponDetailPresenter createPresenter() {
        return new SponDetailPresenter(mContext);
    }

    @Override
    public void getNewUserEarnSuccess(NewUserAwardBean newUserAwardBean) {
        // A showSeries of 0 hides the whole new-user panel, and any other value shows it;
        // showNewBenefits works the same way for the reward grid alone.
        if (newUserAwardBean.getShowSeries() == 0) {
            //0、不显示新人专享
            lnNewUserAward.setVisibility(View.GONE);
        } else {
            //1、显示新人专享模块
            lnNewUserAward.setVisibility(View.VISIBLE);
        }
        //新人专属礼包
        if (newUserAwardBean.getShowNewBenefits() == 0) {
            //0、不显示商品
            rvProductContent.setVisibility(View.GONE);
        } else {
            //1、显示新人商品
            rvProductContent.setVisibility(View.VISIBLE);
        }
        //新人获奖轮播
        List<View> viewList = new ArrayList<>();
        // One marquee row is inflated per winner. An empty avatar URL falls back to a default
        // image, and nicknames longer than 8 characters are cut to 8 plus "...", so a 10-character
        // name shows its first 8 characters. When the list is null, the marquee keeps its previous
        // rows.
        if (newUserAwardBean.getSuccessSponDetails() != null) {
            for (NewUserAwardBean.SuccessSponDetails successSponDetails : newUserAwardBean.getSuccessSponDetails()) {
                View view = LayoutInflater.from(requireContext()).inflate(R.layout.view_new_user_reward, marqueeView, false);
                CircleImageView ivEarnAvatar = view.findViewById(R.id.ivEarnAvatar);
                TextView tvEarnInfo = view.findViewById(R.id.tvEarnInfo);
                String url = StringUtils.isEmpty(successSponDetails.getAvatarUrl()) ? "https://images.example/headImage.png" : successSponDetails.getAvatarUrl();
                WelreVioImageLoader.getInstance().loadImage(url, ivEarnAvatar);
                String nickName = successSponDetails.getNickName();
                if (nickName.length() > 8) {
                    nickName = nickName.substring(0, 8) + "...";
                }
                String info = String.format("%s 分到%s元", nickName, successSponDetails.getCommission());
                tvEarnInfo.setText(info);
                viewList.add(view);
            }
            marqueeView.setViews(viewList);
        }
        //奖励
        List<BenefitsBean> benefitsList = newUserAwardBean.getBenefitsList();
        if (benefitsList != null) {
            // Zero or one reward uses one column, and two or more use two. A null list leaves the
            // grid unchanged.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), benefitsList.size() <= 1 ? 1 : 2);
            rvProductContent.setLayoutManager(gridLayoutManager);
            newUserEarnAwardAdapter.setNewData(benefitsList);
        }

        // A bdCompleted of 1 shows fixed text at 13sp. Any other value builds spans that highlight
        // needBdNum and seriesBdNum in the main color.
        if (newUserAwardBean.getBdCompleted() == 1) {
            tvBdDay.setText("你已完成连续帮点赚");
            tvEarnCount.setText("要保持帮点分钱喔~");
            tvBdDay.setTextSize(13);
            tvEarnCount.setTextSize(13);
        } else {
            tvBdDay.setText(new SpanUtils().append("连续帮点")
                    .append(String.valueOf(newUserAwardBean.getNeedBdNum()))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.main_color))
                    .append("天赚")
                    .create());
            tvEarnCount.setText(new SpanUtils().append("已连续帮点")
                    .append(String.valueOf(newUserAwardBean.getSeriesBdNum()))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.main_color))
                    .append("天")
                    .create());
        }

        // The free-card area is updated from the same response, so a refresh can show, restart or
        // hide the countdown.
        updateFreeCardData(newUserAwardBean.getCurrentTime(), newUserAwardBean.getCountdownTime(), newUserAwardBean.getSoloNum());
    }

    @Override
    public void receiveBenefitsSuccess(BaseAnalysis baseAnalysis) {
        try {
            // An isWxOAuth of "0" opens the auth dialog unless it is already showing. Otherwise, a
            // showMp of "1" shows the follow dialog when it is not already up, and every other
            // case fetches the share template. A JSONException also falls back to the share
            // template.
            String isWxOAuth = baseAnalysis.getStringFromResult("isWxOAuth");
            showMp = baseAnalysis.getStringFromResult("showMp");
            if ("0".equals(isWxOAuth)) {
                //0，否；1，是
                if (!weChatAuthDialog.isShowing()) {
                    weChatAuthDialog.show();
                }
            } else {
                //显示公众号
                if ("1".equals(showMp) && !weChatAuthSuccessDialog.isShowing()) {
                    weChatAuthSuccessDialog.show();
                } else {
                    newUserEarnPresent.getCustomShareTemplate();
                }
            }
            // On success the reward data is requested twice: once here with false, and once more
            // without arguments after the try block.
            newUserEarnPresent.getNewUserEarnAwardData(false);
        } catch (JSONException e) {
            e.printStackTrace();
            newUserEarnPresent.getCustomShareTemplate();
        }
        newUserEarnPresent.getNewUserEarnAwardData();
    }

    @Override
    public void getShareTemplateSuccess(ShareTemplate shareTemplate) {
        // A new dialog is built for each template that arrives.
        NewUserEarnAwardDialog newUserEarnAwardDialog = new NewUserEarnAwardDialog(requireActivity());
        newUserEarnAwardDialog.setData(shareTemplate);
        newUserEarnAwardDialog.show();
    }

    @Override
    public void wechatAuthSuccess() {
        // Clearing the flag lets later WeChatAuthEvents through again; the success dialog opens
        // only if it is not already showing.
        isAuth = false;
        //微信授权
        if (weChatAuthSuccessDialog.isShowing()) {
            return;
        }
        weChatAuthSuccessDialog.show();
    }

    @Override
    public void wechatAuthFail() {
        isAuth = false;
    }

    @Override
    public void receiveFreeGroupCardSuccess(ReceiveFreeGroupCardBean cardBean) {
        // A claimed free card refreshes the count and countdown through the same path as the
        // reward data.
        updateFreeCardData(cardBean.getCurrentTime(), cardBean.getCountdownTime(), cardBean.getSoloNum());
    }

    private void updateFreeCardData(String currentTime, String countdownTime, int soloNum) {
        // The card shows only when a countdown time is present and soloNum is above zero. For
        // example, soloNum 2 reads "你有2张免拼卡请尽快使用~", with the 2 in bold orange at 15dp; otherwise
        // the card is hidden.
        if (!StringUtils.isEmpty(countdownTime) && soloNum > 0) {
            flFreeGroupCard.setVisibility(View.VISIBLE);
            tvCardCount.setText(new SpanUtils()
                    .append("你有")
                    .append(String.valueOf(soloNum))
                    .setFontSize(15, true)
                    .setTypeface(Typeface.DEFAULT_BOLD)
                    .setForegroundColor(ContextCompat.getColor(requireActivity(), R.color.color_FE9A18))
                    .append("张免拼卡请尽快使用~")
                    .create());
            startCountDownTimer(currentTime, countdownTime);
        } else {
            flFreeGroupCard.setVisibility(View.GONE);
        }
    }

    private void startCountDownTimer(String currentTime, String countdownTime) {
        // Cancelling first, before the listener is replaced, ensures an earlier countdown stops
        // ticking into the same text view.
        countDownUtil.cancel();
        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
            @Override
            public void onTick(String day, String hour, String minute, String second, String dateStr) {
                StringBuilder countdownStr = new StringBuilder();
                // The days prefix appears only when days are above zero, and hours, minutes and
                // seconds under 10 get a leading zero. For example, day "1", hour "5", minute "30"
                // and second "7" give "1天05:30:07".
                if (BaseParser.parseInt(day) > 0) {
                    countdownStr.append(day).append("天");
                }
                countdownStr.append((BaseParser.parseInt(hour) < 10 ? "0" + hour : hour)).append(":")
                        .append((BaseParser.parseInt(minute) < 10 ? "0" + minute : minute)).append(":")
                        .append((BaseParser.parseInt(second) < 10 ? "0" + second : second));
                tvCountDownTimer.setText(countdownStr.toString());
            }

            @Override
            public void onTick(CharSequence dateStr) {

            }

            @Override
            public void onFinish() {
                // When the countdown reaches zero the card is hidden.
                flFreeGroupCard.setVisibility(View.GONE);
            }
        });
        try {
            // Both strings are parsed with the same pattern and time zone, so interval is their
            // difference in milliseconds; two times 90 seconds apart give 90000. An interval of
            // zero or less hides the card, and a parse failure starts no countdown and leaves the
            // card as it was.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date finish = dateFormat.parse(countdownTime);
            Date cu = dateFormat.parse(currentTime);
            long interval = finish.getTime() - cu.getTime();
            if (interval <= 0) {
                flFreeGroupCard.setVisibility(View.GONE);
                return;
            }
            countDownUtil.startCountdown(interval, 1, 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @OnClick(value = {R.id.tvMyEarn,
            R.id.scan_iv,
            R.id.search_iv,
            R.id.location_iv,
            R.id.tvWithdrawNow,
            R.id.tvBdRecord
    })
    public void onClick(View view) {
        // Location opens the address switcher, and search logs an analytics event before opening
        // search. Scan picks the scan-purchase screen or the default scan screen by setting.
        // My-earn opens the group-earn activity with an empty id and 1, while withdraw and record
        // turn visitors away with a logout.
        switch (view.getId()) {
            // 定位
            case R.id.location_iv:
                startActivity(new Intent(mContext, HomeAddressSwitchActivity.class));
                break;
            case R.id.search_iv:
                MobclickAgent.onEvent(mContext, "storeSearchEvent");
                UIHelper.startSearchGoods(mContext, "");
                break;
            case R.id.scan_iv:
                if (SysHelper.isOpenScanPurchase(mContext)) {
                    startActivity(new Intent(mContext, ScanBuyActivity.class));
                } else {
                    startActivity(new Intent(mContext, ScanDefaultActivity.class));
                }
                break;
            case R.id.tvMyEarn:
                //我帮的团
                UIHelper.goGroupEarnActivity(requireContext(), "", 1);
                break;
            case R.id.tvWithdrawNow:
                if (Constants.isVisitorMode(requireContext())) {
                    Constants.logout(mContext, "");
                    return;
                }
                startActivity(new Intent(getActivity(), NewMyCommissionActivity.class), false);
                break;
            case R.id.tvBdRecord:
                if (Constants.isVisitorMode(requireContext())) {
                    Constants.logout(mContext, "");
                    return;
                }
                startActivity(new Intent(getActivity(), BdRecordActivity.class), false);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown is cancelled with the view so that its ticks and its finish do not touch
        // views that are gone.
        EventBus.getDefault().unregister(this);
        countDownUtil.cancel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BackHomeEvent event) {
        // A BackHomeEvent returns the pager to its first page.
        viewPager.setCurrentItem(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeChatAuthEvent event) {
        // The auth dialog is dismissed first, even when the event is then ignored because isAuth
        // is set. Type 0 carries an auth code to send. Any other type applies the same showMp rule
        // used after claiming a reward.
        if (weChatAuthDialog.isShowing()) {
            weChatAuthDialog.dismiss();
        }
        if (isAuth) {
            return;
        }
        if (event.getType() == 0) {
            String code = event.getCode();
            wechatAuth(code);
        } else {
            //显示公众号
            if ("1".equals(showMp) && !weChatAuthSuccessDialog.isShowing()) {
                weChatAuthSuccessDialog.show();
            } else {
                newUserEarnPresent.getCustomShareTemplate();
            }
        }
    }


    private void wechatAuth(String code) {
        // Setting the flag before the request drops any duplicate events that arrive while it is
        // pending.
        isAuth = true;
        newUserEarnPresent.wechatAuth(code);
    }

    @Override
    public void onReceive() {
        // The success dialog's receive action requests a free group card; the result comes back
        // through receiveFreeGroupCardSuccess.
        newUserEarnPresent.receiveFreeGroupCard();
    }

    @Override
    public void onRefuseWeChatAuth() {
        // Refusing authorization still proceeds, either to the follow dialog when showMp is "1" or
        // to the share template.
        if ("1".equals(showMp) && !weChatAuthSuccessDialog.isShowing()) {
            weChatAuthSuccessDialog.show();
        } else {
            newUserEarnPresent.getCustomShareTemplate();
        }
    }
}
