/*
 * Carries a dialog flag, an Intent and a request code. Each is set through a setter that returns
 * this, so a new instance can be built in one chained expression.
 */
package app.zalletix.model.event;

import android.content.Intent;

/**
 * 砍价详情页面自定义图片修改
 */

public class BarginPictureEvent {
    private boolean isShowDialog;
    /**
     * Stays null until setData is called, so a reader should check it before use.
     */
    private Intent data;
    /**
     * Is 0 until setRequestCode is called.
     */
    private int requestCode;

    public boolean isShowDialog() {
        return isShowDialog;
    }

    public BarginPictureEvent setShowDialog(boolean showDialog) {
        isShowDialog = showDialog;
        return this;
    }

    public Intent getData() {
        return data;
    }

    public BarginPictureEvent setData(Intent data) {
        this.data = data;
        return this;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public BarginPictureEvent setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
