/*
 * Shows the same level name, title and privilege list as the activity, from a ShopkeeperHomeBean,
 * but as a fragment with its own layout, a NoScrollRecyclerView and no toolbar. newInstance copies
 * the bean from a parameter map into the fragment's arguments. onCreate restores it into
 * mShopkeeperHomeBean, which the no-argument onViewCreated override needs when it fills the text
 * views and the list.
 */
package app.zalletix.view.distribution.myprivilege;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.zalletix.R;
import app.zalletix.base.LdyBaseFragment;
import app.zalletix.view.distribution.shopkeeperhome.ShopkeeperHomeBean;

import butterknife.BindView;

import com.sylarix.androidframe.customView.NoScrollRecyclerView;

import java.io.Serializable;
import java.util.Map;

public class PrivilegeIntroFragment extends LdyBaseFragment {
    private static final String PAGE_TITLE = "我的权益";
    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_privilege_intro_new;
    private static final int ITEM_PRIVILEGE_LAYOUT_RES_ID = R.layout.item_my_privilege_intro;

    public static final String INTENT_KEY_PRIVILEGE_DATA = "privilege_data";

    @BindView(R.id.my_privilege_intro_level_name_tv)
    TextView mTvLevelName;
    @BindView(R.id.my_privilege_intro_title_tv)
    TextView mTvPrivilegeTitle;
    @BindView(R.id.my_privilege_intro_rv)
    NoScrollRecyclerView mRvPrivileges;

    private ShopkeeperHomeBean mShopkeeperHomeBean;

    public PrivilegeIntroFragment() {
    }

    /**
     * The map value under INTENT_KEY_PRIVILEGE_DATA is cast to Serializable here and later to
     * ShopkeeperHomeBean, so it must be one; with null params no arguments are set at all.
     */
    public static PrivilegeIntroFragment newInstance(Map<String, Object> params) {
        PrivilegeIntroFragment fragment = new PrivilegeIntroFragment();
        if (params != null) {
            Bundle args = new Bundle();
            args.putSerializable(INTENT_KEY_PRIVILEGE_DATA, (Serializable) params.get(INTENT_KEY_PRIVILEGE_DATA));
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If no arguments were set, getArguments() returns null and the catch below logs the
            // exception, leaving mShopkeeperHomeBean null.
            mShopkeeperHomeBean = (ShopkeeperHomeBean) getArguments().getSerializable(INTENT_KEY_PRIVILEGE_DATA);
            System.out.println();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onViewCreated() {
        setImmersion();
        initView();
    }

    private void initView() {
        initNameAndTitle();
        initPrivilegeRv();
    }


    private void initPrivilegeRv() {
        mRvPrivileges.setLayoutManager(new LinearLayoutManager(getContext()));
        PrivilegeIntroItemAdapter adapter = new PrivilegeIntroItemAdapter(ITEM_PRIVILEGE_LAYOUT_RES_ID);
        mRvPrivileges.setAdapter(adapter);
        adapter.setNewData(mShopkeeperHomeBean.getPrivilegeList());
    }

    private void initNameAndTitle() {
        mTvLevelName.setText(mShopkeeperHomeBean.getLevelName());
        // Same title rule as the activity: the level name plus a fixed suffix.
        mTvPrivilegeTitle.setText(String.format("%s权益", mShopkeeperHomeBean.getLevelName()));
    }
}
