/*
 * Shows a seven-column grid of emoji cells with a delete key as the last cell, and reports each
 * tap to a listener. On construction it takes EmojiManager's names in map order, appends the
 * delete marker, and gives that one list to both the adapter and the click handler. Because both
 * read the same list, grid position n always stands for list entry n. Emoji cells get drawables
 * from EmojiManager, and the delete cell is a plain text view.
 */
package com.sylarix.rongcloud.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 表情面板：表情网格，最后一格是删除键。点击表情回调其名称（如 "/微笑"），
 * 点击删除键回调 {@link EmojiManager#DELETE}。
 */
public class EmojiBoard extends LinearLayout {

    /**
     * With 42 emoji plus the delete key there are 43 cells, which makes 7 rows, the last holding a
     * single cell.
     */
    private static final int COLUMNS = 7;
    private static final int ITEM_SIZE_DP = 44;
    private static final int EMOJI_SIZE_DP = 28;

    private OnEmojiItemClickListener mItemClickListener;
    /**
     * Holds the emoji names in panel order, followed by EmojiManager.DELETE; both the adapter and
     * the click handler index into it.
     */
    private List<String> mEmojiNames;

    public EmojiBoard(Context context) {
        this(context, null);
    }

    public EmojiBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // getEmojiNames returns a new ArrayList, so appending the delete key below does not add it
        // to EmojiManager's map.
        mEmojiNames = EmojiManager.getEmojiNames();
        // Appending puts the delete key in the last cell; the adapter recognises that cell by this
        // value, not by its position.
        mEmojiNames.add(EmojiManager.DELETE);

        GridView gridView = new GridView(context);
        gridView.setNumColumns(COLUMNS);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        // A transparent selector removes the grid's press highlight.
        gridView.setSelector(android.R.color.transparent);
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setAdapter(new EmojiAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps made before a listener is set are dropped, not queued.
                if (mItemClickListener != null) {
                    // position maps straight to a list index because the adapter returns one cell
                    // per entry, in the same order.
                    mItemClickListener.onClick(mEmojiNames.get(position));
                }
            }
        });
        addView(gridView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setItemClickListener(OnEmojiItemClickListener listener) {
        mItemClickListener = listener;
    }

    public interface OnEmojiItemClickListener {
        /**
         * @param emojiName 表情名，或删除键 {@link EmojiManager#DELETE}
         */
        void onClick(String emojiName);
    }

    private class EmojiAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mEmojiNames.size();
        }

        @Override
        public Object getItem(int position) {
            return mEmojiNames.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Few cells of two kinds, so each is built afresh rather than recycled.
            Context context = parent.getContext();
            // Cell height is fixed in dp and converted per context, so every row is the same
            // height on any density.
            int itemSize = EmojiManager.dp2px(context, ITEM_SIZE_DP);
            String name = mEmojiNames.get(position);
            // The delete marker is not a key in EmojiManager's map and would get no drawable, so
            // it gets its own text cell.
            if (EmojiManager.DELETE.equals(name)) {
                TextView deleteView = new TextView(context);
                deleteView.setText("\u232B");
                deleteView.setTextColor(Color.GRAY);
                deleteView.setTextSize(20);
                deleteView.setGravity(Gravity.CENTER);
                deleteView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemSize));
                return deleteView;
            }
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            // getDrawable returns null only for names missing from the map; every name here except
            // DELETE comes from that map.
            imageView.setImageDrawable(EmojiManager.getDrawable(name, EmojiManager.dp2px(context, EMOJI_SIZE_DP)));
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemSize));
            return imageView;
        }
    }
}
