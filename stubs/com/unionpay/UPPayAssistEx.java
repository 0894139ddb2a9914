// Stand-in for UnionPay's UPPayAssistEx: the payment plug-in is never found, so startPay opens
// nothing and answers PLUGIN_NOT_FOUND; no payment is made.
package com.unionpay;

import android.app.Activity;

public class UPPayAssistEx {

    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
