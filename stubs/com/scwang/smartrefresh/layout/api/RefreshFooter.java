// Stand-in for SmartRefreshLayout 1.0.x's RefreshFooter: the view SmartRefreshLayout shows below
// its content while pulled up and while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
