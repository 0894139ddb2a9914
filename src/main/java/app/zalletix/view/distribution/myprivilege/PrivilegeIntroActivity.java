/*
 * Shows a shopkeeper's level name and the list of its privileges, all taken from one
 * ShopkeeperHomeBean that the starter puts in the intent as a serializable extra under
 * INTENT_KEY_PRIVILEGE_DATA. onCreate applies dark-font immersion to the toolbar, reads the extra,
 * and then fills the toolbar, the two text views and the list, whose rows are bound by
 * PrivilegeIntroItemAdapter. The extra must be read before initView, since both the title text and
 * the list read mShopkeeperHomeBean.
 */
package app.zalletix.view.distribution.myprivilege;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.view.distribution.shopkeeperhome.ShopkeeperHomeBean;

import butterknife.BindView;

public class PrivilegeIntroActivity extends LdyBaseActivity {
    private static final String PAGE_TITLE = "我的权益";
    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_privilege_intro;
    private static final int ITEM_PRIVILEGE_LAYOUT_RES_ID = R.layout.item_my_privilege_intro;

    /**
     * Callers must store a ShopkeeperHomeBean under this key, because initView reads its fields
     * directly.
     */
    public static final String INTENT_KEY_PRIVILEGE_DATA = "privilege_data";

    @BindView(R.id.my_privilege_intro_level_name_tv)
    TextView mTvLevelName;
    @BindView(R.id.my_privilege_intro_title_tv)
    TextView mTvPrivilegeTitle;
    @BindView(R.id.my_privilege_intro_rv)
    RecyclerView mRvPrivileges;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private ShopkeeperHomeBean mShopkeeperHomeBean;

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    public void setImmersion(){
        getImmersion().setImmersionDarkFont(mToolbar,true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        getIntentData();
        initView();
    }

    private void getIntentData() {
        mShopkeeperHomeBean = (ShopkeeperHomeBean) getIntent().getSerializableExtra(INTENT_KEY_PRIVILEGE_DATA);
    }

    private void initView() {
        initToolbar();
        initNameAndTitle();
        initPrivilegeRv();
    }

    private void initToolbar() {
        setU1cityBaseToolBar(mToolbar, PAGE_TITLE);
    }


    private void initPrivilegeRv() {
        mRvPrivileges.setLayoutManager(new LinearLayoutManager(this));
        PrivilegeIntroItemAdapter adapter = new PrivilegeIntroItemAdapter(ITEM_PRIVILEGE_LAYOUT_RES_ID);
        mRvPrivileges.setAdapter(adapter);
        adapter.setNewData(mShopkeeperHomeBean.getPrivilegeList());
    }

    private void initNameAndTitle() {
        mTvLevelName.setText(mShopkeeperHomeBean.getLevelName());
        // The second view reuses the level name with a fixed suffix, so a level named Gold shows
        // as Gold权益.
        mTvPrivilegeTitle.setText(String.format("%s权益", mShopkeeperHomeBean.getLevelName()));
    }
}
