/*
 * Builds in code a seven-column GridView for one page of emoji, using code points from the
 * arguments set by newInstance. Each cell is an EmojiconTextView showing its code point's
 * character. On a tap, the listener is looked up at that moment: first along the chain of parent
 * fragments, then on the activity. With no arguments the grid is empty.
 */
package com.sylarix.androidframe.Component.emojimaster;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sylarix.androidframe.Component.emojimaster.emoji.Emojicon;

/**
 * 一页表情的网格。点击表情时通知宿主（父 Fragment 或 Activity）实现的 {@link OnEmojiconClickedListener}。
 */
public class EmojiconGridFragment extends Fragment {

    /**
     * Argument keys shared by newInstance, which writes them, and onCreateView, which reads them.
     */
    private static final String ARG_CODE_POINTS = "codePoints";
    private static final String ARG_USE_SYSTEM_DEFAULT = "useSystemDefault";
    private static final int COLUMNS = 7;

    /**
     * Arguments go in a Bundle so the system can restore them when it re-creates the fragment.
     */
    static EmojiconGridFragment newInstance(int[] codePoints, boolean useSystemDefault) {
        EmojiconGridFragment fragment = new EmojiconGridFragment();
        Bundle args = new Bundle();
        args.putIntArray(ARG_CODE_POINTS, codePoints);
        args.putBoolean(ARG_USE_SYSTEM_DEFAULT, useSystemDefault);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Missing arguments and a missing array both become an empty array, so getCount returns 0
        // instead of throwing.
        final int[] codePoints = args == null || args.getIntArray(ARG_CODE_POINTS) == null
                ? new int[0] : args.getIntArray(ARG_CODE_POINTS);
        // false when no arguments were given.
        final boolean useSystemDefault = args != null && args.getBoolean(ARG_USE_SYSTEM_DEFAULT);
        final Context context = inflater.getContext();
        float density = context.getResources().getDisplayMetrics().density;

        GridView gridView = new GridView(context);
        gridView.setNumColumns(COLUMNS);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setGravity(Gravity.CENTER);
        // 6 dp in pixels. For example, density 2.0 gives 12 px of padding and row spacing, and an
        // 80 px cell height below.
        int padding = (int) (6 * density);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setVerticalSpacing(padding);
        final int cellHeight = (int) (40 * density);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return codePoints.length;
            }

            @Override
            public Emojicon getItem(int position) {
                // A new Emojicon is built from the stored code point on each call; nothing is
                // cached.
                return Emojicon.fromCodePoint(codePoints[position]);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled cell when it is an EmojiconTextView. The setup below runs
                // only for newly created cells.
                EmojiconTextView cell = convertView instanceof EmojiconTextView
                        ? (EmojiconTextView) convertView : new EmojiconTextView(context);
                if (convertView == null) {
                    cell.setGravity(Gravity.CENTER);
                    cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight));
                    cell.setUseSystemDefault(useSystemDefault);
                }
                // Set on every call, because a recycled cell still shows its previous emoji.
                cell.setText(getItem(position).getEmoji());
                return cell;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looked up on each tap rather than stored, so a listener host attached after the
                // view was built is still found.
                OnEmojiconClickedListener listener = findListener();
                if (listener != null) {
                    // The position indexes the same codePoints array the adapter uses, so the
                    // tapped cell and the reported emoji match.
                    listener.onEmojiconClicked(Emojicon.fromCodePoint(codePoints[position]));
                }
            }
        });
        return gridView;
    }

    /**
     * The nearest ancestor fragment wins. If both a parent fragment and the activity implement the
     * interface, only the parent is notified. Returns null when none does, and the tap is ignored.
     */
    private OnEmojiconClickedListener findListener() {
        Fragment parent = getParentFragment();
        while (parent != null) {
            if (parent instanceof OnEmojiconClickedListener) {
                return (OnEmojiconClickedListener) parent;
            }
            parent = parent.getParentFragment();
        }
        if (getActivity() instanceof OnEmojiconClickedListener) {
            return (OnEmojiconClickedListener) getActivity();
        }
        return null;
    }

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }
}
