/*
 * A full-size popup with a weighted column: a lists row whose height show() sets, and a dimmed
 * overlay below it that fills the rest and closes the popup when tapped. Clicking a first-level
 * item either opens its children in the second list or finishes at once. Finishing sets the tab's
 * label, dismisses the popup and calls refresh. The two MenuAdapters keep the selected indices.
 * Item text comes from the subclass through onGetFirstMenuItemText and onGetSecondMenuItemText,
 * and the latter reads from secondMenuAdapter by default, so the second adapter must hold the
 * right children before its text is asked for.
 */
package com.sylarix.androidframe.customView.expandtabview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.sylarix.androidframe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link ExpandTabView} 标签下拉出的菜单窗口：一级菜单列表，可选的二级菜单列表，下方是半透明遮罩（点击关闭）。
 * <p>
 * 选中没有二级菜单的一级项，或选中二级项后，标签显示所选文字（二级项为"全部"时显示一级项文字），窗口关闭并调用
 * {@link #refresh()}。子类提供各项的显示文字和二级菜单数据。界面在代码中搭建。
 */
public abstract class DefaultExpandPopWindow extends PopupWindow {

    /**
     * Row height in dp. Used both for each row's minimum height and for the list height estimate
     * in show.
     */
    private static final int ROW_HEIGHT_DP = 44;
    /**
     * The lists row may take at most this fraction of the popup height; the overlay keeps the
     * rest.
     */
    private static final float MAX_LIST_HEIGHT_RATIO = 0.6f;
    private static final String ALL = "全部";

    private final Context context;
    private final ToggleButton tab;
    private final MenuAdapter firstMenuAdapter;
    private final MenuAdapter secondMenuAdapter;
    private final ListView firstListView;
    private final ListView secondListView;
    private final LinearLayout listsLayout;
    private final View overlayView;
    /**
     * When false, a first-level click always finishes at once and selectByName checks only
     * first-level texts.
     */
    private boolean secondMenuEnable;

    public DefaultExpandPopWindow(Activity activity, ToggleButton tab) {
        super(activity);
        this.context = activity;
        this.tab = tab;

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);

        listsLayout = new LinearLayout(activity);
        listsLayout.setOrientation(LinearLayout.HORIZONTAL);
        listsLayout.setBackgroundColor(Color.WHITE);
        firstListView = createListView(activity);
        secondListView = createListView(activity);
        secondListView.setBackgroundColor(0xFFF7F7F7);
        listsLayout.addView(firstListView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        listsLayout.addView(secondListView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        secondListView.setVisibility(View.GONE);
        // Height 0 is a placeholder; show() sets the real height before every display.
        root.addView(listsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        overlayView = new View(activity);
        overlayView.setBackgroundColor(0x66000000);
        overlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(overlayView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // The first list starts with item 0 selected and the second with nothing selected.
        firstMenuAdapter = new MenuAdapter(0) {
            @Override
            String getText(int position) {
                return onGetFirstMenuItemText(position);
            }
        };
        secondMenuAdapter = new MenuAdapter(-1) {
            @Override
            String getText(int position) {
                return onGetSecondMenuItemText(position);
            }
        };
        // Gives setSelection a list to scroll.
        firstMenuAdapter.listView = firstListView;
        secondMenuAdapter.listView = secondListView;
        firstListView.setAdapter(firstMenuAdapter);
        secondListView.setAdapter(secondMenuAdapter);
        firstListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onFirstMenuClick(position);
            }
        });
        secondListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onSecondMenuClick(position);
            }
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Unchecks the tab however the popup closes (an item choice, the overlay or an outside
        // tap), so the toggle follows the popup's state.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (DefaultExpandPopWindow.this.tab.isChecked()) {
                    DefaultExpandPopWindow.this.tab.setChecked(false);
                }
            }
        });
    }

    private static ListView createListView(Context context) {
        ListView listView = new ListView(context);
        listView.setDivider(new ColorDrawable(0xFFEEEEEE));
        listView.setDividerHeight(1);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        return listView;
    }

    /**
     * 一级菜单第 position 项的显示文字
     */
    public abstract String onGetFirstMenuItemText(int position);

    /**
     * 选择完成后刷新数据
     */
    public abstract void refresh();

    /**
     * 二级菜单第 position 项的显示文字，默认用该项的 toString
     */
    public String onGetSecondMenuItemText(int position) {
        Object item = secondMenuAdapter.getItem(position);
        return item == null ? "" : item.toString();
    }

    /**
     * 一级项 parent 的二级菜单，默认没有
     */
    public List getSecondMenuItems(Object parent) {
        // Returning null or an empty list makes that first-level item finish as soon as it is
        // clicked.
        return null;
    }

    public DefaultExpandPopWindow setSecondMenuEnable(boolean secondMenuEnable) {
        this.secondMenuEnable = secondMenuEnable;
        return this;
    }

    /**
     * 菜单下方遮罩的颜色
     */
    public void setContentBackgroundColor(int color) {
        overlayView.setBackgroundColor(color);
    }

    public MenuAdapter getFirstMenuAdapter() {
        return firstMenuAdapter;
    }

    public MenuAdapter getSecondMenuAdapter() {
        return secondMenuAdapter;
    }

    /**
     * 设置一级菜单。selectedName 不为空时选中文字与它相同的一级项（或二级项），标签显示该文字；
     * 为空且标签没有文字时，标签显示当前选中一级项的文字。
     */
    public void setFirstMenuItems(List items, String selectedName) {
        // Replacing the items keeps the old selectedId, which may now point at a different item or
        // past the end.
        firstMenuAdapter.setItems(items);
        if (!TextUtils.isEmpty(selectedName)) {
            if (selectByName(selectedName)) {
                setTabText(selectedName);
            }
        } else if (TextUtils.isEmpty(tab.getText()) && firstMenuAdapter.getSelectedItem() != null) {
            setTabText(onGetFirstMenuItemText(firstMenuAdapter.getSelectedId()));
        }
        firstMenuAdapter.notifyDataSetChanged();
    }

    /**
     * Checks first-level texts first. If none match and second menus are enabled, it loads each
     * parent's children into the second adapter in turn and compares their texts. On a match, both
     * selections are set and the children stay loaded and visible; on no match, the second list is
     * cleared.
     */
    private boolean selectByName(String name) {
        for (int i = 0; i < firstMenuAdapter.getCount(); i++) {
            if (name.equals(onGetFirstMenuItemText(i))) {
                firstMenuAdapter.setSelectedId(i);
                return true;
            }
        }
        if (!secondMenuEnable) {
            return false;
        }
        for (int i = 0; i < firstMenuAdapter.getCount(); i++) {
            List children = getSecondMenuItems(firstMenuAdapter.getItem(i));
            if (children == null) {
                continue;
            }
            // Loading is needed before comparing, because the default onGetSecondMenuItemText
            // reads from secondMenuAdapter.
            secondMenuAdapter.setItems(children);
            for (int j = 0; j < children.size(); j++) {
                if (name.equals(onGetSecondMenuItemText(j))) {
                    firstMenuAdapter.setSelectedId(i);
                    secondMenuAdapter.setSelectedId(j);
                    secondListView.setVisibility(View.VISIBLE);
                    return true;
                }
            }
        }
        secondMenuAdapter.setItems(null);
        return false;
    }

    boolean isEmpty() {
        return firstMenuAdapter.getCount() == 0;
    }

    private void onFirstMenuClick(int position) {
        firstMenuAdapter.setSelectedId(position);
        // Marks that the selection came from a tap; nothing in this class resets the flag.
        firstMenuAdapter.setIsItemOnClick(true);
        if (secondMenuEnable) {
            List children = getSecondMenuItems(firstMenuAdapter.getItem(position));
            secondMenuAdapter.setItems(children);
            // Clears any second-level choice made under the previous parent.
            secondMenuAdapter.setSelectedId(-1);
            if (children != null && !children.isEmpty()) {
                secondListView.setVisibility(View.VISIBLE);
                secondListView.setSelection(0);
                // The popup stays open so the user can pick a child.
                return;
            }
            secondListView.setVisibility(View.GONE);
        }
        setTabText(onGetFirstMenuItemText(position));
        dismiss();
        refresh();
    }

    private void onSecondMenuClick(int position) {
        secondMenuAdapter.setSelectedId(position);
        String text = onGetSecondMenuItemText(position);
        // An empty or ALL child labels the tab with its parent's text instead.
        if (TextUtils.isEmpty(text) || ALL.equals(text)) {
            text = onGetFirstMenuItemText(firstMenuAdapter.getSelectedId());
        }
        setTabText(text);
        dismiss();
        refresh();
    }

    private void setTabText(String text) {
        // ToggleButton switches its text to textOn or textOff whenever its checked state changes,
        // so all three are set to keep the label when the dismiss listener unchecks it.
        tab.setTextOn(text);
        tab.setTextOff(text);
        tab.setText(text);
    }

    /**
     * 在 anchor 下方显示，高度到屏幕底部
     */
    void show(View anchor) {
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        // The popup spans from the anchor's bottom edge to the screen bottom, or 0 if the anchor
        // sits below it.
        int height = Math.max(0, screenHeight - rect.bottom);
        setHeight(height);

        float density = context.getResources().getDisplayMetrics().density;
        // Sizes to the taller of the two lists; the second list counts only while it is visible.
        int rows = Math.max(firstMenuAdapter.getCount(),
                secondListView.getVisibility() == View.VISIBLE ? secondMenuAdapter.getCount() : 0);
        // Adds one pixel per row for the 1px dividers. Example: 5 rows at density 2 give 5 × 44 ×
        // 2 + 5 = 445, and a 1000px popup caps the lists at 600, so 445 is used.
        int listHeight = Math.min((int) (rows * ROW_HEIGHT_DP * density + rows), (int) (height * MAX_LIST_HEIGHT_RATIO));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listsLayout.getLayoutParams();
        params.height = listHeight;
        listsLayout.setLayoutParams(params);
        showAsDropDown(anchor, 0, 0);
    }

    /**
     * 菜单列表的适配器，记录选中项和是否刚由用户点击选择
     */
    public abstract class MenuAdapter extends BaseAdapter {
        private final List<Object> items = new ArrayList<>();
        /**
         * Index of the highlighted row; -1 means none. It is not bounds-checked when set.
         */
        private int selectedId;
        private boolean isItemOnClick;
        private ListView listView;

        MenuAdapter(int selectedId) {
            this.selectedId = selectedId;
        }

        abstract String getText(int position);

        void setItems(List list) {
            items.clear();
            if (list != null) {
                for (Object item : list) {
                    items.add(item);
                }
            }
            notifyDataSetChanged();
        }

        public int getSelectedId() {
            return selectedId;
        }

        public void setSelectedId(int selectedId) {
            this.selectedId = selectedId;
            notifyDataSetChanged();
        }

        /**
         * 选中第 position 项并把列表滚动到该项
         */
        public void setSelection(int position) {
            setSelectedId(position);
            // The selected index is stored even when it is out of range; the list scrolls only to
            // a valid row.
            if (listView != null && position >= 0 && position < getCount()) {
                listView.setSelection(position);
            }
        }

        /**
         * 选中的项，没有选中或超出范围时为 null
         */
        public Object getSelectedItem() {
            return selectedId >= 0 && selectedId < items.size() ? items.get(selectedId) : null;
        }

        public boolean getIsItemOnClick() {
            return isItemOnClick;
        }

        public void setIsItemOnClick(boolean isItemOnClick) {
            this.isItemOnClick = isItemOnClick;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null outside the range, so the default second-level text becomes "".
            return position >= 0 && position < items.size() ? items.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = convertView instanceof TextView ? (TextView) convertView : null;
            if (textView == null) {
                float density = context.getResources().getDisplayMetrics().density;
                textView = new TextView(context);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setSingleLine(true);
                textView.setPadding((int) (15 * density), 0, (int) (15 * density), 0);
                textView.setMinHeight((int) (ROW_HEIGHT_DP * density));
            }
            textView.setText(getText(position));
            boolean selected = position == selectedId;
            // Only the row at selectedId takes the main colour.
            textView.setTextColor(selected ? ContextCompat.getColor(context, R.color.main_color) : 0xFF333333);
            return textView;
        }
    }
}
