/*
 * Holds one upgrade condition and its progress as plain strings behind getters and setters.
 * Because it is Serializable, it can be passed in an Intent or a Bundle.
 */
package app.zalletix.view.distribution.shopkeeperhome;

import java.io.Serializable;

/**
 * 升级条件: one condition for the next level, how far the customer has come (percent) and its explanation.
 */
public class NextUpgradeTipBean implements Serializable {

    private String title;

    /** 条件说明 */
    private String summary;

    /** 完成百分比 */
    private String percent;

    /** 当前完成值 */
    private String completionValue;

    /** 目标值 */
    private String targetValueLabel;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        // The percent is a string, not a number, so code that draws progress from it must parse it
        // and handle null or non-numeric values itself.
        this.percent = percent;
    }

    public String getCompletionValue() {
        return completionValue;
    }

    public void setCompletionValue(String completionValue) {
        // No relation between completionValue and targetValueLabel is checked; both are stored as
        // given.
        this.completionValue = completionValue;
    }

    public String getTargetValueLabel() {
        return targetValueLabel;
    }

    public void setTargetValueLabel(String targetValueLabel) {
        this.targetValueLabel = targetValueLabel;
    }
}
