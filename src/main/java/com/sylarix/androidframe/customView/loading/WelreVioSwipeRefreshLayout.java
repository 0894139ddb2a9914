/*
 * Pull-to-refresh layout that tints the progress spinner with the app's main colour and passes the
 * platform refresh callback on to its own RefreshListener. finishRefresh hides the spinner once
 * loading is done.
 */
package com.sylarix.androidframe.customView.loading;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sylarix.androidframe.R;

/**
 * 包含下拉刷新功能
 */
public class WelreVioSwipeRefreshLayout extends SwipeRefreshLayout {
    private RefreshListener mRefreshListener;//监听下拉事件
    public WelreVioSwipeRefreshLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        int mainColor = getResources().getColor(R.color.main_color);
        // The same colour is passed four times so every step of the spinner's colour cycle
        // matches.
        setColorSchemeColors(mainColor, mainColor, mainColor, mainColor);

    }

    public WelreVioSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void finishRefresh(boolean isReload) {
        setRefreshing(false);
    }

    public void setmRefreshListener (final WelreVioSwipeRefreshLayout.RefreshListener listener) {

        mRefreshListener = listener;
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Because of the null check, passing null still lets the gesture show the spinner
                // but triggers no reload.
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                }
            }
        });
    }

    public interface RefreshListener{
        void onRefresh();
    }
}
