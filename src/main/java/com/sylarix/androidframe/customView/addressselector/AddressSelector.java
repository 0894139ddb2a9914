/*
 * Builds a level-by-level picker from three parts: a row of tab TextViews, an indicator line that
 * moves under the current tab, and a ListView of options for that level. Each Tab holds its own
 * selected name and position, and currentTab indexes into the tabs list. Clicking an item stores
 * it in the current tab, clears all later tabs, advances one level and empties the list, so the
 * caller must supply the next level's options through setCities from the item callback. Tapping a
 * visible tab only moves currentTab and notifies the listener; the list contents are left to the
 * caller. After each change, refreshTabs recomputes every tab's text, colour and visibility from
 * this state.
 */
package com.sylarix.androidframe.customView.addressselector;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分级地址选择控件（如 省 / 市 / 区）。上方一排标签表示各级，标签下的横线标出当前级别；下方列表显示当前级别的选项。
 * <p>
 * 点击列表项后，该级标签显示所选名称，并切到下一级（显示"请选择"），同时回调 {@link OnItemClickListener}，
 * 调用方在回调中用 {@link #setCities} 设置下一级的选项。点击已显示的标签回到该级并回调
 * {@link OnTabSelectedListener}。界面在代码中搭建。
 */
public class AddressSelector extends LinearLayout {

    /**
     * Text shown on any tab that has no selection.
     */
    private static final String TAB_HINT = "请选择";

    private int textEmptyColor = 0xFF333333;
    private int textSelectedColor = 0xFFFF5252;
    private int lineColor = 0xFFFF5252;
    /**
     * setTabAmount clamps this to at least 1, so tabs is never empty once built.
     */
    private int tabAmount = 3;

    private final LinearLayout tabLayout;
    private final View indicator;
    private final ListView listView;
    private final CityAdapter adapter = new CityAdapter();
    private final List<Tab> tabs = new ArrayList<>();
    /**
     * Stays within 0..tabAmount-1: buildTabs resets it to 0, and onCityClick only advances it
     * while it is below the last level.
     */
    private int currentTab = 0;

    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;

        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        addView(tabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));

        FrameLayout indicatorLayout = new FrameLayout(context);
        indicator = new View(context);
        // Width starts at 0. refreshTabs later sets its width and left margin from the current
        // tab.
        indicatorLayout.addView(indicator, new FrameLayout.LayoutParams(0, (int) (2 * density)));
        addView(indicatorLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (2 * density)));

        View divider = new View(context);
        divider.setBackgroundColor(0xFFEEEEEE);
        // Kept at least 1px so the divider stays visible when density is below 1.
        addView(divider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        listView = new ListView(context);
        listView.setDividerHeight(0);
        listView.setAdapter(adapter);
        // A height of 0 with weight 1 makes the list take whatever vertical space the fixed rows
        // leave.
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCityClick(position);
            }
        });
        // Runs last because refreshTabs touches indicator and tabLayout, which must already exist.
        buildTabs();
    }

    public void setTextEmptyColor(int color) {
        textEmptyColor = color;
        refreshTabs();
        // List rows are redrawn too, because getView colours the selected row with these fields.
        adapter.notifyDataSetChanged();
    }

    public void setTextSelectedColor(int color) {
        textSelectedColor = color;
        refreshTabs();
        adapter.notifyDataSetChanged();
    }

    public void setLineColor(int color) {
        lineColor = color;
        indicator.setBackgroundColor(color);
    }

    /**
     * 级数（标签数），设置后回到第一级
     */
    public void setTabAmount(int amount) {
        tabAmount = Math.max(1, amount);
        // Rebuilding drops every selection and returns to the first level.
        buildTabs();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    /**
     * 设置当前级别的选项
     */
    public void setCities(List<? extends CityInterface> cities) {
        adapter.setCities(cities);
        // Scrolls the new options back to the top.
        listView.setSelection(0);
    }

    private void buildTabs() {
        // Old TextViews and Tab state are discarded. Each new click listener captures its own Tab,
        // so it always reports a fixed index.
        tabLayout.removeAllViews();
        tabs.clear();
        Context context = getContext();
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabAmount; i++) {
            final Tab tab = new Tab(i, new TextView(context));
            tab.textView.setGravity(Gravity.CENTER);
            tab.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.textView.setSingleLine(true);
            tab.textView.setPadding(padding, 0, padding, 0);
            tab.textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tab.index);
                }
            });
            tabLayout.addView(tab.textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            tabs.add(tab);
        }
        currentTab = 0;
        refreshTabs();
    }

    private void onCityClick(int position) {
        // Read before the list is cleared below, since setCities(null) empties the adapter.
        CityInterface city = adapter.getItem(position);
        Tab tab = tabs.get(currentTab);
        tab.selectedName = city.getCityName();
        tab.selectedPosition = position;
        // Saved before currentTab advances, so the listener receives the level the item belongs
        // to. Example with 3 levels, picking in level 0: clickedTab is 0, currentTab becomes 1,
        // tab 1 shows the hint, and tab 2 stays hidden.
        int clickedTab = currentTab;
        // On the last level the choice is stored but the view stays there, and its list is kept.
        if (currentTab < tabAmount - 1) {
            // 重新选择上一级后，后面各级的选择作废
            for (int i = currentTab + 1; i < tabs.size(); i++) {
                tabs.get(i).selectedName = null;
                tabs.get(i).selectedPosition = -1;
            }
            currentTab++;
            adapter.setCities(null);
        }
        refreshTabs();
        adapter.notifyDataSetChanged();
        if (onItemClickListener != null) {
            onItemClickListener.itemClick(this, city, clickedTab, position);
        }
    }

    private void selectTab(int index) {
        // Tab 0 can always be selected; tab i can be selected only once tab i-1 has a choice.
        if (index > 0 && tabs.get(index - 1).selectedName == null) {
            // 上一级还没选，不能切到这一级
            return;
        }
        // Decides which callback fires: tapping the tab that is already current calls
        // onTabReselected.
        boolean reselected = index == currentTab;
        currentTab = index;
        refreshTabs();
        if (onTabSelectedListener != null) {
            if (reselected) {
                onTabSelectedListener.onTabReselected(this, tabs.get(index));
            } else {
                onTabSelectedListener.onTabSelected(this, tabs.get(index));
            }
        }
        // Only recolours the rows for the new tab's selection; it does not replace the options
        // shown.
        adapter.notifyDataSetChanged();
    }

    /**
     * 更新各标签的文字、颜色、可见性，并把横线移到当前标签下
     */
    private void refreshTabs() {
        for (Tab tab : tabs) {
            // A tab is visible only when the tab before it has a name. After a pick in tab 0 of 3,
            // tabs 0 and 1 show and tab 2 stays GONE.
            boolean visible = tab.index == 0 || tabs.get(tab.index - 1).selectedName != null;
            tab.textView.setVisibility(visible ? VISIBLE : GONE);
            // Every tab without a selection shows the hint; every other tab shows its chosen name.
            if (tab.index == currentTab && tab.selectedName == null) {
                tab.textView.setText(TAB_HINT);
            } else {
                tab.textView.setText(tab.selectedName == null ? TAB_HINT : tab.selectedName);
            }
            tab.textView.setTextColor(tab.index == currentTab ? textSelectedColor : textEmptyColor);
        }
        indicator.setBackgroundColor(lineColor);
        // Because tabAmount is at least 1, currentTab indexes a real tab whenever tabs is
        // non-empty.
        final TextView current = tabs.isEmpty() ? null : tabs.get(currentTab).textView;
        if (current != null) {
            // Posted so that the tab's width and left edge are read after pending layout passes,
            // once the new text has been measured.
            current.post(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicator.getLayoutParams();
                    params.width = current.getWidth();
                    params.leftMargin = current.getLeft();
                    indicator.setLayoutParams(params);
                }
            });
        }
    }

    /**
     * 一级标签
     */
    public static class Tab {
        private final int index;
        private final TextView textView;
        private String selectedName;
        /**
         * -1 means nothing is chosen. getView compares this value with row positions.
         */
        private int selectedPosition = -1;

        Tab(int index, TextView textView) {
            this.index = index;
            this.textView = textView;
        }

        /**
         * 第几级，从 0 开始
         */
        public int getIndex() {
            return index;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector addressSelector, Tab tab);

        void onTabReselected(AddressSelector addressSelector, Tab tab);
    }

    private class CityAdapter extends BaseAdapter {
        private final List<CityInterface> cities = new ArrayList<>();

        /**
         * Copies the element references into the adapter's own list; a null argument leaves the
         * list empty.
         */
        void setCities(List<? extends CityInterface> list) {
            cities.clear();
            if (list != null) {
                cities.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public CityInterface getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when there is one; only new rows get padding, size and
            // background.
            TextView textView = convertView instanceof TextView ? (TextView) convertView : null;
            if (textView == null) {
                textView = new TextView(parent.getContext());
                float density = parent.getContext().getResources().getDisplayMetrics().density;
                int padding = (int) (15 * density);
                textView.setPadding(padding, padding, padding, padding);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setBackgroundColor(Color.WHITE);
            }
            CityInterface city = cities.get(position);
            textView.setText(city.getCityName());
            Tab tab = tabs.get(currentTab);
            // A row is highlighted only when both position and name match the current tab's
            // choice. A different option list that has another name at the same index is therefore
            // not highlighted.
            boolean selected = tab.selectedPosition == position && city.getCityName() != null
                    && city.getCityName().equals(tab.selectedName);
            textView.setTextColor(selected ? textSelectedColor : textEmptyColor);
            return textView;
        }
    }
}
