// Stand-in for the carrier one-tap sign-in SDK's TokenResultListener: gets the JSON answers of
// PhoneNumberAuthHelper (see TokenRet).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
