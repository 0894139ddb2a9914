// Stand-in for Umeng Push's IUmengRegisterCallback, the older name of UPushRegisterCallback.
package com.umeng.message;

import com.umeng.message.api.UPushRegisterCallback;

public interface IUmengRegisterCallback extends UPushRegisterCallback {
}
