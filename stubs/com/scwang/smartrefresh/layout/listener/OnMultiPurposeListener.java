// Stand-in for SmartRefreshLayout 1.0.x's OnMultiPurposeListener: hears both refresh and
// load-more starts, beside the layout's own listeners.
package com.scwang.smartrefresh.layout.listener;

public interface OnMultiPurposeListener extends OnRefreshListener, OnLoadmoreListener {
}
