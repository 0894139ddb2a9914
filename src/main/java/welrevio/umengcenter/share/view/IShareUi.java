/*
 * Lets the share flow show a platform picker and learn which platform was chosen.
 */
package welrevio.umengcenter.share.view;

import welrevio.umengcenter.share.Platform;

/**
 * 分享平台选择界面
 */
public interface IShareUi {
    /**
     * The chosen platform is reported through this listener.
     */
    void setOnShareItemClickListener(OnShareItemClickListener listener);

    /**
     * 按给定顺序显示这些平台
     */
    void show(Platform[] platforms);
}
