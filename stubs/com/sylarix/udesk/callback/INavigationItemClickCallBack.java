// Stand-in for the Udesk customer-service SDK's UI module INavigationItemClickCallBack: a tap on a
// top navigation entry of the chat.
package com.sylarix.udesk.callback;

import android.content.Context;

import com.sylarix.udesk.model.NavigationMode;
import com.sylarix.udesk.presenter.ChatActivityPresenter;

public interface INavigationItemClickCallBack {
    void callBack(Context context, ChatActivityPresenter presenter, NavigationMode navigationMode);
}
