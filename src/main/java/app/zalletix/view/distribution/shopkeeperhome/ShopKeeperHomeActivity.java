/*
 * Activity for a shopkeeper home page, built on a view/presenter split. On create it sets
 * immersive styling, configures the toolbar and two recycler lists, and only then asks the
 * presenter for data. Results arrive in getShopkeeperHomeDataSuccess, which stores the bean in
 * mShopkeeperHomeBean and fills the profile, commission, invite reward, promotion and bottom
 * download zones in turn. The click handlers for contacting the inviter, the promotion intro and
 * the privileges read that stored bean, so they depend on a successful load having happened first.
 */
package app.zalletix.view.distribution.shopkeeperhome;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.view.distribution.ContactInviterDialog;
import app.zalletix.view.distribution.myprivilege.PrivilegeIntroActivity;
import app.zalletix.view.distribution.upgradeintro.UpgradeIntroActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.imageLoader.gilde.RoundedCornersTransformation;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;

import java.util.List;

/**
 * Acts as the view side of ShopKeeperHomeContract; createPresenter builds the presenter with this
 * activity, and the layout comes from setLayoutResId.
 */
public class ShopKeeperHomeActivity extends LdyBaseMvpActivity<ShopKeeperHomeContract.View, ShopKeeperHomePresenter> implements ShopKeeperHomeContract.View {

    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_shopkeeper_home;
    // title
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTvPageTitle;
    // keeper profile
    @BindView(R.id.shopkeeper_home_portrait_iv)
    ImageView mIvPortrait;
    @BindView(R.id.shopkeeper_home_keeper_name_tv)
    TextView mTvKeeperName;
    @BindView(R.id.shopkeeper_home_invite_code_tv)
    TextView mTvInviteCode;
    @BindView(R.id.shopkeeper_home_invite_tv)
    TextView mTvContactInvite;

    // invite reward
    @BindView(R.id.shopkeeper_home_invite_reward_rl)
    RelativeLayout mRlInviteReward;
    @BindView(R.id.shopkeeper_home_invite_keeper_title_tv)
    TextView mTvRewardTitle;
    @BindView(R.id.shopkeeper_home_invite_keeper_award_tv)
    TextView mTvRewardIntro;
    @BindView(R.id.shopkeeper_home_accumulative_invite_num_tv)
    TextView mTvAccumulativeInviteNum;

    // commission
    @BindView(R.id.shopkeeper_home_withdrawable_amount_tv)
    TextView mTvWithDrawableCommission;
    @BindView(R.id.shopkeeper_home_accumulative_commission_tv)
    TextView mTvAccumulateCommission;
    @BindView(R.id.shopkeeper_home_waiting_settled_commission_tv)
    TextView mTvWaitSetteledCommission;
    @BindView(R.id.shopkeeper_home_sale_amount_tv)
    TextView mTvSaleAmount;


    // upgrade info
    @BindView(R.id.shopkeeper_home_promote_rl)
    RelativeLayout mRlPromotionRoot;
    @BindView(R.id.shopkeeper_home_promotion_condition_tip_tv)
    TextView mTvPromotionConIntro;
    @BindView(R.id.shopkeeper_home_promotion_intro_rv)
    RecyclerView mRvUpgradeIntro;

    // keeper compare
    @BindView(R.id.shopkeeper_home_keeper_compare_tv)
    TextView mTvKeeperCmp;
    @BindView(R.id.shopkeeper_home_keeper_compare_rv)
    RecyclerView mRvKeeperCmp;

    // bottom dg download
    @BindView(R.id.shopkeeper_home_bottom_download_dg_apk_rl)
    RelativeLayout mRlBottomDownLoadDgApk;
    @BindView(R.id.shopkeeper_home_bottom_dg_icon_iv)
    ImageView mIvLogo;
    @BindView(R.id.shopkeeper_home_bottom_tip_tv)
    TextView mTvDownTip;


    /**
     * Shown until data arrives; the success callback then replaces it with the guider alias
     * followed by "主页".
     */
    private static final String DEFAULT_PAGE_TITLE = "店主主页";
    private static final int UPGRADE_ITEM_LAYOUT_RES_ID = R.layout.shopkeeper_promotion_view_layout;
    private static final int KEEPER_CMP_ITEM_LAYOUT_RES_ID = R.layout.item_shopkeeper_home_keeper_compare;
    /**
     * Column count for the keeper comparison grid, so every third item starts a new row.
     */
    private static final int GRID_CMP_COLUMN = 3;

    /**
     * Both adapters are created once in initView and refilled through setNewData on each
     * successful load.
     */
    private UpgradeItemAdapter mUpgradeItemAdapter;
    private KeeperCmpItemAdapter mKeeperCmpItemAdapter;

    /**
     * Fetched lazily on the first copy tap and reused afterwards.
     */
    private ClipboardManager mClipboardManager;
    /**
     * Built lazily on the first contact tap from the bean's inviter name and QR code url at that
     * moment; later taps reuse the same dialog, so it keeps those first values even if the data is
     * loaded again.
     */
    private ContactInviterDialog mInviterDialog;

    // 头像与logo的尺寸
    private static final int PORTRAIT_SIZE = SizeUtils.dp2px(40f);
    private static final int LOGO_SIZE = SizeUtils.dp2px(36f);
    /**
     * Corner radius passed to loadCustomRoundImage for the bottom app logo.
     */
    private static final int APP_ICON_CORNER_SIZE = 8;


    // data
    private ShopkeeperHomeBean mShopkeeperHomeBean;

    @Override
    public ShopKeeperHomePresenter createPresenter() {
        return new ShopKeeperHomePresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        // The views and adapters must exist before initData, because the presenter's callback
        // writes into them through setNewData.
        setImmersion();
        initView();
        initData();
    }

    private void initView() {
        initToolbar();
        initUpgradeIntroRv();
        initKeeperCmpRv();
    }

    private void initToolbar() {
        setU1cityBaseToolBar(mToolbar, DEFAULT_PAGE_TITLE);
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_left_arrow_w));
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.shopkeeper_home_black_bg));
        mTvPageTitle.setTextColor(Color.WHITE);

    }

    private void initUpgradeIntroRv() {
        mRvUpgradeIntro.setLayoutManager(new LinearLayoutManager(this));
        mUpgradeItemAdapter = new UpgradeItemAdapter(UPGRADE_ITEM_LAYOUT_RES_ID);
        mRvUpgradeIntro.setAdapter(mUpgradeItemAdapter);
    }

    private void initKeeperCmpRv() {
        mRvKeeperCmp.setLayoutManager(new GridLayoutManager(this, GRID_CMP_COLUMN));
        mKeeperCmpItemAdapter = new KeeperCmpItemAdapter(KEEPER_CMP_ITEM_LAYOUT_RES_ID);
        mRvKeeperCmp.setAdapter(mKeeperCmpItemAdapter);
    }

    private void initData() {
        // The answer comes back through getShopkeeperHomeDataSuccess or getShopkeeperHomeDataFail.
        getPresenter().getShopkeeperHomeData();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, false);
    }

    /**
     * One handler serves twelve view ids, and the switch below has a case for each of them.
     */
    @OnClick({R.id.shopkeeper_home_invite_code_copy_tv, R.id.shopkeeper_home_invite_tv,
            R.id.shopkeeper_home_accumulative_commission_ll, R.id.shopkeeper_home_waiting_settled_commission_ll,
            R.id.shopkeeper_home_sale_amount_ll, R.id.shopkeeper_home_invite_reward_left_rl,
            R.id.shopkeeper_home_invite_reward_right_rl, R.id.shopkeeper_home_see_promotion_intro_tv,
            R.id.shopkeeper_home_withdraw_tv, R.id.shopkeeper_home_see_my_right_tv,
            R.id.shopkeeper_home_bottom_download_tv, R.id.shopkeeper_home_close_down_dg_apk_iv})
    public void clickBiz(View view) {
        switch (view.getId()) {
            // keeper profile
            case R.id.shopkeeper_home_invite_code_copy_tv:
                copyInviteCode();
                break;
            case R.id.shopkeeper_home_invite_tv:
                contactInviter();
                break;
            // keeper commission
            case R.id.shopkeeper_home_withdraw_tv:
                // Each entry that opens the download page passes its own int: withdraw 1, the two
                // commission rows 2, sale amount 3, bottom banner 0, right reward panel 4.
                UIHelper.goDownloadDgAppActivity(ShopKeeperHomeActivity.this, 1);
                break;
            case R.id.shopkeeper_home_accumulative_commission_ll:
            case R.id.shopkeeper_home_waiting_settled_commission_ll:
                UIHelper.goDownloadDgAppActivity(ShopKeeperHomeActivity.this, 2);
                break;
            case R.id.shopkeeper_home_sale_amount_ll:
                UIHelper.goDownloadDgAppActivity(ShopKeeperHomeActivity.this, 3);
                break;
            // download dg apk
            case R.id.shopkeeper_home_bottom_download_tv:
                UIHelper.goDownloadDgAppActivity(ShopKeeperHomeActivity.this, 0);
                break;
            // close down dg apk layout
            case R.id.shopkeeper_home_close_down_dg_apk_iv:
                // Hides the banner only for this activity instance; nothing is stored, so a new
                // launch shows it again.
                mRlBottomDownLoadDgApk.setVisibility(View.GONE);
                break;
            // reward invite keeper
            case R.id.shopkeeper_home_invite_reward_left_rl:
                UIHelper.goInviteGuiderActivity(this);
                break;
            case R.id.shopkeeper_home_invite_reward_right_rl:
                UIHelper.goDownloadDgAppActivity(ShopKeeperHomeActivity.this, 4);
                break;
            // upgrade tip
            case R.id.shopkeeper_home_see_promotion_intro_tv:
                seePromotionIntro();
                break;
            // privilege
            case R.id.shopkeeper_home_see_my_right_tv:
                seeMyPrivileges();
                break;
            default:
                break;
        }
    }

    private void copyInviteCode() {
        if (mClipboardManager == null) {
            mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        }
        // substring(4) drops the four-character prefix "邀请码：" that setKeeperProfile writes, so
        // "邀请码：AB12" copies "AB12"; if that format changes, this index has to change with it.
        ClipData clipData = ClipData.newPlainText("text", mTvInviteCode.getText().toString().substring(4));
        mClipboardManager.setPrimaryClip(clipData);
        showToast("复制成功!");
    }

    private void contactInviter() {
        if (mInviterDialog == null) {
            // Reads the bean directly, so it needs data to have loaded; the contact button stays
            // hidden unless both of these values are non-empty.
            mInviterDialog = new ContactInviterDialog(this, mShopkeeperHomeBean.getInvitGuiderName(),
                    mShopkeeperHomeBean.getInvitWechatQrCodeUrl());
            mInviterDialog.setSave2AlbumCallback(new ContactInviterDialog.Save2AlbumCallback() {
                @Override
                public void saveSuccess(String filePath) {
                    // The dialog closes only when the save succeeds; on failure it stays open so
                    // the user can try again.
                    mInviterDialog.dismiss();
                    showToast("保存图片成功！");
                }

                @Override
                public void saveFail() {
                    showToast(R.string.pic_save_fail);
                }
            });
        }

        mInviterDialog.show();
    }

    private void seePromotionIntro() {
        Intent intent = new Intent(this, UpgradeIntroActivity.class);
        // The whole bean goes to the next screen as an extra, which requires it to be Serializable
        // or Parcelable.
        intent.putExtra("upgrade_data", mShopkeeperHomeBean);
        startActivity(intent);
    }

    private void seeMyPrivileges() {
        Intent intent = new Intent(this, PrivilegeIntroActivity.class);
        intent.putExtra("privilege_data", mShopkeeperHomeBean);
        startActivity(intent);
    }

    @Override
    public void getShopkeeperHomeDataSuccess(ShopkeeperHomeBean result) {
        // A null result is ignored, leaving the default title and layout contents in place.
        if (result != null) {
            this.mShopkeeperHomeBean = result;
            // title
            mTvPageTitle.setText(String.format("%s主页", Constants.cust.getGuiderAlias()));
            // shopkeeper profile
            setKeeperProfile();
            // commission
            setCommissionDisplay();
            // invite reward
            setInviteRewardDisplay();

            // This call also fills the comparison zone, but only when the upgrade list is
            // non-empty.
            setPromotionIntroZone();
            // bottom download
            setBottomDownload();
        }
    }

    private void setKeeperProfile() {
        // portrait
        String url = PictureSpaceCenter.getHandledUrl(this, mShopkeeperHomeBean.getLogoUrl(), PORTRAIT_SIZE);
        WelreVioImageLoader.getInstance().loadCircleImage(url, R.drawable.img_default_guider, mIvPortrait);
        // 等级名称
        mTvKeeperName.setText(mShopkeeperHomeBean.getLevelName());
        // 邀请码
        mTvInviteCode.setText(String.format("邀请码：%s", mShopkeeperHomeBean.getGuiderCode()));
        // Visible only when both the inviter name and the QR url are present, which are the two
        // values the contact dialog needs.
        mTvContactInvite.setVisibility(isShowInviteContact() ? View.VISIBLE : View.GONE);
    }

    private boolean isShowInviteContact() {
        // True only when neither value is null or empty.
        return !(TextUtils.isEmpty(mShopkeeperHomeBean.getInvitGuiderName())
                || TextUtils.isEmpty(mShopkeeperHomeBean.getInvitWechatQrCodeUrl()));
    }

    private void setInviteRewardDisplay() {
        // Only the title decides whether the whole reward block shows; the label and invite count
        // are set without any check.
        if (!TextUtils.isEmpty(mShopkeeperHomeBean.getInviteRewardAmountTitle())) {
            mRlInviteReward.setVisibility(View.VISIBLE);
            mTvRewardTitle.setText(mShopkeeperHomeBean.getInviteRewardAmountTitle());
            mTvRewardIntro.setText(mShopkeeperHomeBean.getInviteRewardAmountLabel());
            mTvAccumulativeInviteNum.setText(mShopkeeperHomeBean.getInviteGuiderNum());
        } else {
            mRlInviteReward.setVisibility(View.GONE);
        }
    }

    private void setCommissionDisplay() {
        // Only the withdrawable amount gets split font sizes; the other three amounts are set as
        // raw text.
        mTvWithDrawableCommission.setText(formatPriceSize(mShopkeeperHomeBean.getEnableWithdrawCommission()));
        mTvAccumulateCommission.setText(mShopkeeperHomeBean.getTotalWithdrawCommission());
        mTvWaitSetteledCommission.setText(mShopkeeperHomeBean.getFrozenWithdrawCommission());
        mTvSaleAmount.setText(mShopkeeperHomeBean.getSaleAmount());
    }

    /**
     * An empty or null amount becomes "0.00". A value that splits into exactly two parts on the
     * dot gets its integer part at 22sp and the dot and decimals at 15sp, so "128.50" gives a
     * large "128" and a smaller ".50". Any other value is returned unchanged: "100" yields one
     * part, "1.2.3" yields three, and "5." yields one because split drops trailing empty strings.
     */
    private CharSequence formatPriceSize(String amount) {
        String price;
        if (TextUtils.isEmpty(amount)) {
            price = "0.00";
        } else {
            price = amount;
        }
        // The dot is escaped because split takes a regex, and a bare "." would match every
        // character and return an empty array.
        String[] priceSplit = price.split("\\.");
        CharSequence formattedPrice;
        if (priceSplit.length == 2) {
            formattedPrice = new SpanUtils()
                    .append(priceSplit[0]).setFontSize(22, true)
                    .append(".").setFontSize(15, true)
                    .append(priceSplit[1]).setFontSize(15, true)
                    .create();
        } else {
            formattedPrice = price;
        }
        return formattedPrice;
    }


    private void setPromotionIntroZone() {
        List<ShopkeeperHomeBean.UpgradeBean> upgradeList = mShopkeeperHomeBean.getUpgradeList();
        // An empty or null list hides the whole promotion area and skips setShopkeeperCmpZone, so
        // the comparison grid keeps whatever it held before.
        if (ListUtils.isEmpty(upgradeList)) {
            mRlPromotionRoot.setVisibility(View.GONE);
        } else {
            mRlPromotionRoot.setVisibility(View.VISIBLE);
            // 文案
            mTvPromotionConIntro.setText(mShopkeeperHomeBean.getUpgradeTips());
            mUpgradeItemAdapter.setNewData(upgradeList);
            // 另一个区域
            setShopkeeperCmpZone();
        }
    }

    private void setShopkeeperCmpZone() {
        mTvKeeperCmp.setText(mShopkeeperHomeBean.getCompareTips());
        // The comparison list is passed through without an emptiness check.
        mKeeperCmpItemAdapter.setNewData(mShopkeeperHomeBean.getNextPrivilegeList());
    }

    private void setBottomDownload() {
        mTvDownTip.setText(mShopkeeperHomeBean.getDownloadTips());
        // The logo url is sized to LOGO_SIZE; the notification drawable below is the placeholder
        // used while it loads or if loading fails.
        String logoUrl = PictureSpaceCenter.getHandledUrl(mContext, mShopkeeperHomeBean.getGuiderAppLogo(), LOGO_SIZE);

        WelreVioImageLoader.getInstance()
                .loadCustomRoundImage(logoUrl, APP_ICON_CORNER_SIZE, R.drawable.notification_zalletix,
                                      RoundedCornersTransformation.CornerType.ALL, mIvLogo);
    }

    @Override
    public void getShopkeeperHomeDataFail(String message) {
        // A failure only shows the message; earlier data and the default views stay as they were.
        showToast(message);
    }


    @Override
    protected int setLayoutResId() {
        // The base activity inflates this layout, so the view bindings above must match ids inside
        // it.
        return PAGE_LAYOUT_RES_ID;
    }
}
