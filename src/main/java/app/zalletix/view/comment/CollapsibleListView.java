/*
 * Shows the replies under one comment. With three or more replies it shows only the first two,
 * plus a toggle text, and it remembers per parent position whether the list was opened. setDesc
 * binds a comment's replies, restores any state saved in stateList, and builds a new
 * CommentAdapter over the shared adapterList. update refills adapterList and flips between the
 * shrunk and spread states. Tapping a reply sends a broadcast: a delete request when the current
 * customer wrote it, or a reply request when it was addressed to them. setDesc must run before
 * update or any click, because update reads list, context and baseAdapter.
 */
package app.zalletix.view.comment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.ReplyBean;

import com.sylarix.androidframe.common.ViewHolder;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.customView.ExactlyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可收起的ListView
 */
public class CollapsibleListView extends LinearLayout {

    /**
     * 最多显示的展示项目
     */
    private static final int DEFAULT_MAX_LINE_COUNT = 2;

    /**
     * 初始状态
     */
    private static final int COLLAPSIBLE_STATE_NONE = 0;
    /**
     * 收缩状态
     */
    private static final int COLLAPSIBLE_STATE_SHRINK = 1;
    /**
     * 展开状态
     */
    private static final int COLLAPSIBLE_STATE_SPREAD = 2;
    /**
     * 当前展示状态
     */
    private int mState;
    /**
     * Toggle text below the list; it is hidden whenever there is nothing to fold.
     */
    private TextView descOp;
    private String shrink = "收起";
    /**
     * setDesc replaces this with a label holding the count, e.g. 显示全部5条回复 for five replies, and
     * update shows that label again when folding.
     */
    private String spread = "显示全部";
    private CommentAdapter baseAdapter;
    private Context context;
    private List<ReplyBean> list;
    /**
     * Last state per parent position, kept for the life of this view, so a reused row reopens as
     * the user left it.
     */
    private Map<Integer, Integer> stateList = new HashMap<Integer, Integer>();
    /**
     * The single list instance the adapter reads from; setDesc and update clear and refill it
     * instead of replacing it, so the adapter sees each change.
     */
    private List<ReplyBean> adapterList = new ArrayList<ReplyBean>();
    private int totalItems;
    private ExactlyListView exactlyListView;

    public CollapsibleListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = View.inflate(context, R.layout.collapsible_listview, this);
        view.setPadding(0, -1, 0, 0);
        exactlyListView = (ExactlyListView) view.findViewById(R.id.collapsible_list_view);
        descOp = (TextView) view.findViewById(R.id.desc_op_tv);

    }

    public CollapsibleListView(Context context) {
        this(context, null);
    }

    /**
     * 设置收缩状态下的要显示的文字
     */
    public void setDesc(final int totalItems, List<ReplyBean> list, Context context, final int parentPosition) {

        this.list = list;
        this.context = context;
        this.totalItems = totalItems;
        adapterList.clear();
        // Chosen by the total passed in, not by list.size(): with a total of 2, every item in list
        // is shown and no toggle appears.
        if (totalItems < 3) {
            descOp.setVisibility(View.GONE);
            adapterList.addAll(this.list);
            mState = COLLAPSIBLE_STATE_NONE;
        } else {
            // Needs at least two entries in list, or subList throws.
            adapterList.addAll(this.list.subList(0, 2));
            mState = COLLAPSIBLE_STATE_SHRINK;
            descOp.setVisibility(View.VISIBLE);
            spread = "显示全部" + this.totalItems + "条回复";
            descOp.setText(spread);
        }

        // The click listener is set on every bind, so a reused view records each click under the
        // parentPosition it shows now. Each click toggles the list and then records the new state.
        descOp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                update();
                stateList.put(parentPosition, mState);

            }
        });
        // The first bind for a position records the fresh state; any later bind replays the saved
        // one.
        if (!stateList.containsKey(parentPosition)) {
            stateList.put(parentPosition, mState);

        } else {

            // update() toggles the state, so start from the opposite of the saved one
            mState = stateList.get(parentPosition) == COLLAPSIBLE_STATE_SHRINK ?
                    COLLAPSIBLE_STATE_SPREAD
                    : COLLAPSIBLE_STATE_SHRINK;
            update();


        }

        // A new adapter is built on each bind, so notifications from later update calls reach this
        // one.
        baseAdapter = new CommentAdapter(context, adapterList, parentPosition);
        exactlyListView.setAdapter(baseAdapter);


    }

    /**
     * Flips the fold from the current mState and rebuilds adapterList. Example with five replies:
     * from SHRINK it shows 收起 with an up arrow, fills all five and sets SPREAD; from SPREAD it
     * shows the count label with a down arrow, keeps the first two and sets SHRINK. NONE with
     * three or more items only makes the toggle visible.
     */
    private void update() {
        adapterList.clear();
        // Lists of two or fewer never fold, whatever the previous state was.
        if (list.size() <= 2) {
            mState = COLLAPSIBLE_STATE_NONE;
            descOp.setVisibility(View.GONE);
            adapterList.addAll(list);
        } else {
            descOp.setVisibility(View.VISIBLE);

            if (mState == COLLAPSIBLE_STATE_SPREAD) {
                descOp.setText(spread);
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_drop_down_yel);
                descOp.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                descOp.setCompoundDrawablePadding(8);
                mState = COLLAPSIBLE_STATE_SHRINK;
                adapterList.addAll(list.subList(0, 2));
            } else if (mState == COLLAPSIBLE_STATE_SHRINK) {
                descOp.setText(shrink);
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_drop_up_yel);
                descOp.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                descOp.setCompoundDrawablePadding(8);
                mState = COLLAPSIBLE_STATE_SPREAD;
                adapterList.addAll(list);
            }

            baseAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Reads the same adapterList as the outer view, so its count follows every refill.
     */
    class CommentAdapter extends BaseAdapter {


        private Context context;
        private List<ReplyBean> listStr;
        private int parentPosition;

        public CommentAdapter(Context context, List<ReplyBean> listStr, int parentPosition) {
            this.context = context;
            this.listStr = listStr;
            this.parentPosition = parentPosition;
        }

        @Override
        public int getCount() {
            return listStr.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated once and reused; the listener and text are set again each time
            // because a reused row may now show another position.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_reply, null);
            }
            TextView replyTv = ViewHolder.get(convertView, R.id.item_reply_content_tv);
            replyTv.setOnClickListener(new ReplyClickListener(parentPosition, position));
            ReplyBean replyBean = listStr.get(position);
            if (replyBean != null) {
                // Colors the name and the following " :". The span runs from 0 to the trimmed name
                // length plus 2, so the name "Amy" in "Amy : hi" colors characters 0 to 5.
                replyTv.setText(SpannableStringUtil.getColoredText(replyBean.getFromName() + " : " + replyBean
                        .getReplyContent(), getResources().getColor(R.color.normal_text_color), 0, replyBean
                        .getFromName().trim().length() + 2));
            }
            return convertView;
        }
    }

    /**
     * Carries the parent and child positions of one tapped reply.
     */
    private class ReplyClickListener implements OnClickListener {
        private int childPosition;
        private int parentPosition;

        public ReplyClickListener(int parentPosition, int childPosition) {
            this.parentPosition = parentPosition;
            this.childPosition = childPosition;
        }

        @Override
        public void onClick(View v) {
            // Looks the reply up in adapterList at tap time, so the lookup follows the current
            // fold.
            ReplyBean replyBean = adapterList.get(childPosition);
            // The author check comes first: if the customer both wrote and received the reply,
            // only the delete broadcast goes out, and if neither, nothing is sent.
            if (Constants.getCustomerId() == replyBean.getFromId()) {
                Intent intent = new Intent();
                intent.setAction("DETELE_DYNAMIC_REPLY");
                intent.putExtra("parentPosition", parentPosition);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("model", replyBean);
                context.sendBroadcast(intent);
            } else if (Constants.getCustomerId() == replyBean.getToId()) {
                Intent intent2 = new Intent();
                intent2.setAction("REPLY_DYNAMIC");
                intent2.putExtra("parentPosition", parentPosition);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.putExtra("model", replyBean);
                context.sendBroadcast(intent2);
            }
        }
    }


}
