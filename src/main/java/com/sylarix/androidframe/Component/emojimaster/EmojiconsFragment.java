/*
 * Emoji picker panel built entirely in code. A ViewPager holds one EmojiconGridFragment page per
 * entry of CATEGORY_RANGES, above a tab bar with one tab per category plus a backspace tab. Tab
 * clicks move the pager, and page changes recolor the tabs through selectTab, so the tabs list
 * must be rebuilt before either can run. The useSystemDefault flag travels from newInstance
 * through the arguments bundle to every grid page. The static input and backspace helpers edit an
 * EditText and suit the host's click callbacks.
 */
package com.sylarix.androidframe.Component.emojimaster;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sylarix.androidframe.Component.emojimaster.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情面板：上方按分类分页的表情网格（{@link EmojiconGridFragment}），下方是分类标签和删除键。
 * 点击表情由宿主 Activity 的 {@link EmojiconGridFragment.OnEmojiconClickedListener} 处理，
 * 删除键由宿主的 {@link OnEmojiconBackspaceClickedListener} 处理；通常调用 {@link #input} 和 {@link #backspace}。
 */
public class EmojiconsFragment extends Fragment {

    private static final String ARG_USE_SYSTEM_DEFAULT = "useSystemDefault";
    private static final int PANEL_HEIGHT_DP = 220;
    private static final int TAB_HEIGHT_DP = 40;
    private static final int SELECTED_TAB_COLOR = 0xFFE0E0E0;

    /** 各分类包含的表情码位区间（含首尾） */
    private static final int[][][] CATEGORY_RANGES = {
            // 笑脸与人物
            {{0x1F600, 0x1F64F}},
            // 手势与身体
            {{0x1F446, 0x1F450}, {0x1F466, 0x1F478}, {0x1F47C, 0x1F480}},
            // 动物与自然
            {{0x1F400, 0x1F43C}, {0x1F330, 0x1F343}},
            // 食物
            {{0x1F345, 0x1F37B}},
            // 物品与活动
            {{0x1F380, 0x1F393}, {0x1F3A0, 0x1F3CA}, {0x1F4A1, 0x1F4B8}},
            // 交通与地点
            {{0x1F680, 0x1F6C5}, {0x1F3E0, 0x1F3F0}},
            // 符号
            {{0x1F493, 0x1F49F}, {0x2764, 0x2764}, {0x2705, 0x2705}, {0x274C, 0x274C}, {0x2753, 0x2755}, {0x2795, 0x2797}}
    };

    /**
     * Filled by onCreateView in category order, so index i matches pager position i. The backspace
     * tab is not in this list.
     */
    private final List<TextView> tabs = new ArrayList<>();
    /** 分页控件的 id，同一个 Fragment 重建界面时保持不变，子 Fragment 才能复用 */
    private int pagerId = View.NO_ID;

    public static EmojiconsFragment newInstance(boolean useSystemDefault) {
        EmojiconsFragment fragment = new EmojiconsFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_USE_SYSTEM_DEFAULT, useSystemDefault);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 在输入框光标处插入表情（有选中文字时替换选中部分）
     */
    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }
        // getSelectionStart and getSelectionEnd return -1 when the field has no cursor; in that
        // case the emoji is appended at the end.
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            editText.append(emojicon.getEmoji());
        } else {
            // A backward selection has start after end, so min and max put them in order: start 5
            // and end 2 replace chars 2 to 5 with the emoji.
            editText.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji(),
                    0, emojicon.getEmoji().length());
        }
    }

    /**
     * 删除光标前的一个字符（表情整个删除），效果同按下删除键
     */
    public static void backspace(EditText editText) {
        if (editText == null) {
            return;
        }
        // A key-down DEL event is sent to the EditText so the deletion goes through the field's
        // normal key handling rather than editing the text here.
        KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
        editText.dispatchKeyEvent(event);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no arguments bundle, as when the fragment is created without newInstance, the flag
        // defaults to false.
        final boolean useSystemDefault = getArguments() != null && getArguments().getBoolean(ARG_USE_SYSTEM_DEFAULT);
        Context context = inflater.getContext();
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFF5F5F5);

        final ViewPager pager = new ViewPager(context);
        // FragmentPagerAdapter finds already-added pages by container id and position. Keeping the
        // first generated id lets it reattach the existing grid fragments when the view is
        // recreated.
        if (pagerId == View.NO_ID) {
            pagerId = View.generateViewId();
        }
        pager.setId(pagerId);
        // Heights are in dp and converted with the display density: 220 dp at density 2 gives 440
        // px.
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (PANEL_HEIGHT_DP * density)));

        LinearLayout tabBar = new LinearLayout(context);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        tabBar.setBackgroundColor(Color.WHITE);
        root.addView(tabBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (TAB_HEIGHT_DP * density)));

        // Recreating the view builds new tab views, so the old references are dropped before the
        // list is refilled.
        tabs.clear();
        for (int i = 0; i < CATEGORY_RANGES.length; i++) {
            // The loop index is copied into a final local so each anonymous listener captures its
            // own position.
            final int index = i;
            TextView tab = createTab(context, new String(Character.toChars(CATEGORY_RANGES[i][0][0])));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
            tabs.add(tab);
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        TextView backspace = createTab(context, "\u232B");
        backspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host Activity, not a parent fragment, must implement the listener; otherwise
                // the click does nothing.
                if (getActivity() instanceof OnEmojiconBackspaceClickedListener) {
                    ((OnEmojiconBackspaceClickedListener) getActivity()).onEmojiconBackspaceClicked(v);
                }
            }
        });
        tabBar.addView(backspace, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible grid page is resumed and
        // the other pages stay started.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // A page's code-point array is built only when the adapter has no existing
                // fragment for that position.
                return EmojiconGridFragment.newInstance(codePoints(CATEGORY_RANGES[position]), useSystemDefault);
            }

            @Override
            public int getCount() {
                return CATEGORY_RANGES.length;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // onPageSelected does not fire for the initial page, so the first tab is highlighted here
        // by hand.
        selectTab(0);
        return root;
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setBackgroundColor(i == position ? SELECTED_TAB_COLOR : Color.TRANSPARENT);
        }
    }

    private static TextView createTab(Context context, String text) {
        TextView tab = new TextView(context);
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tab.setTextColor(0xFF666666);
        return tab;
    }

    /**
     * Expands inclusive ranges into one flat array in two passes: first it sums the sizes, then it
     * fills the array. The first category, 0x1F600 to 0x1F64F, yields 0x4F + 1 = 80 code points.
     */
    private static int[] codePoints(int[][] ranges) {
        int size = 0;
        for (int[] range : ranges) {
            size += range[1] - range[0] + 1;
        }
        int[] result = new int[size];
        int i = 0;
        for (int[] range : ranges) {
            for (int codePoint = range[0]; codePoint <= range[1]; codePoint++) {
                result[i++] = codePoint;
            }
        }
        return result;
    }

    /**
     * Implemented by the host Activity to react to the backspace tab, for example by calling
     * backspace on its input field.
     */
    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View view);
    }
}
