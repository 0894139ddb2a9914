/*
 * Builds a horizontal row of toggle tabs, each paired with a dropdown window that opens below this
 * view. `addTab` fills two index-aligned lists and wires each tab's checked listener. Checking a
 * tab unchecks every other checked tab, so at most one window is open. It may then ask the
 * callback to reload, and shows its window. Unchecking dismisses that tab's window. Create tabs
 * with `newTab`, then call `addTab`. Call `windowTouchIntercepte` after all tabs are added, since
 * it only walks windows already in the list.
 */
package com.sylarix.androidframe.customView.expandtabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 一排可展开的筛选标签（如"全部分类""默认排序"）。点击标签在标签栏下方展开对应的
 * {@link DefaultExpandPopWindow}，同一时间只展开一个；再次点击或选择完成后收起。
 */
public class ExpandTabView extends LinearLayout {

    /**
     * Entry i of `tabs` belongs to entry i of `windows`; only `addTab` appends to both.
     */
    private final List<ToggleButton> tabs = new ArrayList<>();
    private final List<DefaultExpandPopWindow> windows = new ArrayList<>();

    public ExpandTabView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * 用布局 layoutRes（根为 ToggleButton）建一个标签，显示 title。建好后用 {@link #addTab} 加入。
     */
    public ToggleButton newTab(int layoutRes, String title) {
        ToggleButton tab = (ToggleButton) LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        tab.setTextOn(title);
        tab.setTextOff(title);
        tab.setText(title);
        return tab;
    }

    /**
     * 加入标签及其下拉窗口
     *
     * @param refreshWhenEmpty 展开时窗口还没有数据，是否通过 callBack 重新加载
     * @param callBack         重新加载数据的回调，可为 null
     */
    public void addTab(final ToggleButton tab, final DefaultExpandPopWindow window, final boolean refreshWhenEmpty,
                       final IRefreshCallBack callBack) {
        ViewGroup.LayoutParams params = tab.getLayoutParams();
        // Width 0 with weight 1 splits the row evenly: three tabs each get a third. The height
        // comes from the inflated root's layout params, or MATCH_PARENT if it had none.
        LayoutParams tabParams = new LayoutParams(0, params != null ? params.height : LayoutParams.MATCH_PARENT, 1);
        addView(tab, tabParams);
        tabs.add(tab);
        windows.add(window);
        tab.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 保持标签文字不被 ToggleButton 的开/关文字替换
                CharSequence text = tab.getText();
                tab.setTextOn(text);
                tab.setTextOff(text);
                if (isChecked) {
                    // Unchecking another tab fires that tab's own listener, which dismisses its
                    // window before this one is shown.
                    closeOthers(tab);
                    // The reload runs synchronously before show, and only when the flag is set,
                    // the window is empty and a callback exists.
                    if (refreshWhenEmpty && window.isEmpty() && callBack != null) {
                        callBack.refreshData();
                    }
                    window.show(ExpandTabView.this);
                } else if (window.isShowing()) {
                    window.dismiss();
                }
            }
        });
    }

    /**
     * 展开窗口后拦截窗口外的触摸：点击窗口外（包括标签栏）只收起窗口，不再触发下面的控件。
     */
    public void windowTouchIntercepte() {
        // Windows added to this list later are not changed.
        for (DefaultExpandPopWindow window : windows) {
            window.setFocusable(true);
            window.setOutsideTouchable(true);
        }
    }

    private void closeOthers(ToggleButton current) {
        for (int i = 0; i < tabs.size(); i++) {
            ToggleButton tab = tabs.get(i);
            // The current tab is skipped so opening it doesn't immediately close it again.
            if (tab != current && tab.isChecked()) {
                tab.setChecked(false);
            }
        }
    }

    /**
     * 展开的窗口没有数据时用来重新加载
     */
    public interface IRefreshCallBack {
        void refreshData();
    }
}
