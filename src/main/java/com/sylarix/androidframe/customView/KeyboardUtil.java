/*
 * Drives a digit-code entry made of single-character boxes and an on-screen number pad. The
 * constructor gathers every TextView in the input layout, or creates six boxes there if it finds
 * none. showKeyboard builds the pad once and adds it at the bottom of the Activity's content
 * frame. Each key press edits the boxes and reports the joined text through inputIng; once every
 * box holds one character, the pad hides and inputHasOver is called. The boxes are the only input
 * state, and the input text is always read back from them.
 */
package com.sylarix.androidframe.customView;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 数字码输入：输入区里每个 TextView 显示一位（输入区没有 TextView 时自动建 6 个格子），
 * 屏幕底部弹出自带的数字键盘（在代码中搭建，加在 Activity 内容区底部）。
 * 每次输入或删除回调 {@link InputListener#inputIng}，填满所有格子时回调 {@link InputListener#inputHasOver} 并收起键盘。
 */
public class KeyboardUtil {

    /**
     * Used only when the layout has no TextView to collect.
     */
    private static final int DEFAULT_BOX_COUNT = 6;
    /**
     * Labels of the two command keys; onKey compares against them, so any other key text is
     * entered as a digit.
     */
    private static final String KEY_CLEAR = "清空";
    private static final String KEY_DELETE = "删除";

    private final Activity activity;
    /**
     * Box order is input order: depth-first, following child order.
     */
    private final List<TextView> boxes = new ArrayList<>();
    private final InputListener listener;
    /**
     * Null until the first showKeyboard; after that it is reused and only switched between visible
     * and gone.
     */
    private View keyboardView;

    public KeyboardUtil(Activity activity, ViewGroup inputLayout, InputListener listener) {
        this.activity = activity;
        this.listener = listener;
        collectBoxes(inputLayout);
        if (boxes.isEmpty()) {
            createBoxes(inputLayout);
        }
    }

    /**
     * Any TextView subclass counts, e.g. an EditText or a Button, and is not searched further;
     * other ViewGroups are searched recursively.
     */
    private void collectBoxes(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                boxes.add((TextView) child);
            } else if (child instanceof ViewGroup) {
                collectBoxes((ViewGroup) child);
            }
        }
    }

    private void createBoxes(ViewGroup inputLayout) {
        float density = activity.getResources().getDisplayMetrics().density;
        // dp sizes converted to px, e.g. density 3 gives 132px boxes with 12px side margins.
        int size = (int) (44 * density);
        int margin = (int) (4 * density);
        for (int i = 0; i < DEFAULT_BOX_COUNT; i++) {
            TextView box = new TextView(activity);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(0xFF333333);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(Math.max(1, (int) density), 0xFFCCCCCC);
            border.setCornerRadius(4 * density);
            box.setBackground(border);
            ViewGroup.MarginLayoutParams params;
            // In a LinearLayout the boxes share the width equally through weight 1; elsewhere they
            // are fixed squares.
            if (inputLayout instanceof LinearLayout) {
                params = new LinearLayout.LayoutParams(0, size, 1);
            } else {
                params = new ViewGroup.MarginLayoutParams(size, size);
            }
            params.leftMargin = margin;
            params.rightMargin = margin;
            inputLayout.addView(box, params);
            boxes.add(box);
        }
    }

    /**
     * 显示数字键盘
     */
    public void showKeyboard() {
        // Built and attached only once; later calls just show it again.
        if (keyboardView == null) {
            keyboardView = createKeyboard();
            // The pad overlays the content at the bottom instead of taking part in the content's
            // layout.
            FrameLayout content = activity.findViewById(android.R.id.content);
            content.addView(keyboardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        keyboardView.setVisibility(View.VISIBLE);
        // Moves the pad above siblings that were added to the content frame after it.
        keyboardView.bringToFront();
    }

    /**
     * 收起数字键盘
     */
    private void hideKeyboard() {
        if (keyboardView != null) {
            keyboardView.setVisibility(View.GONE);
        }
    }

    /**
     * 把 text 逐位填入格子（多出的位数忽略），不触发回调
     */
    public void setTvsText(String text) {
        for (int i = 0; i < boxes.size(); i++) {
            // E.g. "12" into six boxes gives 1, 2 and four empty boxes; null empties every box.
            boxes.get(i).setText(text != null && i < text.length() ? String.valueOf(text.charAt(i)) : "");
        }
    }

    /**
     * 清空所有格子
     */
    public void setTvxTextEmpty() {
        for (TextView box : boxes) {
            box.setText("");
        }
    }

    /**
     * 已输入的内容
     */
    public String getInputText() {
        StringBuilder builder = new StringBuilder();
        for (TextView box : boxes) {
            builder.append(box.getText());
        }
        return builder.toString();
    }

    /**
     * Clear empties every box, delete empties the last filled box, and any other key fills the
     * first empty box; when all boxes are full, a digit changes nothing but the callbacks still
     * run.
     */
    private void onKey(String key) {
        if (KEY_CLEAR.equals(key)) {
            setTvxTextEmpty();
        } else if (KEY_DELETE.equals(key)) {
            for (int i = boxes.size() - 1; i >= 0; i--) {
                if (boxes.get(i).length() > 0) {
                    boxes.get(i).setText("");
                    break;
                }
            }
        } else {
            for (TextView box : boxes) {
                if (box.length() == 0) {
                    box.setText(key);
                    break;
                }
            }
        }
        // Callbacks fire after every key, including clear and delete on boxes that are already
        // empty.
        String content = getInputText();
        if (listener != null) {
            listener.inputIng(content);
        }
        // Together the two checks mean each box holds exactly one character, so a pre-filled box
        // with longer text keeps this false; while the boxes stay full, each further key calls
        // inputHasOver again.
        if (content.length() == boxes.size() && isAllFilled()) {
            hideKeyboard();
            if (listener != null) {
                listener.inputHasOver(content);
            }
        }
    }

    private boolean isAllFilled() {
        for (TextView box : boxes) {
            if (box.length() == 0) {
                return false;
            }
        }
        return true;
    }

    private View createKeyboard() {
        float density = activity.getResources().getDisplayMetrics().density;
        int keyHeight = (int) (50 * density);
        // At least 1px; the pad's grey background shows through these gaps as separator lines.
        int gap = Math.max(1, (int) density);

        LinearLayout keyboard = new LinearLayout(activity);
        keyboard.setOrientation(LinearLayout.VERTICAL);
        keyboard.setBackgroundColor(0xFFD6D6D6);
        // Clickable, so touches on gaps and margins are taken by the pad instead of reaching the
        // views beneath it.
        keyboard.setClickable(true);

        TextView done = new TextView(activity);
        done.setText("完成");
        done.setTextColor(0xFF333333);
        done.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        done.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        int padding = (int) (15 * density);
        done.setPadding(padding, 0, padding, 0);
        done.setBackgroundColor(0xFFF5F5F5);
        // The done bar only hides the pad; inputHasOver is not called.
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });
        keyboard.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));

        // The last row holds the two command keys on either side of 0.
        String[][] rows = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {KEY_CLEAR, "0", KEY_DELETE}};
        for (String[] row : rows) {
            LinearLayout rowLayout = new LinearLayout(activity);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyHeight);
            rowParams.topMargin = gap;
            keyboard.addView(rowLayout, rowParams);
            for (int i = 0; i < row.length; i++) {
                // Final copy for the click listener, so each key calls onKey with its own label.
                final String key = row[i];
                TextView keyView = new TextView(activity);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextColor(0xFF333333);
                // Labels longer than one character are the command keys; they get smaller text and
                // a grey background.
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.length() > 1 ? 16 : 22);
                keyView.setBackgroundColor(key.length() > 1 ? 0xFFEAEAEA : Color.WHITE);
                keyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKey(key);
                    }
                });
                LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                // Gaps go only between keys, none before the first key.
                if (i > 0) {
                    keyParams.leftMargin = gap;
                }
                rowLayout.addView(keyView, keyParams);
            }
        }
        return keyboard;
    }

    public interface InputListener {
        /** 所有格子填满 */
        void inputHasOver(String content);

        /** 输入内容变化 */
        void inputIng(String content);
    }
}
