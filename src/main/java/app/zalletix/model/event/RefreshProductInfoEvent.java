/*
 * Holds one flag for whether the status bar should change. It is false by default and is set
 * through a setter that returns this.
 */
package app.zalletix.model.event;

/**
 * 刷新产品详情界面
 */

public class RefreshProductInfoEvent {
    private boolean isChangeStatusBar;

    public boolean isChangeStatusBar() {
        return isChangeStatusBar;
    }

    public RefreshProductInfoEvent setChangeStatusBar(boolean changeStatusBar) {
        isChangeStatusBar = changeStatusBar;
        return this;
    }
}
