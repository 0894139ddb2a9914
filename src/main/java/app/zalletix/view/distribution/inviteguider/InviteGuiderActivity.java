/*
 * Shows a page that asks the user to recruit shop guides and lets them share a recruiting link. On
 * creation the activity wires its toolbar and invite button, then asks InviteGuiderPresenter to
 * load the page data. The presenter answers through getPageDataSuccess or getPageDateFail. A
 * successful load fills the title, award carousel and reward card, and keeps the bean in
 * mInviteGuiderBean. The share button later reads that bean to build the share payload, and the
 * share outcome returns through ShareUtil's callback as an integer tag shown as a toast.
 */
package app.zalletix.view.distribution.inviteguider;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.utils.ViewHelper;
import app.zalletix.utils.share.ShareUtil;
import app.zalletix.view.customizedView.BargainSuccessView;
import app.zalletix.view.customizedView.RollingCarouselView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.ShareCallback;
import welrevio.umengcenter.share.view.DoubleTipsShareDialog;

public class InviteGuiderActivity extends LdyBaseMvpActivity<InviteGuiderContract.View, InviteGuiderPresenter> implements InviteGuiderContract.View {

    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_invite_guider;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTvPageTitle;
    @BindView(R.id.toolbar_right_iv)
    ImageView mIvTip;
    @BindView(R.id.invite_guider_rolling_view)
    RollingCarouselView mRollingCarouselView;
    @BindView(R.id.invite_guider_to_be_tv)
    TextView mTvTobe;
    @BindView(R.id.invite_guider_invite_intro_tv)
    TextView mTvTitle;
    @BindView(R.id.invite_guider_invite_tip_tv)
    TextView mTvSubTitle;
    @BindView(R.id.invite_guider_card_cl)
    ConstraintLayout mClLifeProfit;
    @BindView(R.id.invite_guider_invite_title_tv)
    TextView mTvInviteTitle;
    @BindView(R.id.invite_guider_invite_subtitle_tv)
    TextView mTvInviteSubTitle;
    @BindView(R.id.invite_guider_invite_tv)
    TextView mTvInviteGuider;


    /**
     * Award lists of this size or smaller leave the carousel unfilled, so only four or more awards
     * are shown.
     */
    private static final int MIN_SHOW_ROLLING_SIZE = 3;


    /**
     * Last non-null bean from a successful load. It stays null until the first one arrives, and
     * share2InviteGuider does nothing while it is null.
     */
    private InviteGuiderBean mInviteGuiderBean;

    @Override
    public InviteGuiderPresenter createPresenter() {
        return new InviteGuiderPresenter(InviteGuiderActivity.this);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();

        initView();
        // initData runs after the listeners are set; its reply arrives later through
        // getPageDataSuccess or getPageDateFail.
        initData();
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    private void initView() {

        initToolbar();
        initInviteGuiderBtn();
    }

    private void initInviteGuiderBtn() {
        mTvInviteGuider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share2InviteGuider();
            }
        });
    }

    private void initToolbar() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });

        // The right toolbar icon is made visible with the help drawable, and tapping it opens the
        // guide-invite intro page.
        mIvTip.setVisibility(View.VISIBLE);
        mIvTip.setImageDrawable(ContextCompat.getDrawable(InviteGuiderActivity.this, R.drawable.ic_help));
        mIvTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.go2GuiderInviteIntro(InviteGuiderActivity.this);
            }
        });
    }

    private void initData() {
        getPresenter().getCustomerInviteGuiderData();
    }


    @Override
    public void getPageDataSuccess(InviteGuiderBean bean) {
        // A null bean is ignored, so the page content and the stored bean stay as they were.
        if (bean != null) {
            mInviteGuiderBean = bean;

            // The alias is appended to 邀请; for alias X the title reads 邀请X.
            mTvPageTitle.setText(String.format("邀请%s", bean.getGuiderAlias()));

            setRollView(bean);

            // Spaces pad both sides, so alias X gives " 成为X ".
            mTvTobe.setText(String.format(" 成为%s ", bean.getGuiderAlias()));

            mTvTitle.setText(bean.getTitle());
            // The subtitle, the reward amount and the main colour go to
            // ViewHelper.replacePartlyTxtColor, and its returned text is shown.
            mTvSubTitle.setText(ViewHelper.replacePartlyTxtColor(bean.getSubTitle(), bean.getRewardAmount(),
                    ContextCompat.getColor(InviteGuiderActivity.this, R.color.main_color)));

            String inviteSubTitle = bean.getInviteSubTitle();
            // The reward card is hidden when the invite subtitle is null or empty. Its title is
            // written only when the card is shown, so a hidden card keeps any earlier title.
            if (TextUtils.isEmpty(inviteSubTitle)) {
                mClLifeProfit.setVisibility(View.GONE);
            } else {
                mClLifeProfit.setVisibility(View.VISIBLE);
                mTvInviteSubTitle.setText(ViewHelper.replacePartlyTxtColor(inviteSubTitle, bean.getPercent(),
                        ContextCompat.getColor(InviteGuiderActivity.this, R.color.main_color)));
                mTvInviteTitle.setText(bean.getInviteTitle());
            }

        }
    }

    /**
     * Builds one BargainSuccessView per award, sized to match its parent and filled with the
     * award's title and picture URL, then hands the list to the carousel. With three awards
     * nothing is built and the carousel keeps whatever it had; with five awards, five views are
     * passed.
     */
    private void setRollView(InviteGuiderBean inviteGuiderBean) {
        List<InviteGuiderBean.RewardBean> awardList = inviteGuiderBean.getAwardList();
        if (awardList.size() <= MIN_SHOW_ROLLING_SIZE) {
            return;
        }
        List<View> list = new ArrayList<>();
        for (int i = 0, size = awardList.size(); i < size; i++) {
            BargainSuccessView view = new BargainSuccessView(InviteGuiderActivity.this);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setContent(awardList.get(i).getTitle());
            view.setHead(awardList.get(i).getPicUrl());
            list.add(view);
        }
        mRollingCarouselView.setViews(list);
    }

    @Override
    public void getPageDateFail(String message) {
        showToast(message);
    }

    /**
     * Builds the share payload from the stored bean and opens the share dialog. A tap before any
     * successful load does nothing.
     */
    private void share2InviteGuider() {
        if (mInviteGuiderBean == null) {
            return;
        }
        //要分享的标题
        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(mInviteGuiderBean.getShareTitle());
        shareBean.setContent(mInviteGuiderBean.getShareSummary());
        // TextUtils.isEmpty treats null and empty alike, so either case falls back to the default
        // logo URL.
        shareBean.setImageDesc(TextUtils.isEmpty(mInviteGuiderBean.getBusinessLogo()) ? Constants.getDefaultLogoUrl() : mInviteGuiderBean.getBusinessLogo());
        // The link is the H5 base URL plus /shoppingGuideRecruit, with the current customer's
        // business id as tmallShopId and store id as storeId; for example
        // base/shoppingGuideRecruit?tmallShopId=12&storeId=34. The whole link then passes through
        // withCustomerShareCommonParams.
        shareBean.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(Constants.getLdyH5Url() + "/shoppingGuideRecruit?tmallShopId=" + Constants.cust.getBusinessId()
                + "&storeId=" + Constants.cust.getStoreId()));
        Platform[] platforms = SharePlatformCenter.getSharePlatform(0);
        DoubleTipsShareDialog inviteShareDialog = new DoubleTipsShareDialog(mContext);
        inviteShareDialog.setInviteGuiderShareTitle("", "分享至");
        ShareUtil.share(mContext, shareBean, platforms, inviteShareDialog, new ShareCallback() {
            @Override
            public void onShareComplete(int tag, Platform platform) {
                handleShareResultByStatusCode(tag);
            }
        });
    }

    /**
     * Maps the share callback tag to a toast: 0 success, 1 failure, 2 cancelled, 3 link copied.
     * Any other tag shows nothing.
     */
    private void handleShareResultByStatusCode(int tag) {
        switch (tag) {
            case 0:
                showToast("分享成功");
                break;
            case 1:
                showToast("分享失败");
                break;
            case 2:
                showToast("取消分享");
                break;
            case 3:
                showToast("链接已复制");
                break;
        }
    }
}
