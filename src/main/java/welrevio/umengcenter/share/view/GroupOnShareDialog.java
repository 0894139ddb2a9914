/*
 * Group-buy share dialog that adds a bold 16 sp title line and a 13 sp description line at the top
 * of DefaultShareDialog. setTipInfo fills both lines, and ShareTipViews hides any that is empty.
 */
package welrevio.umengcenter.share.view;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 拼团分享弹窗：顶部一行标题加一行说明
 */
public class GroupOnShareDialog extends DefaultShareDialog {

    private TextView mTipTitleTv;
    private TextView mTipContentTv;

    public GroupOnShareDialog(Context context) {
        super(context);
        // Both lines start hidden and stay hidden until setTipInfo gives them text.
        LinearLayout tipLayout = ShareTipViews.addTipLayout(context, getHeadContainer());
        mTipTitleTv = ShareTipViews.addTipView(context, tipLayout, 16, ShareTipViews.COLOR_TITLE);
        mTipTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        mTipContentTv = ShareTipViews.addTipView(context, tipLayout, 13, ShareTipViews.COLOR_SUB);
    }

    /**
     * 为空的一行不显示
     */
    public void setTipInfo(String tipTitle, String tipContent) {
        ShareTipViews.setTip(mTipTitleTv, tipTitle);
        ShareTipViews.setTip(mTipContentTv, tipContent);
    }
}
