// Stand-in for the Udesk customer-service SDK's UI module IFunctionItemClickCallBack: a tap on an
// extra function entry of the chat.
package com.sylarix.udesk.callback;

import android.content.Context;

import com.sylarix.udesk.presenter.ChatActivityPresenter;

public interface IFunctionItemClickCallBack {
    void callBack(Context context, ChatActivityPresenter presenter, int function_mode_id, String msg);
}
