/*
 * Shows the gift packs for one VIP level in a three-column grid under a fixed header. onCreateMvp
 * sets up the toolbar, the refresh layout and the list, then starts an automatic refresh. Each
 * refresh asks the presenter for the level's packs, and the presenter reports back through
 * getPackageByLevelListSuccess or getPackageByLevelListFail. A help icon opens a readme dialog,
 * and onResume and onPause bracket page tracking under the same label.
 */
package app.zalletix.view.customer;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.model.javabean.customer.GiftBean;
import app.zalletix.view.customView.SimpleCloseableDialog;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class UpgradeGiftActivity extends LdyBaseMvpActivity<UpgradeGiftContract.View,UpgradeGiftPresenter> implements UpgradeGiftContract.View, View.OnClickListener {
    /**
     * Read from the EXTRA_VIP_LEVEL extra; it is -1 when the extra is absent and is passed to the
     * presenter unchanged.
     */
    private int vipLevel;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_right_iv)
    ImageView mToolbarRightIv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private UpgradeAdapter mAdapter;
    private View headView;

    private SimpleCloseableDialog upgradeGiftReadmeDialog;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_upgrade_gift;
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        initTitle();

        // Both setup calls must come before autoRefresh. This one reads vipLevel and installs the
        // listener that autoRefresh triggers, and the list setup creates the adapter that the
        // success callback fills.
        initRefreshLayout();

        initRecyclerView();

        mRefreshLayout.autoRefresh();
    }

    private void initRefreshLayout() {
        vipLevel = getIntent().getIntExtra("EXTRA_VIP_LEVEL", -1);

        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Blocks touches on the list while a refresh is running.
        mRefreshLayout.setDisableContentWhenRefresh(true);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryData();
            }
        });

    }

    private void initRecyclerView() {
        mAdapter = new UpgradeAdapter(R.layout.item_upgrade_gift);
        headView = LayoutInflater.from(this).inflate(R.layout.head_upgrade_gift, null);
        mAdapter.addHeaderView(headView);
        // Keeps the header visible alongside the empty view, so the empty view does not replace
        // it.
        mAdapter.setHeaderAndEmpty(true);

        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,3));
        mAdapter.bindToRecyclerView(mRecyclerView);

        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        emptyView.setBackgroundResource(R.color.white);
        TextView emptyTv = (TextView) emptyView.findViewById(R.id.empty_view_tv);
        ImageView emptyIv = (ImageView) emptyView.findViewById(R.id.empty_view_iv);

        emptyIv.setImageResource(R.drawable.empty_image_article);
        emptyTv.setText("暂无礼包");
        mAdapter.setEmptyView(emptyView);

        // The empty view stays off until the first successful load, so no "no gifts" message shows
        // while the first refresh is pending.
        mAdapter.isUseEmpty(false);
    }

    private void queryData() {
        getPresenter().getPackageByLevelList(vipLevel);
    }

    @Override
    public void getPackageByLevelListSuccess(List<GiftBean> resultList) {
        // Both callbacks end the refresh animation and keep pull-to-refresh enabled for another
        // try.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // From this point an empty result list shows the empty view under the header.
        mAdapter.isUseEmpty(true);
        mAdapter.setNewData(resultList);
    }

    @Override
    public void getPackageByLevelListFail() {
        // On failure the current list and the empty-view setting are left as they are.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
    }

    @Override
    public UpgradeGiftPresenter createPresenter() {
        return new UpgradeGiftPresenter(this);
    }

    private void initTitle() {
        setU1cityBaseToolBar(mToolbar, "升级礼包");
        mToolbarRightIv.setVisibility(View.VISIBLE);
        mToolbarRightIv.setImageResource(R.drawable.ic_help);
        mToolbarRightIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.toolbar_right_iv://帮助
                showUpgradeGiftReadmeDialog();
                break;
        }
    }

    private void showUpgradeGiftReadmeDialog() {
        // The dialog is built once, on first use, and reused for later taps.
        if (null == upgradeGiftReadmeDialog) {
            upgradeGiftReadmeDialog = new SimpleCloseableDialog(this);
            upgradeGiftReadmeDialog.setContent(R.layout.dialog_content_upgrade_readme);
        }

        upgradeGiftReadmeDialog.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same label.
        StatService.onPageStart(this, "升级礼包");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "升级礼包");
    }

}
