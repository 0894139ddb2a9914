/*
 * Adds a tip line to the default share dialog: the constructor hands the head container to
 * ShareTipViews to build the tip view once, and setTip later routes each tip to that view.
 */
package welrevio.umengcenter.share.view;

import android.content.Context;
import android.widget.TextView;

/**
 * 顶部带一行提示的分享弹窗
 */
public class SingleTipsShareDialog extends DefaultShareDialog {

    private TextView mTipTv;

    public SingleTipsShareDialog(Context context) {
        super(context);
        mTipTv = ShareTipViews.addTipView(context, ShareTipViews.addTipLayout(context, getHeadContainer()),
                13, ShareTipViews.COLOR_TITLE);
    }

    /**
     * @param tip 提示，可带样式（如 Html.fromHtml 的结果）；为空则不显示
     */
    public void setTip(CharSequence tip) {
        ShareTipViews.setTip(mTipTv, tip);
    }
}
