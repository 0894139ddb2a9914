/*
 * Binds each upgrade condition group: a heading such as "条件一" or "条件二" taken from its position, a
 * divider hidden on the last row, and a nested RecyclerView filled by a fresh
 * UpgradeIntroChildItemAdapter. Taps on a child title are checked here and, when both the title
 * and the summary are non-empty, the summary is handed to the TipDialogCallback set by the
 * activity. The callback is read at click time, so it may be set before or after binding.
 */
package app.zalletix.view.distribution.upgradeintro;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.view.distribution.shopkeeperhome.NextUpgradeTipBean;
import app.zalletix.view.distribution.shopkeeperhome.ShopkeeperHomeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UpgradeIntroItemAdapter extends BaseQuickAdapter<ShopkeeperHomeBean.UpgradeBean, BaseViewHolder> {
    /**
     * Chinese numerals one to ten used for the headings; positions past the tenth wrap around.
     */
    private static final String[] NUMBERS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final int CHILD_LIST_LAYOUT_RES_ID = R.layout.item_upgrade_intro_child;
    private TipDialogCallback mTipDialogCallback;

    UpgradeIntroItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    void setTipDialogCallback(TipDialogCallback tipDialogCallback) {
        mTipDialogCallback = tipDialogCallback;
    }

    interface TipDialogCallback {
        void clickTip(String tip);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopkeeperHomeBean.UpgradeBean item) {
        final int adapterPosition = helper.getAdapterPosition();
        // True only for the final adapter position, whose divider is hidden.
        final boolean isLastTipsItem = adapterPosition == getItemCount() - 1;
        helper.setText(R.id.item_upgrade_intro_tip_condition_tv, getTipTitle(helper.getAdapterPosition()))
                .setGone(R.id.item_upgrade_intro_tip_item_decoration, !isLastTipsItem); // 最后一项无分隔线

        // 添加各个条件的具体子项数据显示
        RecyclerView recyclerView = helper.getView(R.id.item_upgrade_intro_tip_child_rv);
        // A new layout manager and child adapter are created on every bind, so a recycled row
        // never keeps the previous group's children or value format.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        final UpgradeIntroChildItemAdapter upgradeIntroChildItemAdapter = new UpgradeIntroChildItemAdapter(CHILD_LIST_LAYOUT_RES_ID);
        upgradeIntroChildItemAdapter.
                setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The null check runs at click time, so a tap before setTipDialogCallback
                        // is simply ignored.
                        if (mTipDialogCallback == null)
                            return;
                        if (view.getId() == R.id.item_upgrade_intro_child_title_tv) {
                            // position indexes this group's child list, so it is looked up in the
                            // child adapter, not in the outer one.
                            NextUpgradeTipBean itemNextUpgradeTipBean = upgradeIntroChildItemAdapter.getData().get(position);
                            final boolean isConditionEmptyTip = TextUtils.isEmpty(itemNextUpgradeTipBean.getTitle()) || TextUtils.isEmpty(itemNextUpgradeTipBean.getSummary());
                            if (isConditionEmptyTip) return; // 各个升级说明中的提示文案为空的不弹窗
                            mTipDialogCallback.clickTip(itemNextUpgradeTipBean.getSummary());
                        }
                    }
                });
        // Set before setNewData so the children bind with the right value format.
        upgradeIntroChildItemAdapter.setUpgradeType(item.getUpgradeType());
        recyclerView.setAdapter(upgradeIntroChildItemAdapter);
        upgradeIntroChildItemAdapter.setNewData(item.getNextUpgradeList());
    }

    private String getTipTitle(int adapterPosition) {
        // e.g. position 0 gives "条件一" and position 10 wraps back to "条件一".
        return "条件" + NUMBERS[adapterPosition % NUMBERS.length];
    }


}
