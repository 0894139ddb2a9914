/*
 * Shows the upgrade explanation page. onCreate reads a ShopkeeperHomeBean from the launching
 * intent, then sets the toolbar title, the tip text and a list of upgrade conditions built by
 * UpgradeIntroItemAdapter. Tapping a condition title inside that list reaches showTipsDialog
 * through the adapter's TipDialogCallback, which shows that condition's summary in a single
 * confirm dialog reused for every tap. The intent data must be read before initView, because
 * initIntroDisplayUI dereferences it; onDestroy releases the dialog if one was built.
 */
package app.zalletix.view.distribution.upgradeintro;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.view.distribution.shopkeeperhome.ShopkeeperHomeBean;

import butterknife.BindView;

import com.sylarix.androidframe.customView.dialog.TipsConfirmDialog;

/**
 * @desc 升级说明页
 */
public class UpgradeIntroActivity extends LdyBaseActivity {
    //region 常量
    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_keeper_upgrade_introduction;
    private static final int UPGRADE_TIP_ITEM_PAGE_LAYOUT_RES_ID = R.layout.item_upgrade_intro_tip;
    private static final String PAGE_TITLE = "升级说明";

    /**
     * Intent extra key under which the caller must put a serializable ShopkeeperHomeBean;
     * getIntentData casts whatever is stored here to that type.
     */
    public static final String INTENT_KEY_UPGRADE_DATA = "upgrade_data";
    //endregion

    //region 变量
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.keeper_upgrade_intro_rv)
    RecyclerView mRvUpgradeIntro;
    @BindView(R.id.keeper_upgrade_intro_tip_tv)
    TextView mTvIntroTip;

    private ShopkeeperHomeBean mUpgradeTipBeanData;
    private TipsConfirmDialog mDialog;
    //endregion

    @Override
    protected void onCreate() {
        // 状态栏字体黑色相关
        setImmersion();
        // Order matters: initView reads mUpgradeTipBeanData, so the extra has to be loaded first.
        getIntentData();
        initView();
    }

    @Override
    protected void onDestroy() {
        // The dialog is only created on the first tip tap, so it may still be null when the page
        // closes.
        if(mDialog != null) {
            mDialog.destroy();
            mDialog = null;
        }
        super.onDestroy();
    }

    //region set up immersion
    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar,true);
    }
    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }
    //endregion
    //region init logic
    private void getIntentData() {
        mUpgradeTipBeanData = (ShopkeeperHomeBean) getIntent().getSerializableExtra(INTENT_KEY_UPGRADE_DATA);
    }

    private void initView() {
        initToolbar();
        initIntroDisplayUI();
    }

    private void initToolbar() {
        setU1cityBaseToolBar(mToolbar,PAGE_TITLE);
    }

    private void initIntroDisplayUI() {
        // Assumes the extra was supplied; with no extra the bean is null and this call throws
        // before the list is built.
        mTvIntroTip.setText(mUpgradeTipBeanData.getUpgradeTips());

        mRvUpgradeIntro.setLayoutManager(new LinearLayoutManager(this));
        final UpgradeIntroItemAdapter itemAnimatorAdapter = new UpgradeIntroItemAdapter(UPGRADE_TIP_ITEM_PAGE_LAYOUT_RES_ID);
        // Child-title taps in the nested lists are routed up to this activity, which owns the
        // dialog.
        itemAnimatorAdapter.setTipDialogCallback(new UpgradeIntroItemAdapter.TipDialogCallback() {
            @Override
            public void clickTip(String tip) {
                showTipsDialog(tip);
            }
        });
        mRvUpgradeIntro.setAdapter(itemAnimatorAdapter);

        // Data is set after the adapter is attached; each row then builds its own nested list in
        // convert as it binds.
        itemAnimatorAdapter.setNewData(mUpgradeTipBeanData.getUpgradeList());
    }

    private void showTipsDialog(String tip) {
        // Builds the dialog only once; later taps only swap the text, so the confirm button
        // listener is attached a single time.
        if(mDialog == null) {
            mDialog = new TipsConfirmDialog(this);
            TextView confirmBtn = mDialog.getConfirmBtn();
            confirmBtn.setText(R.string.i_know);
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        }
        mDialog.setText(tip);
        mDialog.show();
    }
    //endregion

}
