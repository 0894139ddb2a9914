// Stand-in for the carrier one-tap sign-in SDK's AbstractPnsViewDelegate: set up the views of a
// custom sign-in page layout once it is inflated. The stand-in never shows that page.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    private View mRootView;

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }
}
