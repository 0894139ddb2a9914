/*
 * Shows a shopkeeper's home screen. On creation it sets up the toolbar, two list adapters and the
 * invite and download fragments, then asks the presenter for the home data. When the presenter
 * calls back with a bean, the activity stores it in mShopkeeperHomeBean. It then fills the
 * profile, commission figures, invite reward block, upgrade and comparison lists, bottom download
 * bar and a privilege fragment from that bean. Taps routed through clickBiz open download pages,
 * copy the invite code, show a dialog to contact the inviter or open the upgrade intro, and the
 * last two read the stored bean.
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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.view.distribution.ContactInviterDialog;
import app.zalletix.view.distribution.downloaddgapp.DownloadDgFragment;
import app.zalletix.view.distribution.inviteguider.InviteGuiderFragment;
import app.zalletix.view.distribution.myprivilege.PrivilegeIntroActivity;
import app.zalletix.view.distribution.myprivilege.PrivilegeIntroFragment;
import app.zalletix.view.distribution.upgradeintro.UpgradeIntroActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.imageLoader.gilde.RoundedCornersTransformation;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the View of ShopKeeperHomeContract; the presenter made in createPresenter gets this
 * activity and reports back through getShopkeeperHomeDataSuccess or getShopkeeperHomeDataFail.
 */
public class ShopKeeperHomeNewActivity extends LdyBaseMvpActivity<ShopKeeperHomeContract.View, ShopKeeperHomePresenter> implements ShopKeeperHomeContract.View {

    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_shopkeeper_home_new;
    /**
     * Shown only until data arrives; getShopkeeperHomeDataSuccess replaces the title with the
     * guider alias followed by 主页.
     */
    private static final String DEFAULT_PAGE_TITLE = "店主主页";

    private static final int UPGRADE_ITEM_LAYOUT_RES_ID = R.layout.shopkeeper_promotion_view_layout;
    private static final int KEEPER_CMP_ITEM_LAYOUT_RES_ID = R.layout.item_shopkeeper_home_keeper_compare;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTvPageTitle;
    @BindView(R.id.toolbar_right_iv)
    ImageView mIvTip;
    @BindView(R.id.shopkeeper_home_portrait_iv)
    ImageView mIvPortrait;
    @BindView(R.id.shopkeeper_home_keeper_name_tv)
    TextView mTvKeeperName;
    @BindView(R.id.shopkeeper_home_invite_code_tv)
    TextView mTvInviteCode;
    @BindView(R.id.shopkeeper_home_invite_tv)
    TextView mTvContactInvite;
    @BindView(R.id.shopkeeper_home_invite_keeper_title_tv)
    TextView mTvRewardTitle;
    @BindView(R.id.shopkeeper_home_invite_keeper_award_tv)
    TextView mTvRewardIntro;
    @BindView(R.id.shopkeeper_home_accumulative_invite_num_tv)
    TextView mTvAccumulativeInviteNum;
    @BindView(R.id.shopkeeper_home_withdrawable_amount_tv)
    TextView mTvWithDrawableCommission;
    @BindView(R.id.shopkeeper_home_accumulative_commission_tv)
    TextView mTvAccumulateCommission;
    @BindView(R.id.shopkeeper_home_waiting_settled_commission_tv)
    TextView mTvWaitSetteledCommission;
    @BindView(R.id.shopkeeper_home_sale_amount_tv)
    TextView mTvSaleAmount;
    @BindView(R.id.shopkeeper_home_promotion_condition_tip_tv)
    TextView mTvPromotionConIntro;
    @BindView(R.id.shopkeeper_home_promotion_intro_rv)
    RecyclerView mRvUpgradeIntro;
    @BindView(R.id.shopkeeper_home_keeper_compare_tv)
    TextView mTvKeeperCmp;
    @BindView(R.id.shopkeeper_home_keeper_compare_rv)
    RecyclerView mRvKeeperCmp;
    @BindView(R.id.shopkeeper_home_bottom_tip_tv)
    TextView mTvDownTip;
    @BindView(R.id.shopkeeper_home_bottom_dg_icon_iv)
    ImageView mIvLogo;
    @BindView(R.id.shopkeeper_home_promote_rl)
    RelativeLayout mRlPromotionRoot;
    @BindView(R.id.shopkeeper_home_invite_reward_rl)
    RelativeLayout mRlInviteReward;
    @BindView(R.id.shopkeeper_home_bottom_download_dg_apk_rl)
    RelativeLayout mRlBottomDownLoadDgApk;

    /**
     * Column count of the comparison grid, so comparison items wrap into rows of three.
     */
    private static final int GRID_CMP_COLUMN = 3;

    private UpgradeItemAdapter mUpgradeItemAdapter;
    private KeeperCmpItemAdapter mKeeperCmpItemAdapter;

    /**
     * Converted from dp to pixels once, when the class loads; the portrait and app logo URLs are
     * requested at these pixel sizes through PictureSpaceCenter.
     */
    private static final int PORTRAIT_SIZE = SizeUtils.dp2px(40);
    private static final int LOGO_SIZE = SizeUtils.dp2px(36);
    private static final int APP_ICON_CORNER_SIZE = 8;
    /**
     * Holds the latest bean from the presenter; the set methods, the contact dialog, the intents
     * and the privilege fragment all read it, and it stays null until the first successful load.
     */
    private ShopkeeperHomeBean mShopkeeperHomeBean;
    /**
     * Created lazily on the first tap of the contact button and kept for later taps.
     */
    private ContactInviterDialog mInviterDialog;
    private FragmentManager mFragmentManager;
    private ClipboardManager mClipboardManager;

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    public ShopKeeperHomePresenter createPresenter() {
        return new ShopKeeperHomePresenter(this);
    }

    /**
     * Order matters: views must be bound before setImmersion uses the toolbar, and initView must
     * create both adapters before initData asks the presenter for data whose callback fills them.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        initView();
        initData();
    }

    private void initView() {
        initToolbar();
        initUpgradeIntroRv();
        initKeeperCmpRv();

        // Cached so the privilege fragment added later, from the data callback, goes through the
        // same manager.
        mFragmentManager = getSupportFragmentManager();

        initInviteFragment();
        initDownloadFragment();

    }

    private void initDownloadFragment() {
        Map<String, Object> map = new HashMap<>();
        // Sets the download fragment's floating layer type; the fragment replaces whatever is in
        // download_fl, so a repeated call leaves one instance.
        map.put("floating_layer_type", 4);
        DownloadDgFragment downloadDgFragment = DownloadDgFragment.newInstance(map);
        mFragmentManager.beginTransaction().replace(R.id.download_fl, downloadDgFragment).commit();
    }

    private void initPrivilegeIntroFragment() {
        Map<String, Object> map = new HashMap<>();
        map.put("privilege_data", mShopkeeperHomeBean);
        PrivilegeIntroFragment privilegeIntroFragment = PrivilegeIntroFragment.newInstance(map);
        // Uses commitAllowingStateLoss because this runs from the data callback, which may arrive
        // after the activity saved its state, where a plain commit would throw.
        mFragmentManager.beginTransaction().replace(R.id.privilege_intro_fl, privilegeIntroFragment).commitAllowingStateLoss();
    }

    private void initInviteFragment() {
        mFragmentManager.beginTransaction().replace(R.id.invite_fl, InviteGuiderFragment.newInstance()).commit();
    }

    private void initToolbar() {
        setU1cityBaseToolBar(mToolbar, DEFAULT_PAGE_TITLE);
        // After the base toolbar is set up its look is overridden: white back arrow, dark
        // background, white title and a visible help icon that opens the guider invite intro.
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_left_arrow_w));
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.shopkeeper_home_black_bg));
        mTvPageTitle.setTextColor(Color.WHITE);
        mIvTip.setVisibility(View.VISIBLE);
        mIvTip.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_question_w));
        mIvTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.go2GuiderInviteIntro(ShopKeeperHomeNewActivity.this);
            }
        });
    }

    private void initUpgradeIntroRv() {
        mRvUpgradeIntro.setLayoutManager(new LinearLayoutManager(this));
        mUpgradeItemAdapter = new UpgradeItemAdapter(UPGRADE_ITEM_LAYOUT_RES_ID);
        mRvUpgradeIntro.setAdapter(mUpgradeItemAdapter);
    }

    private void initKeeperCmpRv() {
        // Grid with GRID_CMP_COLUMN columns; for example six comparison items lay out as two rows
        // of three.
        mRvKeeperCmp.setLayoutManager(new GridLayoutManager(this, GRID_CMP_COLUMN));
        mKeeperCmpItemAdapter = new KeeperCmpItemAdapter(KEEPER_CMP_ITEM_LAYOUT_RES_ID);
        mRvKeeperCmp.setAdapter(mKeeperCmpItemAdapter);
    }

    private void initData() {
        getPresenter().getShopkeeperHomeData();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, false);
    }

    @OnClick({
            2131299981,
            2131299984,
            2131299991,
            2131300016,
            2131300013,
            2131300012,
            2131299979,
            2131299989,
            2131299973,
            2131300010,
            2131300014,
            2131299988})
    public void clickBiz(View view) {
        // Dispatches on the tapped view's id; any id not listed falls to the default branch and
        // does nothing. The download destinations differ only in the number passed to
        // goDownloadDgAppActivity: 1 for withdraw, 2 for both commission rows, 3 for sales, 0 for
        // the bottom bar.
        switch (view.getId()) {
            case R.id.shopkeeper_home_accumulative_commission_ll:
            case R.id.shopkeeper_home_waiting_settled_commission_ll:
                UIHelper.goDownloadDgAppActivity(this, 2);
                break;
            case R.id.shopkeeper_home_sale_amount_ll:
                UIHelper.goDownloadDgAppActivity(this, 3);
                break;
            case R.id.shopkeeper_home_withdraw_tv:
                UIHelper.goDownloadDgAppActivity(this, 1);
                break;
            case R.id.shopkeeper_home_close_down_dg_apk_iv:
                // Hides the bottom download bar only for this screen's lifetime; nothing records
                // the choice.
                mRlBottomDownLoadDgApk.setVisibility(View.GONE);
                break;
            case R.id.shopkeeper_home_bottom_download_tv:
                UIHelper.goDownloadDgAppActivity(this, 0);
                break;
            case R.id.shopkeeper_home_invite_code_copy_tv:
                copyInviteCode();
                break;
            case R.id.shopkeeper_home_invite_tv:
                contactInviter();
                break;
            case R.id.shopkeeper_home_see_promotion_intro_tv:
                seePromotionIntro();
                break;
            default:
                break;
        }
    }

    private void copyInviteCode() {
        // The copied text is the label minus its first four characters, which strips the 邀请码：
        // prefix set in setKeeperProfile; for a label 邀请码：AB12 the clipboard receives AB12. The
        // clipboard service is fetched once and cached in the field.
        if (null == mClipboardManager) {
            mClipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("text", mTvInviteCode.getText().toString().substring(4));
        // 将ClipData内容放到系统剪贴板里。
        mClipboardManager.setPrimaryClip(mClipData);
        showToast("复制成功!");
    }

    private void contactInviter() {
        if (null == mInviterDialog) {
            // Built from the inviter name and QR code URL in the stored bean; the callback
            // dismisses the dialog only on a successful save, so after a failed save it stays open
            // for another try.
            mInviterDialog = new ContactInviterDialog(this, mShopkeeperHomeBean.getInvitGuiderName(),
                    mShopkeeperHomeBean.getInvitWechatQrCodeUrl());
            mInviterDialog.setSave2AlbumCallback(new ContactInviterDialog.Save2AlbumCallback() {
                @Override
                public void saveSuccess(String message) {
                    mInviterDialog.dismiss();
                    showToast("保存图片成功！");
                }

                @Override
                public void saveFail() {
                    showToast(R.string.pic_save_fail);
                }
            });
        }
        // Later taps reuse the same dialog, so it keeps the name and URL from when it was first
        // built.
        mInviterDialog.show();
    }

    private void seePromotionIntro() {
        Intent intent = new Intent(this, UpgradeIntroActivity.class);
        // Sends the whole stored bean to the upgrade intro under the key upgrade_data.
        intent.putExtra("upgrade_data", mShopkeeperHomeBean);
        startActivity(intent);
    }

    private void seeMyPrivileges() {
        Intent intent = new Intent(this, PrivilegeIntroActivity.class);
        intent.putExtra("privilege_data", mShopkeeperHomeBean);
        startActivity(intent);
    }


    @Override
    public void getShopkeeperHomeDataSuccess(ShopkeeperHomeBean shopkeeperHomeBean) {
        // A null bean is ignored and leaves the screen as it was. The bean is stored before the
        // setters run because each of them reads mShopkeeperHomeBean rather than taking a
        // parameter.
        if (null != shopkeeperHomeBean) {
            mShopkeeperHomeBean = shopkeeperHomeBean;
            // Builds the title from the customer's guider alias; an alias X gives the title X主页.
            mTvPageTitle.setText(String.format("%s主页", Constants.cust.getGuiderAlias()));
            // 店主信息
            setKeeperProfile();
            // 佣金信息
            setCommissionDisplay();
            // 邀请店主
            setInviteRewardDisplay();
            // 店主升级说明
            setPromotionIntroZone();
            // 底部下载栏
            setBottomDownload();
            //我的特权
            initPrivilegeIntroFragment();
        }
    }

    private void setKeeperProfile() {
        // Requests the portrait URL sized for PORTRAIT_SIZE pixels and loads it as a circle,
        // falling back to img_default_guider.
        String handledLogoUrl = PictureSpaceCenter.getHandledUrl(this, mShopkeeperHomeBean.getLogoUrl(), PORTRAIT_SIZE);
        WelreVioImageLoader.getInstance().loadCircleImage(handledLogoUrl, R.drawable.img_default_guider, mIvPortrait);
        // 等级名称
        mTvKeeperName.setText(mShopkeeperHomeBean.getLevelName());
        mTvInviteCode.setText(String.format("邀请码：%s", mShopkeeperHomeBean.getGuiderCode()));
        // The contact button appears only when both the inviter name and the QR code URL are
        // non-empty, the two values the contact dialog is built from.
        mTvContactInvite.setVisibility(isShowInviteContact() ? View.VISIBLE : View.GONE);
    }

    private boolean isShowInviteContact() {
        return !TextUtils.isEmpty(mShopkeeperHomeBean.getInvitGuiderName())
                && !TextUtils.isEmpty(mShopkeeperHomeBean.getInvitWechatQrCodeUrl());
    }

    private void setInviteRewardDisplay() {
        // The whole invite reward block is hidden when the title is empty; the label and invite
        // count are set only together with a title.
        if (!TextUtils.isEmpty(mShopkeeperHomeBean.getInviteRewardAmountTitle())) {
            mRlInviteReward.setVisibility(View.VISIBLE);
            mTvRewardTitle.setText(mShopkeeperHomeBean.getInviteRewardAmountTitle());
            mTvRewardIntro.setText(mShopkeeperHomeBean.getInviteRewardAmountLabel());
            mTvAccumulativeInviteNum.setText(mShopkeeperHomeBean.getInviteGuiderNum());
        } else {
            mRlInviteReward.setVisibility(View.GONE);
        }
    }

    /**
     * Only the withdrawable amount goes through formatPriceSize; the accumulated, frozen and sales
     * figures are set as raw strings.
     */
    private void setCommissionDisplay() {
        // 可提现佣金
        mTvWithDrawableCommission.setText(formatPriceSize(mShopkeeperHomeBean.getEnableWithdrawCommission()));

        // 累计佣金
        mTvAccumulateCommission.setText(mShopkeeperHomeBean.getTotalWithdrawCommission());
        // 待结算
        mTvWaitSetteledCommission.setText(mShopkeeperHomeBean.getFrozenWithdrawCommission());
        // 个人销售额
        mTvSaleAmount.setText(mShopkeeperHomeBean.getSaleAmount());
    }

    /**
     * Splits the amount at its decimal point so the integer part is drawn at 22 sp and the point
     * and fraction at 15 sp; for 128.50 that gives a large 128 followed by a smaller .50.
     */
    private CharSequence formatPriceSize(String pStr) {
        if (TextUtils.isEmpty(pStr)) {
            // Empty or null input is shown as 0.00 in the same split style.
            pStr = "0.00";
        }
        String[] splitP = pStr.split("\\.");
        // Anything that does not split into exactly two parts, such as 128 or 1.2.3, is returned
        // unformatted.
        if (splitP.length == 2) {
            return new SpanUtils()
                    .append(splitP[0])
                    .setFontSize(22, true)
                    .append(".")
                    .setFontSize(15, true)
                    .append(splitP[1])
                    .setFontSize(15, true)
                    .create();
        } else {
            return pStr;
        }
    }

    /**
     * 店主升级说明
     */
    private void setPromotionIntroZone() {
        List<ShopkeeperHomeBean.UpgradeBean> upgradeList = mShopkeeperHomeBean.getUpgradeList();
        // With a non-empty upgrade list the block is shown and filled, including the comparison
        // grid. Otherwise the block is hidden and the comparison adapter keeps whatever it held
        // before.
        if (!ListUtils.isEmpty(upgradeList)) {
            mRlPromotionRoot.setVisibility(View.VISIBLE);
            mTvPromotionConIntro.setText(mShopkeeperHomeBean.getUpgradeTips());
            mUpgradeItemAdapter.setNewData(upgradeList);
            // 店主对比
            setShopkeeperCmpZone();
        } else {
            mRlPromotionRoot.setVisibility(View.GONE);
        }
    }


    private void setShopkeeperCmpZone() {
        mTvKeeperCmp.setText(mShopkeeperHomeBean.getCompareTips());
        // Replaces the grid contents with the next-level privilege list from the bean.
        mKeeperCmpItemAdapter.setNewData(mShopkeeperHomeBean.getNextPrivilegeList());
    }

    private void setBottomDownload() {
        mTvDownTip.setText(mShopkeeperHomeBean.getDownloadTips());
        // Sized to LOGO_SIZE pixels and drawn with all four corners rounded by
        // APP_ICON_CORNER_SIZE, using notification_zalletix as the placeholder.
        String handledLogoStr = PictureSpaceCenter.getHandledUrl(mContext, mShopkeeperHomeBean.getGuiderAppLogo(), LOGO_SIZE);
        WelreVioImageLoader.getInstance()
                .loadCustomRoundImage(handledLogoStr, APP_ICON_CORNER_SIZE, R.drawable.notification_zalletix
                        , RoundedCornersTransformation.CornerType.ALL, mIvLogo);
    }

    @Override
    public void getShopkeeperHomeDataFail(String msg) {
        // Shows the presenter's message as a toast; the views keep their earlier content.
        showToast(msg);
    }
}
