package com.sylarix.androidframe.view.switchview;

/**
 * Told when the user flips a {@link WeChatSwitchBtn}; state is the new state.
 */
public interface OnToggleListener {

    void onSwitchChangeListener(boolean state);
}
