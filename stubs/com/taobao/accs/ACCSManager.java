// Stand-in for Taobao ACCS's ACCSManager (the channel under Umeng Push). Its static context is set
// only when ACCS starts, which never happens here, so it stays null.
package com.taobao.accs;

import android.content.Context;

public class ACCSManager {
    public static Context mContext;
}
