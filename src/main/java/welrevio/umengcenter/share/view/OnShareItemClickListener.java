/*
 * Called with the platform picked in the share UI.
 */
package welrevio.umengcenter.share.view;

import welrevio.umengcenter.share.Platform;

/**
 * 分享界面上选中了某个平台
 */
public interface OnShareItemClickListener {
    void onShareItemClick(Platform platform);
}
