/*
 * Binds one upgrade condition row: a round progress view, the title, the current value and the
 * bracketed target label. setUpgradeType must be called before rows bind, because it decides
 * whether the current value gets a "¥" prefix. The title view is registered for child clicks so
 * the parent adapter can react to taps on it.
 */
package app.zalletix.view.distribution.upgradeintro;

import app.zalletix.R;
import app.zalletix.view.customizedView.RoundProgressBarTextView;
import app.zalletix.view.distribution.shopkeeperhome.NextUpgradeTipBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.baseData.BaseParser;

/**
 * @desc 升级说明子项: 将每项具体的升级条件数据显示
 */
public class UpgradeIntroChildItemAdapter extends BaseQuickAdapter<NextUpgradeTipBean, BaseViewHolder> {
    //region 变量
    private boolean isUpgradeTypeOfInvite;
    //endregion

    public UpgradeIntroChildItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NextUpgradeTipBean item) {
        ((RoundProgressBarTextView) helper.getView(R.id.item_upgrade_intro_child_percent_rpbtv)).setProgress(BaseParser.parseInt(0, item.getPercent()));
        helper.setText(R.id.item_upgrade_intro_child_title_tv, item.getTitle())
                .setText(R.id.item_upgrade_intro_child_cur_value_tv, formatValue(item.getCompletionValue()))
                .setText(R.id.item_upgrade_intro_target_tip_tv, formatLabel(item.getTargetValueLabel()));

        helper.addOnClickListener(R.id.item_upgrade_intro_child_title_tv);
    }

    void setUpgradeType(String upgradeTypeStr) {
        // Only the exact string "1" marks the invite type; null or any other value counts as a
        // money amount, e.g. "50" then shows as "¥50".
        isUpgradeTypeOfInvite = "1".equals(upgradeTypeStr);
    }

    //region private methods
    private String formatValue(String value) {
        if (this.isUpgradeTypeOfInvite)
            return value;
        else
            return String.format("%s%s", "¥", value);

    }

    private String formatLabel(String label) {
        // e.g. a label "500" becomes "(500)".
        return String.format("(%s)", label);
    }
    //endregion


}
