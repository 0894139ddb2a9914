// Stand-in for SmartRefreshLayout 1.0.x's RefreshHeader: the view SmartRefreshLayout shows above
// its content while pulled down and while refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
